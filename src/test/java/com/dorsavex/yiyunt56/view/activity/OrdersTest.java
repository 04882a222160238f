/*
 * Tests the owner's order list screen, its four status tabs and the screens its rows lead to,
 * against the server's store. Each test seeds orders with order(), and bids with bid(), then
 * launches a screen and waits on count(). count() reads a tab's visibility and adapter to tell an
 * empty reply from one still pending. row() forces a layout so RecyclerView rows exist before
 * their buttons are tapped, while tab() and pull() reach the error view and refresh layout around
 * each list. tap() replays a tapped push notification and returns the activity intent it leads to.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.view.activity.owner_goods.MatchActivity;
import com.dorsavex.yiyunt56.view.activity.owner_goods.OrderCheckActivity;
import com.dorsavex.yiyunt56.view.activity.owner_goods.PubLishOneActivity;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {
    private static final String USER = "13800000000";
    /**
     * Counts the orders made in the current test, giving each a later creation second so later
     * orders are newer. JUnit builds a fresh instance per test, so it restarts at 0. The times
     * stay valid for up to 50 orders.
     */
    private int seq;

    @Before
    public void signedIn() {
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "login_phone", USER);
    }

    /**
     * One order per status: published shows one, have shows the placed and awaiting-payment pair,
     * done shows one, and invalid shows none. The cancelled order appears in no tab.
     */
    @Test
    public void eachTabListsTheOrdersOfItsStatusAndReloads() {
        order("已发布", "甲醇");
        order("已下单", "液氨");
        order("待付款", "硫酸");
        order("已完成", "苯");
        order("已取消", "乙醇");
        OrderActivity orders = launch(OrderActivity.class, new Intent());
        RecyclerView published = list(orders, R.id.rv_publish), have = list(orders, R.id.rv_have), done = list(orders, R.id.rv_done);
        RecyclerView invalid = list(orders, R.id.rv_invalied);
        waitFor(() -> count(published) == 1 && count(have) == 2 && count(done) == 1 && count(invalid) == 0);
        assertEquals("甲醇/第3类 易燃液体/30吨/不锈钢罐车/账期1月", text(row(published, 0), R.id.tv_common_order_content));
        assertEquals("苯/第3类 易燃液体/30吨/不锈钢罐车/账期1月", text(row(done, 0), R.id.tv_common_order_content));
        assertEquals(View.VISIBLE, row(have, 0).findViewById(R.id.bt_order_have_confirm_payment).getVisibility());
        // The empty invalid tab shows its tap-to-refresh error text, which is tapped next to
        // reload.
        assertEquals("暂无数据，点击刷新", ((TextView) tab(invalid, R.id.tv_error)).getText().toString());

        // A posting whose loading time is already past: reloading the invalid tab lists it there,
        // and the server marks it invalid.
        JsonObject past = order("已发布", "乙醇");
        past.addProperty("ctime", "2020-1-5");
        tab(invalid, R.id.tv_error).performClick();
        waitFor(() -> count(invalid) == 1);
        assertEquals("已失效", Store.str(past, "status"));
        // Pulling the published list refreshes it, and the newest posting comes first.
        order("已发布", "氢氧化钠溶液");
        pull((View) published.getParent());
        waitFor(() -> count(published) == 2);
        assertEquals("氢氧化钠溶液/第3类 易燃液体/30吨/不锈钢罐车/账期1月", text(row(published, 0), R.id.tv_common_order_content));

        // The third bottom button selects page index 2, while a type extra of 3 opens the screen
        // on page 3.
        orders.findViewById(R.id.rb_order_buttom3).performClick();
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(3, ((ViewPager) launch(OrderActivity.class, new Intent().putExtra("type", "3")).findViewById(R.id.vp_content)).getCurrentItem());
    }

    /**
     * With the server stopped each tab's request fails. count() reads 0 only once a tab's list is
     * hidden, and the loading dialog must be gone by then.
     */
    @Test
    public void withNoNetworkEachTabStopsLoadingAndShowsItsErrorView() {
        server.stop();
        OrderActivity orders = launch(OrderActivity.class, new Intent());
        RecyclerView published = list(orders, R.id.rv_publish), have = list(orders, R.id.rv_have), done = list(orders, R.id.rv_done);
        RecyclerView invalid = list(orders, R.id.rv_invalied);
        waitFor(() -> count(published) == 0 && count(have) == 0 && count(done) == 0 && count(invalid) == 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void choosingABidWithAChangedPriceMakesTheOrder() {
        JsonObject posting = order("已发布", "甲醇");
        // A bid of 180 with jjfs 2, the case whose button offers to change the price.
        server.store().insert("bids", bid(posting, "2"));
        OrderActivity orders = launch(OrderActivity.class, new Intent());
        RecyclerView published = list(orders, R.id.rv_publish), have = list(orders, R.id.rv_have);
        waitFor(() -> count(published) == 1);
        row(published, 0).findViewById(R.id.bt_order_publish_find).performClick();
        Intent open = nextStarted(orders);
        assertEquals(OrderCheckActivity.class.getName(), open.getComponent().getClassName());

        OrderCheckActivity check = launch(OrderCheckActivity.class, open);
        RecyclerView bids = check.findViewById(R.id.rv_list);
        waitFor(() -> count(bids) == 1 && "装货时间：2030-01-05".equals(text(check.findViewById(R.id.top), R.id.tv_common_order_time)));
        assertEquals("共1个客户应标", text(check, R.id.tv_order_check_number));
        View bid = row(bids, 0);
        assertEquals("李四|出价：180元|暂无评分|更改价格并发送委托单", text(bid, R.id.tv_order_check_name) + "|" + text(bid, R.id.tv_order_check_time)
                + "|" + text(bid, R.id.tv_pf) + "|" + text(bid, R.id.bt_order_check));
        bid.findViewById(R.id.bt_order_check).performClick();
        // The first dialog confirms the bid and the second takes the new price. The posting's jg
        // becomes 190, not the bid's 180, and the carrier, driver, escort and plate come from the
        // bid.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_dialog_content)).setText("190");
        price.findViewById(R.id.bt_dialog_positive).performClick();
        waitFor(check::isFinishing);
        assertEquals("确认应标并发送委托单", lastToast());
        assertEquals("已下单|190|13900000000|王五|赵六|鲁A12345", values(posting, "status", "jg", "czuser", "sjname", "yyyname", "cph"));
        // The placed order moves from the published tab to the have tab.
        waitFor(() -> count(published) == 0 && count(have) == 1);
        assertEquals("李四", text(row(have, 0), R.id.tv_common_order_nick));
    }

    /**
     * Opened straight with tid 1 and no server, the top card never gets the posting's details.
     * Tapping its goods text must still leave the screen open.
     */
    @Test
    public void bidsScreenWithoutThePostingsDetailsBearsATapOnTheGoods() {
        server.stop(); // no network
        OrderCheckActivity check = launch(OrderCheckActivity.class, new Intent().putExtra("tid", "1"));
        check.findViewById(R.id.top).findViewById(R.id.tv_common_order_content).performClick();
        assertFalse(check.isFinishing());
    }

    @Test
    public void matchingCarsForAPostingAndBookingOne() {
        JsonObject posting = order("已发布", "甲醇");
        OrderActivity orders = launch(OrderActivity.class, new Intent());
        RecyclerView published = list(orders, R.id.rv_publish);
        waitFor(() -> count(published) == 1);
        row(published, 0).findViewById(R.id.bt_order_publish_check).performClick();
        Intent open = nextStarted(orders);
        assertEquals(Store.str(posting, "tid"), open.getStringExtra("id"));

        MatchActivity match = launch(MatchActivity.class, open);
        ListView cars = match.findViewById(R.id.lv_match);
        waitFor(() -> cars.getAdapter() != null);
        assertEquals(1, cars.getAdapter().getCount());
        View car = cars.getAdapter().getView(0, null, cars);
        assertEquals("李四 匹配：100%", text(car, R.id.tv_order_check_name) + " " + text(car, R.id.tv_pf));
        car.findViewById(R.id.bt_order_check).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        waitFor(match::isFinishing);
        assertEquals("约车成功，请等待车主答复", lastToast());
        assertEquals("已约车", Store.str(server.store().first("carsources", "carfbid", "61"), "status"));
        assertEquals("61", Store.str(posting, "carfbid"));
    }

    @Test
    public void cancellingAPostingDeletingAnInvalidOneAndPublishingAgain() {
        order("已发布", "液氨");
        JsonObject second = order("已发布", "硫酸");
        JsonObject posting = order("已发布", "甲醇");
        JsonObject older = order("已失效", "乙醇");
        JsonObject invalid = order("已失效", "苯");
        OrderActivity orders = launch(OrderActivity.class, new Intent());
        RecyclerView published = list(orders, R.id.rv_publish), invalids = list(orders, R.id.rv_invalied);
        waitFor(() -> count(published) == 3 && count(invalids) == 2);
        for (int position = 0; position < 2; position++) { // the second confirmed before the first reply
            row(published, position).findViewById(R.id.bt_order_publish_cancel).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        }
        waitFor(() -> count(published) == 1);
        // Rows run newest first, so positions 0 and 1 are the last two postings made, and the
        // first one made is left.
        assertEquals("已取消|已取消", Store.str(posting, "status") + "|" + Store.str(second, "status"));
        assertEquals("液氨/第3类 易燃液体/30吨/不锈钢罐车/账期1月", text(row(published, 0), R.id.tv_common_order_content));

        // Republishing the newest invalid posting opens the publish screen filled with its
        // product.
        row(invalids, 0).findViewById(R.id.bt_order_invalied_republish).performClick();
        Intent again = nextStarted(orders);
        assertEquals("苯", ((CommonTextItem) launch(PubLishOneActivity.class, again).findViewById(R.id.cti_publish_goods_name)).getmRightText());
        row(invalids, 0).findViewById(R.id.bt_order_invalied_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        row(invalids, 1).findViewById(R.id.bt_order_invalied_cancel).performClick();
        Dialog later = ShadowDialog.getLatestDialog(); // confirmed after the first reply
        // The second delete dialog was opened before the first delete's reply and is confirmed
        // after the list drops to one. Its row was picked at position 1 while two were shown.
        waitFor(() -> count(invalids) == 1);
        later.findViewById(R.id.bt_dialog_positive).performClick();
        waitFor(() -> count(invalids) == 0);
        assertEquals("删除成功", lastToast());
        assertNull(server.store().first("orders", "tid", Store.str(invalid, "tid")));
        assertNull(server.store().first("orders", "tid", Store.str(older, "tid")));
    }

    @Test
    public void readingAPostingsDetails() {
        order("已发布", "甲醇");
        JsonObject undated = order("已发布", "苯"); // loading and unloading times not set yet
        undated.remove("ctime");
        undated.remove("dtime");
        OrderActivity orders = launch(OrderActivity.class, new Intent());
        RecyclerView published = list(orders, R.id.rv_publish);
        waitFor(() -> count(published) == 2);
        row(published, 1).performClick();
        OrderDetailsTextActivity details = launch(OrderDetailsTextActivity.class, nextStarted(orders));
        assertEquals("山东省济南市历城区工业北路8号", ((CommonTextItem) details.findViewById(R.id.cti_goods_start_position)).getmRightText());
        assertEquals("本运单运输损耗范围为小于3‰,超出损耗范围部分车主自愿承担500元/吨的扣款，款项直接从运费中扣除", text(details, R.id.tv_tips));

        // Without times, the row keeps only its label, and the details leave both time fields
        // empty.
        assertEquals("装货时间：", text(row(published, 0), R.id.tv_common_order_time));
        row(published, 0).performClick();
        OrderDetailsTextActivity noTimes = launch(OrderDetailsTextActivity.class, nextStarted(orders));
        assertEquals("苯||", ((CommonTextItem) noTimes.findViewById(R.id.cti_goods_name)).getmRightText() + "|"
                + ((CommonTextItem) noTimes.findViewById(R.id.cti_goods_start_time)).getmRightText() + "|"
                + ((CommonTextItem) noTimes.findViewById(R.id.cti_goods_end_time)).getmRightText());
    }

    @Test
    public void aNotificationTapOpensTheScreenItsTypeNames() {
        Intent bids = tap("0");
        assertEquals(OrderCheckActivity.class.getName() + " 71 新的应标", bids.getComponent().getClassName() + " "
                + bids.getStringExtra("tid") + " " + bids.getStringExtra("message"));
        Intent list = tap("2");
        assertEquals(OrderActivity.class.getName() + " 0", list.getComponent().getClassName() + " " + list.getStringExtra("type"));
        Intent details = tap("1");
        assertEquals(OrderDetailsActivity.class.getName() + " 1", details.getComponent().getClassName() + " " + details.getStringExtra("type"));
    }

    /** JPush's broadcast for a tapped notification, as its SDK sends it to the app's receiver. */
    private Intent tap(String type) {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.dorsavex.yiyunt56")
                .setPackage("com.dorsavex.yiyunt56")
                .putExtra("cn.jpush.android.ALERT", "新的应标")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\",\"tid\":\"71\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // A one-slot array lets the lambda keep the intent it dequeues, since
        // getNextStartedActivity removes it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A posting of the user as the publish flow stores it, with the order fields the carrier's steps add. */
    private JsonObject order(String status, String product) {
        JsonObject o = new JsonObject();
        // Creation times step by one second through seq. Loading and unloading lie in the future,
        // so the posting stays in the published tab.
        String[] fields = {"username", USER, "name", "张三", "company", "", "status", status, "sctime", "2026-12-16 10:00:" + (10 + seq++),
                "product", product, "classno", "第3类 易燃液体", "cartype", "不锈钢罐车", "zl", "30", "jg", "200", "cjfs", "可议价", "zq", "1月",
                "cunit", "济南化工厂", "cprovince", "山东省", "ccity", "济南市", "carea", "历城区", "caddress", "工业北路8号", "ctime", "2030-01-05",
                "dunit", "南京化工园", "dprovince", "江苏省", "dcity", "南京市", "darea", "六合区", "daddress", "化工大道9号", "dtime", "2030-01-07",
                "kds", "3", "kdjg", "500", "scope", "公开发布", "bz", "", "starttime", "", "updatecs", "0", "sfkd", "否", "kd", "", "sfpl", "未评论", "sfss", "未申诉"};
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        return server.store().insert("orders", o);
    }

    /** A carrier's bid on the posting, as the carriers' program leaves it. */
    private static JsonObject bid(JsonObject posting, String jjfs) {
        JsonObject b = new JsonObject();
        // The bid's carrier, vehicle, driver and escort become the order's fields once it is
        // chosen.
        String[] fields = {"hzfbid", Store.str(posting, "tid"), "username", "13900000000", "carid", "91", "cph", "鲁A12345", "cartype", "液体危险品罐车",
                "gzs", "30", "driver", "王五", "driverid", "201", "drivertel", "13700000001", "yyy", "赵六", "yyyid", "202", "yyytel", "13700000002",
                "je", "180", "jjfs", jjfs, "ttime", "2026-12-16 09:30"};
        for (int i = 0; i < fields.length; i += 2) {
            b.addProperty(fields[i], fields[i + 1]);
        }
        return b;
    }

    /**
     * Joins the named fields with a bar between them, read from the live row so the server's
     * changes show.
     */
    private static String values(JsonObject row, String... fields) {
        StringBuilder s = new StringBuilder();
        for (String f : fields) {
            s.append(s.length() == 0 ? "" : "|").append(Store.str(row, f));
        }
        return s.toString();
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** A view of the tab holding this list (the tabs share their ids). */
    private static View tab(RecyclerView list, int id) {
        // The list's grandparent is the tab page, which also holds that tab's error view.
        return ((View) list.getParent().getParent()).findViewById(id);
    }

    /** How many orders the tab shows: 0 once it is hidden for an empty reply, -1 before any reply. */
    private static int count(RecyclerView list) {
        // The parent is checked first, so a hidden tab reads 0 even with an adapter left from an
        // earlier reply.
        return ((View) list.getParent()).getVisibility() != View.VISIBLE ? 0 : list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row the list shows at the position, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        // An exact 720 by 2400 pixel measure and layout make the list bind its visible rows. A
        // position with no bound row has no holder, and the call fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A downward pull of the refresh layout. */
    private static void pull(View layout) {
        // Down at y 10, a move to 200 and up at 400, 10 ms apart: a drag of 390 pixels.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
