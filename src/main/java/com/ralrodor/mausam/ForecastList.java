/*
 * Shows a city's weather: the current conditions fill the header views, and a list of forecast
 * entries fills the RecyclerView. The city name arrives as the "cityName" intent extra. It is
 * URL-encoded and joined with the base URLs and key suffix from Weather, and two independent
 * Volley requests go out through VolleySingleton. The forecast reply is parsed into Data items
 * appended to forecastDataArrayList, the same list the CustomAdapter holds, and setDataChange then
 * redraws it. On a forecast network error, the list collapses and an error image takes its place.
 */
package com.ralrodor.mausam;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForecastList extends AppCompatActivity {
    TextView text_view_city_name_list;
    ImageView image_view_weather_list;
    TextView text_view_temp_list;
    TextView text_view_wind_list;
    TextView text_view_humidity_list;
    TextView text_view_desc_list;
    TextView text_view_min_max_list;
    RecyclerView recycler_view_forecast_list;
    ImageView image_view_error_list;
    RecyclerView.LayoutManager layoutManager;
    CustomAdapter customAdapter;

    private String baseURL = null;
    private String apiKey = null;
    private String url = null;
    private String cityName = null;
    private String date = null;

    /**
     * Shared with customAdapter from onCreate onward; the forecast callback appends to it in
     * place.
     */
    ArrayList<Data> forecastDataArrayList = null;
    /**
     * Reassigned to a fresh Data for each forecast entry, so the items added to the list are
     * distinct objects.
     */
    Data data;


    private RequestQueue requestQueue;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forecast_list);

        text_view_city_name_list = findViewById(R.id.text_view_city_name_list);
        text_view_temp_list = findViewById(R.id.text_view_temp_list);
        text_view_wind_list = findViewById(R.id.text_view_wind_list);
        text_view_humidity_list = findViewById(R.id.text_view_humidity_list);
        text_view_desc_list = findViewById(R.id.text_view_desc_list);
        text_view_min_max_list = findViewById(R.id.text_view_min_max_list);
        recycler_view_forecast_list = findViewById(R.id.recycler_view_forecast_list);
        image_view_error_list = findViewById(R.id.image_view_error_list);
        image_view_weather_list = findViewById(R.id.image_view_weather_list);

        // Tells RecyclerView that its own size does not depend on the adapter contents, so content
        // changes need not re-lay out the RecyclerView itself.
        recycler_view_forecast_list.setHasFixedSize(true);


        Bundle bundle = getIntent().getExtras();
        // Throws if the extras bundle or the cityName key is absent, so the starting intent must
        // carry it.
        cityName = bundle.getString("cityName").toString();

        // Uri.encode escapes spaces and other reserved characters, e.g. "New York" becomes
        // "New%20York".
        url = Weather.FORECAST + Uri.encode(cityName) + Weather.API;

        forecastDataArrayList = new ArrayList<>();
        // Both requests are only queued here. Their listeners run later on the main thread, after
        // onCreate has created customAdapter, which the forecast listener relies on.
        sendAPIRequest(url);
        currentAPI(cityName);

        customAdapter = new CustomAdapter(forecastDataArrayList);
        recycler_view_forecast_list.setAdapter(customAdapter);
        layoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false);
        recycler_view_forecast_list.setLayoutManager(layoutManager);

    }

    public void sendAPIRequest(String url){
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Gives the list the whole parent and shrinks the error image to 0×0,
                            // undoing the swap the error listener makes.
                            recycler_view_forecast_list.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                            image_view_error_list.setLayoutParams(new LinearLayout.LayoutParams(0,0));

                            // Each element is one forecast step with main, weather, wind and
                            // dt_txt entries; a missing key throws JSONException and ends the loop
                            // early.
                            JSONArray list = response.getJSONArray("list");
                            for(int i = 0 ; i < list.length() ;i++){
                                data = new Data();

                                JSONObject entry = list.getJSONObject(i);
                                JSONObject main = entry.getJSONObject("main");
                                // Kelvin to Celsius by subtracting 273.15, e.g. 300.0 gives "26.9°C".
                                String min = String.format("%.1f",main.getDouble("temp_min")-273.15)+"\u00b0C";
                                String max = String.format("%.1f",main.getDouble("temp_max")-273.15)+"\u00b0C";
                                data.setMinMax(min+"/"+max);
                                data.setTemp(String.format("%.1f",main.getDouble("temp")-273.15)+"\u00b0C");
                                data.setHumidity(main.getInt("humidity"));

                                JSONArray weather = entry.getJSONArray("weather");
                                data.setDescription(weather.getJSONObject(0).getString("description"));
                                data.setMain(weather.getJSONObject(0).getString("main"));

                                JSONObject wind = entry.getJSONObject("wind");
                                data.setWind(wind.getInt("speed"));

                                // dt_txt has the form "yyyy-MM-dd HH:mm:ss", so characters 0–9
                                // give the date and characters 11–15 give the hours and minutes.
                                String dt_text = entry.getString("dt_txt");
                                data.setDate(dt_text.substring(0,10));
                                data.setTime(dt_text.substring(11,16));
                                data.setId(weather.getJSONObject(0).getInt("id"));

                                forecastDataArrayList.add(data);
                            }

                        } catch (JSONException e) {
                            // Entries parsed before the failing one stay in the list.
                            Toast.makeText(getApplicationContext(),"p-negative",Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        // Runs after both success and a parse failure, so whatever entries were
                        // collected are shown.
                        customAdapter.setDataChange(forecastDataArrayList);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Swaps the sizes the other way: the error image fills the parent and the list
                // collapses to 0×0.
                image_view_error_list.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                recycler_view_forecast_list.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                image_view_error_list.setImageResource(R.drawable.error);
                Toast.makeText(getApplicationContext(),"No City Found",Toast.LENGTH_SHORT).show();
            }

        });
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }

    public void currentAPI(String cityName){
        // Same URL shape as the forecast request, but against the current-weather endpoint.
        String currentUrl = Weather.CURR_WEATHER + Uri.encode(cityName) + Weather.API;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, currentUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray weather = response.getJSONArray("weather");
                            // Only the first condition in the weather array is shown.
                            JSONObject obj = weather.getJSONObject(0);

                            String weather_desc = obj.getString("main");
                            int id = obj.getInt("id");

                            image_view_weather_list.setImageResource(ImageAndSound.setImageForWeather(id));
                            text_view_desc_list.setText(obj.getString("description").toUpperCase());

                            JSONObject main = response.getJSONObject("main");
                            text_view_temp_list.setText(String.format("%.1f",main.getDouble("temp")-273.15)+"\u00b0C");
                            String min = String.format("%.1f",main.getDouble("temp_min")-273.15)+"\u00b0C";
                            String max = String.format("%.1f",main.getDouble("temp_max")-273.15)+"\u00b0C";
                            text_view_min_max_list.setText(min+"/"+max);
                            text_view_humidity_list.setText("Humidity: "+ main.getInt("humidity") + "%");

                            JSONObject wind = response.getJSONObject("wind");

                            // Speed in metres per second times 3.6 gives km/h, e.g. 5.0 becomes
                            // "18.0 km/h".
                            text_view_wind_list.setText("Wind: "+String.format("%.1f",wind.getDouble("speed")*3.6)+" km/h");

                            JSONObject country = response.getJSONObject("sys");
                            String countryCode = country.getString("country");
                            // A Locale with an empty language and only a country turns the code
                            // into a country name, e.g. "FR" displays as "France" in an English
                            // locale.
                            Locale locale = new Locale("",countryCode);

                            // Uses the name as the caller passed it, not the one in the response,
                            // joined with the upper-cased country name.
                            text_view_city_name_list.setText(cityName.toUpperCase() + ", " + locale.getDisplayCountry().toUpperCase());
                        } catch (JSONException e) {

                            // A parse failure leaves unchanged any header views that were not yet
                            // set.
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
}
