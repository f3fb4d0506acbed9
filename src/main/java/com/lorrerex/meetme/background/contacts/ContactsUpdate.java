/*
 * Queries the contacts provider for the phone number column only, then normalises each number and
 * drops duplicates and empty results, keeping the order the cursor gives.
 */
package com.lorrerex.meetme.background.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone numbers of the device's contacts.
 */
public class ContactsUpdate {

    /**
     * Each number once, with spaces, dashes and brackets removed, e.g. "+61 (4) 1234-5678" gives
     * "+61412345678".
     */
    public static List<String> sync(Context context) {
        List<String> numbers = new ArrayList<String>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        // When the resolver returns no cursor, the caller gets an empty list instead of an
        // exception.
        if (cursor == null) return numbers;
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number == null) continue;
                // A number made up only of other characters becomes empty here and is skipped on
                // the next line.
                number = number.replaceAll("[^0-9+]", "");
                // contains scans the whole list, so the work grows with the square of the number
                // of contacts; the first copy of a number keeps its place.
                if (number.length() > 0 && !numbers.contains(number)) numbers.add(number);
            }
        } finally {
            cursor.close();
        }
        return numbers;
    }
}
