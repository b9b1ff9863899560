package com.dalrevex.cash.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.dalrevex.cash.datas.UserInfo;
import com.dalrevex.cash.listeners.OnHttpConnectListener;
import com.dalrevex.cash.network.HttpConnect;
import com.dalrevex.cash.network.HttpConnectResult;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Sets up users through the stand-in server's own endpoints, with the app's own request code. */
public final class Users {
    public static final String PASSWORD = "abc12345";
    public static final String TRADE_PASSWORD = "135790";
    private static final Random RANDOM = new Random();

    public static final class User {
        public String countryCode = "370";
        public String mobile;
        public String password = PASSWORD;
        public String email;
        public String passport;

        /** The phone number as the server keys it. */
        public String full() {
            return "+" + countryCode + mobile;
        }
    }

    private Users() {
    }

    /** A registered phone user with base info filled in and the email verified. */
    public static User registered() {
        User u = new User();
        u.mobile = "6" + (1000000 + RANDOM.nextInt(8999999));
        u.email = "u" + u.mobile + "@mail.example";
        UserInfo.getInfo().setCountryCode(u.countryCode);
        UserInfo.getInfo().setMobile(u.mobile);
        Map unique = call(l -> HttpConnect.sendMessageCode(u.full(), "1", "", "", "", l, 1));
        String uniqueId = (String) ((Map) unique.get("data")).get("uniqueId");
        Map reg = call(l -> HttpConnect.register("+" + u.countryCode, u.full(), u.password,
                StubServer.lastCheckCode(u.full()), uniqueId, "", l, 2));
        UserInfo.getInfo().setMd5Key((String) ((Map) reg.get("data")).get("md5Key"));
        UserInfo.getInfo().setUserId((String) ((Map) reg.get("data")).get("userId"));
        Map<String, Object> base = new HashMap<>();
        base.put("surname", "Test");
        base.put("givnames", "User");
        base.put("nationalityCode", "LT");
        base.put("birthday", "1990-01-01");
        base.put("email", u.email);
        call(l -> HttpConnect.sendBaseInfo(u.full(), base, l, 3));
        call(l -> HttpConnect.sendEmail(u.full(), u.email, "1", "1", l, 4));
        call(l -> HttpConnect.sendEmail(u.full(), u.email, "2", "1", StubServer.lastCheckCode(u.email), l, 5));
        return u;
    }

    /** A registered user with a trade password, whose passport and face the server has approved. */
    public static User approved() {
        User u = registered();
        u.passport = "P" + u.mobile;
        call(l -> HttpConnect.setTradePassword(u.full(), "", "", TRADE_PASSWORD, l, 6));
        Map<String, Object> doc = new HashMap<>();
        doc.put("type", "2");
        doc.put("passportCode", u.passport);
        call(l -> HttpConnect.sendOpenAccountBaseInfo(u.full(), doc, l, 7));
        String picture = Base64.encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}, Base64.DEFAULT);
        call(l -> HttpConnect.updatePhotosOrFile("3", "1", picture, "", l, 8));
        call(l -> HttpConnect.updatePhotosOrFile("8", "1", picture, "", l, 9));
        return u;
    }

    /** Runs one request of the app's HttpConnect and returns its answer, which must be code 00. */
    static Map call(Consumer<OnHttpConnectListener> request) {
        final Message[] answer = new Message[1];
        request.accept(msg -> answer[0] = Message.obtain(msg));
        long end = System.currentTimeMillis() + 60000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Map result = HttpConnectResult.getResult(answer[0] == null ? null : answer[0].getData());
        assertEquals(String.valueOf(result.get("msg")), "00", result.get("code"));
        return result;
    }
}
