/*
 * Robolectric tests that drive the profile screens through their views against the test server
 * reached by server.store(), then check what that store saved. Before each test, ownerLoggedIn
 * puts the owner's phone into preferences. A test opens a screen with launch, fills its fields
 * through small view-lookup helpers and clicks. It then uses waitFor so asynchronous HTTP replies
 * land before it checks toasts, store rows or preferences. Picture fields go through pickPhoto,
 * which answers the album and crop intents itself, and several tests log in again through login to
 * see what the server now returns.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.widget.LimitClearEditText;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Dispatcher;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /**
     * Runs before every test, so screens that read the login phone from preferences act for the
     * account whose row owner() returns.
     */
    @Before
    public void ownerLoggedIn() {
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "login_phone", "13800000000");
    }

    @Test
    public void oneFieldEditReturnsItsTextAndCloses() {
        // The result intent carries the edited text under the same "extra" key that the launch
        // intent uses.
        CommonChangeContentActivity edit = launch(CommonChangeContentActivity.class, new Intent().putExtra("extra", "公司名称"));
        edit.findViewById(R.id.bt_change_content).performClick();
        // An empty field is refused with a toast and the screen stays open.
        assertEquals("内容不能为空", lastToast());
        waitFor(() -> true); // the click is enabled again
        ((LimitClearEditText) edit.findViewById(R.id.lce_content)).setText(" 甲化工 ");
        edit.findViewById(R.id.bt_change_content).performClick();
        assertTrue(edit.isFinishing());
        // The spaces around the typed text are trimmed before it is returned.
        assertEquals("甲化工", shadowOf(edit).getResultIntent().getStringExtra("extra"));
    }

    @Test
    public void avatarFromAlbumAndContactPhoneShowAfterReopening() throws Exception {
        PersonalInforActivity info = launch(PersonalInforActivity.class, new Intent());
        pickPhoto(info, info.findViewById(R.id.rl_personal_head));
        // The upload is asynchronous, so the test waits until the "head" preference is non-empty
        // before comparing it with the img path held in the store.
        waitFor(() -> !PrefUtil.getString(info, "head", "").isEmpty());
        assertEquals(PrefUtil.getString(info, "head", ""), Store.str(owner(), "img"));
        assertTrue(Store.str(owner(), "img").contains("/upload/"));

        info.findViewById(R.id.cti_personal_phone).performClick();
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.et_dialog_phone)).setText("13700000001");
        phone.findViewById(R.id.bt_dialog_positive).performClick();
        waitFor(() -> "修改成功".equals(lastToast()));
        assertEquals("13700000001", Store.str(owner(), "tel"));

        // Clearing the cached phone means the value shown on the reopened screen has to come from
        // the fresh login.
        PrefUtil.putString(info, "user_tel", "");
        login("13800000000", "123456");
        PersonalInforActivity reopened = launch(PersonalInforActivity.class, new Intent());
        assertEquals("13700000001", right(reopened.findViewById(R.id.cti_personal_phone)));
    }

    @Test
    public void completePersonalInformationWithThreeIdPhotos() throws Exception {
        // Sets the owner's ws field in the store first, so the test can see the submission change
        // it.
        owner().addProperty("ws", "未完善");
        CertifiedPersonalActivity a = launch(CertifiedPersonalActivity.class, new Intent());
        launch(CertifiedPersonalActivity.class, new Intent()); // a second screen of the same kind keeps its own pictures
        edit(a, R.id.tv_certified_card_no, "370102199001011234");
        edit(a, R.id.tv_certified_phone, "13700000002");
        a.findViewById(R.id.tv_certified_address).performClick();
        // Confirms the address picker dialog with whatever selection it opens with.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        edit(a, R.id.tv_certified_details, "经十路100号");
        // Each picture tile holds an inner iv_common_show_pic view, and a click on that view opens
        // the photo chooser.
        for (int id : new int[]{R.id.spi_certified_front, R.id.spi_certified_back, R.id.spi_certified_hand}) {
            pickPhoto(a, a.findViewById(id).findViewById(R.id.iv_common_show_pic));
        }
        a.findViewById(R.id.bt_owner_certified_confirm).performClick();
        waitFor(() -> "提交成功".equals(lastToast()));
        assertTrue(a.isFinishing());
        assertEquals("已完善", Store.str(owner(), "ws"));
        assertEquals("经十路100号", Store.str(owner(), "address"));
        assertEquals("370102199001011234", Store.str(owner(), "idcard"));
        assertTrue(Store.str(owner(), "pic3").contains("/upload/"));

        // A fresh login shows whether the server now reports the profile as complete in the
        // "complete" preference.
        LoginActivity login = login("13800000000", "123456");
        assertEquals("已完善", PrefUtil.getString(login, "complete", ""));
    }

    @Test
    public void companyCertificationWithThreePhotosWaitsForReview() throws Exception {
        CertifiedCompanyActivity a = launch(CertifiedCompanyActivity.class, new Intent());
        launch(CertifiedCompanyActivity.class, new Intent()); // a second screen of the same kind keeps its own pictures
        // The ids and values arrays run in parallel, eight entries each: values[i] is typed into
        // the row ids[i].
        int[] ids = {R.id.cei_company_name, R.id.cei_company_legal_name, R.id.cei_company_details_address, R.id.cei_company_contact,
                R.id.cei_company_contact_phone, R.id.cei_company_open_name, R.id.cei_company_bank_name, R.id.cei_company_bank_number};
        String[] values = {"济南化工运输有限公司", "王总", "工业南路8号", "刘经理", "13700000003", "济南化工运输有限公司", "中国银行", "6216600000000000001"};
        for (int i = 0; i < ids.length; i++) {
            edit(a, ids[i], values[i]);
        }
        a.findViewById(R.id.cei_company_address).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        for (int id : new int[]{R.id.cspi_left, R.id.cspi_right, R.id.cspi_bottom}) {
            pickPhoto(a, a.findViewById(id).findViewById(R.id.iv_common_show_pic));
        }
        a.findViewById(R.id.bt_certified_company).performClick();
        // This screen gives no toast to wait on, so the test waits for it to close.
        waitFor(a::isFinishing);
        JsonObject company = server.store().first("companies", "username", "13800000000");
        assertEquals("济南化工运输有限公司", Store.str(company, "company"));
        assertTrue(Store.str(company, "pic3").contains("/upload/"));

        LoginActivity login = login("13800000000", "123456");
        // After the company is submitted, the status the login stores is the review-pending one,
        // and util_bean names the company role.
        assertEquals("审核中", PrefUtil.getString(login, "certified", ""));
        assertTrue(PrefUtil.getString(login, "util_bean", "").contains("企业"));
    }

    @Test
    public void feedbackWithPicture() throws Exception {
        FeedBackActivity a = launch(FeedBackActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.et_feedback)).setText("希望增加夜间装货选项");
        pickPhoto(a, a.findViewById(R.id.iv_pic).findViewById(R.id.iv_common_show_pic));
        a.findViewById(R.id.bt_feedback).performClick();
        waitFor(() -> "反馈成功".equals(lastToast()));
        JsonObject row = server.store().first("feedback", "username", "13800000000");
        assertEquals("希望增加夜间装货选项", Store.str(row, "content"));
        assertTrue(Store.str(row, "imgurl").contains("/upload/"));
    }

    @Test
    public void commentsAboutMeAndByMeListWhatTheServerHolds() {
        // The first comment is about the owner and the second is by the owner, so each pager page
        // should list exactly one row; the two rows use different roles and flag values.
        comment("13900000000", "13800000000", "货主", "1", "货源真实，装货快");
        comment("13800000000", "13900000000", "车主", "0", "到货晚了半天");
        MyCommentActivity a = launch(MyCommentActivity.class, new Intent());
        ViewPager pager = a.findViewById(R.id.vp_content);
        // lists() turns true only once both pages have a view and a list adapter.
        waitFor(() -> lists(pager, 2));
        View aboutMe = row(pager, 0);
        assertEquals("李四", text(aboutMe, R.id.tv_name));
        assertEquals("货源真实，装货快", text(aboutMe, R.id.tv_msg));
        // The label text follows the role stored in status, and the flag value 1 or 0 shows as yes
        // or no.
        assertEquals("货源信息真实", text(aboutMe, R.id.tv1));
        assertEquals("是", text(aboutMe, R.id.tv2));
        View mine = row(pager, 1);
        assertEquals("到货晚了半天", text(mine, R.id.tv_msg));
        assertEquals("是否及时接送货", text(mine, R.id.tv1));
        assertEquals("否", text(mine, R.id.tv2));

        // The bottom radio buttons switch the pager's page, and switching back to the first tab
        // leaves rb_my_assess unchecked.
        a.findViewById(R.id.rb_order_buttom2).performClick();
        assertEquals(1, pager.getCurrentItem());
        a.findViewById(R.id.rb_order_buttom1).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(((RadioButton) a.findViewById(R.id.rb_my_assess)).isChecked());

        // The OkHttp dispatcher counts the requests in flight, which lets the test see the two
        // list calls start and end.
        Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        synchronized (server.store()) { // the server answers both lists only once the user has left the screen
            // A second screen starts both list requests while the store is locked, and it is then
            // paused, stopped and destroyed before any reply can be produced.
            ActivityController<MyCommentActivity> left = Robolectric.buildActivity(MyCommentActivity.class, new Intent()).setup();
            waitFor(() -> requests.runningCallsCount() == 2);
            left.pause().stop().destroy();
        }
        waitFor(() -> requests.runningCallsCount() == 0);
        // Runs the callbacks that the late replies posted to the main thread, so any failure in
        // them shows up inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void employeeAddedEditedLogsInRestrictedThenDeleted() {
        EmployeeListActivity list = launch(EmployeeListActivity.class, new Intent());
        // Opens the alert dialog that confirmEmployee then fills in.
        list.findViewById(R.id.tv_right).performClick();
        confirmEmployee("13600000000", "654321");
        ListView lv = list.findViewById(R.id.lv_list);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("13600000000", text(row, R.id.tv_account));

        // Editing opens the same kind of dialog; only the password is changed.
        row.findViewById(R.id.tv_edit).performClick();
        confirmEmployee("13600000000", "777777");
        waitFor(() -> "修改成功".equals(lastToast()));
        assertEquals("777777", Store.str(server.store().first("users", "username", "13600000000"), "password"));

        // Logging in as the employee replaces the login preferences, so the setting screen refuses
        // the pay-password entry with a toast and starts nothing.
        login("13600000000", "777777");
        SettingActivity setting = launch(SettingActivity.class, new Intent());
        setting.findViewById(R.id.cti_setting_pay_psw).performClick();
        assertEquals("您的权限不足", lastToast());
        assertNull(shadowOf(setting).getNextStartedActivity());

        // Puts back the owner's phone, so the delete is made as the owner.
        PrefUtil.putString(list, "login_phone", "13800000000");
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 0);
        assertNull(server.store().first("users", "username", "13600000000"));
    }

    /**
     * Looks up the owner's user row by username each time instead of keeping it, so every check
     * reads the store as it is at that moment.
     */
    private JsonObject owner() {
        return server.store().first("users", "username", "13800000000");
    }

    /**
     * Logs in through the real login screen, so preferences such as complete, certified and
     * util_bean are filled from the server's current rows.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_username).findViewById(R.id.limit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_psw).findViewById(R.id.limit)).setText(password);
        login.findViewById(R.id.cb_agree).performClick();
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the started-activity queue is shared: drop what the screens before opened
        }
        login.findViewById(R.id.bt_login).performClick();
        nextStarted(login);
        return login;
    }

    /** Album → crop (the crop app writes its output file) → the screen uploads; waits for a picture tile to show it. */
    private void pickPhoto(Activity a, View pic) throws Exception {
        // The tile click opens a chooser dialog; find searches its decor view for the album option
        // by its exact visible text.
        pic.performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择").performClick();
        ShadowActivity sa = shadowOf(a);
        // Each getNextStartedActivityForResult call takes the next queued request, so the pick and
        // then the crop are read in that order.
        Intent pick = sa.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with a content URI; the screen then starts a crop request whose
        // EXTRA_OUTPUT names the file it will read.
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes four bytes to the crop output path, so that a file exists there when the screen
        // uploads it.
        Files.write(new File(out.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The crop result carries no data intent; the screen works from the output file.
        sa.receiveResult(crop, Activity.RESULT_OK, null);
        // Tiles that have a cancel icon show it once the picture is in place; where the parent has
        // no such icon, the method returns without waiting.
        View cancel = ((View) pic.getParent()).findViewById(R.id.iv_common_show_cancel);
        if (cancel != null) {
            waitFor(() -> cancel.getVisibility() == View.VISIBLE);
        }
    }

    private void confirmEmployee(String account, String password) {
        // Takes the most recently shown AlertDialog, so it has to be called right after the click
        // that opens the add or edit dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_account)).setText(account);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Inserts a comment row straight into the store: writer becomes username, rated becomes
     * sendtoperson and ratedRole becomes status, all under order 101.
     */
    private void comment(String writer, String rated, String ratedRole, String yes, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("username", writer);
        c.addProperty("sendtoperson", rated);
        c.addProperty("ordernumber", "101");
        c.addProperty("ddid", "101");
        // iscol1 to iscol4 all get the same value, so each flag the row shows reads the same yes
        // or no.
        for (int i = 1; i <= 4; i++) {
            c.addProperty("iscol" + i, yes);
        }
        c.addProperty("comment", text);
        c.addProperty("imgurl", "");
        c.addProperty("status", ratedRole);
        server.store().insert("comments", c);
    }

    /**
     * Returns true only when each of the first n pages has a view and that view's lv_list has an
     * adapter; otherwise it returns false, so waitFor keeps polling.
     */
    private static boolean lists(ViewPager pager, int n) {
        for (int i = 0; i < n; i++) {
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            if (page == null || ((ListView) page.findViewById(R.id.lv_list)).getAdapter() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks that the page's list holds exactly one entry, then builds that row with a null
     * convertView.
     */
    private static View row(ViewPager pager, int page) {
        ListView lv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.lv_list);
        assertEquals(1, lv.getAdapter().getCount());
        return lv.getAdapter().getView(0, null, lv);
    }

    /**
     * Common input rows nest their EditText under et_common_right; the outer id picks the row.
     */
    private static void edit(Activity a, int id, String text) {
        ((EditText) a.findViewById(id).findViewById(R.id.et_common_right)).setText(text);
    }

    /**
     * Reads the value shown on the right of a common item row.
     */
    private static String right(View item) {
        return ((TextView) item.findViewById(R.id.tv_common_right)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text matches exactly, or null if none does; buttons count, since Button extends
     * TextView.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test in the loop condition stops a leaf view from being searched for
        // children.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
