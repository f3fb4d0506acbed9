/*
 * Writes debug-level messages to logcat under the single tag MeetMe.
 */
package com.lorrerex.meetme.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "MeetMe";

    public static void Log(String message) {
        Log.d(TAG, message);
    }
}
