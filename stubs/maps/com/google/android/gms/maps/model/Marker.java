// Stand-in for the Google Maps SDK's Marker: the real SDK draws through Google Play services,
// which can't run here. A marker stays on its map until it is removed.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> markers;
    private final LatLng position;
    private String title;

    public Marker(List<Marker> markers, LatLng position, String title) {
        this.markers = markers;
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void remove() {
        markers.remove(this);
    }

    /** The blank map draws no info window. */
    public void showInfoWindow() {
    }
}
