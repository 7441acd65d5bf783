/*
 * Robolectric tests for MapsActivity on the stub map. A long press is simulated as real touch
 * events on the fragment's blank view. ShadowGeocoder fixes the address that comes back, and the
 * activity's private fields and the map's marker list are read by reflection. The opening hint is
 * the first toast, so the first press's answer is toast number 2.
 */
package com.ralrodor.mausam;

import static com.ralrodor.mausam.TestSupport.celsius;
import static com.ralrodor.mausam.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.Marker;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private MapsActivity activity;
    private View mapView;

    @Before
    public void setUp() throws Exception {
        TestSupport.service();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // The stub fragment's blank view; a long press on it is turned into a LatLng by linear
        // mapping.
        mapView = activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    private static Object field(Object object, String name) throws ReflectiveOperationException {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    @SuppressWarnings("unchecked")
    private List<Marker> markers() throws ReflectiveOperationException {
        // The activity's map is read from its field mMap, and its markers from the stub map's
        // package-private list.
        return (List<Marker>) field(field(activity, "mMap"), "markers");
    }

    /** Makes the Geocoder answer with the given address, or with none when it is null. */
    private void geocodes(Address address) throws ReflectiveOperationException {
        // setFromLocation fixes what getFromLocation returns for any point, so the tapped
        // coordinates don't choose the city.
        shadowOf((Geocoder) field(activity, "geocoder")).setFromLocation(
                address == null ? Collections.emptyList() : Collections.singletonList(address));
    }

    private static Address address(String locality, String adminArea) {
        Address address = new Address(Locale.US);
        address.setLocality(locality);
        address.setAdminArea(adminArea);
        return address;
    }

    /** A long press at the given fractions of the map view's width and height. */
    private void longPress(double x, double y) {
        long now = SystemClock.uptimeMillis();
        float px = (float) (x * mapView.getWidth());
        float py = (float) (y * mapView.getHeight());
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        // The looper is advanced past the long-press timeout so GestureDetector's delayed
        // long-press message fires before the UP. With an earlier UP the gesture would count as a
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, px, py, 0));
    }

    private String temperatureOf(String city) throws Exception {
        // The toast is expected to read the current temperature formatted like the app's views.
        return celsius(TestSupport.service().current(city).getJSONObject("main").getDouble("temp"));
    }

    @Test
    public void openShowsTheHintAndTheFixedMarker() throws Exception {
        assertEquals("Long press on the city to know weather.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, markers().size());
        // A marker at 23, -115 is already on the map at start.
        assertEquals(23.0, markers().get(0).getPosition().latitude, 1e-9);
        assertEquals(-115.0, markers().get(0).getPosition().longitude, 1e-9);
    }

    @Test
    public void longPressToastsTheTemperatureAndMovesTheTitledMarker() throws Exception {
        geocodes(address("Cairo", "Cairo Governorate"));
        // At (0.75, 0.25): latitude 90 - 180 × 0.25 = 45 and longitude 360 × 0.75 - 180 = 90,
        // which the checks below confirm.
        longPress(0.75, 0.25);
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(temperatureOf("Cairo"), ShadowToast.getTextOfLatestToast());
        Marker first = activity.marker;
        assertEquals(45.0, first.getPosition().latitude, 1e-9);
        assertEquals(90.0, first.getPosition().longitude, 1e-9);
        assertEquals("SAND/DUST WHIRLS", first.getTitle());
        assertNull(activity.imageAndSound.mediaPlayer);
        assertTrue(markers().contains(first));

        geocodes(address("Mumbai", null));
        longPress(0.5, 0.5);
        idleUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(temperatureOf("Mumbai"), ShadowToast.getTextOfLatestToast());
        assertEquals("BROKEN CLOUDS", activity.marker.getTitle());
        assertTrue(activity.imageAndSound.mediaPlayer.isPlaying());
        // The previous marker is removed on the next press, so the map keeps the fixed marker plus
        // the newest one.
        assertFalse(markers().contains(first));
        assertEquals(2, markers().size());
    }

    @Test
    public void adminAreaIsAskedWithoutALocalityAndNoAddressAsksNothing() throws Exception {
        // The request count before the presses, so only requests from this test are counted.
        int requests = TestSupport.service().requests();
        geocodes(null);
        longPress(0.1, 0.9);
        // With no address, the marker still moves: 90 - 180 × 0.9 = -72.
        assertEquals(-72.0, activity.marker.getPosition().latitude, 1e-9);

        geocodes(address(null, "Oslo"));
        longPress(0.2, 0.2);
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(temperatureOf("Oslo"), ShadowToast.getTextOfLatestToast());
        // One more request in total: the press with no address sent none, and the address without
        // a locality sent one, for its admin area.
        assertEquals(requests + 1, TestSupport.service().requests());
    }
}
