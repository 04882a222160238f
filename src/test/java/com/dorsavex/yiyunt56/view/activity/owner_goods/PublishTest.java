/*
 * Robolectric tests for publishing cargo in four steps and for the screens those steps open: goods
 * search, danger level, car type, saved and map addresses, phone contacts, followed fleets,
 * real-name certification and the freight estimate. Before each test, login state is written to
 * preferences and the shared LoginHelper and PublishHelper state is reset. pick opens the child
 * screen a step started, lets the test act on it and hands its result back. follow launches the
 * next step. Results are checked in the server store's orders, addresses, users and carsources
 * tables. PhoneBook stands in for the phone's contacts.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.AddressResponseBean;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.bean.PublishBean;
import com.dorsavex.yiyunt56.helper.LoginHelper;
import com.dorsavex.yiyunt56.helper.PublishHelper;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.view.activity.AddressAddActivity;
import com.dorsavex.yiyunt56.view.activity.AddressListActivity;
import com.dorsavex.yiyunt56.view.activity.CertifiedFirst;
import com.dorsavex.yiyunt56.view.activity.ContactsListActivity;
import com.dorsavex.yiyunt56.view.activity.DangerLevelActivity;
import com.dorsavex.yiyunt56.view.activity.FreightCalculationActivity;
import com.dorsavex.yiyunt56.view.activity.FreightCalculationResultActivity;
import com.dorsavex.yiyunt56.view.activity.MainActivity;
import com.dorsavex.yiyunt56.view.activity.MyFollowActivity;
import com.dorsavex.yiyunt56.widget.CommonEditItem;
import com.dorsavex.yiyunt56.widget.CommonNumberEditItem;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.dorsavex.yiyunt56.widget.LimitClearEditText;
import com.dorsavex.yiyunt56.widget.wheel.WheelView;
import com.amap.api.services.core.Places;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends AppTest {
    private static final String USER = "13800000000";

    /**
     * Runs before each test, so every test starts as a certified user with a fresh PublishBean.
     */
    @Before
    public void signedIn() {
        login("已审核");
    }

    /**
     * Fills all four steps for a car source with tid 62 and publishes. The start comes from the
     * saved address inserted first, and the end from a map search and the phone book. The joined
     * order fields are compared in one string, and the car source ends up 已约车.
     */
    @Test
    public void publishCargoInFourStepsBookingACar() {
        server.store().insert("addresses", row("username", USER, "contacts", "赵六", "contactphone", "13700000001", "province", "上海市",
                "city", "上海市", "area", "浦东新区", "address", "基隆路6号外高桥保税区", "latitude", "31.357325", "longitude", "121.593414"));
        // Serves PhoneBook under the contacts authority, and the permission is granted so the
        // contacts screen is allowed to read it.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        PubLishOneActivity one = launch(PubLishOneActivity.class, new Intent().putExtra("tid", "62"));
        click(one, R.id.cti_publish_goods_name);
        pick(one, SearchListActivity.class, s -> {
            text(s, R.id.et_search, "甲醇");
            click(s, R.id.bt_search);
            ListView list = s.findViewById(R.id.lv_list);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
            list.performItemClick(null, 0, 0);
        });
        click(one, R.id.cti_publish_danger);
        // Row 2 of the danger list is stored as classno 第3类 易燃液体.
        pick(one, DangerLevelActivity.class, d -> ((ListView) d.findViewById(R.id.lv_list)).performItemClick(null, 2, 2));
        click(one, R.id.cti_publish_car_choose_type);
        // Row 4 of the car-type list is stored as cartype 不锈钢保温罐车.
        pick(one, ChooseCarTypeActivity.class, c -> ((ListView) c.findViewById(R.id.lv_list)).performItemClick(null, 4, 4));
        ((CommonNumberEditItem) one.findViewById(R.id.cei_publish_weight)).getmRight().setText("30");
        text(one, R.id.et_money, "500");
        click(one, R.id.rb_invoice_yes); // the special invoice is pre-checked
        click(one, R.id.bt_publish_one_next);

        PubLishTwoActivity two = follow(one, PubLishTwoActivity.class);
        click(two, R.id.cti_publish_start);
        pick(two, AddressListActivity.class, a -> {
            ListView list = a.findViewById(R.id.lv_list);
            waitFor(() -> list.getAdapter() != null);
            list.getAdapter().getView(0, null, list).performClick();
        });
        click(two, R.id.iv_publish_end);
        pick(two, AddressMapActivity.class, m -> {
            text(m, R.id.et_keyword, "前湾港");
            click(m, R.id.bt_search);
            ListView list = m.findViewById(R.id.lv_list);
            waitFor(() -> list.getAdapter() != null);
            list.performItemClick(null, 0, 0);
        });
        click(two, R.id.iv_contacts_end);
        pick(two, ContactsListActivity.class, c -> ((ListView) c.findViewById(R.id.lv_list)).performItemClick(null, 0, 0));
        click(two, R.id.cti_publish_start_time);
        // Keeps the loading date the dialog opens with.
        click(ShadowDialog.getLatestDialog(), R.id.confirm_btn);
        click(two, R.id.cti_publish_end_time);
        Dialog date = ShadowDialog.getLatestDialog();
        ((WheelView) date.findViewById(R.id.year)).setCurrentItem(1);
        click(date, R.id.confirm_btn);
        edit(two, R.id.cei_publish_start_user, "甲化工有限公司");
        edit(two, R.id.cei_publish_end_user, "乙物流有限公司");
        click(two, R.id.bt_publish_two_next);

        PubLishThreeActivity three = follow(two, PubLishThreeActivity.class);
        // Spinner position 1 is stored as zq 15天, which step four also shows.
        select(three.findViewById(R.id.spinner), 1);
        text(three, R.id.et_lost, "5");
        text(three, R.id.et_money, "100");
        text(three, R.id.et_notes, "小心轻放");
        click(three, R.id.bt_publish_three_next);

        PubLishFourActivity four = follow(three, PubLishFourActivity.class);
        assertEquals("上海市上海市浦东新区基隆路6号外高桥保税区", right(four, R.id.cti_start_position));
        assertEquals("15天", right(four, R.id.cti_end_zq));
        click(four, R.id.bt_publish_four_next);
        click(ShadowDialog.getLatestDialog(), R.id.bt_dialog_positive);
        assertEquals(MainActivity.class.getName(), nextStarted(four).getComponent().getClassName());
        assertEquals("发布成功", lastToast());

        JsonObject order = server.store().first("orders", "username", USER);
        // Joining the fields with | lets one assertion show every field that differs.
        String stored = "";
        for (String f : new String[]{"status", "product", "classno", "cartype", "bzgg", "zl", "jg", "ifkp", "fptype", "cunit", "cname",
                "ctel", "carea", "dunit", "dname", "dtel", "dcity", "daddress", "dlatitude", "zq", "kds", "kdjg", "scope", "bz"}) {
            stored += Store.str(order, f) + "|";
        }
        // The end contact, picked from the phone book as 136-0000-0002, is stored as 13600000002,
        // with its separators removed.
        assertEquals("已发布|甲醇|第3类 易燃液体|不锈钢保温罐车|散装|30|500|1|增值税专用发票|甲化工有限公司|赵六|13700000001|浦东新区|"
                + "乙物流有限公司|孙七|13600000002|青岛市|前湾港路7号前湾港|36.010421|15天|5|100|公开发布|小心轻放|", stored);
        assertTrue(DateCheck.before(Store.str(order, "ctime"), Store.str(order, "dtime")));
        // carfbid links the order to car source 62, which the server marks booked.
        assertEquals("62|已约车", Store.str(order, "carfbid") + "|" + Store.str(server.store().first("carsources", "carfbid", "62"), "status"));
    }

    /**
     * Validation rules of each step, checked mostly through toasts. Step one needs a goods name
     * before a danger level. Step two needs a loading place, and its unloading date may not be
     * before the loading date. Step three limits the payment term and the loss rate. Publishing
     * with the server stopped leaves the user on step four.
     */
    @Test
    public void stepRules() {
        PubLishOneActivity one = launch(PubLishOneActivity.class, new Intent());
        click(one, R.id.cti_publish_danger);
        assertEquals("请先填选货物名称", lastToast());
        click(one, R.id.bt_publish_one_next);
        assertEquals("货物名称不能为空", lastToast());

        PubLishTwoActivity two = launch(PubLishTwoActivity.class, new Intent());
        click(two, R.id.bt_publish_two_next);
        assertEquals("请选择装货地点", lastToast());
        click(two, R.id.cti_publish_end_time);
        assertEquals("请先选择装货时间", lastToast());
        click(two, R.id.cti_publish_start_time);
        // Loading is set one year on, so the unloading dialog's default date falls before it and
        // is refused, leaving the field empty.
        Dialog date = ShadowDialog.getLatestDialog();
        ((WheelView) date.findViewById(R.id.year)).setCurrentItem(1);
        click(date, R.id.confirm_btn);
        click(two, R.id.cti_publish_end_time);
        click(ShadowDialog.getLatestDialog(), R.id.confirm_btn);
        assertEquals("卸货时间不能小于装货时间", lastToast());
        assertEquals("", right(two, R.id.cti_publish_end_time));
        // a rejected unloading date leaves the one shown, and a later loading date is checked against it
        date(two, R.id.cti_publish_start_time, 1, 0, 0);
        date(two, R.id.cti_publish_end_time, 1, 0, 0);
        date(two, R.id.cti_publish_end_time, 0, 0, 0);
        assertEquals("卸货时间不能小于装货时间", lastToast());
        // Moving loading one day past the accepted unloading date clears the unloading field.
        date(two, R.id.cti_publish_start_time, 1, 0, 1);
        assertEquals("", right(two, R.id.cti_publish_end_time));

        PubLishThreeActivity three = launch(PubLishThreeActivity.class, new Intent());
        // Position 3 is the choice that shows the term field in months.
        select(three.findViewById(R.id.spinner), 3);
        assertEquals(View.VISIBLE, three.findViewById(R.id.rl_days).getVisibility());
        EditText days = three.findViewById(R.id.et_days);
        // Typing 1, 0 and 1 keeps only 10, as the third digit is refused.
        type(days, "101");
        assertEquals("10", days.getText().toString());
        days.setText("");
        // After 1, typing 3 would make 13, which is over 12 months, so it is refused with a toast
        // and 1 stays.
        type(days, "13");
        assertEquals("不能大于12个月", lastToast());
        assertEquals("1", days.getText().toString());
        // The field now holds 1., which next refuses as not a valid term.
        type(days, ".");
        click(three, R.id.bt_publish_three_next);
        assertEquals("请填写正确的账期", lastToast());
        // 1.3 is refused because the term counts in half months. Typing 5 then gives 1.5, which
        // step four receives as 1.5月.
        type(days, "3");
        assertEquals("输入错误，账期以半月为一个单位", lastToast());
        type(days, "5");
        // A loss of 11 is over the limit of 10 per thousand; 3 is accepted below.
        text(three, R.id.et_lost, "11");
        click(three, R.id.bt_publish_three_next);
        assertEquals("损耗范围不能超过千分之10", lastToast());
        text(three, R.id.et_lost, "3");
        // This user row has only a username, no name.
        server.store().insert("users", row("username", "13900000009")); // a carrier who has not given a name yet
        server.store().insert("follows", row("username", USER, "czuser", "13900000009"));
        // Choosing private publishing opens the followed-fleet list. The fleet picked there
        // becomes the scope, stored by its username as checked below.
        click(three, R.id.rb_private);
        pick(three, MyFollowActivity.class, f -> {
            RecyclerView fleets = f.findViewById(R.id.rv_list);
            waitFor(() -> fleets.getAdapter() != null && fleets.getChildCount() == 1);
            fleets.getChildAt(0).performClick();
            click(f, R.id.bt_choose);
        });
        click(three, R.id.bt_publish_three_next);
        PubLishFourActivity four = follow(three, PubLishFourActivity.class);
        // Step three passes the whole PublishBean to step four as a serializable extra.
        PublishBean sent = (PublishBean) four.getIntent().getSerializableExtra("extra");
        assertEquals("1.5月|13900000009", sent.getZq() + "|" + sent.getScope());

        server.stop(); // no network: nothing is published and the user stays to try again
        click(four, R.id.bt_publish_four_next);
        click(ShadowDialog.getLatestDialog(), R.id.bt_dialog_positive);
        waitFor(() -> "发布失败".equals(lastToast()));
        assertNull(shadowOf(four).getNextStartedActivity());
    }

    /**
     * An uncertified user tapping the goods name is sent to certification. Confirming name and ID
     * marks the user 已审核 on the server and saves the name in preferences. After that, the same tap
     * opens the goods search.
     */
    @Test
    public void uncertifiedUserIsSentToRealNameCertificationFirst() {
        login("未审核");
        PubLishOneActivity one = launch(PubLishOneActivity.class, new Intent());
        click(one, R.id.cti_publish_goods_name);
        assertEquals("请先实名认证", lastToast());
        CertifiedFirst certified = follow(one, CertifiedFirst.class);
        edit(certified, R.id.tv_certified_name, "王五");
        edit(certified, R.id.tv_certified_card_no, "11010519491231002X");
        click(certified, R.id.bt_certified_confirm);
        waitFor(certified::isFinishing);
        assertEquals("已审核", Store.str(server.store().first("users", "username", USER), "sh"));
        assertEquals("王五", PrefUtil.getString(certified, "name", ""));

        click(one, R.id.cti_publish_goods_name);
        // This intent is only inspected, not launched.
        assertEquals(SearchListActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Starting from an empty list, a new address is added with a region and street, and the app
     * stores coordinates for it that nobody typed. Editing the street changes the stored latitude.
     * Tapping the row returns it as the pick. Saving an edit of an address that no longer exists
     * toasts 地址不存在 and keeps the editor open.
     */
    @Test
    public void savedAddressIsAddedGeocodedEditedAndPicked() {
        // The extra start picks the loading side; the list stays empty, so its error view shows.
        AddressListActivity list = launch(AddressListActivity.class, new Intent().putExtra("extra", "start"));
        waitFor(() -> list.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        click(list, R.id.tv_right);
        pick(list, AddressAddActivity.class, add -> {
            ((EditText) add.findViewById(R.id.et_content_user)).setText("赵六");
            ((EditText) add.findViewById(R.id.et_content_phone)).setText("13700000001");
            click(add, R.id.cti_address_choose);
            chooseRegion("北京市", "北京市", "朝阳区");
            ((LimitClearEditText) add.findViewById(R.id.lcet_address)).setText("望京SOHO T1座");
            click(add, R.id.tv_right);
        });
        JsonObject saved = server.store().first("addresses", "username", USER);
        assertEquals("朝阳区|望京SOHO T1座|39.996794|116.481003", Store.str(saved, "area") + "|" + Store.str(saved, "address")
                + "|" + Store.str(saved, "latitude") + "|" + Store.str(saved, "longitude"));

        ListView lv = list.findViewById(R.id.lv_list);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_address_edit).performClick();
        pick(list, AddressAddActivity.class, edit -> {
            ((LimitClearEditText) edit.findViewById(R.id.lcet_address)).setText("建国路88号");
            click(edit, R.id.tv_right);
        });
        // The latitude changes with the street, so a saved edit fetches fresh coordinates.
        assertEquals("建国路88号|39.921489", Store.str(saved, "address") + "|" + Store.str(saved, "latitude"));

        waitFor(() -> ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_address_detail)).getText().toString().contains("建国路88号"));
        lv.getAdapter().getView(0, null, lv).performClick();
        // Province and city are both 北京市, and the detail shows it once, followed by district and
        // street.
        assertEquals("北京市朝阳区建国路88号", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_address_detail)).getText().toString());
        // Tapping a row puts the picked address in the list screen's result intent under extra.
        AddressResponseBean.ListBean picked = (AddressResponseBean.ListBean) shadowOf(list).getResultIntent().getSerializableExtra("extra");
        assertEquals("赵六", picked.getContacts());

        AddressAddActivity stale = launch(AddressAddActivity.class, new Intent().putExtra("extra", picked));
        server.store().table("addresses").clear(); // deleted meanwhile, e.g. on another phone
        click(stale, R.id.tv_right);
        waitFor(() -> "地址不存在".equals(lastToast()));
        assertFalse(stale.isFinishing());
    }

    /**
     * Opening step one with an old order fills it from that order, and the tid extra car-77 goes
     * into the shared bean along with the unloading coordinates. Step two then shows the old
     * unloading address, and a step three opened afterward hides the private-publishing choice.
     */
    @Test
    public void republishingAnOldOrderOrBookingACarFillsTheSteps() {
        OrderResponseBean.ListBean old = GsonUtil.parseJson("{\"tid\":\"9\",\"product\":\"液氨\",\"classno\":\"第2类 气体\",\"cartype\":\"压力罐车\","
                + "\"zl\":\"20\",\"jg\":\"300.5\",\"cprovince\":\"江苏省\",\"ccity\":\"南京市\",\"carea\":\"江宁区\",\"caddress\":\"胜太路68号\","
                + "\"latitude\":\"31.9\",\"longitude\":\"118.8\",\"dprovince\":\"浙江省\",\"dcity\":\"宁波市\",\"darea\":\"北仑区\","
                + "\"daddress\":\"明州路1号\",\"dlatitude\":\"29.9\",\"dlongitude\":\"121.8\",\"cname\":\"赵六\",\"ctel\":\"1\",\"dname\":\"孙七\",\"dtel\":\"2\"}",
                OrderResponseBean.ListBean.class);
        PubLishOneActivity one = launch(PubLishOneActivity.class, new Intent().putExtra("extra", old).putExtra("tid", "car-77"));
        assertEquals("液氨", right(one, R.id.cti_publish_goods_name));
        assertEquals("压力罐车", right(one, R.id.cti_publish_car_choose_type));
        String bean = GsonUtil.toJson(PublishHelper.getInstance().getPublishBean(one));
        // The bean's JSON is the assertion message, so a failure shows what was built.
        assertTrue(bean, bean.contains("\"dlatitude\":\"29.9\",\"dlongitude\":\"121.8\"") && bean.contains("\"tid\":\"car-77\""));

        click(one, R.id.bt_publish_one_next); // a changed price of the old order has decimals
        PubLishTwoActivity two = follow(one, PubLishTwoActivity.class);
        assertEquals("浙江省宁波市北仑区明州路1号", right(two, R.id.cti_publish_end));
        PubLishThreeActivity three = launch(PubLishThreeActivity.class, new Intent());
        assertEquals(View.GONE, three.findViewById(R.id.rb_private).getVisibility());
    }

    /**
     * With regions Shanghai Pudong to Qingdao Huangdao, the special type and 20 extra, the result
     * is a range per ton. The straight-line distance in whole kilometres km is multiplied by 0.4
     * and by 1.0, and 20 is added to each. For km = 500 the range would be 220.00—520.00. If a
     * region cannot be placed, the app toasts, leaves the destination empty and refuses to
     * calculate.
     */
    @Test
    public void freightEstimateFromRegionsTypeAndExtraMoney() {
        FreightCalculationActivity calc = launch(FreightCalculationActivity.class, new Intent().putExtra("extra", "find"));
        click(calc, R.id.cti_start);
        chooseRegion("上海市", "上海市", "浦东新区");
        click(calc, R.id.cti_end);
        chooseRegion("山东省", "青岛市", "黄岛区");
        click(calc, R.id.rb_special);
        text(calc, R.id.et_money_extra, "20");
        click(calc, R.id.bt_cal);

        FreightCalculationResultActivity result = follow(calc, FreightCalculationResultActivity.class);
        // The distance is computed here from the two coordinates the regions are expected to
        // resolve to, and truncated the way the expected text needs.
        int km = (int) (AMapUtils.calculateLineDistance(new LatLng(31.245944, 121.567706), new LatLng(35.960933, 120.198055)) / 1000);
        assertEquals(String.format("%.2f—%.2f元/吨", km * 0.4 + 20, km * 1.0 + 20), ((TextView) result.findViewById(R.id.tv_result)).getText().toString());

        List<Places.Place> known = new ArrayList<>(Places.ALL);
        Places.ALL.removeIf(p -> p.city.equals("青岛市")); // a city the map service cannot place, not even by its name
        try {
            click(calc, R.id.cti_end);
            chooseRegion("山东省", "青岛市", "黄岛区");
        } finally {
            Places.ALL.clear();
            Places.ALL.addAll(known);
        }
        assertEquals("位置信息处理失败，请重新操作|", lastToast() + "|" + right(calc, R.id.cti_end));
        click(calc, R.id.bt_cal);
        assertEquals("请先选择目的地", lastToast());
    }

    /**
     * Writes the phone, certification state and account type where the app reads them. It clears
     * LoginHelper's cached bean and gives PublishHelper a new PublishBean, so nothing set by an
     * earlier test or call carries over.
     */
    private void login(String certified) {
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "login_phone", USER);
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "certified", certified);
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "util_bean", "{\"Atype\":\"个人\"}");
        LoginHelper.getInstance().setUtilBean(null);
        PublishHelper.getInstance().setPublishBean(new PublishBean());
    }

    /** Opens the screen the parent just started, lets the user act on it and hands its result back. */
    private <T extends Activity> void pick(Activity parent, Class<T> type, Consumer<T> user) {
        Intent request = nextStarted(parent);
        T child = launch(type, request);
        user.accept(child);
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /**
     * Each wheel is moved to the item equal to its name. If no item matches, the wheel stays where
     * it was and the dialog still confirms with that item.
     */
    private void chooseRegion(String... names) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] wheels = {R.id.wv_province, R.id.wv_city, R.id.wv_district};
        for (int w = 0; w < 3; w++) {
            WheelView wheel = dialog.findViewById(wheels[w]);
            for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
                if (wheel.getAdapter().getItem(i).equals(names[w])) {
                    wheel.setCurrentItem(i);
                }
            }
        }
        click(dialog, R.id.bt_confirm);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Picks a date in the dialog the item opens: the year, month and day wheels at these positions. */
    private void date(Activity a, int id, int year, int month, int day) {
        click(a, id);
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.year)).setCurrentItem(year);
        ((WheelView) d.findViewById(R.id.month)).setCurrentItem(month);
        ((WheelView) d.findViewById(R.id.day)).setCurrentItem(day);
        click(d, R.id.confirm_btn);
    }

    /** A user's pick in a spinner. */
    private void select(android.widget.Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /** Typing at the end of the field, one key at a time. */
    private void type(EditText e, String keys) {
        for (char c : keys.toCharArray()) {
            // The cursor is put at the end so each insert reaches the field's filters and watchers
            // as an appended keystroke.
            e.setSelection(e.length());
            e.getText().insert(e.length(), String.valueOf(c));
        }
    }

    private void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private void edit(Activity a, int id, String s) {
        ((CommonEditItem) a.findViewById(id)).setmRight(s);
    }

    private String right(Activity a, int id) {
        return ((CommonTextItem) a.findViewById(id)).getmRightText();
    }

    /**
     * Takes alternating keys and values; an odd count throws on the missing last value.
     */
    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    private static class DateCheck {
        /**
         * DateUtil.data turns each date text into a number, and the earlier date gives the smaller
         * one.
         */
        static boolean before(String a, String b) {
            return com.dorsavex.yiyunt56.util.DateUtil.data(a) < com.dorsavex.yiyunt56.util.DateUtil.data(b);
        }
    }

    /** The phone's contacts: two people, sorted by the screen (孙七 under S before 赵六 under Z). */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"赵六", "137 0000 0001"});
            c.addRow(new Object[]{"孙七", "136-0000-0002"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
