/*
 * Requests daily and hourly weather forecasts and turns the compact text reply into DailyWeather
 * or HourlyWeather objects that are handed to a WeatherFacade callback. Each fetch method passes a
 * RequestTask to execute from the base class. The task fills a parameter map, picks an endpoint
 * path from the requested span, and sends a GET through the shared HttpClient. The first string of
 * the reply is split into lines: the first line is the response status, and lines tagged B, F or
 * H, RS and RL carry the header, the forecast records, the sources and the licenses. Fields inside
 * B, F and H lines each start with a three-hex-digit length. Only the OK and NO_DATA statuses
 * reach onSuccess; other statuses, an empty reply and transport errors go to onError.
 */
package app.weather.forecast;

import weather.sdk.core.bean.ForecastExtras;
import weather.sdk.core.bean.ForecastHeader;
import weather.sdk.core.bean.base.Lang;
import weather.sdk.core.bean.base.ResponseStatus;
import weather.sdk.core.bean.base.Unit;
import weather.sdk.core.bean.data.DailyWeather;
import weather.sdk.core.bean.data.HourlyWeather;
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
 * 天气预告信息具体实现类
 */
public class WeatherForecastProvider extends BaseForecastProvider {

    /**
     * Passes the context to BaseForecastProvider. The class declares no fields of its own, so each
     * fetch builds its request only from its arguments and whatever the base class supplies.
     */
    public WeatherForecastProvider(Context context) {
        super(context);
    }
    /**
     * 逐天天气预报，支持3、7、10、15天，其他天数按3天请求
     *
     * @param location 城市/区域 城市编号
     * @param lang 语言 {@link Lang}
     * @param unit 单位
     * @param days 预测天数
     */
    public void fetchDaily(final String location, final Lang lang, final Unit unit, final int days,
                           final WeatherFacade.IndicesCallback callback) {
        // All work, including building the parameters, runs inside the RequestTask given to
        // execute. fetchDaily returns nothing and reports its outcome only through callback.
        execute(new RequestTask() {
            @Override
            public void run() {
                // lang and unit must be non-null because getCode is called on both. Every daily
                // request sends gzip=y along with the location, language and unit codes, and then
                // the common parameters.
                HashMap<String, String> map = new HashMap<>();
                map.put("location", location);
                map.put("lang", lang.getCode());
                map.put("unit", unit.getCode());
                map.put("gzip", "y");
                addCommonParams(map);
                // The 3-day path is the default, and the switch overrides it only for 3, 7, 10 and
                // 15. For example, days = 5 or days = 0 still requests weather/3d.
                String url = ApiConfig.baseUrl + "weather/3d";
                switch (days) {
                    case 3:
                        url = ApiConfig.baseUrl + "weather/3d";
                        break;
                    case 7:
                        url = ApiConfig.baseUrl + "weather/7d";
                        break;
                    case 10:
                        url = ApiConfig.baseUrl + "weather/10d";
                        break;
                    case 15:
                        url = ApiConfig.baseUrl + "weather/15d";
                        break;
                }
                // get2 reports through a ResultCallback of strings. Only the first string of a
                // successful list is parsed, as one block of newline-separated lines.
                HttpClient.getInstance().get2(url, map, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // When the list is null or empty, the caller gets onError.
                        if (list != null && list.size() > 0) {
                            String line = list.get(0);
                            // Each line is examined on its own, and its leading tag decides which
                            // part of the result it fills. A line with no recognised tag adds
                            // nothing, except the first line, which sets the status.
                            String[] lines = line.split("\n");
                            DailyWeather dailyWeather = new DailyWeather();
                            ForecastHeader header = new ForecastHeader();
                            List<DailyWeather.DailyWeatherItem> items = new ArrayList<>();
                            List<String> sources = new ArrayList<>();
                            List<String> licenses = new ArrayList<>();
                            for (int i = 0; i < lines.length; i++) {
                                line = lines[i];
                                if (i == 0) {
                                    // The first line is always read as the status code, whatever
                                    // its content. The OK/NO_DATA check near the end depends on
                                    // the value stored here.
                                    dailyWeather.setStatus(ResponseStatus.fromCode(line));
                                }
                                // A B line holds exactly two length-prefixed fields after the tag,
                                // in fixed order: update time, then link.
                                if (line.startsWith("B")) {
                                    line = line.substring(1);
                                    // This loop walks a cursor through line. It reads three hex
                                    // digits as a length, takes that many characters as the value,
                                    // and then cuts both off. Example: B003abc000 becomes
                                    // 003abc000; the first pass reads length 3 and value abc and
                                    // leaves 000; the second pass reads length 0, stores null and
                                    // leaves an empty string.
                                    for (int j = 0; j < 2; j++) {
                                        // Once the text runs out before all fields are read, it is
                                        // replaced with 000, which reads as length zero. Missing
                                        // trailing fields therefore become null instead of being
                                        // read past the end.
                                        if (TextUtils.isEmpty(line)) {
                                            line = "000";
                                        }
                                        // The length is hexadecimal, so 00A means 10 characters
                                        // and FFF, 4095, is the largest possible. The remaining
                                        // text must hold at least 3 + len characters for the
                                        // substrings that follow.
                                        int len16 = Integer.valueOf(line.substring(0, 3), 16);
                                        String item = "";
                                        if (len16 > 0) {
                                            item = line.substring(3, 3 + len16);
                                        }
                                        // Empty values are stored as null, so the header setters
                                        // never receive an empty string.
                                        if (TextUtils.isEmpty(item)) {
                                            item = null;
                                        }
                                        // Moves the cursor past the prefix and the value. After
                                        // both passes, line holds whatever follows the two fields,
                                        // and that remainder is what the later tag checks see.
                                        line = line.substring(3 + len16);
                                        switch (j) {
                                            case 0:
                                                header.setUpdateTime(item);
                                                break;
                                            case 1:
                                                header.setFxLink(item);
                                                break;
                                        }
                                    }
                                }
                                // An F line holds records separated by |. Each record has up to 27
                                // length-prefixed fields, and each record becomes one
                                // DailyWeatherItem, appended in reply order.
                                if (line.startsWith("F")) {
                                    line = line.substring(1);
                                    // The split on | happens before any length is read, so values
                                    // inside a record must not contain |. String.split also drops
                                    // trailing empty strings, so a final | adds no record.
                                    String[] itemArray = line.split("\\|");
                                    for (int k = 0; k < itemArray.length; k++) {
                                        DailyWeather.DailyWeatherItem weatherItem = new DailyWeather.DailyWeatherItem();
                                        String itemLine = itemArray[k];
                                        // The field index j fixes each field's meaning: 0 is the
                                        // date; 1 to 6 are sun and moon; 7 and 8 are the maximum
                                        // and minimum temperature; 9 to 12 are the day and night
                                        // icon and text; 13 to 16 are the day wind; 17 to 20 are
                                        // the night wind; 21 to 26 run from humidity to UV index.
                                        // A new field needs a higher bound and a case at the
                                        // matching position.
                                        for (int j = 0; j < 27; j++) {
                                            // A short record, for example one holding only a date,
                                            // leaves itemLine empty after the first field. The
                                            // remaining 26 setters then receive null.
                                            if (TextUtils.isEmpty(itemLine)) {
                                                itemLine = "000";
                                            }
                                            // This uses the same three-hex-digit length rule as
                                            // the B line: a prefix of 00A takes the next 10
                                            // characters as the value.
                                            int len16 = Integer.valueOf(itemLine.substring(0, 3), 16);
                                            String item = "";
                                            if (len16 > 0) {
                                                item = itemLine.substring(3, 3 + len16);
                                            }
                                            if (TextUtils.isEmpty(item)) {
                                                item = null;
                                            }
                                            // Moves past this field so the next j reads the
                                            // following prefix. Text left over after field 26 is
                                            // ignored.
                                            itemLine = itemLine.substring(3 + len16);
                                            switch (j) {
                                                case 0:
                                                    weatherItem.setFxDate(item);
                                                    break;
                                                case 1:
                                                    weatherItem.setSunrise(item);
                                                    break;
                                                case 2:
                                                    weatherItem.setSunset(item);
                                                    break;
                                                case 3:
                                                    weatherItem.setMoonrise(item);
                                                    break;
                                                case 4:
                                                    weatherItem.setMoonset(item);
                                                    break;
                                                case 5:
                                                    weatherItem.setMoonPhase(item);
                                                    break;
                                                case 6:
                                                    weatherItem.setMoonPhaseIcon(item);
                                                    break;
                                                case 7:
                                                    weatherItem.setTempMax(item);
                                                    break;
                                                case 8:
                                                    weatherItem.setTempMin(item);
                                                    break;
                                                case 9:
                                                    weatherItem.setIconDay(item);
                                                    break;
                                                case 10:
                                                    weatherItem.setTextDay(item);
                                                    break;
                                                case 11:
                                                    weatherItem.setIconNight(item);
                                                    break;
                                                case 12:
                                                    weatherItem.setTextNight(item);
                                                    break;
                                                case 13:
                                                    weatherItem.setWind360Day(item);
                                                    break;
                                                case 14:
                                                    weatherItem.setWindDirDay(item);
                                                    break;
                                                case 15:
                                                    weatherItem.setWindScaleDay(item);
                                                    break;
                                                case 16:
                                                    weatherItem.setWindSpeedDay(item);
                                                    break;
                                                case 17:
                                                    weatherItem.setWind360Night(item);
                                                    break;
                                                case 18:
                                                    weatherItem.setWindDirNight(item);
                                                    break;
                                                case 19:
                                                    weatherItem.setWindScaleNight(item);
                                                    break;
                                                case 20:
                                                    weatherItem.setWindSpeedNight(item);
                                                    break;
                                                case 21:
                                                    weatherItem.setHumidity(item);
                                                    break;
                                                case 22:
                                                    weatherItem.setPrecip(item);
                                                    break;
                                                case 23:
                                                    weatherItem.setPressure(item);
                                                    break;
                                                case 24:
                                                    weatherItem.setVisibility(item);
                                                    break;
                                                case 25:
                                                    weatherItem.setCloud(item);
                                                    break;
                                                case 26:
                                                    weatherItem.setUvIndex(item);
                                                    break;
                                            }
                                        }
                                        // The item is added even when every field is null, so an
                                        // empty record between two | separators still produces an
                                        // entry.
                                        items.add(weatherItem);
                                    }
                                }
                                // RS and RL lines are split on | with no length prefixes, and each
                                // piece is added as it is. Several such lines append to the same
                                // list.
                                if (line.startsWith("RS")) {
                                    line = line.substring(2);
                                    sources.addAll(Arrays.asList(line.split("\\|")));
                                }
                                if (line.startsWith("RL")) {
                                    line = line.substring(2);
                                    licenses.addAll(Arrays.asList(line.split("\\|")));
                                }
                            }
                            // The extras, items and header are set even when nothing filled them.
                            // A reply with only a status line therefore yields empty lists and an
                            // unfilled header, not missing references.
                            ForecastExtras refer = new ForecastExtras();
                            refer.setSources(sources);
                            refer.setLicenses(licenses);
                            dailyWeather.setItems(items);
                            dailyWeather.setHeader(header);
                            dailyWeather.setExtras(refer);

                            // With a null callback the reply is still parsed, but the result is
                            // dropped.
                            if (callback != null) {
                                // NO_DATA counts as success, so callers must handle an empty item
                                // list. Any other status goes to onError, with the status appended
                                // to the message.
                                if (dailyWeather.getStatus() == ResponseStatus.OK || dailyWeather.getStatus() == ResponseStatus.NO_DATA) {
                                    callback.onSuccess(dailyWeather);
                                } else {
                                    callback.onError(new RuntimeException(" Weather data is empty, "
                                            + dailyWeather.getStatus()));
                                }
                            }
                        } else if (callback != null) {
                            // Reached when the HTTP layer reports success but the list is null or
                            // holds no strings.
                            callback.onError(new RuntimeException(" Weather data is empty "));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport failures are passed through unchanged, without wrapping, and
                        // only when a callback is present.
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
            }
        });
    }

    /**
     * 逐小时天气预报，交给 {@link #fetchHourlyForecast} 处理
     *
     * @param location 城市/区域 城市编号
     * @param lang     语言 {@link Lang}
     * @param unit     单位 {@link Unit}
     */

    public void fetchHourlyForecastCallback(final String location, final Lang lang, final Unit unit,final int hours, final WeatherFacade.ListCallback callback) {
        // This method only delegates and adds no behaviour, so it gives exactly the results of
        // fetchHourlyForecast with the same arguments.
        fetchHourlyForecast(location, lang, unit, hours, callback);
    }
    /**
     * 逐天天气预报，交给 {@link #fetchDaily} 处理
     * @param location 城市/区域 城市编号
     * @param lang 语言 {@link Lang}
     * @param unit 单位 {@link Unit}
     * @param days  预测天数
     */

    public void fetchDailyForecastCallback(final String location, final Lang lang, final Unit unit, final int days, final WeatherFacade.IndicesCallback callback) {
        // This method only delegates, with the same days fallback and the same callback rules as
        // fetchDaily.
        fetchDaily(location, lang, unit, days, callback);
    }

    /**
     * 逐小时天气预报，支持24、72、168小时，其他小时数按24小时请求
     *
     * @param location 城市/区域 城市编号
     * @param lang     语言 {@link Lang}
     * @param unit     单位 {@link Unit}
     */
    public void fetchHourlyForecast(final String location, final Lang lang, final Unit unit, final int hours, final WeatherFacade.ListCallback callback) {
        // This follows the same flow as fetchDaily: the work runs in a RequestTask passed to
        // execute, and results come back only through callback.
        execute(new RequestTask() {
            @Override
            public void run() {

                // lang and unit must be non-null for getCode. The parameter map has the same four
                // keys as the daily request, followed by the common parameters.
                HashMap<String, String> map = new HashMap<>();
                map.put("location", location);
                map.put("lang", lang.getCode());
                map.put("unit", unit.getCode());
                map.put("gzip", "y");
                addCommonParams(map);
                // The 24-hour path is the default. Hour counts other than 24, 72 and 168, such as
                // 48, still request weather/24h.
                String url = ApiConfig.baseUrl + "weather/24h";
                switch (hours) {
                    case 24:
                        url = ApiConfig.baseUrl + "weather/24h";
                        break;
                    case 72:
                        url = ApiConfig.baseUrl + "weather/72h";
                        break;
                    case 168:
                        url = ApiConfig.baseUrl + "weather/168h";
                        break;
                }
                // Only the first string of a successful reply is parsed, and it is split into
                // newline-separated lines as in the daily parser.
                HttpClient.getInstance().get2(url, map, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // An empty or null list goes to onError here as well.
                        if (list != null && list.size() > 0) {
                            String line = list.get(0);
                            String[] lines = line.split("\n");
                            HourlyWeather hourlyWeather = new HourlyWeather();
                            ForecastHeader header = new ForecastHeader();
                            List<HourlyWeather.HourlyWeatherItem> items = new ArrayList<>();
                            List<String> sources = new ArrayList<>();
                            List<String> licenses = new ArrayList<>();

                            for (int i = 0; i < lines.length; i++) {
                                line = lines[i];
                                if (i == 0) {
                                    // The first line sets the status regardless of its content,
                                    // and the success check at the end depends on it.
                                    hourlyWeather.setStatus(ResponseStatus.fromCode(line));
                                }
                                // The B header line is parsed exactly as in fetchDaily: update
                                // time, then link, each with a three-hex-digit length. Missing
                                // fields become null.
                                if (line.startsWith("B")) {
                                    line = line.substring(1);
                                    for (int j = 0; j < 2; j++) {
                                        if (TextUtils.isEmpty(line)) {
                                            line = "000";
                                        }
                                        int len16 = Integer.valueOf(line.substring(0, 3), 16);
                                        String item = "";
                                        if (len16 > 0) {
                                            item = line.substring(3, 3 + len16);
                                        }
                                        if (TextUtils.isEmpty(item)) {
                                            item = null;
                                        }
                                        line = line.substring(3 + len16);
                                        switch (j) {
                                            case 0:
                                                header.setUpdateTime(item);
                                                break;
                                            case 1:
                                                header.setFxLink(item);
                                                break;
                                        }
                                    }
                                }
                                // An H line uses the same record and field layout as an F line,
                                // with | between records. Each record yields one HourlyWeatherItem
                                // in reply order.
                                if (line.startsWith("H")) {
                                    line = line.substring(1);
                                    // Records are split on | before lengths are read, so values
                                    // must not contain |. Trailing empty records are dropped by
                                    // split.
                                    String[] itemArray = line.split("\\|");
                                    for (int k = 0; k < itemArray.length; k++) {
                                        HourlyWeather.HourlyWeatherItem weatherItem = new HourlyWeather.HourlyWeatherItem();
                                        String itemLine = itemArray[k];
                                        // Each record has 14 fields: 0 is the forecast time; 1 to
                                        // 3 are temperature, icon and text; 4 to 7 are wind; 8 to
                                        // 11 are humidity, pop, precipitation and pressure; 12 is
                                        // dew; 13 is cloud. A short record gives null for every
                                        // field after its last one, through the 000 substitution.
                                        for (int j = 0; j < 14; j++) {
                                            if (TextUtils.isEmpty(itemLine)) {
                                                itemLine = "000";
                                            }
                                            // This uses the same hex length rule: a prefix of 010
                                            // takes the next 16 characters as the field value.
                                            int len16 = Integer.valueOf(itemLine.substring(0, 3), 16);
                                            String item = "";
                                            if (len16 > 0) {
                                                item = itemLine.substring(3, 3 + len16);
                                            }
                                            if (TextUtils.isEmpty(item)) {
                                                item = null;
                                            }
                                            itemLine = itemLine.substring(3 + len16);
                                            switch (j) {
                                                case 0:
                                                    weatherItem.setFxTime(item);
                                                    break;
                                                case 1:
                                                    weatherItem.setTemp(item);
                                                    break;
                                                case 2:
                                                    weatherItem.setIcon(item);
                                                    break;
                                                case 3:
                                                    weatherItem.setText(item);
                                                    break;
                                                case 4:
                                                    weatherItem.setWind360(item);
                                                    break;
                                                case 5:
                                                    weatherItem.setWindDir(item);
                                                    break;
                                                case 6:
                                                    weatherItem.setWindScale(item);
                                                    break;
                                                case 7:
                                                    weatherItem.setWindSpeed(item);
                                                    break;
                                                case 8:
                                                    weatherItem.setHumidity(item);
                                                    break;
                                                case 9:
                                                    weatherItem.setPop(item);
                                                    break;
                                                case 10:
                                                    weatherItem.setPrecip(item);
                                                    break;
                                                case 11:
                                                    weatherItem.setPressure(item);
                                                    break;
                                                case 12:
                                                    weatherItem.setDew(item);
                                                    break;
                                                case 13:
                                                    weatherItem.setCloud(item);
                                                    break;
                                            }
                                        }
                                        // The item is added even when all 14 fields are null, so
                                        // blank records between separators still count.
                                        items.add(weatherItem);
                                    }
                                }
                                // Source and license lines are split on | without length prefixes,
                                // and every line with these tags adds to the same lists.
                                if (line.startsWith("RS")) {
                                    line = line.substring(2);
                                    sources.addAll(Arrays.asList(line.split("\\|")));
                                }
                                if (line.startsWith("RL")) {
                                    line = line.substring(2);
                                    licenses.addAll(Arrays.asList(line.split("\\|")));
                                }
                            }
                            // The header, items and extras are always attached, even when empty,
                            // before the status decides which callback method runs.
                            ForecastExtras refer = new ForecastExtras();
                            refer.setSources(sources);
                            refer.setLicenses(licenses);
                            hourlyWeather.setHeader(header);
                            hourlyWeather.setItems(items);
                            hourlyWeather.setExtras(refer);
                            if (callback != null) {
                                // NO_DATA is treated as success, so an empty item list can reach
                                // onSuccess. Unlike the daily method, the error message here does
                                // not include the status.
                                if (hourlyWeather.getStatus() == ResponseStatus.OK || hourlyWeather.getStatus() == ResponseStatus.NO_DATA) {
                                    callback.onSuccess(hourlyWeather);
                                } else {
                                    callback.onError(new RuntimeException(" Weather data is empty "));
                                }
                            }
                        } else if (callback != null) {
                            // Reached when the HTTP layer reports success with a null or empty
                            // list.
                            callback.onError(new RuntimeException(" Weather data is empty "));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            // Transport errors reach the caller unchanged, and only when a
                            // callback was supplied.
                            callback.onError(throwable);
                        }
                    }
                });
            }
        });
    }

}
