// Stand-in backend handlers: bootstrap and language packs, login and registration with check codes and the slider puzzle, profile/home/records/messages, security and identity documents. It also stands in for the back office's review: when a user's identity submission is complete (base info, ID card with both sides or passport with its picture, and a face picture) it marks the user approved (fengkongStatus "1").
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static stubserver.StubServer.JR;
import static stubserver.StubServer.UC;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;

class AccountApi {

    static Store st() {
        return StubServer.store;
    }

    static void register() {
        Map<String, StubServer.Api> a = StubServer.API;
        // 4.1 bootstrap, update, language, attribution
        a.put(UC + "getappversion.html", r -> m("appVersion", Store.appVersion, "downloadUrl", Store.appDownloadUrl,
                "msg", "A new version " + Store.appVersion + " is available.||Please update the app.", "isPower", Store.appUpdateForced, "webFlag", "0"));
        a.put(UC + "getcountrycode.html", AccountApi::countryCode);
        a.put(UC + "findenabledmaplist.html", r -> m("resultList", languages()));
        a.put(UC + "findkeyvaluelistbyid.html", AccountApi::languagePack);
        a.put(UC + "geteventdeadline.html", r -> m("eventStatus", Store.eventStatus, "version", "1",
                "eventUrl", StubServer.baseUrl + "/img/event.png"));
        a.put(UC + "sendbranchinfo.html", r -> {
            st().branchInfos.put(Store.now() + " " + st().id(), Store.unbase64(r.s("branchInfo")));
            return null;
        });
        // The banners as the back office publishes them: one links to its page, one has no link.
        a.put(UC + "getadinfo.html", r -> m("photoList", List.of(m("photoUrl", StubServer.baseUrl + "/img/banner.png",
                "skip_url", StubServer.baseUrl + "/news/card-offer.html", "version", "1"),
                m("photoUrl", StubServer.baseUrl + "/img/invite.png", "skip_url", "", "version", "1"))));
        // 4.2 login, registration, check codes
        a.put(UC + "login.html", AccountApi::login);
        a.put("/api/jupos/getSlidingCaptcha.html", r -> puzzle(r.s("email")));
        a.put(JR + "getcheckcode.html", AccountApi::checkCode);
        a.put(JR + "register.html", AccountApi::registerUser);
        a.put(JR + "sendemail.html", AccountApi::sendEmail);
        a.put(JR + "sendUserInfo.html", AccountApi::sendUserInfo);
        a.put(UC + "checkvalidatecode.html", AccountApi::checkValidateCode);
        // 4.4 profile, home, records, messages, share
        a.put(UC + "getuserinfo.html", r -> userInfo(r.user));
        a.put(UC + "getaccountlist.html", r -> accounts(r.user));
        a.put(UC + "gettradelist.html", AccountApi::tradeList);
        a.put(UC + "gettradeinfo.html", r -> {
            List<Map<String, Object>> all = new ArrayList<>(r.user.records);
            all.addAll(r.user.cardRecords);
            for (Map<String, Object> t : all) {
                if (t.get("id").equals(r.s("tradeId"))) {
                    return t;
                }
            }
            throw fail("No such record");
        });
        a.put(UC + "cardexpiredremind.html", AccountApi::cardExpired);
        a.put(UC + "getnews.html", AccountApi::news);
        a.put(UC + "getnewsdetail.html", AccountApi::newsDetail);
        a.put(UC + "marknewsread.html", r -> {
            for (Map<String, Object> n : r.user.news) {
                n.put("isRead", "2");
            }
            return null;
        });
        a.put(UC + "gettowns.html", r -> {
            List<Map<String, Object>> towns = towns(r.s("countryCode"));
            r.top = m("townList", towns);
            return m("townList", towns);
        });
        a.put(UC + "getinvitationrevenue.html", AccountApi::invitation);
        a.put(UC + "getservicefeelist.html", r -> serviceFees());
        // 4.3 security, passwords, identity
        a.put(UC + "getneedmsg.html", r -> {
            Store.User u = known(r.s("mobile"));
            return m("needMsg", "1", "needPassport", u.approved ? "1" : "0", "userType", docType(u));
        });
        a.put(UC + "getfaceauthid.html", r -> m("faceId", faceId(known(r.s("mobile")))));
        a.put(UC + "checkfaceauth.html", AccountApi::checkFace);
        a.put(UC + "faceauthority.html", r -> {
            r.user.files.put(8, "token:" + r.s("token"));
            review(r.user);
            return null;
        });
        a.put(UC + "uploaduserfile.html", AccountApi::upload);
        a.put(UC + "verifyIDNumber.html", r -> {
            Store.User u = known(r.s("mobile"));
            if (r.s("idno").isEmpty() || !r.s("idno").equalsIgnoreCase(docNumber(u))) {
                throw fail("The passport number does not match our records");
            }
            return null;
        });
        a.put(UC + "forgetpassword.html", AccountApi::forgetPassword);
        a.put(UC + "updatepassword.html", r -> {
            if (!r.s("oldPassword").isEmpty() && !Store.desDecrypt(r.s("oldPassword"), StubServer.DES_KEY).equals(r.user.password)) {
                throw fail("The old password is wrong");
            }
            r.user.password = Store.desDecrypt(r.s("newPassword"), StubServer.DES_KEY);
            r.msg = "Login password changed";
            return null;
        });
        a.put(UC + "modifytradepwd.html", AccountApi::setTradePassword);
        a.put(UC + "verifyoldtradepwd.html", r -> {
            checkPayPassword(r.user, r.s("oldPassword"), StubServer.DES_KEY);
            return m("tips", "");
        });
        a.put(UC + "modifymobile.html", AccountApi::changeMobile);
        a.put(UC + "cancellationaccount.html", r -> {
            r.user.deleted = true;
            r.user.base.put("cancelReason", r.s("remark"));
            r.session.user = null;
            r.msg = "Your account has been closed";
            return null;
        });
        a.put(UC + "saveIdentityInfo.html", AccountApi::saveIdentity);
        a.put(UC + "commitcorpinfo.html", r -> {
            r.user.corporation = new LinkedHashMap<>(r.p);
            r.user.corporation.put("addrLine", Store.unbase64(r.s("addrLine")));
            for (Map<String, Object> t : towns(r.s("countryCode"))) {
                if (t.get("code").equals(r.s("city"))) {
                    r.user.corporation.put("cityName", (String) t.get("nameeng"));
                }
            }
            review(r.user);
            return null;
        });
    }

