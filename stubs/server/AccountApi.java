// Part of the stand-in for the app's HTTP server: accounts (login, SMS codes, register, passwords).
package server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Objects;

/**
 * Accounts, table "users" (one row per account, "username" = phone, "password", "paypassword").
 * SMS codes: table "sms" (one row per phone and type: "tel", "type", "code"); type "1" is for a new
 * phone (register), type "2" for a registered one (forgot/change password, pay password).
 */
class AccountApi {

    /** The fields LoginResponseBean reads, copied from the user row. */
    private static final String[] LOGIN_FIELDS = {"username", "ws", "sfsyg", "invoice", "paypwd", "type",
            "Atype", "sh", "SW", "company", "RMBKH", "RMBZH", "tel"};

    static void install(final FreightServer s) {
        // LoginRequestBean {username, password, ttime, code} -> LoginResponseBean
        s.on("/API/Login.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
                if (user == null) {
                    return FreightServer.fail("用户不存在");
                }
                if (!Store.str(user, "password").equals(Store.str(body, "password"))) {
                    return FreightServer.fail("密码错误");
                }
                JsonObject r = FreightServer.ok();
                r.addProperty("msg", "登录成功");
                for (String f : LOGIN_FIELDS) {
                    if (user.has(f)) {
                        r.add(f, user.get(f));
                    }
                }
                return r;
            }
        });

        // RegisterBean {tel, type, ttime, code} -> CommonResponseBean
        s.on("/API/Sendsms.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String tel = Store.str(body, "tel");
                String type = Store.str(body, "type");
                if (tel == null || !tel.matches("1\\d{10}")) {
                    return FreightServer.fail("手机号码格式不正确");
                }
                boolean known = s.store().first("users", "username", tel) != null;
                if ("1".equals(type) && known) {
                    return FreightServer.fail("该手机号已注册");
                }
                if ("2".equals(type) && !known) {
                    return FreightServer.fail("该手机号未注册");
                }
                if (!"1".equals(type) && !"2".equals(type)) {
                    return FreightServer.fail("短信类型错误");
                }
                JsonObject sms = new JsonObject();
                sms.addProperty("tel", tel);
                sms.addProperty("type", type);
                sms.addProperty("code", s.store().sendCode(tel));
                synchronized (s.store()) {
                    s.store().table("sms").removeIf(r -> tel.equals(Store.str(r, "tel")) && type.equals(Store.str(r, "type")));
                    s.store().insert("sms", sms);
                }
                JsonObject r = FreightServer.ok();
                r.addProperty("msg", "短信已下发");
                return r;
            }
        });

        // RegisterBean {username, password, validCode, type (role), ttime, code} -> CommonResponseBean
        s.on("/API/reg.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String phone = Store.str(body, "username");
                if (s.store().first("users", "username", phone) != null) {
                    return FreightServer.fail("该手机号已注册");
                }
                if (!useCode(s, phone, "1", Store.str(body, "validCode"))) {
                    return FreightServer.fail("验证码错误");
                }
                JsonObject user = new JsonObject();
                user.addProperty("username", phone);
                user.addProperty("password", Store.str(body, "password"));
                user.addProperty("type", Store.str(body, "type"));
                user.addProperty("Atype", "个人");
                user.addProperty("sh", "未审核");
                user.addProperty("ws", "未完善");
                user.addProperty("tel", phone);
                user.addProperty("name", "");
                user.addProperty("paypwd", "false");
                user.addProperty("RMBZH", "");
                user.addProperty("RMBKH", "");
                user.addProperty("sfsyg", "False");
                user.addProperty("company", "");
                user.addProperty("invoice", "False");
                user.addProperty("SW", "");
                s.store().insert("users", user);
                JsonObject r = FreightServer.ok();
                r.addProperty("msg", "注册成功");
                return r;
            }
        });

        // PSWRequestBean {username, password (new), validCode, ttime, code} -> CommonResponseBean
        s.on("/API/Forget.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                return setPassword(s, body, "password");
            }
        });

        // PSWRequestBean {username, password (6-digit pay password), validCode, ttime, code} -> CommonResponseBean
        s.on("/API/SetPayPwd.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                return setPassword(s, body, "paypassword");
            }
        });
    }

    /** Checks the code last sent to the phone for the type and uses it up. */
    private static boolean useCode(FreightServer s, String phone, String type, String code) {
        synchronized (s.store()) {
            for (JsonObject row : s.store().where("sms", "tel", phone)) {
                if (type.equals(Store.str(row, "type")) && Objects.equals(code, Store.str(row, "code"))) {
                    s.store().table("sms").remove(row);
                    return true;
                }
            }
            return false;
        }
    }

    /** Forget / SetPayPwd: a registered phone and its type-"2" code set the user's field. */
    private static JsonObject setPassword(FreightServer s, JsonObject body, String field) {
        JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
        if (user == null) {
            return FreightServer.fail("该手机号未注册");
        }
        if (!useCode(s, Store.str(user, "username"), "2", Store.str(body, "validCode"))) {
            return FreightServer.fail("验证码错误");
        }
        user.addProperty(field, Store.str(body, "password"));
        if (field.equals("paypassword")) {
            user.addProperty("paypwd", "true");
        }
        JsonObject r = FreightServer.ok();
        r.addProperty("msg", "设置成功");
        return r;
    }
}
