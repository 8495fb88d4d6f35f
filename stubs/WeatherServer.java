/*
 * A plain stand-in for the weather server, which can't be had here. It is not the real server:
 * it serves the rows of a small data file of its own, as they are, whatever lang and unit ask.
 *
 *   java stubs/WeatherServer.java PORT DATAFILE
 *
 * It answers weather/now, weather/{3,7,10,15}d and weather/{24,72,168}h under any path prefix in
 * the SDK's line format, with as many rows as asked for and held; "204" alone when it holds none,
 * "404" alone for a location it doesn't hold, and "401" alone when the keyId header or the
 * publicid parameter is missing. It prints one line for each request it serves.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeatherServer {

    private static final Pattern ENDPOINT = Pattern.compile(".*weather/(now|(3|7|10|15)d|(24|72|168)h)$");

    /** Location, then kind (now, daily, hourly, source, license), then its rows of fields. */
    private static final Map<String, Map<String, List<String[]>>> DATA = new HashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/WeatherServer.java PORT DATAFILE");
            System.exit(2);
        }
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts.length < 3 || parts[0].startsWith("#")) {
                continue;
            }
            DATA.computeIfAbsent(parts[0], k -> new HashMap<>())
                    .computeIfAbsent(parts[1], k -> new ArrayList<>())
                    .add(parts[2].split(";", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", WeatherServer::serve);
        server.start();
        System.out.println("Stand-in weather server on port " + args[0] + ", locations " + DATA.keySet());
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = parseQuery(query);
        String key = exchange.getRequestHeaders().getFirst("keyId");
        boolean keyCame = key != null && !key.isEmpty();
        System.out.println(exchange.getRequestMethod() + " " + path + "?" + query + " key=" + (keyCame ? "yes" : "no"));

        Matcher endpoint = ENDPOINT.matcher(path);
        if (!endpoint.matches()) {
            send(exchange, 404, "");
            return;
        }
        String publicId = params.get("publicid");
        Map<String, List<String[]>> location = DATA.get(params.get("location"));
        String body;
        if (!keyCame || publicId == null || publicId.isEmpty()) {
            body = "401";
        } else if (location == null) {
            body = "404";
        } else {
            String kind = endpoint.group(2) != null ? "daily" : endpoint.group(3) != null ? "hourly" : "now";
            int wanted = endpoint.group(2) != null ? Integer.parseInt(endpoint.group(2))
                    : endpoint.group(3) != null ? Integer.parseInt(endpoint.group(3)) : 1;
            List<String[]> rows = location.getOrDefault(kind, new ArrayList<>());
            if (rows.isEmpty()) {
                body = "204";
            } else {
                List<String> items = new ArrayList<>();
                for (String[] row : rows.subList(0, Math.min(wanted, rows.size()))) {
                    items.add(encode(row));
                }
                String link = "http://" + exchange.getRequestHeaders().getFirst("Host") + path
                        + "?location=" + params.get("location");
                String updateTime = OffsetDateTime.now().truncatedTo(ChronoUnit.MINUTES).toString();
                body = "200\nB" + encode(new String[]{updateTime, link})
                        + "\n" + (kind.equals("daily") ? "F" : kind.equals("hourly") ? "H" : "N") + String.join("|", items)
                        + "\nRS" + texts(location.get("source"))
                        + "\nRL" + texts(location.get("license"));
            }
        }
        send(exchange, 200, body);
    }

    /** Each field as three hex digits of its length, then its characters. */
    private static String encode(String[] fields) {
        StringBuilder out = new StringBuilder();
        for (String field : fields) {
            out.append(String.format("%03X", field.length())).append(field);
        }
        return out.toString();
    }

    private static String texts(List<String[]> rows) {
        List<String> texts = new ArrayList<>();
        if (rows != null) {
            for (String[] row : rows) {
                texts.add(String.join(";", row));
            }
        }
        return String.join("|", texts);
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
