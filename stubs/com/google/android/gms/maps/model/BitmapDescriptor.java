// Stand-in for Play services' maps BitmapDescriptor, which is not served: it only records the
// drawable resource id of a marker icon; nothing is decoded or drawn.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
