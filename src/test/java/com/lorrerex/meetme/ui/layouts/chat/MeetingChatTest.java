/*
 * Exercises a meeting's chat screen through three sources of messages: chats synced from the
 * server, chats the user sends, and chats announced by a push notice. Each test opens Ann's Picnic
 * with Bob as a member. The picnic field keeps that meeting's id so the helpers can post to its
 * chat endpoint as Bob and read list rows back.
 */
package com.lorrerex.meetme.ui.layouts.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.ui.layouts.meeting.MeetingStoppedLayout;

import org.junit.Test;

import java.util.concurrent.Callable;

public class MeetingChatTest extends AppTestCase {
    private long picnic;

    /**
     * Ann's meeting Picnic, which Bob is in, on show to Ann.
     */
    private void openPicnic() throws Exception {
        picnic = picnicWithBob(-33.86, 151.2);
        openMeeting("ann", MeetingStoppedLayout.class);
    }

    private void bobSays(String message) throws Exception {
        // Posts straight to the server as Bob, outside the app. The nanosecond clock gives each
        // post its own message_id.
        post("meetings/" + picnic + "/chats", "login_token=" + token("bob", "secret") + "&message_id="
                + System.nanoTime() + "&message=" + message);
    }

    private String text(int position, int id) {
        return ((TextView) row(R.id.meeting_chat_list, position).findViewById(id)).getText().toString();
    }

    @Test public void syncedChatsAreStoredAndShownAtOnceNextTime() throws Exception {
        openPicnic();
        bobSays("Hi");
        clickMenu(R.id.menu_chat);
        waitForScreen(MeetingChatLayout.class);
        assertEquals("Picnic Chat", title());
        waitForRows(R.id.meeting_chat_list, 1);
        assertEquals("bob says :", text(0, R.id.meeting_chat_member_name));
        assertEquals("Hi", text(0, R.id.meeting_chat_message));
        // Bob's message gets the yellow bubble. The next test shows that a message sent from this
        // device gets the green one.
        assertEquals(activity().getDrawable(R.drawable.bubble_yellow).getConstantState(),
                row(R.id.meeting_chat_list, 0).getBackground().getConstantState());

        activity().onBackPressed();
        // With the server stopped, the one row shown can only come from chats stored on the device
        // by the earlier sync.
        server.stop();
        clickMenu(R.id.menu_chat);
        assertEquals(1, rows(R.id.meeting_chat_list));
        assertEquals("Hi", text(0, R.id.meeting_chat_message));
    }

    @Test public void sentChatShowsSendingUntilTheServerHasIt() throws Exception {
        // Ann's and Bob's user ids come above 127, where equal Longs are other objects.
        createUser("zed", "secret", "412345600");
        String zed = token("zed", "secret");
        for (int i = 0; i < 127; i++) createMeeting(zed, "Filler", 0, 0);
        openPicnic();
        clickMenu(R.id.menu_chat);
        type(R.id.message_input, "Hello");
        activity().findViewById(R.id.send_button).performClick();
        // Straight after the click the message is listed as pending and the input is cleared,
        // before the server has replied.
        assertEquals("Sending", text(0, R.id.meeting_chat_sent));
        assertEquals(activity().getDrawable(R.drawable.bubble_green).getConstantState(),
                row(R.id.meeting_chat_list, 0).getBackground().getConstantState());
        assertEquals("", ((TextView) activity().findViewById(R.id.message_input)).getText().toString());

        waitFor("sent", new Callable<Boolean>() {
            @Override public Boolean call() {
                return text(0, R.id.meeting_chat_sent).startsWith("Sent ");
            }
        });
        // There is still one row once the server confirms the message, so the confirmed chat takes
        // the pending row's place instead of being added beside it.
        assertEquals(1, rows(R.id.meeting_chat_list));
        assertEquals("Hello", server.getMeeting(picnic).chats.get(0).get("message").getAsString());
    }

    @Test public void pushedChatNoticeRefreshesOpenChat() throws Exception {
        openPicnic();
        // Running the started services lets the app report a device token, which the server needs
        // before it can push to Ann.
        runStartedServices();
        waitFor("device token", new Callable<Boolean>() {
            @Override public Boolean call() {
                return server.findUser("ann").deviceToken != null;
            }
        });
        clickMenu(R.id.menu_chat);
        waitFor("first sync", new Callable<Boolean>() {
            @Override public Boolean call() {
                return activity().findViewById(R.id.meetings_no_chats).getVisibility() == View.VISIBLE;
            }
        });

        // Bob's post makes the server push a notice. Idling delivers it and running the started
        // services handles it, after which the open list shows the message without another menu
        // tap.
        bobSays("Lunch");
        idle();
        runStartedServices();
        waitForRows(R.id.meeting_chat_list, 1);
        assertEquals("Lunch", text(0, R.id.meeting_chat_message));
    }
}