    // ---------------- 4.1 ----------------

    static Object countryCode(StubServer.Req r) {
        Store.User u = st().userByMobile(r.s("mobile"));
        String cc = u != null && u.base.get("countryCode") != null ? u.base.get("countryCode") : "LT";
        return m("countryCode", cc);
    }

    static File resDir() {
        return new File(System.getProperty("cash.server.res", "src/main/res"));
    }

    /** One entry per values*-directory strings.xml of the app: values is English (EN-US), values-zh-rTW Chinese (ZH), others by language. */
    static List<Map<String, Object>> languages() {
        List<Map<String, Object>> list = new ArrayList<>();
        File[] dirs = resDir().listFiles((d, n) -> n.equals("values") || n.startsWith("values-"));
        if (dirs == null) {
            return list;
        }
        for (File d : dirs) {
            File f = new File(d, "strings.xml");
            String q = d.getName().equals("values") ? "" : d.getName().substring(7);
            if (!f.isFile() || !(q.isEmpty() || q.matches("[a-z]{2}(-r[A-Z]{2})?"))) {
                continue;
            }
            String key = q.isEmpty() ? "EN-US" : q.startsWith("zh") ? "ZH" : q.substring(0, 2).toUpperCase();
            Locale l = key.equals("EN-US") ? Locale.US : key.equals("ZH") ? Locale.TRADITIONAL_CHINESE : new Locale(q.substring(0, 2));
            list.add(m("languageKey", key, "languageChineseName", l.getDisplayLanguage(l).substring(0, 1).toUpperCase(l)
                    + l.getDisplayLanguage(l).substring(1), "version", "" + f.lastModified() / 1000, "file", f.getPath()));
        }
        list.sort((x, y) -> ((String) x.get("languageKey")).compareTo((String) y.get("languageKey")));
        for (Map<String, Object> e : list) {
            e.remove("file");
        }
        return list;
    }

