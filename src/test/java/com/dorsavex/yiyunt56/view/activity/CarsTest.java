/*
 * Tests the car-source screens against the in-process server replacement. These are the nearby
 * screen with its map and list, the paged car list with pull-to-refresh, the shared filter dialog,
 * car details (follow, call, chat, book), the nearby petrol station search, and the followed
 * carriers list used both to open a carrier and to pick fleets. signedIn runs before every test.
 * It stores a login phone and a minimal bean in preferences and sets LoginHelper's held bean to
 * null. The map draws nothing, so markers and the marker-click listener are reached by reflection
 * into the map object (markers, values, field). server.on replaces a route's handler to make a
 * request fail.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.location.APSService;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IMarker;
import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.helper.LoginHelper;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.view.activity.owner_goods.PubLishOneActivity;
import com.dorsavex.yiyunt56.view.activity.owner_goods.PublishHistoryActivity;
import com.dorsavex.yiyunt56.view.chat.activity.ChatActivity;
import com.dorsavex.yiyunt56.widget.wheel.WheelView;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import server.FreightServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car sources nearby and in a list, the filter, car details, nearby places, followed carriers. */
public class CarsTest extends AppTest {
    /**
     * USER is the signed-in owner. CARRIER posted the seeded car sources, whose details show that
     * poster's name and phone.
     */
    private static final String USER = "13800000000", CARRIER = "13900000000";

    @Before
    public void signedIn() {
        Application app = RuntimeEnvironment.getApplication();
        PrefUtil.putString(app, "login_phone", USER);
        // The stored bean holds only an Atype of the personal kind, which is all the screens under
        // test receive about the user.
        PrefUtil.putString(app, "util_bean", "{\"Atype\":\"个人\"}");
        LoginHelper.getInstance().setUtilBean(null);
    }

    @Test
    @Config(qualifiers = "ldpi") // a screen of density under 2 still draws the car and its plate inside each marker
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nearbyCarSourcesShowAndTheFilterKeepsOnlyMatchingOnes() {
        AroundCarActivity around = launch(AroundCarActivity.class, new Intent());
        ListView list = around.findViewById(R.id.lv_list);
        // The seed holds two car sources, so the list is ready once its adapter shows two rows.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
        assertEquals("山东省济南市", text(row(list, 0), R.id.tv_common_order_start));
        // One marker per listed car source.
        List<Marker> markers = markers(((MapView) around.findViewById(R.id.map)).getMap());
        assertEquals(2, markers.size());
        // Each marker icon is scanned pixel by pixel. Pixels of exactly the two car colours count
        // as car, and any other non-transparent pixel counts as plate. Both counts must be
        // positive, so every icon holds the car image and a drawn plate. Native graphics mode
        // makes these bitmaps really drawn.
        for (Marker marker : markers) {
            Bitmap icon = marker.getIcons().get(0).getBitmap();
            int car = 0, plate = 0;
            for (int y = 0; y < icon.getHeight(); y++) {
                for (int x = 0; x < icon.getWidth(); x++) {
                    int c = icon.getPixel(x, y);
                    if (c == 0xff43a047 || c == 0xffe53935) { // the placeholder cars' colours
                        car++;
                    } else if (Color.alpha(c) != 0) {
                        plate++;
                    }
                }
            }
            assertTrue(car > 0 && plate > 0);
        }

        // Start at one province and city, end at another, range position 0 and any type: of the
        // two seeded sources only one matches.
        filter(around, new String[]{"山东省", "济南市"}, new String[]{"江苏省", "南京市"}, 0, null);
        waitFor(() -> list.getCount() == 1);
        assertEquals("鲁A12345", text(row(list, 0), R.id.tv_common_order_cph));

        // Null start and end leave them as reset, so only the car type narrows the list, again to
        // one source with a different plate.
        filter(around, null, null, 0, "铁罐车");
        waitFor(() -> list.getCount() == 1 && text(row(list, 0), R.id.tv_common_order_cph).equals("鲁A67890"));
    }

