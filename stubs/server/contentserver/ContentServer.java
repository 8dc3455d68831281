// A stand-in of the app's content server, for the tests and the start command.
// It is NOT the real server: it answers from the invented data in stubs/content.json.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class ContentServer {
    private static final int PORT = 80;
    private static final String JSON = "application/json; charset=utf-8";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static List<JsonObject> articles = List.of();           // newest first
    private static final List<JsonObject> messages = new ArrayList<>(); // newest first
    private static Path pics;

    private ContentServer() {}

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("content server on http://127.0.0.1:" + PORT + "/");
        new CountDownLatch(1).await();
    }

    /** Starts the server once. If the port is taken (e.g. by another class loader's copy), does nothing. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            load();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            ExecutorService ex = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(ex);
            s.createContext("/", ContentServer::handle);
            // The dispatcher thread inherits the daemon flag of the thread that starts it.
            Thread starter = new Thread(s::start, "content-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            executor = ex;
        } catch (BindException e) {
            // Port already bound: the server is already running (another class loader or process).
        } catch (IOException e) {
            throw new IllegalStateException("content server could not start", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    // ---- data ----

    private static void load() throws IOException {
        Path data = dataFile();
        JsonObject root;
        try (Reader r = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            root = GSON.fromJson(r, JsonObject.class);
        }
        List<JsonObject> list = new ArrayList<>();
        root.getAsJsonArray("articles").forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparing((JsonObject a) -> a.get("pubdate").getAsString())
                .thenComparingInt(a -> a.get("id").getAsInt()).reversed());
        articles = List.copyOf(list);
        synchronized (messages) {
            messages.clear();
            root.getAsJsonArray("messages").forEach(e -> messages.add(e.getAsJsonObject()));
            messages.sort(Comparator.comparing((JsonObject m) -> m.get("time").getAsString()).reversed());
        }
        pics = data.toAbsolutePath().getParent().resolve("pics");
    }

    private static Path dataFile() throws IOException {
        String prop = System.getProperty("content.data");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        for (String name : new String[] {"stubs/content.json", "content.json"}) {
            if (Files.isRegularFile(Paths.get(name))) return Paths.get(name);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/content.json");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IOException("stubs/content.json not found (set -Dcontent.data=FILE)");
    }

    // ---- requests ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            if (path.equals("/42/wapapis/user/msgbook_action.php")) {
                if (!method.equals("POST")) { send(ex, 405, "text/plain; charset=utf-8", "POST only"); return; }
                postMessage(ex);
                return;
            }
            if (!method.equals("GET")) { send(ex, 405, "text/plain; charset=utf-8", "GET only"); return; }
            switch (path) {
                case "/api/get_toppic.php" -> json(ex, page(articles, a -> true, 0, 5), "id", "title", "litpic");
                case "/api/get_homelist.php" -> json(ex, page(articles, a -> true, num(q, "offset", 0), num(q, "limit", 11)),
                        "id", "typeid", "title", "litpic", "pubdate");
                case "/api/get_topfourpic.php" -> {
                    if (!q.containsKey("typeid")) { notFound(ex); return; }
                    json(ex, page(articles, ofType(num(q, "typeid", 0)), 0, 4), "id", "title", "litpic");
                }
                case "/api/get_list.php" -> {
                    if (!q.containsKey("typeid")) { notFound(ex); return; }
                    json(ex, page(articles, ofType(num(q, "typeid", 0)), num(q, "offset", 0), num(q, "limit", 15)),
                            "id", "typeid", "title", "litpic", "pubdate");
                }
                case "/api/search.php" -> {
                    String key = q.getOrDefault("key", "");
                    List<JsonObject> found = key.isEmpty() ? List.of() : page(articles, a -> title(a).contains(key), num(q, "offset", 0), 15);
                    json(ex, found, "id", "typeid", "title", "litpic", "pubdate");
                }
                case "/api/get_detail.php" -> {
                    int id = num(q, "article_id", -1);
                    List<JsonObject> one = page(articles, a -> a.get("id").getAsInt() == id, 0, 1);
                    if (one.isEmpty()) { notFound(ex); return; }
                    json(ex, one, "id", "typeid", "title", "litpic", "pubdate", "body");
                }
                case "/42/wapapis/user/msgbook_list.php" -> {
                    int pageNo = Math.max(1, num(q, "pageno", 1));
                    List<JsonObject> list;
                    synchronized (messages) { list = page(messages, m -> true, (pageNo - 1) * 10, 10); }
                    json(ex, list, "user", "msg", "time");
                }
                case "/plus/msgbook.php" -> send(ex, 200, "text/html; charset=utf-8", guestbookHtml());
                default -> {
                    if (path.matches("/pics/[A-Za-z0-9_-]+\\.png") && Files.isRegularFile(pics.resolve(path.substring(6)))) {
                        sendBytes(ex, 200, "image/png", Files.readAllBytes(pics.resolve(path.substring(6))));
                    } else {
                        notFound(ex);
                    }
                }
            }
        } catch (NumberFormatException e) {
            send(ex, 400, "text/plain; charset=utf-8", "bad number: " + e.getMessage());
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void postMessage(HttpExchange ex) throws IOException {
        Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String msg = form.getOrDefault("msg", "").trim();
        if (msg.isEmpty()) { send(ex, 400, "text/plain; charset=utf-8", "msg missing"); return; }
        JsonObject m = new JsonObject();
        m.addProperty("user", form.getOrDefault("user", "").trim());
        m.addProperty("msg", msg);
        m.addProperty("time", LocalDateTime.now().format(TIME));
        synchronized (messages) { messages.add(0, m); } // the e-mail ("eamil") is accepted but not shown
        send(ex, 200, "text/plain; charset=utf-8", "ok");
    }

    private static String guestbookHtml() {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>留言板</title></head>\n<body><h1>留言板</h1>\n<ul>\n");
        synchronized (messages) {
            for (JsonObject m : messages) {
                sb.append("<li><b>").append(esc(m.get("user").getAsString())).append("</b> <i>")
                  .append(esc(m.get("time").getAsString())).append("</i><p>")
                  .append(esc(m.get("msg").getAsString())).append("</p></li>\n");
            }
        }
        return sb.append("</ul></body></html>\n").toString();
    }

    // ---- helpers ----

    private static Predicate<JsonObject> ofType(int typeid) {
        return a -> a.get("typeid").getAsInt() == typeid;
    }

    private static String title(JsonObject a) {
        return a.get("title").getAsString();
    }

    private static List<JsonObject> page(List<JsonObject> list, Predicate<JsonObject> keep, int offset, int limit) {
        return list.stream().filter(keep).skip(Math.max(0, offset)).limit(Math.max(0, limit)).collect(Collectors.toList());
    }

    private static int num(Map<String, String> q, String name, int dflt) {
        String v = q.get(name);
        return v == null || v.isBlank() ? dflt : Integer.parseInt(v.trim());
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void json(HttpExchange ex, List<JsonObject> items, String... fields) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            JsonObject o = new JsonObject();
            for (String f : fields) {
                JsonElement v = item.get(f);
                if (v != null) o.add(f, v);
            }
            out.add(o);
        }
        send(ex, 200, JSON, GSON.toJson(out));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "not found");
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        sendBytes(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
