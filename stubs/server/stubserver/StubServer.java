/*
 * Answers each request from in-memory state while holding this object's monitor. serve normalises
 * the path and sends /creditUnion/ requests to a registered route through call, or else to
 * staticFile. call merges the query with a multipart, JSON or form body into a Req, finds the user
 * for the authorization header in tokens, and refuses the route unless its Auth is met: OPEN
 * ignores the token, GUEST fails only on an unknown one, and USER needs a user. Handlers read and
 * change the db tree in place through t, rows, find and insert. A thrown exception becomes a 500
 * with a fail body.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: the JSON API under /creditUnion/ that common/Constants builds from
 * common/Domain (accounts, SMS codes, loan orders, customers, transfer orders, community, news, posters,
 * points, flash sale, recharge, verification), its uploaded files and H5 pages, and the domain-config path
 * /domain?key=... that the splash screen asks first, and under /lorritor/ the cloud service of the in-source lorritor
 * face-check SDK (see lorritor()). The real server cannot be had; this one keeps its state
 * in memory, loaded at start from a JSON data file (see sample-data.json beside it), and answers from that
 * state and from what the app sends. Replies use the app's shape: success, msg (only where the app shows one,
 * and on failures), data; paged lists as data.pageDate.list + data.pageDate.extra, single records as data.item.
 * Payment is WeChat's and Alipay's: recharge orders are created here but never paid.
 * <p>
 * Data file: "settings" (keyValues, secKill, transferPrice, ...), "pages" (H5 html by path), "files" (base64 by
 * path) and tables of records: users (phone, MD5 password, balance, points, vip, userInformation), largeCredits,
 * clients, transfers, accepts, judges, posts, comments, news, showBills, banners (by place), redPackets,
 * consumeDeals, regions, fieldDescriptions, ... "${baseUrl}" in it stands for this server's address.
 * <p>
 * In-process use: {@code StubServer s = StubServer.start(fileOrJson, 0); Domain.setDomain(s.baseUrl()); ...
 * s.smsCode(phone); s.user(phone); s.table("clients"); s.stop();}. Start command:
 * {@code java -cp <classes>:<gson> stubserver.StubServer <port> <dataFile>}.
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String TOKEN_INVALID = "令牌失效";
    /** User fields kept by the server only, never sent to the app. */
    private static final Set<String> PRIVATE = new HashSet<>(Arrays.asList("password", "token", "wxUnionid",
            "balance", "points", "vip", "autoBuy", "signInDay", "shareDay", "helpPower", "secKillDay", "needRecheck",
            "speakDisabled", "imei", "faceRecognitionType", "regionNames"));

    private enum Auth { OPEN, GUEST, USER }

    private interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    private static final class Route {
        final Auth auth;
        final Handler handler;

        Route(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** What the app sent: query, form, multipart or JSON fields (JSON "map" fields included), files, user. */
    private static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
        JsonObject user;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final class Upload {
        String name;
        byte[] bytes;
    }

    private final JsonObject db;
    private String data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private long seq = 100000;
    private HttpServer http;
    private String baseUrl;

    private StubServer(JsonObject db) {
        this.db = db;
        for (JsonObject u : rows("users")) {
            if (!str(u, "token").isEmpty()) tokens.put(str(u, "token"), str(u, "id"));
        }
        routes();
    }

    // ------------------------------------------------------------------ API for tests and the start command

    /** Starts on 127.0.0.1:port (0 = a free port) with the state in dataFileOrJson (a path or JSON text). */
    public static StubServer start(String dataFileOrJson, int port) throws IOException {
        String text = dataFileOrJson.trim().startsWith("{") ? dataFileOrJson
                : new String(Files.readAllBytes(Paths.get(dataFileOrJson)), StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        // "${baseUrl}" in the data stands for this server's own address, known only now.
        StubServer s = new StubServer(JsonParser.parseString(text.replace("${baseUrl}", base)).getAsJsonObject());
        s.http = http;
        s.baseUrl = base;
        s.data = text.replace("${baseUrl}", base);
        http.createContext("/", s::serve);
        http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: stubserver.StubServer <port> <dataFile>");
            System.exit(2);
        }
        StubServer s = start(args[1], Integer.parseInt(args[0]));
        System.out.println("stand-in server at " + s.baseUrl() + " (Domain.setDomain(\"" + s.baseUrl() + "\"))");
    }

    /** The base URL to pass to Domain.setDomain, e.g. http://127.0.0.1:34567 */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts the state back to what the data file gave at start: tests begin from the same data. */
    public synchronized void reset() {
        JsonObject fresh = JsonParser.parseString(data).getAsJsonObject();
        for (String k : new ArrayList<>(db.keySet())) db.remove(k);
        for (Map.Entry<String, JsonElement> e : fresh.entrySet()) db.add(e.getKey(), e.getValue());
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
        lorritorRuns.clear();
        for (JsonObject u : rows("users")) {
            if (!str(u, "token").isEmpty()) tokens.put(str(u, "token"), str(u, "id"));
        }
    }

    /** The last SMS code issued for a phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The live user record for a phone (balance, points, password, userInformation, ...), or null. */
    public synchronized JsonObject user(String phone) {
        return userByPhone(phone);
    }

    /** A live table of the state: users, largeCredits, clients, transfers, accepts, posts, comments, ... */
    public synchronized JsonArray table(String name) {
        return t(name);
    }

    /** The whole live state, as loaded from the data file and changed since. */
    public synchronized JsonObject state() {
        return db;
    }

    /** Logs the user with this phone in, as a login would, and returns the new token. */
    public synchronized String login(String phone) {
        JsonObject u = userByPhone(phone);
        return u == null ? null : newToken(u);
    }

    /** The bytes kept for an uploaded file, by the path the server answered (relative to /creditUnion/). */
    public synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().trim().replaceAll("/+", "/");
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                Object reply;
                if (path.equals("/domain")) {
                    Req r = new Req();
                    parseForm(ex.getRequestURI().getRawQuery(), r);
                    reply = o(r.s("key").isEmpty() ? "xindainiuniu" : r.s("key"), baseUrl);
                } else if (path.startsWith("/lorritor/")) {
                    reply = lorritor(path.substring("/lorritor/".length()), ex, body);
                } else if (path.startsWith("/creditUnion/")) {
                    String rest = path.substring("/creditUnion/".length());
                    Route route = routes.get(rest);
                    if (route != null) {
                        reply = call(route, ex, body);
                    } else {
                        reply = staticFile(rest, ex.getRequestURI().getRawQuery());
                    }
                } else {
                    reply = null;
                }
                if (reply == null) {
                    code = 404;
                    reply = fail("接口不存在：" + path);
                }
                if (reply instanceof JsonObject) {
                    out = GSON.toJson((JsonObject) reply).getBytes(StandardCharsets.UTF_8);
                } else if (reply instanceof String) {
                    type = "text/html;charset=utf-8";
                    out = ((String) reply).getBytes(StandardCharsets.UTF_8);
                } else {
                    type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg")
                            ? "image/jpeg" : "application/octet-stream";
                    out = (byte[]) reply;
                }
            }
        } catch (Exception e) {
            code = 500;
            out = GSON.toJson(fail("服务器错误：" + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject call(Route route, HttpExchange ex, byte[] body) throws Exception {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.contains("multipart/form-data")) {
            parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (text.startsWith("{")) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            putPrimitives(json, r.p);
            if (json.has("map") && json.get("map").isJsonObject()) putPrimitives(json.getAsJsonObject("map"), r.p);
        } else {
            parseForm(text, r);
        }
        String token = ex.getRequestHeaders().getFirst("authorization");
        token = token == null ? "" : token.trim();
        JsonObject user = token.isEmpty() ? null : find("users", tokens.get(token));
        if (route.auth != Auth.OPEN && (!token.isEmpty() && user == null || route.auth == Auth.USER && user == null)) {
            return fail(TOKEN_INVALID);
        }
        r.user = user;
        return route.handler.handle(r);
    }

    /** Uploaded files, files and H5 pages of the data file, and the news page built from a news record. */
    private Object staticFile(String path, String query) {
        if (uploads.containsKey(path)) return uploads.get(path);
        JsonObject files = obj(db, "files");
        if (files.has(path)) return Base64.getDecoder().decode(files.get(path).getAsString());
        JsonObject pages = obj(db, "pages");
        if (pages.has(path)) return pages.get(path).getAsString();
        if (path.equals("newsPage")) {
            Req r = new Req();
            parseForm(query, r);
            JsonObject n = find("news", r.s("id"));
            if (n != null) {
                return "<html><head><meta charset=\"utf-8\"><title>" + str(n, "title") + "</title></head><body><h3>"
                        + str(n, "title") + "</h3><p>" + str(n, "createTime") + "</p>" + str(n, "textContent")
                        + "</body></html>";
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String text, Req r) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                r.p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
                // a malformed pair is left out
            }
        }
    }

    private static void putPrimitives(JsonObject json, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getValue().isJsonPrimitive()) into.put(e.getKey(), e.getValue().getAsString());
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("\\bname=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher n = name.matcher(headers);
            Matcher f = fileName.matcher(headers);
            if (f.find()) {
                Upload u = new Upload();
                u.name = f.group(1);
                u.bytes = content;
                r.files.add(u);
            } else if (n.find()) {
                r.p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ the lorritor SDK's cloud service

    /** Runs of the lorritor SDK by partner_order_id: the photos its functions named, and the card read. */
    private final Map<String, JsonObject> lorritorRuns = new HashMap<>();

    /**
     * Stand-in for the cloud service of the in-source lorritor SDK (com.lorritor), under /lorritor/ (the SDK's
     * base URL, com.lorritor.util.Constants.setBaseUrl). The SDK posts each function to base + function code:
     * "upload" is multipart (a "header" JSON field and the photo), the others JSON {"header": {partner_order_id,
     * ...}, "body": {...}, "sign": ...}. Answers are plain JSON (no encrypted "payload"): success "true"/"false",
     * message, errorcode and the function's fields. One run of the SDK is one partner_order_id, and the photos its
     * functions name are kept for it (uploads as "lorritor/" + filename). The card an OCR reads is
     * settings.lorritorIdCard or settings.lorritorBankCard (the card before the camera), when the photo is not
     * blank (one colour all over); a liveness check passes when its photo was uploaded; a face compare gives the
     * similarity of the two photos' colour histograms and passes from 60; a name and number check passes when
     * settings.lorritorIdentities gives that name for the number (and, with a compare, the photo is not blank).
     * queryconfig answers settings.lorritorCameraConfigs for the device model.
     */
    private JsonObject lorritor(String function, HttpExchange ex, byte[] body) {
        Req r = new Req();
        JsonObject in = new JsonObject();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.contains("multipart/form-data")) {
            parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
            in.add("header", JsonParser.parseString(r.p.getOrDefault("header", "{}")));
        } else {
            in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject b = obj(in, "body");
        JsonObject run = lorritorRuns.computeIfAbsent(str(obj(in, "header"), "partner_order_id"), k -> new JsonObject());
        JsonObject photos = obj(run, "photos");
        JsonObject card = obj(settings(), "lorritorIdCard");
        switch (function) {
            case "upload":
                if (r.files.isEmpty() || r.files.get(0).bytes.length == 0) return sdk(false, "900011", "文件为空");
                String name = "P" + nid() + ".jpg";
                uploads.put("lorritor/" + name, r.files.get(0).bytes);
                return sdkOk("filename", name);
            case "idcard_front_photo_ocr":
                if (!keep(photos, b, "idcard_front_photo") || !keep(photos, b, "idcard_portrait_photo")) {
                    return sdk(false, "700001", "照片不存在");
                }
                if (blank(photo(str(b, "idcard_front_photo")))) return sdk(false, "500003", "未识别到证件");
                run.addProperty("session_id", "S" + nid());
                return sdkOk("session_id", str(run, "session_id"), "id_name", str(card, "id_name"), "id_number",
                        str(card, "id_number"), "address", str(card, "address"), "gender", str(card, "gender"));
            case "idcard_back_photo_ocr":
                if (!keep(photos, b, "idcard_back_photo")) return sdk(false, "700001", "照片不存在");
                if (blank(photo(str(b, "idcard_back_photo")))) return sdk(false, "500003", "未识别到证件");
                return sdkOk("session_id", str(run, "session_id"), "issuing_authority", str(card, "issuing_authority"),
                        "validity_period", str(card, "validity_period"), "validity_period_expired", "false",
                        "idcard_back_photo", str(b, "idcard_back_photo"));
            case "bank_card_ocr":
                if (!keep(photos, b, "bank_card_photo")) return sdk(false, "700001", "照片不存在");
                if (blank(photo(str(b, "bank_card_photo")))) return sdk(false, "500003", "未识别到银行卡");
                JsonObject bank = sdkOk("bank_card_photo", str(b, "bank_card_photo"));
                for (Map.Entry<String, JsonElement> e : obj(settings(), "lorritorBankCard").entrySet()) bank.add(e.getKey(), e.getValue());
                return bank;
            case "queryconfig":
                return sdkOk("configValue", str(obj(settings(), "lorritorCameraConfigs"), str(b, "config_key")));
            case "update_ocr_info":
                return sdkOk("id_name", str(b, "id_name"), "id_number", str(b, "id_number"));
            case "living_detection":
                if (!keep(photos, b, "living_photo")) return sdk(false, "900010", "活体照片不存在");
                return sdkOk("session_id", str(run, "session_id"), "living_photo", str(b, "living_photo"));
            case "face_compare":
            case "face_compare_without_grid":
                BufferedImage photo1 = comparePhoto(photos, obj(b, "photo1")), photo2 = comparePhoto(photos, obj(b, "photo2"));
                if (photo1 == null || photo2 == null) return sdk(false, "900012", "比对照片不存在");
                double similarity = similarity(photo1, photo2);
                return sdkOk("session_id", str(run, "session_id"), "similarity", BigDecimal.valueOf(similarity).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                        "suggest_result", similarity >= 60 ? "T" : "F");
            case "idcard_verify":
            case "verify_and_compare":
                boolean known = !str(b, "id_number").isEmpty()
                        && str(obj(settings(), "lorritorIdentities"), str(b, "id_number")).equals(str(b, "id_name"));
                if (function.equals("idcard_verify")) return sdkOk("verify_status", known ? "T" : "F");
                BufferedImage compare = comparePhoto(photos, obj(b, "compare_photo"));
                if (compare == null) return sdk(false, "900012", "比对照片不存在");
                boolean matches = known && !blank(compare);
                return sdkOk("session_id", str(run, "session_id"), "verify_status", known ? "T" : "F",
                        "similarity", matches ? "90.00" : "0", "suggest_result", matches ? "T" : "F");
            default:
                return null;
        }
    }

    /** Keeps the uploaded photo the body names under key for the run; false when there is no such upload. */
    private boolean keep(JsonObject photos, JsonObject body, String key) {
        if (!uploads.containsKey("lorritor/" + str(body, key))) return false;
        photos.addProperty(key, str(body, key));
        return true;
    }

    /** An uploaded photo as an image; null when there is no such upload or it is no image. */
    private BufferedImage photo(String filename) {
        return image(uploads.get("lorritor/" + filename));
    }

    /**
     * A compare photo: "1" names a photo of the run by its kind (living_photo, ...), others carry the image in
     * base64. Null when it is missing or no image.
     */
    private BufferedImage comparePhoto(JsonObject photos, JsonObject item) {
        if ("1".equals(str(item, "img_file_source"))) return photo(str(photos, str(item, "img_file")));
        try {
            return image(Base64.getMimeDecoder().decode(str(item, "img_file")));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static BufferedImage image(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /** A photo of one colour all over (each channel within 24 levels), which shows no card and no face. */
    private static boolean blank(BufferedImage img) {
        if (img == null) return true;
        int[] min = {255, 255, 255}, max = {0, 0, 0};
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                for (int c = 0; c < 3; c++) {
                    int v = rgb >> (16 - 8 * c) & 0xff;
                    min[c] = Math.min(min[c], v);
                    max[c] = Math.max(max[c], v);
                }
            }
        }
        return max[0] - min[0] < 24 && max[1] - min[1] < 24 && max[2] - min[2] < 24;
    }

    /** 0 to 100: the overlap of the two photos' colour histograms (4 levels a channel); 0 when one is blank. */
    private static double similarity(BufferedImage a, BufferedImage b) {
        if (blank(a) || blank(b)) return 0;
        double[] ha = histogram(a), hb = histogram(b);
        double overlap = 0;
        for (int i = 0; i < ha.length; i++) overlap += Math.min(ha[i], hb[i]);
        return overlap * 100;
    }

    private static double[] histogram(BufferedImage img) {
        double[] h = new double[64];
        double share = 1.0 / (img.getWidth() * img.getHeight());
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                h[(rgb >> 22 & 3) << 4 | (rgb >> 14 & 3) << 2 | (rgb >> 6 & 3)] += share;
            }
        }
        return h;
    }

    private static JsonObject sdk(boolean success, String code, String message) {
        return o("success", String.valueOf(success), "errorcode", code, "message", message);
    }

    private static JsonObject sdkOk(Object... kv) {
        JsonObject j = sdk(true, "000000", "交易成功");
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    // ------------------------------------------------------------------ JSON and state helpers

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(el(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    private static JsonObject ok(Object data) {
        return data == null ? o("success", true) : o("success", true, "data", data);
    }

    private static JsonObject okMsg(String msg) {
        return o("success", true, "msg", msg);
    }

    private static JsonObject fail(String msg) {
        return o("success", false, "msg", msg);
    }

    private static JsonObject okItem(JsonObject item) {
        return ok(o("item", item));
    }

    private static JsonObject okList(List<JsonObject> list) {
        return ok(o("list", list));
    }

    /** data.pageDate: the page the app asked for (listCurrentPage or pageNum) with its counters. */
    private static JsonObject page(Req r, List<JsonObject> all) {
        int size = r.i("listEachPageSize", r.i("pageSize", 10));
        if (size <= 0) size = 10;
        int current = Math.max(1, r.i("listCurrentPage", r.i("pageNum", 1)));
        List<JsonObject> slice = slice(all, current, size);
        return o("pageDate", o("extra", o("listCount", all.size(), "listCurrentPage", current,
                "listEachPageSize", size, "listPageCount", (all.size() + size - 1) / size,
                "listReturnPageCount", slice.size()), "list", slice));
    }

    private static List<JsonObject> slice(List<JsonObject> all, int current, int size) {
        int from = Math.min(all.size(), (current - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonObject okPage(Req r, List<JsonObject> all) {
        return ok(page(r, all));
    }

    private JsonArray t(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            db.add(name, e);
        }
        return e.getAsJsonArray();
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : t(name)) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(table)) if (value != null && value.equals(str(row, key))) list.add(row);
        return list;
    }

    private JsonObject find(String table, String id) {
        List<JsonObject> list = where(table, "id", id);
        return list.isEmpty() ? null : list.get(0);
    }

    /** New records go first, so lists show the newest at the top. */
    private JsonObject insert(String table, JsonObject row) {
        t(table);
        return prepend(db, table, row);
    }

    private static JsonObject prepend(JsonObject parent, String key, JsonObject row) {
        JsonArray fresh = new JsonArray();
        fresh.add(row);
        fresh.addAll(arr(parent, key));
        parent.add(key, fresh);
        return row;
    }

    private boolean remove(String table, JsonObject row) {
        return row != null && t(table).remove(row);
    }

    private static JsonObject obj(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            parent.add(key, e);
        }
        return e.getAsJsonObject();
    }

    private static JsonArray arr(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            parent.add(key, e);
        }
        return e.getAsJsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static BigDecimal num(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal num(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String fmt(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    /**
     * Copies what the app sent into a record, field by field, except the given keys. An empty value clears the
     * field rather than storing "", which a numeric bean field could not read back.
     */
    private static void merge(JsonObject into, Req r, String... skip) {
        List<String> s = Arrays.asList(skip);
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (s.contains(e.getKey())) continue;
            if (e.getValue().trim().isEmpty()) into.remove(e.getKey());
            else into.addProperty(e.getKey(), e.getValue());
        }
    }

    private JsonObject settings() {
        return obj(db, "settings");
    }

    private String setting(String key, String def) {
        String v = str(settings(), key);
        return v.isEmpty() ? def : v;
    }

    private String nid() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String mask(String phone) {
        return phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : "****";
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        return false;
    }

    private static void removeValue(JsonArray a, String v) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) if (it.next().getAsString().equals(v)) it.remove();
    }

    /** Adds field_description for every field the dictionary (fieldDescriptions) knows. */
    private void describe(JsonObject rec) {
        for (JsonObject d : rows("fieldDescriptions")) {
            String f = str(d, "field");
            if (rec.has(f) && str(rec, f).equals(str(d, "fieldValue"))) rec.addProperty(f + "_description", str(d, "fieldValue_description"));
        }
    }

    private List<JsonObject> dictionary(String field) {
        return where("fieldDescriptions", "field", field);
    }

    private void deal(JsonObject u, String type, BigDecimal money, Object... more) {
        JsonObject d = o("id", nid(), "userId", str(u, "id"), "consumeDealType", type, "money", fmt(money), "createTime", now());
        for (int i = 0; i < more.length; i += 2) d.add((String) more[i], el(more[i + 1]));
        insert("consumeDeals", d);
    }

    // ------------------------------------------------------------------ users

    private JsonObject userByPhone(String phone) {
        List<JsonObject> list = where("users", "phone", phone);
        return list.isEmpty() ? null : list.get(0);
    }

    private JsonObject newUser(String phone) {
        return insert("users", o("id", nid(), "phone", phone, "name", "", "imgUrl", "", "regionCodes", "", "roles", "",
                "balance", 0, "points", 0, "createTime", now()));
    }

    /** One session per user: a new login ends the older ones. */
    private String newToken(JsonObject u) {
        tokens.values().removeIf(id -> id.equals(str(u, "id")));
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + nid();
        tokens.put(token, str(u, "id"));
        return token;
    }

    private JsonObject loginReply(JsonObject u) {
        return ok(o("token", newToken(u), "user", userView(u)));
    }

    private boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    private JsonObject issueCode(String phone) {
        if (phone.isEmpty()) return fail("请输入手机号");
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok(null);
    }

    private JsonObject info(JsonObject u) {
        JsonObject info = obj(u, "userInformation");
        if (!info.has("id")) info.addProperty("id", "ui" + str(u, "id"));
        if (!info.has("userInformationState")) info.add("userInformationState", o("id", "-1", "name", "未认证"));
        return info;
    }

    private String state(JsonObject u) {
        return str(info(u).getAsJsonObject("userInformationState"), "id");
    }

    private List<JsonObject> validPackets(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : where("redPackets", "userId", str(u, "id"))) {
            if (!p.has("used") || !p.get("used").getAsBoolean()) {
                if (str(p, "validTimeRight").isEmpty() || str(p, "validTimeRight").compareTo(today()) >= 0) list.add(p);
            }
        }
        return list;
    }

    /** The user as the app reads it (LoginUtils, getConsumeUser): nested objects always present. */
    private JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) if (!PRIVATE.contains(e.getKey())) v.add(e.getKey(), e.getValue().deepCopy());
        v.add("consumeMoney", o("money", fmt(num(u, "balance")), "validRedPacketSize", String.valueOf(validPackets(u).size())));
        JsonObject push = obj(u, "pushSet").deepCopy();
        for (String k : new String[]{"regionCodes", "typeCodes", "startTime", "endTime", "money", "security", "fund"}) {
            if (!push.has(k)) push.addProperty(k, "");
        }
        if (!push.has("openPush")) push.addProperty("openPush", "true");
        v.add("pushSet", push);
        JsonObject info = info(u).deepCopy();
        if (!info.has("parentCompanyType")) info.add("parentCompanyType", o("id", "", "name", ""));
        if (!info.has("faceCheck")) info.addProperty("faceCheck", false);
        info.addProperty("userInformationStateId", str(info.getAsJsonObject("userInformationState"), "id"));
        v.add("userInformation", info);
        v.addProperty("userInformationId", str(info, "id"));
        if (!v.has("hasNewCommunityNote")) v.addProperty("hasNewCommunityNote", false);
        return v;
    }

    private String displayName(String userId) {
        JsonObject u = find("users", userId);
        String n = str(u == null ? null : info(u), "name");
        return n.isEmpty() ? str(u, "name") : n;
    }

    private JsonObject creater(String userId) {
        JsonObject u = find("users", userId);
        return o("id", userId, "name", str(u, "name").isEmpty() ? displayName(userId) : str(u, "name"),
                "imgUrl", str(u, "imgUrl"), "roles", str(u, "roles"));
    }

    private JsonObject userBase(String userId) {
        JsonObject u = find("users", userId);
        return o("userId", userId, "name", displayName(userId), "parentCompanyName", str(u == null ? null : info(u), "parentCompanyName"),
                "imgUrl", str(u, "imgUrl"));
    }

    private JsonObject accountBase(String userId) {
        JsonObject u = find("users", userId);
        List<JsonObject> judges = where("judges", "userId", userId);
        BigDecimal sum = BigDecimal.ZERO;
        Set<String> flags = new LinkedHashSet<>();
        for (JsonObject j : judges) {
            sum = sum.add(num(j, "judgeScore"));
            for (String f : str(j, "judgeFlags").split(",")) if (!f.trim().isEmpty()) flags.add(f.trim());
        }
        String score = judges.isEmpty() ? "" : fmt(sum.divide(BigDecimal.valueOf(judges.size()), 1, RoundingMode.HALF_UP));
        return o("id", userId, "phone", str(u, "phone"), "judgeScore", score, "judgeFlags", String.join(",", flags), "userFrom", "");
    }

    // ------------------------------------------------------------------ views of orders, transfers, posts

    /** A loan order as one user sees it: the customer's phone stays masked until that user bought it. */
    private JsonObject orderView(JsonObject order, JsonObject viewer) {
        JsonObject v = copy(order, "buyers");
        boolean bought = viewer != null && contains(arr(order, "buyers"), str(viewer, "id"));
        if (!bought) v.addProperty("mobile", mask(str(order, "mobile")));
        v.addProperty("shareCount", str(order, "shareCount").isEmpty() ? "0" : str(order, "shareCount"));
        if (!v.has("canBuy")) v.addProperty("canBuy", true);
        return v;
    }

    private JsonObject transferView(JsonObject tr, JsonObject viewer) {
        JsonObject v = copy(tr);
        String poster = str(tr, "operatorId");
        JsonObject accept = viewer == null ? null : acceptOf(tr, str(viewer, "id"));
        boolean mine = viewer != null && poster.equals(str(viewer, "id"));
        v.add("userInformationBase", userBase(poster));
        v.add("accountUserForBaseInfo", accountBase(poster));
        JsonObject posterUser = find("users", poster);
        v.addProperty("operatorPhone", mine || accept != null ? str(posterUser, "phone") : "");
        if (!mine && (accept == null || !accept.has("hasShareClient") || !accept.get("hasShareClient").getAsBoolean())) {
            v.addProperty("mobile", mask(str(tr, "mobile")));
        }
        v.addProperty("times", String.valueOf(where("accepts", "largeCreditTransferId", str(tr, "id")).size()));
        if (!v.has("isValid")) v.addProperty("isValid", true);
        return v;
    }

    private JsonObject acceptOf(JsonObject tr, String userId) {
        for (JsonObject a : where("accepts", "largeCreditTransferId", str(tr, "id"))) if (str(a, "operatorId").equals(userId)) return a;
        return null;
    }

    private JsonObject acceptView(JsonObject a, JsonObject viewer) {
        JsonObject v = copy(a);
        JsonObject tr = find("transfers", str(a, "largeCreditTransferId"));
        if (tr != null) {
            v.add("largeCreditTransfer", transferView(tr, viewer));
            v.addProperty("largeCreditTransferOperatorId", str(tr, "operatorId"));
        }
        v.add("userInformationBase", userBase(str(a, "operatorId")));
        v.add("accountUserForBaseInfo", accountBase(str(a, "operatorId")));
        v.add("transferBuyLog", o("id", str(a, "transferBuyLogId"), "transferAcceptId", str(a, "id"), "money", str(a, "money")));
        if (!v.has("hasShareClient")) v.addProperty("hasShareClient", false);
        return v;
    }

    private JsonObject postView(JsonObject p, JsonObject viewer) {
        JsonObject v = copy(p, "likedBy");
        JsonArray likes = arr(p, "likedBy");
        List<JsonObject> comments = where("comments", "postId", str(p, "id"));
        v.add("creater", creater(str(p, "createrId")));
        v.addProperty("thumbUp", String.valueOf(likes.size()));
        v.addProperty("zanState", viewer != null && contains(likes, str(viewer, "id")));
        v.addProperty("commentCount", String.valueOf(comments.size()));
        String text = str(p, "textContent").replaceAll("<[^>]*>", "");
        v.addProperty("textContentShort", text.length() > 100 ? text.substring(0, 100) + "…" : text);
        v.addProperty("lastCommentTime", comments.isEmpty() ? "" : str(comments.get(0), "createTime"));
        String group = str(p, "groupId");
        v.add("group", o("id", group, "name", setting("communityGroupName", "信贷圈")));
        List<JsonObject> latest = new ArrayList<>();
        for (JsonObject c : comments.subList(0, Math.min(2, comments.size()))) latest.add(commentView(c, viewer, false));
        v.add("commentList", el(latest));
        return v;
    }

    private JsonObject commentView(JsonObject c, JsonObject viewer, boolean withPost) {
        JsonObject v = copy(c, "likedBy");
        JsonArray likes = arr(c, "likedBy");
        JsonObject father = find("comments", str(c, "fatherCommentId"));
        JsonObject post = find("posts", str(c, "postId"));
        v.add("creater", creater(str(c, "createrId")));
        v.add("fatherCommentUser", creater(father != null ? str(father, "createrId") : str(post, "createrId")));
        v.addProperty("thumbUp", String.valueOf(likes.size()));
        v.addProperty("zanState", viewer != null && contains(likes, str(viewer, "id")));
        if (withPost && post != null) v.add("post", postView(post, viewer));
        return v;
    }

    private boolean isAdmin(JsonObject u) {
        return str(u, "roles").contains("管理员");
    }

    private String saveUpload(Upload f) {
        String name = f.name == null ? "" : f.name;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "upload/" + today() + "/" + nid() + ext;
        uploads.put(path, f.bytes);
        return path;
    }

    private String saveUploads(Req r) {
        List<String> paths = new ArrayList<>();
        for (Upload f : r.files) paths.add(saveUpload(f));
        return String.join(",", paths);
    }

    private List<String> regionNames(String codes) {
        List<String> names = new ArrayList<>();
        for (String c : codes.split(",")) {
            for (JsonObject reg : where("regions", "code", c.trim())) names.add(str(reg, "name"));
        }
        return names;
    }

    private List<String> regionCodes(String names) {
        List<String> codes = new ArrayList<>();
        for (String n : names.split(",")) {
            String name = n.trim();
            if (name.isEmpty()) continue;
            for (JsonObject reg : rows("regions")) {
                String rn = str(reg, "name");
                if (rn.equals(name) || rn.startsWith(name) || name.startsWith(rn)) {
                    codes.add(str(reg, "code"));
                    break;
                }
            }
        }
        return codes;
    }

    private List<JsonObject> banners(String place) {
        return where("banners", "place", place);
    }

    // ------------------------------------------------------------------ routes

    private void on(Auth auth, Handler h, String... paths) {
        for (String p : paths) routes.put(p, new Route(auth, h));
    }

    private void routes() {
        systemRoutes();
        accountRoutes();
        consumeUserRoutes();
        loanRoutes();
        clientRoutes();
        transferRoutes();
        communityRoutes();
        contentRoutes();
        pointsAndSecKillRoutes();
    }

    private void systemRoutes() {
        on(Auth.OPEN, r -> {
            JsonElement v = obj(settings(), "keyValues").get(r.s("key"));
            return ok(v == null ? new JsonObject() : o("keyValue", v));
        }, "generalDaoController/keyValueGet");
        on(Auth.OPEN, r -> ok(o("data", setting("picTokenSetting", "none,none"))), "system/getPicTokenSetting");
        on(Auth.GUEST, r -> ok(o("data", settings().get("androidCreditSetting"))), "system/getAndroidCreditSetting");
        on(Auth.GUEST, r -> ok(o("packageUpdate", settings().get("packageUpdate"))), "system/packageUpdate");
        on(Auth.GUEST, r -> ok(o("names", String.join(",", regionNames(r.s("codes"))))), "system/codes2Names");
        on(Auth.GUEST, r -> ok(o("codes", String.join(",", regionCodes(r.s("names"))))), "system/names2Codes");
        on(Auth.GUEST, r -> okList(rows("rechargeTiers")), "system/getAllRewardStandardList");
        on(Auth.USER, r -> {
            r.user.addProperty("imei", r.s("imei"));
            return ok(null);
        }, "system/submitIMEI");
        on(Auth.GUEST, r -> r.files.isEmpty() ? fail("请选择文件") : ok(o("fileUrl", saveUploads(r))), "system/uploadFile");
        on(Auth.OPEN, r -> ok(null), "udcreditNotify");
        on(Auth.GUEST, r -> {
            JsonObject map = new JsonObject();
            for (JsonObject d : rows("fieldDescriptions")) arr(map, str(d, "field")).add(d);
            return ok(o("map", map));
        }, "largeCreditPureDescription/getAllFieldDescription");
        on(Auth.GUEST, r -> okList(dictionary(r.s("field"))), "largeCreditPureDescription/getFieldDescriptionList");
    }

    private void accountRoutes() {
        on(Auth.OPEN, r -> issueCode(r.s("phone")), "consumeUser/getIdentifyCodeUnlimited");
        on(Auth.USER, r -> issueCode(r.s("phone").isEmpty() ? str(r.user, "phone") : r.s("phone")), "consumeUser/getIdentifyCode");
        on(Auth.USER, r -> {
            JsonObject other = userByPhone(r.s("phone"));
            return other != null && other != r.user ? fail("该手机号已注册") : issueCode(r.s("phone"));
        }, "consumeUser/getIdentifyCodeInRegister");
        on(Auth.OPEN, r -> codeMatches(r.s("phone"), r.s("identifyCode")) ? ok(null) : fail("验证码错误"),
                "consumeUser/isIdentifyCodeSuccess");
        on(Auth.OPEN, r -> {
            JsonObject u = userByPhone(r.s("username"));
            if (u == null || str(u, "password").isEmpty() || !str(u, "password").equalsIgnoreCase(r.s("password"))) {
                return fail("账号或密码错误");
            }
            return loginReply(u);
        }, "consumeUser/normalLogin");
        on(Auth.OPEN, r -> {
            if (!codeMatches(r.s("phone"), r.s("identifyCode"))) return fail("验证码错误");
            smsCodes.remove(r.s("phone"));
            JsonObject u = userByPhone(r.s("phone"));
            return loginReply(u != null ? u : newUser(r.s("phone")));
        }, "consumeUser/phoneLogin");
        on(Auth.OPEN, r -> {
            if (!codeMatches(r.s("phone"), r.s("identifyCode"))) return fail("验证码错误");
            if (userByPhone(r.s("phone")) != null) return fail("该手机号已注册");
            smsCodes.remove(r.s("phone"));
            JsonObject u = newUser(r.s("phone"));
            u.addProperty("password", r.s("password"));
            return loginReply(u);
        }, "consumeUser/register");
        on(Auth.OPEN, r -> {
            if (!codeMatches(r.s("phone"), r.s("identifyCode"))) return fail("验证码错误");
            // The default flavor's register button opens this same screen: a verified new phone signs up.
            JsonObject u = userByPhone(r.s("phone"));
            if (u == null) u = newUser(r.s("phone"));
            smsCodes.remove(r.s("phone"));
            u.addProperty("password", r.s("password"));
            return loginReply(u);
        }, "consumeUser/resetPassword");
        on(Auth.USER, r -> {
            if (r.s("password").isEmpty()) return fail("请输入密码");
            r.user.addProperty("password", r.s("password"));
            return ok(null);
        }, "consumeUser/savePassword");
        on(Auth.USER, r -> {
            if (!codeMatches(r.s("phone"), r.s("identifyCode"))) return fail("验证码错误");
            JsonObject other = userByPhone(r.s("phone"));
            if (other != null && other != r.user) return fail("该手机号已注册");
            smsCodes.remove(r.s("phone"));
            r.user.addProperty("phone", r.s("phone"));
            return ok(null);
        }, "consumeUser/updatePhone");
        on(Auth.OPEN, r -> {
            List<JsonObject> bound = where("users", "wxUnionid", r.s("unionid"));
            if (r.s("unionid").isEmpty()) return fail("微信登录失败");
            return bound.isEmpty() ? ok(o("unionid", r.s("unionid"))) : loginReply(bound.get(0));
        }, "consumeUser/wxLoginWithUnionid");
        on(Auth.OPEN, r -> {
            if (!codeMatches(r.s("phone"), r.s("identifyCode"))) return fail("验证码错误");
            smsCodes.remove(r.s("phone"));
            JsonObject u = userByPhone(r.s("phone"));
            if (u == null) u = newUser(r.s("phone"));
            u.addProperty("wxUnionid", r.s("unionid"));
            return loginReply(u);
        }, "consumeUser/wxPhoneBind");
        on(Auth.USER, r -> {
            remove("users", r.user);
            tokens.values().removeIf(id -> id.equals(str(r.user, "id")));
            return ok(null);
        }, "consumeUser/deleteAccount");
        on(Auth.USER, r -> ok(o("user", userView(r.user))), "consumeUser/getConsumeUser");
        on(Auth.USER, r -> {
            if (r.p.containsKey("name")) r.user.addProperty("name", r.s("name"));
            if (!r.files.isEmpty()) r.user.addProperty("imgUrl", saveUpload(r.files.get(0)));
            return ok(o("user", userView(r.user)));
        }, "consumeUser/saveUserAdditional");
        on(Auth.USER, r -> {
            JsonObject info = info(r.user);
            merge(info, r, "map", "parentCompanyTypeId", "faceCheck");
            if (!r.s("parentCompanyTypeId").isEmpty()) {
                String typeName = str(obj(settings(), "companyTypes"), r.s("parentCompanyTypeId"));
                info.add("parentCompanyType", o("id", r.s("parentCompanyTypeId"), "name", typeName));
            }
            info.addProperty("faceCheck", "true".equals(r.s("faceCheck")));
            info.add("userInformationState", o("id", "0", "name", "审核中"));
            info.addProperty("userInformationStateDescribe", "资料已提交，请等待审核");
            return ok(null);
        }, "consumeUser/updateOrCreateUserInformation");
        on(Auth.USER, r -> {
            r.user.addProperty("faceRecognitionType", r.s("type"));
            return ok(null);
        }, "consumeUser/applyFaceRecognition");
        on(Auth.USER, r -> ok(o("alicreditToken", r.s("biz") + "-" + nid())), "consumeUser/alicreditGetToken");
        on(Auth.USER, r -> ok(o("alicreditRecheckToken", r.s("biz") + "-" + nid())), "consumeUser/alicreditGetRecheckToken");
        on(Auth.USER, r -> ok(o("needRecheck", r.user.has("needRecheck") && r.user.get("needRecheck").getAsBoolean())),
                "consumeUser/isCurrentUserNeedRecheck");
        on(Auth.USER, r -> {
            r.user.addProperty("needRecheck", false);
            return ok(null);
        }, "consumeUser/recheckIdentity");
        on(Auth.GUEST, r -> ok(settings().get("faceRecognitionConfig")), "consumeUser/getFaceRecognitionConfig");
        on(Auth.GUEST, r -> ok(o("faceNotification", setting("faceNotification", ""))), "consumeUser/getFaceNotification");
        on(Auth.GUEST, r -> ok(o("udcreditNotifyUrl", baseUrl + "/creditUnion/udcreditNotify")), "consumeUser/getUdcreditNotifyUrl");
        on(Auth.GUEST, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject org : rows("organizations")) if (str(org, "com_name").contains(r.s("search"))) found.add(org);
            return okPage(r, found);
        }, "consumeUser/getPageOrganizationSearch");
    }

    private void consumeUserRoutes() {
        on(Auth.USER, r -> {
            JsonObject vip = obj(r.user, "vip");
            return ok(o("item", o("isValid", str(vip, "vipEndDay").compareTo(today()) >= 0,
                    "vipStartDay", str(vip, "vipStartDay"), "vipEndDay", str(vip, "vipEndDay"))));
        }, "consumeUser/getVipMyself");
        on(Auth.USER, r -> {
            String end = str(obj(r.user, "vip"), "vipEndDay");
            return ok(o("showNotification", end.compareTo(today()) >= 0 && end.compareTo(day(7)) <= 0));
        }, "consumeUser/getVipNotificationMyself");
        on(Auth.USER, r -> {
            String end = str(obj(r.user, "vip"), "vipEndDay");
            String start = end.compareTo(today()) >= 0 ? end : today();
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start));
            c.add(Calendar.DATE, Integer.parseInt(setting("vipDays", "30")));
            return ok(o("vipStartDay", start, "vipEndDay", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())));
        }, "consumeUser/getVipTimePeriod");
        on(Auth.USER, r -> {
            JsonObject order = rechargeOrder(r, "wxpay");
            if (order == null) return fail("请选择充值金额");
            return ok(o("orderParamMap", o("appid", setting("wxAppId", ""), "partnerid", setting("wxPartnerId", ""),
                    "prepayid", "wx" + str(order, "id"), "package", "Sign=WXPay", "noncestr", Long.toHexString(random.nextLong()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Long.toHexString(random.nextLong()))));
        }, "consumeUser/wxpayRecharge");
        on(Auth.USER, r -> {
            JsonObject order = rechargeOrder(r, "alipay");
            if (order == null) return fail("请选择充值金额");
            return ok(o("orderString", "out_trade_no=" + str(order, "id") + "&total_amount=" + str(order, "money")
                    + "&subject=recharge"));
        }, "consumeUser/recharge");
        on(Auth.USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : where("consumeDeals", "userId", str(r.user, "id"))) {
                if (!"recharge".equals(str(d, "consumeDealType"))) list.add(d);
            }
            return okPage(r, list);
        }, "consumeUser/getPageConsumeDealForConsumeAndRefund");
        on(Auth.USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : where("consumeDeals", "userId", str(r.user, "id"))) {
                if ("recharge".equals(str(d, "consumeDealType"))) list.add(d);
            }
            return okPage(r, list);
        }, "consumeUser/getPageConsumeDealForRecharge");
        on(Auth.USER, r -> {
            String why = refundRefusal(r.user, r.s("id"));
            return why == null ? ok(true) : o("success", true, "data", false, "msg", why);
        }, "consumeUser/clientRefundRequestBefore");
        on(Auth.USER, r -> {
            String why = refundRefusal(r.user, r.s("id"));
            if (why != null) return fail(why);
            JsonObject client = find("clients", r.s("id"));
            insert("refunds", o("id", nid(), "userId", str(r.user, "id"), "largeCreditDealId", r.s("id"),
                    "name", str(client, "name"), "refundReason", r.s("refundReason"),
                    "refundReasonRemark", r.s("refundReasonRemark"), "refundState", "refunding", "createTime", now()));
            return ok(null);
        }, "consumeUser/clientRefundRequest");
        on(Auth.USER, r -> {
            int size = Math.max(1, r.i("pageSize", 20));
            return ok(o("list", slice(where("refunds", "userId", str(r.user, "id")), Math.max(1, r.i("pageNum", 1)), size)));
        }, "consumeUser/list/refund");
        on(Auth.GUEST, r -> ok(o("map", o("profession", dictionary("profession"), "buySize", dictionary("buySize")))),
                "consumeUser/getAllAutoBuyFieldDescription");
        // A user who never saved auto-buy settings has none: item null, as the screen expects on a first visit.
        on(Auth.USER, r -> ok(o("item", r.user.has("autoBuy") ? autoBuy(r.user) : null)), "consumeUser/getAutoBuySettingMyself");
        on(Auth.USER, r -> {
            JsonArray filters = arr(autoBuy(r.user), "autoBuyFilterList");
            JsonObject f = null;
            for (JsonElement e : filters) if (str(e.getAsJsonObject(), "id").equals(r.s("id"))) f = e.getAsJsonObject();
            if (f == null) {
                f = o("id", nid());
                filters.add(f);
            }
            merge(f, r, "id");
            describe(f);
            return ok(null);
        }, "consumeUser/setAutoBuyFilter");
        on(Auth.USER, r -> {
            JsonArray filters = arr(autoBuy(r.user), "autoBuyFilterList");
            for (Iterator<JsonElement> it = filters.iterator(); it.hasNext(); ) {
                if (str(it.next().getAsJsonObject(), "id").equals(r.s("id"))) it.remove();
            }
            return ok(null);
        }, "consumeUser/deleteAutoBuyFilter");
        on(Auth.USER, r -> {
            JsonObject a = autoBuy(r.user);
            a.addProperty("regionCodes", r.s("regionCodes"));
            a.addProperty("buySize", r.s("buySize"));
            a.addProperty("autoBuyOpen", "true".equals(r.s("autoBuyOpen")));
            return ok(null);
        }, "consumeUser/setAutoBuyNew");
        on(Auth.USER, r -> ok(o("pushSet", userView(r.user).get("pushSet"))), "consumeUser/getPushSetMyself");
        on(Auth.USER, r -> {
            merge(obj(r.user, "pushSet"), r);
            return ok(null);
        }, "consumeUser/updatePushSet");
        on(Auth.USER, r -> {
            r.user.addProperty("regionCodes", r.s("regionCodes"));
            return ok(null);
        }, "consumeUser/updateRegionCodes");
        on(Auth.USER, r -> {
            r.user.addProperty("regionNames", r.s("regionNames"));
            r.user.addProperty("regionCodes", String.join(",", regionCodes(r.s("regionNames"))));
            return ok(null);
        }, "consumeUser/updateRegionNames");
        on(Auth.GUEST, r -> {
            List<JsonObject> infos = infosFor(r.user);
            List<JsonObject> msgs = r.user == null ? new ArrayList<JsonObject>() : where("personalMessages", "userId", str(r.user, "id"));
            int unreadInfos = 0, unreadMsgs = 0;
            for (JsonObject i : infos) if (!i.get("readed").getAsBoolean()) unreadInfos++;
            for (JsonObject m : msgs) if (!m.has("readed") || !m.get("readed").getAsBoolean()) unreadMsgs++;
            return ok(o("info", infos.isEmpty() ? null : infos.get(0), "personalMessage", msgs.isEmpty() ? null : msgs.get(0),
                    "infoCount", String.valueOf(unreadInfos), "personalMessageCount", String.valueOf(unreadMsgs)));
        }, "consumeUser/getInfoAndPersonalMessage");
        on(Auth.GUEST, r -> okPage(r, infosFor(r.user)), "consumeUser/getPageInfo");
        on(Auth.GUEST, r -> {
            JsonObject info = find("infos", r.s("id"));
            if (info == null) return fail("公告不存在");
            if (r.user != null && !contains(arr(info, "readBy"), str(r.user, "id"))) arr(info, "readBy").add(str(r.user, "id"));
            return okItem(copy(info, "readBy"));
        }, "consumeUser/getInfo");
        on(Auth.USER, r -> {
            for (JsonObject info : rows("infos")) {
                if (!contains(arr(info, "readBy"), str(r.user, "id"))) arr(info, "readBy").add(str(r.user, "id"));
            }
            return ok(null);
        }, "consumeUser/infoReadAll");
        on(Auth.USER, r -> okPage(r, where("personalMessages", "userId", str(r.user, "id"))), "consumeUser/getPagePersonalMessage");
        on(Auth.USER, r -> {
            JsonObject m = find("personalMessages", r.s("id"));
            if (m == null || !str(m, "userId").equals(str(r.user, "id"))) return fail("消息不存在");
            m.addProperty("readed", true);
            return okItem(m);
        }, "consumeUser/getPersonalMessage");
        on(Auth.GUEST, r -> ok(settings().get("inviteDescription")), "consumeUser/getInviteDescription");
        on(Auth.USER, r -> {
            String url = baseUrl + "/creditUnion/" + setting("invitePage", "niuniuh5/invite.html") + "?inviterId=" + str(r.user, "id");
            return ok(o("inviteUrl", url, "inviteRegisterUrl", url + "&register=true"));
        }, "consumeUser/getInviteUrl");
        on(Auth.GUEST, r -> ok(o("headBoxList", rows("headBoxes"))),
                "consumeUser/getHeadBoxsNew", "consumeUser/getHeadBoxsForXinDaiKeNew", "consumeUser/getHeadBoxsNewForXDJJ");
        on(Auth.OPEN, r -> {
            List<JsonObject> b = banners("businessCooperation");
            return ok(o("businessCooperationBanner", b.isEmpty() ? new JsonObject() : b.get(0)));
        }, "consumeUser/getBusinessCooperationBanner");
        on(Auth.GUEST, r -> ok(o("listData", rows("faq"))), "consumeUser/getAllFAQ");
        on(Auth.GUEST, r -> {
            if (r.s("feedback").isEmpty()) return fail("请填写反馈内容");
            insert("feedback", o("id", nid(), "userId", str(r.user, "id"), "phone", r.s("phone"), "feedback", r.s("feedback"),
                    "createTime", now()));
            return ok(null);
        }, "consumeUser/userFeedback");
        on(Auth.GUEST, r -> ok(o("adsUrl", banners("ads"))), "consumeUser/getAdsUrlNewVersion");
    }

    /** A recharge order is created and stays unpaid: the payment services are not reachable here. */
    private JsonObject rechargeOrder(Req r, String channel) {
        BigDecimal money = num(r.s("rechargeMoney"));
        if (money.signum() <= 0) return null;
        return insert("rechargeOrders", o("id", nid(), "userId", str(r.user, "id"), "money", fmt(money), "channel", channel,
                "platform", r.s("platform"), "paid", false, "createTime", now()));
    }

    private String refundRefusal(JsonObject u, String clientId) {
        JsonObject client = find("clients", clientId);
        if (client == null || !str(client, "userId").equals(str(u, "id"))) return "客户不存在";
        if (!"largeCreditMain".equals(str(client, "from"))) return "该客户不是购买所得，不能申请退款";
        if (!where("refunds", "largeCreditDealId", clientId).isEmpty()) return "该客户已申请过退款";
        return null;
    }

    private JsonObject autoBuy(JsonObject u) {
        JsonObject a = obj(u, "autoBuy");
        if (!a.has("autoBuyOpen")) a.addProperty("autoBuyOpen", false);
        if (!a.has("buySize")) a.addProperty("buySize", "");
        if (!a.has("regionCodes")) a.addProperty("regionCodes", "");
        arr(a, "autoBuyFilterList");
        return a;
    }

    private List<JsonObject> infosFor(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject info : rows("infos")) {
            JsonObject v = copy(info, "readBy");
            v.addProperty("readed", u != null && contains(arr(info, "readBy"), str(u, "id")));
            list.add(v);
        }
        return list;
    }

    private void loanRoutes() {
        on(Auth.GUEST, r -> okList(rows("largeCreditTypes")),
                "largeCredit/getAllLargeCreditType", "largeCredit/getAllLargeCreditTypeForH5", "largeCredit/getAllLargeCreditTypeForXDJJ");
        on(Auth.GUEST, r -> {
            List<JsonObject> list = new ArrayList<>();
            List<String> regions = Arrays.asList(r.s("regionCode").split(","));
            for (JsonObject order : rows("largeCredits")) {
                String type = r.s("creditType");
                if ("discount".equals(type) ? !"discount".equals(str(order, "sellPattern"))
                        : !type.isEmpty() && !"all".equals(type) && !type.equals(str(order, "creditType"))) continue;
                if (!r.s("regionCode").isEmpty() && !regions.contains(str(order, "work_city"))) continue;
                if ("true".equals(r.s("canBuy")) && order.has("canBuy") && !order.get("canBuy").getAsBoolean()) continue;
                // money: the amounts the filter picked (fieldValues joined by commas), or "all"
                if (!r.s("money").isEmpty() && !"all".equals(r.s("money"))
                        && !Arrays.asList(r.s("money").split(",")).contains(str(order, "money"))) continue;
                int age = num(order, "age").intValue();
                if (age > 0 && (age < r.i("startAge", 0) || age > r.i("endAge", 200))) continue;
                list.add(orderView(order, r.user));
            }
            return okPage(r, list);
        }, "largeCredit/getPageLargeCredit", "largeCredit/getPageLargeCreditForH5");
        on(Auth.GUEST, r -> {
            JsonObject order = find("largeCredits", r.s("id"));
            return order == null ? fail("订单不存在") : okItem(orderView(order, r.user));
        }, "largeCredit/getLargeCredit");
        on(Auth.USER, this::buyOrder, "largeCredit/buyLargeCredit");
        on(Auth.USER, r -> okList(validPackets(r.user)), "largeCredit/getAllRedPacketValid");
        on(Auth.GUEST, r -> {
            String name = str(obj(settings(), "channelProductNames"), r.s("channel"));
            return ok(o("channelProductName", name.isEmpty() ? r.s("channel") : name));
        }, "largeCredit/getChannelProductName");
        on(Auth.GUEST, r -> ok(o("bannerList", banners("loan"))), "largeCredit/getBannerList", "largeCredit/getBannerListForXDJJ");
        on(Auth.GUEST, r -> {
            List<JsonObject> b = banners("skip");
            // No banner: empty data and no msg, since the home screen asks at every start.
            return ok(b.isEmpty() ? new JsonObject() : o("type", str(b.get(0), "type"), "skipBannerUrl", str(b.get(0), "skipBannerUrl")));
        }, "largeCredit/getSkipBanner");
        on(Auth.GUEST, r -> {
            // The follow-up labels as the app reads them: a list of their texts.
            List<String> labels = new ArrayList<>();
            for (JsonObject l : rows("labels")) labels.add(str(l, "content"));
            return ok(o("list", labels));
        }, "largeCredit/getAllLable");
    }

    /** Buying a loan order: price or share price, less a red packet, off the balance; the customer goes to the buyer. */
    private JsonObject buyOrder(Req r) {
        JsonObject order = find("largeCredits", r.s("id"));
        if (order == null) return fail("订单不存在");
        JsonObject u = r.user;
        String uid = str(u, "id");
        JsonArray buyers = arr(order, "buyers");
        if (contains(buyers, uid)) return fail("您已接过该订单");
        if (order.has("canBuy") && !order.get("canBuy").getAsBoolean()) return fail("该订单已被抢走");
        boolean share = "share".equals(r.s("buyType"));
        int shareCount = num(order, "shareCount").intValue();
        if (!share && shareCount > 0) return fail("该订单已被共享，不能买断");
        BigDecimal price = num(order, share ? "sharePrice" : "price");
        BigDecimal off = BigDecimal.ZERO;
        JsonObject packet = null;
        for (JsonObject p : validPackets(u)) if (str(p, "id").equals(r.s("redPacketId"))) packet = p;
        if (packet != null) off = "REDPACKET_FREE".equals(str(packet, "type")) ? price : num(packet, "money").min(price);
        BigDecimal pay = price.subtract(off);
        if (num(u, "balance").compareTo(pay) < 0) return fail("余额不足，请充值");
        u.addProperty("balance", num(u, "balance").subtract(pay));
        if (packet != null) packet.addProperty("used", true);
        buyers.add(uid);
        if (share) order.addProperty("shareCount", shareCount + 1);
        if (!share || shareCount + 1 >= Integer.parseInt(setting("maxShareCount", "3"))) order.addProperty("canBuy", false);
        JsonObject client = clientFromOrder(order, u, share ? "share" : "exclusive");
        deal(u, "consume", pay, "buyLogMoney", fmt(price), "bugLogVirtualMoney", fmt(off),
                "largeCreditDealForRefund", o("id", str(client, "id"), "name", str(client, "name"), "buyType", str(client, "buyType")));
        return okItem(orderView(order, u));
    }

    private JsonObject clientFromOrder(JsonObject order, JsonObject u, String buyType) {
        JsonObject c = copy(order, "buyers", "canBuy", "shareCount", "price", "sharePrice", "secKill");
        c.addProperty("id", nid());
        c.addProperty("largeCreditId", str(order, "id"));
        c.addProperty("userId", str(u, "id"));
        c.addProperty("from", "largeCreditMain");
        c.addProperty("buyType", buyType);
        c.addProperty("createTime", now());
        c.addProperty("largeCreditDealCreateTime", now());
        return insert("clients", c);
    }

    private void clientRoutes() {
        on(Auth.USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            BigDecimal low = num(r.s("moneyLow")), high = num(r.s("moneyHigh"));
            for (JsonObject c : where("clients", "userId", str(r.user, "id"))) {
                String type = r.s("creditType");
                if (!type.isEmpty() && !"all".equals(type) && !type.equals(str(c, "creditType"))) continue;
                if (!r.s("lable").isEmpty() && !r.s("lable").equals(str(c, "lastestDealFollowUpLogLable"))) continue;
                boolean itself = "itself".equals(str(c, "from"));
                if ("true".equals(r.s("clientFromBuy")) && itself || "false".equals(r.s("clientFromBuy")) && !itself) continue;
                if (!r.s("moneyLow").isEmpty() && num(c, "money").compareTo(low) < 0) continue;
                if (!r.s("moneyHigh").isEmpty() && num(c, "money").compareTo(high) > 0) continue;
                if (!withinMonths(str(c, "createTime"), r.s("dealCreateTimePeroid"))) continue;
                if (!withinMonths(str(c, "lastestDealFollowUpLogTime"), r.s("followUpLogTimePeroid"))) continue;
                list.add(c);
            }
            return okPage(r, list);
        }, "largeCredit/getPageClient");
        on(Auth.USER, r -> {
            JsonObject c = ownClient(r);
            return c == null ? fail("客户不存在") : okItem(c);
        }, "largeCredit/getClient");
        on(Auth.USER, r -> {
            if (r.s("name").isEmpty() || r.s("mobile").isEmpty()) return fail("请填写客户姓名和手机号");
            JsonObject c = o("id", nid(), "userId", str(r.user, "id"), "from", "itself", "createTime", now(),
                    "largeCreditDealCreateTime", now(), "dealFollowUpLogList", new JsonArray());
            merge(c, r, "id", "map");
            describe(c);
            insert("clients", c);
            return ok(null);
        }, "largeCredit/createClient");
        on(Auth.USER, r -> {
            JsonObject c = ownClient(r);
            if (c == null) return fail("客户不存在");
            merge(c, r, "id", "map", "userId", "from");
            describe(c);
            return ok(null);
        }, "largeCredit/updateClient");
        on(Auth.USER, r -> remove("clients", ownClient(r)) ? ok(null) : fail("客户不存在"), "largeCredit/deleteClient");
        on(Auth.USER, r -> {
            JsonObject c = ownClient(r);
            if (c == null) return fail("客户不存在");
            return ok(o("url", baseUrl + "/creditUnion/" + setting("clientSharePage", "shareClient.html") + "?id=" + str(c, "id"),
                    "sumUp", str(c, "name") + " " + str(c, "money_description") + " " + str(c, "work_city_name")));
        }, "largeCredit/shareClient");
        on(Auth.USER, r -> {
            String id = r.s("largeCreditDealId").isEmpty() ? r.s("id") : r.s("largeCreditDealId");
            JsonObject c = find("clients", id);
            if (c == null || !str(c, "userId").equals(str(r.user, "id"))) return fail("客户不存在");
            if (r.s("label").isEmpty()) return fail("请选择跟进标签");
            JsonObject log = o("id", nid(), "largeCreditDealId", id, "createTime", now());
            merge(log, r, "id", "largeCreditDealId");
            prepend(c, "dealFollowUpLogList", log);
            c.addProperty("lastestDealFollowUpLogLable", r.s("label"));
            c.addProperty("lastestDealFollowUpLogTime", now());
            return ok(null);
        }, "largeCredit/createDealFollowUpLog");
        on(Auth.GUEST, r -> {
            JsonObject owner = find("users", r.s("personUserId"));
            if (owner == null) return fail("名片不存在");
            if (r.s("name").isEmpty() || r.s("mobile").isEmpty()) return fail("请填写姓名和手机号");
            JsonObject c = o("id", nid(), "userId", str(owner, "id"), "from", "personCard", "createTime", now(),
                    "largeCreditDealCreateTime", now(), "name", r.s("name"), "mobile", r.s("mobile"), "money", r.s("money"));
            describe(c);
            insert("clients", c);
            return ok(null);
        }, "largeCredit/personCardApplyLargeCredit");
        // exports of the customer list
        on(Auth.GUEST, r -> ok(o("day", Integer.parseInt(setting("exportHideDay", "30")))), "largeCreditDealExport/getHideDay");
        on(Auth.USER, r -> {
            int count = 0;
            for (JsonObject c : where("clients", "userId", str(r.user, "id"))) {
                String t = str(c, "createTime");
                if (t.compareTo(r.s("startTime")) >= 0 && t.compareTo(r.s("endTime")) <= 0) count++;
            }
            insert("exports", o("id", nid(), "userId", str(r.user, "id"), "startTime", r.s("startTime"), "endTime", r.s("endTime"),
                    "createTime", now(), "largeCreditDealCount", String.valueOf(count)));
            return ok(null);
        }, "largeCreditDealExport/insert");
        on(Auth.USER, r -> ok(o("largeCreditDealExports", slice(where("exports", "userId", str(r.user, "id")),
                Math.max(1, r.i("pageNum", 1)), Math.max(1, r.i("pageSize", 20))))), "largeCreditDealExport/list");
        on(Auth.USER, r -> {
            JsonObject e = find("exports", r.s("largeCreditDealExportId"));
            if (e == null || !str(e, "userId").equals(str(r.user, "id"))) return fail("导出记录不存在");
            if (!r.s("emailAddress").contains("@")) return fail("请输入正确的邮箱");
            arr(e, "emails").add(o("emailAddress", r.s("emailAddress"), "sendTime", now()));
            return ok(null);
        }, "largeCreditDealExport/sendEmail");
    }

    private JsonObject ownClient(Req r) {
        JsonObject c = find("clients", r.s("id"));
        return c != null && str(c, "userId").equals(str(r.user, "id")) ? c : null;
    }

    private static boolean withinMonths(String time, String months) {
        if (months.isEmpty()) return true;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -Integer.parseInt(months));
        return !time.isEmpty() && time.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime())) >= 0;
    }

    private void transferRoutes() {
        on(Auth.GUEST, r -> {
            List<JsonObject> list = new ArrayList<>();
            List<String> regions = Arrays.asList(r.s("regionCode").split(","));
            for (JsonObject tr : rows("transfers")) {
                if (tr.has("isValid") && !tr.get("isValid").getAsBoolean()) continue;
                if (!r.s("regionCode").isEmpty() && !regions.contains(str(tr, "work_city"))) continue;
                // creditType names an asset field (sb_security, house, ...): only transfers holding it
                if (!r.s("creditType").isEmpty() && !"all".equals(r.s("creditType")) && num(tr, r.s("creditType")).signum() <= 0) continue;
                list.add(transferView(tr, r.user));
            }
            return okPage(r, list);
        }, "largeCreditTransfer/getPageLargeCreditTransfer");
        on(Auth.USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject tr : where("transfers", "operatorId", str(r.user, "id"))) list.add(transferView(tr, r.user));
            return okPage(r, list);
        }, "largeCreditTransfer/getPageLargeCreditTransferMyself");
        on(Auth.GUEST, r -> {
            JsonObject tr = find("transfers", r.s("id"));
            return tr == null ? fail("甩单不存在") : transferReply(tr, r.user);
        }, "largeCreditTransfer/getLargeCreditTransfer");
        on(Auth.USER, r -> {
            if (r.s("mobile").isEmpty()) return fail("请填写客户手机号");
            JsonObject tr = o("id", nid(), "operatorId", str(r.user, "id"), "transferCreateTime", now(), "isValid", true,
                    "hasNewAccept", false, "flag", "");
            merge(tr, r, "id", "map");
            describe(tr);
            insert("transfers", tr);
            return ok(null);
        }, "largeCreditTransfer/createLargeCreditTransfer");
        on(Auth.USER, r -> {
            JsonObject c = ownClient(r);
            if (c == null) return fail("客户不存在");
            JsonObject draft = copy(c, "id", "userId", "dealFollowUpLogList", "from", "createTime");
            draft.addProperty("largeCreditDealId", str(c, "id"));
            return ok(o("largeCreditTransfer", draft));
        }, "largeCreditTransfer/client2LargeCreditTransfer");
        on(Auth.USER, r -> {
            JsonObject tr = find("transfers", r.s("id"));
            if (tr == null || !str(tr, "operatorId").equals(str(r.user, "id"))) return fail("甩单不存在");
            remove("transfers", tr);
            return ok(null);
        }, "largeCreditTransfer/deleteLargeCreditTransfer");
        on(Auth.GUEST, r -> ok(o("transferPrice", setting("transferPrice", "10"))), "largeCreditTransfer/getTransferPrice");
        on(Auth.USER, this::buyTransfer, "largeCreditTransfer/buyLargeCreditTransfer");
        on(Auth.USER, r -> {
            JsonObject tr = find("transfers", r.s("id"));
            if (tr == null) return fail("甩单不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : where("accepts", "largeCreditTransferId", str(tr, "id"))) list.add(acceptView(a, r.user));
            if (str(tr, "operatorId").equals(str(r.user, "id"))) tr.addProperty("hasNewAccept", false);
            return ok(o("listData", list));
        }, "largeCreditTransfer/getTransferAccepts");
        on(Auth.USER, r -> {
            JsonObject a = find("accepts", r.s("id"));
            return a == null ? fail("接单记录不存在") : okItem(acceptView(a, r.user));
        }, "largeCreditTransfer/getTransferAccept");
        on(Auth.USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : where("accepts", "operatorId", str(r.user, "id"))) list.add(acceptView(a, r.user));
            return okPage(r, list);
        }, "largeCreditTransfer/getPageTransferAcceptMyself");
        on(Auth.USER, r -> {
            JsonObject a = find("accepts", r.s("id"));
            JsonObject tr = a == null ? null : find("transfers", str(a, "largeCreditTransferId"));
            if (tr == null || !str(tr, "operatorId").equals(str(r.user, "id"))) return fail("接单记录不存在");
            shareClient(tr, a);
            return ok(null);
        }, "largeCreditTransfer/shareClient2TransferAccept");
        on(Auth.USER, r -> {
            JsonObject tr = find("transfers", r.s("id"));
            if (tr == null || !str(tr, "operatorId").equals(str(r.user, "id"))) return fail("甩单不存在");
            for (JsonObject a : where("accepts", "largeCreditTransferId", str(tr, "id"))) shareClient(tr, a);
            return ok(null);
        }, "largeCreditTransfer/shareClient2AllTransferAccept");
        on(Auth.USER, r -> {
            JsonObject a = find("accepts", r.s("transferAcceptId"));
            if (a == null || !str(a, "operatorId").equals(str(r.user, "id"))) return fail("接单记录不存在");
            if (r.s("complainContent").isEmpty()) return fail("请填写投诉内容");
            insert("complaints", o("id", nid(), "transferAcceptId", str(a, "id"), "userId", str(r.user, "id"),
                    "complainContent", r.s("complainContent"), "createTime", now()));
            return okMsg("投诉已提交");
        }, "largeCreditTransfer/complainTransferAccept");
        on(Auth.GUEST, r -> ok(o("defaultJudgeFlags", setting("defaultJudgeFlags", ""))), "largeCreditTransfer/getDefaultJudgeFlags");
        on(Auth.USER, r -> {
            JsonObject a = find("accepts", r.s("transferAcceptId"));
            JsonObject tr = a == null ? null : find("transfers", str(a, "largeCreditTransferId"));
            if (tr == null) return fail("接单记录不存在");
            String uid = str(r.user, "id");
            String judged = uid.equals(str(a, "operatorId")) ? str(tr, "operatorId") : str(a, "operatorId");
            for (JsonObject j : where("judges", "transferAcceptId", str(a, "id"))) if (str(j, "judgerId").equals(uid)) return fail("您已评价过");
            insert("judges", o("id", nid(), "userId", judged, "judgerId", uid, "transferAcceptId", str(a, "id"),
                    "judgeScore", r.s("judgeScore"), "judgeFlags", r.s("judgeFlags"), "judgeContent", r.s("judgeContent"),
                    "createTime", now()));
            return ok(null);
        }, "largeCreditTransfer/judgeTransferAccept");
        on(Auth.GUEST, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject j : where("judges", "userId", r.s("userId"))) {
                JsonObject v = copy(j);
                v.add("userInformationBase", userBase(str(j, "judgerId")));
                list.add(v);
            }
            return okPage(r, list);
        }, "largeCreditTransfer/getPageJudge");
    }

    private JsonObject transferReply(JsonObject tr, JsonObject viewer) {
        JsonObject a = viewer == null ? null : acceptOf(tr, str(viewer, "id"));
        return ok(o("item", transferView(tr, viewer), "transferAcceptId", a == null ? null : str(a, "id")));
    }

    /** Taking a transfer order: the transfer price, less a red packet, off the balance. */
    private JsonObject buyTransfer(Req r) {
        JsonObject tr = find("transfers", r.s("id"));
        JsonObject u = r.user;
        if (tr == null || tr.has("isValid") && !tr.get("isValid").getAsBoolean()) return fail("甩单不存在");
        if (str(tr, "operatorId").equals(str(u, "id"))) return fail("不能接自己的甩单");
        if (acceptOf(tr, str(u, "id")) != null) return fail("您已接过该甩单");
        BigDecimal price = num(setting("transferPrice", "10"));
        BigDecimal off = BigDecimal.ZERO;
        JsonObject packet = null;
        for (JsonObject p : validPackets(u)) if (str(p, "id").equals(r.s("redPacketId"))) packet = p;
        if (packet != null) off = "REDPACKET_FREE".equals(str(packet, "type")) ? price : num(packet, "money").min(price);
        BigDecimal pay = price.subtract(off);
        if (num(u, "balance").compareTo(pay) < 0) return fail("余额不足，请充值");
        u.addProperty("balance", num(u, "balance").subtract(pay));
        if (packet != null) packet.addProperty("used", true);
        String logId = nid();
        insert("accepts", o("id", nid(), "largeCreditTransferId", str(tr, "id"), "operatorId", str(u, "id"),
                "largeCreditDealId", str(tr, "largeCreditDealId"), "transferBuyLogId", logId, "money", fmt(pay),
                "hasShareClient", false, "display", true, "createTime", now()));
        tr.addProperty("hasNewAccept", true);
        deal(u, "transferConsume", pay, "buyLogMoney", fmt(price), "bugLogVirtualMoney", fmt(off),
                "largeCreditDealForRefund", o("id", str(tr, "id"), "name", str(tr, "name"), "buyType", "transfer"));
        return transferReply(tr, u);
    }

    /** The poster shares the customer with an acceptor: the customer joins the acceptor's list. */
    private void shareClient(JsonObject tr, JsonObject accept) {
        if (accept.has("hasShareClient") && accept.get("hasShareClient").getAsBoolean()) return;
        accept.addProperty("hasShareClient", true);
        JsonObject c = copy(tr, "operatorId", "isValid", "hasNewAccept", "flag", "transferCreateTime");
        c.addProperty("id", nid());
        c.addProperty("userId", str(accept, "operatorId"));
        c.addProperty("from", "transfer");
        c.addProperty("largeCreditTransferId", str(tr, "id"));
        c.addProperty("createTime", now());
        c.addProperty("largeCreditDealCreateTime", now());
        insert("clients", c);
        // the acceptor's own copy is the customer their accept record opens
        accept.addProperty("largeCreditDealId", str(c, "id"));
    }

    private void communityRoutes() {
        on(Auth.GUEST, r -> ok(o("bannerList", banners("community"))), "community/getBannerList");
        on(Auth.GUEST, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : rows("posts")) {
                if (r.s("groupId").isEmpty() || r.s("groupId").equals(str(p, "groupId"))) list.add(postView(p, r.user));
            }
            return okPage(r, list);
        }, "community/getPagePost");
        on(Auth.USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : where("posts", "createrId", str(r.user, "id"))) list.add(postView(p, r.user));
            return okPage(r, list);
        }, "community/getPagePostMySelf");
        on(Auth.GUEST, r -> {
            JsonObject p = find("posts", r.s("id"));
            return p == null ? fail("帖子不存在") : okItem(postView(p, r.user));
        }, "community/getPost");
        on(Auth.GUEST, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : where("comments", "postId", r.s("postId"))) list.add(commentView(c, r.user, false));
            return okPage(r, list);
        }, "community/getPageComment");
        on(Auth.USER, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : where("comments", "createrId", str(r.user, "id"))) list.add(commentView(c, r.user, true));
            return okPage(r, list);
        }, "community/getPageCommentMyself");
        on(Auth.USER, r -> ok(o("postCount", where("posts", "createrId", str(r.user, "id")).size(),
                "commentCount", where("comments", "createrId", str(r.user, "id")).size())), "community/getPostCommentCountMyself");
        on(Auth.USER, r -> {
            if (r.user.has("speakDisabled") && r.user.get("speakDisabled").getAsBoolean()) return fail("您已被禁言");
            if (r.s("textContent").isEmpty() && r.files.isEmpty()) return fail("请输入内容");
            insert("posts", o("id", nid(), "createrId", str(r.user, "id"), "groupId", r.s("groupId"),
                    "textContent", r.s("textContent"), "imgUrls", saveUploads(r), "createTime", now(), "likedBy", new JsonArray()));
            return ok(null);
        }, "community/sendPost");
        on(Auth.USER, r -> {
            if (r.user.has("speakDisabled") && r.user.get("speakDisabled").getAsBoolean()) return fail("您已被禁言");
            if (find("posts", r.s("postId")) == null) return fail("帖子不存在");
            if (r.s("textContent").isEmpty()) return fail("请输入评论内容");
            insert("comments", o("id", nid(), "postId", r.s("postId"), "fatherCommentId", r.s("fatherCommentId"),
                    "createrId", str(r.user, "id"), "textContent", r.s("textContent"), "createTime", now(), "likedBy", new JsonArray()));
            return ok(null);
        }, "community/sendComment");
        on(Auth.USER, r -> like("posts", r, true), "community/thumbUpPost");
        on(Auth.USER, r -> like("posts", r, false), "community/thumbDownPost");
        on(Auth.USER, r -> like("comments", r, true), "community/thumbUpComment");
        on(Auth.USER, r -> like("comments", r, false), "community/thumbDownComment");
        on(Auth.USER, r -> {
            JsonObject p = find("posts", r.s("id"));
            if (p == null || !str(p, "createrId").equals(str(r.user, "id")) && !isAdmin(r.user)) return fail("无权删除");
            remove("posts", p);
            for (JsonObject c : where("comments", "postId", str(p, "id"))) remove("comments", c);
            return ok(null);
        }, "community/deletePost");
        on(Auth.USER, r -> {
            JsonObject c = find("comments", r.s("id"));
            JsonObject p = c == null ? null : find("posts", str(c, "postId"));
            String uid = str(r.user, "id");
            if (c == null || !uid.equals(str(c, "createrId")) && !uid.equals(str(p, "createrId")) && !isAdmin(r.user)) {
                return fail("无权删除");
            }
            remove("comments", c);
            return ok(null);
        }, "community/deleteComment");
        on(Auth.USER, r -> {
            JsonObject target = find("users", r.s("id"));
            if (!isAdmin(r.user)) return fail("无权操作");
            if (target == null) return fail("用户不存在");
            target.addProperty("speakDisabled", true);
            return ok(null);
        }, "community/disableSpeakable");
        on(Auth.USER, r -> {
            if (!isAdmin(r.user)) return fail("无权操作");
            for (JsonObject p : where("posts", "createrId", r.s("id"))) remove("posts", p);
            for (JsonObject c : where("comments", "createrId", r.s("id"))) remove("comments", c);
            return ok(null);
        }, "community/deleteSomeonesAllPostComment");
    }

    private JsonObject like(String table, Req r, boolean up) {
        JsonObject row = find(table, r.s("id"));
        if (row == null) return fail("内容不存在");
        JsonArray likes = arr(row, "likedBy");
        String uid = str(r.user, "id");
        if (up && !contains(likes, uid)) likes.add(uid);
        if (!up) removeValue(likes, uid);
        return ok(null);
    }

    private void contentRoutes() {
        on(Auth.GUEST, r -> ok(o("data", rows("newsProperties"))), "news/getNewsPropertys");
        on(Auth.GUEST, r -> {
            List<JsonObject> list = new ArrayList<>();
            String type = r.s("newsPropertyId");
            for (JsonObject n : rows("news")) {
                if (!type.isEmpty() && !"-1".equals(type) && !type.equals(str(n, "newsPropertyId"))) continue;
                if (!str(n, "title").contains(r.s("search"))) continue;
                list.add(n);
            }
            return okPage(r, list);
        }, "news/getPageNews");
        on(Auth.GUEST, r -> {
            List<JsonObject> list = rows("news");
            Collections.sort(list, (a, b) -> num(b, "readedCount").compareTo(num(a, "readedCount")));
            return okPage(r, list);
        }, "news/getPageNewsHot");
        on(Auth.GUEST, r -> ok(o("list", settings().get("newsSearchRecommends"))), "news/getNewsSeachRecommends");
        on(Auth.GUEST, r -> ok(o("newsUrlBase", baseUrl + "/creditUnion/newsPage?id=")), "news/getNewsUrlBase");
        on(Auth.GUEST, r -> {
            JsonObject n = find("news", r.s("id"));
            if (n == null) return fail("资讯不存在");
            n.addProperty("forward", num(n, "forward").intValue() + 1);
            return ok(null);
        }, "news/forwardNews");
        on(Auth.GUEST, r -> okPage(r, rows("goodnews")), "goodnews");
        // posters
        on(Auth.GUEST, r -> ok(o("showBillPropertyList", rows("showBillProperties"))), "showBill/getAllShowBillProperty");
        on(Auth.GUEST, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : rows("showBills")) {
                String type = r.s("showBillPropertyId");
                if (type.isEmpty() || type.equals(str(b, "showBillPropertyId"))) list.add(o("id", str(b, "id"), "showBill", b));
            }
            return okPage(r, list);
        }, "showBill/getPageShowBill", "showBill/getPageShowBillForXDJJ");
        on(Auth.GUEST, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : rows("showBills")) if (str(b, "name").contains(r.s("search"))) list.add(b);
            return okPage(r, list);
        }, "showBill/getPageShowBillSeach");
        on(Auth.GUEST, r -> ok(o("list", settings().get("showBillSearchRecommends"))), "showBill/getShowBillSeachRecommends");
        on(Auth.USER, r -> ok(o("showBillShareUrl", baseUrl + "/creditUnion/" + setting("personCardPage", "personCard.html")
                + "?userId=" + str(r.user, "id"))), "showBill/getShowBillShareUrl");
        // business card
        on(Auth.USER, r -> ok(o("userInformation", info(r.user), "personProductList", where("personProducts", "userId", str(r.user, "id")))),
                "personCard/getPersonCardMyself");
        on(Auth.USER, r -> {
            if (r.s("name").isEmpty()) return fail("请填写产品名称");
            JsonObject p = find("personProducts", r.s("id"));
            if (p != null && !str(p, "userId").equals(str(r.user, "id"))) return fail("产品不存在");
            if (p == null) p = insert("personProducts", o("id", nid(), "userId", str(r.user, "id"), "createTime", now()));
            p.addProperty("name", r.s("name"));
            p.addProperty("description", r.s("description"));
            return ok(null);
        }, "personCard/updateOrCreatePersonProduct");
        on(Auth.USER, r -> {
            JsonObject p = find("personProducts", r.s("id"));
            if (p == null || !str(p, "userId").equals(str(r.user, "id"))) return fail("产品不存在");
            remove("personProducts", p);
            return ok(null);
        }, "personCard/deletePersonProduct");
    }

    private void pointsAndSecKillRoutes() {
        on(Auth.USER, r -> ok(o("pointsSum", fmt(num(r.user, "points")))), "points/getPointsMyself");
        on(Auth.GUEST, r -> ok(o("pointsActivityList", banners("points"))), "points/getPointsActivity");
        on(Auth.GUEST, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject task : rows("pointTasks")) {
                JsonObject v = copy(task);
                String day = "signIn".equals(str(task, "behavior")) ? "signInDay" : "share".equals(str(task, "behavior")) ? "shareDay" : null;
                v.addProperty("available", day == null || r.user == null || !today().equals(str(r.user, day)));
                list.add(v);
            }
            return okList(list);
        }, "points/getAllPointsProduceDescription");
        on(Auth.USER, r -> earn(r.user, "signIn", "signInDay", "签到", "签到成功", "今日已签到"), "points/signIn");
        on(Auth.USER, r -> earn(r.user, "share", "shareDay", "分享", "分享成功", "今日分享积分已领取"), "points/share");
        on(Auth.GUEST, r -> okList(rows("pointExchanges")), "points/getAllPointsConsumeConfig");
        on(Auth.USER, r -> {
            List<JsonObject> found = where("pointExchanges", "name", r.s("patternName"));
            if (found.isEmpty()) return fail("兑换项不存在");
            JsonObject x = found.get(0);
            BigDecimal cost = num(x, "points");
            if (num(r.user, "points").compareTo(cost) < 0) return fail("积分不足");
            r.user.addProperty("points", num(r.user, "points").subtract(cost));
            insert("pointLogs", o("id", nid(), "userId", str(r.user, "id"), "points", "-" + fmt(cost), "reason", "兑换" + str(x, "name"),
                    "createTime", now()));
            insert("redPackets", o("id", nid(), "userId", str(r.user, "id"), "type", "REDPACKET_AMOUNT", "money", str(x, "redPacketReward"),
                    "validTimeLeft", today(), "validTimeRight", day(30), "remainedValidDays", "30", "used", false));
            return okMsg("兑换成功");
        }, "points/pointsExchange");
        on(Auth.USER, r -> okPage(r, where("pointLogs", "userId", str(r.user, "id"))), "points/getPagePointsLogMyself");
        on(Auth.GUEST, r -> ok(o("pointsRule", setting("pointsRule", ""))), "points/getPointsRule");
        // flash sale
        on(Auth.GUEST, r -> {
            JsonObject sk = obj(settings(), "secKill");
            return ok(o("isKillTime", isKillTime(), "secKillOpen", sk.has("secKillOpen") && sk.get("secKillOpen").getAsBoolean(),
                    "secKillTimeStart", str(sk, "secKillTimeStart"), "secKillTimeEnd", str(sk, "secKillTimeEnd"),
                    "secKillTimeWarm", str(sk, "secKillTimeWarm")));
        }, "secKill/getSecKillTime");
        on(Auth.GUEST, r -> ok(o("secKillDescription", str(obj(settings(), "secKill"), "secKillDescription"))), "secKill/getSecKillDescription");
        on(Auth.USER, r -> {
            JsonObject sk = obj(settings(), "secKill");
            return ok(o("secKillShareUrl", baseUrl + "/creditUnion/" + str(sk, "secKillSharePage") + "?userId=" + str(r.user, "id"),
                    "secKillShareTitle", str(sk, "secKillShareTitle"), "secKillShareContent", str(sk, "secKillShareContent")));
        }, "secKill/getSecKillShareUrl");
        on(Auth.USER, r -> ok(o("helpPower", num(r.user, "helpPower").intValue())), "secKill/getHelpPowerOneself");
        on(Auth.USER, r -> {
            r.user.addProperty("helpPower", num(r.user, "helpPower").intValue() + 1);
            return ok(null);
        }, "secKill/shareEarnHelpPower");
        on(Auth.USER, this::secKill, "secKill/secKillRequest");
    }

    private JsonObject earn(JsonObject u, String behavior, String dayKey, String reason, String done, String again) {
        if (today().equals(str(u, dayKey))) return fail(again);
        List<JsonObject> task = where("pointTasks", "behavior", behavior);
        BigDecimal points = task.isEmpty() ? BigDecimal.ZERO : num(task.get(0), "points");
        u.addProperty(dayKey, today());
        u.addProperty("points", num(u, "points").add(points));
        insert("pointLogs", o("id", nid(), "userId", str(u, "id"), "points", fmt(points), "reason", reason, "createTime", now()));
        return okMsg(done);
    }

    private boolean isKillTime() {
        JsonObject sk = obj(settings(), "secKill");
        String hm = new SimpleDateFormat("HH:mm").format(new Date());
        return sk.has("secKillOpen") && sk.get("secKillOpen").getAsBoolean()
                && hm.compareTo(str(sk, "secKillTimeStart")) >= 0 && hm.compareTo(str(sk, "secKillTimeEnd")) < 0;
    }

    /** One free flash-sale order a day for a verified user, within the sale window. */
    private JsonObject secKill(Req r) {
        JsonObject u = r.user;
        if (!isKillTime()) return o("success", false, "errorCode", "notKillTime", "msg", "现在不是秒杀时间");
        if (!"1".equals(state(u))) return o("success", false, "errorCode", "userinformationInValid", "msg", "您还未认证");
        if (today().equals(str(u, "secKillDay"))) return o("success", false, "errorCode", "noChance", "msg", "今日秒单次数已用完");
        for (JsonObject order : rows("largeCredits")) {
            boolean open = !order.has("canBuy") || order.get("canBuy").getAsBoolean();
            if (order.has("secKill") && order.get("secKill").getAsBoolean() && open && arr(order, "buyers").size() == 0) {
                arr(order, "buyers").add(str(u, "id"));
                order.addProperty("canBuy", false);
                u.addProperty("secKillDay", today());
                return ok(o("largeCreditDeal", clientFromOrder(order, u, "secKill")));
            }
        }
        return o("success", false, "errorCode", "fail", "msg", "很遗憾，没有抢到订单");
    }
}
