// Stand-in for the Google Maps SDK's LatLng: the real SDK draws through Google Play services,
// which can't run here.
package com.google.android.gms.maps.model;

/**
 * Lacks the SDK's equals; positions compare by identity.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    /** Keeps the latitude in [-90, 90] and wraps the longitude into [-180, 180). */
    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        this.longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
    }
}
