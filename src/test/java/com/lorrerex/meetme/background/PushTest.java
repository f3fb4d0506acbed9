package com.lorrerex.meetme.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
    private String annToken;
    private long meetingId;

    @Before public void bobInAnnsMeeting() throws Exception {
        createUser("ann", "secret", "412345678");
        createUser("bob", "secret", "412000000");
        annToken = json(post("users/login", "username=ann&password=secret")).get("login_token").getAsString();
        meetingId = json(post("meetings", "login_token=" + annToken + "&name=Lunch&base_latitude=1&base_longitude=2"))
                .get("id").getAsLong();
        post("meetings/" + meetingId + "/invite", "login_token=" + annToken + "&user_id=" + server.findUser("bob").userId);

        logIn("bob", "secret");
        // The push registration the login started, which gives the server Bob's device token.
        runStartedServices();
        waitFor("meetings stored", new Callable<Boolean>() {
            @Override public Boolean call() {
                return ((ListView) activity().findViewById(R.id.meetings_list)).getCount() == 1;
            }
        });
    }

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private Notification pushed(int id) throws Exception {
        waitFor("push", new Callable<Boolean>() {
            @Override public Boolean call() {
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
        controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(notice.contentIntent).getSavedIntent()).setup();
        idle();
    }

    @Test public void meetingStartAndStopGiveNoticesThatOpenTheMeeting() throws Exception {
        post("meetings/" + meetingId + "/update", "login_token=" + annToken + "&activated=true");
        assertEquals("Lunch has been started", shadowOf(pushed(1)).getContentText());

        post("meetings/" + meetingId + "/update", "login_token=" + annToken + "&activated=false");
        Notification stopped = pushed(1);
        assertEquals("Lunch has been stopped", shadowOf(stopped).getContentText());

        tap(stopped);
        assertEquals("Lunch", title());
    }

    @Test public void chatPushGivesNoticeFetchesChatsAndOpensTheChat() throws Exception {
        post("meetings/" + meetingId + "/chats", "login_token=" + annToken + "&message_id=1&message=Hello");
        Notification notice = pushed(3);
        assertEquals("ann: Hello", shadowOf(notice).getContentText());
        waitFor("chats fetched", new Callable<Boolean>() {
            @Override public Boolean call() {
                return MeetingChat.listAll(MeetingChat.class).size() == 1;
            }
        });

        tap(notice);
        assertEquals(MeetingChatLayout.class, screen().getClass());
    }
}
