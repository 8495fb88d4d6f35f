package weather.sdk.core.config;

/**
 * The type Api config.
 */
public class ApiConfig {
    /**
     * The address that every request is built on, ending with "/". It has no default: an app sets
     * it, or calls SdkConfig.useDevServer().
     */
    public static String baseUrl;
}
