/*
 * Holds the two fields of a response's B line as read; either is null when its field was empty or
 * missing.
 */
package weather.sdk.core.bean;

/**
 * The header of a response: when the data was updated and where it can be read.
 */
public class ForecastHeader {
    private String updateTime;
    private String fxLink;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFxLink() {
        return fxLink;
    }

    public void setFxLink(String fxLink) {
        this.fxLink = fxLink;
    }
}
