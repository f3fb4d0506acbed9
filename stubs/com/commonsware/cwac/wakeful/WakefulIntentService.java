// Stand-in for CommonsWare's cwac-wakeful WakefulIntentService, which is not served: an
// IntentService whose work is started under a shared partial wake lock, released when the work
// is done.
package com.commonsware.cwac.wakeful;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public abstract class WakefulIntentService extends IntentService {

    private static final String LOCK_TAG = "WakefulIntentService";

    private static PowerManager.WakeLock lock;

    public WakefulIntentService(String name) {
        super(name);
    }

    protected abstract void doWakefulWork(Intent intent);

    /** Takes the wake lock, then starts the service with the given intent. */
    public static void sendWakefulWork(Context ctxt, Intent i) {
        getLock(ctxt).acquire();
        ctxt.startService(i);
    }

    public static void sendWakefulWork(Context ctxt, Class<?> clsService) {
        sendWakefulWork(ctxt, new Intent(ctxt, clsService));
    }

    private static synchronized PowerManager.WakeLock getLock(Context context) {
        if (lock == null) {
            Context appContext = context.getApplicationContext();
            if (appContext == null) {
                appContext = context;
            }
            PowerManager powerManager =
                (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOCK_TAG);
            lock.setReferenceCounted(true);
        }
        return lock;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            doWakefulWork(intent);
        } finally {
            PowerManager.WakeLock wakeLock = getLock(this);
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
