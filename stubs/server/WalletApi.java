// Part of the stand-in for the app's HTTP server: the wallet (balance, transactions, bank card, withdraw, pay) and points.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Tables: "users" ("amount" = balance, "paypassword", "RMBZH" = the bound card, "yyd" = points,
 * "ylz" = capacity value, "img", "name"), "payinfo" (balance transactions: username, xm, je signed,
 * ttime), "bankcards" (username, name, tel, idcard, bankcard), "withdrawals" (username, je, bankcard,
 * status, ttime), "wxpay" (WeChat prepay orders: prepayid, username, tid or "" for a recharge, je,
 * status "未支付"; only WeChat's notification could mark one paid, and none comes here),
 * "yydlog" (points history put there by the platform: username, xm, yyd, ttime) and "orders".
 */
class WalletApi {

    static void install(final FreightServer s) {
        // LoginRequestBean {username} -> MyAmountResponseBean {amount}
        s.on("/API/GetAmount.aspx", (body, query) -> {
            JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
            if (user == null) {
                return FreightServer.fail("用户不存在");
            }
            JsonObject r = FreightServer.ok();
            r.addProperty("amount", money(balance(user)));
            return r;
        });

        // LoginRequestBean {username} -> AccountListResponseBean {list: [{xm, je, ttime}]}, newest first
        s.on("/API/Payinfo.aspx", (body, query) -> {
            List<JsonObject> rows = s.store().where("payinfo", "username", Store.str(body, "username"));
            rows.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "ttime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                list.add(row.deepCopy());
            }
            return FreightServer.ok(list);
        });

        // CertifiedMoneyRequestBean {username, name, tel, idcard, bankcard} -> CommonResponseBean:
        // the card becomes the user's card (RMBZH, which Login hands back as the app's "bank")
        s.on("/API/yhkyz.aspx", (body, query) -> {
            JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
            String card = Store.str(body, "bankcard");
            if (user == null) {
                return FreightServer.fail("用户不存在");
            }
            if (card == null || !card.matches("\\d{12,19}")) {
                return FreightServer.fail("银行卡号格式不正确");
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"username", "name", "tel", "idcard", "bankcard"}) {
                row.addProperty(f, Store.str(body, f));
            }
            synchronized (s.store()) {
                s.store().table("bankcards").removeIf(c -> Store.str(user, "username").equals(Store.str(c, "username")));
                s.store().insert("bankcards", row);
                user.addProperty("RMBZH", card);
            }
            JsonObject r = FreightServer.ok();
            r.addProperty("msg", "绑定成功");
            return r;
        });

        // ExtractRequestBean {username, je} -> CommonResponseBean: je leaves the balance for the card
        s.on("/API/AmountTX.aspx", (body, query) -> {
            JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
            if (user == null) {
                return FreightServer.fail("用户不存在");
            }
            String card = Store.str(user, "RMBZH");
            if (card == null || card.isEmpty()) {
                return FreightServer.fail("请先绑定银行卡");
            }
            BigDecimal je = amount(Store.str(body, "je"));
            if (je == null || je.signum() <= 0) {
                return FreightServer.fail("提现金额不正确");
            }
            synchronized (s.store()) {
                if (balance(user).compareTo(je) < 0) {
                    return FreightServer.fail("余额不足，当前余额" + money(balance(user)) + "元");
                }
                user.addProperty("amount", money(balance(user).subtract(je)));
                JsonObject w = new JsonObject();
                w.addProperty("username", Store.str(user, "username"));
                w.addProperty("je", money(je));
                w.addProperty("bankcard", card);
                w.addProperty("status", "处理中");
                w.addProperty("ttime", Store.now());
                s.store().insert("withdrawals", w);
                record(s, user, "提现", je.negate());
            }
            return FreightServer.ok();
        });

        // PayRequestBean {username, orderid, je, product, password, type} -> CommonResponseBean:
        // the pay password and the balance are checked, then the order "待付款" is paid from the balance
        s.on("/API/PayByAmount.aspx", (body, query) -> {
            JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
            if (user == null) {
                return FreightServer.fail("用户不存在");
            }
            String pwd = Store.str(user, "paypassword");
            if (pwd == null || pwd.isEmpty()) {
                return FreightServer.fail("请先设置支付密码");
            }
            if (!pwd.equals(Store.str(body, "password"))) {
                return FreightServer.fail("支付密码错误");
            }
            JsonObject order = s.store().first("orders", "tid", Store.str(body, "orderid"));
            if (order == null || !Store.str(user, "username").equals(Store.str(order, "username"))) {
                return FreightServer.fail("订单不存在");
            }
            BigDecimal je = amount(Store.str(body, "je"));
            if (je == null || !(same(je, due(order, "newzjg")) || same(je, due(order, "sjyzfjg")))) {
                return FreightServer.fail("支付金额与订单不符");
            }
            synchronized (s.store()) {
                if (!"待付款".equals(Store.str(order, "status"))) {
                    return FreightServer.fail("该订单不是待付款状态");
                }
                if (balance(user).compareTo(je) < 0) {
                    return FreightServer.fail("余额不足，请先充值");
                }
                user.addProperty("amount", money(balance(user).subtract(je)));
                order.addProperty("status", "已完成");
                order.addProperty("zfje", money(je));
                order.addProperty("zffs", "余额支付");
                order.addProperty("endtime", Store.now());
                record(s, user, "运费支付(" + Store.str(order, "tid") + ")", je.negate());
            }
            JsonObject r = FreightServer.ok();
            r.addProperty("msg", "支付成功");
            return r;
        });

        // GET tid=order -> PayResponseBean {prepayid, noncestr, timestamp, sign}: a WeChat prepay
        // order for what the order "待付款" costs
        s.on("/Handler1.ashx?type=MyPay", (body, query) -> {
            JsonObject order = s.store().first("orders", "tid", query.get("tid"));
            if (order == null || !"待付款".equals(Store.str(order, "status"))) {
                return FreightServer.fail("该订单不是待付款状态");
            }
            return prepay(s, Store.str(order, "username"), Store.str(order, "tid"), due(order, "newzjg"));
        });

        // GET username=&je= -> PayResponseBean: a WeChat prepay order for a recharge of je
        s.on("/Handler1.ashx?type=MyPay2", (body, query) -> {
            BigDecimal je = amount(query.get("je"));
            if (s.store().first("users", "username", query.get("username")) == null) {
                return FreightServer.fail("用户不存在");
            }
            if (je == null || je.signum() <= 0) {
                return FreightServer.fail("充值金额不正确");
            }
            return prepay(s, query.get("username"), "", je);
        });

        // LoginRequestBean {username} -> BeanResponse {wdyyd, wdydz, list: [{headimg, name, yyd}]}:
        // every user ranked by points
        s.on("/API/yydpaixu.aspx", (body, query) -> {
            JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
            if (user == null) {
                return FreightServer.fail("用户不存在");
            }
            List<JsonObject> users = new ArrayList<>(s.store().table("users"));
            users.sort(Comparator.comparing((JsonObject u) -> points(u, "yyd")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject u : users) {
                JsonObject item = new JsonObject();
                item.addProperty("headimg", Store.value(u, "img"));
                item.addProperty("name", Store.value(u, "name"));
                item.addProperty("yyd", String.valueOf(points(u, "yyd")));
                list.add(item);
            }
            JsonObject r = FreightServer.ok(list);
            r.addProperty("wdyyd", String.valueOf(points(user, "yyd")));
            r.addProperty("wdydz", String.valueOf(points(user, "ylz")));
            return r;
        });

        // LoginRequestBean {username} -> HistoryResponseBean {list: [{xm, yyd, ttime}]}, newest first
        s.on("/API/GetYYDList.aspx", (body, query) -> {
            List<JsonObject> rows = s.store().where("yydlog", "username", Store.str(body, "username"));
            rows.sort(Comparator.comparing((JsonObject o) -> Store.value(o, "ttime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                list.add(row.deepCopy());
            }
            return FreightServer.ok(list);
        });
    }

    /** Keeps an unpaid prepay order and answers the fields the app hands to WeChat. */
    private static JsonObject prepay(FreightServer s, String username, String tid, BigDecimal je) {
        JsonObject row = new JsonObject();
        row.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("username", username);
        row.addProperty("tid", tid);
        row.addProperty("je", money(je));
        row.addProperty("status", "未支付");
        row.addProperty("ttime", Store.now());
        s.store().insert("wxpay", row);
        JsonObject r = FreightServer.ok();
        r.addProperty("prepayid", Store.str(row, "prepayid"));
        r.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.addProperty("sign", md5("noncestr=" + Store.str(r, "noncestr") + "&package=Sign=WXPay&prepayid="
                + Store.str(r, "prepayid") + "&timestamp=" + Store.str(r, "timestamp")));
        return r;
    }

    private static void record(FreightServer s, JsonObject user, String xm, BigDecimal je) {
        JsonObject t = new JsonObject();
        t.addProperty("username", Store.str(user, "username"));
        t.addProperty("xm", xm);
        t.addProperty("je", (je.signum() > 0 ? "+" : "") + money(je));
        t.addProperty("ttime", Store.now());
        s.store().insert("payinfo", t);
    }

    /** What the order costs: the field, or "zjg" (the total) when the field is empty. */
    private static BigDecimal due(JsonObject order, String field) {
        String v = Store.str(order, field);
        return amount(v == null || v.isEmpty() ? Store.str(order, "zjg") : v);
    }

    private static boolean same(BigDecimal a, BigDecimal b) {
        return b != null && a.compareTo(b) == 0;
    }

    static BigDecimal balance(JsonObject user) {
        BigDecimal b = amount(Store.str(user, "amount"));
        return b == null ? BigDecimal.ZERO : b;
    }

    private static BigDecimal amount(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String money(BigDecimal m) {
        return m.signum() == 0 ? "0" : m.stripTrailingZeros().toPlainString();
    }

    static int points(JsonObject user, String field) {
        String v = Store.str(user, field);
        return v == null || !v.matches("-?\\d+") ? 0 : Integer.parseInt(v);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
