// Part of the stand-in for the app's HTTP server: profile (avatar, contact phone), company certification, feedback, comments, employees.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tables: "users" (img = avatar URL, tel = contact phone, sh/Atype written by the company
 * certification; an employee is a user row with sfsyg "True" and boss = the owner's username),
 * "companies" (one row per company certification submitted), "feedback" (content, username,
 * imgurl) and "comments" (the CommentRequestBean fields as Comment.aspx stores them: username =
 * writer, sendtoperson = the one rated, iscol1..4 "1"/"0", comment, imgurl, status = the role
 * rated).
 */
class ProfileApi {

    /** The CompanyCertifiedRequestBean fields a certification keeps. */
    private static final String[] COMPANY_FIELDS = {"company", "legalname", "province", "city", "area", "address",
            "contacts", "contactphone", "pic1", "pic2", "bankname", "banknumber", "pic3", "accountname"};

    /** The owner's fields an employee account shares (what Login.aspx answers). */
    private static final String[] SHARED_FIELDS = {"type", "Atype", "sh", "ws", "name", "company", "tel", "invoice",
            "SW", "RMBKH", "RMBZH"};

    static void install(final FreightServer s) {
        // UpdateImageRequestBean {username, headimg} -> CommonResponseBean
        s.on("/API/UpdateHeadimg.aspx", (body, query) -> {
            JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
            if (user == null) {
                return FreightServer.fail("用户不存在");
            }
            if (Store.empty(Store.str(body, "headimg"))) {
                return FreightServer.fail("头像不能为空");
            }
            synchronized (s.store()) {
                user.addProperty("img", Store.str(body, "headimg"));
            }
            return FreightServer.ok();
        });

        // ChangePhoneRequestBean {username, tel} -> CommonResponseBean
        s.on("/API/updatetel.aspx", (body, query) -> {
            JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
            if (user == null) {
                return FreightServer.fail("用户不存在");
            }
            String tel = Store.str(body, "tel");
            if (tel == null || !tel.matches("1\\d{10}")) {
                return FreightServer.fail("请输入正确的联系电话");
            }
            synchronized (s.store()) {
                user.addProperty("tel", tel);
            }
            return FreightServer.ok();
        });

        // CompanyCertifiedRequestBean {username, company, ..., pic1..pic3, accountname} -> BaseResponse;
        // the company waits for review: sh "审核中", Atype "企业"
        s.on("/API/CargoOwner/Certification.aspx", (body, query) -> {
            JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
            if (user == null) {
                return FreightServer.fail("用户不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("username", Store.str(user, "username"));
            for (String f : COMPANY_FIELDS) {
                if (Store.empty(Store.str(body, f))) {
                    return FreightServer.fail("企业信息不完整");
                }
                row.addProperty(f, Store.str(body, f));
            }
            row.addProperty("status", "审核中");
            s.store().insert("companies", row);
            synchronized (s.store()) {
                user.addProperty("sh", "审核中");
                user.addProperty("Atype", "企业");
            }
            JsonObject r = FreightServer.ok();
            r.addProperty("msg", "提交成功，请等待审核");
            return r;
        });

        // FeedBackRequestBean {content, username, imgurl} -> CommonResponseBean
        s.on("/API/wdyjfh.aspx", (body, query) -> {
            if (s.store().first("users", "username", Store.str(body, "username")) == null) {
                return FreightServer.fail("用户不存在");
            }
            if (Store.empty(Store.str(body, "content"))) {
                return FreightServer.fail("反馈内容不能为空");
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"content", "username", "imgurl"}) {
                row.addProperty(f, Store.value(body, f));
            }
            s.store().insert("feedback", row);
            return FreightServer.ok();
        });

        // MyCommentListRequestBean {username, type "1" about the user / "0" by the user, page, pagesize}
        // -> CommendListResponseBean {conmentinfo: [{status, name, headimg, comment, imgurl, iscol1..4, score}]}
        s.on("/API/GetComment.aspx", (body, query) -> {
            String username = Store.str(body, "username");
            boolean aboutMe = "1".equals(Store.str(body, "type"));
            List<JsonObject> rows = new ArrayList<>(s.store().where("comments", aboutMe ? "sendtoperson" : "username", username));
            Collections.reverse(rows);
            int size = Integer.parseInt(Store.str(body, "pagesize"));
            int from = Math.min(rows.size(), Integer.parseInt(Store.str(body, "page")) * size);
            JsonArray list = new JsonArray();
            for (JsonObject c : rows.subList(from, Math.min(rows.size(), from + size))) {
                // name and avatar of the other side: the writer for comments about me, the one rated for mine
                JsonObject other = s.store().first("users", "username", Store.str(c, aboutMe ? "username" : "sendtoperson"));
                JsonObject item = new JsonObject();
                item.addProperty("status", "车主".equals(Store.str(c, "status")) ? "1" : "0");
                item.addProperty("name", Store.empty(Store.str(other, "name")) ? Store.value(other, "username") : Store.value(other, "name"));
                item.addProperty("headimg", Store.value(other, "img"));
                item.addProperty("comment", Store.value(c, "comment"));
                item.addProperty("imgurl", Store.value(c, "imgurl"));
                int yes = 0;
                for (int i = 1; i <= 4; i++) {
                    boolean v = "1".equals(Store.str(c, "iscol" + i));
                    item.addProperty("iscol" + i, v ? "True" : "False");
                    yes += v ? 1 : 0;
                }
                item.addProperty("score", String.format(Locale.ROOT, "%.1f", yes * 5 / 4.0));
                list.add(item);
            }
            JsonObject r = FreightServer.ok();
            r.add("conmentinfo", list);
            return r;
        });

        // AddEmployeeRequestBean {hzusername} -> {list: [{username, password, tid}]}
        s.on("/API/CargoOwner/Chayg.aspx", (body, query) -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : s.store().where("users", "boss", Store.str(body, "hzusername"))) {
                JsonObject item = new JsonObject();
                for (String f : new String[]{"username", "password", "tid"}) {
                    item.addProperty(f, Store.value(e, f));
                }
                list.add(item);
            }
            return FreightServer.ok(list);
        });

