// Part of the stand-in for the app's HTTP server: banners.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/** Banners, table "banners" (rows {type, image, url}; type "2" home, "4" find, "5" guide). */
class BannerApi {

    static void install(final FreightServer s) {
        // BannerRequestBean {type, ttime, code} -> BannnerResponseBean {list: [{image, url}]}
        s.on("/API/chalogin.aspx", new FreightServer.Handler() {
            @Override
            public Object handle(JsonObject body, Map<String, String> query) {
                JsonArray list = new JsonArray();
                for (JsonObject row : s.store().where("banners", "type", Store.str(body, "type"))) {
                    JsonObject item = new JsonObject();
                    item.add("image", row.get("image"));
                    item.add("url", row.get("url"));
                    list.add(item);
                }
                return FreightServer.ok(list);
            }
        });
    }
}
