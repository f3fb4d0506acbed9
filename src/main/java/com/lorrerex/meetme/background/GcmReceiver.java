/*
 * Hands each incoming push broadcast to the GcmMessage service as wakeful work.
 */
package com.lorrerex.meetme.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.background.push.GcmMessage;
import com.lorrerex.meetme.utils.Logger;

public class GcmReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context ctxt, Intent intent) {
        Logger.Log("GCM message received");

        Intent result = new Intent(ctxt, GcmMessage.class);
        // fillIn copies the broadcast's action, data and categories into the new explicit intent,
        // which has none yet.
        result.fillIn(intent, 0);
        // Copies every extra, where the push payload is carried.
        result.replaceExtras(intent);

        // Keeps the device awake after onReceive returns, until GcmMessage finishes.
        WakefulIntentService.sendWakefulWork(ctxt, result);

        setResultCode(Activity.RESULT_OK);
    }
}
