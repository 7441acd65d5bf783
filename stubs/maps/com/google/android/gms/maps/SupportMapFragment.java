// Stand-in for the Google Maps SDK's SupportMapFragment: the real SDK draws through Google Play
// services, which can't run here. Its view is a blank view; a long press at (x, y) on it gives the
// LatLng of a plain linear mapping: left edge -180°, right edge 180°, top 90°, bottom -90°.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        GestureDetector detector = new GestureDetector(inflater.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        // Latitude is linear in y here, whereas the SDK's map uses the Mercator
                        // projection, so the same pixel gives a different latitude there.
                        map.longPress(new LatLng(90 - 180.0 * e.getY() / view.getHeight(),
                                360.0 * e.getX() / view.getWidth() - 180));
                    }
                });
        view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        return view;
    }

    /** Hands the map to the callback on the main thread, once the current message is done. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
