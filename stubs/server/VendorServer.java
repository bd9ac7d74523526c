// Stand-in for the vendor's server (API, data, photo and survey servers) for local runs and tests:
// it answers from the files under stubs/server/data and remembers what is sent to it;
// it gives out no activation key (the licence part always refuses).
// Run: java stubs/server/VendorServer.java [port]   (data folder: -Dvendor.data=..., default stubs/server/data)
package vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Stream;

public final class VendorServer {
    private static final String API = "/api/MobileService/";
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer http;
    private final Path data = Path.of(System.getProperty("vendor.data", "stubs/server/data"));
    private final Map<String, List<Map<String, String>>> calls = new HashMap<>();
    private final List<String[]> locations = new ArrayList<>(); // appId, deviceId, lat, lon, time

    private VendorServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static VendorServer start(int port) throws IOException {
        return new VendorServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Decoded query parameters of every call made to the endpoint, in order. */
    public synchronized List<Map<String, String>> received(String endpoint) {
        return new ArrayList<>(calls.getOrDefault(endpoint, List.of()));
    }

    public static void main(String[] args) throws IOException {
        VendorServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl()); // serves until killed
    }

    private synchronized void remember(String name, Map<String, String> q) {
        calls.computeIfAbsent(name, k -> new ArrayList<>()).add(q);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.contains("..")) { send(ex, 404, null, null); return; }
            if (path.startsWith(API)) {
                String name = path.substring(API.length());
                remember(name, q);
                api(ex, name, q);
            } else if (path.equals("/Survey/ListSurveyFile")) {
                remember("ListSurveyFile", q);
                send(ex, 200, JSON, surveyList(q.getOrDefault("app_id", "")));
            } else if (path.startsWith("/data/")) {
                file(ex, data.resolve("voters/" + path.substring(6)));
            } else if (path.startsWith("/photos/") || path.startsWith("/files/") || path.startsWith("/survey/")) {
                file(ex, data.resolve(path.substring(1)));
            } else {
                send(ex, 404, null, null);
            }
        }
    }

    private void api(HttpExchange ex, String name, Map<String, String> q) throws IOException {
        switch (name) {
            case "ApplicationInfo" -> {
                Path f = data.resolve("app_info/" + q.getOrDefault("app_id", "") + ".json");
                String body = Files.isRegularFile(f) ? Files.readString(f).replace("${base}", baseUrl()) : "";
                // the licence part always refuses: no activation key is ever given out
                body = body.replaceAll("(\"activationkey_(?:desktop|mobile)\"\\s*:\\s*)(\"[^\"]*\"|null)", "$1\"\"");
                send(ex, 200, JSON, body);
            }
            case "Labels" -> file(ex, data.resolve("labels.json"));
            case "AppDownloadsEntry" -> send(ex, 200, JSON, "true");
            case "SaveSurveyLocation" -> {
                String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                synchronized (this) {
                    locations.add(new String[] {q.get("appId"), q.get("deviceId"), q.get("latitude"), q.get("longitude"), now});
                }
                send(ex, 200, JSON, "true");
            }
            case "GetLocationHistoryJson" -> {
                StringJoiner j = new StringJoiner(",", "[", "]");
                synchronized (this) {
                    for (String[] l : locations)
                        if (Objects.equals(l[0], q.get("appId")) && Objects.equals(l[1], q.get("deviceId")))
                            j.add("{\"latitude\":" + l[2] + ",\"longitude\":" + l[3] + ",\"updated_datetime\":\"" + l[4] + "\"}");
                }
                send(ex, 200, JSON, j.toString());
            }
            default -> send(ex, 404, null, null);
        }
    }

    private String surveyList(String appId) throws IOException {
        StringJoiner j = new StringJoiner(",", "[", "]");
        Path dir = data.resolve("survey/" + appId);
        if (!appId.contains("..") && Files.isDirectory(dir)) {
            try (Stream<Path> s = Files.list(dir)) {
                s.filter(Files::isRegularFile).map(p -> p.getFileName().toString()).sorted().forEach(n ->
                        j.add("{\"file_name\":\"" + n + "\",\"file_url\":\"" + baseUrl() + "/survey/" + appId + "/" + n + "\"}"));
            }
        }
        return j.toString();
    }

    private void file(HttpExchange ex, Path f) throws IOException {
        if (!Files.isRegularFile(f)) { send(ex, 404, null, null); return; }
        String n = f.getFileName().toString();
        String type = n.endsWith(".json") ? JSON : n.endsWith(".jpg") ? "image/jpeg" : n.endsWith(".png") ? "image/png"
                : n.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] b = body == null ? new byte[0]
                : body instanceof byte[] bytes ? bytes : body.toString().getBytes(StandardCharsets.UTF_8);
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
