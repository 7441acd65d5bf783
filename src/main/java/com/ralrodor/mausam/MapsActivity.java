package com.ralrodor.mausam;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ralrodor.mausam.databinding.ActivityMapsBinding;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map screen: a long press looks up the place under the finger, requests its weather and drops a
 * titled marker there.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener {

    private GoogleMap mMap;
    private ActivityMapsBinding binding;
    private Geocoder geocoder;
    Context context;
    ImageAndSound imageAndSound;
    String weather;
    Marker marker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        geocoder = new Geocoder(this);
        context = this;
        imageAndSound = new ImageAndSound(context);
        Toast.makeText(getApplicationContext(),"Long press on the city to know weather.",Toast.LENGTH_SHORT).show();
        weather = "";
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Only long presses reach onMapClick; plain taps are not registered in this class.
        mMap.setOnMapLongClickListener(this::onMapClick);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Add a marker at a fixed position
        LatLng defaultPosition = new LatLng(23.00, 245.00);
        // LatLng wraps longitude into [-180, 180), so 245 is placed at -115. This marker is not
        // stored in marker, so long presses never remove it.
        mMap.addMarker(new MarkerOptions().position(defaultPosition));

    }

    @Override
    public void onMapClick(LatLng latLng) {
        List<Address> addressList;
        // Only the marker from the last long press is kept; the previous one is removed first.
        if(marker != null)
            marker.remove();

        try {
            // Asks for at most one address. Locality is preferred, then admin area; when both are
            // null, no weather is requested.
            addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addressList.size() > 0) {
                String address = null;
                if (addressList.get(0).getLocality() != null){
                    address = addressList.get(0).getLocality();
                }
                else if (addressList.get(0).getAdminArea() != null) {
                    address = addressList.get(0).getAdminArea();
                }
                if(address != null) {
                    weather = GetWeather(address);
                    if(weather != null) {
                        imageAndSound.setSoundForWeather(weather);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The marker is added even when geocoding fails; the weather response titles it.
        marker = mMap.addMarker(new MarkerOptions().position(latLng).title(weather));
        // Cleared so the next long press does not reuse this title.
        weather = null;
        marker.showInfoWindow();
    }

    // To find the weather of the given city
    public String GetWeather(String cityName){
        // Queues a current-weather request. The response titles the last marker with the
        // upper-cased description, plays the sound for its main condition and toasts the
        // temperature, e.g. 300.0 K gives "26.9°C". The value returned is weather as it stands
        // when the request is queued.
        if (cityName != null) {
            String url = Weather.CURR_WEATHER + Uri.encode(cityName) + Weather.API;
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray weatherArray = response.getJSONArray("weather");
                                JSONObject obj = weatherArray.getJSONObject(0);

                                String description = obj.getString("description").toUpperCase();
                                marker.setTitle(description);
                                marker.showInfoWindow();
                                imageAndSound.setSoundForWeather(obj.getString("main"));


                                JSONObject main = response.getJSONObject("main");

                                Toast.makeText(getApplicationContext(), String.format("%.1f", main.getDouble("temp") - 273.15) + "\u00b0C", Toast.LENGTH_SHORT).show();

                            } catch (JSONException e) {

                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            });
            VolleySingleton.getInstance(this).addToRequestQueue(request);
        }
        return weather;
    }
}
