/*
 * Keeps the API key and public ID as process-wide static state, which the GET request path reads
 * for its keyId header.
 */
package weather.sdk.core.api;

import weather.sdk.core.config.ApiConfig;

public class SdkConfig {
    private static String apiKey;
    private static String publicId;

    public static void setCredentials(String apiKey, String publicId) {
        SdkConfig.apiKey = apiKey;
        SdkConfig.publicId = publicId;
    }

    public static String getPublicId() {
        return publicId;
    }

    public static String getApiKey() {
        return apiKey;
    }

    /**
     * Repoints the shared base URL for all later requests.
     */
    public static void useDevServer() {
        ApiConfig.baseUrl = "https://devapi.qweather.net/v7/sdk/";
    }
}
