/*
 * Background worker for push messages. It reads the "type" extra of each intent and turns the
 * message into a notification through the injected GcmNotification. Verification messages show the
 * code directly. Start and stop messages look up the locally stored meeting by id and notify only
 * when it is found. New-chat messages notify for a known meeting, ask MeetingsHandler for that
 * meeting's messages, and then post ChatForceUpdateEvent on the EventBus whether the meeting was
 * found or not. Fields are injected in onCreate, before doWakefulWork can use them. Any exception
 * while handling a message is caught and logged.
 */
package com.lorrerex.meetme.background.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.events.ChatForceUpdateEvent;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.MeetingPreferences;
import com.lorrerex.meetme.utils.Logger;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import rx.functions.Action0;

public class GcmMessage extends WakefulIntentService {

    /**
     * Extra names read from the push intent.
     */
    private static String KEY_TYPE               = "type";
    private static String KEY_CODE               = "code";

    /**
     * Values of the "type" extra. A type that matches none of them is ignored.
     */
    private static String KEY_VERIFICATION       = "USER_REGISTER";
    private static String KEY_START              = "MEETING_START";
    private static String KEY_STOP              = "MEETING_STOP";
    private static String KEY_NEW_CHAT           = "MEETING_CHAT_NEW";

    private static String KEY_MEETING_ID         = "meeting_id";
    private static String KEY_MESSAGE         = "message";
    private static String KEY_CHAT_ID         = "chat_id";

    @Inject GcmNotification gcmNotification;
    @Inject MeetingPreferences meetingPreferences;
    @Inject ChatPreferences chatPreferences;
    @Inject
    MeetingsHandler meetingsHandler;
    @Inject
    EventBus eventBus;

    public GcmMessage() {
        // IntentService uses this name for its worker thread.
        super("gcmMessage");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to follow super.onCreate and come before any work is handled. Otherwise
        // doWakefulWork would find null fields.
        MeetMeApp.get(this).inject(this);
    }

    @Override
    protected void doWakefulWork(Intent intent) {
        // getExtras may return null. A null bundle or a missing "type" then throws
        // NullPointerException at the equals call, which the catch below logs.
        Bundle extras = intent.getExtras();
        try {
            if (extras.getString(KEY_TYPE).equals(KEY_VERIFICATION)) {
                gcmNotification.showVerificationNotification(extras.getString(KEY_CODE));
            } else if (extras.getString(KEY_TYPE).equals(KEY_START)) {
                // A missing or non-numeric meeting_id makes parseLong throw NumberFormatException,
                // so nothing is shown for that message.
                MeetingModel meeting = meetingPreferences.getMeetingById(Long.parseLong(extras.getString(KEY_MEETING_ID)));
                if (meeting != null) {
                    gcmNotification.showActivationNotification(meeting);
                }

            } else if (extras.getString(KEY_TYPE).equals(KEY_STOP)) {
                MeetingModel meeting = meetingPreferences.getMeetingById(Long.parseLong(extras.getString(KEY_MEETING_ID)));
                if (meeting != null) {
                    gcmNotification.showDeactivationNotification(meeting);
                }

            } else if (extras.getString(KEY_TYPE).equals(KEY_NEW_CHAT)) {

                long meetingId = Long.parseLong(extras.getString(KEY_MEETING_ID));
                Logger.Log("Meeting ID" +meetingId);
                // If chat_id does not parse, the method stops here. No notification is shown and
                // no update event is posted.
                long chatId = Long.parseLong(extras.getString(KEY_CHAT_ID));
                Logger.Log("Chat debug : Chat ID"+chatId);
                MeetingModel meeting = meetingPreferences.getMeetingById(meetingId);


                if (meeting != null) {
                    gcmNotification.showChatNotification(extras.getString(KEY_MESSAGE), meeting);
                    meetingsHandler.getMessages(meetingId).doOnCompleted(new Action0() {
                        @Override
                        public void call() {
                            Logger.Log("Chat debug : Done!");
                        }
                    });
                }

                // The event is posted even when the meeting is not stored locally. Listeners are
                // told to refresh the chat either way.
                eventBus.post(new ChatForceUpdateEvent());

            }
        } catch (Exception e){
            // Every failure ends here, so doWakefulWork always returns normally after logging.
            Logger.Log(e.toString());
        }
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
