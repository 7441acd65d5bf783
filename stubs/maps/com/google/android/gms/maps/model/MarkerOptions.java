// Stand-in for the Google Maps SDK's MarkerOptions: the real SDK draws through Google Play
// services, which can't run here.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        // Keeps null, where the SDK's MarkerOptions throws.
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
