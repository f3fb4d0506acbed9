/*
 * Gets a push registration ID from Google Cloud Messaging on a background thread, saves it as the
 * device token in UserPreferences, and calls SyncHandler.sync(). The @Inject fields are filled
 * from the app's object graph in onCreate, so they are set before doWakefulWork runs.
 */
package com.lorrerex.meetme.background;

import android.content.Intent;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.handlers.SyncHandler;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.utils.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import javax.inject.Inject;

public class GcmRegistrationService extends WakefulIntentService {
    private static final int RETRY_COUNT = 3;
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    @Inject
    SyncHandler syncHandler;

    @Inject
    UserPreferences userPreferences;

    public GcmRegistrationService(){
        super("gcmRegistrationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must follow super.onCreate and come before any work, or the injected fields stay
        // null.
        MeetMeApp.get(this).inject(this);
    }

    @Override
    protected void doWakefulWork(Intent intent) {
        // If Play services are missing, nothing is done and nothing is logged.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            Logger.Log("Doing GCM rego");

            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

            try {
                // register blocks on the network; this is allowed because doWakefulWork runs off
                // the main thread.
                String regId = gcm.register(SENDER_ID);
                Logger.Log("GOT GCM : " + regId);
                userPreferences.setDeviceToken(regId);
                syncHandler.sync();
            } catch (Exception ex) {
                // Any failure, including one from saving the token or from sync, is only logged,
                // and no retry is made here.
                Logger.Log(ex.getMessage());
            } finally {
                // Runs whether or not registration succeeded.
                gcm.close();
            }
        }
    }
}
