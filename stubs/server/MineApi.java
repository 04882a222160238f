// Part of the stand-in for the app's HTTP server: the "mine" page (a user's header card and counters).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Header card and counters of a user, from table "users" (name, img, company, tel, pf, ttime,
 * amount = balance, yyd = beans), "orders" (username = the owner who published) and "comments"
 * (username = writer, sendtoperson = the one commented on).
 */
class MineApi {

    static void install(final FreightServer s) {
        // LoginRequestBean {username} (own card) or HeadInfoRequestBean {czuser, username} (czuser's card)
        // -> CommonTopResponseBean {list: [{username, name, img, company, tel, pf, ttime, gz = whether username follows them}]}
        s.on("/API/Headerinfo.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String who = Store.str(body, "czuser");
                if (who == null || who.isEmpty()) {
                    who = Store.str(body, "username");
                }
                JsonObject user = s.store().first("users", "username", who);
                if (user == null) {
                    return FreightServer.fail("用户不存在");
                }
                JsonObject item = new JsonObject();
                for (String f : new String[]{"username", "name", "img", "company", "tel", "pf"}) {
                    item.addProperty(f, Store.value(user, f));
                }
                item.addProperty("ttime", stamp(Store.value(user, "ttime")));
                item.addProperty("gz", CarsApi.follows(s.store(), Store.str(body, "username"), who) ? "True" : "False");
                JsonArray list = new JsonArray();
                list.add(item);
                return FreightServer.ok(list);
            }
        });

        // ReturnMyRequestBean {username, type} -> MineResponseBean {je, dd, pl, yyd}
        s.on("/API/ReturnMy.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                String username = Store.str(body, "username");
                JsonObject user = s.store().first("users", "username", username);
                if (user == null) {
                    return FreightServer.fail("用户不存在");
                }
                int comments = s.store().where("comments", "sendtoperson", username).size()
                        + s.store().where("comments", "username", username).size();
                JsonObject r = FreightServer.ok();
                r.addProperty("je", WalletApi.money(WalletApi.balance(user)));
                r.addProperty("dd", String.valueOf(s.store().where("orders", "username", username).size()));
                r.addProperty("pl", String.valueOf(comments));
                r.addProperty("yyd", String.valueOf(WalletApi.points(user, "yyd")));
                return r;
            }
        });
    }

    /** The app reads ttime as milliseconds; a "yyyy-MM-dd HH:mm:ss" time is converted. */
    private static String stamp(String time) {
        if (time.isEmpty() || time.matches("\\d+")) {
            return time;
        }
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime());
        } catch (ParseException e) {
            return "";
        }
    }
}
