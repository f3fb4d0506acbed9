// Stand-in for Play services' maps CameraUpdate, which is not served: a camera move to a target,
// with a new zoom level or keeping the current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final boolean hasZoom;
    final float zoom;

    CameraUpdate(LatLng target, boolean hasZoom, float zoom) {
        this.target = target;
        this.hasZoom = hasZoom;
        this.zoom = zoom;
    }
}
