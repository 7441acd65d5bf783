// Stand-in for the Google Maps SDK's GoogleMap: the real SDK draws through Google Play services,
// which can't run here. It holds the markers and the long-click listener; nothing is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    /**
     * Kept as a list that tests can read; the SDK's GoogleMap offers no way to list its markers.
     */
    final List<Marker> markers = new ArrayList<>();
    private OnMapLongClickListener onMapLongClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    /** The blank map looks the same in every type. */
    public void setMapType(int mapType) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }

    /** A long press on the map view at the given point. */
    void longPress(LatLng latLng) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(latLng);
        }
    }
}
