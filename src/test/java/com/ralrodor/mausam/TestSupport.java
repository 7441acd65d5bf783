package com.ralrodor.mausam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.function.BooleanSupplier;

import weatherstub.WeatherService;

/** The weather stand-in that the tests share, on a fixed clock, and a wait for its answers. */
final class TestSupport {
    private static WeatherService service;

    /**
     * Started once per JVM: WeatherService.start installs the URL handler only on its first call,
     * and one server serves every test class.
     */
    static synchronized WeatherService service() throws IOException {
        if (service == null) {
            service = WeatherService.start(Clock.fixed(Instant.parse("2026-12-15T10:30:00Z"), ZoneOffset.UTC));
        }
        return service;
    }

    /** Runs the main looper until done holds, while Volley's threads fetch the answers. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // 1000 rounds of about 10 ms each, so a wait fails after roughly ten seconds.
            assertTrue("timed out", i < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Same format as MainActivity: 288.15 gives "15.0°C".
     */
    static String celsius(double kelvin) {
        return String.format("%.1f", kelvin - 273.15) + "\u00b0C";
    }
}
