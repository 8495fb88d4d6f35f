/*
 * Holds a response's source and license lists, which parse fills by splitting the RS and RL lines
 * on |; the setters keep the list passed, not a copy.
 */
package weather.sdk.core.bean;

import java.util.List;

/**
 * The sources and licenses of the data in a response.
 */
public class ForecastExtras {
    private List<String> sources;
    private List<String> licenses;

    public List<String> getSources() {
        return sources;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    public List<String> getLicenses() {
        return licenses;
    }

    public void setLicenses(List<String> licenses) {
        this.licenses = licenses;
    }
}
