// Stand-in for Play services' GooglePlayServicesUtil, which is not served: this stand-in plays
// an installed, up-to-date Play services, so the check always succeeds.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
