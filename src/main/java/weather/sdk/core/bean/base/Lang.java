/*
 * Languages a request can ask for; each constant carries the code sent as the lang parameter, e.g.
 * EN sends en.
 */
package weather.sdk.core.bean.base;

/**
 * The language of the texts in a response.
 */
public enum Lang {
    /**
     * Simplified Chinese.
     */
    ZH_HANS("zh-hans"),
    /**
     * English.
     */
    EN("en");

    private final String code;

    Lang(String code) {
        this.code = code;
    }

    /**
     * Gets the code sent as the lang parameter.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }
}
