// Part of the stand-in for the app's HTTP server: publishing cargo (postings, products, saved addresses, real-name check).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Tables: "orders" (one row per cargo posting: the PublishBean fields, "username" = the owner,
 * "status", "tid", "sctime" = publish time), "products" (name, alias, type, tanks; seeded),
 * "product_requests" (names users asked to add), "addresses" (a user's saved addresses),
 * "carsources" (HomeApi) and "users" (sh/name/idcard written by the real-name check).
 */
class PublishApi {

    /** The PublishBean fields a posting keeps. */
    private static final String[] POSTING_FIELDS = {"product", "classno", "cartype", "bzgg", "zl", "jg", "ifkp", "fptype",
            "cname", "ctel", "cunit", "cprovince", "ccity", "carea", "caddress", "latitude", "longitude", "ctime",
            "dname", "dtel", "dunit", "dprovince", "dcity", "darea", "daddress", "dlatitude", "dlongitude", "dtime",
            "cjfs", "zq", "kds", "kdjg", "scope", "bz"};

    /** The AddAddressRequestBean fields an address keeps (AddressResponseBean.ListBean). */
    private static final String[] ADDRESS_FIELDS = {"contacts", "contactphone", "province", "city", "area", "address",
            "latitude", "longitude"};

    static void install(final FreightServer s) {
        // PublishBean {username, product, ..., tid = the car source booked or "", ttime, code} -> CommonResponseBean;
        // a car source booked so is held ("已约车") as by ordernumber.aspx
        s.on("/API/CargoOwner/Published.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String username = Store.str(body, "username");
                if (s.store().first("users", "username", username) == null) {
                    return FreightServer.fail("用户不存在");
                }
                for (String f : new String[]{"product", "cprovince", "dprovince", "ctime", "dtime", "zl", "jg"}) {
                    if (Store.empty(Store.str(body, f))) {
                        return FreightServer.fail("货源信息不完整");
                    }
                }
                String carfbid = Store.str(body, "tid");
                JsonObject car = s.store().first("carsources", "carfbid", carfbid);
                if (!Store.empty(carfbid) && (car == null || !"已发布".equals(Store.str(car, "status")))) {
                    return FreightServer.fail("该车源已被约车");
                }
                JsonObject row = new JsonObject();
                row.addProperty("username", username);
                for (String f : POSTING_FIELDS) {
                    row.addProperty(f, Store.value(body, f));
                }
                if (car != null) {
                    synchronized (s.store()) {
                        car.addProperty("status", "已约车");
                    }
                    row.addProperty("carfbid", carfbid);
                }
                JsonObject user = s.store().first("users", "username", username);
                row.addProperty("name", Store.value(user, "name"));
                row.addProperty("company", Store.value(user, "company"));
                row.addProperty("status", "已发布");
                row.addProperty("sctime", Store.now());
                s.store().insert("orders", row);
                JsonObject r = FreightServer.ok();
                r.addProperty("msg", "发布成功");
                return r;
            }
        });

        // SearchRequestBean {username, name = typed text, ...} -> {list: [ProductBean {name, alias, type, tanks}]}
        s.on("/API/CargoOwner/chahwinfo.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String name = Store.str(body, "name");
                JsonArray list = new JsonArray();
                for (JsonObject p : s.store().table("products")) {
                    if (!Store.empty(name) && (Store.value(p, "name").contains(name.trim()) || Store.value(p, "alias").contains(name.trim()))) {
                        list.add(p);
                    }
                }
                return FreightServer.ok(list);
            }
        });

        // SearchRequestBean {username, name = a goods name not in the list, ...} -> BaseResponse
        s.on("/API/CargoOwner/inserthwinfo.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String name = Store.str(body, "name");
                if (Store.empty(name)) {
                    return FreightServer.fail("货物名称不能为空");
                }
                JsonObject row = new JsonObject();
                row.addProperty("username", Store.str(body, "username"));
                row.addProperty("name", name.trim());
                s.store().insert("product_requests", row);
                JsonObject r = FreightServer.ok();
                r.addProperty("msg", "提交成功，请等待审核");
                return r;
            }
        });

        // LoginRequestBean {username} -> AddressResponseBean {list: [{tid, contacts, contactphone, province, ...}]}
        s.on("/API/CargoOwner/SeeInfo.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                JsonArray list = new JsonArray();
                for (JsonObject a : s.store().where("addresses", "username", Store.str(body, "username"))) {
                    list.add(a);
                }
                return FreightServer.ok(list);
            }
        });

        // AddAddressRequestBean {username, contacts, contactphone, province, city, area, address, latitude, longitude}
        s.on("/API/CargoOwner/AddInfo.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String username = Store.str(body, "username");
                if (s.store().first("users", "username", username) == null) {
                    return FreightServer.fail("用户不存在");
                }
                JsonObject row = new JsonObject();
                row.addProperty("username", username);
                copy(body, row);
                s.store().insert("addresses", row);
                return FreightServer.ok();
            }
        });

        // AddAddressRequestBean {username, tid, contacts, ...}: the user's address tid is replaced
        s.on("/API/CargoOwner/UpdateInfo.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                JsonObject row = s.store().first("addresses", "tid", Store.str(body, "tid"));
                if (row == null || !Store.value(row, "username").equals(Store.str(body, "username"))) {
                    return FreightServer.fail("地址不存在");
                }
                synchronized (s.store()) {
                    copy(body, row);
                }
                return FreightServer.ok();
            }
        });

        // PersonalCertifiedRequestBean {username, name, idcard} (real-name check) -> BaseResponse
        s.on("/API/CargoOwner/Authentication.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                JsonObject user = s.store().first("users", "username", Store.str(body, "username"));
                if (user == null) {
                    return FreightServer.fail("用户不存在");
                }
                if (body.has("pic1")) {
                    return ProfileApi.complete(s, user, body);
                }
                String name = Store.str(body, "name");
                String idcard = Store.str(body, "idcard");
                if (Store.empty(name) || Store.empty(idcard)) {
                    return FreightServer.fail("姓名和身份证号不能为空");
                }
                synchronized (s.store()) {
                    user.addProperty("name", name);
                    user.addProperty("idcard", idcard);
                    user.addProperty("sh", "已审核");
                }
                return FreightServer.ok();
            }
        });
    }

    private static void copy(JsonObject body, JsonObject row) {
        for (String f : ADDRESS_FIELDS) {
            row.addProperty(f, Store.value(body, f));
        }
    }
}
