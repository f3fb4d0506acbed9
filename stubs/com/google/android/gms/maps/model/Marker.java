// Stand-in for Play services' maps Marker, which is not served: a marker on a stand-in
// GoogleMap. It keeps its position and title, and remove() takes it off the map's marker list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final LatLng position;
    private final List<Marker> markersOnMap;
    private String title;

    /** Called by GoogleMap.addMarker, which passes its own marker list. */
    public Marker(MarkerOptions options, List<Marker> markersOnMap) {
        this.position = options.getPosition();
        this.markersOnMap = markersOnMap;
    }

    public void remove() {
        markersOnMap.remove(this);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The plain map area draws no info windows. */
    public void showInfoWindow() {
    }
}
