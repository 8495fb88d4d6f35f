/*
 * Runs the three facade queries once with settings from system properties and prints what comes
 * back. pending counts the callbacks still outstanding; each onSuccess and onError decrements it
 * once. The loop at the end idles the main looper until the count reaches zero or 30 seconds pass,
 * then returns without any assertion.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weather.sdk.core.api.SdkConfig;
import weather.sdk.core.api.WeatherFacade;
import weather.sdk.core.bean.base.Lang;
import weather.sdk.core.bean.base.Unit;
import weather.sdk.core.bean.data.DailyWeather;
import weather.sdk.core.bean.data.HourlyWeather;
import weather.sdk.core.bean.now.CurrentWeather;
import weather.sdk.core.config.ApiConfig;

/**
 * The example: the three queries as an app makes them, printed. Not a test (a plain mvn test
 * leaves it out); run it against the stand-in server as the README says:
 * mvn -q test -Dtest=WeatherExample -Dweather.url=http://localhost:PORT/ -Dlocation=ID
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherExample {

    @Test
    public void run() throws InterruptedException {
        ApiConfig.baseUrl = System.getProperty("weather.url");
        // Set before any query, since each task reads the public id when it builds its request.
        SdkConfig.setCredentials("example-key", "example-public-id");
        // Robolectric's application, whose package name becomes the bid header.
        Context context = RuntimeEnvironment.getApplication();
        String location = System.getProperty("location");
        // valueOf takes the constant name, so pass ZH_HANS, not zh-hans; an unknown name throws
        // IllegalArgumentException before any query.
        Lang lang = Lang.valueOf(System.getProperty("lang", "EN"));
        // Likewise METRIC or IMPERIAL, defaulting to METRIC.
        Unit unit = Unit.valueOf(System.getProperty("unit", "METRIC"));
        // One per query; the wait loop below stops when this reaches zero.
        final AtomicInteger pending = new AtomicInteger(3);

        WeatherFacade.queryNow(context, location, lang, new WeatherFacade.WeatherCallback() {
            @Override
            public void onSuccess(CurrentWeather weatherBean) {
                CurrentWeather.CurrentWeatherItem now = weatherBean.getNow();
                // The header is never null here, as parse always sets it.
                System.out.println("Now (" + weatherBean.getStatus() + ", updated " + weatherBean.getHeader().getUpdateTime() + "):");
                // now is null for a NO_DATA body.
                if (now != null) {
                    System.out.println("  " + now.getObsTime() + "  " + now.getTemp() + " deg  " + now.getText()
                            + "  wind " + now.getWindDir() + " " + now.getWindSpeed() + "  humidity " + now.getHumidity());
                }
                pending.decrementAndGet();
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("Now: error: " + e.getMessage());
                pending.decrementAndGet();
            }
        });
        WeatherFacade.queryDaily(context, location, lang, unit, new WeatherFacade.IndicesCallback() {
            @Override
            public void onSuccess(DailyWeather dailyBean) {
                System.out.println("Daily (" + dailyBean.getStatus() + ", " + dailyBean.getItems().size() + " days):");
                for (DailyWeather.DailyWeatherItem day : dailyBean.getItems()) {
                    System.out.println("  " + day.getFxDate() + "  " + day.getTempMin() + ".." + day.getTempMax()
                            + " deg  " + day.getTextDay() + " / " + day.getTextNight() + "  uv " + day.getUvIndex());
                }
                pending.decrementAndGet();
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("Daily: error: " + e.getMessage());
                pending.decrementAndGet();
            }
        });
        WeatherFacade.queryForecast(context, location, lang, unit, new WeatherFacade.ListCallback() {
            @Override
            public void onSuccess(HourlyWeather forecastBean) {
                System.out.println("Hourly (" + forecastBean.getStatus() + ", " + forecastBean.getItems().size() + " hours):");
                for (HourlyWeather.HourlyWeatherItem hour : forecastBean.getItems()) {
                    System.out.println("  " + hour.getFxTime() + "  " + hour.getTemp() + " deg  " + hour.getText()
                            + "  pop " + hour.getPop() + "%");
                }
                pending.decrementAndGet();
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("Hourly: error: " + e.getMessage());
                pending.decrementAndGet();
            }
        });

        // After 30 seconds the loop gives up silently, so a missing callback shows only as a
        // missing line of output.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (pending.get() > 0 && System.nanoTime() < deadline) {
            // Callbacks are posted to the main looper, and Robolectric's paused main looper runs
            // posted tasks only when idled here.
            shadowOf(Looper.getMainLooper()).idle();
            // The pause lets pool threads and the network make progress between idles.
            Thread.sleep(10);
        }
    }
}
