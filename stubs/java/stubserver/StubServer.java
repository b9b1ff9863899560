// Stand-in for the app's backend server (the real one can't be had): a plain JDK HTTP server with in-memory state that answers the app's POST form (reqstr, signature, version, locale) with the {"code","msg","data"} envelope.
package stubserver;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Entry point, envelope, signature and session checks, and dispatch. Handlers live in
 * AccountApi (bootstrap, login, registration, profile, security), MoneyApi and CardApi; the state
 * in Store. Codes: 98 unknown session, 99 session replaced by a login elsewhere, 12 login from a
 * new device needs an SMS code, 55 wrong trade password, 66 slider puzzle missed, 10 empty list.
 */
public class StubServer {

    // The same key placeholders the app uses (network/HttpConnect and the card screens).
    static final String APP_MD5_KEY = "YOUR_APP_MD5_KEY";
    static final String REGIST_MD5_KEY = "YOUR_REGIST_MD5_KEY_PLACEHOLDER_PADDED_TO_SIXTY_FOUR_CHARACTERS_";
    static final String DES_KEY = "YOUR_DES_KEY";
    static final String PAY_DES_KEY = "YOUR_PAY_DES_KEY";
    static final String PIN_DES_KEY = "DES_KEY_PLACEHOLDER";
    static final String CARD_PIN_DES_KEY = "CHANGEME";
    static final String CARD_SHOW_DES_KEY = "NAPZGNAW";

    static final String UC = "/api/unioncash/";
    static final String JR = "/api/jupos/regist/";

    /** Endpoints the app signs with the fixed app key. */
    static final Set<String> APP_KEY_PATHS = new HashSet<>(Arrays.asList(
            UC + "login.html", UC + "getappversion.html", UC + "getcountrycode.html", UC + "findenabledmaplist.html",
            UC + "findkeyvaluelistbyid.html", UC + "geteventdeadline.html", UC + "sendbranchinfo.html",
            UC + "checkvalidatecode.html", UC + "getneedmsg.html", UC + "getfaceauthid.html", UC + "checkfaceauth.html",
            UC + "verifyIDNumber.html", UC + "forgetpassword.html"));
    /** Endpoints signed with the registration key (with the random variant when "random" is sent). */
    static final Set<String> REGIST_KEY_PATHS = new HashSet<>(Arrays.asList(
            JR + "getcheckcode.html", JR + "register.html", "/api/jupos/getSlidingCaptcha.html"));

    interface Api {
        Object call(Req r);
    }

    static final Map<String, Api> API = new HashMap<>();

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    static Store store;
    static String baseUrl;

    /** One request: its parameters (reqstr), the session and its user. */
    static class Req {
        String path;
        Map<String, String> p = new LinkedHashMap<>();
        String locale;
        Store.Session session;
        Store.User user;
        String msg = "";
        Map<String, Object> top;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    /** A non-"00" answer. */
    static class Fail extends RuntimeException {
        final String code;
        final Object data;

