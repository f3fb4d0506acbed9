/*
 * Tests the login screen, from empty input to a stored session. Field checks run before any
 * request, so an empty form leaves the server's token unset. A wrong password hides the button
 * while the request runs, then brings it back with a toast. A successful login stores the server's
 * token and adds one sync account, and a stored token is checked against the server on every
 * launch.
 */
package com.lorrerex.meetme.ui.layouts.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.view.View;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.models.CurrentUser;
import com.lorrerex.meetme.ui.layouts.meetings.MeetingsLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class LoginTest extends AppTestCase {

    @Test public void emptyFieldsShowErrorsAndSendNothing() throws Exception {
        createUser("ann", "secret", "412345678");
        launch();
        click(R.id.login_button);

        assertEquals(activity().getString(R.string.login_username_error), error(R.id.login_username));
        assertEquals(activity().getString(R.string.login_password_error), error(R.id.login_password));
        // A null token on the server is the sign that no login request reached it.
        assertNull(server.findUser("ann").loginToken);
        assertTrue(screen() instanceof LoginLayout);
    }

    @Test public void wrongPasswordShowsToastAndBringsFormBack() throws Exception {
        createUser("ann", "secret", "412345678");
        launch();
        type(R.id.login_username, "ann");
        type(R.id.login_password, "wrong");
        activity().findViewById(R.id.login_button).performClick();
        // The button hides as soon as the request starts and returns when it fails.
        assertEquals(View.GONE, activity().findViewById(R.id.login_button).getVisibility());

        waitFor("form", new Callable<Boolean>() {
            @Override public Boolean call() {
                return activity().findViewById(R.id.login_button).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(activity().getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(CurrentUser.getCurrentUser());
    }

    @Test public void successMakesSyncAccountAndShowsMeetings() throws Exception {
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");

        assertEquals("Meetings", title());
        assertEquals(server.findUser("ann").loginToken, CurrentUser.getLoginToken());
        assertEquals(1, AccountManager.get(app()).getAccountsByType("com.lorrerex.meetme.account").length);
    }

    @Test public void storedTokenIsCheckedAtStart() throws Exception {
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");
        // Tearing the activity down fully makes the next launch start cold, with only the stored
        // token to go on.
        controller.pause().stop().destroy();

        launch();
        waitForScreen(MeetingsLayout.class);

        // Revoked on the server only, the stored token now fails the start-up check, and the app
        // logs out.
        server.findUser("ann").loginToken = "revoked";
        controller.pause().stop().destroy();
        launch();
        waitFor("logout", new Callable<Boolean>() {
            @Override public Boolean call() {
                return CurrentUser.getLoginToken() == null;
            }
        });
        assertTrue(screen() instanceof LoginLayout);
    }
}
