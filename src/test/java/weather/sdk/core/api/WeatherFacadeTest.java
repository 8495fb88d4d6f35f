/*
 * Runs the facade and WeatherForecastProvider against a MockWebServer that serves bodies in the
 * line format. Each test checks both the parsed objects and the recorded requests' paths, query
 * parameters and headers. fields builds each length-prefixed field, and body joins lines with a
 * newline. The callbacks store either the result or the error in an AtomicReference, which await
 * polls. setUp gives every test a fresh server and credentials, so each takeRequest sees only that
 * test's requests.
 */
package weather.sdk.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.weather.forecast.StringCallback;
import app.weather.forecast.WeatherForecastProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weather.http.HttpClient;
import weather.sdk.core.bean.base.Lang;
import weather.sdk.core.bean.base.Unit;
import weather.sdk.core.bean.data.DailyWeather;
import weather.sdk.core.bean.data.HourlyWeather;
import weather.sdk.core.bean.now.CurrentWeather;
import weather.sdk.core.config.ApiConfig;

/**
 * The three queries as an app calls them, against bodies in the wire format, and the rules that
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherFacadeTest {

    /**
     * Its package name is what the bid header must carry.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The trailing slash matters: client paths such as weather/now are appended as they are,
        // giving /v7/weather/now.
        ApiConfig.baseUrl = server.url("/v7/").toString();
        // The key must arrive as the keyId header and the public id as the publicid parameter.
        SdkConfig.setCredentials("the-key", "the-public-id");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void queryNowParsesTheObservationAndSendsTheCredentials() throws Exception {
        // Five lines: status, B, N, RS, RL; in fields, Sunny becomes 005Sunny and -1 becomes
        // 002-1.
        server.enqueue(body("200", "B" + fields("2026-12-15T10:00+08:00", "http://link/now"),
                "N" + fields("2026-12-15T09:50+08:00", "12", "100", "Sunny", "45", "NE", "2", "9",
                        "40", "0.0", "1020", "-1", "10"), "RSsrc1|src2", "RLlic"));
        final AtomicReference<Object> result = new AtomicReference<>();
        WeatherFacade.queryNow(context, "101010100", Lang.EN, new WeatherFacade.WeatherCallback() {
            @Override
            public void onSuccess(CurrentWeather weatherBean) {
                result.set(weatherBean);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        });
        CurrentWeather weather = (CurrentWeather) await(result);
        assertEquals("2026-12-15T10:00+08:00", weather.getHeader().getUpdateTime());
        assertEquals("http://link/now", weather.getHeader().getFxLink());
        assertEquals("2026-12-15T09:50+08:00", weather.getNow().getObsTime());
        assertEquals("Sunny", weather.getNow().getText());
        assertEquals("-1", weather.getNow().getDew());
        assertEquals("10", weather.getNow().getCloud());
        // RSsrc1|src2 is split on | into two sources.
        assertEquals("[src1, src2]", weather.getExtras().getSources().toString());
        assertEquals("[lic]", weather.getExtras().getLicenses().toString());

        RecordedRequest request = server.takeRequest();
        assertEquals("/v7/weather/now", request.getRequestUrl().encodedPath());
        assertEquals("101010100", request.getRequestUrl().queryParameter("location"));
        assertEquals("en", request.getRequestUrl().queryParameter("lang"));
        // The test passes no option; 5 comes from queryNow.
        assertEquals("5", request.getRequestUrl().queryParameter("option"));
        assertEquals("the-public-id", request.getRequestUrl().queryParameter("publicid"));
        assertEquals("the-key", request.getHeader("keyId"));
        // bid is the app's package name, read from the Context the client stored.
        assertEquals(context.getPackageName(), request.getHeader("bid"));
    }

    @Test
    public void queryDailyAsksForSevenDaysAndParsesEachDay() throws Exception {
        // Two daily entries joined by | on one F line must give two items.
        server.enqueue(body("200", "B" + fields("2026-12-15T10:00+08:00", "http://link/7d"),
                "F" + dailyItem("2026-12-15", "3") + "|" + dailyItem("2026-12-16", "4"), "RSsrc", "RLlic"));
        final AtomicReference<Object> result = new AtomicReference<>();
        // Null lang and IMPERIAL unit: the assertions below expect zh-hans as the fallback and i
        // as the code.
        WeatherFacade.queryDaily(context, "101010100", null, Unit.IMPERIAL, indicesCallback(result));
        DailyWeather weather = (DailyWeather) await(result);
        assertEquals(2, weather.getItems().size());
        assertEquals("2026-12-16", weather.getItems().get(1).getFxDate());
        assertEquals("Cloudy", weather.getItems().get(1).getTextNight());
        assertEquals("4", weather.getItems().get(1).getUvIndex());
        assertEquals("http://link/7d", weather.getHeader().getFxLink());

        RecordedRequest request = server.takeRequest();
        // queryDaily asks for seven days through the 7d path.
        assertEquals("/v7/weather/7d", request.getRequestUrl().encodedPath());
        assertEquals("zh-hans", request.getRequestUrl().queryParameter("lang"));
        assertEquals("i", request.getRequestUrl().queryParameter("unit"));
        assertEquals("the-public-id", request.getRequestUrl().queryParameter("publicid"));
        assertEquals("the-key", request.getHeader("keyId"));
    }

    @Test
    public void queryForecastAsksFor24HoursAndParsesEachHour() throws Exception {
        server.enqueue(body("200", "B" + fields("2026-12-15T10:00+08:00", "http://link/24h"),
                "H" + fields("2026-12-15T11:00+08:00", "13", "101", "Cloudy", "90", "E", "3", "15",
                        "50", "20", "0.1", "1018", "2", "60"), "RSsrc", "RLlic"));
        final AtomicReference<Object> result = new AtomicReference<>();
        // Here the unit is null and the request still carries m, so METRIC is the fallback.
        WeatherFacade.queryForecast(context, "101010100", Lang.EN, null, listCallback(result));
        HourlyWeather weather = (HourlyWeather) await(result);
        assertEquals(1, weather.getItems().size());
        assertEquals("2026-12-15T11:00+08:00", weather.getItems().get(0).getFxTime());
        // pop is the tenth field of the H entry, and cloud is the fourteenth and last.
        assertEquals("20", weather.getItems().get(0).getPop());
        assertEquals("60", weather.getItems().get(0).getCloud());

        RecordedRequest request = server.takeRequest();
        assertEquals("/v7/weather/24h", request.getRequestUrl().encodedPath());
        assertEquals("m", request.getRequestUrl().queryParameter("unit"));
        assertEquals("the-key", request.getHeader("keyId"));
    }

    @Test
    public void unsupportedCountsFallBackAndShortItemsLeaveTheRestNull() throws Exception {
        // The provider, unlike the facade, takes a count, which lets this test send counts it does
        // not support.
        WeatherForecastProvider provider = new WeatherForecastProvider(context);
        // An F entry with only two fields, date and sunrise; the other 25 must come back null.
        server.enqueue(body("200", "F" + fields("2026-12-15", "07:00")));
        final AtomicReference<Object> daily = new AtomicReference<>();
        provider.fetchDaily("101010100", Lang.EN, Unit.METRIC, 5, indicesCallback(daily));
        DailyWeather.DailyWeatherItem day = ((DailyWeather) await(daily)).getItems().get(0);
        assertEquals("07:00", day.getSunrise());
        assertNull(day.getSunset());
        assertNull(day.getUvIndex());
        // A count of 5 days falls back to the 3d path.
        assertEquals("/v7/weather/3d", server.takeRequest().getRequestUrl().encodedPath());

        // A body that is only the 204 status line must reach onSuccess with an empty list, not an
        // error.
        server.enqueue(body("204"));
        final AtomicReference<Object> hourly = new AtomicReference<>();
        // 48 hours falls back to the 24h path.
        provider.fetchHourlyForecast("101010100", Lang.EN, Unit.METRIC, 48, listCallback(hourly));
        assertEquals(0, ((HourlyWeather) await(hourly)).getItems().size());
        assertEquals("/v7/weather/24h", server.takeRequest().getRequestUrl().encodedPath());
    }

    @Test
    public void errorsReachOnError() throws Exception {
        // A status other than OK or NO_DATA.
        server.enqueue(body("404"));
        final AtomicReference<Object> notFound = new AtomicReference<>();
        WeatherFacade.queryDaily(context, "nowhere", Lang.EN, Unit.METRIC, indicesCallback(notFound));
        // The error message names the status, here NOT_FOUND.
        assertTrue(((Throwable) await(notFound)).getMessage().contains("NOT_FOUND"));

        // An empty location is reported at once, before any request.
        final AtomicReference<Object> empty = new AtomicReference<>();
        // The empty location is rejected synchronously, so the result is read right away without
        // await.
        WeatherFacade.queryForecast(context, "", Lang.EN, Unit.METRIC, listCallback(empty));
        assertEquals("Location can not be null", ((Throwable) empty.get()).getMessage());
        // Still 1: the only request so far is the 404 query.
        assertEquals(1, server.getRequestCount());

        // A transport failure.
        server.shutdown();
        final AtomicReference<Object> failed = new AtomicReference<>();
        // With the server shut down the connection fails, and the error arrives as a
        // RuntimeException.
        WeatherFacade.queryForecast(context, "101010100", Lang.EN, Unit.METRIC, listCallback(failed));
        assertTrue(await(failed) instanceof RuntimeException);
    }

    @Test
    public void post2SendsTheFormAndHandsOnTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("posted"));
        Map<String, String> form = new HashMap<>();
        form.put("location", "101010100");
        final AtomicReference<Object> result = new AtomicReference<>();
        HttpClient.getInstance().post2(server.url("/form").toString(), form, new StringCallback() {
            @Override
            public void onSuccess(String body) {
                result.set(body);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        });
        assertEquals("posted", await(result));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The map is sent form-encoded as the request body.
        assertEquals("location=101010100", request.getBody().readUtf8());
    }

    /**
     * Both helpers store the bean or the error in the same reference, so await returns whichever
     * arrives and the caller's cast shows which it was.
     */
    private static WeatherFacade.IndicesCallback indicesCallback(final AtomicReference<Object> result) {
        return new WeatherFacade.IndicesCallback() {
            @Override
            public void onSuccess(DailyWeather dailyBean) {
                result.set(dailyBean);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        };
    }

    private static WeatherFacade.ListCallback listCallback(final AtomicReference<Object> result) {
        return new WeatherFacade.ListCallback() {
            @Override
            public void onSuccess(HourlyWeather forecastBean) {
                result.set(forecastBean);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        };
    }

    /**
     * Idles the main looper, where the callbacks run, until one has set the result.
     */
    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        // Ten seconds; on timeout it returns null, so the caller's cast passes and its first
        // getter throws NullPointerException.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (result.get() == null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private static MockResponse body(String... lines) {
        // Joined with a newline to match the split in parse, with no trailing newline.
        return new MockResponse().setBody(String.join("\n", lines));
    }

    /**
     * Each field as three hex digits of length and its characters.
     */
    private static String fields(String... values) {
        StringBuilder line = new StringBuilder();
        for (String value : values) {
            // %03X gives three uppercase hex digits, so 22 characters become 016; a value over
            // 4095 characters would need four digits and cannot be encoded.
            line.append(String.format("%03X", value.length())).append(value);
        }
        return line.toString();
    }

    private static String dailyItem(String date, String uvIndex) {
        // 27 values, one per DailyWeatherItem field; the two empty ones, moonrise and moonset,
        // encode as 000 and read back null.
        return fields(date, "07:30", "17:00", "", "", "Full", "800", "5", "-3", "100", "Sunny",
                "154", "Cloudy", "10", "N", "1-3", "3", "20", "NE", "1-3", "4", "30", "0.0", "1025",
                "25", "0", uvIndex);
    }
}
