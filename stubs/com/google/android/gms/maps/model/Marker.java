// Stand-in for Play services' maps Marker, which is not served: a marker on a stand-in
// GoogleMap. It keeps its options, title and info-window state, and remove() takes it off the
// map's marker list.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final boolean draggable;
    private final List<Marker> markersOnMap;
    private String title;
    private boolean infoWindowShown;

    /** Called by GoogleMap.addMarker, which passes its own marker list. */
    public Marker(MarkerOptions options, List<Marker> markersOnMap) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.draggable = options.isDraggable();
        this.markersOnMap = markersOnMap;
    }

    public void remove() {
        markersOnMap.remove(this);
        infoWindowShown = false;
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

    /** Shows this marker's info window; a map shows at most one, so the others are hidden. */
    public void showInfoWindow() {
        if (!markersOnMap.contains(this)) {
            return;
        }
        for (Marker other : markersOnMap) {
            other.infoWindowShown = false;
        }
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
