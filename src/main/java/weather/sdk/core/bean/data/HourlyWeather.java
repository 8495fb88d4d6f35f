package weather.sdk.core.bean.data;

import weather.sdk.core.bean.ForecastExtras;
import weather.sdk.core.bean.ForecastHeader;
import weather.sdk.core.bean.base.ResponseStatus;

import java.util.List;

/**
 * An hourly forecast: one item an hour.
 */
public class HourlyWeather {
    /**
     * Null for an unknown first-line code.
     */
    private ResponseStatus status;
    /**
     * From the B line: update time and link.
     */
    private ForecastHeader header;
    /**
     * Wire order; a count the provider does not support falls back to the 24h path, as the tests
     * show for 48.
     */
    private List<HourlyWeatherItem> items;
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

    public List<HourlyWeatherItem> getItems() {
        return items;
    }

    public void setItems(List<HourlyWeatherItem> items) {
        // Keeps the list passed, not a copy.
        this.items = items;
    }

    public ForecastExtras getExtras() {
        return extras;
    }

    public void setExtras(ForecastExtras extras) {
        this.extras = extras;
    }

    /**
     * The forecast for one hour.
     */
    public static class HourlyWeatherItem {
        /**
         * Fields are declared in wire order, 14 per entry: the tests' entry puts fxTime first, pop
         * tenth and cloud fourteenth.
         */
        private String fxTime;
        private String temp;
        private String icon;
        private String text;
        /**
         * Wind comes as angle, direction, scale and speed, in that wire order.
         */
        private String wind360;
        private String windDir;
        private String windScale;
        private String windSpeed;
        private String humidity;
        /**
         * pop is the only field CurrentWeatherItem lacks; the example prints it followed by %.
         */
        private String pop;
        private String precip;
        private String pressure;
        private String dew;
        /**
         * The last field, so a short entry leaves it null.
         */
        private String cloud;

        public String getFxTime() {
            return fxTime;
        }

        public void setFxTime(String fxTime) {
            this.fxTime = fxTime;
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

        public String getPop() {
            return pop;
        }

        public void setPop(String pop) {
            this.pop = pop;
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
