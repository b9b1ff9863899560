// Stand-in backend handlers: money movement (transfer, withdrawal, deposit details, exchange, buying crypto), the address book and settlement accounts, and global fast payment; balances move by amount and fee and each movement leaves a record.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.UC;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;

class MoneyApi {

    static Store st() {
        return StubServer.store;
    }

    static final BigDecimal EXCHANGE_FEE = new BigDecimal("0.005"), BUY_FEE = new BigDecimal("0.01"),
            WITHDRAW_RATE = new BigDecimal("0.005"), WITHDRAW_MIN = new BigDecimal("2"), WITHDRAW_MAX = new BigDecimal("50"),
            GLOBAL_FAST_RATE = new BigDecimal("0.01"), GLOBAL_FAST_MAX = new BigDecimal("5000"),
            GLOBAL_FAST_MIN_FEE = BigDecimal.ONE, GLOBAL_FAST_MAX_FEE = new BigDecimal("30"), GLOBAL_FAST_SMS_FROM = new BigDecimal("1000");

    static void register() {
        Map<String, StubServer.Api> a = StubServer.API;
        a.put(UC + "getuserservicefee.html", MoneyApi::serviceFee);
        a.put(UC + "transferCheck.html", MoneyApi::transferCheck);
        a.put(UC + "transfer.html", MoneyApi::transfer);
        a.put(UC + "withdrawCheck.html", MoneyApi::withdrawCheck);
        a.put(UC + "withdraw.html", MoneyApi::withdraw);
        a.put(UC + "getcurrencyrate.html", MoneyApi::currencyRate);
        a.put(UC + "getrechargeaddress.html", MoneyApi::rechargeAddress);
        a.put(UC + "getchargeaccountinfo.html", r -> m("eurMap", m("accountName", "Wallet Client Funds", "accountNum", "LT12 3456 7890 1234 5678",
                "bankName", "Wallet Bank UAB", "bicCode", "WALTLT22XXX", "bankAddress", "Gedimino pr. 1, Vilnius, Lithuania",
                "postscript", "" + r.user.id, "benAccountName", "Wallet Client Funds")));
        a.put(UC + "getmaxexchangeaccount.html", MoneyApi::maxExchange);
        a.put(UC + "getexchangerate.html", MoneyApi::exchangeQuote);
        a.put(UC + "currencyexchange.html", MoneyApi::exchange);
        a.put(UC + "queryVirtualCurrency.html", r -> buyQuote(r));
        a.put(UC + "checkVirtualCurrency.html", MoneyApi::buyCheck);
        a.put(UC + "buyVirtualCurrency.html", MoneyApi::buy);
        a.put(UC + "getConvertibleCurrency.html", r -> {
            List<String> list = new ArrayList<>();
            for (String c : Store.CURRENCIES) {
                if (!c.equals(r.s("currency"))) {
                    list.add(c);
                }
            }
            return m("currencyList", list);
        });
        // 4.6 address book and settlement accounts
        a.put(UC + "getcommonaccountlist.html", MoneyApi::commonList);
        a.put(UC + "getcommonaddresslist.html", r -> {
            List<Map<String, Object>> list = contacts(r.user, "1", "");
            if (list.isEmpty()) {
                throw fail("10", "No saved addresses yet");
            }
            return m("total", "" + list.size(), "commonAccountList", list);
        });
        a.put(UC + "savecomaccount.html", r -> {
            if (r.s("accountNum").isEmpty()) {
                throw fail("Please enter the address");
            }
            r.user.contacts.add(m("id", st().id(), "accountId", AccountApi.accountId(r.user, r.s("currency")), "accountName", r.s("accountName"),
                    "enAccountName", r.s("accountName"), "accountNum", r.s("accountNum"), "accountType", "1", "bankCode", "", "bankName", "",
                    "currency", r.s("currency"), "swiftCode", r.s("swiftCode"), "isCanUse", "1", "itemType", "", "preCode", "", "telephone", "",
                    "isWithdrawalLocked", r.s("isWithdrawalLocked"), "savedAt", System.currentTimeMillis()));
            r.msg = "Address saved";
            return null;
        });
        a.put(UC + "updatecommonaccount.html", r -> {
            Map<String, Object> c = contact(r.user, r.s("id"));
            c.put("accountNum", r.s("accountNum"));
            c.put("accountName", r.s("accountName"));
            c.put("enAccountName", r.s("accountName"));
            c.put("swiftCode", r.s("swiftCode"));
            c.put("currency", r.s("currency"));
            r.msg = "Address saved";
            return null;
        });
        a.put(UC + "delcommonaccount.html", r -> {
            Map<String, Object> c = contact(r.user, r.s("commonAccountId"));
            r.user.contacts.remove(c);
            if (r.user.settlement != null && c.get("accountNum").equals(r.user.settlement.get("accountNum"))) {
                r.user.settlement = null;
            }
            r.msg = "Deleted";
            return null;
        });
        a.put(UC + "saveSettlementAccount.html", MoneyApi::saveSettlement);
        // 4.7 global fast payment
        a.put(UC + "expressCusData.html", r -> m("paramsMap", GlobalFast.form(r.s("countryCode"))));
        a.put(UC + "expressSaveCusData.html", MoneyApi::saveBeneficiary);
        a.put(UC + "expressLimitList.html", r -> GlobalFast.limits());
        a.put(UC + "expresscountry.html", r -> m("countryList", GlobalFast.countries()));
        a.put(UC + "expresscheck.html", r -> globalFastQuote(r));
        a.put(UC + "expresstrade.html", MoneyApi::globalFastPay);
    }

