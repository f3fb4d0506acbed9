// Stand-in for Play services' maps BitmapDescriptor, which is not served: a marker icon; nothing
// is decoded or drawn.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
