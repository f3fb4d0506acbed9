// Stand-in for Play services' ConnectionResult, which is not served: only the SUCCESS code.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
