package com.ralrodor.mausam;

import static com.ralrodor.mausam.TestSupport.celsius;
import static com.ralrodor.mausam.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.ralrodor.mausam.databinding.ActivityMainBinding;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private String startedAt;
    private MainActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void setUp() throws Exception {
        TestSupport.service();
        // ShadowMediaPlayer can create a player only for sources it has media info for. Every
        // source here gets a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Taken before launch; the date test accepts this or a later reading, so a minute turning
        // over during launch doesn't fail it.
        startedAt = Weather.getDateTime().toString();
        launch();
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content view is the root the activity set, so this binding
        // reaches the activity's own views.
        binding = ActivityMainBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void press(String cityName, int buttonId) {
        binding.editTextCityName.setText(cityName);
        // performClick runs the listener at once; only the network reply needs idleUntil.
        activity.findViewById(buttonId).performClick();
    }

    @Test
    public void startShowsTodaysDateAndTime() {
        String shown = binding.textViewDateMain.getText() + " " + binding.textViewTimeMain.getText();
        assertTrue(shown, shown.equals(startedAt) || shown.equals(Weather.getDateTime().toString()));
    }

    @Test
    public void currentFillsTheMainViewsAndPlaysRainOnly() throws Exception {
        press("London", R.id.button_current_main);
        idleUntil(() -> binding.textViewTempMain.length() > 0);

        JSONObject main = TestSupport.service().current("London").getJSONObject("main");
        assertEquals("LONDON, UNITED KINGDOM", binding.textViewCityNameMain.getText().toString());
        assertEquals(celsius(main.getDouble("temp")), binding.textViewTempMain.getText().toString());
        assertEquals(celsius(main.getDouble("temp_min")) + "/" + celsius(main.getDouble("temp_max")),
                binding.textViewMinMaxMain.getText().toString());
        assertEquals("Humidity: 81%", binding.textViewHumidityMain.getText().toString());
        assertEquals("Wind: 16.6 km/h", binding.textViewWindMain.getText().toString());
        assertEquals("LIGHT RAIN", binding.textViewDescMain.getText().toString());
        assertEquals(R.drawable.rain1,
                shadowOf(binding.imageViewWeatherMain.getDrawable()).getCreatedFromResId());
        // Rain starts a sound; the Delhi round below shows that a clear sky leaves mediaPlayer
        // null.
        assertTrue(activity.imageAndSound.mediaPlayer.isPlaying());

        // A new activity, so the player from the London round can't carry over into the Delhi
        // check.
        launch();
        press("Delhi", R.id.button_current_main);
        idleUntil(() -> binding.textViewTempMain.length() > 0);
        assertEquals("CLEAR SKY", binding.textViewDescMain.getText().toString());
        assertNull(activity.imageAndSound.mediaPlayer);
    }

    @Test
    public void currentWithAnEmptyCityToastsNoCityFound() throws Exception {
        press("", R.id.button_current_main);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No City Found", ShadowToast.getTextOfLatestToast());
        // A failed request leaves the temperature view empty.
        assertEquals(0, binding.textViewTempMain.length());
    }

    @Test
    public void searchOpensTheForecastOfTheTypedCity() {
        // Search sends no request; Robolectric records the started intent, and
        // getNextStartedActivity returns it.
        press("Oslo", R.id.button_search);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForecastList.class.getName(), intent.getComponent().getClassName());
        assertEquals("Oslo", intent.getStringExtra("cityName"));
    }

    @Test
    public void mapOpensTheMapScreen() {
        // The map opens even with nothing typed.
        press("", R.id.button_map);
        assertEquals(MapsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
