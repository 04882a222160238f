// Part of the stand-in for the app's HTTP server: the home and find pages (news, daily topics and their pages, oil prices, car sources).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Tables "news" (industry news), "topics" (daily topics), "oilprices" (rows {biaoti = oil, bz = price}),
 * each row {tid, biaoti, bz, image, url, ttime} (url = the page served here for news and topics);
 * "carsources" (carriers' published trucks, the fields of AroundCarLisrResponseBean.ListBean, status
 * "已发布" while it can be booked, "已失效" once its departure date has passed, see OrdersApi.expire).
 */
class HomeApi {

    /** Rows a page shows for a list type other than "0" (the home and find pages). */
    static final int SHORT_LIST = 3;
    /** Car sources per page of chacheyuan.aspx. */
    static final int PAGE_SIZE = 5;

    static void install(final FreightServer s) {
        // HomeHYZXRequestBean {type}: "0" the whole list, otherwise the newest SHORT_LIST -> HomeMessageResponseBean
        s.on("/API/chahyzx.aspx", listOf(s, "news"));
        s.on("/API/chamrht.aspx", listOf(s, "topics"));
        s.on("/API/chaypbj.aspx", listOf(s, "oilprices"));

        // GET id = the row's tid (the rows' url; the app's web view appends &username=&type=1) -> the item's page
        s.on("/news.aspx", page(s, "news"));
        s.on("/topic.aspx", page(s, "topics"));

        // HomeListRequestBean {username, page} -> AroundCarLisrResponseBean {count, list}: published car sources, newest first
        s.on("/API/CargoOwner/chacheyuan.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                List<JsonObject> rows = newest(s.store().where("carsources", "status", "已发布"), "starttime");
                int page = Math.max(1, Integer.parseInt(Store.str(body, "page")));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
                    list.add(rows.get(i).deepCopy());
                }
                JsonObject r = FreightServer.ok(list);
                r.addProperty("count", String.valueOf(rows.size()));
                return r;
            }
        });

        // JumpRequestBean {carfbid} -> JumpResponseBean {status}
        s.on("/API/chasfys.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                JsonObject car = s.store().first("carsources", "carfbid", Store.str(body, "carfbid"));
                JsonObject r = car == null ? FreightServer.fail("车源不存在") : FreightServer.ok();
                r.addProperty("status", Store.value(car, "status"));
                return r;
            }
        });
    }

    private static FreightServer.Handler listOf(final FreightServer s, final String table) {
        return new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                List<JsonObject> rows = newest(s.store().table(table), "ttime");
                int n = "0".equals(Store.str(body, "type")) ? rows.size() : Math.min(SHORT_LIST, rows.size());
                JsonArray list = new JsonArray();
                for (JsonObject row : rows.subList(0, n)) {
                    JsonObject item = new JsonObject();
                    for (String f : new String[]{"biaoti", "bz", "image", "url"}) {
                        item.add(f, row.get(f));
                    }
                    list.add(item);
                }
                return FreightServer.ok(list);
            }
        };
    }

    private static FreightServer.Handler page(final FreightServer s, final String table) {
        return new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                JsonObject row = s.store().first(table, "tid", query.get("id"));
                if (row == null) {
                    return FreightServer.fail("内容不存在");
                }
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.value(row, "biaoti") + "</title></head><body><h1>"
                        + Store.value(row, "biaoti") + "</h1><p>" + Store.value(row, "ttime") + "</p><p>" + Store.value(row, "bz") + "</p></body></html>";
            }
        };
    }

    /** A copy of the rows sorted by a time field ("yyyy-MM-dd HH:mm:ss" text), newest first. */
    private static List<JsonObject> newest(List<JsonObject> rows, final String field) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return String.valueOf(Store.str(b, field)).compareTo(String.valueOf(Store.str(a, field)));
            }
        });
        return sorted;
    }
}
