/*
 * Checks both ways a session ends: the logout menu item and a server that refuses the stored
 * token. Each test registers and logs in Ann, then asserts that the login screen is shown and that
 * the stored token is null. The menu path also checks that cached contacts and chats are deleted
 * and that nothing stays behind the login screen.
 */
package com.lorrerex.meetme.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.models.CurrentUser;
import com.lorrerex.meetme.data.models.MeetingChat;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.ui.layouts.login.LoginLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class LogoutTest extends AppTestCase {

    @Test public void logoutClearsUserContactsAndChats() throws Exception {
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");
        // A contact and a chat are saved before logging out, so the zero counts below show that
        // logout deleted rows, not that none existed.
        new UserModel(61400000000L, null, null, "Bob", true, 0.0, 0.0, "bob", true, 0L).save();
        new MeetingChat(5L, 1L, 7L, "Bob", "Hi", 100L, 2L, null).save();

        clickMenu(R.id.menu_logout);

        assertTrue(screen() instanceof LoginLayout);
        assertEquals(activity().getString(R.string.logged_out), ShadowToast.getTextOfLatestToast());
        assertEquals(null, CurrentUser.getLoginToken());
        assertEquals(0, UserModel.listAll(UserModel.class).size());
        assertEquals(0, MeetingChat.listAll(MeetingChat.class).size());

        // Pressing back on the login screen finishes the activity, so no meeting screen is left
        // under it.
        activity().onBackPressed();
        assertTrue(activity().isFinishing());
    }

    @Test public void unauthorizedAnswerLogsOut() throws Exception {
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");
        // Only the server's copy is changed, so the token the app holds is now one the server
        // refuses.
        server.findUser("ann").loginToken = "revoked";

        // Resuming restarts the meetings sync, whose request now gets a 401.
        controller.pause().resume();
        waitFor("logout", new Callable<Boolean>() {
            @Override public Boolean call() {
                return screen() instanceof LoginLayout;
            }
        });
        assertEquals(null, CurrentUser.getLoginToken());
    }
}