    @Test
    public void carListRefreshesByPullAndFiltersByRange() {
        CarListActivity cars = launch(CarListActivity.class, new Intent());
        ListView list = cars.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
        // The copy of seed source 61 gets a new id, plate and latitude and no tid, so it is stored
        // as a third source.
        JsonObject car = server.store().first("carsources", "carfbid", "61").deepCopy();
        car.addProperty("carfbid", "64");
        car.addProperty("cph", "鲁A55555");
        car.addProperty("latitude", "36.700");
        car.remove("tid");
        server.store().insert("carsources", car);
        // Only a pull, not the earlier load, brings in the third source.
        pull(cars.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getCount() == 3);

        // Range position 1 with the same start city keeps two of the three sources.
        filter(cars, new String[]{"山东省", "济南市"}, null, 1, null);
        waitFor(() -> list.getCount() == 2);

        filter(cars, new String[]{"山东省", "济南市"}, null, 1, "铁罐车"); // no match
        View none = cars.findViewById(R.id.tv_no_goods);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        none.performClick(); // 暂无数据，点击刷新: the cars of 济南市 again
        waitFor(() -> none.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.getVisibility());

        // The handler may run off the test thread while the test reads the list, hence the
        // synchronized list.
        List<String> pages = Collections.synchronizedList(new ArrayList<>());
        // Replaces the list route so that every request fails. Each request's page parameter is
        // recorded.
        server.on("/API/CargoOwner/GetcarfbListByUser.aspx", (body, query) -> { // the server fails the list
            pages.add(body.get("page").getAsString());
            return FreightServer.fail("系统繁忙");
        });
        pull(cars.findViewById(R.id.refreshLayout));
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        none.performClick();
        waitFor(() -> pages.size() == 2);
        // Both the pull after the failure and the retry tap ask for page "0".
        assertEquals(Arrays.asList("0", "0"), pages);
    }

