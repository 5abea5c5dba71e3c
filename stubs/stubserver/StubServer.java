/*
 * Stand-in for the app's backend server (not available): a small HTTP server on 127.0.0.1 for the
 * app's MainApi, MyApi, sign-in, VIP and mine page. The tool answer is composed from the tool's
 * prompt and the input: an LLM is not rebuilt.
 *
 * All state (quota, free count, membership, feedback, version) lives in memory; hot.json and
 * tools.json and prices.json are read from the data directory on each request. The /admin/* calls exist for tests only.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final int DEFAULT_FREE = 3;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern TOOL = Pattern.compile("/tool/(\\d+)(/answer)?");

    private final Path dataDir;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Integer> quota = new HashMap<>();
    private final Map<String, Integer> freeCount = new HashMap<>();
    private final Map<String, LocalDateTime> memberUntil = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private JsonObject version = new JsonObject();
    private HttpServer server;
    private ExecutorService executor;

    /** A reply: HTTP status and JSON body. */
    private static final class Reply {
        final int status; final String body;
        Reply(int status, String body) { this.status = status; this.body = body; }
    }

    /** dataDir holds hot.json, tools.json and prices.json. */
    public StubServer(Path dataDir) {
        this.dataDir = dataDir;
        version.addProperty("versionCode", 1);
        version.addProperty("versionName", "1.0.0");
        version.addProperty("url", "");
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String user = ex.getRequestHeaders().getFirst("X-User-Id");
            byte[] in;
            try (InputStream is = ex.getRequestBody()) { in = is.readAllBytes(); }
            r = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), user == null ? "" : user.trim(),
                    new String(in, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            r = new Reply(400, error("bad request: " + e.getMessage()));
        } catch (IOException e) {
            r = new Reply(500, error("data file: " + e.getMessage()));
        }
        byte[] out = r.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private synchronized Reply route(String method, String path, String user, String body) throws IOException {
        boolean get = "GET".equals(method), post = "POST".equals(method);
        Matcher m = TOOL.matcher(path);
        if (get && path.equals("/hot")) return new Reply(200, read("hot.json"));
        if (get && path.equals("/quota")) {
            JsonObject o = new JsonObject();
            boolean anon = user.isEmpty();
            o.addProperty("quota_left", anon ? 0 : quota.getOrDefault(user, DEFAULT_FREE));
            o.addProperty("error_code", anon ? 401 : 0);
            o.addProperty("error_msg", anon ? "未登录" : "");
            return ok(o);
        }
        if (get && path.equals("/freecount")) {
            JsonObject count = new JsonObject();
            count.addProperty("count", freeCount.getOrDefault(user, DEFAULT_FREE));
            JsonObject o = new JsonObject();
            o.add("data", count);
            return ok(o);
        }
        if (m.matches() && (get && m.group(2) == null || post && m.group(2) != null)) {
            JsonObject tool = findTool(m.group(1));
            if (tool == null) return new Reply(404, error("no such tool"));
            if (get) return ok(tool);
            String input = str(parse(body), "input");
            if (input == null || input.trim().isEmpty()) return new Reply(400, error("input is empty"));
            int left = freeCount.getOrDefault(user, DEFAULT_FREE);
            if (!isMember(user)) {
                if (left <= 0) return new Reply(403, error("free count used up"));
                freeCount.put(user, left - 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("answer", compose(tool, input));
            return ok(o);
        }
        if (get && path.equals("/vip/prices")) return new Reply(200, read("prices.json"));
        if (get && path.equals("/user/member")) {
            JsonObject o = new JsonObject();
            boolean vip = isMember(user);
            o.addProperty("vip", vip);
            o.add("expireTime", vip ? gson.toJsonTree(memberUntil.get(user).format(TIME)) : JsonNull.INSTANCE);
            return ok(o);
        }
        if (post && path.equals("/feedback")) {
            JsonObject in = parse(body);
            String content = str(in, "content"), contact = str(in, "contact");
            if (content == null || content.trim().isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("ok", false);
                o.addProperty("error", "内容为空");
                return new Reply(400, gson.toJson(o));
            }
            JsonObject f = new JsonObject();
            f.addProperty("user", user);
            f.addProperty("content", content);
            f.addProperty("contact", contact == null ? "" : contact);
            f.addProperty("time", LocalDateTime.now().format(TIME));
            feedback.add(f);
            return okTrue();
        }
        if (get && path.equals("/admin/feedback")) return ok(gson.toJsonTree(feedback));
        if (get && path.equals("/version")) return ok(version);
        // --- admin calls below are for tests only ---
        if (post && path.equals("/admin/member")) {
            JsonObject in = parse(body);
            String who = str(in, "user"), t = str(in, "expireTime");
            if (who == null) return new Reply(400, error("user missing"));
            if (t == null || t.isEmpty()) memberUntil.remove(who);
            else try { memberUntil.put(who, LocalDateTime.parse(t, TIME)); }
                 catch (DateTimeParseException e) { return new Reply(400, error("bad expireTime")); }
            return okTrue();
        }
        if (post && path.equals("/admin/quota")) {
            JsonObject in = parse(body);
            String who = str(in, "user");
            if (who == null) return new Reply(400, error("user missing"));
            if (in.has("quota") && !in.get("quota").isJsonNull()) quota.put(who, in.get("quota").getAsInt());
            if (in.has("freeCount") && !in.get("freeCount").isJsonNull())
                freeCount.put(who, Math.max(0, in.get("freeCount").getAsInt()));
            return okTrue();
        }
        if (post && path.equals("/admin/version")) {
            JsonObject in = parse(body);
            for (String k : new String[] {"versionCode", "versionName", "url"})
                if (in.has(k) && !in.get(k).isJsonNull()) version.add(k, in.get(k));
            return okTrue();
        }
        return new Reply(404, error("not found"));
    }

    private boolean isMember(String user) {
        LocalDateTime t = memberUntil.get(user);
        return !user.isEmpty() && t != null && t.isAfter(LocalDateTime.now());
    }

    private JsonObject findTool(String id) throws IOException {
        for (JsonElement e : JsonParser.parseString(read("tools.json")).getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("id") && t.get("id").getAsString().equals(id)) return t;
        }
        return null;
    }

    /** Builds the answer from the tool's name and prompt and the user's input, deterministically. */
    static String compose(JsonObject tool, String input) {
        String name = str(tool, "name"), prompt = str(tool, "prompt");
        StringBuilder sb = new StringBuilder();
        sb.append("【").append(name == null ? "" : name).append("】").append(prompt == null ? "" : prompt).append("\n\n");
        for (String line : input.split("\r?\n")) sb.append("> ").append(line).append('\n');
        sb.append('\n');
        sb.append("输入字数：").append(input.codePointCount(0, input.length())).append('\n');
        sb.append("要点：\n");
        int n = 0;
        for (String s : input.split("(?<=[。！？.!?])")) {
            s = s.trim();
            if (!s.isEmpty()) sb.append(++n).append(". ").append(s).append('\n');
        }
        return sb.toString().trim();
    }

    private String read(String file) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8);
    }

    private static JsonObject parse(String body) {
        JsonElement e = JsonParser.parseString(body.isEmpty() ? "{}" : body);
        if (!e.isJsonObject()) throw new IllegalArgumentException("body is not a JSON object");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private Reply ok(JsonElement e) { return new Reply(200, gson.toJson(e)); }

    private Reply okTrue() {
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        return ok(o);
    }

    private String error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error", msg);
        return gson.toJson(o);
    }

    public static void main(String[] args) {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/server");
        try {
            int port = new StubServer(dir).start(args.length > 1 ? Integer.parseInt(args[1]) : 8765);
            System.out.println("stub server on http://127.0.0.1:" + port + "/");
        } catch (IOException e) {
            System.err.println("cannot start: " + e);
            System.exit(1);
        }
    }
}
