package com.lorrerex.meetme.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DialHelper {

    /**
     * Opens the dialer with the number filled in; the user still presses call.
     */
    public static void dialNumber(Context context, Long number) {
        // A null number becomes "tel:null", since string concatenation turns null into "null".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }
}