    @Test
    public void nearbyCarSourcesOfEveryPageAreListedEachMarkerAtItsOwnSource() {
        List<Integer> expected = new ArrayList<>(Arrays.asList(366, 368)); // the seed's two cars, latitude * 10
        for (int i = 0; i < 15; i++) {
            JsonObject car = server.store().first("carsources", "carfbid", "61").deepCopy();
            car.addProperty("carfbid", "7" + i);
            // A latitude of (20 + i).651 times 10, truncated, gives (20 + i) * 10 + 6. For i = 0,
            // 20.651 becomes 206.51, then 206, which matches the expected value added below.
            car.addProperty("latitude", (20 + i) + ".651");
            car.remove("tid");
            server.store().insert("carsources", car);
            expected.add((20 + i) * 10 + 6);
            if (i == 7) { // exactly 10: one page, and no further empty one may wipe it
                // At i = 7 the store holds 2 + 8 = 10 sources.
                AroundCarActivity ten = launch(AroundCarActivity.class, new Intent());
                ListView rows = ten.findViewById(R.id.lv_list);
                waitFor(() -> rows.getAdapter() != null && rows.getCount() == 10
                        && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
                // The main looper is idled after all calls have ended, so a reply still queued
                // runs before the list is checked.
                shadowOf(Looper.getMainLooper()).idle(); // a reply posted meanwhile
                assertEquals(View.VISIBLE, rows.getVisibility());
                assertEquals(10, markers(((MapView) ten.findViewById(R.id.map)).getMap()).size());
            }
        }
        AroundCarActivity around = launch(AroundCarActivity.class, new Intent());
        ListView list = around.findViewById(R.id.lv_list);
        // 17 = 2 seeded + 15 inserted, more than one page of 10, so every page must be loaded and
        // listed.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 17);
        List<Integer> shown = new ArrayList<>();
        for (Marker marker : markers(((MapView) around.findViewById(R.id.map)).getMap())) {
            // Each marker's latitude is truncated the same way as the expected values. Both lists
            // are sorted, because marker order is not fixed.
            shown.add((int) (marker.getPosition().latitude * 10));
        }
        Collections.sort(shown);
        Collections.sort(expected);
        assertEquals(expected, shown);
    }

    @Test
    public void carDetailsShowThePosterFollowUnfollowCallChatAndBook() {
        // The follows screen is opened first and stays open, so the follow and unfollow below must
        // update its list while it is shown.
        MyFollowActivity follows = launch(MyFollowActivity.class, new Intent());
        View none = follows.findViewById(R.id.tv_error);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        CarListActivity cars = launch(CarListActivity.class, new Intent());
        ListView list = cars.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
        // A row's rl area opens the car details screen.
        row(list, 0).findViewById(R.id.rl).performClick();
        AroundCarDetailsActivity details = launch(AroundCarDetailsActivity.class, nextStarted(cars));
        waitFor(() -> text(details, R.id.tv_order_details_top).equals("李四"));
        assertEquals("山东省济南市历下区经十路1号", text(details, R.id.tv_around_details_start_position));

        // The first tap on the follow icon follows the carrier and the second one unfollows it.
        // Afterwards the store's follows table is empty again.
        details.findViewById(R.id.iv_order_details_follow).performClick();
        RecyclerView followed = follows.findViewById(R.id.rv_list);
        waitFor(() -> followed.getAdapter() != null && followed.getAdapter().getItemCount() == 1);
        details.findViewById(R.id.iv_order_details_follow).performClick();
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertTrue(server.store().table("follows").isEmpty());

        details.findViewById(R.id.iv_order_details_phone).performClick();
        // The phone icon opens a dialog of numbers; dial picks the first one.
        assertEquals("tel:" + CARRIER, dial(details));
        details.findViewById(R.id.iv_order_details_message).performClick();
        Intent chat = nextStarted(details);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target is the carrier's phone prefixed with "cz", and the conversation title is
        // the poster's name.
        assertEquals("cz" + CARRIER, chat.getStringExtra("targetId"));
        assertEquals("李四", chat.getStringExtra("conv_title"));
        details.findViewById(R.id.tv_right).performClick();
        Intent book = nextStarted(details);
        assertEquals(PublishHistoryActivity.class.getName(), book.getComponent().getClassName());
        // Booking from details passes the car source's id 61 as tid.
        assertEquals("61", book.getStringExtra("tid"));
    }

    @Test
    public void nearbyPetrolStationsAroundTheUserAndCallOne() throws Exception {
        // The user is placed at a spot where the search yields a place whose marker snippet is "1"
        // but none with "2".
        MapPoiActivity poi = nearby(36.6512, 117.1201, map -> marker(map, "1") != null);
        assertEquals("附近加油站", text(poi, R.id.common_title_tv));
        AMap map = ((MapView) poi.findViewById(R.id.map)).getMap();
        assertEquals(null, marker(map, "2"));
        Marker station = marker(map, "1");
        // field(map, Object.class, "a") takes the map's inner object by name. The first
        // OnMarkerClickListener held in it is then called directly with the station marker, as a
        // tap would.
        field(field(map, Object.class, "a"), AMap.OnMarkerClickListener.class, null).onMarkerClick(station);
        View panel = poi.findViewById(R.id.include_buttom);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("中国石油加油站(解放路站)", text(poi, R.id.tv_around_top));
        panel.performClick();
        // The station's call dialog is answered with its second entry, index 1.
        assertEquals("tel:0531-88880003", dial(poi, 1));
    }

    @Test
    public void noPetrolStationNearTheUserIsSaid() {
        // At this spot the search finds nothing, so the no-result toast appears and no marker with
        // snippet "0" exists.
        MapPoiActivity poi = nearby(31.2317, 121.4726, map -> "未搜索到相关地点".equals(lastToast()));
        assertEquals(null, marker(((MapView) poi.findViewById(R.id.map)).getMap(), "0"));
    }

    /** Opens the nearby petrol stations with the user at this place, until the map shows what is awaited. */
    private MapPoiActivity nearby(double lat, double lon, Predicate<AMap> until) {
        Application app = RuntimeEnvironment.getApplication();
        // the host runs the location client's own service in-process, as Android would
        Intent service = new Intent(app, APSService.class);
        // Binding APSService is answered with the binder of a service built in this process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, APSService.class),
                Robolectric.buildService(APSService.class, service).create().get().onBind(service));
        MapPoiActivity poi = launch(MapPoiActivity.class, new Intent().putExtra("extra", "加油站"));
        AMap map = ((MapView) poi.findViewById(R.id.map)).getMap();
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        waitFor(() -> {
            // Each poll advances the main looper by one second so the location client's timers
            // fire, then feeds a new GPS fix stamped with the current wall-clock and elapsed
            // times.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lon);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(gps).simulateLocation(fix);
            // Polling ends once the caller's condition holds for the map.
            return until.test(map);
        });
        return poi;
    }

