// Stand-in IPTV panel, for the start and the tests: a JDK HttpServer on 127.0.0.1 that answers
// player_api.php (get_live_categories, get_live_streams, get_series_info) from the catalogue that
// it is given, after checking the username and password.
package panel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StandInPanel {
    private final HttpServer server;

    /** The catalogue: {"categories": [...], "streams": [...], "series": {"<id>": info, ...}}. */
    public StandInPanel(String username, String password, String catalogue) throws IOException {
        JsonObject data = JsonParser.parseString(catalogue).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/player_api.php", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
            }
            boolean loggedIn = username.equals(query.get("username")) && password.equals(query.get("password"));
            String action = String.valueOf(query.get("action"));
            // A category_id in the query is ignored, so get_live_streams always returns every
            // stream, where a real panel returns only that category's streams.
            JsonElement answer = !loggedIn ? null
                    : action.equals("get_live_categories") ? data.get("categories")
                    : action.equals("get_live_streams") ? data.get("streams")
                    : action.equals("get_series_info") ? data.getAsJsonObject("series").get(String.valueOf(query.get("series_id")))
                    : null;
            byte[] body = (answer != null ? answer.toString() : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(!loggedIn ? 401 : answer == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
