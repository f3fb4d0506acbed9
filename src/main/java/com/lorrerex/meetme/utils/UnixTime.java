package com.lorrerex.meetme.utils;

import java.text.DateFormat;
import java.util.Date;

public class UnixTime {

    /**
     * Whole seconds only: the milliseconds are dropped, e.g. 1999 ms gives 1.
     */
    public static long getCurrentUnixTime() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Seconds since the epoch as a short date and time in the device's locale and time zone.
     */
    public static String getLocaltime(long unixTime) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(unixTime * 1000L));
    }
}
