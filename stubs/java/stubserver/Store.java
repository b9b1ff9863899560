// Stand-in backend's in-memory state (users, sessions, check codes, balances, records, messages, cards, orders, images) and its shared helpers (DES as the app does it, amounts, images).
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

class Store {

    static final SecureRandom RND = new SecureRandom();
    static final String[] CURRENCIES = {"EUR", "USDT", "USDC", "BTC", "ETH"};

    static class Session {
        String id;
        User user;
        boolean kicked;
    }

    /** A check code sent by SMS or email; uniqueId ties the later steps to it. */
    static class Code {
        String uniqueId, target, bizType, code, linkedEmail = "";
        boolean verified;
        long time = System.currentTimeMillis();
    }

    static class User {
        int id;
        String mobileCode = "", mobile = "", password = "", payPassword = "", key = "", email = "", invitationCode = "";
        boolean emailVerified, deleted, approved;
        /** The back office sent the personal information back for correction (userInfo fkStatus 2) until it is sent again. */
        boolean baseReturned;
        String userType = "";
        Map<String, String> base = new LinkedHashMap<>();
        Map<String, String> idCard, passport, corporation;
        Map<String, String> settlement;
        /** fileType → URL of the uploaded file. */
        Map<Integer, String> files = new HashMap<>();
        Map<String, BigDecimal> balances = new LinkedHashMap<>();
        Set<String> devices = new HashSet<>();
        List<Map<String, Object>> contacts = new ArrayList<>(), records = new ArrayList<>(), news = new ArrayList<>(),
                cards = new ArrayList<>(), orders = new ArrayList<>(), cardRecords = new ArrayList<>();
        Map<String, String> address;
        /** Pending operations checked before their confirmation call (orderNo/uniqueId → details). */
        Map<String, Map<String, Object>> pending = new HashMap<>();
        Set<String> doneOrders = new HashSet<>();

        User() {
            for (String c : CURRENCIES) {
                balances.put(c, BigDecimal.ZERO);
            }
        }

        String fkStatus(Map<String, String> part) {
            return part == null ? "" : approved ? "1" : "0";
        }
    }

    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, User> usersByMobile = new HashMap<>();
    final Map<Integer, User> usersById = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** Captcha: email → expected x offset. */
    final Map<String, Integer> puzzles = new HashMap<>();
    /** faceId → [mobile, "1" once a liveness picture arrived]. */
    final Map<String, String[]> faceIds = new HashMap<>();
    /** Served on GET by path: pictures, and the banner's page. */
    final Map<String, byte[]> images = new HashMap<>();
    final List<Map<String, Object>> publicNews = new ArrayList<>();
    final Map<String, String> branchInfos = new LinkedHashMap<>();
    int nextUserId = 10001, nextId = 1;

    // Settings the back office would make; tests may change them.
    static String appVersion = System.getProperty("cash.server.appVersion", "146");
    static String appUpdateForced = "0";
    static String appDownloadUrl = "https://www.download.example/union.cash.apk";
    static String eventStatus = "0";

