// Stand-in for Play services' maps BitmapDescriptorFactory, which is not served: makes a
// BitmapDescriptor that records a drawable resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
