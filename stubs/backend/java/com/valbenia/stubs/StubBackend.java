/*
 * Stand-in for the app's backend: the seller company's API at AppConstant.BASE_URL
 * (apidev.mainvendor.example, also its IMap/ subpath), the webinar and KYC-check host
 * (webinar.shopvendor.example), the web pages and photo client at MainDomain (shopvendor.example),
 * sp.shopvendor.example, 172.16.1.208:780, ClubNetsurfApiCall's hosts (apidev.vendor.example,
 * salesapi.vendor.example/Service.svc/) and the webinar RetrofitBuilder's hosts.
 *
 * It is not a second backend: it answers each path from a data file in stubs/backend/data
 * (chosen by path, and by request fields where the data file says so), serves plain pages for
 * the WebViews, takes multipart uploads and keeps a log of every request with its body.
 * A base URL https://HOST/a/b/ is pointed at http://127.0.0.1:PORT/HOST/a/b/, so the first path
 * segment is the original host. Only the JDK is used (com.sun.net.httpserver). See README.md.
 */
package com.valbenia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubBackend {

    /** One logged request. path has no leading slash and no host, e.g. "Login/LoginPost". */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final String query;
        public final String body;
        public final String contentType;

        Request(String method, String host, String path, String query, String body, String contentType) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
        }

        @Override
        public String toString() {
            return method + " /" + host + "/" + path + (query.isEmpty() ? "" : "?" + query) + " " + body;
        }
    }

    private static final List<Request> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;

    private StubBackend() {
    }

    /** Starts the server once (0 = any free port) and returns "http://127.0.0.1:PORT/". */
    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", StubBackend::handle);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.start();
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("stub backend could not listen on port " + port, e);
        }
    }

    /** Stops the server, if running; a later start() starts a new one. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            baseUrl = null;
        }
    }

    public static List<Request> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    public static void clearRequests() {
        REQUESTS.clear();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String base = start(port);
        System.out.println("STUB backend at " + base + " data " + dataDir().getAbsolutePath());
        // The HTTP dispatcher thread keeps the JVM running until it is killed.
    }

    static File dataDir() {
        return new File(System.getProperty("stubs.dir", "stubs/backend"), "data");
    }

    // ---- handling ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            URI uri = ex.getRequestURI();
            String rawPath = uri.getPath() == null ? "/" : uri.getPath();
            String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType == null) {
                contentType = "";
            }
            byte[] bodyBytes = readAll(ex.getRequestBody());

            String trimmed = rawPath.replaceAll("/{2,}", "/").replaceAll("^/+", "").replaceAll("/+$", "");
            int slash = trimmed.indexOf('/');
            String host = slash < 0 ? trimmed : trimmed.substring(0, slash);
            String path = slash < 0 ? "" : trimmed.substring(slash + 1);

            Map<String, String> fields = new LinkedHashMap<>();
            fields.putAll(parseForm(query));
            String body;
            if (contentType.toLowerCase().startsWith("multipart/")) {
                body = multipart(bodyBytes, contentType, fields);
            } else {
                body = new String(bodyBytes, StandardCharsets.UTF_8);
                if (!body.trim().startsWith("{") && contentType.toLowerCase().contains("x-www-form-urlencoded")) {
                    fields.putAll(parseForm(body));
                } else if (body.trim().startsWith("{")) {
                    try {
                        Object o = new Json(body).parse();
                        if (o instanceof Map) {
                            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                                fields.put(String.valueOf(e.getKey()), asText(e.getValue()));
                            }
                        }
                    } catch (RuntimeException ignored) {
                        // not JSON: no fields to match
                    }
                }
            }
            REQUESTS.add(new Request(method, host, path, query, body, contentType));
            String shown = body.replaceAll("[\\r\\n]+", " ");
            if (shown.length() > 500) {
                shown = shown.substring(0, 500) + "...";
            }
            System.out.println("STUB " + method + " /" + trimmed + (query.isEmpty() ? "" : "?" + query) + " " + shown);

            answer(ex, method, trimmed, path, query, fields);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    ("{\"error\":\"" + jsonEscape(String.valueOf(e)) + "\"}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void answer(HttpExchange ex, String method, String fullPath, String path, String query,
                               Map<String, String> fields) throws IOException {
        File data = dataDir();
        boolean safe = !fullPath.contains("..") && !fullPath.isEmpty();
        File json = new File(data, fullPath + ".json");
        if (safe && json.isFile()) {
            String text = withBase(read(json));
            send(ex, 200, "application/json; charset=utf-8", choose(text, fields).getBytes(StandardCharsets.UTF_8));
            return;
        }
        File raw = new File(data, fullPath);
        if (safe && raw.isFile()) {
            send(ex, 200, contentTypeOf(raw.getName()), Files.readAllBytes(raw.toPath()));
            return;
        }
        boolean get = method.equals("GET") || method.equals("HEAD");
        File html = new File(data, fullPath + ".html");
        if (get && safe && html.isFile()) {
            send(ex, 200, "text/html; charset=utf-8", withBase(read(html)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Any GET or HEAD that has no matching data file still gets status 200. The answer is a
        // generated page whose title and heading are the last path segment, or the host when there
        // is no path, and whose body shows the request path and query. The real sites would serve
        // their own content here instead.
        if (get) {
            String name = path.isEmpty() ? fullPath : path.substring(path.lastIndexOf('/') + 1);
            String where = "/" + fullPath + (query.isEmpty() ? "" : "?" + query);
            String page = "<html><head><title>" + htmlEscape(name) + "</title></head><body><h1>" + htmlEscape(name)
                    + "</h1><p>path " + htmlEscape(where) + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Any other method with no matching data file gets a 404 with a JSON error naming the
        // path. The stub has no answer from the real service to fall back on here.
        System.out.println("STUB 404 no stub data for /" + fullPath);
        send(ex, 404, "application/json; charset=utf-8",
                ("{\"error\":\"no stub data for /" + jsonEscape(fullPath) + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A data file is the plain answer, or {"cases":[{"when":{...},"answer":...}],"answer":default}
     * (with "text": true, a string answer is sent as plain text).
     * A case matches when each "when" field equals the request's field (compared as text).
     */
    static String choose(String text, Map<String, String> fields) {
        String t = text.trim();
        if (!t.startsWith("{") || !t.contains("\"cases\"")) {
            return text;
        }
        Object o = new Json(t).parse();
        if (!(o instanceof Map) || !(((Map<?, ?>) o).get("cases") instanceof List)) {
            return text;
        }
        Map<?, ?> file = (Map<?, ?>) o;
        Object chosen = file.get("answer");
        for (Object c : (List<?>) file.get("cases")) {
            Map<?, ?> kase = (Map<?, ?>) c;
            Map<?, ?> when = (Map<?, ?>) kase.get("when");
            boolean all = true;
            for (Map.Entry<?, ?> w : when.entrySet()) {
                String want = asText(w.getValue());
                if (!want.equals(fields.get(String.valueOf(w.getKey())))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                chosen = kase.get("answer");
                break;
            }
        }
        // "text": true sends a string answer as plain text, for a body that the app reads raw.
        return Boolean.TRUE.equals(file.get("text")) && chosen instanceof String ? (String) chosen : Json.write(chosen);
    }

    private static String asText(Object v) {
        if (v instanceof Json.Num) {
            return ((Json.Num) v).text;
        }
        if (v instanceof String || v instanceof Boolean) {
            return String.valueOf(v);
        }
        return v == null ? "null" : Json.write(v);
    }

    private static String withBase(String text) {
        String base = baseUrl != null ? baseUrl : "http://127.0.0.1:8089/";
        return text.replace("{{base}}", base);
    }

    /** Lists the parts of a multipart body into fields (text parts) and a log summary. */
    private static String multipart(byte[] bytes, String contentType, Map<String, String> fields) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) {
            return "multipart: no boundary, " + bytes.length + " bytes";
        }
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        String[] chunks = all.split(Pattern.quote("--" + bm.group(1)));
        List<String> parts = new ArrayList<>();
        for (String chunk : chunks) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = chunk.substring(0, headEnd);
            String content = chunk.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            if (filename != null) {
                parts.add(name + "(file=" + filename + ", " + content.length() + " bytes)");
            } else {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                fields.put(String.valueOf(name), value);
                parts.add(name + "=" + (value.length() > 100 ? value.substring(0, 100) + "..." : value));
            }
        }
        return "multipart: " + String.join(", ", parts);
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                out.put(k, v);
            }
        }
        return out;
    }

    private static String contentTypeOf(String name) {
        String n = name.toLowerCase();
        int dot = n.lastIndexOf('.');
        String ext = dot < 0 ? "" : n.substring(dot + 1);
        switch (ext) {
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "pdf": return "application/pdf";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "xls": return "application/vnd.ms-excel";
            case "xlsx": return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "html":
            case "htm":
            case "aspx": return "text/html; charset=utf-8";
            case "json": return "application/json; charset=utf-8";
            case "":
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static String htmlEscape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String jsonEscape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        b.append(String.format("\\u%04x", (int) c));
                    } else {
                        b.append(c);
                    }
            }
        }
        return b.toString();
    }

    /** A small JSON reader/writer: objects keep their order, numbers keep their text. */
    static final class Json {
        static final class Num {
            final String text;

            Num(String text) {
                this.text = text;
            }
        }

        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object parse() {
            Object v = value();
            skip();
            if (i != s.length()) {
                throw new IllegalArgumentException("trailing text at " + i);
            }
            return v;
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private Object value() {
            skip();
            if (i >= s.length()) {
                throw new IllegalArgumentException("unexpected end");
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    skip();
                    String k = string();
                    skip();
                    expect(':');
                    m.put(k, value());
                    skip();
                    if (s.charAt(i) == ',') {
                        i++;
                    } else {
                        expect('}');
                        return m;
                    }
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    skip();
                    if (s.charAt(i) == ',') {
                        i++;
                    } else {
                        expect(']');
                        return l;
                    }
                }
            }
            if (c == '"') {
                return string();
            }
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            if (start == i) {
                throw new IllegalArgumentException("bad JSON at " + i);
            }
            return new Num(s.substring(start, i));
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) {
                throw new IllegalArgumentException("expected " + c + " at " + i);
            }
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') {
                    return b.toString();
                }
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u':
                            b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                            i += 4;
                            break;
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Num) {
                b.append(((Num) v).text);
            } else if (v instanceof Boolean) {
                b.append(v);
            } else if (v instanceof String) {
                b.append('"').append(jsonEscape((String) v)).append('"');
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) {
                        b.append(',');
                    }
                    first = false;
                    b.append('"').append(jsonEscape(String.valueOf(e.getKey()))).append("\":");
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) {
                        b.append(',');
                    }
                    first = false;
                    write(o, b);
                }
                b.append(']');
            } else {
                b.append('"').append(jsonEscape(String.valueOf(v))).append('"');
            }
        }
    }
}
