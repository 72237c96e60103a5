/*
 * Replacement for the app's content server and its face APIs (the Face++-style detect and mergeface calls and the
 * "face/older" aging service). It runs on 127.0.0.1 and answers every endpoint the app calls from the request and a
 * small data set written for it (stubs/server/localserver/DataSet.java); face replies are computed from the uploaded
 * pixels (FaceWork.java). It serves no config that unlocks a paid feature.
 * Run alone: java -cp <test class path> localserver.ContentServer [port]
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ContentServer {
    /** The fallback key pair the app sends when it has no key config (the server accepts it, as the real one would). */
    static final String FALLBACK_KEY = "YOUR_API_KEY", FALLBACK_SECRET = "YOUR_API_SECRET";

    private final Gson gson = new Gson();
    private final DataSet data = new DataSet();
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> purchases = new ConcurrentHashMap<>();
    private HttpServer http;
    /** "Today" for the horoscope texts; tests may set it. */
    public volatile LocalDate today = null;
    /** Upgrade config served for config_key "upgrade": the installed version is 8, so 8 means "already latest". */
    public volatile int latestVersion = 8, forceVersion = 0;

    public static void main(String[] args) throws Exception {
        ContentServer s = new ContentServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("content server on http://127.0.0.1:" + port + "/");
    }

    /** Starts on 127.0.0.1 (0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        keys.put(FALLBACK_KEY, FALLBACK_SECRET);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's host setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Purchases reported to /pay/google/sub, by purchase token. */
    public Map<String, Map<String, String>> purchases() {
        return purchases;
    }

    private LocalDate today() {
        return today != null ? today : LocalDate.now();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            Object reply = route(ex, path.replaceAll("/+", "/"), q, body);
            if (reply instanceof byte[]) {
                send(ex, 200, "image/jpeg", (byte[]) reply);
            } else if (reply instanceof String) {
                send(ex, 200, "application/json; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (HttpError e) {
            send(ex, e.code, "application/json; charset=utf-8",
                    gson.toJson(map("error_message", e.getMessage(), "msg", e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(HttpExchange ex, String path, Map<String, String> q, byte[] body) {
        LocalDate day = today();
        switch (path) {
            case "/horoscope_daily_today":
                return daily("today", sign(q), day, true);
            case "/horoscope_daily_tomor":
                return daily("tomorrow", sign(q), day.plusDays(1), false);
            case "/horoscope_weekly": {
                int s = sign(q);
                int week = day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
                Map<String, Object> m = map("weeks", week, "content", data.text("weekly", s, day.getYear() + "w" + week, 5));
                m.put("matches", data.matches(s, "weekly" + week));
                m.put("ratings", data.ratings(s, "weekly" + week));
                return m;
            }
            case "/horoscope_monthly": {
                int s = sign(q);
                Map<String, Object> m = map("months", day.getMonthValue(),
                        "content", data.text("monthly", s, day.getYear() + "m" + day.getMonthValue(), 6));
                m.put("matches", data.matches(s, "monthly" + day.getMonthValue()));
                m.put("ratings", data.ratings(s, "monthly" + day.getMonthValue()));
                return m;
            }
            case "/horoscope_yearly": {
                int s = sign(q);
                return map("years", day.getYear(), "content", data.text("yearly", s, "y" + day.getYear(), 7));
            }
            case "/horoscope/more/content": {
                int s = sign(q);
                List<Object> list = new ArrayList<>();
                for (String ct : new String[]{"Love", "Career", "Health", "Money"}) {
                    list.add(map("ct", ct, "content", data.text("more-" + ct, s, day.toString(), 2), "isShow", true));
                }
                return list;
            }
            case "/horoscope_match":
                return data.compatibility(need(q, "h1"), need(q, "h2"));
            case "/horoscope_articlelist":
                return map("list", data.articles(need(q, "category"), intParam(q, "offset", 0), url()));
            case "/horoscope_article":
                return data.article(intParam(q, "id", -1), url());
            case "/quizzes_tags":
                return data.tags(url());
            case "/quizzes":
                return data.quizzes(intParam(q, "tagid", -1), url());
            case "/quizzes_questions":
                return data.questions(intParam(q, "qid", -1));
            case "/quizzes_Answer":
                return data.answer(intParam(q, "qid", -1), intParam(q, "optno", 0));
            case "/horoscope/wallpaper":
                return map("list", data.wallpapers(url()));
            case "/future/me/new": {
                Map<String, Object> poster = data.poster(day.getDayOfYear(), url());
                Map<String, Object> m = map("code", 0, "msg", "ok");
                m.put("count", 1);
                m.put("data", poster);
                return m;
            }
            case "/pay/google/sub":
                return reportPurchase(body);
            case "/apii/data/list":
                return dataList(body);
            case "/facepp/v3/detect": {
                Multipart mp = authed(ex, body);
                return FaceWork.detect(image(mp, "image_file", "image_base64"), mp.text("return_attributes"),
                        mp.text("return_landmark"), intOr(mp.text("beauty_score_min"), 0), intOr(mp.text("beauty_score_max"), 100));
            }
            case "/imagepp/v1/mergeface": {
                // Only the two images are read, and fields such as merge_rate are ignored, so
                // every merge is done the same way. Face++ mergeface uses merge_rate to set how
                // strongly the merge face shows in the template.
                Multipart mp = authed(ex, body);
                byte[] template = image(mp, "template_file", "template_base64");
                byte[] merge = image(mp, "merge_file", "merge_base64");
                // time_used is always 40 here, whereas Face++ reports the milliseconds the request
                // actually took. request_id is a fresh random UUID on each call.
                Map<String, Object> m = map("request_id", UUID.randomUUID().toString(), "time_used", 40);
                m.put("result", Base64.getEncoder().encodeToString(FaceWork.merge(template, merge)));
                return m;
            }
            case "/face/older": {
                Multipart mp = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
                byte[] pic = mp.bytes("pic");
                int age = intOr(mp.text("age"), -1);
                byte[] aged = pic == null || age < 1 ? null : FaceWork.older(pic, age);
                if (aged == null) return map("status", 1, "pic", "", "errmsg", "bad age or image");
                return map("status", 0, "pic", Base64.getEncoder().encodeToString(aged), "errmsg", "");
            }
            default:
                if (path.startsWith("/img/")) return DataSet.picture(path.substring(5));
                throw new HttpError(404, "no such path " + path);
        }
    }

    private Map<String, Object> daily(String kind, int sign, LocalDate day, boolean withScores) {
        Map<String, Object> m = map("date", day.toString(), "content", data.text(kind, sign, day.toString(), 5));
        m.put("matches", data.matches(sign, day.toString()));
        m.put("ratings", data.ratings(sign, day.toString()));
        if (withScores) {
            Random r = new Random(DataSet.seed("scores", sign, day.toString()));
            Map<String, Object> scores = new LinkedHashMap<>();
            for (String k : new String[]{"career", "money", "love", "mood"}) scores.put(k, String.valueOf(1 + r.nextInt(5)));
            m.put("quiz_scores", scores);
        }
        return m;
    }

    private Object reportPurchase(byte[] body) {
        JsonObject o = json(body);
        String data = o.has("INAPP_PURCHASE_DATA") ? o.get("INAPP_PURCHASE_DATA").getAsString() : "";
        String signature = o.has("INAPP_DATA_SIGNATURE") ? o.get("INAPP_DATA_SIGNATURE").getAsString() : "";
        if (data.isEmpty() || signature.isEmpty()) throw new HttpError(400, "missing purchase data or signature");
        JsonObject purchase;
        try {
            purchase = new JsonParser().parse(new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "bad purchase data");
        }
        if (!purchase.has("purchaseToken")) throw new HttpError(400, "no purchase token");
        Map<String, String> stored = new HashMap<>();
        for (String k : new String[]{"orderId", "productId", "purchaseToken"}) {
            if (purchase.has(k)) stored.put(k, purchase.get(k).getAsString());
        }
        purchases.putIfAbsent(stored.get("purchaseToken"), stored);
        return map("code", 0, "msg", "ok", "count", purchases.size());
    }

    private Object dataList(byte[] body) {
        JsonObject o = json(body);
        String key = o.has("config_key") ? o.get("config_key").getAsString() : "";
        if ("upgrade".equals(key)) {
            Map<String, Object> d = map("content", "Bug fixes and new readings.", "path", "");
            d.put("force_version", forceVersion);
            d.put("latest_version", latestVersion);
            Map<String, Object> m = map("code", 0, "msg", "ok", "count", 1);
            m.put("data", d);
            return m;
        }
        if ("newfacekey".equals(key)) {
            Map<String, Object> m = map("code", 0, "msg", "ok", "count", 1);
            m.put("subscribe", issueKey("sub"));
            m.put("unsubscribe", issueKey("free"));
            return m;
        }
        throw new HttpError(400, "unknown config_key " + key);
    }

    private Map<String, Object> issueKey(String kind) {
        String key = kind + "-" + UUID.randomUUID().toString().substring(0, 8);
        String secret = UUID.randomUUID().toString().replace("-", "");
        keys.put(key, secret);
        return map("api_key", key, "api_secret", secret);
    }

    private Multipart authed(HttpExchange ex, byte[] body) {
        Multipart mp = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
        String key = mp.text("api_key");
        if (key == null || !mp.textOr("api_secret", "").equals(keys.get(key))) {
            throw new HttpError(401, "AUTHENTICATION_ERROR");
        }
        return mp;
    }

    /**
     * Reads only the uploaded file part or the base64 field. Face++ also accepts an image by URL
     * (image_url, template_url, merge_url), which is never fetched here, so such a request gets
     * the MISSING_ARGUMENTS error.
     */
    private static byte[] image(Multipart mp, String file, String base64) {
        byte[] b = mp.bytes(file);
        if (b == null && mp.text(base64) != null) {
            try {
                b = Base64.getMimeDecoder().decode(mp.text(base64));
            } catch (IllegalArgumentException e) {
                throw new HttpError(400, "IMAGE_ERROR_UNSUPPORTED_FORMAT");
            }
        }
        if (b == null) throw new HttpError(400, "MISSING_ARGUMENTS: " + file);
        return b;
    }

    private static int sign(Map<String, String> q) {
        int s = intParam(q, "sign", -1);
        if (s < 1 || s > 12) throw new HttpError(400, "sign must be 1..12");
        return s - 1;
    }

    private static String need(Map<String, String> q, String k) {
        String v = q.get(k);
        if (v == null || v.isEmpty()) throw new HttpError(400, "missing " + k);
        return v;
    }

    private static int intParam(Map<String, String> q, String k, int def) {
        return intOr(q.get(k), def);
    }

    static int intOr(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject json(byte[] body) {
        try {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "body is not a JSON object");
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    static class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
