package com.lorrerex.meetme.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lorrerex.meetme.R;

public class CountryCode {

    /**
     * The calling code of the SIM's country, e.g. "61" for a SIM from AU, or "" when unknown.
     * Entries of R.array.CountryCodes read "code,ISO".
     */
    public static String GetCountryZipCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryId = manager.getSimCountryIso().toUpperCase();
        for (String entry : context.getResources().getStringArray(R.array.CountryCodes)) {
            // Every entry needs a comma, or parts[1] throws ArrayIndexOutOfBoundsException. Only
            // the ISO part is trimmed; the code part is returned as it stands.
            String[] parts = entry.split(",");
            if (parts[1].trim().equals(countryId)) {
                return parts[0];
            }
        }
        return "";
    }
}