        Fail(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static Fail fail(String code, String msg) {
        return new Fail(code, msg, null);
    }

    static Fail fail(String msg) {
        return new Fail("01", msg, null);
    }

    /** Starts on the loopback interface (port 0 = any free port) and returns the base URL the app should use. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        System.setProperty("java.awt.headless", "true");
        if (API.isEmpty()) {
            AccountApi.register();
            MoneyApi.register();
            CardApi.register();
        }
        store = new Store();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last check code (SMS or email) the server made for a phone number ("+370…") or email; null if none. */
    public static String lastCheckCode(String target) {
        synchronized (store) {
            return store.lastCodes.get(target);
        }
    }

    /** Stands in for the back office publishing an app version: getappversion answers it from now on, forced or optional. */
    public static void announceVersion(String appVersion, boolean forced) {
        synchronized (store) {
            Store.appVersion = appVersion;
            Store.appUpdateForced = forced ? "1" : "0";
        }
    }

    /** Stands in for time passing until the user's cards near their end: each now expires next month (expiredStatus "1"). */
    public static void cardsNearExpiry(String mobile) {
        synchronized (store) {
            java.util.Calendar next = java.util.Calendar.getInstance();
            next.add(java.util.Calendar.MONTH, 1);
            for (Map<String, Object> c : store.userByMobile(mobile).cards) {
                c.put("expiredDate", new java.text.SimpleDateFormat("MMyy").format(next.getTime()));
                c.put("expiredStatus", "1");
            }
        }
    }

    /**
     * Stands in for money arriving from outside (a bank transfer or a chain deposit, which can't reach this machine):
     * credits the user of that phone number ("+370…") and leaves a deposit record and a message.
     */
    public static void deposit(String mobile, String currency, String amount) {
        synchronized (store) {
            Store.User u = store.userByMobile(mobile);
            if (u == null || !u.balances.containsKey(currency)) {
                throw new IllegalArgumentException("No user " + mobile + " or currency " + currency);
            }
            java.math.BigDecimal a = new java.math.BigDecimal(amount);
            Store.move(u, currency, a);
            store.record(u, "120", "+", a, currency, "", "txAmount", Store.amt(a, currency));
            store.message(u, "Deposit received", "Your deposit of " + Store.amt(a, currency) + " " + currency + " has arrived.");
        }
    }

    /** The referral data (decoded) the app has reported through sendbranchinfo, oldest first. */
    public static List<String> branchInfos() {
        synchronized (store) {
            return new ArrayList<>(store.branchInfos.values());
        }
    }

    /** Stands in for the back office starting or ending the splash event: geteventdeadline answers it from now on. */
    public static void announceEvent(boolean on) {
        synchronized (store) {
            Store.eventStatus = on ? "1" : "0";
        }
    }

    /** Stands in for the back office sending the user's personal information back for correction (fkStatus 2) until it is sent again. */
    public static void returnBaseInfo(String mobile) {
        synchronized (store) {
            store.userByMobile(mobile).baseReturned = true;
        }
    }

    /** Stands in for the user logging in on another device: the sessions already open get 99 from now on. */
    public static void loginElsewhere(String mobile) {
        synchronized (store) {
            store.bind(store.newSession(), store.userByMobile(mobile));
        }
    }

    /** Stands in for the server's session timeout: the sessions of that user are forgotten, so they get 98. */
    public static void expireSessions(String mobile) {
        synchronized (store) {
            Store.User u = store.userByMobile(mobile);
            store.sessions.values().removeIf(s -> s.user == u);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("stubserver listening at " + start(port));
    }

    static void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] img;
                synchronized (store) {
                    img = store.images.get(path);
                }
                send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, path.endsWith(".html") ? "text/html; charset=utf-8" : "image/png");
                return;
            }
            Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
            Req r = new Req();
            r.path = path;
            r.locale = form.get("locale");
            Map<String, Object> env = new LinkedHashMap<>();
            String setCookie = null;
            synchronized (store) {
                r.session = store.sessions.get(cookie(ex.getRequestHeaders().getFirst("cookie")));
                if (r.session == null) {
                    r.session = store.newSession();
                    setCookie = "SID=" + r.session.id + "; Path=/; HttpOnly";
                }
                try {
                    Api api = API.get(path);
                    if (api == null) {
                        throw fail("404", "Unknown service " + path);
                    }
                    String reqstr = form.get("reqstr");
                    if (reqstr == null) {
                        throw fail("Missing reqstr");
                    }
                    JsonObject json = JsonParser.parseString(reqstr).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        JsonElement v = e.getValue();
                        r.p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                    checkSignature(r, reqstr, form.get("signature"));
                    Object data = api.call(r);
                    env.put("code", "00");
                    env.put("msg", r.msg);
                    if (data != null) {
                        env.put("data", data);
                    }
                    if (r.top != null) {
                        env.putAll(r.top);
                    }
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("msg", f.getMessage());
                    if (f.data != null) {
                        env.put("data", f.data);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    env.put("code", "01");
                    env.put("msg", "Bad request: " + e);
                }
            }
            if (setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", setCookie);
            }
            log(path + " -> " + env.get("code") + " " + env.get("msg"));
            send(ex, 200, GSON.toJson(env).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, new byte[0], "text/plain");
        } finally {
            ex.close();
        }
    }

    /** Picks the key the app signs this endpoint with, checks the session where the key is the user's, and compares the signature. */
    private static void checkSignature(Req r, String reqstr, String signature) {
        String key;
        if (APP_KEY_PATHS.contains(r.path)) {
            key = APP_MD5_KEY;
        } else if (REGIST_KEY_PATHS.contains(r.path)) {
            key = r.p.containsKey("random")
                    ? newMd5Key(REGIST_MD5_KEY, Integer.parseInt(r.s("random")), r.p.containsKey("email") ? r.s("email") : r.s("mobile"))
                    : REGIST_MD5_KEY;
        } else if ((UC + "uploaduserfile.html").equals(r.path) && (r.session.user == null || r.s("userId").isEmpty())) {
            key = APP_MD5_KEY;
        } else {
            if (r.session.kicked) {
                throw fail("99", "Your account has been logged in on another device");
            }
            if (r.session.user == null || r.session.user.deleted
                    || (!r.s("userId").isEmpty() && !r.s("userId").equals("" + r.session.user.id))) {
                throw fail("98", "Login expired, please log in again");
            }
            key = r.session.user.key;
        }
        if (r.session.user != null && !r.session.kicked) {
            r.user = r.session.user;
        }
        if (signature == null || !signature.equals(md5(reqstr + key))) {
            throw fail("Signature check failed");
        }
    }

    /** Util.getNewMd5Key of the app: 4 characters of s (len-7, -5, -3, -1) overwrite key[index .. index+4). */
    static String newMd5Key(String key, int index, String s) {
        int len = s.length();
        if (len < 8) {
            return key;
        }
        String other = "" + s.charAt(len - 7) + s.charAt(len - 5) + s.charAt(len - 3) + s.charAt(len - 1);
        return new StringBuilder(key).replace(index, index + 4, other).toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String cookie(String header) {
        if (header == null) {
            return "";
        }
        for (String part : header.split(";")) {
            part = part.trim();
            if (part.startsWith("SID=")) {
                return part.substring(4);
            }
        }
        return "";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** An ordered map from key/value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
