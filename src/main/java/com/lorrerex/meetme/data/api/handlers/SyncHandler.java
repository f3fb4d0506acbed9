package com.lorrerex.meetme.data.api.handlers;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.WebServices;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.utils.Logger;

import de.greenrobot.event.EventBus;

/**
 * Sends this device's push token and, while the user shares it, the last known location.
 */
public class SyncHandler extends WebServiceHandler {

    public SyncHandler(MeetMeApp app, WebServices webServices, UserPreferences userPreferences, EventBus eventBus) {
        super(app, webServices, userPreferences, eventBus);
    }

    /**
     * Blocks until the server has answered; the background services call it on their worker
     * thread, which keeps the device awake meanwhile.
     */
    public void sync() {
        // Nothing is sent before login.
        if (!userPreferences.isLoggedIn()) return;

        // Null coordinates are left out of the request, so the server keeps the location it has.
        Double latitude = null;
        Double longitude = null;
        // 0,0 is the unset location, which is not sent.
        if (userPreferences.isShareLocation() && (userPreferences.getLatitude() != 0 || userPreferences.getLongitude() != 0)) {
            latitude = userPreferences.getLatitude();
            longitude = userPreferences.getLongitude();
        }
        try {
            // The reply is discarded. RxJava rethrows a failure here as a RuntimeException, and so
            // is a reply with no item.
            webServices.sync(loginToken(), latitude, longitude, userPreferences.getDeviceToken()).toBlocking().first();
        } catch (RuntimeException e) {
            Logger.Log("Sync failed : " + e.getMessage());
            checkUnauthorized(e);
        }
    }
}