    // ---------------- fees ----------------

    /** Network fee of a chain transfer, in USDT/USDC. */
    static BigDecimal chainFee(String feeType) {
        return "1212".equals(feeType) ? new BigDecimal("5") : "1213".equals(feeType) ? BigDecimal.ONE : BigDecimal.ZERO;
    }

    static String minor(BigDecimal v, String currency) {
        return v.movePointRight(Store.isEur(currency) ? 2 : 6).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /** Fees in the currency's minor unit (cents for EUR, millionths otherwise), as the screens divide them. */
    static Object serviceFee(StubServer.Req r) {
        String currency = r.s("currency").isEmpty() ? "USDT" : r.s("currency");
        BigDecimal fee = chainFee(r.s("feeType"));
        BigDecimal max = r.user.balances.getOrDefault(currency, BigDecimal.ZERO).subtract(fee).max(BigDecimal.ZERO);
        return m("fee", minor(fee, currency), "maxFeeCur", minor(fee, currency), "feeRate", "0", "maxPayAccount", minor(max, currency));
    }

    static Object currencyRate(StubServer.Req r) {
        if (!r.s("exCurrency").isEmpty() && !r.s("exCurrency").equals(r.s("currency"))) {
            return m("rate", GlobalFast.rate(r.s("exCurrency")).toPlainString(), "feeRate", GLOBAL_FAST_RATE.toPlainString(),
                    "minFee", GLOBAL_FAST_MIN_FEE.toPlainString(), "maxFee", GLOBAL_FAST_MAX_FEE.toPlainString(), "fee", GLOBAL_FAST_MIN_FEE.toPlainString(),
                    "maxSingleAmount", GLOBAL_FAST_MAX.toPlainString());
        }
        return m("feeRate", WITHDRAW_RATE.toPlainString(), "minFee", WITHDRAW_MIN.toPlainString(), "maxFee", WITHDRAW_MAX.toPlainString());
    }

    // ---------------- transfer ----------------

    static Object transferCheck(StubServer.Req r) {
        Store.User u = r.user;
        String currency = r.s("currency");
        BigDecimal amount = Store.micros(r.s("amount"));
        if (amount.signum() <= 0) {
            throw fail("Please enter the amount");
        }
        String name = Store.unbase64(r.s("benAccountName"));
        String account = r.s("benAccountNum");
        String chain = r.s("linkName");
        Store.User to = null;
        BigDecimal fee;
        if (!r.s("telephone").isEmpty()) {
            to = st().userByMobile(r.s("telephone"));
            if (to == null) {
                throw fail("The recipient's phone number is not registered");
            }
            if (to == u) {
                throw fail("You cannot transfer to yourself");
            }
            account = to.mobile;
            name = (to.base.getOrDefault("surname", "") + " " + to.base.getOrDefault("givnames", "")).trim();
            fee = BigDecimal.ZERO;
        } else {
            if (!validAddress(account, chain, currency)) {
                throw fail("The address is not valid for " + (chain.isEmpty() ? currency : chain));
            }
            to = ownerOf(account);
            fee = chainFee(chain.startsWith("Tron") ? "1213" : "1212");
        }
        BigDecimal balance = u.balances.get(currency);
        if (balance.compareTo(amount.add(fee)) < 0) {
            throw fail("Insufficient balance");
        }
        String uniqueId = Store.token(16);
        u.pending.put(uniqueId, m("kind", "transfer", "currency", currency, "amount", amount, "fee", fee, "to", to,
                "account", account, "name", name, "chain", chain, "orderNo", r.s("orderNo")));
        return m("txAmount", Store.amt(amount, currency), "fee", Store.amt(fee, currency), "amount", Store.amt(amount.add(fee), currency),
                "benAccountName", Store.base64(name), "benAccountNum", account, "balance", Store.amt(balance, currency),
                "settlementDate", Store.now(), "currency", currency, "uniqueId", uniqueId);
    }

    static boolean validAddress(String a, String chain, String currency) {
        if ("BTC".equals(currency)) {
            return a.matches("(bc1|[13])[a-zA-HJ-NP-Z0-9]{25,59}");
        }
        return chain.startsWith("Tron") ? a.matches("T[1-9A-HJ-NP-Za-km-z]{33}") : a.matches("0x[0-9a-fA-F]{40}");
    }

    /** The user whose deposit address this is (a transfer between two wallets here), or null (sent out to the chain). */
    static Store.User ownerOf(String address) {
        for (Store.User o : st().usersById.values()) {
            for (String c : Store.CURRENCIES) {
                for (Map<String, Object> e : addresses(o, c, "")) {
                    if (address.equals(e.get("rechargeAddress"))) {
                        return o;
                    }
                }
            }
        }
        return null;
    }

    static Map<String, Object> pending(Store.User u, String key, String kind) {
        Map<String, Object> p = u.pending.get(key);
        if (p == null || !kind.equals(p.get("kind"))) {
            throw fail("The order has expired, please start again");
        }
        return p;
    }

    static Object transfer(StubServer.Req r) {
        Store.User u = r.user;
        Map<String, Object> p = pending(u, r.s("uniqueId"), "transfer");
        AccountApi.checkPayPassword(u, r.s("payPassword"), StubServer.DES_KEY);
        u.pending.remove(r.s("uniqueId"));
        String currency = (String) p.get("currency");
        BigDecimal amount = (BigDecimal) p.get("amount"), fee = (BigDecimal) p.get("fee");
        Store.move(u, currency, amount.add(fee).negate());
        Store.User to = (Store.User) p.get("to");
        String hash = "0x" + StubServer.md5(r.s("uniqueId") + Store.now()).toLowerCase() + StubServer.md5(r.s("orderNo")).toLowerCase();
        st().record(u, "121", "-", amount.add(fee), currency, "", "orderNo", p.get("orderNo"), "fee", Store.amt(fee, currency),
                "txAmount", Store.amt(amount, currency), "benAccountName", Store.base64((String) p.get("name")),
                "benAccountNum", p.get("account"), "linkName", p.get("chain"), "txHash", to == null ? hash : "");
        if (to != null) {
            Store.move(to, currency, amount);
            String from = (u.base.getOrDefault("surname", "") + " " + u.base.getOrDefault("givnames", "")).trim();
            st().record(to, "120", "+", amount, currency, "", "txAmount", Store.amt(amount, currency),
                    "benAccountName", Store.base64(from.isEmpty() ? u.mobile : from), "benAccountNum", u.mobile);
            st().message(to, "Money received", "You received " + Store.amt(amount, currency) + " " + currency + " from " + u.mobile + ".");
        }
        r.msg = "Transfer successful";
        return m("tips", to == null ? "The transfer has been sent to the " + p.get("chain") + " network." : "");
    }

    // ---------------- withdrawal ----------------

    static BigDecimal withdrawFee(BigDecimal amount) {
        return amount.multiply(WITHDRAW_RATE).setScale(2, RoundingMode.HALF_UP).max(WITHDRAW_MIN).min(WITHDRAW_MAX);
    }

    static Object withdrawCheck(StubServer.Req r) {
        Store.User u = r.user;
        BigDecimal amount = Store.cents(r.s("amount"));
        if (amount.signum() <= 0) {
            throw fail("Please enter the amount");
        }
        Map<String, Object> acc = null;
        for (Map<String, Object> c : u.contacts) {
            if (c.get("id").equals(r.s("accountId")) || c.get("accountNum").equals(r.s("accountNum"))) {
                acc = c;
            }
        }
        if (acc == null) {
            throw fail("Please add a bank account first");
        }
        BigDecimal fee = withdrawFee(amount);
        BigDecimal balance = u.balances.get("EUR");
        if (balance.compareTo(amount.add(fee)) < 0) {
            throw fail("Insufficient balance");
        }
        u.pending.put(r.s("orderNo"), m("kind", "withdraw", "amount", amount, "fee", fee, "account", acc));
        return m("txAmount", Store.amt(amount, "EUR"), "fee", Store.amt(fee, "EUR"), "amount", Store.amt(amount.add(fee), "EUR"),
                "benAccountName", acc.get("accountName"), "benBankName", acc.get("bankName"), "benAccountNum", acc.get("accountNum"),
                "balance", Store.amt(balance, "EUR"));
    }

    static Object withdraw(StubServer.Req r) {
        Store.User u = r.user;
        Map<String, Object> p = pending(u, r.s("orderNo"), "withdraw");
        AccountApi.checkPayPassword(u, r.s("payPassword"), StubServer.DES_KEY);
        u.pending.remove(r.s("orderNo"));
        BigDecimal amount = (BigDecimal) p.get("amount"), fee = (BigDecimal) p.get("fee");
        Map<String, Object> acc = (Map<String, Object>) p.get("account");
        Store.move(u, "EUR", amount.add(fee).negate());
        st().record(u, "110", "-", amount.add(fee), "EUR", "", "orderNo", r.s("orderNo"), "fee", Store.amt(fee, "EUR"),
                "txAmount", Store.amt(amount, "EUR"), "benAccountName", acc.get("accountName"), "benAccountNum", acc.get("accountNum"),
                "benBankName", acc.get("bankName"), "bankCode", acc.get("bankCode"));
        r.msg = "Withdrawal submitted";
        return m("tips", "The money usually arrives within 1-2 business days.");
    }

    // ---------------- deposit ----------------

    /** Deposit addresses of a user (or of one card) for a currency: one per chain. */
    static List<Map<String, Object>> addresses(Store.User u, String currency, String cardAsn) {
        List<Map<String, Object>> list = new ArrayList<>();
        String seed = u.id + "/" + cardAsn + "/" + currency;
        if ("BTC".equals(currency)) {
            list.add(m("chain", "BTC", "rechargeAddress", "bc1q" + StubServer.md5(seed).toLowerCase().replaceAll("[^02-9ac-hj-np-z]", "x").substring(0, 30)));
        } else if (!Store.isEur(currency)) {
            list.add(m("chain", "ETH/ERC20", "rechargeAddress", "0x" + (StubServer.md5(seed + "/erc") + StubServer.md5(seed)).toLowerCase().substring(0, 40)));
            if ("USDT".equals(currency)) {
                String b58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
                StringBuilder t = new StringBuilder("T");
                String h = StubServer.md5(seed + "/trc") + StubServer.md5(seed + "/trc2");
                for (int i = 0; i < 33; i++) {
                    t.append(b58.charAt(Integer.parseInt(h.substring(i * 2 % 62, i * 2 % 62 + 2), 16) % b58.length()));
                }
                list.add(m("chain", "Tron/TRC20", "rechargeAddress", t.toString()));
            }
        }
        return list;
    }

    static Object rechargeAddress(StubServer.Req r) {
        List<Map<String, Object>> list = addresses(r.user, r.s("currency"), r.s("cardAsn"));
        if (list.isEmpty()) {
            throw fail("Deposits in " + r.s("currency") + " are made by bank transfer");
        }
        return m("topUpAddressList", list, "rechargeAddress", list.get(0).get("rechargeAddress"));
    }

    // ---------------- exchange ----------------

    static Object maxExchange(StubServer.Req r) {
        String sell = r.s("sellCurrency"), buy = r.s("buyCurrency");
        BigDecimal bal = r.user.balances.getOrDefault(sell, BigDecimal.ZERO);
        BigDecimal out = bal.subtract(bal.multiply(EXCHANGE_FEE)).multiply(Store.rate(sell, buy));
        return m("maxPayAccount", Store.amt(bal, sell), "maxBuyAccount", Store.amt(out, buy));
    }

    static Map<String, Object> quote(Store.User u, String sell, String buy, BigDecimal amount) {
        if (sell.equals(buy) || !u.balances.containsKey(sell) || !u.balances.containsKey(buy)) {
            throw fail("Please choose two different currencies");
        }
        if (amount.signum() <= 0) {
            throw fail("Please enter the amount");
        }
        BigDecimal fee = amount.multiply(EXCHANGE_FEE).setScale(Store.isEur(sell) ? 2 : 6, RoundingMode.UP);
        BigDecimal rate = Store.rate(sell, buy);
        BigDecimal out = amount.subtract(fee).multiply(rate);
        return m("rate", rate.stripTrailingZeros().toPlainString(), "sellAmount", Store.amt(amount, sell), "buyAmount", Store.amt(out, buy),
                "sellCurrency", sell, "buyCurrency", buy, "fee", Store.amt(fee, sell), "amount", Store.amt(amount, sell),
                "balance", Store.amt(u.balances.get(sell), sell));
    }

    static Object exchangeQuote(StubServer.Req r) {
        return quote(r.user, r.s("sellCurrency"), r.s("buyCurrency"), Store.micros(r.s("amount")));
    }

    static Object exchange(StubServer.Req r) {
        Store.User u = r.user;
        String sell = r.s("sellCurrency"), buy = r.s("buyCurrency");
        BigDecimal amount = Store.micros(r.s("amount"));
        Map<String, Object> q = quote(u, sell, buy, amount);
        AccountApi.checkPayPassword(u, r.s("payPassword"), StubServer.DES_KEY);
        if (!u.doneOrders.add(r.s("orderNo"))) {
            throw fail("This order was already processed");
        }
        BigDecimal out = new BigDecimal((String) q.get("buyAmount"));
        Store.move(u, sell, amount.negate());
        Store.move(u, buy, out);
        st().record(u, "123", "-", amount, sell, "", "orderNo", r.s("orderNo"), "fee", q.get("fee"), "relatedAmount", q.get("buyAmount"),
                "relatedCurrency", buy, "rate", q.get("rate"));
        st().record(u, "122", "+", out, buy, "", "orderNo", r.s("orderNo"), "relatedAmount", q.get("sellAmount"),
                "relatedCurrency", sell, "rate", q.get("rate"));
        r.msg = "Exchange successful";
        return m("tips", "");
    }

    /** Buying crypto with EUR: amountTarget "1" means amount is the crypto amount (millionths), else the EUR amount (cents). */
    static Map<String, Object> buyQuote(StubServer.Req r) {
        String crypto = r.s("virtualCurrency");
        if (!r.user.balances.containsKey(crypto) || Store.isEur(crypto)) {
            throw fail("Please choose a currency to buy");
        }
        BigDecimal rate = Store.rate("EUR", crypto);
        BigDecimal virtual, pay, fee;
        if ("1".equals(r.s("amountTarget"))) {
            virtual = Store.micros(r.s("amount"));
            pay = virtual.divide(rate, 2, RoundingMode.UP);
            fee = pay.multiply(BUY_FEE).setScale(2, RoundingMode.UP);
        } else {
            BigDecimal total = Store.cents(r.s("amount"));
            fee = total.multiply(BUY_FEE).setScale(2, RoundingMode.UP);
            pay = total.subtract(fee);
            virtual = pay.multiply(rate).setScale(6, RoundingMode.DOWN);
        }
        if (virtual.signum() <= 0) {
            throw fail("Please enter the amount");
        }
        boolean wallet = "WalletAccount".equals(r.s("payAccountType"));
        BigDecimal eur = r.user.balances.get("EUR");
        if (wallet && eur.compareTo(pay.add(fee)) < 0) {
            throw fail("Insufficient balance");
        }
        return m("virtualAmount", Store.amt(virtual, crypto), "payFee", Store.amt(fee, "EUR"), "payAmount", Store.amt(pay.add(fee), "EUR"),
                "exchangeRate", rate.stripTrailingZeros().toPlainString(), "virtualCurrency", crypto, "payCurrency", "EUR",
                "balance", Store.amt(eur, "EUR"), "availableBalance", Store.amt(eur, "EUR"));
    }

    static Object buyCheck(StubServer.Req r) {
        Map<String, Object> q = buyQuote(r);
        if ("WalletAccount".equals(r.s("payAccountType"))) {
            AccountApi.checkPayPassword(r.user, r.s("payPassword"), StubServer.DES_KEY);
            return buyDone(r, q, true);
        }
        st().sendCode(r.user.mobile, "4");
        r.user.pending.put(r.s("orderNo"), m("kind", "buy", "quote", q));
        return m("needSms", "1", "mobile", r.user.mobile, "tradeStatus", "0", "tradeStatusDesc", "", "tips", "");
    }

    static Object buy(StubServer.Req r) {
        Map<String, Object> p = pending(r.user, r.s("orderNo"), "buy");
        AccountApi.useCode("", r.user.mobile, "4", r.s("smsCode"));
        r.user.pending.remove(r.s("orderNo"));
        return buyDone(r, (Map<String, Object>) p.get("quote"), false);
    }

    static Object buyDone(StubServer.Req r, Map<String, Object> q, boolean wallet) {
        Store.User u = r.user;
        if (!u.doneOrders.add(r.s("orderNo"))) {
            throw fail("This order was already processed");
        }
        String crypto = (String) q.get("virtualCurrency");
        BigDecimal pay = new BigDecimal((String) q.get("payAmount")), virtual = new BigDecimal((String) q.get("virtualAmount"));
        if (wallet) {
            Store.move(u, "EUR", pay.negate());
            st().record(u, "123", "-", pay, "EUR", "", "orderNo", r.s("orderNo"), "fee", q.get("payFee"),
                    "relatedAmount", q.get("virtualAmount"), "relatedCurrency", crypto);
        }
        Store.move(u, crypto, virtual);
        st().record(u, "130", "+", virtual, crypto, "", "orderNo", r.s("orderNo"), "relatedAmount", q.get("payAmount"),
                "relatedCurrency", "EUR", "payAccountNum", r.s("payAccountNum"));
        r.msg = "Purchase successful";
        return m("needSms", "0", "mobile", u.mobile, "tradeStatus", "1", "tradeStatusDesc", "", "tips", "");
    }

    // ---------------- address book ----------------

    static Map<String, Object> contact(Store.User u, String id) {
        for (Map<String, Object> c : u.contacts) {
            if (c.get("id").equals(id)) {
                return c;
            }
        }
        throw fail("No such account");
    }

    static List<Map<String, Object>> contacts(Store.User u, String type, String currency) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : u.contacts) {
            if ((type.isEmpty() || type.equals(c.get("accountType"))) && (currency.isEmpty() || currency.equals(c.get("currency")))) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                Object savedAt = row.remove("savedAt");
                // A protected address can't be used until 24 hours after it was saved.
                if ("1".equals(c.get("isWithdrawalLocked")) && System.currentTimeMillis() - (long) savedAt < 24 * 3600 * 1000L) {
                    row.put("isCanUse", "0");
                }
                list.add(row);
            }
        }
        return list;
    }

    static Object commonList(StubServer.Req r) {
        Store.User u = r.user;
        String type = r.s("type");
        String currency = "5".equals(type) ? r.s("exCurrency") : "1".equals(type) ? AccountApi.currencyOfAccount(u, r.s("accountId")) : "";
        List<Map<String, Object>> list = contacts(u, type, currency);
        if ("5".equals(type) && !r.s("countryCode").isEmpty()) {
            list.removeIf(c -> !r.s("countryCode").equals(c.get("countryCode")));
        }
        if ("1".equals(r.s("needWalletAccount"))) {
            String name = (u.base.getOrDefault("surname", "") + " " + u.base.getOrDefault("givnames", "")).trim();
            list.add(0, m("id", AccountApi.accountId(u, "EUR"), "accountId", AccountApi.accountId(u, "EUR"), "accountName", Store.base64(name),
                    "enAccountName", Store.base64(name), "accountNum", "", "accountType", "WalletAccount", "bankCode", "", "bankName", "",
                    "currency", "EUR", "swiftCode", "", "isCanUse", "1", "itemType", "", "preCode", "", "telephone", "",
                    "availableBalance", Store.amt(u.balances.get("EUR"), "EUR")));
        }
        if (list.isEmpty() && "5".equals(type)) {
            throw fail("10", "No saved beneficiaries yet");
        }
        return m("total", "" + list.size(), "commonAccountList", list);
    }

    static Object saveSettlement(StubServer.Req r) {
        String iban = r.s("accountNum").replace(" ", "").toUpperCase();
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) {
            throw fail("Please enter a valid IBAN");
        }
        if (r.s("accountName").isEmpty()) {
            throw fail("Please complete the account details");
        }
        Store.User u = r.user;
        Map<String, Object> old = null;
        for (Map<String, Object> c : u.contacts) {
            if ("2".equals(c.get("accountType")) && u.settlement != null && c.get("accountNum").equals(u.settlement.get("accountNum"))) {
                old = c;
            }
        }
        u.settlement = new LinkedHashMap<>();
        u.settlement.put("accountName", Store.unbase64(r.s("accountName")));
        u.settlement.put("accountNum", iban);
        u.settlement.put("bankName", r.s("bankName"));
        u.settlement.put("bankCode", r.s("bankCode"));
        Map<String, Object> c = m("id", old == null ? st().id() : old.get("id"), "accountId", AccountApi.accountId(u, "EUR"),
                "accountName", r.s("accountName"), "enAccountName", r.s("accountName"), "accountNum", iban, "accountType", "2",
                "bankCode", r.s("bankCode"), "bankName", r.s("bankName"), "currency", "EUR", "swiftCode", r.s("bankCode"),
                "isCanUse", "1", "itemType", "", "preCode", "", "telephone", "");
        if (old != null) {
            old.putAll(c);
        } else {
            u.contacts.add(c);
        }
        r.msg = "Account saved";
        return null;
    }

    // ---------------- global fast payment ----------------

    static Object saveBeneficiary(StubServer.Req r) {
        Store.User u = r.user;
        if (r.p.containsKey("accountParams")) {
            Map<String, Object> f = StubServer.GSON.fromJson(Store.unbase64(r.s("accountParams")), Map.class);
            String name = (str(f.get("firstname")) + " " + str(f.get("lastname"))).trim();
            String number = !str(f.get("account_number")).isEmpty() ? str(f.get("account_number"))
                    : !str(f.get("iban")).isEmpty() ? str(f.get("iban")) : str(f.get("ali_account"));
            if (name.isEmpty() || number.isEmpty()) {
                throw fail("Please complete the beneficiary's details");
            }
            Map<String, String> bank = GlobalFast.bank(r.s("countryCode"), str(f.get("bank_id")));
            u.contacts.add(m("id", st().id(), "accountId", "" + u.id, "accountName", Store.base64(name), "enAccountName", Store.base64(name),
                    "accountNum", number, "accountType", "5", "bankCode", bank.get("id"), "bankName", bank.get("name"),
                    "currency", r.s("currency"), "countryCode", r.s("countryCode"), "swiftCode", "", "isCanUse", "1", "itemType", "",
                    "preCode", "", "telephone", str(f.get("phone_number")), "params", f));
            return m("accountName", Store.base64(name), "accountNumber", number);
        }
        if (r.s("accountNum").isEmpty() || r.s("enAccountName").isEmpty()) {
            throw fail("Please complete the beneficiary's details");
        }
        Map<String, Object> c = m("accountId", "" + u.id, "accountName", r.s("enAccountName"), "enAccountName", r.s("enAccountName"),
                "accountNum", r.s("accountNum"), "accountType", "5", "accType", r.s("accType"), "bankCode", r.s("bankCode"),
                "bankName", Store.unbase64(r.s("enBankName")), "enBankName", r.s("enBankName"), "idno", r.s("idno"),
                "currency", r.s("currencyType"), "countryCode", "CN", "swiftCode", "", "isCanUse", "1", "itemType", "",
                "preCode", r.s("telephone").startsWith("+86") ? "+86" : "", "telephone", r.s("telephone").replaceFirst("^\\+86", ""));
        if (!r.s("id").isEmpty()) {
            contact(u, r.s("id")).putAll(c);
        } else {
            c.put("id", st().id());
            u.contacts.add(c);
        }
        r.msg = "Beneficiary saved";
        return m("accountName", r.s("enAccountName"), "accountNumber", r.s("accountNum"));
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** The fee of a global fast payment: the rate of the amount, kept between the minimum and maximum fee (as the quote tells the app). */
    static BigDecimal globalFastFee(BigDecimal amount) {
        return amount.multiply(GLOBAL_FAST_RATE).setScale(2, RoundingMode.HALF_UP).max(GLOBAL_FAST_MIN_FEE).min(GLOBAL_FAST_MAX_FEE);
    }

    /** expresscheck: checks the order against the balance and limit and keeps it under its orderNo; large payments need an SMS code (bizType 5). */
    static Object globalFastQuote(StubServer.Req r) {
        Store.User u = r.user;
        GlobalFast.row(r.s("countryCode"));
        BigDecimal amount = Store.cents(r.s("amount"));
        if (amount.signum() <= 0) {
            throw fail("Please enter the amount");
        }
        if (amount.compareTo(GLOBAL_FAST_MAX) > 0) {
            throw fail("The amount is above the single payment limit of " + GLOBAL_FAST_MAX.toPlainString() + " EUR");
        }
        BigDecimal fee = globalFastFee(amount);
        if (u.balances.get("EUR").compareTo(amount.add(fee)) < 0) {
            throw fail("Insufficient balance");
        }
        BigDecimal rate = GlobalFast.rate(r.s("exCurrency"));
        BigDecimal ex = amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        boolean sms = amount.compareTo(GLOBAL_FAST_SMS_FROM) >= 0;
        String uniqueId = Store.token(16);
        u.pending.put(r.s("orderNo"), m("kind", "globalFast", "amount", amount, "fee", fee, "rate", rate, "exAmount", ex,
                "exCurrency", r.s("exCurrency"), "countryCode", r.s("countryCode"), "needSms", sms, "uniqueId", uniqueId,
                "remark", Store.unbase64(r.s("enRemark"))));
        return m("amount", Store.amt(amount, "EUR"), "fee", Store.amt(fee, "EUR"), "rate", rate.toPlainString(),
                "exAmount", ex.toPlainString(), "exCurrency", r.s("exCurrency"), "needSms", sms ? "1" : "0", "uniqueId", uniqueId,
                "settlementDate", Store.now());
    }

    /** expresstrade: pays the order expresscheck kept, to the beneficiary chosen, after the trade password (and the SMS code when asked). */
    static Object globalFastPay(StubServer.Req r) {
        Store.User u = r.user;
        Map<String, Object> p = pending(u, r.s("orderNo"), "globalFast");
        AccountApi.checkPayPassword(u, r.s("password"), StubServer.PAY_DES_KEY);
        if ((Boolean) p.get("needSms")) {
            AccountApi.useCode(r.s("uniqueId"), u.mobile, "5", r.s("validateCode"));
        }
        BigDecimal amount = (BigDecimal) p.get("amount"), fee = (BigDecimal) p.get("fee");
        if (amount.compareTo(Store.cents(r.s("amount"))) != 0) {
            throw fail("The amount does not match the order, please start again");
        }
        if (r.s("benAccountNo").isEmpty()) {
            throw fail("Please choose the beneficiary");
        }
        Store.move(u, "EUR", amount.add(fee).negate());
        u.pending.remove(r.s("orderNo"));
        u.doneOrders.add(r.s("orderNo"));
        st().record(u, "600", "-", amount.add(fee), "EUR", "", "orderNo", r.s("orderNo"), "fee", Store.amt(fee, "EUR"),
                "txAmount", Store.amt(amount, "EUR"), "benAccountName", r.s("benAccountName"), "benAccountNum", r.s("benAccountNo"),
                "relatedAmount", ((BigDecimal) p.get("exAmount")).toPlainString(), "relatedCurrency", p.get("exCurrency"),
                "rate", ((BigDecimal) p.get("rate")).toPlainString(), "remark", p.get("remark"));
        r.msg = "Payment submitted";
        return m("tips", "The beneficiary usually receives " + ((BigDecimal) p.get("exAmount")).toPlainString() + " " + p.get("exCurrency")
                + " within minutes.");
    }

    /** Reference data of global fast payment: countries, currencies, banks and wallets, the beneficiary form per country, limits. */
    static class GlobalFast {
        // country, currency, rate from EUR, banks (id:name), wallets (id:name)
        static final String[][] COUNTRIES = {
                {"CN", "CNY", "7.80", "ICBC:Industrial and Commercial Bank of China,BOC:Bank of China,CCB:China Construction Bank", "ALIPAY:Alipay"},
                {"CN_ALIPAY", "CNY", "7.80", "", "3541:Alipay"},
                {"HK", "HKD", "8.45", "HSBC:HSBC Hong Kong,BOCHK:Bank of China (Hong Kong)", ""},
                {"GB", "GBP", "0.85", "BARC:Barclays,HSBC_UK:HSBC UK", ""},
                {"US", "USD", "1.08", "CHASE:JPMorgan Chase,BOFA:Bank of America", ""},
                {"PH", "PHP", "61.50", "BDO:BDO Unibank,BPI:Bank of the Philippine Islands", "GCASH:GCash"}};

        static String[] row(String country) {
            for (String[] c : COUNTRIES) {
                if (c[0].equalsIgnoreCase(country)) {
                    return c;
                }
            }
            throw fail("Global fast payment is not available for " + country);
        }

        static BigDecimal rate(String currency) {
            for (String[] c : COUNTRIES) {
                if (c[1].equals(currency)) {
                    return new BigDecimal(c[2]);
                }
            }
            return BigDecimal.ONE;
        }

        static List<Map<String, Object>> entries(String list, String kyc, String acc) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String e : list.isEmpty() ? new String[0] : list.split(",")) {
                String[] kv = e.split(":");
                out.add(m("id", kv[0], "name", kv[1], "receivingKycParamsIndex", kyc, "receivingAccParamsIndex", acc));
            }
            return out;
        }

        static Map<String, String> bank(String country, String id) {
            String[] c = row(country);
            for (String e : (c[3] + "," + c[4]).split(",")) {
                String[] kv = e.split(":");
                if (kv[0].equals(id)) {
                    return Map.of("id", kv[0], "name", kv[1]);
                }
            }
            return Map.of("id", id, "name", "");
        }

        static Map<String, Object> form(String country) {
            String[] c = row(country);
            boolean iban = "GB".equals(c[0]);
            return m("receivingPubParams", List.of("firstname", "lastname", "country_iso_code"),
                    "receivingKycParams", List.of(List.of("id_type", "id_number", "id_expiration_date", "date_of_birth", "nationality_country_iso_code"),
                            List.of("date_of_birth")),
                    "receivingAccParams", List.of(List.of("bank_id", iban ? "iban" : "account_number"), List.of("bank_id", "account_number")),
                    "bankList", entries(c[3], "0", "0"), "walletList", entries(c[4], "1", "1"),
                    "idTypeList", List.of(m("id", "1", "name", "ID card"), m("id", "2", "name", "Passport")),
                    "accountTypeList", List.of(m("id", "1", "name", "Personal"), m("id", "2", "name", "Business")),
                    "defaultBankId", c[4].isEmpty() ? c[3].split(":")[0] : c[4].split(":")[0], "currency", c[1]);
        }

        static List<Map<String, Object>> countries() {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] c : COUNTRIES) {
                out.add(m("countryCode", c[0], "currency", c[1]));
            }
            return out;
        }

        static Map<String, Object> limits() {
            List<Map<String, Object>> banks = new ArrayList<>(), wallets = new ArrayList<>();
            for (String[] c : COUNTRIES) {
                Map<String, Object> d = m("countryCode", c[0], "name", c[0], "maxSingleAmount", GLOBAL_FAST_MAX.toPlainString() + " EUR",
                        "fee", GLOBAL_FAST_RATE.movePointRight(2).stripTrailingZeros().toPlainString() + "% (min 1 EUR)");
                if (!c[3].isEmpty()) {
                    banks.add(d);
                }
                // CN_ALIPAY is CN's Alipay channel: its wallet is listed under CN.
                if (!c[4].isEmpty() && c[0].length() == 2) {
                    List<Map<String, Object>> detail = new ArrayList<>();
                    for (Map<String, Object> w : entries(c[4], "", "")) {
                        detail.add(m("name", w.get("name"), "maxSingleAmount", "2000 EUR", "fee", d.get("fee")));
                    }
                    wallets.add(m("countryCode", c[0], "name", c[0], "fee", d.get("fee"), "maxSingleAmount", "2000 EUR", "limitDetailList", detail));
                }
            }
            return m("limitList", List.of(m("name", "Bank accounts", "countryCode", "", "fee", "", "maxSingleAmount", "", "limitDetailList", banks)),
                    "walletLimitList", wallets);
        }
    }
}
