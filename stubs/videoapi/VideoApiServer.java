/*
 * Stand-in for the video API server behind unnamed.Repository, which can't be had: a JDK HttpServer on 127.0.0.1
 * serving GET /api/dance/list?page=&size=[&name=][&keyword=] as ApiResponse<DanceListResponse> from its own data file
 * (dances.json), plus a placeholder thumbnail (/thumb/...) and a placeholder video (/video/...). start() points the
 * app's setting (Repository.baseUrl) at it.
 */
package videoapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import unnamed.Repository;

public final class VideoApiServer {
    private static String base;

    private VideoApiServer() {
    }

    /** Starts the server once (on a free port) and points Repository at it; returns its address. */
    public static synchronized String start() throws IOException {
        if (base == null) {
            JsonArray dances;
            try (InputStream in = VideoApiServer.class.getResourceAsStream("dances.json")) {
                dances = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
            }
            byte[] thumb = read("thumb.png");
            byte[] video = read("placeholder.mp4");
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "video-api-server");
                thread.setDaemon(true);
                return thread;
            }));
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            server.createContext("/api/dance/list", exchange -> list(exchange, dances, address));
            server.createContext("/thumb/", exchange -> send(exchange, 200, "image/png", thumb));
            server.createContext("/video/", exchange -> send(exchange, 200, "video/mp4", video));
            server.start();
            base = address;
        }
        Repository.baseUrl = base + "api/";
        return base;
    }

    private static void list(HttpExchange exchange, JsonArray dances, String address) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int page = Math.max(1, parse(query.get("page"), 1));
        int size = Math.max(1, parse(query.get("size"), 20));
        String name = query.getOrDefault("name", "").toLowerCase(Locale.ROOT);
        String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        JsonArray matches = new JsonArray();
        for (JsonElement element : dances) {
            JsonObject dance = element.getAsJsonObject();
            String resName = dance.get("resName").getAsString().toLowerCase(Locale.ROOT);
            JsonElement desc = dance.get("resDesc");
            String text = resName + " " + (desc == null || desc.isJsonNull() ? "" : desc.getAsString().toLowerCase(Locale.ROOT));
            if (resName.contains(name) && text.contains(keyword)) {
                matches.add(dance);
            }
        }
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matches.size(), page * size); i++) {
            JsonObject dance = matches.get(i).getAsJsonObject().deepCopy();
            dance.addProperty("poster", address + dance.get("poster").getAsString());
            dance.addProperty("videoUrl", address + dance.get("videoUrl").getAsString());
            pageList.add(dance);
        }
        JsonObject data = new JsonObject();
        data.add("list", pageList);
        data.addProperty("total", matches.size());
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.addProperty("message", "success");
        response.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", response.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = VideoApiServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }
}
