/*
 * Holds the current weather that WeatherClient.parse builds: status from the first line, header
 * from the B line, one item from the first entry of the N line, extras from RS and RL. parse
 * always sets header and extras, so only now can be null, as it is for a NO_DATA body, which still
 * reaches onSuccess.
 */
package weather.sdk.core.bean.now;

import weather.sdk.core.bean.ForecastExtras;
import weather.sdk.core.bean.ForecastHeader;
import weather.sdk.core.bean.base.ResponseStatus;

/**
 * The current weather: one observation.
 */
public class CurrentWeather {
    /**
     * Null for an unknown code, but such a result only reaches onError, so onSuccess sees OK or
     * NO_DATA.
     */
    private ResponseStatus status;
    private ForecastHeader header;
    /**
     * Null when the body had no N line; a second N line replaces the first.
     */
    private CurrentWeatherItem now;
    private ForecastExtras extras;

    public ResponseStatus getStatus() {
        return status;
    }

    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

    public ForecastHeader getHeader() {
        return header;
    }

    public void setHeader(ForecastHeader header) {
        this.header = header;
    }

    public CurrentWeatherItem getNow() {
        return now;
    }

    public void setNow(CurrentWeatherItem now) {
        this.now = now;
    }

    public ForecastExtras getExtras() {
        return extras;
    }

    public void setExtras(ForecastExtras extras) {
        this.extras = extras;
    }

    /**
     * The observation, with the fields of an hourly item but pop, observed at obsTime.
     */
    public static class CurrentWeatherItem {
        /**
         * Fields are declared in the order parse sets them: 13 fields, obsTime first and cloud
         * last.
         */
        private String obsTime;
        private String temp;
        private String icon;
        private String text;
        /**
         * wind360 is the angle and windDir the direction text, 45 and NE in the tests.
         */
        private String wind360;
        private String windDir;
        private String windScale;
        private String windSpeed;
        private String humidity;
        private String precip;
        private String pressure;
        /**
         * Text as sent; the tests' dew is -1, so parsing must allow a sign.
         */
        private String dew;
        /**
         * Null when the N entry ran short before its thirteenth field.
         */
        private String cloud;

        public String getObsTime() {
            return obsTime;
        }

        public void setObsTime(String obsTime) {
            this.obsTime = obsTime;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getWind360() {
            return wind360;
        }

        public void setWind360(String wind360) {
            this.wind360 = wind360;
        }

        public String getWindDir() {
            return windDir;
        }

        public void setWindDir(String windDir) {
            this.windDir = windDir;
        }

        public String getWindScale() {
            return windScale;
        }

        public void setWindScale(String windScale) {
            this.windScale = windScale;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getPrecip() {
            return precip;
        }

        public void setPrecip(String precip) {
            this.precip = precip;
        }

        public String getPressure() {
            return pressure;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public String getDew() {
            return dew;
        }

        public void setDew(String dew) {
            this.dew = dew;
        }

        public String getCloud() {
            return cloud;
        }

        public void setCloud(String cloud) {
            this.cloud = cloud;
        }
    }
}
