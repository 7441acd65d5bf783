/*
 * Shows today's date and time at start, then waits for the three buttons. Current builds a URL
 * from the typed city and sends a GET through the shared Volley queue. The reply's JSON becomes a
 * Data object, and its values go into the *_main views, followed by a sound from ImageAndSound.
 * Search passes the typed text, unchecked, to ForecastList as the extra "cityName", and Map opens
 * MapsActivity. The binding must be inflated and set as content before ImageAndSound is built on
 * its root, because every callback writes through binding.
 */
package com.ralrodor.mausam;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ralrodor.mausam.databinding.ActivityMainBinding;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen: today's date and time, the current weather of the typed city, and the way to that
 * city's forecast and to the map.
 */
public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;
    /**
     * Left package-private; MainActivityTest reads its mediaPlayer to see whether a sound was
     * started.
     */
    ImageAndSound imageAndSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imageAndSound = new ImageAndSound(this, binding.getRoot());

        // getDateTime gives "yyyy:MM:dd HH:mm": the date before the space, the time after it.
        String[] dateTime = Weather.getDateTime().toString().split(" ");
        // Assumes exactly one space in the text; without one, dateTime[1] is out of bounds.
        binding.textViewDateMain.setText(dateTime[0]);
        binding.textViewTimeMain.setText(dateTime[1]);

        // The city name is read when the button is pressed, so the latest text in the box is used.
        binding.buttonCurrentMain.setOnClickListener(view -> currentAPI(getCityName()));
        binding.buttonSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, ForecastList.class);
            intent.putExtra("cityName", getCityName());
            startActivity(intent);
        });
        binding.buttonMap.setOnClickListener(view -> startActivity(new Intent(this, MapsActivity.class)));
    }

    private String getCityName() {
        return binding.editTextCityName.getText().toString();
    }

    /**
     * Fills the *_main views with the city's current weather and plays the sound for its "main"
     * condition; any Volley error toasts "No City Found".
     */
    public void currentAPI(String cityName) {
        // Uri.encode percent-encodes the name, so "new york" goes out as "new%20york". An empty
        // name still sends a request, and that request ends in the error toast.
        String currentUrl = Weather.CURR_WEATHER + Uri.encode(cityName) + Weather.API;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, currentUrl, null,
                response -> {
                    try {
                        JSONObject obj = response.getJSONArray("weather").getJSONObject(0);
                        JSONObject main = response.getJSONObject("main");
                        // Temperatures are taken as kelvin and shown with one decimal: 288.15
                        // gives "15.0°C". String.format follows the default locale, so some
                        // locales show a decimal comma.
                        Data data = new Data(null, null, obj.getString("main"),
                                obj.getString("description").toUpperCase(),
                                String.format("%.1f", main.getDouble("temp") - 273.15) + "\u00b0C",
                                response.getJSONObject("wind").getDouble("speed"),
                                main.getInt("humidity"), obj.getInt("id"));
                        data.setMinMax(String.format("%.1f", main.getDouble("temp_min") - 273.15) + "\u00b0C/"
                                + String.format("%.1f", main.getDouble("temp_max") - 273.15) + "\u00b0C");
                        // A Locale with no language and only the reply's country code;
                        // getDisplayCountry then gives the name in the default locale, so "GB"
                        // shows as "UNITED KINGDOM".
                        Locale country = new Locale("", response.getJSONObject("sys").getString("country"));

                        // Uses the typed name, not the reply's, so the spelling shown follows the
                        // user's input.
                        binding.textViewCityNameMain.setText(cityName.toUpperCase() + ", "
                                + country.getDisplayCountry().toUpperCase());
                        binding.imageViewWeatherMain.setImageResource(ImageAndSound.setImageForWeather(data.getId()));
                        binding.textViewTempMain.setText(data.getTemp());
                        binding.textViewMinMaxMain.setText(data.getMinMax());
                        binding.textViewHumidityMain.setText("Humidity: " + data.getHumidity() + "%");
                        // Treats speed as metres per second and multiplies by 3.6 for km/h: 4.6
                        // becomes 16.56, shown as "16.6".
                        binding.textViewWindMain.setText("Wind: " + String.format("%.1f", data.getWind() * 3.6) + " km/h");
                        binding.textViewDescMain.setText(data.getDescription());
                        imageAndSound.setSoundForWeather(data.getMain());
                    } catch (JSONException e) {
                        // All lookups come before the first setText, so a missing key leaves every
                        // view as it was.
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(getApplicationContext(), "No City Found", Toast.LENGTH_SHORT).show());
        VolleySingleton.getInstance(this).addToRequestQueue(request);
    }
}
