/*
 * Drives push notices end to end. Setup creates a meeting with Bob in it, keeps Ann's login token
 * and logs Bob in. It then runs the registration service so the server holds Bob's device token.
 * Each test posts to the server as Ann, waits until a push has started a service, runs it, and
 * reads the notice held under a given id. tap then opens MainActivity with that notice's content
 * intent to check where it leads.
 */
package com.lorrerex.meetme.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.models.MeetingChat;
import com.lorrerex.meetme.ui.activities.MainActivity;
import com.lorrerex.meetme.ui.layouts.chat.MeetingChatLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/**
 * Bob is a member of Ann's meeting; what Ann does reaches Bob's device as GCM pushes.
 */
public class PushTest extends AppTestCase {
    /**
     * Ann's login token, so posts act as Ann while Bob is the device's logged-in user.
     */
    private String annToken;
    /**
     * The server's id for the meeting, used to build the meetings/{id} URLs.
     */
    private long meetingId;

    @Before public void bobInAnnsMeeting() throws Exception {
        meetingId = picnicWithBob(1, 2);
        annToken = token("ann", "secret");
        logIn("bob", "secret");
        // The push registration the login started, which gives the server Bob's device token.
        runStartedServices();
        // Waiting for the list row ensures Bob's meetings have loaded before any push arrives.
        waitForRows(R.id.meetings_list, 1);
    }

    private Notification pushed(int id) throws Exception {
        waitFor("push", new Callable<Boolean>() {
            @Override public Boolean call() {
                // peek leaves the service queued, so the runStartedServices call below still runs
                // it.
                return shadowOf(app()).peekNextStartedService() != null;
            }
        });
        runStartedServices();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    /**
     * Opens what a tap on the notice opens.
     */
    private void tap(Notification notice) {
        // controller is replaced, so title() and screen() read the activity the notice opened.
        controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(notice.contentIntent).getSavedIntent()).setup();
        idle();
    }

    @Test public void meetingStartAndStopGiveNoticesThatOpenTheMeeting() throws Exception {
        post("meetings/" + meetingId + "/update", "login_token=" + annToken + "&activated=true");
        assertEquals("Picnic has been started", shadowOf(pushed(1)).getContentText());

        post("meetings/" + meetingId + "/update", "login_token=" + annToken + "&activated=false");
        // Start and stop both use notice id 1, so the stop notice replaces the start notice. Chat
        // notices use id 3.
        Notification stopped = pushed(1);
        assertEquals("Picnic has been stopped", shadowOf(stopped).getContentText());

        tap(stopped);
        assertEquals("Picnic", title());
    }

    @Test public void chatPushGivesNoticeFetchesChatsAndOpensTheChat() throws Exception {
        post("meetings/" + meetingId + "/chats", "login_token=" + annToken + "&message_id=1&message=Hello");
        Notification notice = pushed(3);
        assertEquals("ann: Hello", shadowOf(notice).getContentText());
        // The notice and the chat fetch are separate results of the push, so the stored chat row
        // is polled on its own.
        waitFor("chats fetched", new Callable<Boolean>() {
            @Override public Boolean call() {
                return MeetingChat.listAll(MeetingChat.class).size() == 1;
            }
        });

        tap(notice);
        assertEquals(MeetingChatLayout.class, screen().getClass());
    }
}
