package weather.sdk.core.api;

import android.content.Context;

/**
 * The type Context holder.
 */
public class ContextHolder {
    /**
     * The Context.
     */
    public static Context context;

}