    Store() {
        images.put("/img/banner.png", png(750, 300, new Color(0x2d, 0x6c, 0xdf), null, 0, 0));
        images.put("/img/event.png", png(750, 1334, new Color(0x1b, 0x3a, 0x8c), null, 0, 0));
        images.put("/img/invite.png", png(750, 300, new Color(0x2e, 0x9d, 0x5b), null, 0, 0));
        images.put("/news/card-offer.html", ("<html><body><h1>Your card</h1><p>Order a virtual card from the Card tab"
                + " and top it up from your wallet.</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Map<String, Object> n = StubServer.m("id", "" + nextId++, "publishTime", now(), "enTitle", "Service notice",
                "enContent", "Card services are available to every verified account.", "isRead", "2", "type", "2",
                "content", "Card services are available to every verified account.");
        publicNews.add(n);
    }

    Session newSession() {
        Session s = new Session();
        s.id = token(24);
        sessions.put(s.id, s);
        return s;
    }

    /** Binds the session to the user; other sessions of that user are told they were replaced (99). */
    void bind(Session s, User u) {
        for (Session o : sessions.values()) {
            if (o != s && o.user == u) {
                o.kicked = true;
            }
        }
        s.user = u;
        s.kicked = false;
    }

    User userByMobile(String mobile) {
        User u = usersByMobile.get(mobile);
        return u == null || u.deleted ? null : u;
    }

    /** Makes a 6-digit code, keeps it under a new uniqueId and prints it (nothing can be sent from here). */
    Code sendCode(String target, String bizType) {
        Code c = new Code();
        c.uniqueId = token(16);
        c.target = target;
        c.bizType = bizType;
        c.code = String.format("%06d", RND.nextInt(1000000));
        codes.put(c.uniqueId, c);
        lastCodes.put(target, c.code);
        StubServer.log("check code for " + target + " (bizType " + bizType + "): " + c.code);
        return c;
    }

    /** The newest unused code of that target and type matching the code typed; null if none. */
    Code matchCode(String target, String bizType, String code) {
        Code best = null;
        for (Code c : codes.values()) {
            if (c.target.equals(target) && c.bizType.equals(bizType) && c.code.equals(code)
                    && (best == null || c.time > best.time)) {
                best = c;
            }
        }
        return best;
    }

    String id() {
        return "" + nextId++;
    }

    static String token(int n) {
        String abc = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(abc.charAt(RND.nextInt(abc.length())));
        }
        return b.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String mobileId(String mobileInfo) {
        Matcher m = Pattern.compile("mobileID:([^,}]*)").matcher(mobileInfo == null ? "" : mobileInfo);
        return m.find() ? m.group(1) : "";
    }

    // ---- amounts ----

    static boolean isEur(String currency) {
        return "EUR".equals(currency);
    }

    /** Display text of an amount: 2 decimals for EUR, up to 6 for crypto. */
    static String amt(BigDecimal v, String currency) {
        if (isEur(currency)) {
            return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
        BigDecimal s = v.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
        return s.scale() < 2 ? s.setScale(2).toPlainString() : s.toPlainString();
    }

    /** Integer cents as the app sends EUR amounts. */
    static BigDecimal cents(String s) {
        return new BigDecimal(s.isEmpty() ? "0" : s).movePointLeft(2);
    }

    /** Integer millionths as the app sends crypto amounts. */
    static BigDecimal micros(String s) {
        return new BigDecimal(s.isEmpty() ? "0" : s).movePointLeft(6);
    }

    /** Rates to EUR (1 unit = n EUR). */
    static BigDecimal eurRate(String currency) {
        switch (currency) {
            case "USDT":
            case "USDC":
                return new BigDecimal("0.92");
            case "BTC":
                return new BigDecimal("58000");
            case "ETH":
                return new BigDecimal("2900");
            default:
                return BigDecimal.ONE;
        }
    }

    static BigDecimal rate(String sell, String buy) {
        return eurRate(sell).divide(eurRate(buy), 8, RoundingMode.HALF_UP);
    }

    /** Moves money: positive adds, negative takes; refuses to go below zero (code 55 is the app's retry code, "11" a plain failure). */
    static void move(User u, String currency, BigDecimal delta) {
        BigDecimal b = u.balances.getOrDefault(currency, BigDecimal.ZERO).add(delta);
        if (b.signum() < 0) {
            throw StubServer.fail("11", "Insufficient balance");
        }
        u.balances.put(currency, b);
    }

    /** Adds an account record (newest first) and returns it. */
    Map<String, Object> record(User u, String tradeType, String prefix, BigDecimal amount, String currency, String typeTxt, Object... more) {
        Map<String, Object> r = StubServer.m("id", id(), "tradeType", tradeType, "prefix", prefix, "amount", amt(amount, currency),
                "currency", currency, "createDate", now(), "tradeStatus", "1", "tradeTypeTxt", typeTxt, "tradeTypeSign", "");
        r.putAll(StubServer.m(more));
        u.records.add(0, r);
        return r;
    }

    /** Adds a personal message (newest first). */
    void message(User u, String title, String content) {
        u.news.add(0, StubServer.m("id", id(), "publishTime", now(), "enTitle", title, "enContent", content,
                "isRead", "1", "type", "1", "content", content));
    }

    // ---- DES/CBC as the app's DES.encryptDES ends up doing: key = first 8 characters, IV 1..8, Base64 ----

    static String desDecrypt(String data, String key) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.substring(0, 8).getBytes(StandardCharsets.UTF_8), "DES"),
                    new IvParameterSpec(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw StubServer.fail("Could not decrypt the password");
        }
    }

    static String desEncrypt(String data, String key) {
        try {
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.substring(0, 8).getBytes(StandardCharsets.UTF_8), "DES"),
                    new IvParameterSpec(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}));
            return Base64.getEncoder().encodeToString(c.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 text (line breaks allowed) back to text; the input itself when it isn't Base64. */
    static String unbase64(String s) {
        try {
            return new String(Base64.getMimeDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return s;
        }
    }

    static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** A PNG: plain background, with an optional square hole (hole != null) at x,y. */
    static byte[] png(int w, int h, Color bg, Color hole, int x, int y) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(bg.brighter());
        for (int i = 0; i < w; i += 20) {
            g.drawLine(i, 0, i + h, h);
        }
        if (hole != null) {
            g.setColor(hole);
            g.fillRect(x, y, 50, 50);
        }
        g.dispose();
        return encode(img);
    }

    static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
