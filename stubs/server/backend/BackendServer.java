// The replacement of the app's HTTP backend, not the real one: a small JDK HttpServer that answers
// the app's POST {BASE_URL}/member/<script>.php?action=<name> requests from one in-memory store
// seeded from stubs/server/seed.json, serves the .php pages the web views open as plain HTML
// (and the ECG explanation pages under /about/), and answers every other path (media) with an uploaded
// file or a plain placeholder PNG.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackendServer {

    /** One action: gets the request, answers the reply envelope (see Req.ok / Req.fail). */
    public interface Action {
        JSONObject run(Req r) throws Exception;
    }

    /** One .php page opened by a web view: answers an HTML document. */
    public interface Page {
        String html(Req r) throws Exception;
    }

    /** Classes of this package with a static register(BackendServer); those present are loaded. */
    static final String[] AREAS = {"AccountActions", "Pages", "ContentActions", "MallActions", "MemberActions",
            "FinanceActions", "ScaleActions", "HealthActions", "SportActions"};

    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Store store;
    private final Path uploads;
    private final byte[] placeholder;
    private HttpServer http;

    private BackendServer(Path seed) throws IOException {
        store = new Store(seed);
        uploads = Files.createTempDirectory("backend-upload");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, 0xB0BEC5);
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        placeholder = png.toByteArray();
        for (String area : AREAS) {
            try {
                Class.forName("backend." + area).getDeclaredMethod("register", BackendServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + area, e);
            }
        }
    }

    /** Starts on 127.0.0.1 (port 0 = a free port), seeded from system property backend.seed or stubs/server/seed.json. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for Constant.BASE_URL, e.g. http://127.0.0.1:8080 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        try (var files = Files.list(uploads)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.deleteIfExists(f);
            Files.deleteIfExists(uploads);
        } catch (IOException ignored) {
            // a temp dir left behind
        }
    }

    public Store store() {
        return store;
    }

    /** The last verification code sent to this phone (any model), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** Registers an action under "script/action", e.g. "api_index/login" (a script without action: "get_appimgurl"). */
    public void on(String key, Action a) {
        actions.put(key, a);
    }

    /** Same, for actions that need a logged-in user: others get status "0" "请先登录". */
    public void onUser(String key, Action a) {
        actions.put(key, r -> r.user == null ? Req.fail("请先登录") : a.run(r));
    }

    /** Registers the page /member/<script>.php. */
    public void page(String script, Page p) {
        pages.put(script, p);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/member/") && path.endsWith(".php")) {
                php(ex, path.substring(8, path.length() - 4));
            } else {
                media(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void php(HttpExchange ex, String script) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, String> files = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type, params, files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        String action = params.getOrDefault("action", "");
        String key = action.isEmpty() ? script : script + "/" + action;
        synchronized (store) {
            Req r = new Req(script, action, params, files, store);
            Action a = actions.get(key);
            Page p = pages.get(script);
            if (a == null && p != null && action.isEmpty()) {
                send(ex, 200, "text/html; charset=utf-8", p.html(r).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject reply;
            if (a == null) {
                System.err.println("[backend] unknown action " + key + " " + params);
                reply = Req.fail("unknown action: " + key);
            } else {
                try {
                    reply = a.run(r);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Req.fail("server error in " + key + ": " + e);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void media(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/upload/")) {
            Path f = uploads.resolve(path.substring(8)).normalize();
            if (f.startsWith(uploads) && Files.isRegularFile(f)) {
                String t = Files.probeContentType(f);
                send(ex, 200, t == null ? "application/octet-stream" : t, Files.readAllBytes(f));
                return;
            }
        }
        JSONObject about = path.startsWith("/about/") ? store.object("about").getJSONObject(path.substring(7).replace(".html", "")) : null;
        if (about != null) { // the explanation pages the ECG report links to
            send(ex, 200, "text/html; charset=utf-8", Pages.html(about.getString("title"), about.getString("content")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Any other path gets the same grey 64×64 PNG, whatever file was asked for, where a real
        // media server would send that file or an error.
        send(ex, 200, "image/png", placeholder);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to params, file parts are saved and their /upload/ path goes to files. */
    private void multipart(byte[] body, String type, Map<String, String> params, Map<String, String> files) throws IOException {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null && filename != null) {
                int dot = filename.lastIndexOf('.');
                String stored = "u" + store.newId() + (dot >= 0 ? filename.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : ".jpg");
                Files.write(uploads.resolve(stored), content);
                files.put(name, "/upload/" + stored);
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement backend (not the real one) running at " + s.url());
    }
}