    static Object languagePack(StubServer.Req r) {
        String key = r.s("languageKey");
        String dir = key.equals("EN-US") ? "values" : key.equals("ZH") ? "values-zh-rTW" : "values-" + key.toLowerCase();
        File f = new File(resDir(), dir + "/strings.xml");
        if (!f.isFile()) {
            throw fail("No language pack " + key);
        }
        Map<String, Object> pack = new LinkedHashMap<>();
        try {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getElementsByTagName("string");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                pack.put(e.getAttribute("name"), resText(e.getTextContent()));
            }
        } catch (Exception e) {
            throw fail("Language pack unreadable: " + e.getMessage());
        }
        return pack;
    }

    /** Android string resource text as shown: outer quotes kept verbatim, else whitespace collapsed; escapes resolved. */
    static String resText(String s) {
        String t = s.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            t = t.substring(1, t.length() - 1);
        } else {
            t = t.replaceAll("\\s+", " ");
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < t.length(); i++) {
            char c = t.charAt(i);
            if (c == '\\' && i + 1 < t.length()) {
                char n = t.charAt(++i);
                b.append(n == 'n' ? '\n' : n == 't' ? '\t' : n);
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    // ---------------- 4.2 ----------------

    static Store.User known(String mobile) {
        Store.User u = st().userByMobile(mobile);
        if (u == null) {
            throw fail("This phone number is not registered");
        }
        return u;
    }

    static Object login(StubServer.Req r) {
        Store.User u = st().userByMobile(r.s("mobile"));
        if (u == null || !Store.desDecrypt(r.s("password"), StubServer.DES_KEY).equals(u.password)) {
            throw fail("The phone number or password is wrong");
        }
        String device = Store.mobileId(r.s("mobileInfo"));
        boolean newDevice = !device.isEmpty() && !u.devices.isEmpty() && !u.devices.contains(device);
        String faceId = "";
        if (newDevice) {
            if (r.s("validateCode").isEmpty()) {
                throw fail("12", "You are logging in on a new device. Please enter the SMS code.");
            }
            useCode("", u.mobile, "6", r.s("validateCode"));
            if (u.files.containsKey(8)) {
                faceId = faceId(u);
            }
        }
        if (!device.isEmpty()) {
            u.devices.add(device);
        }
        u.key = Store.token(32).toUpperCase();
        st().bind(r.session, u);
        return m("key", u.key, "userId", u.id, "status", 1, "name", (u.base.getOrDefault("surname", "") + " " + u.base.getOrDefault("givnames", "")).trim(),
                "surname", u.base.getOrDefault("surname", ""), "givnames", u.base.getOrDefault("givnames", ""),
                "chainList", List.of("ETH/ERC20", "Tron/Trc20"), "chainUsdcList", List.of("ETH/ERC20"), "email", u.email,
                "userRange", "1", "userType", u.userType, "hasPayPass", !u.payPassword.isEmpty(), "lastStep", lastStep(u),
                "refuseSteps", "", "remoteLogin", faceId.isEmpty() ? "0" : "1", "faceId", faceId);
    }

    /** 1 → base info still to fill in, 2 → email still to verify, 0 → done. */
    static int lastStep(Store.User u) {
        return u.base.get("surname") == null ? 1 : !u.emailVerified ? 2 : 0;
    }

    static final int PUZZLE_W = 280, PUZZLE_H = 160, PIECE = 50;

    /** A new slider puzzle for that email: a background with a hole and the matching piece; the hole's x is kept to check the offset sent. */
    static Map<String, Object> puzzle(String email) {
        int x = 70 + Store.RND.nextInt(PUZZLE_W - PIECE - 80), y = 10 + Store.RND.nextInt(PUZZLE_H - PIECE - 20);
        st().puzzles.put(email, x);
        Color bg = new Color(60 + Store.RND.nextInt(120), 90 + Store.RND.nextInt(100), 160 + Store.RND.nextInt(90));
        byte[] shade = Store.png(PUZZLE_W, PUZZLE_H, bg, new Color(0, 0, 0, 140), x, y);
        BufferedImage piece = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_ARGB);
        try {
            BufferedImage full = ImageIO.read(new java.io.ByteArrayInputStream(Store.png(PUZZLE_W, PUZZLE_H, bg, null, 0, 0)));
            piece.getGraphics().drawImage(full.getSubimage(x, y, PIECE, PIECE), 0, 0, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return m("Y", "" + (float) y, "shadeImage", Base64.getMimeEncoder(76, new byte[]{10}).encodeToString(shade),
                "cutoutImage", Base64.getMimeEncoder(76, new byte[]{10}).encodeToString(Store.encode(piece)));
    }

    static Object checkCode(StubServer.Req r) {
        String biz = r.s("bizType");
        if ("11".equals(biz)) {
            String email = r.s("email");
            Integer x = st().puzzles.remove(email);
            double sent;
            try {
                sent = Double.parseDouble(r.s("xaxis"));
            } catch (NumberFormatException e) {
                sent = -100;
            }
            if (x == null || Math.abs(sent - x) > 6) {
                throw new StubServer.Fail("66", "Please slide the piece into place", puzzle(email));
            }
            for (Store.User u : st().usersById.values()) {
                if (!u.deleted && email.equalsIgnoreCase(u.email)) {
                    throw fail("This email is already registered");
                }
            }
            return m("uniqueId", st().sendCode(email, "12").uniqueId);
        }
        if ("12".equals(biz)) {
            Store.Code c = useCode(r.s("uniqueId"), r.s("email"), "12", r.s("emailCode"));
            return m("uniqueId", c.uniqueId);
        }
        String mobile = r.s("mobile");
        if ("1".equals(biz)) {
            if (st().userByMobile(mobile) != null) {
                throw fail("This phone number is already registered");
            }
            Store.Code email = st().codes.get(r.s("uniqueId"));
            Store.Code c = st().sendCode(mobile, biz);
            c.linkedEmail = email != null && email.verified ? email.target : "";
            return m("uniqueId", c.uniqueId);
        }
        if ("2".equals(biz) || "4".equals(biz) || "6".equals(biz)) {
            known(mobile);
        }
        if ("3".equals(biz) && st().userByMobile(mobile) != null) {
            throw fail("This phone number is already registered");
        }
        Store.Code c = st().sendCode(mobile, biz);
        c.linkedEmail = r.s("bizData");
        return m("uniqueId", c.uniqueId);
    }

    /** The code sent under uniqueId (or the newest one to target) when it matches; marks it verified. */
    static Store.Code useCode(String uniqueId, String target, String bizType, String code) {
        Store.Code c = st().codes.get(uniqueId);
        if (c == null || !c.code.equals(code)) {
            c = st().matchCode(target, bizType, code);
        }
        if (c == null || code.isEmpty() || System.currentTimeMillis() - c.time > 30 * 60 * 1000L) {
            throw fail("The verification code is wrong or has expired");
        }
        c.verified = true;
        return c;
    }

    static Object registerUser(StubServer.Req r) {
        String mobile = r.s("mobile");
        Store.Code c = useCode(r.s("uniqueId"), mobile, "1", r.s("validateCode"));
        if (!c.target.equals(mobile)) {
            throw fail("The verification code is wrong or has expired");
        }
        if (st().userByMobile(mobile) != null) {
            throw fail("This phone number is already registered");
        }
        Store.User u = new Store.User();
        u.id = st().nextUserId++;
        u.mobile = mobile;
        u.mobileCode = r.s("mobileCode");
        u.password = Store.desDecrypt(r.s("password"), StubServer.DES_KEY);
        u.invitationCode = r.s("invitationCode");
        u.email = c.linkedEmail;
        u.emailVerified = !u.email.isEmpty();
        u.key = Store.token(32).toUpperCase();
        String device = Store.mobileId(r.s("mobileInfo"));
        if (!device.isEmpty()) {
            u.devices.add(device);
        }
        st().usersByMobile.put(mobile, u);
        st().usersById.put(u.id, u);
        st().message(u, "Welcome", "Welcome to your new wallet account. Complete your profile to start using it.");
        Store.User inviter = st().usersById.get(parseInt(u.invitationCode));
        if (inviter != null) {
            inviter.base.put("invited", "" + (parseInt(inviter.base.get("invited")) + 1));
        }
        st().bind(r.session, u);
        return m("md5Key", u.key, "userId", "" + u.id, "email", u.email);
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static Object sendEmail(StubServer.Req r) {
        String email = r.s("email");
        String type = r.s("sendType");
        if ("1".equals(r.s("types"))) {
            if (email.isEmpty()) {
                throw fail("Please enter the email");
            }
            st().sendCode(email, "mail" + type);
            r.msg = "The email has been sent";
            return null;
        }
        useCode("", email, "mail" + type, r.s("validCode"));
        if ("1".equals(type)) {
            r.user.email = email;
            r.user.emailVerified = true;
            review(r.user);
        } else if ("4".equals(type)) {
            r.user.email = email;
            r.user.base.put("email", email);
        }
        return null;
    }

    static Object sendUserInfo(StubServer.Req r) {
        Store.User u = r.user;
        if (r.s("surname").isEmpty() || r.s("givnames").isEmpty()) {
            throw fail("Please enter your name");
        }
        for (String k : new String[]{"surname", "givnames", "nationalityCode", "birthday", "countryCode", "cityCode", "postCode"}) {
            if (r.p.containsKey(k)) {
                u.base.put(k, r.s(k));
            }
        }
        if (r.p.containsKey("addrLine")) {
            u.base.put("addrLine", Store.unbase64(r.s("addrLine")));
        }
        u.baseReturned = false;
        if (r.p.containsKey("cityCode")) {
            for (Map<String, Object> t : towns(r.s("countryCode"))) {
                if (t.get("code").equals(r.s("cityCode"))) {
                    u.base.put("cityName", (String) t.get("nameeng"));
                }
            }
        }
        if (!r.s("userType").isEmpty()) {
            u.userType = r.s("userType");
        }
        if (!r.s("email").isEmpty() && !r.s("email").equalsIgnoreCase(u.email)) {
            u.email = r.s("email");
            u.emailVerified = false;
            // the registration screen that follows waits for this code (it sends none itself)
            st().sendCode(u.email, "mail1");
        }
        review(u);
        return null;
    }

    static Object checkValidateCode(StubServer.Req r) {
        Store.User u = st().userByMobile(r.s("mobile"));
        Store.Code c = useCode("", r.s("mobile"), r.s("bizType"), r.s("validateCode"));
        boolean passport = u != null && u.approved && !"1".equals(r.s("bizType"));
        return m("uniqueId", c.uniqueId, "needPassport", passport ? "1" : "0", "userType", u == null ? "" : docType(u),
                "faceId", passport && !"1".equals(docType(u)) ? faceId(u) : "");
    }

    // ---------------- 4.4 ----------------

    static Map<String, Object> userInfo(Store.User u) {
        Map<String, String> b = u.base;
        Map<String, Object> d = m("fengkongStatus", u.approved ? "1" : "", "userRange", "1");
        if (b.get("surname") != null) {
            d.put("userInfo", m("fkStatus", u.approved ? "1" : u.baseReturned ? "2" : "0", "surname", b.get("surname"), "givnames", b.get("givnames"),
                    "birthday", b.getOrDefault("birthday", ""), "nationalityCode", b.getOrDefault("nationalityCode", ""),
                    "countryCode", b.getOrDefault("countryCode", ""), "cityCode", b.getOrDefault("cityCode", ""),
                    "cityName", b.getOrDefault("cityName", ""), "postCode", b.getOrDefault("postCode", ""), "email", u.email,
                    "addrLine", b.getOrDefault("addrLine", "")));
        }
        if (u.idCard != null) {
            d.put("idnoInfo", m("namecn", u.idCard.get("namecn"), "fkStatus", u.fkStatus(u.idCard), "idno", u.idCard.get("idno"),
                    "idnoIssueDate", u.idCard.get("idnoIssueDate"), "idnoExpireDate", u.idCard.get("idnoExpiryDate")));
        }
        if (u.passport != null) {
            d.put("passportInfo", m("fkStatus", u.fkStatus(u.passport), "passportCode", u.passport.get("passportCode"),
                    "issueDate", u.passport.get("issueDate"), "expiryDate", u.passport.get("expiryDate")));
        }
        if (u.corporation != null) {
            Map<String, Object> c = new LinkedHashMap<>(u.corporation);
            c.put("fkStatus", u.fkStatus(u.corporation));
            d.put("corporationInfo", c);
        }
        if (u.settlement != null) {
            d.put("settlementInfo", m("fkStatus", "1", "accountName", u.settlement.get("accountName"),
                    "accountNum", u.settlement.get("accountNum"), "bankName", u.settlement.get("bankName"), "bankCode", u.settlement.get("bankCode")));
        }
        List<Map<String, Object>> plist = new ArrayList<>();
        for (Map.Entry<Integer, String> f : u.files.entrySet()) {
            plist.add(m("type", f.getKey(), "fileUrl", f.getValue(), "fengkongStatus", u.approved ? 1 : 0, "msg", "", "msgEn", "", "suffix", f.getValue()));
        }
        d.put("plist", plist);
        return d;
    }

    static String accountId(Store.User u, String currency) {
        int i = 0;
        while (!Store.CURRENCIES[i].equals(currency)) {
            i++;
        }
        return u.id + "0" + i;
    }

    static String currencyOfAccount(Store.User u, String accountId) {
        for (String c : Store.CURRENCIES) {
            if (accountId(u, c).equals(accountId)) {
                return c;
            }
        }
        return "";
    }

    static Map<String, Object> accounts(Store.User u) {
        BigDecimal total = BigDecimal.ZERO;
        List<Map<String, Object>> virtual = new ArrayList<>();
        for (String c : Store.CURRENCIES) {
            BigDecimal eur = u.balances.get(c).multiply(Store.eurRate(c));
            total = total.add(eur);
            if (!Store.isEur(c)) {
                virtual.add(m("currency", c, "accountId", accountId(u, c), "accountDesc", c + " Wallet",
                        "availableBalance", Store.amt(u.balances.get(c), c), "balanceEqualEur", Store.amt(eur, "EUR")));
            }
        }
        return m("totalAssets", Store.amt(total, "EUR"), "realAccount", m("currency", "EUR", "accountId", accountId(u, "EUR"),
                "accountDesc", "EUR Wallet", "availableBalance", Store.amt(u.balances.get("EUR"), "EUR")), "virtualAccount", virtual);
    }

    /** yyyyMMdd of any date text ("2024-01-05", "2024/01/05 10:00"…); "" if none. */
    static String day(String s) {
        String d = s.replaceAll("[^0-9]", "");
        return d.length() >= 8 ? d.substring(0, 8) : "";
    }

    /** Filters by account, type and dates, then one page (pageIndex from 1, or start offset). */
    static Map<String, Object> page(List<Map<String, Object>> all, String currency, String type, String begin, String end, int from, int count, String listName) {
        List<Map<String, Object>> hit = new ArrayList<>();
        for (Map<String, Object> t : all) {
            String dd = day((String) t.get("createDate"));
            if ((currency.isEmpty() || currency.equals(t.get("currency"))) && (type.isEmpty() || type.equals(t.get("tradeType")))
                    && (day(begin).isEmpty() || dd.compareTo(day(begin)) >= 0) && (day(end).isEmpty() || dd.compareTo(day(end)) <= 0)) {
                hit.add(t);
            }
        }
        List<Map<String, Object>> pageList = from < hit.size() ? hit.subList(from, Math.min(hit.size(), from + count)) : List.of();
        return m("total", "" + hit.size(), listName, new ArrayList<>(pageList));
    }

    static Object tradeList(StubServer.Req r) {
        int size = Math.max(1, parseInt(r.s("pageCount")));
        int index = Math.max(1, parseInt(r.s("pageIndex")));
        String currency = r.s("accountId").isEmpty() ? "" : currencyOfAccount(r.user, r.s("accountId"));
        return page(r.user.records, currency, r.s("tradeType"), r.s("beginDate"), r.s("endDate"), (index - 1) * size, size, "tradeList");
    }

    /** The first card near or past its end: expireStatus is the card's own ("1" soon, the popup; "2" expired, the status line only). */
    static Object cardExpired(StubServer.Req r) {
        for (Map<String, Object> c : r.user.cards) {
            if (!"0".equals(c.get("expiredStatus"))) {
                return m("title", "Card expiring", "content", "Your card ending " + CardApi.last4(c) + " expires on "
                        + c.get("expiredDate") + ". You can apply for a replacement.", "expireStatus", c.get("expiredStatus"));
            }
        }
        return m("title", "", "content", "", "expireStatus", "0");
    }

    static Object news(StubServer.Req r) {
        String type = r.s("msgType");
        List<Map<String, Object>> list = "2".equals(type) ? st().publicNews : r.user.news;
        if ("3".equals(type)) {
            list = new ArrayList<>();
            for (Map<String, Object> n : r.user.news) {
                if ("1".equals(n.get("isRead"))) {
                    list.add(n);
                }
            }
        }
        boolean hasNew = false;
        for (Map<String, Object> n : r.user.news) {
            hasNew |= "1".equals(n.get("isRead"));
        }
        // The list's enTitle/enContent go out in Base64, as in the detail (the app decodes both); content stays plain.
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : list) {
            Map<String, Object> c = new LinkedHashMap<>(n);
            c.put("enTitle", Store.base64((String) n.get("enTitle")));
            c.put("enContent", Store.base64((String) n.get("enContent")));
            out.add(c);
        }
        return m("hasNew", hasNew, "newList", out);
    }

    static Object newsDetail(StubServer.Req r) {
        List<Map<String, Object>> all = new ArrayList<>(r.user.news);
        all.addAll(st().publicNews);
        for (Map<String, Object> n : all) {
            if (String.valueOf(n.get("id")).equals(r.s("newsId").replaceAll("\\.0$", ""))) {
                if (r.user.news.contains(n)) {
                    n.put("isRead", "2");
                }
                return m("newsDate", n.get("publishTime"), "enNewsTitle", Store.base64((String) n.get("enTitle")),
                        "enNewsContent", Store.base64((String) n.get("enContent")));
            }
        }
        throw fail("No such message");
    }

    static final String[][] TOWNS = {
            {"LT", "Vilnius", "Kaunas", "Klaipeda", "Siauliai", "Panevezys"},
            {"LV", "Riga", "Daugavpils", "Liepaja"}, {"EE", "Tallinn", "Tartu", "Narva"},
            {"DE", "Berlin", "Hamburg", "Munich", "Cologne", "Frankfurt"}, {"FR", "Paris", "Lyon", "Marseille", "Toulouse"},
            {"GB", "London", "Manchester", "Birmingham", "Edinburgh"}, {"ES", "Madrid", "Barcelona", "Valencia", "Seville"},
            {"IT", "Rome", "Milan", "Naples", "Turin"}, {"PT", "Lisbon", "Porto", "Braga"}, {"NL", "Amsterdam", "Rotterdam", "Utrecht"},
            {"PL", "Warsaw", "Krakow", "Gdansk"}, {"IE", "Dublin", "Cork"}, {"US", "New York", "Los Angeles", "Chicago"},
            {"CN", "Beijing", "Shanghai", "Guangzhou", "Shenzhen"}, {"HK", "Hong Kong"}, {"TW", "Taipei", "Kaohsiung", "Taichung"}};

    static List<Map<String, Object>> towns(String countryCode) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : TOWNS) {
            if (row[0].equalsIgnoreCase(countryCode)) {
                for (int i = 1; i < row.length; i++) {
                    list.add(m("code", row[0] + String.format("%03d", i), "name", row[i], "nameeng", row[i], "countrycode", row[0], "parentcode", row[0]));
                }
            }
        }
        return list;
    }

    static Object invitation(StubServer.Req r) {
        int count = parseInt(r.user.base.get("invited"));
        return m("userCount", "" + count, "title", "Invite friends",
                "content", "Share your invitation code " + r.user.id + ". Each friend who signs up with it earns you 5 EUR.",
                "key1", "" + r.user.id, "key2", "5", "key3", "EUR", "key4", "5", "tips", "5 EUR");
    }

    static Object serviceFees() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(m("feeName", "Transfer to a phone number", "fee", "0 USDT", "freeQuotaText", "", "leftSubTitle", "", "rightSubTitle", ""));
        list.add(m("feeName", "Crypto transfer", "fee", "", "freeQuotaText", "", "leftSubTitle", "Chain", "rightSubTitle", "Fee",
                "data", List.of(m("feeName", "ETH/ERC20", "fee", MoneyApi.chainFee("1212").toPlainString() + " USDT"),
                        m("feeName", "Tron/Trc20", "fee", MoneyApi.chainFee("1213").toPlainString() + " USDT"))));
        list.add(m("feeName", "EUR withdrawal", "fee", "0.5% (min 2 EUR, max 50 EUR)", "freeQuotaText", "", "leftSubTitle", "", "rightSubTitle", ""));
        list.add(m("feeName", "Currency exchange", "fee", "0.5%", "freeQuotaText", "", "leftSubTitle", "", "rightSubTitle", ""));
        list.add(m("feeName", "Card top-up", "fee", "1%", "freeQuotaText", " (first 1,000 EUR free)", "leftSubTitle", "", "rightSubTitle", ""));
        return list;
    }

    // ---------------- 4.3 ----------------

    /** "1" when the user's identity document is a passport (checked by number), else "2" (checked by face). */
    static String docType(Store.User u) {
        return u.passport != null ? "1" : "2";
    }

    static String docNumber(Store.User u) {
        return u.passport != null ? u.passport.get("passportCode") : u.idCard != null ? u.idCard.get("idno") : "";
    }

    static String faceId(Store.User u) {
        String id = Store.token(20);
        st().faceIds.put(id, new String[]{u.mobile, ""});
        return id;
    }

    static Object checkFace(StubServer.Req r) {
        String[] f = st().faceIds.get(r.s("faceId"));
        if (f != null && f[0].equals(r.s("mobile")) && "1".equals(f[1])) {
            st().faceIds.remove(r.s("faceId"));
            return m("authStatus", "1", "faceId", r.s("faceId"));
        }
        Store.User u = known(r.s("mobile"));
        return m("authStatus", "0", "faceId", faceId(u));
    }

    static Object upload(StubServer.Req r) {
        Store.User u = r.user;
        String[] face = st().faceIds.get(r.s("faceId"));
        if (u == null) {
            if (face == null) {
                throw fail("98", "Login expired, please log in again");
            }
            u = known(face[0]);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.s("fileData"));
        } catch (IllegalArgumentException e) {
            throw fail("The picture could not be read");
        }
        if (bytes.length == 0) {
            throw fail("The picture could not be read");
        }
        String path = "/files/" + u.id + "-" + r.s("fileType") + "-" + Store.token(8) + ".jpg";
        st().images.put(path, bytes);
        if (face != null) {
            face[1] = "1";
        } else {
            u.files.put(parseInt(r.s("fileType")), StubServer.baseUrl + path);
            review(u);
        }
        return null;
    }

    static Object forgetPassword(StubServer.Req r) {
        Store.User u = known(r.s("mobile"));
        boolean verified = false;
        for (Store.Code c : st().codes.values()) {
            verified |= c.verified && c.target.equals(u.mobile) && "2".equals(c.bizType) && System.currentTimeMillis() - c.time < 30 * 60 * 1000L;
        }
        if (!verified) {
            throw fail("Please verify your phone number first");
        }
        if (!r.s("idno").isEmpty() && !r.s("idno").equalsIgnoreCase(docNumber(u))) {
            throw fail("The passport number does not match our records");
        }
        u.password = Store.desDecrypt(r.s("password"), StubServer.DES_KEY);
        r.msg = "Login password reset";
        return null;
    }

    static Object setTradePassword(StubServer.Req r) {
        Store.User u = r.user;
        if (!r.s("uniqueId").isEmpty()) {
            Store.Code c = st().codes.get(r.s("uniqueId"));
            if (c == null || !c.verified || !c.target.equals(u.mobile)) {
                throw fail("Please verify your phone number first");
            }
        }
        if (!r.s("idno").isEmpty() && !r.s("idno").equalsIgnoreCase(docNumber(u))) {
            throw fail("The passport number does not match our records");
        }
        String pw = Store.desDecrypt(r.s("newPassword"), StubServer.DES_KEY);
        if (!pw.matches("\\d{6}")) {
            throw fail("The trade password must be 6 digits");
        }
        u.payPassword = pw;
        r.msg = "Trade password set";
        return null;
    }

    /** Checks a DES-encrypted trade password; a wrong one gives 55 as the payment screens expect. */
    static void checkPayPassword(Store.User u, String enc, String key) {
        if (u.payPassword.isEmpty()) {
            throw fail("Please set your trade password first");
        }
        if (!Store.desDecrypt(enc, key).equals(u.payPassword)) {
            throw fail("55", "The trade password is wrong");
        }
    }

    static Object changeMobile(StubServer.Req r) {
        String newMobile = r.s("newMobile").startsWith("+") ? r.s("newMobile") : r.s("mobileCode") + r.s("newMobile");
        Store.Code c = useCode(r.s("uniqueId"), newMobile, "3", r.s("validateCode"));
        if (!c.target.equals(newMobile)) {
            throw fail("The verification code is wrong or has expired");
        }
        if (st().userByMobile(newMobile) != null) {
            throw fail("This phone number is already registered");
        }
        st().usersByMobile.remove(r.user.mobile);
        r.user.mobile = newMobile;
        r.user.mobileCode = r.s("mobileCode");
        st().usersByMobile.put(newMobile, r.user);
        r.msg = "Phone number changed";
        return null;
    }

    static Object saveIdentity(StubServer.Req r) {
        Map<String, String> doc = new LinkedHashMap<>(r.p);
        doc.remove("mobileInfo");
        doc.remove("nonce_str");
        if ("1".equals(r.s("type"))) {
            if (r.s("idno").isEmpty()) {
                throw fail("Please enter the ID number");
            }
            r.user.idCard = doc;
        } else {
            if (r.s("passportCode").isEmpty()) {
                throw fail("Please enter the passport number");
            }
            r.user.passport = doc;
        }
        review(r.user);
        return null;
    }

    /** The back office's review, done at once: approves the user when the identity submission is complete. */
    static void review(Store.User u) {
        boolean doc = (u.idCard != null && u.files.containsKey(1) && u.files.containsKey(2))
                || (u.passport != null && u.files.containsKey(3));
        if (!u.approved && u.base.get("surname") != null && doc && u.files.containsKey(8)) {
            u.approved = true;
            st().message(u, "Identity verified", "Your identity has been verified. All wallet and card services are now open.");
            StubServer.log("user " + u.id + " approved (fengkongStatus 1)");
        }
    }
}
