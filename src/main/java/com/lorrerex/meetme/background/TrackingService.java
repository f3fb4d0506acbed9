/*
 * Runs one server sync per wakeful request, but only when location sharing is on in
 * UserPreferences; otherwise it logs and returns.
 */
package com.lorrerex.meetme.background;

import android.content.Intent;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.handlers.SyncHandler;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.utils.Logger;

import javax.inject.Inject;

public class TrackingService extends WakefulIntentService {
    private static final int RETRY_COUNT = 3;

    @Inject
    SyncHandler syncHandler;

    @Inject
    UserPreferences userPreferences;

    public TrackingService(){
        super("trackingService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injecting here makes sure userPreferences is set before doWakefulWork reads it.
        MeetMeApp.get(this).inject(this);
    }

    @Override
    protected void doWakefulWork(Intent intent) {
        if (userPreferences.isShareLocation()) {
            Logger.Log("Syncing with server");
            syncHandler.sync();
        } else {
            Logger.Log("Not syncing with server");
        }
    }
}
