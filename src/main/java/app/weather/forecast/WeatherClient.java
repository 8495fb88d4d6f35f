/*
 * Fetches the current weather. fetchNow queues a task on the shared pool that builds the query
 * (location, lang code, gzip, option, public id) and calls HttpClient.get2 on baseUrl plus
 * weather/now. parse reads the first body in the result list line by line, and readFields cuts its
 * length-prefixed fields. A status of OK or NO_DATA goes to onSuccess; any other status, an empty
 * result or a transport error goes to onError; a null callback drops the outcome.
 */
package app.weather.forecast;

import weather.sdk.core.bean.ForecastExtras;
import weather.sdk.core.bean.ForecastHeader;
import weather.sdk.core.bean.base.Lang;
import weather.sdk.core.bean.base.ResponseStatus;
import weather.sdk.core.bean.now.CurrentWeather;
import weather.sdk.core.config.ApiConfig;
import weather.sdk.core.api.WeatherFacade;
import weather.http.HttpClient;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 实况天气具体实现类
 */
public class WeatherClient extends BaseForecastProvider {

    public WeatherClient(Context context) {
        super(context);
    }

    /**
     * 实况天气
     *
     * @param location 城市/区域 城市编号
     * @param lang     语言 {@link Lang}
     * @param option   sent as the option parameter, with no other meaning here
     */
    public void fetchNow(final String location, final Lang lang, final int option,
                         final WeatherFacade.WeatherCallback callback) {
        execute(new RequestTask() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("location", location);
                // lang must not be null, as getCode is called on it inside the task.
                map.put("lang", lang.getCode());
                map.put("gzip", "y");
                // Sent as a decimal string; the facade's queryNow passes 5.
                map.put("option", String.valueOf(option));
                addCommonParams(map);
                HttpClient.getInstance().get2(ApiConfig.baseUrl + "weather/now", map, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // As in the forecasts, an empty or null list goes to onError.
                        if (list != null && list.size() > 0) {
                            CurrentWeather currentWeather = parse(list.get(0));
                            if (callback != null) {
                                // NO_DATA counts as success even though parse then leaves now
                                // null. Other statuses go to onError: a first line of 404 gives a
                                // message ending in NOT_FOUND, and an unknown code gives status
                                // null and a message ending in null.
                                if (currentWeather.getStatus() == ResponseStatus.OK || currentWeather.getStatus() == ResponseStatus.NO_DATA) {
                                    callback.onSuccess(currentWeather);
                                } else {
                                    callback.onError(new RuntimeException(" Weather data is empty, "
                                            + currentWeather.getStatus()));
                                }
                            }
                        } else if (callback != null) {
                            callback.onError(new RuntimeException(" Weather data is empty "));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads a body in the forecasts' line format: the status, the "B" header, the first item of
     * the "N" line, and the "RS" and "RL" lists.
     */
    private static CurrentWeather parse(String body) {
        String[] lines = body.split("\n");
        CurrentWeather currentWeather = new CurrentWeather();
        ForecastHeader header = new ForecastHeader();
        List<String> sources = new ArrayList<>();
        List<String> licenses = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (i == 0) {
                currentWeather.setStatus(ResponseStatus.fromCode(line));
            }
            // Lines after the first are matched by prefix alone, so a repeated N line replaces the
            // item and repeated RS or RL lines add to their lists.
            if (line.startsWith("B")) {
                // Two fields follow the B, update time and then link; a 22-character time is
                // preceded by 016.
                String[] fields = readFields(line.substring(1), 2);
                header.setUpdateTime(fields[0]);
                header.setFxLink(fields[1]);
            }
            if (line.startsWith("N")) {
                // Only the text before the first | is read, so further entries on the N line are
                // ignored; its 13 fields are set in the order below.
                String[] fields = readFields(line.substring(1).split("\\|")[0], 13);
                CurrentWeather.CurrentWeatherItem now = new CurrentWeather.CurrentWeatherItem();
                now.setObsTime(fields[0]);
                now.setTemp(fields[1]);
                now.setIcon(fields[2]);
                now.setText(fields[3]);
                now.setWind360(fields[4]);
                now.setWindDir(fields[5]);
                now.setWindScale(fields[6]);
                now.setWindSpeed(fields[7]);
                now.setHumidity(fields[8]);
                now.setPrecip(fields[9]);
                now.setPressure(fields[10]);
                now.setDew(fields[11]);
                now.setCloud(fields[12]);
                currentWeather.setNow(now);
            }
            if (line.startsWith("RS")) {
                // A line RSsrc1|src2 gives src1 and src2; a bare RS line adds one empty string,
                // since splitting an empty string yields it.
                sources.addAll(Arrays.asList(line.substring(2).split("\\|")));
            }
            if (line.startsWith("RL")) {
                licenses.addAll(Arrays.asList(line.substring(2).split("\\|")));
            }
        }
        // Header and extras are always set, so callers can read them without a null check even
        // when the body had no B, RS or RL line; now stays null without an N line.
        ForecastExtras refer = new ForecastExtras();
        refer.setSources(sources);
        refer.setLicenses(licenses);
        currentWeather.setHeader(header);
        currentWeather.setExtras(refer);
        return currentWeather;
    }

    /**
     * Reads count fields, each a three-digit hex length and that many characters. Fields that are
     * empty or past the end of the line come back null.
     */
    private static String[] readFields(String line, int count) {
        String[] fields = new String[count];
        for (int j = 0; j < count; j++) {
            // Once the line is used up, every further field reads as length 000 and its slot stays
            // null, which is how a short line leaves its trailing fields null; a zero length
            // likewise gives null, never an empty string.
            if (TextUtils.isEmpty(line)) {
                line = "000";
            }
            // The length is three hex digits, e.g. 016 for 22 characters; a non-hex prefix throws
            // NumberFormatException and a length past the end throws
            // StringIndexOutOfBoundsException, both propagating out of parse.
            int len16 = Integer.valueOf(line.substring(0, 3), 16);
            if (len16 > 0) {
                fields[j] = line.substring(3, 3 + len16);
            }
            line = line.substring(3 + len16);
        }
        return fields;
    }
}
