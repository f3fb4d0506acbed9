// Stand-in for Play services' GCM client (GoogleCloudMessaging), which is not served. register()
// hands out a token and remembers which app it belongs to; deliver() is the push side, used by a
// server stand-in in the same JVM, and sends the message to that app as a GCM RECEIVE broadcast.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleCloudMessaging {

    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /** Registration token -> application context of the app that registered it. */
    private static final Map<String, Context> REGISTRATIONS = new ConcurrentHashMap<>();

    private final Context context;
    private volatile boolean closed;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        return new GoogleCloudMessaging(appContext != null ? appContext : context);
    }

    /** Returns a new registration token for this app. Safe to call from a worker thread. */
    public String register(String... senderIds) throws IOException {
        // Play services throws an IOException when register runs on the main thread; this stub
        // accepts a call from any thread.
        if (closed) {
            throw new IOException("GoogleCloudMessaging is closed");
        }
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("No sender id given");
        }
        String token = "gcm-" + UUID.randomUUID();
        REGISTRATIONS.put(token, context);
        return token;
    }

    public void close() {
        closed = true;
    }

    /**
     * Sends data to the app registered under the token as a GCM RECEIVE broadcast, each entry as
     * a String extra. Returns false if no app is registered under the token.
     */
    public static boolean deliver(String token, Map<String, String> data) {
        Context target = token == null ? null : REGISTRATIONS.get(token);
        if (target == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(target.getPackageName());
        intent.addCategory(target.getPackageName());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        target.sendBroadcast(intent);
        return true;
    }
}
