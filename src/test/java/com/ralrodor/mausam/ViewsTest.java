/*
 * Checks that each generated binding inflates its layout with the expected ids and root view. Also
 * checks how ImageAndSound.setImageForWeather turns weather ids into drawables by range.
 */
package com.ralrodor.mausam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrodor.mausam.databinding.ActivityForecastListBinding;
import com.ralrodor.mausam.databinding.ActivityMainBinding;
import com.ralrodor.mausam.databinding.ActivityMapsBinding;
import com.ralrodor.mausam.databinding.ForecastItemBinding;
import com.ralrodor.mausam.databinding.TempBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void eachBindingInflatesItsLayout() {
        // activity_maps holds a <fragment>, which only a FragmentActivity's inflater can build.
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        assertEquals("Current", main.buttonCurrentMain.getText().toString());
        assertEquals(R.id.text_view_wind_main, main.textViewWindMain.getId());
        assertEquals(R.id.text_view_wind_list, ActivityForecastListBinding.inflate(inflater).textViewWindList.getId());
        ForecastItemBinding item = ForecastItemBinding.inflate(inflater);
        // The item layout's root is the view with id parent_relative.
        assertSame(item.getRoot(), item.parentRelative);
        assertEquals(R.id.text_view_time, item.textViewTime.getId());
        assertEquals(R.id.map, ActivityMapsBinding.inflate(inflater).getRoot().getId());
        TempBinding temp = TempBinding.inflate(inflater);
        assertSame(temp.getRoot(), temp.layoutMain);
    }

    @Test
    public void weatherCodesMapToTheirRangesDrawable() {
        // Ranges end to end, with the 7xx codes picked one by one. A code no rule covers, such as
        // 805, 745 or -1, is expected back unchanged as the result.
        int[][] cases = {
                {0, R.drawable.thunderstorms}, {299, R.drawable.thunderstorms},
                {300, R.drawable.rain}, {499, R.drawable.rain},
                {500, R.drawable.rain1}, {599, R.drawable.rain1},
                {600, R.drawable.snow}, {699, R.drawable.snow},
                {701, R.drawable.mist}, {711, R.drawable.smoke}, {721, R.drawable.smoke},
                {731, R.drawable.dust}, {741, R.drawable.fog},
                {751, R.drawable.dust}, {799, R.drawable.dust},
                {800, R.drawable.sunny},
                {801, R.drawable.cloud_icon}, {804, R.drawable.cloud_icon},
                {805, 805}, {745, 745}, {-1, -1}};
        for (int[] c : cases) {
            assertEquals("code " + c[0], c[1], ImageAndSound.setImageForWeather(c[0]));
        }
    }
}
