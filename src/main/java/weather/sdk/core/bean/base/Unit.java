/*
 * Unit systems a request can ask for; each constant carries the code sent as the unit parameter, m
 * or i.
 */
package weather.sdk.core.bean.base;

/**
 * The unit system of the values in a response.
 */
public enum Unit {
    /**
     * Metric units.
     */
    METRIC("m"),
    /**
     * Imperial units.
     */
    IMPERIAL("i");

    private final String code;

    Unit(String code) {
        this.code = code;
    }

    /**
     * Gets the code sent as the unit parameter.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }
}
