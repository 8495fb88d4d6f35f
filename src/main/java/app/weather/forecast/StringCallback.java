package app.weather.forecast;

/**
 * The interface String callback.
 */
public interface StringCallback {
    /**
     * On success.
     *
     * @param body the response body
     */
    void onSuccess(String body);

    /**
     * On error.
     *
     * @param e the e
     */
    void onError(Throwable e);
}
