// Stand-in backend handlers for cards: applying (orders with courier trace), binding, activation, PIN and 3-D Secure password (kept DES-encrypted as the app expects), freezing, top-ups and withdrawals between wallet and card balances, card records, fees and rules.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.UC;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;

class CardApi {

    static Store st() {
        return StubServer.store;
    }

    static final String[] CARD_CURRENCIES = {"EUR", "USDT", "USDC"};
    /** The card price list: "v" a virtual card, "s" a physical one, "m" its postage (EUR in cents). */
    static final Map<String, Object> PRICES = m("eurWallet", m("v", "1000", "s", "2500", "m", "1500"),
            "usdcWallet", m("v", "11", "s", "28", "m", "17"));
    static final BigDecimal CHARGE_RATE = new BigDecimal("0.01"), FREE_EUR = new BigDecimal("1000"), FREE_CRYPTO = new BigDecimal("1000");

    static void register() {
        Map<String, StubServer.Api> a = StubServer.API;
        a.put(UC + "getmcardlist.html", r -> m("accountList", cardList(r.user)));
        a.put(UC + "getmcardtradelist.html", r -> AccountApi.page(cardRecords(r.user, r.s("cardAsn")), r.s("currency"), r.s("tradeType"),
                r.s("beginDate"), r.s("endDate"), AccountApi.parseInt(r.s("start")), Math.max(1, AccountApi.parseInt(r.s("maxResult"))), "dataList"));
        a.put(UC + "activemcard.html", CardApi::activate);
        a.put(UC + "bindmcard.html", CardApi::bind);
        a.put(UC + "checkuseraddress.html", r -> {
            Map<String, String> ad = r.user.address == null ? Map.of() : r.user.address;
            boolean refused = false;
            for (Map<String, Object> o : r.user.orders) {
                refused |= "6".equals(o.get("orderStatus"));
            }
            return m("isRefuse", refused ? "1" : "0", "countryCode", ad.getOrDefault("countryCode", ""), "town", townName(ad),
                    "address", ad.getOrDefault("address", ""), "postCode", ad.getOrDefault("postCode", ""), "mobile", ad.getOrDefault("mobile", ""));
        });
        a.put(UC + "getuseraddress.html", r -> {
            Map<String, String> ad = r.user.address == null ? Map.of() : r.user.address;
            return m("receiveName", ad.getOrDefault("name", ""), "localMobile", ad.getOrDefault("localMobile", ""),
                    "mobileCode", ad.getOrDefault("mobileCode", ""), "receiveCountry", ad.getOrDefault("countryCode", ""),
                    "receiveTown", ad.getOrDefault("town", ""), "receiveAddress", ad.getOrDefault("address", ""),
                    "receivePostcode", ad.getOrDefault("postCode", ""));
        });
        a.put(UC + "submiteeaaddress.html", CardApi::updateAddress);
        a.put(UC + "getpaywayamount.html", r -> PRICES);
        a.put(UC + "checkapplymcard.html", CardApi::applyCheck);
        a.put(UC + "applymcard.html", CardApi::apply);
        a.put(UC + "createmcardorder.html", CardApi::chargeOrder);
        a.put(UC + "chargemcard.html", CardApi::charge);
        a.put(UC + "withdrawalmcard.html", CardApi::withdraw);
        a.put(UC + "getchargefeerate.html", r -> m("feeRate", CHARGE_RATE.toPlainString(), "feeRateUsdt", CHARGE_RATE.toPlainString(),
                "feeRateUsdc", CHARGE_RATE.toPlainString(), "freeBalance", Store.amt(free(r.user, "EUR"), "EUR"),
                "freeUsdtBalance", Store.amt(free(r.user, "USDT"), "USDT"), "freeUsdcBalance", Store.amt(free(r.user, "USDC"), "USDC")));
        a.put(UC + "getmastercardpin.html", r -> {
            Map<String, Object> c = card(r.user, r.s("cardAsn"));
            AccountApi.checkPayPassword(r.user, r.s("pin"), StubServer.DES_KEY);
            return m("pin", c.get("pin"), "acsPin", c.get("encryptionAcs"));
        });
        a.put(UC + "setmcardpin.html", CardApi::setPin);
        a.put(UC + "reportorfreemcard.html", r -> {
            Map<String, Object> c = card(r.user, r.s("cardAsn"));
            AccountApi.checkPayPassword(r.user, r.s("pin"), StubServer.DES_KEY);
            boolean freeze = "1".equals(r.s("type"));
            c.put("status", freeze ? "6" : "1");
            r.msg = freeze ? "The card has been frozen" : "The card has been unfrozen";
            return m("tips", freeze ? "No payments can be made with this card until you unfreeze it." : "");
        });
        a.put(UC + "setpayaccountpriority.html", r -> {
            for (Map<String, Object> c : r.user.cards) {
                if (c.get("id").equals(r.s("cardId")) || c.get("masterCardId").equals(r.s("cardId"))) {
                    c.put("payPriority", r.s("currency"));
                    return null;
                }
            }
            throw fail("No such card");
        });
        a.put(UC + "getmcardtraderule.html", r -> m("tradeRuleList", List.of(
                m("name", "Virtual card", "tradeRuleList", List.of(m("name", "Single payment limit", "value", "5,000 EUR"),
                        m("name", "Daily payment limit", "value", "10,000 EUR"), m("name", "Top-up fee", "value", "1%"))),
                m("name", "Physical card", "tradeRuleList", List.of(m("name", "Single payment limit", "value", "5,000 EUR"),
                        m("name", "Daily ATM withdrawal", "value", "1,000 EUR"), m("name", "ATM fee", "value", "2%"),
                        m("name", "Top-up fee", "value", "1%")))),
                "tips", "The first 1,000 of each currency topped up to your cards is free of charge."));
        a.put(UC + "getmasterorderlist.html", r -> {
            int start = AccountApi.parseInt(r.s("start")), max = Math.max(1, AccountApi.parseInt(r.s("maxResult")));
            List<Map<String, Object>> all = r.user.orders;
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> o : start < all.size() ? all.subList(start, Math.min(all.size(), start + max)) : List.<Map<String, Object>>of()) {
                page.add(withoutTrace(o));
            }
            return m("total", "" + all.size(), "orderList", page);
        });
        a.put(UC + "getmasterorderdetail.html", r -> withoutTrace(order(r.user, r.s("orderId"))));
        a.put(UC + "queryorderexpress.html", r -> {
            Map<String, Object> o = order(r.user, r.s("orderId"));
            return m("fullTraceDetail", o.get("trace"), "showExpress", o.get("showExpress"), "tips", o.get("tips"));
        });
        a.put(UC + "updatecardholdermobile.html", r -> {
            Map<String, Object> c = card(r.user, r.s("cardAsn"));
            String full = r.s("mobile").startsWith("+") ? r.s("mobile") : r.s("mobileCode") + r.s("mobile");
            AccountApi.useCode(r.s("uniqueId"), full, "10", r.s("validateCode"));
            c.put("holderMobile", full);
            r.msg = "The card holder's phone number has been changed";
            return null;
        });
    }

    static String last4(Map<String, Object> c) {
        String n = (String) c.get("intactCardNo");
        return n.substring(n.length() - 4);
    }

    static Map<String, Object> card(Store.User u, String asn) {
        for (Map<String, Object> c : u.cards) {
            if (c.get("intactCardNo").equals(asn.replace(" ", ""))) {
                return c;
            }
        }
        throw fail("No such card");
    }

    static Map<String, Object> withoutTrace(Map<String, Object> o) {
        Map<String, Object> out = new LinkedHashMap<>(o);
        out.remove("trace");
        return out;
    }

    static Map<String, Object> order(Store.User u, String id) {
        for (Map<String, Object> o : u.orders) {
            if (o.get("id").equals(id) || o.get("orderNo").equals(id)) {
                return o;
            }
        }
        throw fail("No such order");
    }

    /** The card list as the app reads it: balances per currency in info, PIN/CVV/3-D Secure password DES-encrypted. */
    static List<Map<String, Object>> cardList(Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : u.cards) {
            Map<String, Object> out = new LinkedHashMap<>(c);
            Map<String, BigDecimal> bal = (Map<String, BigDecimal>) c.get("balances");
            List<Map<String, Object>> info = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (String cur : CARD_CURRENCIES) {
                info.add(m("currency", cur, "balance", Store.amt(bal.get(cur), cur), "lastUpdateDate", c.get("lastUpdateDate")));
                total = total.add(bal.get(cur).multiply(Store.eurRate(cur)));
            }
            out.remove("balances");
            out.remove("pinPlain");
            out.remove("holderMobile");
            out.put("info", info);
            out.put("totalBalanceEqualEur", Store.amt(total, "EUR"));
            list.add(out);
        }
        return list;
    }

    static List<Map<String, Object>> cardRecords(Store.User u, String asn) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : u.cardRecords) {
            if (asn.isEmpty() || asn.replace(" ", "").equals(t.get("cardAsn"))) {
                list.add(t);
            }
        }
        return list;
    }

    /** A Luhn-valid 16-digit Mastercard number. */
    static String cardNumber() {
        StringBuilder b = new StringBuilder("5354");
        while (b.length() < 15) {
            b.append(Store.RND.nextInt(10));
        }
        return b.append(luhn(b.toString())).toString();
    }

    static int luhn(String first15) {
        int sum = 0;
        for (int i = 0; i < first15.length(); i++) {
            int d = first15.charAt(first15.length() - 1 - i) - '0';
            if (i % 2 == 0) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return (10 - sum % 10) % 10;
    }

    static Map<String, Object> newCard(Store.User u, String number, String cardType, String status) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, 3);
        String pin = String.format("%04d", Store.RND.nextInt(10000));
        String cvv = String.format("%03d", Store.RND.nextInt(1000));
        Map<String, BigDecimal> bal = new LinkedHashMap<>();
        for (String cur : CARD_CURRENCIES) {
            bal.put(cur, BigDecimal.ZERO);
        }
        String name = (u.base.getOrDefault("givnames", "") + " " + u.base.getOrDefault("surname", "")).trim().toUpperCase();
        Map<String, Object> c = m("id", st().id(), "masterCardId", "MC" + st().id(), "intactCardNo", number, "accountName", name,
                "expiredDate", new SimpleDateFormat("MMyy").format(cal.getTime()), "cvv", Store.desEncrypt(cvv, StubServer.CARD_SHOW_DES_KEY),
                "pin", Store.desEncrypt(pin, StubServer.CARD_SHOW_DES_KEY), "encryptionAcs", Store.desEncrypt(Store.token(6), StubServer.CARD_SHOW_DES_KEY),
                "cardType", cardType, "cardChannel", "1", "affiliation", "Unioncash", "status", status, "expiredStatus", "0", "pinLock", "0",
                "payPriority", "EUR", "lastUpdateDate", Store.now(), "balances", bal, "pinPlain", pin);
        u.cards.add(c);
        return c;
    }

    static Object activate(StubServer.Req r) {
        Map<String, Object> c = card(r.user, r.s("cardAsn"));
        String cvv = Store.desDecrypt((String) c.get("cvv"), StubServer.CARD_SHOW_DES_KEY);
        if (r.s("cvv").isEmpty()) {
            throw fail("Please enter the CVV");
        }
        if (!cvv.equals(Store.unbase64(r.s("cvv"))) || !((String) c.get("expiredDate")).replace("/", "").equals(r.s("expiredDate"))) {
            throw fail("The expiry date or CVV does not match the card");
        }
        c.put("status", "1");
        for (Map<String, Object> o : r.user.orders) {
            if (c.get("intactCardNo").equals(o.get("cardAsn")) || c.get("intactCardNo").equals(o.get("newCardAsn"))) {
                o.put("orderStatus", "5");
                ((List<Map<String, Object>>) o.get("trace")).add(0, m("time", Store.now(), "desc", "Delivered; card activated by the holder"));
            }
        }
        r.msg = "The card is activated";
        return null;
    }

    static Object bind(StubServer.Req r) {
        String asn = r.s("cardAsn").replace(" ", "");
        if (!asn.matches("\\d{16}") || luhn(asn.substring(0, 15)) != asn.charAt(15) - '0') {
            throw fail("Please enter a valid card number");
        }
        for (Store.User o : st().usersById.values()) {
            for (Map<String, Object> c : o.cards) {
                if (asn.equals(c.get("intactCardNo"))) {
                    throw fail("This card is already bound");
                }
            }
        }
        if (r.user.address == null) {
            return m("needAddr", "1", "pin", "");
        }
        Map<String, Object> c = newCard(r.user, asn, "2", "1");
        if (!r.s("surname").isEmpty()) {
            c.put("accountName", (r.s("givnames") + " " + r.s("surname")).trim().toUpperCase());
        }
        r.user.orders.add(0, m("id", st().id(), "orderNo", "BD" + r.user.id + System.currentTimeMillis(), "createDate", Store.now(),
                "orderStatus", "5", "orderType", "4", "cardType", "2", "cardChannel", "1", "affiliation", "Unioncash", "cardAsn", asn,
                "oldCardAsn", "", "newCardAsn", "", "cardFee", "", "price", "", "mailingCost", "", "logisticsNo", "", "logisticsCompany", "",
                "showExpress", "0", "contactName", c.get("accountName"), "contactPhone", r.user.mobile, "addrLine", "", "tips", "",
                "trace", new ArrayList<>()));
        r.msg = "The card is bound";
        return m("needAddr", "0", "pin", Store.desEncrypt((String) c.get("pinPlain"), StubServer.PIN_DES_KEY));
    }

    /** A delivery address is accepted when town, street and a post code of 4 or more characters are given; else the order waits for a new one (status 6). */
    static boolean addressOk(Map<String, String> a) {
        return !a.getOrDefault("town", "").isEmpty() && !a.getOrDefault("address", "").isEmpty() && a.getOrDefault("postCode", "").replace(" ", "").length() >= 4;
    }

    /** The town as an address line names it: a code from gettowns by its name, any other text as given. */
    static String townName(Map<String, String> a) {
        for (Map<String, Object> t : AccountApi.towns(a.get("countryCode"))) {
            if (t.get("code").equals(a.get("town"))) {
                return (String) t.get("nameeng");
            }
        }
        return a.getOrDefault("town", "");
    }

    static Object updateAddress(StubServer.Req r) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("name", r.s("name"));
        a.put("mobile", r.s("mobile"));
        a.put("countryCode", r.s("countryCode"));
        a.put("town", r.s("town"));
        a.put("postCode", r.s("postCode"));
        a.put("address", r.s("address"));
        if (!addressOk(a)) {
            throw fail("Please complete the address (town, street and post code)");
        }
        r.user.address = a;
        if (!r.s("orderId").isEmpty()) {
            Map<String, Object> o = order(r.user, r.s("orderId"));
            o.put("addrLine", a.get("address") + ", " + townName(a) + " " + a.get("postCode") + ", " + a.get("countryCode"));
            mail(o);
        }
        r.msg = "Address saved";
        // The app closes the address form (or goes on to bind the card) only on a non-empty data map: the address saved.
        return a;
    }

    /** The order is produced and handed to the courier at once; the trace is what the courier reports. */
    static void mail(Map<String, Object> o) {
        o.put("orderStatus", "4");
        o.put("logisticsNo", "RR" + String.format("%09d", Store.RND.nextInt(1000000000)) + "LT");
        o.put("logisticsCompany", "Lietuvos pastas");
        o.put("showExpress", "1");
        o.put("tips", "The card usually arrives within 5-10 business days.");
        List<Map<String, Object>> trace = (List<Map<String, Object>>) o.get("trace");
        trace.add(0, m("time", Store.now(), "desc", "Card produced"));
        trace.add(0, m("time", Store.now(), "desc", "Handed to the courier, waybill " + o.get("logisticsNo")));
    }

    static Map<String, String> applyAddress(StubServer.Req r) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("name", r.s("receiveName"));
        a.put("mobileCode", r.s("mobileCode"));
        a.put("localMobile", r.p.containsKey("localMobile") ? r.s("localMobile") : r.s("receiveMobile"));
        a.put("mobile", a.get("mobileCode") + a.get("localMobile"));
        a.put("countryCode", r.s("receiveCountry"));
        a.put("town", r.s("receiveTown"));
        a.put("postCode", r.s("receivePostcode"));
        a.put("address", r.s("receiveAddress"));
        return a;
    }

    /** Amount of a card order: EUR in cents unless it has a decimal point; other currencies as plain numbers. */
    static BigDecimal orderMoney(String s, String currency) {
        if (s.isEmpty()) {
            return BigDecimal.ZERO;
        }
        return Store.isEur(currency) && !s.contains(".") ? Store.cents(s) : new BigDecimal(s);
    }

    static Object applyCheck(StubServer.Req r) {
        if (!r.user.approved) {
            throw fail("Please complete your identity verification first");
        }
        if (!"1".equals(r.s("cardType")) && !addressOk(applyAddress(r))) {
            throw fail("Please complete the delivery address");
        }
        st().sendCode(r.user.mobile, "4");
        r.user.pending.put(r.s("orderNo"), m("kind", "apply"));
        return m("needSms", "1", "mobile", r.user.mobile, "tips", "");
    }

    static Object apply(StubServer.Req r) {
        Store.User u = r.user;
        if (!u.approved) {
            throw fail("Please complete your identity verification first");
        }
        String currency = r.s("currency").isEmpty() ? "EUR" : r.s("currency");
        String cardType = "1".equals(r.s("cardType")) ? "1" : "2";
        // Charged from the price list by the card type: a virtual card has no postage.
        Map<String, String> fees = (Map<String, String>) PRICES.get(Store.isEur(currency) ? "eurWallet" : "usdcWallet");
        BigDecimal price = orderMoney(fees.get("1".equals(cardType) ? "v" : "s"), currency);
        BigDecimal mailing = "1".equals(cardType) ? BigDecimal.ZERO : orderMoney(fees.get("m"), currency);
        if (!r.s("pin").isEmpty()) {
            checkPin(u, r.s("pin"));
            if (!r.s("smsCode").isEmpty()) {
                AccountApi.useCode("", u.mobile, "4", r.s("smsCode"));
            }
            Store.move(u, currency, price.add(mailing).negate());
            st().record(u, "500", "-", price.add(mailing), currency, "Card fee", "orderNo", r.s("orderNo"), "fee", Store.amt(mailing, currency));
        } else {
            AccountApi.useCode("", u.mobile, "4", r.s("smsCode"));
            u.pending.remove(r.s("orderNo"));
        }
        if (!u.doneOrders.add(r.s("orderNo").isEmpty() ? Store.token(8) : r.s("orderNo"))) {
            throw fail("This order was already processed");
        }
        Map<String, String> a = applyAddress(r);
        if ("2".equals(cardType) && addressOk(a)) {
            u.address = a;
        }
        String oldAsn = r.s("cardAsn").replace(" ", "");
        Map<String, Object> c = newCard(u, cardNumber(), cardType, "1".equals(cardType) ? "1" : "4");
        if (!oldAsn.isEmpty()) {
            Map<String, Object> old = card(u, oldAsn);
            old.put("status", "10");
            Map<String, BigDecimal> from = (Map<String, BigDecimal>) old.get("balances"), to = (Map<String, BigDecimal>) c.get("balances");
            for (String cur : CARD_CURRENCIES) {
                to.put(cur, from.get(cur));
                from.put(cur, BigDecimal.ZERO);
            }
        }
        Map<String, Object> o = m("id", st().id(), "orderNo", r.s("orderNo"), "createDate", Store.now(), "orderStatus", "1",
                "orderType", oldAsn.isEmpty() ? "1" : "2", "cardType", cardType, "cardChannel", "1", "affiliation", "Unioncash",
                "cardAsn", oldAsn.isEmpty() ? c.get("intactCardNo") : "", "oldCardAsn", oldAsn, "newCardAsn", oldAsn.isEmpty() ? "" : c.get("intactCardNo"),
                "cardFee", Store.amt(price, currency) + " " + currency, "price", Store.amt(price.add(mailing), currency) + " " + currency,
                "mailingCost", Store.amt(mailing, currency) + " " + currency, "logisticsNo", "", "logisticsCompany", "", "showExpress", "0",
                "contactName", a.get("name"), "contactPhone", a.get("mobile"), "addrLine", a.get("address") + ", " + townName(a) + " "
                        + a.get("postCode") + ", " + a.get("countryCode"), "tips", "", "trace", new ArrayList<>());
        u.orders.add(0, o);
        if ("1".equals(cardType)) {
            o.put("orderStatus", "3");
        } else if (addressOk(a)) {
            mail(o);
        } else {
            o.put("orderStatus", "6");
            o.put("tips", "The delivery address could not be used. Please enter it again.");
        }
        st().message(u, "Card order " + r.s("orderNo"), "1".equals(cardType) ? "Your virtual card is ready to use."
                : "Your card has been ordered. You can follow the delivery in your card orders.");
        r.msg = "Your card application was successful";
        return m("tips", "1".equals(cardType) ? "" : "Activate the card with its expiry date and CVV when it arrives.");
    }

    /** Trade password sent as the card "pin", encrypted with one of the keys the card screens use. */
    static void checkPin(Store.User u, String enc) {
        for (String key : new String[]{StubServer.PIN_DES_KEY, StubServer.CARD_PIN_DES_KEY, StubServer.DES_KEY}) {
            try {
                if (Store.desDecrypt(enc, key).equals(u.payPassword) && !u.payPassword.isEmpty()) {
                    return;
                }
            } catch (StubServer.Fail ignored) {
                // not this key
            }
        }
        throw u.payPassword.isEmpty() ? fail("Please set your trade password first") : fail("55", "The trade password is wrong");
    }

    static BigDecimal free(Store.User u, String currency) {
        BigDecimal used = (BigDecimal) u.pending.getOrDefault("cardFree", m()).getOrDefault(currency, BigDecimal.ZERO);
        return (Store.isEur(currency) ? FREE_EUR : FREE_CRYPTO).subtract(used).max(BigDecimal.ZERO);
    }

    static BigDecimal chargeFee(Store.User u, String currency, BigDecimal amount) {
        return amount.subtract(free(u, currency)).max(BigDecimal.ZERO).multiply(CHARGE_RATE).setScale(Store.isEur(currency) ? 2 : 6, RoundingMode.UP);
    }

    static BigDecimal minorMoney(String s, String currency) {
        return Store.isEur(currency) ? Store.cents(s) : Store.micros(s);
    }

    /** tradeType 1 = wallet (or bank, paymentType 2) → card; 2 = card → wallet. */
    static Object chargeOrder(StubServer.Req r) {
        Store.User u = r.user;
        String currency = r.s("currency");
        Map<String, Object> c = card(u, r.s("cardAsn"));
        if (!"1".equals(c.get("status")) && !"4".equals(c.get("status"))) {
            throw fail("This card cannot be used now");
        }
        BigDecimal amount = minorMoney(r.s("amount"), currency);
        if (amount.signum() <= 0) {
            throw fail("Please enter the amount");
        }
        boolean toCard = "1".equals(r.s("tradeType"));
        BigDecimal fee = toCard ? chargeFee(u, currency, amount) : BigDecimal.ZERO;
        if (toCard && !"2".equals(r.s("paymentType")) && u.balances.get(currency).compareTo(amount.add(fee)) < 0) {
            throw fail("Insufficient balance");
        }
        if (!toCard && ((Map<String, BigDecimal>) c.get("balances")).get(currency).compareTo(amount) < 0) {
            throw fail("Insufficient card balance");
        }
        u.pending.put(r.s("orderNo"), m("kind", toCard ? "charge" : "cardout", "currency", currency, "amount", amount, "fee", fee,
                "card", c, "paymentType", r.s("paymentType"), "benAccountNum", r.s("benAccountNum")));
        if (toCard && "2".equals(r.s("paymentType"))) {
            st().sendCode(u.mobile, "4");
        }
        String name = (u.base.getOrDefault("givnames", "") + " " + u.base.getOrDefault("surname", "")).trim();
        return m("amount", Store.amt(amount.add(fee), currency), "txAmount", Store.amt(amount, currency), "fee", Store.amt(fee, currency),
                "currency", currency, "benAccountName", name, "benAccountNum", c.get("intactCardNo"));
    }

    static Object charge(StubServer.Req r) {
        Store.User u = r.user;
        Map<String, Object> p = MoneyApi.pending(u, r.s("orderNo"), "charge");
        boolean bank = "2".equals(p.get("paymentType"));
        if (bank) {
            AccountApi.useCode("", u.mobile, "4", r.s("smsCode"));
        } else {
            checkPin(u, r.s("pin"));
        }
        u.pending.remove(r.s("orderNo"));
        String currency = (String) p.get("currency");
        BigDecimal amount = (BigDecimal) p.get("amount"), fee = (BigDecimal) p.get("fee");
        Map<String, Object> c = (Map<String, Object>) p.get("card");
        if (!bank) {
            Store.move(u, currency, amount.add(fee).negate());
            st().record(u, "100", "-", amount.add(fee), currency, "", "orderNo", r.s("orderNo"), "fee", Store.amt(fee, currency),
                    "txAmount", Store.amt(amount, currency), "benAccountNum", c.get("intactCardNo"));
        }
        Map<String, BigDecimal> bal = (Map<String, BigDecimal>) c.get("balances");
        bal.put(currency, bal.get(currency).add(amount));
        Map<String, Object> used = u.pending.computeIfAbsent("cardFree", k -> new LinkedHashMap<>());
        used.put(currency, ((BigDecimal) used.getOrDefault(currency, BigDecimal.ZERO)).add(amount));
        c.put("lastUpdateDate", Store.now());
        cardRecord(u, c, "100", "+", amount, currency, r.s("orderNo"), fee);
        r.msg = "Top-up successful";
        return m("tips", "");
    }

    static Object withdraw(StubServer.Req r) {
        Store.User u = r.user;
        Map<String, Object> p = MoneyApi.pending(u, r.s("orderNo"), "cardout");
        checkPin(u, r.s("pin"));
        u.pending.remove(r.s("orderNo"));
        String currency = (String) p.get("currency");
        BigDecimal amount = (BigDecimal) p.get("amount");
        Map<String, Object> c = (Map<String, Object>) p.get("card");
        Map<String, BigDecimal> bal = (Map<String, BigDecimal>) c.get("balances");
        if (bal.get(currency).compareTo(amount) < 0) {
            throw fail("Insufficient card balance");
        }
        bal.put(currency, bal.get(currency).subtract(amount));
        c.put("lastUpdateDate", Store.now());
        Store.move(u, currency, amount);
        cardRecord(u, c, "121", "-", amount, currency, r.s("orderNo"), BigDecimal.ZERO);
        st().record(u, "120", "+", amount, currency, "", "orderNo", r.s("orderNo"), "txAmount", Store.amt(amount, currency),
                "benAccountNum", c.get("intactCardNo"));
        r.msg = "Transferred to your wallet";
        return m("tips", "");
    }

    static void cardRecord(Store.User u, Map<String, Object> c, String type, String prefix, BigDecimal amount, String currency, String orderNo, BigDecimal fee) {
        Map<String, Object> t = m("id", st().id(), "tradeType", type, "prefix", prefix, "amount", Store.amt(amount, currency), "currency", currency,
                "createDate", Store.now(), "tradeStatus", "1", "tradeTypeTxt", "", "tradeTypeSign", "", "cardAsn", c.get("intactCardNo"),
                "orderNo", orderNo, "fee", Store.amt(fee, currency), "txAmount", Store.amt(amount, currency),
                "balance", Store.amt(((Map<String, BigDecimal>) c.get("balances")).get(currency), currency));
        u.cardRecords.add(0, t);
    }

    static Object setPin(StubServer.Req r) {
        Map<String, Object> c = card(r.user, r.s("cardAsn"));
        String field = "1".equals(r.s("type")) ? "pin" : "encryptionAcs";
        String current = Store.desDecrypt((String) c.get(field), StubServer.CARD_SHOW_DES_KEY);
        if (!r.s("oriPin").isEmpty() && !Store.desDecrypt(r.s("oriPin"), StubServer.DES_KEY).equals(current)) {
            throw fail("The current password is wrong");
        }
        String pin = Store.desDecrypt(r.s("newPin"), StubServer.DES_KEY);
        if ("1".equals(r.s("type")) ? !pin.matches("\\d{4}") : pin.length() < 6) {
            throw fail("1".equals(r.s("type")) ? "The PIN must be 4 digits" : "The 3-D Secure password must have at least 6 characters");
        }
        c.put(field, Store.desEncrypt(pin, StubServer.CARD_SHOW_DES_KEY));
        if ("pin".equals(field)) {
            c.put("pinPlain", pin);
        }
        r.msg = "Password changed";
        return null;
    }
}
