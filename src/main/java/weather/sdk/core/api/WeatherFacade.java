package weather.sdk.core.api;

import weather.sdk.core.bean.now.CurrentWeather;
import weather.sdk.core.bean.data.DailyWeather;
import weather.sdk.core.bean.data.HourlyWeather;
import weather.sdk.core.bean.base.Lang;
import weather.sdk.core.bean.base.Unit;
import app.weather.forecast.WeatherClient;
import app.weather.forecast.WeatherForecastProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

/**
 * The type Weather facade
 */
public class WeatherFacade {

    /**
     * The interface Weather callback.
     */
    public interface WeatherCallback {
        /**
         * On success.
         *
         * @param weatherBean the weather bean
         */
        void onSuccess(CurrentWeather weatherBean);

        /**
         * On error.
         *
         * @param e the e
         */
        void onError(Throwable e);
    }

    /**
     * The interface Indices callback.
     */
    public interface IndicesCallback {
        /**
         * On success.
         *
         * @param dailyBean the daily bean
         */
        void onSuccess(DailyWeather dailyBean);

        /**
         * On error.
         *
         * @param e the e
         */
        void onError(Throwable e);
    }

    /**
     * The interface List callback.
     */
    public interface ListCallback {
        /**
         * On success.
         *
         * @param forecastBean the forecast bean
         */
        void onSuccess(HourlyWeather forecastBean);

        /**
         * On error.
         *
         * @param e the e
         */
        void onError(Throwable e);
    }

    /**
     * Built once per process from the Context given on the first call; contexts passed to later
     * calls are not used to rebuild it.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile WeatherClient weatherClient;

    /**
     * Like weatherClient, created once from the first caller's Context and then reused for every
     * daily and hourly query.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile WeatherForecastProvider forecastProvider;

    /**
     * Query now.
     *
     * @param context  the context
     * @param location the location
     * @param lang     the lang
     * @param callback the callback
     */
    public static void queryNow(Context context, String location, Lang lang, final WeatherCallback callback) {
        // A null context is reported through the callback instead of thrown; if the callback is
        // also null, the call does nothing.
        if (context != null) {
            // A null lang falls back to Lang.ZH_HANS; queryDaily and queryForecast use the same
            // default.
            Lang targetLang = lang != null ? lang : Lang.ZH_HANS;
            if (!TextUtils.isEmpty(location)) {
                getWeatherClient(context).fetchNow(location, targetLang, 5, callback);
            } else {
                // An empty or null location is reported synchronously on the caller's thread,
                // before any request is made.
                callback.onError(new Throwable("Location can not be null"));
            }
        } else {
            if (callback != null) {
                callback.onError(new Throwable(" Context can not be null "));
            }
        }
    }

    /**
     * The method itself is synchronized, so concurrent first calls still create only one client;
     * the inner check repeats that guarantee.
     */
    private static synchronized WeatherClient getWeatherClient(Context context) {
        if (weatherClient == null) {
            synchronized (WeatherFacade.class) {
                if (weatherClient == null) {
                    weatherClient = new WeatherClient(context);
                }
            }
        }

        return weatherClient;
    }

    private static synchronized WeatherForecastProvider getForecastProvider(Context context) {
        if (forecastProvider == null) {
            synchronized (WeatherFacade.class) {
                if (forecastProvider == null) {
                    forecastProvider = new WeatherForecastProvider(context);
                }
            }
        }

        return forecastProvider;
    }

    /**
     * Query daily.
     *
     * @param context  the context
     * @param location the location
     * @param lang     the lang
     * @param unit     the unit
     * @param callback the callback
     */
    public static void queryDaily(Context context, String location, Lang lang, Unit unit, final IndicesCallback callback) {
        if (context != null) {
            Lang targetLang = lang != null ? lang : Lang.ZH_HANS;
            // A null unit falls back to Unit.METRIC, as in queryForecast.
            Unit targetUnit = unit != null ? unit : Unit.METRIC;
            if (!TextUtils.isEmpty(location)) {
                getForecastProvider(context).fetchDailyForecastCallback(location, targetLang, targetUnit, 7, callback);
            } else {
                callback.onError(new Throwable("Location can not be null"));
            }
        } else {
            if (callback != null) {
                callback.onError(new Throwable(" Context can not be null "));
            }
        }
    }

    /**
     * Query forecast.
     *
     * @param context  the context
     * @param location the location
     * @param lang     the lang
     * @param unit     the unit
     * @param callback the callback
     */
    public static void queryForecast(Context context, String location, Lang lang, Unit unit, final ListCallback callback) {
        if (context != null) {
            Lang targetLang = lang != null ? lang : Lang.ZH_HANS;
            Unit targetUnit = unit != null ? unit : Unit.METRIC;
            if (!TextUtils.isEmpty(location)) {
                getForecastProvider(context).fetchHourlyForecastCallback(location, targetLang, targetUnit, 24, callback);
            } else {
                callback.onError(new Throwable("Location can not be null"));
            }
        } else {
            if (callback != null) {
                callback.onError(new Throwable(" Context can not be null "));
            }
        }
    }

}