    @Test
    public void followedCarriersListOpenUnfollowBookAndPickAsFleet() {
        // A follows row links USER to CARRIER, so the followed list starts with one entry.
        JsonObject follow = new JsonObject();
        follow.addProperty("username", USER);
        follow.addProperty("czuser", CARRIER);
        server.store().insert("follows", follow);
        MyFollowActivity follows = launch(MyFollowActivity.class, new Intent());
        RecyclerView list = follows.findViewById(R.id.rv_list);
        // getChildCount counts the rows laid out on screen.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("李四", text(list.getChildAt(0), R.id.tv_follow_name));
        list.getChildAt(0).performClick();
        Intent open = nextStarted(follows);
        MyFollowDetailsActivity details = launch(MyFollowDetailsActivity.class, open);
        RecyclerView cars = details.findViewById(R.id.rv_list);
        waitFor(() -> cars.getAdapter() != null && cars.getChildCount() == 2 && text(details, R.id.tv_order_details_top).equals("李四"));
        // The publish button of the carrier's first car opens the booking screen with that car's
        // tid.
        cars.getChildAt(0).findViewById(R.id.bt_common_publish).performClick();
        Intent book = nextStarted(details);
        assertEquals(PubLishOneActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("61", book.getStringExtra("tid"));
        details.findViewById(R.id.iv_order_details_follow).performClick();
        // Unfollowing from these details must remove the only follows row.
        waitFor(() -> server.store().table("follows").isEmpty());

        // The route throws, so the carrier's car sources fail to load. The screen must still show
        // the name, and chat must still start.
        server.on("/API/CargoOwner/GetCzInfo.aspx", (body, query) -> { // the carrier's car sources fail to load
            throw new IllegalStateException("服务器错误");
        });
        MyFollowDetailsActivity noCars = launch(MyFollowDetailsActivity.class, open);
        waitFor(() -> text(noCars, R.id.tv_order_details_top).equals("李四")
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Idling after all calls have ended runs any reply already posted to the main thread
        // before the chat icon is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        noCars.findViewById(R.id.iv_order_details_message).performClick();
        assertEquals("李四", nextStarted(noCars).getStringExtra("conv_title"));

        server.store().insert("follows", follow);
        // Adds 20 copies of the carrier row, with phones 13900000010 to 13900000029, each followed
        // by USER. Together with CARRIER that makes 21 fleets.
        for (int i = 10; i < 30; i++) { // more fleets than the screen holds
            JsonObject carrier = server.store().first("users", "username", CARRIER).deepCopy();
            carrier.addProperty("username", "139000000" + i);
            server.store().insert("users", carrier);
            // The follow row is deep-copied, so the reinserted follow keeps CARRIER.
            server.store().insert("follows", follow.deepCopy()).addProperty("czuser", "139000000" + i);
        }
        // The "choose" extra opens the list as a picker with checkboxes and a confirm button.
        MyFollowActivity picker = launch(MyFollowActivity.class, new Intent().putExtra("extra", "choose"));
        RecyclerView fleets = picker.findViewById(R.id.rv_list);
        waitFor(() -> fleets.getAdapter() != null && fleets.getChildCount() > 0);
        fleets.getChildAt(0).performClick();
        // 21 scrolls of one row height each reach the end. After each scroll, every laid-out row
        // must be checked exactly when it is adapter position 0, so a reused row view carries no
        // stale check.
        for (int step = 0; step < 21; step++) { // row by row to the end: the first row's view comes back for a later fleet
            fleets.scrollBy(0, fleets.getChildAt(0).getHeight());
            for (int i = 0; i < fleets.getChildCount(); i++) {
                View row = fleets.getChildAt(i);
                assertEquals(fleets.getChildAdapterPosition(row) == 0, ((CheckBox) row.findViewById(R.id.cb_choose)).isChecked());
            }
        }
        // The last laid-out row at the end is the last fleet, 13900000029, so two fleets are
        // chosen, position 0 first.
        fleets.getChildAt(fleets.getChildCount() - 1).performClick();
        picker.findViewById(R.id.bt_choose).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<?> chosen = (List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("extra");
        assertEquals(2, chosen.size());
        assertEquals(CARRIER, ((com.dorsavex.yiyunt56.bean.MyFollowResponseBean.ListBean) chosen.get(0)).getUsername());
        assertEquals("13900000029", ((com.dorsavex.yiyunt56.bean.MyFollowResponseBean.ListBean) chosen.get(1)).getUsername());
    }

    /** Opens the filter, picks start and end (null = leave), the range's position and a car type (null = any), confirms. */
    private void filter(Activity screen, String[] start, String[] end, int range, String type) {
        screen.findViewById(R.id.tv_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Resetting first drops the previous filter, so a null start, end or type means the reset
        // state.
        dialog.findViewById(R.id.bt_filter_reset).performClick();
        if (start != null) {
            dialog.findViewById(R.id.tv_filter_start).performClick();
            chooseRegion(start);
        }
        if (end != null) {
            dialog.findViewById(R.id.tv_filter_end).performClick();
            chooseRegion(end);
        }
        ((Spinner) dialog.findViewById(R.id.sp_filter_rank)).setSelection(range);
        Spinner types = dialog.findViewById(R.id.sp_filter_type);
        // Types are matched by exact item text. With no match, the reset selection stays.
        for (int i = 0; type != null && i < types.getCount(); i++) {
            if (type.equals(types.getItemAtPosition(i))) {
                types.setSelection(i);
            }
        }
        // Lets the posted spinner selection callbacks run before confirming.
        waitFor(() -> true);
        dialog.findViewById(R.id.bt_filter_confirm).performClick();
    }

    private void chooseRegion(String[] names) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] wheels = {R.id.wv_province, R.id.wv_city};
        // The province wheel is set before the city wheel's items are read.
        for (int w = 0; w < 2; w++) {
            WheelView wheel = dialog.findViewById(wheels[w]);
            for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
                // Only an exact name match moves a wheel; otherwise it keeps its current item.
                if (wheel.getAdapter().getItem(i).equals(names[w])) {
                    wheel.setCurrentItem(i);
                }
            }
        }
        dialog.findViewById(R.id.bt_confirm).performClick();
    }

    /** Picks the first (or given) number in the call dialog and returns the dialled URI. */
    private String dial(Activity screen, int... which) {
        ListView phones = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int i = which.length > 0 ? which[0] : 0;
        // The row view is built from the adapter and clicked through performItemClick, because the
        // dialog's list is not laid out.
        phones.performItemClick(phones.getAdapter().getView(i, null, phones), i, i);
        Intent call = nextStarted(screen);
        // Picking a number starts ACTION_DIAL, and its data is the "tel:" URI that is returned.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        return call.getDataString();
    }

    /** The map's marker of the place at this index of the search result (its snippet). */
    private static Marker marker(AMap map, String index) {
        // Returns the first marker whose snippet equals the index, or null if none does.
        for (Marker m : markers(map)) {
            if (index.equals(m.getSnippet())) {
                return m;
            }
        }
        return null;
    }

    private static View row(AdapterView<?> list, int i) {
        // Builds a fresh row view for position i from the adapter, so any row can be read whether
        // or not it is laid out.
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void pull(View layout) {
        // Sends a drag from y=10 down to y=400 at one x, spread over 20 ms, so the refresh layout
        // sees a pull from its top.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** The markers the map holds (the map renders nothing here, so none counts as on screen). */
    private static List<Marker> markers(AMap map) {
        List<Marker> found = new ArrayList<>();
        // Searches two levels deep: the map's field named a, then each non-null reference field of
        // that object. Every IMarker found in any collection there becomes a Marker.
        for (Object part : values(field(map, Object.class, "a"))) {
            for (Object v : values(part)) {
                if (v instanceof Collection) {
                    for (Object o : (Collection<?>) v) {
                        if (o instanceof IMarker) {
                            found.add(new Marker((IMarker) o));
                        }
                    }
                }
            }
        }
        return found;
    }

    private static List<Object> values(Object owner) {
        List<Object> all = new ArrayList<>();
        // Collects the non-null, non-static reference fields of the owner's class and all its
        // superclasses; fields that cannot be opened are skipped.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getType().isPrimitive() && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        if (f.get(owner) != null) {
                            all.add(f.get(owner));
                        }
                    } catch (RuntimeException | IllegalAccessException e) {
                        // a field this JVM keeps closed holds no marker
                    }
                }
            }
        }
        return all;
    }

    /** The map renders nothing here, so a tap on a marker goes to the map's marker listener (found by type, or by name). */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<T> type, String name) {
        // With a name, returns the first field of that name; with a null name, returns the first
        // field whose value is an instance of type. The search runs from the runtime class up
        // through its superclasses and throws AssertionError if nothing matches.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                f.setAccessible(true);
                try {
                    Object v = f.get(owner);
                    if (name != null ? f.getName().equals(name) : type.isInstance(v)) {
                        return (T) v;
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no " + type + " in " + owner);
    }
}
