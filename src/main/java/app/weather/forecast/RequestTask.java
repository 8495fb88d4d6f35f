package app.weather.forecast;

/**
 * A request, built and sent by {@link BaseForecastProvider#execute} off the caller's thread.
 */
public interface RequestTask extends Runnable {
}
