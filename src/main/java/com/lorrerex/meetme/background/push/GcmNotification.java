/*
 * Builds and posts the app's status-bar notifications for meeting start and stop, verification
 * codes and chat messages. Every method uses the same icon, colour, title and auto-cancel setting,
 * and adds the default sound and vibration after building. Each posts under a fixed id, which
 * decides what replaces what: id 1 is shared by start and stop, id 2 is for verification and id 3
 * is for chat. The meeting and chat notifications open MainActivity with the meeting id as an
 * extra. The verification notification has no tap action.
 */
package com.lorrerex.meetme.background.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.ui.activities.MainActivity;

public class GcmNotification {

    /**
     * Used for intents, resources and the notification service. DataModule supplies the MeetMeApp
     * instance here, so no activity is held.
     */
    private final Context context;

    public GcmNotification(Context context) {
        this.context = context;
    }

    public void showActivationNotification(MeetingModel meeting) {
        // String concatenation turns a null name into "null has been started".
        String message = meeting.name + " has been started";

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("MEETING_ID", meeting.id);

        // All three tappable notifications use request code 3 and the same target activity.
        // PendingIntent matching ignores extras, so FLAG_UPDATE_CURRENT rewrites the one shared
        // intent with the latest meeting id. Any of these notifications still on screen then opens
        // with that newest id.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 3, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setColor(context.getResources().getColor(R.color.main_color))
                .setContentTitle("MeetMe Notification")
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        Notification notification = builder.build();
        // The defaults are ORed in after build(), so sound and vibration are added to whatever
        // flags the builder already set.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Id 1 is shared with showDeactivationNotification. For example, a stop for a meeting
        // replaces the start notification still on screen.
        getNotificationManager().notify(1, notification);
    }

    public void showDeactivationNotification(MeetingModel meeting) {
        String message = meeting.name + " has been stopped";

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("MEETING_ID", meeting.id);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 3, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setColor(context.getResources().getColor(R.color.main_color))
                .setContentTitle("MeetMe Notification")
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        Notification notification = builder.build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // The same id 1 as the start notification, so start and stop replace each other.
        getNotificationManager().notify(1, notification);
    }

    public void showVerificationNotification(String code) {
        // A null code gives the text "... verification code is null".
        String message = "Your MeetMe verification code is " + code;

        // No content intent is set, so tapping does not open any screen.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setColor(context.getResources().getColor(R.color.main_color))
                .setContentTitle("MeetMe Notification")
                .setContentText(message)
                .setAutoCancel(true);
        Notification notification = builder.build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Id 2 keeps codes apart from meeting notifications. A newer code replaces an older one.
        getNotificationManager().notify(2, notification);
    }


    public void showChatNotification(String message,
                                            MeetingModel meeting) {


        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("MEETING_ID", meeting.id);
        // The same meeting id is also stored under "MEETING_CHAT", a key the start and stop
        // intents never set.
        notificationIntent.putExtra("MEETING_CHAT", meeting.id);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 3, notificationIntent,
                 PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setColor(context.getResources().getColor(R.color.main_color))
                .setContentTitle("MeetMe Notification")
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        Notification notification = builder.build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Id 3 means each new chat message replaces the previous chat notification instead of
        // stacking.
        getNotificationManager().notify(3, notification);
    }

    private NotificationManager getNotificationManager() {
        // Looked up on each call rather than cached.
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
