// Stand-in for the app's own server (which can't be had): a small JDK HttpServer on 127.0.0.1 answering every Api endpoint from in-memory data seeded by seed.json.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * 应用服务器的替身。启动：java -cp ... server.ConvenienceServer [端口]
 * （端口默认取系统属性 convenience.server 的端口，即 8090）。测试里用 start(port) / stop() / lastSmsCode()。
 */
public class ConvenienceServer extends Endpoints {

    private static volatile String lastSms;

    private final HttpServer http;
    /** 上传文件所在的临时目录，按 uploadFile/文件名 提供 */
    final Path uploads;

    private ConvenienceServer(int port) throws IOException {
        try (Reader in = seed()) {
            load(in);
        }
        uploads = Files.createTempDirectory("convenience-upload");
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
        System.out.println("[server] listening on http://127.0.0.1:" + port() + "/ , uploads in " + uploads);
    }

    public static ConvenienceServer start(int port) throws IOException {
        return new ConvenienceServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** 最近一次发出的短信验证码（没有短信网关，只打印到日志） */
    public static String lastSmsCode() {
        return lastSms;
    }

    @Override
    void smsSent(String phone, String code) {
        lastSms = code;
        System.out.println("[server] 短信验证码 " + phone + " : " + code);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("convenience.server", "http://127.0.0.1:8090/")).getPort();
        start(port < 0 ? 80 : port);
    }

    /** 种子文件：系统属性 convenience.seed，否则类路径上的 server/seed.json，否则 stubs/server/seed.json */
    private static Reader seed() throws IOException {
        String file = System.getProperty("convenience.seed");
        InputStream in = file != null ? Files.newInputStream(Paths.get(file)) : ConvenienceServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs", "server", "seed.json"));
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ---------------- HTTP ----------------

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) {
                H h = routes.get(path.substring(5));
                if (h == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object out;
                synchronized (this) {
                    Req r = request(ex);
                    try {
                        out = h.run(r);
                    } catch (Fail f) {
                        out = obj("resultState", f.state, "msg", f.getMessage());
                    }
                }
                String json = G.toJson(out);
                System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> " + (json.length() > 160 ? json.substring(0, 160) + "…" : json));
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploadFile/")) {
                Path f = uploads.resolve(path.substring(12)).normalize();
                if (!f.startsWith(uploads) || !Files.isRegularFile(f)) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, Files.probeContentType(f) == null ? "application/octet-stream" : Files.probeContentType(f), Files.readAllBytes(f));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", placeholder(path));
            } else if (path.startsWith("/share/")) {
                String html;
                synchronized (this) {
                    html = share(query(ex.getRequestURI().getRawQuery()).get("id"));
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "服务器繁忙".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** 查询串 + 表单体 + multipart（文件存进上传目录）；用户按 token 头（或 token 参数）找 */
    private Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.p.putAll(query(ex.getRequestURI().getRawQuery()));
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());
        if (type.startsWith("application/x-www-form-urlencoded")) r.p.putAll(query(new String(body, StandardCharsets.UTF_8)));
        else if (type.startsWith("multipart/form-data")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) token = r.p("token");
        String t = token;
        if (!t.isEmpty()) r.user = first("users", o -> s(o, "token").equals(t));
        r.p.put("_base", "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
        return r;
    }

    private static Map<String, String> query(String q) throws IOException {
        Map<String, String> out = new java.util.HashMap<>();
        if (q == null || q.isEmpty()) return out;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return out;
    }

    private void multipart(byte[] body, String boundary, Req r) throws IOException {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), fileName = Pattern.compile("filename=\"([^\"]*)\"");
        for (int pos = indexOf(body, sep, 0); pos >= 0; ) {
            int head = pos + sep.length, headEnd = indexOf(body, blank, head);
            int next = headEnd < 0 ? -1 : indexOf(body, sep, headEnd + blank.length);
            if (next < 0) break;
            String headers = new String(body, head, headEnd - head, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            Matcher n = name.matcher(headers), f = fileName.matcher(headers);
            if (f.find()) {
                String ext = f.group(1).contains(".") ? f.group(1).substring(f.group(1).lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
                String stored = UUID.randomUUID().toString().replace("-", "") + ext;
                Files.write(uploads.resolve(stored), content);
                r.files.add("uploadFile/" + stored);
            } else if (n.find()) {
                r.p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int k = from; k <= a.length - b.length; k++) {
            for (int j = 0; j < b.length; j++) if (a[k + j] != b[j]) continue outer;
            return k;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** 种子数据里的图片：按名字取色的纯色 PNG */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.85f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** 分享页：按 id 找到那条内容，显示标题和正文（纯文本） */
    private String share(String id) {
        JsonObject o = null;
        for (String table : db.keySet())
            if (o == null && !table.equals("users") && id != null) o = find(table, id);
        String title = o == null ? "分享" : title(o), text = "内容不存在";
        if (o != null) for (String k : new String[]{"content", "remarks", "declaration"})
            if (!s(o, k).isEmpty()) {
                text = s(o, k).replaceAll("<[^>]*>", "");
                break;
            }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h2>" + esc(title)
                + "</h2><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static {
        System.setProperty("java.awt.headless", "true");
    }
}
