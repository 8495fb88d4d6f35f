/*
 * Base of the request clients: the constructor stores the application Context in ContextHolder,
 * execute runs each RequestTask on one cached thread pool shared by all subclasses, and
 * addCommonParams adds the public id to a request's parameters.
 */
package app.weather.forecast;

import weather.sdk.core.api.ContextHolder;
import weather.sdk.core.api.SdkConfig;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The base of the clients that fetch weather data.
 */
public abstract class BaseForecastProvider {

    /**
     * Shared by every client; a task only builds its request and hands it to the HTTP client.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Keeps the application's Context in ContextHolder, which HttpClient reads for the bid and
     * keyId headers.
     *
     * @param context the context
     */
    public BaseForecastProvider(Context context) {
        // Taking the application Context keeps the static holder from pinning an Activity; each
        // new client overwrites the same field.
        ContextHolder.context = context.getApplicationContext();
    }

    /**
     * Runs the task off the caller's thread.
     *
     * @param task the task
     */
    protected void execute(RequestTask task) {
        EXECUTOR.execute(task);
    }

    /**
     * Adds the parameters that every request carries: the public id from SdkConfig.
     *
     * @param params the request parameters
     */
    protected void addCommonParams(Map<String, String> params) {
        // Put overwrites any publicid already in the map.
        params.put("publicid", SdkConfig.getPublicId());
    }
}
