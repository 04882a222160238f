// Part of the stand-in for the app's HTTP server: the owner's orders (tabs by status), carriers' bids, matching cars.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Tables: "orders" (postings as PublishApi stores them, "username" = the owner; an order keeps
 * its posting's row and tid), "bids" (carriers' bids, put there by the carriers' program: "hzfbid"
 * = the posting's tid, "username" = the carrier, carid, cph, cartype, gzs, driver, driverid,
 * drivertel, yyy, yyyid, yyytel, je = price per ton, jjfs = "2" when the carrier asks to talk
 * about the price, ttime), "carsources" (HomeApi) and "users" (carrier name, img, company, pf).
 * Status flow: "已发布" → (CreateOrder) "已下单" → carrier's steps ("已装货", "待付款") → "已完成";
 * a posting still "已发布" once its loading date (ctime) has passed turns "已失效" ({@link #expire});
 * a cancelled one "已取消" (no tab shows it).
 */
class OrdersApi {

    /** Which row statuses each tab of Released.aspx lists. */
    static final List<String> PUBLISHED = Arrays.asList("已发布");
    static final List<String> HAVE = Arrays.asList("已下单", "已装货", "待付款");
    static final List<String> DONE = Arrays.asList("已完成");
    static final List<String> INVALID = Arrays.asList("已失效");

    static List<String> tab(String status) {
        switch (status == null ? "" : status) {
            case "已发布":
                return PUBLISHED;
            case "已下单":
                return HAVE;
            case "已完成":
                return DONE;
            case "已失效":
                return INVALID;
            default:
                return new ArrayList<>();
        }
    }

    static void install(final FreightServer s) {
        // OrderRequestBean {username, status = the tab} -> OrderResponseBean {list}: newest first
        s.on("/API/CargoOwner/Released.aspx", (body, query) -> {
            List<String> statuses = tab(Store.str(body, "status"));
            JsonArray list = new JsonArray();
            List<JsonObject> rows = s.store().where("orders", "username", Store.str(body, "username"));
            rows.sort(Comparator.comparing((JsonObject o) -> Store.value(o, "sctime")).reversed());
            for (JsonObject row : rows) {
                if (statuses.contains(Store.value(row, "status"))) {
                    list.add(row.deepCopy());
                }
            }
            return FreightServer.ok(list);
        });

        // OrderDetailsRequestBean {tid} -> OrderResponseBean {list: [the posting]}
        s.on("/API/CargoOwner/chafbinfo.aspx", (body, query) -> {
            JsonObject row = s.store().first("orders", "tid", Store.str(body, "tid"));
            if (row == null) {
                return FreightServer.fail("货源不存在");
            }
            JsonArray list = new JsonArray();
            list.add(row.deepCopy());
            return FreightServer.ok(list);
        });

        // LookBiddingRequestBean {tid} and CheckRequestBean {tid, message} (from a notification)
        // -> LookBiddingResponseBean {list}: the posting's bids, the carrier's card joined in
        FreightServer.Handler bids = (body, query) -> {
            String tid = Store.str(body, "tid");
            if (s.store().first("orders", "tid", tid) == null) {
                return FreightServer.fail("货源不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject bid : s.store().where("bids", "hzfbid", tid)) {
                JsonObject item = bid.deepCopy();
                JsonObject carrier = s.store().first("users", "username", Store.str(bid, "username"));
                item.addProperty("name", Store.value(carrier, "name"));
                item.addProperty("headimg", Store.value(carrier, "img"));
                item.addProperty("company", Store.value(carrier, "company"));
                item.addProperty("pf", Store.value(carrier, "pf"));
                // money column: 4 decimals, as the bid list shows it
                item.addProperty("je", new BigDecimal(Store.value(bid, "je")).setScale(4).toPlainString());
                list.add(item);
            }
            return FreightServer.ok(list);
        };
        s.on("/API/CargoOwner/Lookbidding.aspx", bids);
        s.on("/API/chaybiaoinfo.aspx", bids);

        // ConfirmCarRequestBean {zbuser = the bidding carrier, carid, tid, drivert, drivertel, driverid,
        // supercargo, supercargotel, supercargoid, jg = a changed price or absent, type} -> BaseResponse:
        // the posting becomes an order "已下单" with that carrier, driver, escort and price
        s.on("/API/CargoOwner/CreateOrder.aspx", (body, query) -> {
            JsonObject row = s.store().first("orders", "tid", Store.str(body, "tid"));
            if (row == null || !"已发布".equals(Store.str(row, "status"))) {
                return FreightServer.fail("该货源已下单或已失效");
            }
            JsonObject bid = null;
            for (JsonObject b : s.store().where("bids", "hzfbid", Store.str(row, "tid"))) {
                if (Store.value(b, "username").equals(Store.str(body, "zbuser"))) {
                    bid = b;
                }
            }
            if (bid == null) {
                return FreightServer.fail("该车主未应标");
            }
            String jg = Store.str(body, "jg");
            JsonObject carrier = s.store().first("users", "username", Store.str(bid, "username"));
            synchronized (s.store()) {
                row.addProperty("status", "已下单");
                row.addProperty("jg", jg == null || jg.isEmpty() ? Store.value(bid, "je") : jg);
                row.addProperty("czuser", Store.value(bid, "username"));
                row.addProperty("name", Store.value(carrier, "name"));
                row.addProperty("headimg", Store.value(carrier, "img"));
                row.addProperty("company", Store.value(carrier, "company"));
                row.addProperty("carid", Store.value(body, "carid"));
                row.addProperty("cph", Store.value(bid, "cph"));
                row.addProperty("cartype", Store.value(bid, "cartype"));
                row.addProperty("sjname", Store.value(body, "drivert"));
                row.addProperty("sjtel", Store.value(body, "drivertel"));
                row.addProperty("sjusername", Store.value(body, "driverid"));
                row.addProperty("yyyname", Store.value(body, "supercargo"));
                row.addProperty("yyytel", Store.value(body, "supercargotel"));
                row.addProperty("yyyusername", Store.value(body, "supercargoid"));
                row.addProperty("comfirmtime", Store.now());
                row.addProperty("starttime", "");
                row.addProperty("updatecs", "0");
                row.addProperty("sfkd", "否");
                row.addProperty("kd", "");
                row.addProperty("sfpl", "未评论");
                row.addProperty("sfss", "未申诉");
            }
            return FreightServer.ok();
        });

        // OrderDetailsRequestBean {tid} -> MatchResponseBean {list}: bookable car sources going from the
        // posting's province to its destination province, math = % of province/city ends that agree
        s.on("/API/CargoOwner/GetMatchCarfb.aspx", (body, query) -> {
            JsonObject row = s.store().first("orders", "tid", Store.str(body, "tid"));
            if (row == null) {
                return FreightServer.fail("货源不存在");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject car : s.store().where("carsources", "status", "已发布")) {
                if (!same(car, row, "cprovince") || !same(car, row, "dprovince")) {
                    continue;
                }
                int math = 50 + (same(car, row, "ccity") ? 25 : 0) + (same(car, row, "dcity") ? 25 : 0);
                JsonObject item = new JsonObject();
                for (String f : new String[]{"carfbid", "czuser", "name", "headimg", "company", "cph", "cartype", "gzs",
                        "price", "starttime", "cprovince", "ccity", "carea", "caddress", "dprovince", "dcity", "darea", "daddress"}) {
                    item.addProperty(f, Store.value(car, f));
                }
                item.addProperty("math", String.valueOf(math));
                found.add(item);
            }
            found.sort(Comparator.comparing((JsonObject o) -> Integer.parseInt(Store.value(o, "math"))).reversed());
            JsonArray list = new JsonArray();
            found.forEach(list::add);
            return FreightServer.ok(list);
        });

        // OrderNumberRequestBean {carfbid, tid}: the owner asks a car source's carrier to take the
        // posting; the car source is held ("已约车") and the posting keeps its carfbid until the carrier answers
        s.on("/API/ordernumber.aspx", (body, query) -> {
            JsonObject row = s.store().first("orders", "tid", Store.str(body, "tid"));
            JsonObject car = s.store().first("carsources", "carfbid", Store.str(body, "carfbid"));
            if (row == null || !"已发布".equals(Store.str(row, "status"))) {
                return FreightServer.fail("该货源已下单或已失效");
            }
            if (car == null || !"已发布".equals(Store.str(car, "status"))) {
                return FreightServer.fail("该车源已被约车");
            }
            synchronized (s.store()) {
                car.addProperty("status", "已约车");
                row.addProperty("carfbid", Store.str(car, "carfbid"));
            }
            return FreightServer.ok();
        });

        // CommonDeleteRequestBean {tid}: cancel a published posting
        s.on("/API/CargoOwner/qxcarfbhz.aspx", (body, query) -> {
            JsonObject row = s.store().first("orders", "tid", Store.str(body, "tid"));
            if (row == null || !"已发布".equals(Store.str(row, "status"))) {
                return FreightServer.fail("该货源已下单，不能取消");
            }
            synchronized (s.store()) {
                row.addProperty("status", "已取消");
            }
            return FreightServer.ok();
        });

        // CommonDeleteRequestBean {tid}: delete an invalid posting
        s.on("/API/CargoOwner/sccarhzfbinfo.aspx", (body, query) -> {
            JsonObject row = s.store().first("orders", "tid", Store.str(body, "tid"));
            if (row == null || !"已失效".equals(Store.str(row, "status"))) {
                return FreightServer.fail("只能删除已失效的货源");
            }
            synchronized (s.store()) {
                s.store().table("orders").remove(row);
            }
            return FreightServer.ok();
        });
    }

    /**
     * Postings (loading date "ctime") and car sources (departure date "starttime") still "已发布" whose date has
     * passed become "已失效". The dates are "yyyy-M-d", with or without a time after them, as the app sends them.
     * FreightServer calls this before each request.
     */
    static void expire(Store store) {
        long dayAgo = System.currentTimeMillis() - 24 * 3600 * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        synchronized (store) {
            for (String[] t : new String[][]{{"orders", "ctime"}, {"carsources", "starttime"}}) {
                for (JsonObject row : store.table(t[0])) {
                    if (!"已发布".equals(Store.str(row, "status"))) {
                        continue;
                    }
                    Date day = format.parse(Store.value(row, t[1]), new ParsePosition(0));
                    if (day != null && day.getTime() <= dayAgo) {
                        row.addProperty("status", "已失效");
                    }
                }
            }
        }
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return Store.value(a, field).equals(Store.value(b, field));
    }
}
