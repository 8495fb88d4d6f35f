/*
 * Maps a body's first line to a status; fromCode compares whole strings exactly, so 500, a code
 * with a trailing space, or null all give null.
 */
package weather.sdk.core.bean.base;

/**
 * The status code on the first line of a response body.
 */
public enum ResponseStatus {
    OK("200"),
    NO_DATA("204"),
    UNAUTHORIZED("401"),
    NOT_FOUND("404");

    private final String code;

    ResponseStatus(String code) {
        this.code = code;
    }

    /**
     * From code response status.
     *
     * @param code the code
     * @return the status with that code, or null for a code it doesn't know
     */
    public static ResponseStatus fromCode(String code) {
        for (ResponseStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        // WeatherClient sends a null status to onError.
        return null;
    }
}
