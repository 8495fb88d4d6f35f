package app.weather.forecast;

import java.util.List;

/**
 * The interface Result callback.
 *
 * @param <T> the type of the results
 */
public interface ResultCallback<T> {
    /**
     * On success.
     *
     * @param list the results
     */
    void onSuccess(List<T> list);

    /**
     * On error.
     *
     * @param e the e
     */
    void onError(Throwable e);
}
