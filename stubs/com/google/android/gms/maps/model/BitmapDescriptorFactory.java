// Stand-in for Play services' maps BitmapDescriptorFactory, which is not served: makes a
// BitmapDescriptor for a drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // Ignores the resource id. Play services throws here until maps is initialized.
        return new BitmapDescriptor();
    }
}
