package com.ralrodor.mausam;

import static com.ralrodor.mausam.TestSupport.celsius;
import static com.ralrodor.mausam.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForecastListTest {

    /**
     * The service must exist before the activity starts, since onCreate sends its request at once
     * and the https routing is only in place after WeatherService.start.
     */
    private static ForecastList open(String cityName) throws Exception {
        TestSupport.service();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForecastList.class);
        intent.putExtra("cityName", cityName);
        return Robolectric.buildActivity(ForecastList.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int drawable(View parent, int id) {
        // getCreatedFromResId gives the drawable resource the image was set from, so the check is
        // on the resource id rather than on pixels.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void headerShowsTheCitysCurrentWeather() throws Exception {
        ForecastList activity = open("Mumbai");
        View root = activity.findViewById(android.R.id.content);
        // A non-empty city header means the reply has been applied.
        idleUntil(() -> !text(root, R.id.text_view_city_name_list).isEmpty());

        JSONObject main = TestSupport.service().current("Mumbai").getJSONObject("main");
        assertEquals("MUMBAI, INDIA", text(root, R.id.text_view_city_name_list));
        assertEquals(celsius(main.getDouble("temp")), text(root, R.id.text_view_temp_list));
        assertEquals(celsius(main.getDouble("temp_min")) + "/" + celsius(main.getDouble("temp_max")),
                text(root, R.id.text_view_min_max_list));
        // Humidity, wind and description come straight from the city table and don't change with
        // the clock, so they can be literals.
        assertEquals("Humidity: 74%", text(root, R.id.text_view_humidity_list));
        assertEquals("Wind: 20.5 km/h", text(root, R.id.text_view_wind_list));
        assertEquals("BROKEN CLOUDS", text(root, R.id.text_view_desc_list));
        assertEquals(R.drawable.cloud_icon, drawable(root, R.id.image_view_weather_list));
    }

    @Test
    public void rowsShowEachForecastStep() throws Exception {
        ForecastList activity = open("new york");
        RecyclerView list = activity.findViewById(R.id.recycler_view_forecast_list);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // RecyclerView builds view holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition would give null. 2000 px is tall enough for position 1
        // to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        JSONObject step = TestSupport.service().forecast("New York").getJSONArray("list").getJSONObject(1);
        assertEquals(8, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2026-12-15", text(row, R.id.text_view_date));
        assertEquals("15:00", text(row, R.id.text_view_time));
        assertEquals(celsius(step.getJSONObject("main").getDouble("temp")), text(row, R.id.text_view_temp));
        assertEquals(celsius(step.getJSONObject("main").getDouble("temp_min")) + "/"
                + celsius(step.getJSONObject("main").getDouble("temp_max")), text(row, R.id.text_view_min_max));
        assertEquals("mist", text(row, R.id.text_view_description));
        assertEquals(R.drawable.mist, drawable(row, R.id.image_view_weather));
    }

    @Test
    public void unknownOrEmptyCityShowsTheErrorImage() throws Exception {
        // An unknown city gets 404 and an empty one 400; both must reach the error path.
        for (String city : new String[] {"Atlantis", ""}) {
            // Resets the toasts so one left from the previous round can't end the wait at once.
            ShadowToast.reset();
            ForecastList activity = open(city);
            idleUntil(() -> ShadowToast.getLatestToast() != null);

            assertEquals("No City Found", ShadowToast.getTextOfLatestToast());
            // On error, the error image takes the full height and the list is collapsed to 0.
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.image_view_error_list.getLayoutParams().height);
            assertEquals(0, activity.recycler_view_forecast_list.getLayoutParams().height);
            assertEquals(R.drawable.error, drawable(activity.getWindow().getDecorView(), R.id.image_view_error_list));
        }
    }
}