        // AddEmployeeRequestBean {username, hzusername, password} -> a new account that logs in as the owner's employee
        s.on("/API/CargoOwner/Addyg.aspx", (body, query) -> {
            JsonObject owner = s.store().first("users", "username", Store.str(body, "hzusername"));
            if (owner == null || !"False".equals(Store.str(owner, "sfsyg"))) {
                return FreightServer.fail("您的权限不足");
            }
            String fail = checkAccount(s, body, null);
            if (fail != null) {
                return FreightServer.fail(fail);
            }
            JsonObject user = new JsonObject();
            user.addProperty("username", Store.str(body, "username"));
            user.addProperty("password", Store.str(body, "password"));
            for (String f : SHARED_FIELDS) {
                user.addProperty(f, Store.value(owner, f));
            }
            user.addProperty("paypwd", "false");
            user.addProperty("sfsyg", "True");
            user.addProperty("boss", Store.str(owner, "username"));
            s.store().insert("users", user);
            JsonObject r = FreightServer.ok();
            r.addProperty("msg", "添加成功");
            return r;
        });

        // AddEmployeeRequestBean {username, password, tid} -> CommonResponseBean
        s.on("/API/CargoOwner/Updateyg.aspx", (body, query) -> {
            JsonObject user = s.store().first("users", "tid", Store.str(body, "tid"));
            if (user == null || Store.str(user, "boss") == null) {
                return FreightServer.fail("员工不存在");
            }
            String fail = checkAccount(s, body, user);
            if (fail != null) {
                return FreightServer.fail(fail);
            }
            synchronized (s.store()) {
                user.addProperty("username", Store.str(body, "username"));
                user.addProperty("password", Store.str(body, "password"));
            }
            JsonObject r = FreightServer.ok();
            r.addProperty("msg", "修改成功");
            return r;
        });

        // AddEmployeeRequestBean {username, password} -> CommonResponseBean
        s.on("/API/CargoOwner/Delyg.aspx", (body, query) -> {
            JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
            if (user == null || Store.str(user, "boss") == null || !Store.value(user, "password").equals(Store.str(body, "password"))) {
                return FreightServer.fail("员工不存在");
            }
            synchronized (s.store()) {
                s.store().table("users").remove(user);
            }
            JsonObject r = FreightServer.ok();
            r.addProperty("msg", "删除成功");
            return r;
        });
    }

    /**
     * Authentication.aspx, 12-argument PersonalCertifiedRequestBean {username, idcard, tel, email, province,
     * city, area, address, pic1..pic3 = ID front, back, hand-held}: the profile is complete (ws).
     */
    static JsonObject complete(FreightServer s, JsonObject user, JsonObject body) {
        for (String f : new String[]{"tel", "province", "address", "pic1", "pic2", "pic3"}) {
            if (Store.empty(Store.str(body, f))) {
                return FreightServer.fail("信息不完整");
            }
        }
        synchronized (s.store()) {
            for (String f : new String[]{"idcard", "tel", "email", "province", "city", "area", "address", "pic1", "pic2", "pic3"}) {
                user.addProperty(f, Store.value(body, f));
            }
            user.addProperty("ws", "已完善");
        }
        return FreightServer.ok();
    }

    /** An employee account: a free username (other than self's) and a password of 6 or more. */
    private static String checkAccount(FreightServer s, JsonObject body, JsonObject self) {
        String username = Store.str(body, "username");
        if (Store.empty(username)) {
            return "员工帐号不能为空";
        }
        JsonObject taken = s.store().first("users", "username", username);
        if (taken != null && taken != self) {
            return "该帐号已存在";
        }
        String password = Store.str(body, "password");
        if (password == null || password.length() < 6) {
            return "密码不能少于6位";
        }
        return null;
    }
}
