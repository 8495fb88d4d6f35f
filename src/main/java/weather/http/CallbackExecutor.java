/*
 * Lazily created singleton whose execute posts runnables to a Handler on the main Looper, so they
 * run later on the main thread in the order posted.
 */
package weather.http;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs callbacks on the app's main thread.
 */
public class CallbackExecutor {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CallbackExecutor instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private CallbackExecutor() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static CallbackExecutor getInstance() {
        if (instance == null) {
            synchronized (CallbackExecutor.class) {
                if (instance == null) {
                    instance = new CallbackExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * Posts the runnable to the main thread.
     *
     * @param runnable the runnable
     */
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
