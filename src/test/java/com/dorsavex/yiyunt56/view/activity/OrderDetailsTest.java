/*
 * Tests the order details screen and the screens it leads to (logistics, payment, appeal and
 * comment), plus booking a car source from posting history, against the in-process server's store.
 * Each test seeds rows with order(), point() or direct inserts, then launches a screen with the
 * order's tid. It waits for the asynchronous loads, then checks both the views and the stored rows
 * the app changed. The JsonObject that order() returns is read again after the app acts, and the
 * assertions expect it to carry the server's updates. photo() walks the album-pick and crop round
 * trip that the appeal and comment screens share.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.view.activity.owner_goods.PublishHistoryActivity;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lecho.lib.hellocharts.view.LineChartView;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailsTest extends AppTest {
    /**
     * USER is the signed-in owner. CARRIER is the carrier that every made order points at through
     * its czuser field.
     */
    private static final String USER = "13800000000", CARRIER = "13900000000";

    /**
     * Stores the owner's phone under login_phone before each test, so each screen starts as that
     * user without the login flow.
     */
    @Before
    public void signedIn() {
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "login_phone", USER);
    }

    @Test
    public void orderInProgressShowsCarrierDelegateOrderAndJourney() {
        JsonObject order = order("已装货");
        point("2026-12-16", "09:00:00", "0", "36.60", "117.00"); // before the order was made
        point("2026-12-16", "10:00:00", "60", "36.60", "117.00");
        point("2026-12-16", "11:00:00", "80", "36.60", "118.00");
        // Of the three points, the chart is expected to keep two, without the 09:00 one. Its
        // second value carries the 11:00 speed, 80.
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, new Intent().putExtra("tid", Store.str(order, "tid")));
        LineChartView chart = details.findViewById(R.id.chart);
        // Waits on chart, mileage, carrier name and delegate-order number together, since they
        // fill in independently.
        waitFor(() -> chart.getLineChartData().getLines().get(0).getValues().size() == 2 && !text(details, R.id.tv_length).isEmpty()
                && "李四".equals(text(details, R.id.tv_order_details_top))
                && !((CommonTextItem) details.findViewById(R.id.cti_landing_order)).getmRightText().isEmpty());
        assertEquals(80f, chart.getLineChartData().getLines().get(0).getValues().get(1).getY(), 0);
        assertEquals("行驶里程：89.3公里", text(details, R.id.tv_length));
        assertEquals("鲁A12345  不锈钢罐车", text(details, R.id.tv_order_details_cph));
        assertEquals("驾驶员：王五  13700000001", text(details, R.id.tv_driver1));
        // The delegate-order number is the order's tid with a WT prefix. Tapping that item opens a
        // dialog that lists the driver.
        assertEquals("WT" + Store.str(order, "tid"), ((CommonTextItem) details.findViewById(R.id.cti_landing_order)).getmRightText());
        details.findViewById(R.id.cti_landing_order).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("驾驶员：王五"));

        // Following adds a follows row keyed by the carrier's phone. The message button opens a
        // chat whose targetId is that phone with a cz prefix.
        details.findViewById(R.id.iv_order_details_follow).performClick();
        waitFor(() -> server.store().first("follows", "czuser", CARRIER) != null);
        details.findViewById(R.id.iv_order_details_message).performClick();
        assertEquals("cz" + CARRIER, shadowOf(details).getNextStartedActivity().getStringExtra("targetId"));
    }

    @Test
    public void logisticsMessagesOfAnOrderAndAPriceChange() {
        JsonObject order = order("已装货");
        // Twelve messages a minute apart, with i 0 the newest, so the departure message heads the
        // logistics list.
        for (int i = 0; i < 12; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("orderid", Store.str(order, "tid"));
            m.addProperty("mess", i == 0 ? "车辆已装货出发" : "车辆途经第" + i + "站");
            m.addProperty("headimg", "");
            m.addProperty("ttime", String.valueOf(1765850400000L - i * 60000));
            server.store().insert("messages", m);
        }
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, new Intent().putExtra("tid", Store.str(order, "tid")));
        // The enabled appeal button and a filled start time show that the details have loaded, and
        // only then is the logistics row tapped.
        waitFor(() -> details.findViewById(R.id.bt_order_appeal).isEnabled() && !text(details, R.id.tv_order_details_time_start).isEmpty());
        details.findViewById(R.id.rl_logistic).performClick();
        LogisticsActivity logistics = launch(LogisticsActivity.class, nextStarted(details));
        RecyclerView list = logistics.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("车辆已装货出发", text(list.getChildAt(0), R.id.tv_logistics_status));

        // Entering 220 in the first row's price dialog sets the order's jg to 220 and its updatecs
        // from 0 to 1. That row's confirm button then hides.
        list.getChildAt(0).findViewById(R.id.bt_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText("220");
        dialog.findViewById(R.id.bt_dialog_positive).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.bt_confirm).getVisibility() == View.GONE);
        assertEquals("220|1", Store.str(order, "jg") + "|" + Store.str(order, "updatecs"));
        list.scrollBy(0, 100000); // the changed row's view is reused for the rows further down
        // Every row on screen after the scroll must show its confirm button, so the hidden state
        // must not travel with a reused view.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.bt_confirm).getVisibility());
        }
    }

    /**
     * Marks the order with a total of 6000, a deduction of 60 and a payable of 5940.5. The pay
     * dialog names the 60 loss and, once deduction is chosen, the 5940.50 payable.
     */
    @Test
    public void payingADeliveredOrderWithLossDeductionOpensThePayScreenWithThatAmount() {
        JsonObject order = order("待付款");
        String[] f = {"sfccfw", "是", "kd", "120", "zjg", "6000", "newzjg", "", "sjkdzjg", "60", "sjyzfjg", "5940.5"};
        for (int i = 0; i < f.length; i += 2) {
            order.addProperty(f[i], f[i + 1]);
        }
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, new Intent().putExtra("tid", Store.str(order, "tid")));
        waitFor(() -> details.findViewById(R.id.bt_order_money).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.bt_order_money).performClick();
        PayDetailsActivity pay = launch(PayDetailsActivity.class, nextStarted(details));
        assertEquals("6000", ((CommonTextItem) pay.findViewById(R.id.cti_total_money)).getmRightText());
        pay.findViewById(R.id.bt_pay).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("亏损金额60元"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_negative).performClick(); // 扣除
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您将支付5940.50元运输货款"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The extra is turned back into JSON to find its je field, formatted with two decimals,
        // without relying on the extra's class.
        assertTrue(new com.google.gson.Gson().toJson(next.getSerializableExtra("extra")).contains("\"je\":\"5940.50\""));
    }

    /**
     * With no loss fields set, the dialog goes straight to confirming the 6000 total, shown
     * without decimals.
     */
    @Test
    public void payingADeliveredOrderWithNoLossFlagAsksOnlyToConfirmTheTotal() {
        JsonObject order = order("待付款");
        order.addProperty("zjg", "6000");
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, new Intent().putExtra("tid", Store.str(order, "tid")));
        waitFor(() -> details.findViewById(R.id.bt_order_money).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.bt_order_money).performClick();
        PayDetailsActivity pay = launch(PayDetailsActivity.class, nextStarted(details));
        pay.findViewById(R.id.bt_pay).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您将支付6000元运输货款"));
    }

    @Test
    public void appealWithTextAndPhotoMarksTheOrderAppealed() throws IOException {
        JsonObject order = order("已装货");
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, new Intent().putExtra("tid", Store.str(order, "tid")));
        waitFor(() -> details.findViewById(R.id.bt_order_appeal).isEnabled() && !text(details, R.id.tv_order_details_time_start).isEmpty());
        details.findViewById(R.id.bt_order_appeal).performClick();
        AppealActivity appeal = launch(AppealActivity.class, nextStarted(details));
        GridView pics = appeal.findViewById(R.id.gv_comment);
        photo(appeal, pics);
        waitFor(() -> pics.getAdapter().getCount() == 2);
        ((EditText) appeal.findViewById(R.id.et_appeal)).setText("运输途中货物泄漏");
        System.setProperty("http.proxyPort", "1"); // nothing listens there: the appeal fails and says so
        // Idle pooled connections are dropped, so the next request opens a fresh connection and
        // picks up the changed proxy port.
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        appeal.findViewById(R.id.bt_appeal).performClick();
        waitFor(() -> "申诉失败".equals(lastToast()));
        // Restores the server's port for the retry.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        long failed = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - failed > 500); // past the screen's fast-click guard
        appeal.findViewById(R.id.bt_appeal).performClick();
        waitFor(appeal::isFinishing);
        JsonObject stored = server.store().first("appeals", "orderid", Store.str(order, "tid"));
        assertEquals("运输途中货物泄漏", Store.str(stored, "content"));
        // The photo is uploaded before the appeal, and its stored URL has the upload path with a
        // numeric .jpg name.
        assertTrue(Store.str(stored, "imgurl").matches("http://.*/upload/\\d+\\.jpg"));
        // The details screen, still open below, relabels its appeal button once the appeal is
        // stored.
        waitFor(() -> "已申诉".equals(((TextView) details.findViewById(R.id.bt_order_appeal)).getText().toString()));
    }

    /**
     * Tapping the right option of the second rating is the only change from the defaults, so
     * iscol2 is stored as 0 and the other three as 1. The comment is addressed to the carrier's
     * phone.
     */
    @Test
    public void commentOnADoneOrderWithRatingsTextAndPhoto() throws IOException {
        JsonObject order = order("已完成");
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, new Intent().putExtra("tid", Store.str(order, "tid")));
        waitFor(() -> details.findViewById(R.id.bt_order_comment).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.bt_order_comment).performClick();
        CommentActivity comment = launch(CommentActivity.class, nextStarted(details));
        GridView pics = comment.findViewById(R.id.gv_comment);
        photo(comment, pics);
        waitFor(() -> pics.getAdapter().getCount() == 2);
        comment.findViewById(R.id.comment2).findViewById(R.id.rb_right).performClick();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("司机很专业");
        comment.findViewById(R.id.bt_comment).performClick();
        waitFor(comment::isFinishing);
        JsonObject stored = server.store().first("comments", "ordernumber", Store.str(order, "tid"));
        assertEquals("司机很专业|" + CARRIER + "|1|0|1|1|车主", Store.str(stored, "comment") + "|" + Store.str(stored, "sendtoperson") + "|"
                + Store.str(stored, "iscol1") + "|" + Store.str(stored, "iscol2") + "|" + Store.str(stored, "iscol3") + "|"
                + Store.str(stored, "iscol4") + "|" + Store.str(stored, "status"));
        assertTrue(Store.str(stored, "imgurl").contains("/upload/"));
        waitFor(() -> "已评价".equals(((TextView) details.findViewById(R.id.bt_order_comment)).getText().toString()));
    }

    @Test
    public void bookingACarSourceWithAnEarlierPosting() {
        // Only the open posting, not the finished order, is listed in the history for car source
        // 61. Confirming books it, putting carfbid 61 on the posting and marking the car source
        // booked.
        JsonObject posting = order("已发布");
        order("已完成");
        PublishHistoryActivity history = launch(PublishHistoryActivity.class, new Intent().putExtra("tid", "61"));
        ListView list = history.findViewById(R.id.lv_history);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        waitFor(history::isFinishing);
        assertEquals("约车成功，等待车主确认", lastToast());
        assertEquals("61", Store.str(posting, "carfbid"));
        assertEquals("已约车", Store.str(server.store().first("carsources", "carfbid", "61"), "status"));

        // The title's right action on car source 62's history passes that tid to the screen it
        // starts.
        PublishHistoryActivity again = launch(PublishHistoryActivity.class, new Intent().putExtra("tid", "62"));
        again.findViewById(R.id.tv_right).performClick();
        assertEquals("62", nextStarted(again).getStringExtra("tid"));
    }

    /** An owner's posting; past "已发布" it is an order made with the carrier as CreateOrder leaves it, the box's id put by the carrier. */
    private JsonObject order(String status) {
        JsonObject o = new JsonObject();
        String[] f = {"username", USER, "status", status, "sctime", "2026-12-16 08:00:00", "product", "甲醇", "classno", "第3类 易燃液体",
                "cartype", "不锈钢罐车", "zl", "30", "jg", "200", "cjfs", "可议价", "zq", "1月", "kds", "3", "kdjg", "500", "ctime", "2030-12-16",
                "cunit", "济南化工厂", "cprovince", "山东省", "ccity", "济南市", "carea", "历城区", "caddress", "工业北路8号",
                "dunit", "南京化工园", "dprovince", "江苏省", "dcity", "南京市", "darea", "六合区", "daddress", "化工大道9号", "dtime", "2030-12-18"};
        String[] made = {"czuser", CARRIER, "name", "李四", "cph", "鲁A12345", "sjname", "王五", "sjtel", "13700000001", "yyyname", "赵六",
                "yyytel", "13700000002", "comfirmtime", "2026-12-16 09:30:00", "starttime", "", "updatecs", "0", "sfkd", "否", "kd", "",
                "sfpl", "未评论", "sfss", "未申诉", "tboxid", "TB01"};
        // A posting with status 已发布 gets only the base fields. Any other status also gets the
        // made-order fields, including box TB01, which point() reports under.
        for (String[] fields : status.equals("已发布") ? new String[][]{f} : new String[][]{f, made}) {
            for (int i = 0; i < fields.length; i += 2) {
                o.addProperty(fields[i], fields[i + 1]);
            }
        }
        // Returns the stored row; tests read its tid and later server-side changes from it.
        return server.store().insert("orders", o);
    }

    /** A point the truck's telematics box reported. */
    private void point(String date, String time, String speed, String lat, String lon) {
        JsonObject p = new JsonObject();
        // Every point uses box TB01 (the box order() gives made orders) and a fixed elevation.
        String[] f = {"tboxid", "TB01", "Date", date, "Time", time, "Speed", speed, "Latitude", lat, "Longitude", lon, "Elevation", "30"};
        for (int i = 0; i < f.length; i += 2) {
            p.addProperty(f[i], f[i + 1]);
        }
        server.store().insert("journeys", p);
    }

    /**
     * Adds a photo from the album: the grid's "add" cell, the sheet's option, the gallery's pick, the crop app's
     * result file. (The camera option can't run here: Android hands its file output to a MediaStore scan.)
     */
    private void photo(Activity activity, GridView pics) throws IOException {
        // The grid builds child views only when populated. Cell 0 is the add cell clicked next.
        shadowOf(pics).populateItems();
        pics.getChildAt(0).findViewById(R.id.iv_common_show_pic).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择").performClick();
        // The album option starts the gallery for a result. Answering with a media URI makes the
        // screen start the crop step.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop's output path is taken from the crop intent, so the file is written where the
        // screen will read it before the result arrives.
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // The crop result carries no data, only the written file. After it the grid holds the
        // photo plus the add cell, two cells in all.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /**
     * Searches depth-first for the first TextView whose whole text equals the given string.
     * Returns null when none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView under v, each followed by a newline, so a dialog's content
     * can be matched with contains. A view that is neither a TextView nor a group adds an empty
     * string.
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
            }
        }
        return s.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
