// Part of the stand-in for the app's HTTP server: one order's details (delegate order, logistics messages, price change,
// appeal, comment), the owner's postings to book a car with, and the telematics host's journey points.
package server;

import com.amap.api.services.core.Places;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Tables: "orders" (OrdersApi; "czuser" = the carrier, "tboxid" = the truck's telematics box, put there by the
 * carrier's program, as are "cfjzl"/"ddjzl" = net weight at departure / arrival), "messages" (logistics messages:
 * "orderid" = the order's tid, mess, headimg, ttime = ms stamp; put by the carriers' program and by price changes here),
 * "appeals", "comments" (ProfileApi reads them) and "journeys" (the telematics host's points, reported by the boxes:
 * tboxid, Date "yyyy-MM-dd", Time "HH:mm:ss", Speed km/h, Latitude, Longitude, Elevation).
 */
class OrderDetailsApi {

    static void install(final FreightServer s) {
        // OrderDetailsRequestBean {tid} -> DelegateResponseBean {list: [the delegate order of a made order]}
        FreightServer.Handler delegate = (body, query) -> {
            JsonObject row = s.store().first("orders", "tid", Store.str(body, "tid"));
            if (row == null || !OrdersApi.HAVE.contains(Store.value(row, "status")) && !OrdersApi.DONE.contains(Store.value(row, "status"))) {
                return FreightServer.fail("暂无委托单");
            }
            JsonObject d = new JsonObject();
            d.addProperty("orderid", Store.value(row, "tid"));
            d.addProperty("ordernumber", "WT" + Store.value(row, "tid"));
            d.addProperty("status", Store.value(row, "status"));
            d.addProperty("username", Store.value(row, "username"));
            d.addProperty("tunit", Store.value(row, "cunit"));
            d.addProperty("tname", Store.value(row, "cname"));
            d.addProperty("zbuser", Store.value(row, "czuser"));
            d.addProperty("czname", Store.value(row, "name"));
            d.addProperty("price", Store.value(row, "jg"));
            d.addProperty("caddress", Store.value(row, "cprovince") + Store.value(row, "ccity") + Store.value(row, "carea") + Store.value(row, "caddress"));
            d.addProperty("daddress", Store.value(row, "dprovince") + Store.value(row, "dcity") + Store.value(row, "darea") + Store.value(row, "daddress"));
            d.addProperty("drivert", Store.value(row, "sjname"));
            d.addProperty("drivertel", Store.value(row, "sjtel"));
            d.addProperty("driverid", Store.value(row, "sjusername"));
            d.addProperty("supercargo", Store.value(row, "yyyname"));
            d.addProperty("supercargotel", Store.value(row, "yyytel"));
            d.addProperty("supercargoid", Store.value(row, "yyyusername"));
            for (String f : new String[]{"product", "zl", "cartype", "cph", "tboxid", "starttime", "ctime", "dtime",
                    "cunit", "cname", "ctel", "dunit", "dname", "dtel", "cfjzl", "ddjzl"}) {
                d.addProperty(f, Store.value(row, f));
            }
            JsonArray list = new JsonArray();
            list.add(d);
            return FreightServer.ok(list);
        };
        s.on("/API/chaordernumber.aspx", delegate);
        s.on("/API/wtdordernumber.aspx", delegate);

        // OrderDetailsRequestBean {tid} (one order) or LoginRequestBean {username} (all the owner's orders)
        // -> LogisticResponseBean {list: [{orderid, tid, mess, headimg, ttime}]}, newest first
        s.on("/API/GetMessageList.aspx", (body, query) -> {
            List<String> orders = new ArrayList<>();
            if (Store.str(body, "tid") != null) {
                orders.add(Store.str(body, "tid"));
            } else {
                for (JsonObject row : s.store().where("orders", "username", Store.str(body, "username"))) {
                    orders.add(Store.value(row, "tid"));
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : s.store().table("messages")) {
                if (orders.contains(Store.value(m, "orderid"))) {
                    found.add(m.deepCopy());
                }
            }
            found.sort(Comparator.comparing((JsonObject m) -> Long.parseLong(Store.value(m, "ttime"))).reversed());
            JsonArray list = new JsonArray();
            found.forEach(list::add);
            return FreightServer.ok(list);
        });

        // ChangeMoneyRequestBean {orderid = the order's tid, tid = the message, jg} -> CommonResponseBean:
        // the price per ton of an order in progress changes, and the order's messages say so
        s.on("/API/CargoOwner/Updatedd.aspx", (body, query) -> {
            JsonObject row = s.store().first("orders", "tid", Store.str(body, "orderid"));
            if (row == null || !OrdersApi.HAVE.contains(Store.value(row, "status"))) {
                return FreightServer.fail("该订单不能修改运价");
            }
            BigDecimal jg;
            try {
                jg = new BigDecimal(Store.value(body, "jg"));
            } catch (NumberFormatException e) {
                return FreightServer.fail("请输入正确的运价");
            }
            if (jg.signum() <= 0) {
                return FreightServer.fail("请输入正确的运价");
            }
            synchronized (s.store()) {
                row.addProperty("jg", jg.toPlainString());
                String times = Store.value(row, "updatecs");
                row.addProperty("updatecs", String.valueOf((times.isEmpty() ? 0 : Integer.parseInt(times)) + 1));
                JsonObject m = new JsonObject();
                m.addProperty("orderid", Store.value(row, "tid"));
                m.addProperty("mess", "运价已修改为" + jg.toPlainString() + "元/吨");
                m.addProperty("headimg", "");
                m.addProperty("ttime", String.valueOf(System.currentTimeMillis()));
                s.store().insert("messages", m);
            }
            return FreightServer.ok();
        });

        // AppealRequestBean {username, tid, sendtoperson, content, imgurl, status} -> CommonResponseBean
        s.on("/API/Appeal.aspx", (body, query) -> {
            JsonObject row = s.store().first("orders", "tid", Store.str(body, "tid"));
            if (row == null || !Store.value(row, "username").equals(Store.value(body, "username"))) {
                return FreightServer.fail("订单不存在");
            }
            if (Store.value(row, "sfss").contains("已申诉")) {
                return FreightServer.fail("该订单已申诉");
            }
            if (Store.value(body, "content").isEmpty()) {
                return FreightServer.fail("申诉内容不能为空");
            }
            JsonObject appeal = new JsonObject();
            for (String f : new String[]{"username", "content", "imgurl"}) {
                appeal.addProperty(f, Store.value(body, f));
            }
            appeal.addProperty("orderid", Store.value(row, "tid"));
            appeal.addProperty("ttime", Store.now());
            synchronized (s.store()) {
                s.store().insert("appeals", appeal);
                row.addProperty("sfss", "已申诉");
            }
            return FreightServer.ok();
        });

        // CommentRequestBean {username, sendtoperson, ordernumber = the order's tid, ddid, iscol1..4 ("1" good / "0"),
        // comment, imgurl, status = the writer's role} -> CommonResponseBean; only a done order, once
        s.on("/API/Comment.aspx", (body, query) -> {
            JsonObject row = s.store().first("orders", "tid", Store.str(body, "ordernumber"));
            if (row == null || !Store.value(row, "username").equals(Store.value(body, "username"))) {
                return FreightServer.fail("订单不存在");
            }
            if (!OrdersApi.DONE.contains(Store.value(row, "status"))) {
                return FreightServer.fail("订单完成后才能评价");
            }
            if (Store.value(row, "sfpl").contains("已评论")) {
                return FreightServer.fail("该订单已评价");
            }
            JsonObject comment = new JsonObject();
            for (String f : new String[]{"username", "sendtoperson", "ordernumber", "iscol1", "iscol2", "iscol3", "iscol4",
                    "comment", "imgurl", "status"}) {
                comment.addProperty(f, Store.value(body, f));
            }
            comment.addProperty("ttime", Store.now());
            synchronized (s.store()) {
                s.store().insert("comments", comment);
                row.addProperty("sfpl", "已评论");
            }
            return FreightServer.ok();
        });

        // LoginRequestBean {username} -> OrderResponseBean {list}: the owner's postings still open (a car can be
        // booked with them), newest first
        s.on("/API/CargoOwner/falishijilu.aspx", (body, query) -> {
            List<JsonObject> rows = s.store().where("orders", "username", Store.str(body, "username"));
            rows.sort(Comparator.comparing((JsonObject o) -> Store.value(o, "sctime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                if (OrdersApi.PUBLISHED.contains(Store.value(row, "status"))) {
                    list.add(row.deepCopy());
                }
            }
            return FreightServer.ok(list);
        });

        // Telematics host, query {tboxid, starttime "yyyy-MM-dd HH:mm:ss" or absent}: the box's points since then, in
        // time order (a JSON array of JourneyResponseLocation) ...
        s.on("/api/ReadJourneyLocation.aspx", (body, query) -> {
            JsonArray points = new JsonArray();
            journey(s, query.get("tboxid"), query.get("starttime")).forEach(points::add);
            return points;
        });

        // ... and the distance they make, {errcode, msg, mileage = km with 1 decimal}
        s.on("/api/GetTboxTravelToTime.aspx", (body, query) -> {
            List<JsonObject> points = journey(s, query.get("tboxid"), query.get("starttime"));
            double km = 0;
            for (int i = 1; i < points.size(); i++) {
                km += distance(points.get(i - 1), points.get(i));
            }
            JsonObject r = FreightServer.ok();
            r.addProperty("mileage", String.format(Locale.ROOT, "%.1f", km));
            return r;
        });
    }

    private static List<JsonObject> journey(FreightServer s, String tboxid, String since) {
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject p : s.store().where("journeys", "tboxid", tboxid)) {
            if (since == null || when(p).compareTo(since) >= 0) {
                JsonObject copy = p.deepCopy();
                copy.remove("tboxid");
                copy.remove("tid");
                points.add(copy);
            }
        }
        points.sort(Comparator.comparing(OrderDetailsApi::when));
        return points;
    }

    private static String when(JsonObject point) {
        return Store.value(point, "Date") + " " + Store.value(point, "Time");
    }

    /** Great-circle distance in km. */
    private static double distance(JsonObject a, JsonObject b) {
        return Places.distance(Double.parseDouble(Store.value(a, "Latitude")), Double.parseDouble(Store.value(a, "Longitude")),
                Double.parseDouble(Store.value(b, "Latitude")), Double.parseDouble(Store.value(b, "Longitude"))) / 1000;
    }
}
