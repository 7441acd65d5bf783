// Stand-in for the weather service behind Weather.CURR_WEATHER and Weather.FORECAST, which can't
// be reached from here. A small plain-HTTP server on a loopback port, which has no certificate for
// the service's host, so this JVM's https URLs are routed to it. It answers /data/2.5/weather and
// /data/2.5/forecast for the city in the q parameter, computing each answer from the city table
// cities.csv beside it and the clock: the temperature follows the hour of day around the city's
// mean. An unknown city gets 404 and an empty one 400.
package weatherstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherService {
    private static final int FORECAST_STEPS = 8;
    private static final String PORT = "weatherstub.port";
    private static final DateTimeFormatter DT_TXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, String[]> cities = new HashMap<>();
    private final Clock clock;
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    /**
     * Starts the service on a free loopback port and routes this JVM's https URLs to the newest
     * service started, so the app's URLs reach it unchanged.
     */
    public static WeatherService start(Clock clock) throws IOException {
        WeatherService service = new WeatherService(clock);
        if (System.getProperty(PORT) == null) {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new Handler() : null);
        }
        System.setProperty(PORT, String.valueOf(service.server.getAddress().getPort()));
        return service;
    }

    /** Opens an https URL as plain HTTP on the service's port, with the same path and query. */
    private static class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(),
                    Integer.getInteger(PORT), url.getFile()).openConnection();
        }
    }

    private WeatherService(Clock clock) throws IOException {
        this.clock = clock;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WeatherService.class.getResourceAsStream("cities.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.startsWith("#")) {
                    String[] row = line.split(",");
                    cities.put(row[0].toLowerCase(Locale.ROOT), row);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** How many requests the service has answered. */
    public int requests() {
        return requests.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String city = "";
        String query = exchange.getRequestURI().getRawQuery();
        // Only q is read; other parameters, such as the key, are ignored, while the real service
        // answers 401 to a request without a valid key.
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("q=")) {
                city = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
            }
        }
        int status;
        JSONObject body;
        try {
            String path = exchange.getRequestURI().getPath();
            // The whole q is looked up in lower case, so a "city,country" query, which the real
            // service accepts, gets 404 here.
            String[] row = cities.get(city.toLowerCase(Locale.ROOT));
            if (!path.equals("/data/2.5/weather") && !path.equals("/data/2.5/forecast")) {
                status = 404;
                body = error(status, "Internal error");
            } else if (city.isEmpty()) {
                status = 400;
                body = error(status, "Nothing to geocode");
            } else if (row == null) {
                status = 404;
                body = error(status, "city not found");
            } else {
                status = 200;
                body = path.endsWith("weather") ? current(city) : forecast(city);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        requests.incrementAndGet();
    }

    private static JSONObject error(int status, String message) throws JSONException {
        return new JSONObject().put("cod", String.valueOf(status)).put("message", message);
    }

    /** The current weather of a city from the table, as the service answers it now. */
    public JSONObject current(String city) throws JSONException {
        String[] row = cities.get(city.toLowerCase(Locale.ROOT));
        // Carries only weather, main, wind, sys.country, name and cod; the real service also sends
        // coord, dt, clouds and more.
        return step(row, LocalDateTime.now(clock.withZone(ZoneOffset.UTC)))
                .put("sys", new JSONObject().put("country", row[1]))
                .put("name", row[0])
                .put("cod", 200);
    }

    /** The 3-hourly forecast of a city from the table, from the next step on. */
    public JSONObject forecast(String city) throws JSONException {
        String[] row = cities.get(city.toLowerCase(Locale.ROOT));
        LocalDateTime now = LocalDateTime.now(clock.withZone(ZoneOffset.UTC)).truncatedTo(ChronoUnit.HOURS);
        LocalDateTime time = now.plusHours(3 - now.getHour() % 3);
        JSONArray list = new JSONArray();
        for (int i = 0; i < FORECAST_STEPS; i++, time = time.plusHours(3)) {
            list.put(step(row, time)
                    .put("dt", time.toEpochSecond(ZoneOffset.UTC))
                    .put("dt_txt", DT_TXT.format(time)));
        }
        return new JSONObject().put("cod", "200").put("cnt", FORECAST_STEPS).put("list", list)
                .put("city", new JSONObject().put("name", row[0]).put("country", row[1]));
    }

    /** One city's weather at a time: warmest at 15:00, coolest at 03:00, 4 K either way. */
    private static JSONObject step(String[] row, LocalDateTime time) throws JSONException {
        double hours = time.getHour() + time.getMinute() / 60.0;
        double temp = Double.parseDouble(row[5]) + 4 * Math.cos(2 * Math.PI * (hours - 15) / 24);
        temp = Math.round(temp * 100) / 100.0;
        return new JSONObject()
                .put("weather", new JSONArray().put(new JSONObject().put("id", Integer.parseInt(row[2]))
                        .put("main", row[3]).put("description", row[4])))
                .put("main", new JSONObject().put("temp", temp)
                        .put("temp_min", Math.round((temp - 1.5) * 100) / 100.0)
                        .put("temp_max", Math.round((temp + 1.5) * 100) / 100.0)
                        .put("humidity", Integer.parseInt(row[6])))
                .put("wind", new JSONObject().put("speed", Double.parseDouble(row[7])));
    }
}
