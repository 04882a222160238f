// Part of the stand-in for the app's HTTP server: car sources (nearby, filtered, by carrier) and followed carriers.
package server;

import com.amap.api.services.core.Places;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Table "carsources" (see HomeApi; a row may also hold "dlatitude"/"dlongitude", the centre of its
 * destination city) and "follows" (rows {username = the follower, czuser = the carrier followed}).
 * Only published ("已发布") car sources are listed. Distances are in km; "fangyuan" is the radius
 * and an empty one means no radius for the nearby list and {@link #DEFAULT_RADIUS} around the
 * points of a filter.
 */
class CarsApi {

    static final int PAGE_SIZE = 10;
    static final double DEFAULT_RADIUS = 100;

    static void install(final FreightServer s) {
        // AroundCarRequestBean {username, page (from 0), cprovince, ccity, dprovince, dcity, cartype, latitude,
        // longitude, fangyuan, sx} -> AroundCarLisrResponseBean {count, list}: every non-empty field must match
        s.on("/API/CargoOwner/GetcarfbListByUser.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                List<JsonObject> found = new ArrayList<>();
                double lat = number(Store.str(body, "latitude")), lon = number(Store.str(body, "longitude"));
                String radius = Store.str(body, "fangyuan");
                for (JsonObject car : s.store().where("carsources", "status", "已发布")) {
                    if (same(body, car, "cprovince") && same(body, car, "ccity") && same(body, car, "dprovince")
                            && same(body, car, "dcity") && same(body, car, "cartype")
                            && (Store.empty(radius) || (lat == 0 && lon == 0)
                            || Places.distance(lat, lon, number(Store.str(car, "latitude")), number(Store.str(car, "longitude"))) <= number(radius) * 1000)) {
                        found.add(car);
                    }
                }
                int page = Math.max(0, (int) number(Store.str(body, "page")));
                return list(found.subList(Math.min(found.size(), page * PAGE_SIZE), Math.min(found.size(), (page + 1) * PAGE_SIZE)), found.size());
            }
        });

        // FilterRequestBean {cfjingdu, cfweidu (start longitude, latitude), ddjingdu, ddweidu (destination), fangyuan,
        // cartype, sx} -> AroundCarLisrResponseBean: near the start point, near the destination point, of the type
        s.on("/API/CargoOwner/ppcarfb.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String radius = Store.str(body, "fangyuan");
                double r = Store.empty(radius) ? DEFAULT_RADIUS : number(radius);
                String type = Store.str(body, "cartype");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject car : s.store().where("carsources", "status", "已发布")) {
                    if (near(body, "cfweidu", "cfjingdu", car, "latitude", "longitude", r)
                            && near(body, "ddweidu", "ddjingdu", car, "dlatitude", "dlongitude", r)
                            && (Store.empty(type) || type.equals(Store.str(car, "cartype")))) {
                        found.add(car);
                    }
                }
                return list(found, found.size());
            }
        });

        // ATTRequestBean {username, czuser} -> CommonResponseBean
        s.on("/API/Att.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String username = Store.str(body, "username"), czuser = Store.str(body, "czuser");
                if (s.store().first("users", "username", czuser) == null) {
                    return FreightServer.fail("用户不存在");
                }
                if (follows(s.store(), username, czuser)) {
                    return FreightServer.fail("已关注");
                }
                JsonObject row = new JsonObject();
                row.addProperty("username", username);
                row.addProperty("czuser", czuser);
                s.store().insert("follows", row);
                return FreightServer.ok();
            }
        });

        // ATTRequestBean {username, czuser} -> CommonResponseBean
        s.on("/API/AttCancel.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String username = Store.str(body, "username"), czuser = Store.str(body, "czuser");
                synchronized (s.store()) {
                    for (Iterator<JsonObject> it = s.store().table("follows").iterator(); it.hasNext(); ) {
                        JsonObject row = it.next();
                        if (username != null && username.equals(Store.str(row, "username")) && czuser != null
                                && czuser.equals(Store.str(row, "czuser"))) {
                            it.remove();
                            return FreightServer.ok();
                        }
                    }
                }
                return FreightServer.fail("未关注");
            }
        });

        // LoginRequestBean {username} -> MyFollowResponseBean {list: [{username, name, headimg, company}]}
        s.on("/API/GetAttList.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                JsonArray list = new JsonArray();
                for (JsonObject row : s.store().where("follows", "username", Store.str(body, "username"))) {
                    JsonObject user = s.store().first("users", "username", Store.str(row, "czuser"));
                    if (user != null) {
                        list.add(card(user));
                    }
                }
                return FreightServer.ok(list);
            }
        });

        // CarDetailsRequestBean {username, czuser} -> MyFollowDetailsResponseBean {name, headimg, company,
        // list: [{tid = carfbid, price, starttime}]}: the carrier's card and published car sources
        s.on("/API/CargoOwner/GetCzInfo.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String czuser = Store.str(body, "czuser");
                JsonObject user = s.store().first("users", "username", czuser);
                if (user == null) {
                    return FreightServer.fail("用户不存在");
                }
                JsonArray list = new JsonArray();
                for (JsonObject car : s.store().where("carsources", "czuser", czuser)) {
                    if ("已发布".equals(Store.str(car, "status"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("tid", Store.str(car, "carfbid"));
                        item.add("price", car.get("price"));
                        item.add("starttime", car.get("starttime"));
                        list.add(item);
                    }
                }
                JsonObject r = card(user);
                r.remove("username");
                r.addProperty("errcode", "0");
                r.addProperty("msg", "成功");
                r.add("list", list);
                return r;
            }
        });
    }

    /** Whether username follows czuser. */
    static boolean follows(Store store, String username, String czuser) {
        for (JsonObject row : store.where("follows", "username", username)) {
            if (czuser != null && czuser.equals(Store.str(row, "czuser"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject card(JsonObject user) {
        JsonObject item = new JsonObject();
        item.addProperty("username", Store.str(user, "username"));
        item.addProperty("name", Store.value(user, "name"));
        item.addProperty("headimg", Store.value(user, "img"));
        item.addProperty("company", Store.value(user, "company"));
        return item;
    }

    private static JsonObject list(List<JsonObject> rows, int count) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row.deepCopy());
        }
        JsonObject r = FreightServer.ok(list);
        r.addProperty("count", String.valueOf(count));
        return r;
    }

    /** An empty request field matches anything; otherwise the row's field must be equal. */
    private static boolean same(JsonObject body, JsonObject row, String field) {
        String want = Store.str(body, field);
        return Store.empty(want) || want.equals(Store.str(row, field));
    }

    /** No point asked (empty or 0) matches anything; a row without the point does not match one. */
    private static boolean near(JsonObject body, String latField, String lonField, JsonObject row, String rowLat, String rowLon, double radius) {
        double lat = number(Store.str(body, latField)), lon = number(Store.str(body, lonField));
        if (lat == 0 && lon == 0) {
            return true;
        }
        return !Store.empty(Store.str(row, rowLat)) && Places.distance(lat, lon, number(Store.str(row, rowLat)), number(Store.str(row, rowLon))) <= radius * 1000;
    }

    private static double number(String s) {
        return Store.empty(s) ? 0 : Double.parseDouble(s.trim());
    }
}
