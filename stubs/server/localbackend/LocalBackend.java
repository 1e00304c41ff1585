// Stands in for the app's HTTP backend: a local server on 127.0.0.1 answering the endpoints the app
// calls under ApiConstants.NEW_BASE_URL's path ("/api/v4/"), every answer computed from State.
package localbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start with {@code new LocalBackend().start(0)} (0 = a free port) or from the command line:
 * {@code java -cp <classes>:gson-2.8.5.jar localbackend.LocalBackend 8080}. Paths are those of the
 * app's Retrofit interfaces, relative to {@link #baseUrl()}. Unknown paths answer 404.
 */
public class LocalBackend {

    public static final String PREFIX = "/api/v4/";
    /** Uploaded pictures are served back under this path (outside the API prefix). */
    public static final String MEDIA = "/media/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: reads the call, changes the state, returns the JSON answer. */
    public interface Endpoint {
        Object answer(Call call);
    }

    /** An answer other than 200: becomes {@link #error} with that HTTP code. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer that is not JSON: a web page or a file. */
    public static class Page {
        final String type;
        final byte[] bytes;

        public Page(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An uploaded multipart file. */
    public static class Upload {
        public String name;
        public String contentType;
        public byte[] bytes;
    }

    /** The request as endpoints see it: Authorization header, body fields (JSON or multipart), files. */
    public static class Call {
        public final State state;
        public final LocalBackend backend;
        String authorization;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        /** Every uploaded file in order, also those sharing a part name (a bill's several pictures). */
        public final List<Upload> uploads = new ArrayList<>();

        Call(LocalBackend backend) {
            this.backend = backend;
            this.state = backend.state;
        }

        public String field(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        /** The field as a number; 400 if it is not one. */
        public double number(String name) {
            try {
                return Double.parseDouble(field(name));
            } catch (NumberFormatException e) {
                throw new Refusal(400, name + " must be a number");
            }
        }

        public String bearer() {
            return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        }

        /** The token's user; the body's user_id must be that same token. Else 401/403. */
        public State.User user() {
            String token = bearer();
            State.User user = state.userByToken(token);
            if (user == null) throw new Refusal(401, "Unauthorized: unknown or missing token");
            if (!token.equals(fields.get("user_id"))) throw new Refusal(403, "user_id does not match the token");
            return user;
        }
    }

    final State state;
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private HttpServer server;

    public LocalBackend() {
        state = State.load();
        SignInEndpoints.register(this);
        AccountEndpoints.register(this);
        HomeEndpoints.register(this);
        OfferEndpoints.register(this);
        ClaimEndpoints.register(this);
        StoreEndpoints.register(this);
        PaymentEndpoints.register(this);
        ProfileEndpoints.register(this);
        CashbackEndpoints.register(this);
        CardEndpoints.register(this);
        PageEndpoints.register(this);
    }

    /** Adds an endpoint, e.g. route("POST", "user/verify/mobile", ...). */
    public void route(String method, String path, Endpoint endpoint) {
        if (routes.put(method + " " + path, endpoint) != null) throw new IllegalStateException("Two endpoints " + method + " " + path);
    }

    public State state() {
        return state;
    }

    public synchronized LocalBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    private int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public String mediaUrl(String name) {
        return "http://127.0.0.1:" + port() + MEDIA + name;
    }

    /** The quiz page (ClaimEndpoints); the app's quiz id follows "qid=". */
    public String quizUrl() {
        return "http://127.0.0.1:" + port() + "/quiz?qid=";
    }

    /** The history and help pages (PageEndpoints); the app appends the user's token after "uid=". */
    public String historyUrl() {
        return "http://127.0.0.1:" + port() + "/history?uid=";
    }

    public String helpUrl() {
        return "http://127.0.0.1:" + port() + "/help?uid=";
    }

    /** The brochure page (PageEndpoints); the app appends the brochure's id. */
    public String brochureUrl() {
        return "http://127.0.0.1:" + port() + "/brochure?id=";
    }

    /** A page address of the seed, relative to this backend's base (e.g. "/specials"), as the app loads it; "" stays "". */
    public String url(String relative) {
        return relative.isEmpty() ? relative : java.net.URI.create(baseUrl()).resolve(relative).toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith(MEDIA)) {
                serveMedia(ex, path.substring(MEDIA.length()));
                return;
            }
            // Paths outside the API prefix (web pages, files) are routed with their leading "/".
            Endpoint endpoint = routes.get(ex.getRequestMethod() + " " + (path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path));
            if (endpoint == null) throw new Refusal(404, "No endpoint " + ex.getRequestMethod() + " " + path);
            Call call = new Call(this);
            call.authorization = ex.getRequestHeaders().getFirst("Authorization");
            readForm(call, ex.getRequestURI().getRawQuery());
            readBody(call, ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            synchronized (state) {
                answer = endpoint.answer(call);
            }
        } catch (Refusal r) {
            code = r.code;
            answer = error(r.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            answer = error(String.valueOf(e));
        }
        byte[] out = answer instanceof Page ? ((Page) answer).bytes : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof Page ? ((Page) answer).type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        State.Picture picture = null;
        synchronized (state) {
            for (State.User u : state.users) {
                if (u.picture != null && u.photoUrl.endsWith(MEDIA + name)) picture = u.picture;
            }
            if (picture == null) picture = state.cardPhoto(MEDIA + name);
        }
        byte[] out = picture == null ? new byte[0] : picture.bytes;
        if (picture != null) ex.getResponseHeaders().set("Content-Type", picture.contentType);
        ex.sendResponseHeaders(picture == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** JSON objects: each member as a string (nested values as JSON text). Multipart: fields + files. */
    static void readBody(Call call, String contentType, byte[] body) {
        if (body.length == 0) return;
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            readForm(call, new String(body, StandardCharsets.UTF_8));
            return;
        }
        if (contentType != null && contentType.startsWith("multipart/")) {
            readMultipart(call, contentType.substring(contentType.indexOf("boundary=") + 9), body);
            return;
        }
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Refusal(400, "Body is not JSON");
        }
        if (!parsed.isJsonObject()) throw new Refusal(400, "Body is not a JSON object");
        for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            call.fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    /** A query string or a web form's fields: name=value pairs joined by "&". */
    private static void readForm(Call call, String form) {
        if (form == null) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) call.fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readMultipart(Call call, String boundary, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headParam(head, "name");
            if (name == null) continue;
            String filename = headParam(head, "filename");
            if (filename == null) {
                call.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                Upload up = new Upload();
                up.name = filename;
                up.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                up.contentType = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) up.contentType = line.substring(13).trim();
                }
                call.files.put(name, up);
                call.uploads.add(up);
            }
        }
    }

    private static String headParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** The refusal the app reads from a 200 answer: {"status":"error","message":...}. */
    public static JsonObject error(String message) {
        return json("status", "error", "message", message);
    }

    /** An amount as the app shows it: two decimals. */
    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** A JSON object from key/value pairs, keys in order; null values are left out. */
    public static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    public static void main(String[] args) throws IOException {
        LocalBackend backend = new LocalBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
    }
}
