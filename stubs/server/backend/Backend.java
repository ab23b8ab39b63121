// Stand-in for the app's web backend, which can't be had here: a small working HTTP server (JDK httpserver) that
// answers every POST /?type=NAME the app sends, computing each answer from the seed data (titles.json, seed.json
// beside this class) and its own in-memory state (users with salts, comments, likes, watch lists, tickets, requests,
// payments). It also serves the analytics address (Base64 of its own base URL) and placeholder poster images.
// It answers only at its own address, http://127.0.0.1:PORT; asked under another name it is a site that has moved.
// Purchases stay unpaid: nothing the app sends makes a user VIP; only a test's own call to makeVip does.
// Run alone: mvn -B test-compile exec:java -Dexec.mainClass=backend.Backend -Dexec.classpathScope=test -Dexec.arguments=8080
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Backend {
    /** One registered user; the app knows it by its salt (fillDeviceParams sends "salt"). */
    public static class User {
        public String salt = UUID.randomUUID().toString().replace("-", "");
        public String mobile = "", email = "", name = "", password = "";
        public boolean vip;
        public String vipDate = "";
        public final List<String> watch = new ArrayList<>();
        public final JSONArray tickets = new JSONArray(), requests = new JSONArray(), payments = new JSONArray();
    }

    /** A group of answers: returns the answer's JSON text, or null when the type isn't its own. */
    interface Api {
        String answer(Backend backend, String type, Map<String, String> form) throws JSONException;
    }

    public final JSONObject seed;
    public final JSONArray titles;
    public final List<User> users = new ArrayList<>();
    /** What the app sent, newest last: each request's type and form, as "type {key=value, ...}". */
    public final List<String> received = new ArrayList<>();
    private final List<Api> apis = List.of(new Catalogue(), new Movies(), new Accounts());
    private final HttpServer server;

    public Backend(int port) throws IOException, JSONException {
        seed = new JSONObject(read("seed.json"));
        titles = new JSONArray(read("titles.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(int port) throws IOException, JSONException {
        return new Backend(port);
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.baseUrl() + " (analytics: " + backend.baseUrl() + "/analytics)");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user the form's salt names, or null when signed out or unknown. */
    public synchronized User userOf(Map<String, String> form) {
        String salt = form.getOrDefault("salt", "");
        for (User user : users) {
            if (!salt.isEmpty() && user.salt.equals(salt)) return user;
        }
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) return user;
        }
        return null;
    }

    /** The only way to make a user VIP: a test's own call. The app and its requests can't reach it. */
    public synchronized void makeVip(String mobile, String until) {
        User user = userByMobile(mobile);
        user.vip = true;
        user.vipDate = until;
    }

    /** The address of the placeholder poster that this server serves under the name. */
    public String image(String name) {
        return baseUrl() + "/poster/" + name;
    }

    /** The seed title with this id, or null. */
    public JSONObject title(String id) throws JSONException {
        for (int i = 0; i < titles.length(); i++) {
            if (titles.getJSONObject(i).getString("id").equals(id)) return titles.getJSONObject(i);
        }
        return null;
    }

    public static JSONObject answer(String status, boolean error, String message) throws JSONException {
        return new JSONObject().put("status", status).put("error", error ? "true" : "false").put("message", message);
    }

    /** {"status":"ok","error":"false","message":"","data":data} */
    public static String ok(Object data) throws JSONException {
        return answer("ok", false, "").put("data", data).toString();
    }

    /** An answer the app shows as refused: status ok, error "true" and the message. */
    public static String refuse(String message) throws JSONException {
        return answer("ok", true, message).put("data", new JSONObject()).toString();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        String contentType = "application/json; charset=utf-8";
        int code = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            String type = query.getOrDefault("type", "");
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.equals("/analytics")) {
                contentType = "text/plain";
                body = Base64.getEncoder().encode(baseUrl().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/poster/")) {
                contentType = "image/png";
                body = poster(path.substring(8));
            } else {
                received.add(type + " " + form);
                String text = null;
                // Asked under any other name than its own address, it answers as a site that has moved away: the
                // check says "no" and every other type is refused.
                if (!("http://" + exchange.getRequestHeaders().getFirst("Host")).equals(baseUrl())) {
                    text = type.equals("check") ? "no" : answer("moved", true, "moved to " + baseUrl()).toString();
                }
                for (Api api : apis) {
                    if (text == null) text = api.answer(this, type, form);
                }
                if (text == null) {
                    code = 404;
                    text = answer("error", true, "unknown type").toString();
                }
                body = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException | RuntimeException e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> form = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return form;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** A plain placeholder poster: a 20x30 PNG in a colour taken from the name. */
    static byte[] poster(String name) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(20, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 30; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String read(String name) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
