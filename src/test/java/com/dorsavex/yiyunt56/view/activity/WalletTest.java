/*
 * Robolectric tests that drive the wallet screens (balance, withdrawal, recharge, order payment
 * and points) against a local test server, then check what the server stored. Each test logs in as
 * OWNER first. It opens each screen from the intent the previous screen started, because
 * Robolectric only records started activities and does not run them. Before a step, the test edits
 * the user row with user() to set the balance or card. After a step, it reads the users,
 * withdrawals, payinfo, wxpay and orders tables through server.store(). The WeChat pay app's side
 * is played by payAppReplies, and tests call it only after a pay request has been sent.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.PayRequestBean;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.widget.CommonEditItem;
import com.dorsavex.yiyunt56.widget.SafeItem;
import com.dorsavex.yiyunt56.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTest {
    /**
     * Used as the login username and as the key for every store lookup of this user's rows.
     */
    private static final String OWNER = "13800000000";

    /**
     * Starts with no card bound and a balance of 760.5. The first tap on extract opens card
     * binding. After binding, the same button opens the withdrawal details instead, and
     * withdrawing 125 leaves 760.5 − 125 = 635.5 both stored and shown.
     */
    @Test
    public void bindCardThenWithdrawLowersBalanceAndListsIt() {
        user().addProperty("RMBZH", ""); // no card bound yet
        user().addProperty("amount", "760.5");
        login();
        MyAccountActivity account = launch(MyAccountActivity.class, new Intent());
        waitFor(() -> "760.5".equals(text(account, R.id.tv_money)));
        // With no transactions yet, the list shows its error view instead of rows.
        waitFor(() -> account.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE); // no transactions yet
        account.findViewById(R.id.bt_extract).performClick();
        // The screen the tap started is launched by hand from the recorded intent.
        CertifedMoney card = launch(CertifedMoney.class, nextStarted(account));
        edit(card, R.id.cei_name, "张三");
        edit(card, R.id.cei_phone, OWNER);
        edit(card, R.id.cei_id_card, "11010519491231002X");
        edit(card, R.id.cei_bank_card, "6222020200009876543");
        card.findViewById(R.id.bt_certified).performClick();
        // Successful binding finishes the card screen on its own, so the test waits for that
        // before reading the store.
        waitFor(card::isFinishing);
        assertEquals("绑定成功", lastToast());
        assertEquals("6222020200009876543", Store.str(user(), "RMBZH"));

        account.findViewById(R.id.bt_extract).performClick();
        // A card is now bound, so the same button starts a different screen, which the next line
        // checks.
        Intent detailsIntent = nextStarted(account);
        assertEquals(MyAccountDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        MyAccountDetailsActivity details = launch(MyAccountDetailsActivity.class, detailsIntent);
        ((EditText) details.findViewById(R.id.et_money)).setText("125");
        details.findViewById(R.id.bt_confirm).performClick();
        waitFor(details::isFinishing);
        // 760.5 − 125 = 635.5, written by the server, not by the screen.
        assertEquals("635.5", Store.str(user(), "amount"));
        assertEquals("6222020200009876543", Store.str(server.store().first("withdrawals", "username", OWNER), "bankcard"));
        // Robolectric does not deliver activity results, so the details screen's result is handed
        // to the account screen by hand. The balance check that follows has no waitFor.
        shadowOf(account).receiveResult(detailsIntent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals("635.5", text(account, R.id.tv_money));
        ListView list = account.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The transaction row records the withdrawal as a negative je.
        assertEquals("-125", Store.str(server.store().first("payinfo", "username", OWNER), "je"));
    }

    /**
     * The amount is lowered after login to 30, while the screen was given 100 as its balance. A
     * withdrawal of 50 passes against 100, so the refusal has to come from the server. Its message
     * quoting 30 is shown in a dialog, and the balance stays unchanged.
     */
    @Test
    public void withdrawMoreThanServerBalanceShowsServerMessage() {
        login();
        user().addProperty("amount", "30"); // spent since the screen showed 100
        MyAccountDetailsActivity details = launch(MyAccountDetailsActivity.class, new Intent().putExtra("extra", "100"));
        ((EditText) details.findViewById(R.id.et_money)).setText("50");
        details.findViewById(R.id.bt_confirm).performClick();
        // Waits until a dialog with a message view is the latest one shown.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        assertEquals("余额不足，当前余额30元", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_message));
        assertEquals("30", Store.str(user(), "amount"));
    }

    /**
     * Both a recharge of 100 and an order payment by WeChat only create prepay rows in wxpay. The
     * request to the WeChat app cannot go through in the test, which the log line shows. So every
     * prepay row stays 未支付, the balance stays 100, the order stays 待付款, and no further screen is
     * started.
     */
    @Test
    public void rechargeAndOrderByWeChatStayUnpaid() {
        login();
        JsonObject order = order("60");
        MyAccountActivity account = launch(MyAccountActivity.class, new Intent());
        account.findViewById(R.id.bt_charge).performClick();
        Intent chargeIntent = nextStarted(account);
        // The in extra set to charge is what puts PayActivity in recharge mode rather than order
        // payment.
        assertEquals("charge", chargeIntent.getStringExtra("in"));
        PayActivity charge = launch(PayActivity.class, chargeIntent);
        ((EditText) charge.findViewById(R.id.et_money)).setText("100");
        charge.findViewById(R.id.bt_pay).performClick();
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq failed")));
        // A recharge prepay row carries an empty tid, while an order's row carries that order's
        // tid, as checked below.
        assertEquals("100", Store.str(server.store().first("wxpay", "tid", ""), "je"));

        PayActivity pay = launch(PayActivity.class, payIntent(order));
        pay.findViewById(R.id.bt_pay).performClick(); // WeChat is the preselected way
        waitFor(() -> server.store().first("wxpay", "tid", Store.str(order, "tid")) != null);
        // Checks every prepay row in the table, the recharge one and the order one alike.
        for (JsonObject prepay : server.store().table("wxpay")) {
            assertEquals("未支付", Store.str(prepay, "status"));
        }
        assertEquals("100", Store.str(user(), "amount"));
        assertEquals("待付款", Store.str(order, "status"));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /**
     * Fakes the pay app's reply to the pay-result screen. After a recharge, code 0 toasts 充值成功,
     * finishes the recharge screen and makes the account screen reload its balance. After an order
     * payment, code −2 toasts a cancel, keeps the pay screen open and leaves the order unpaid.
     */
    @Test
    public void payResultReloadsAccountOrTellsCancel() {
        login();
        MyAccountActivity account = launch(MyAccountActivity.class, new Intent());
        waitFor(() -> "100".equals(text(account, R.id.tv_money)));
        account.findViewById(R.id.bt_charge).performClick();
        PayActivity charge = launch(PayActivity.class, nextStarted(account));
        ((EditText) charge.findViewById(R.id.et_money)).setText("100");
        charge.findViewById(R.id.bt_pay).performClick();
        // The charge preference is true once a recharge request has been sent. The order payment
        // below waits for it to turn false, so each reply is faked only after the matching
        // request.
        waitFor(() -> PrefUtil.getBoolean(charge, "charge", false));
        ((TextView) account.findViewById(R.id.tv_money)).setText(""); // to see the reload
        payAppReplies(0);
        assertEquals("充值成功", lastToast());
        assertTrue(charge.isFinishing());
        // The reload still shows 100, since no prepay row was marked paid.
        waitFor(() -> "100".equals(text(account, R.id.tv_money))); // nothing marks the prepay paid here

        JsonObject order = order("60");
        PayActivity pay = launch(PayActivity.class, payIntent(order));
        pay.findViewById(R.id.bt_pay).performClick();
        waitFor(() -> !PrefUtil.getBoolean(pay, "charge", true));
        payAppReplies(-2);
        assertEquals("支付已取消", lastToast());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("待付款", Store.str(order, "status"));
    }

    /**
     * A balance payment asks for the pay password in a dialog, and filling in the six digits
     * submits without a further tap. The wrong code 654321 only toasts an error. The right one,
     * 123456, pays the order of 60 from 100, leaving 40. It marks the order 已完成, writes −60 to
     * payinfo and returns to MainActivity.
     */
    @Test
    public void payOrderFromBalanceChecksPasswordThenPays() {
        login();
        JsonObject order = order("60");
        PayActivity pay = launch(PayActivity.class, payIntent(order));
        pay.findViewById(R.id.cpi_balance).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        EditText password = ((SafeItem) ShadowDialog.getLatestDialog().findViewById(R.id.si)).getView();
        password.setText("654321");
        waitFor(() -> "支付密码错误".equals(lastToast()));
        assertEquals("待付款", Store.str(order, "status"));
        // Replaces the wrong code in the same field, since the dialog stayed open after the
        // failure.
        password.setText("123456");
        assertEquals(MainActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        assertEquals("支付成功", lastToast());
        assertEquals("40", Store.str(user(), "amount"));
        assertEquals("已完成", Store.str(order, "status"));
        assertEquals("-60", Store.str(server.store().first("payinfo", "username", OWNER), "je"));
    }

    /**
     * Three refusals. An order of 500 against a balance of 100 is refused by the server, leaving
     * both unchanged. With the server stopped, the request fails and its loading dialog is
     * dismissed. With have_psw set to false, paying first asks to set a password, and confirming
     * opens PayPassWordActivity.
     */
    @Test
    public void payRulesBalanceTooLowAndNoPayPassword() {
        login();
        JsonObject order = order("500");
        PayActivity pay = launch(PayActivity.class, payIntent(order));
        pay.findViewById(R.id.cpi_balance).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        EditText password = ((SafeItem) ShadowDialog.getLatestDialog().findViewById(R.id.si)).getView();
        password.setText("123456");
        waitFor(() -> "余额不足，请先充值".equals(lastToast()));
        assertEquals("100", Store.str(user(), "amount"));
        assertEquals("待付款", Store.str(order, "status"));

        server.stop(); // no network
        password.setText("123456");
        // Taken right after submitting, so this is the loading dialog of the failing request.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "支付失败".equals(lastToast()));
        assertFalse(loading.isShowing());

        // The preference is read when pay is tapped, so changing it here takes effect without
        // reopening the screen.
        PrefUtil.putString(pay, "have_psw", "false");
        pay.findViewById(R.id.bt_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        assertEquals(PayPassWordActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
    }

    /**
     * The points screen shows its two totals with their label prefixes and a ranking list, and its
     * tv_active link opens ActiveActivity. The history screen, given the total 20, lists three
     * entries, newest reason first as the assertion expects.
     */
    @Test
    public void pointsTotalsRankingAndHistory() {
        login();
        BeanActivity beans = launch(BeanActivity.class, new Intent());
        // Waits for the server's numbers to arrive; the second total is filled in the same pass,
        // so it is checked directly.
        waitFor(() -> "亿运豆20".equals(text(beans, R.id.tv_yyd)));
        assertEquals("运力值60", text(beans, R.id.tv_ylz));
        ListView rank = beans.findViewById(R.id.lv_list);
        assertEquals("李四", ((TextView) rank.getAdapter().getView(0, null, rank).findViewById(R.id.tv_name)).getText().toString());
        beans.findViewById(R.id.tv_active).performClick();
        assertEquals(ActiveActivity.class.getName(), nextStarted(beans).getComponent().getClassName());

        BeanHistoryActivity history = launch(BeanHistoryActivity.class, new Intent().putExtra("extra", "20"));
        ListView list = history.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("兑换油卡", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_reason)).getText().toString());
    }

    /**
     * Logs in through the login screen as OWNER with password 123456. The agreement box must be
     * ticked before tapping login. The screen that login starts is only taken off the record, not
     * launched.
     */
    private void login() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_username).findViewById(R.id.limit)).setText(OWNER);
        ((EditText) login.findViewById(R.id.login_psw).findViewById(R.id.limit)).setText("123456");
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.bt_login).performClick();
        nextStarted(login);
    }

    /** A delivered order of the owner waiting for payment, as the carrier's program leaves it. */
    private JsonObject order(String total) {
        JsonObject o = new JsonObject();
        o.addProperty("username", OWNER);
        o.addProperty("product", "甲醇");
        o.addProperty("status", "待付款");
        o.addProperty("zjg", total);
        return server.store().insert("orders", o);
    }

    /** What PayDetailsActivity hands to PayActivity. */
    private Intent payIntent(JsonObject order) {
        // Builds the bean from the stored order's tid, zjg and product, so the pay screen works on
        // the same order the test later checks.
        return new Intent().putExtra("extra", new PayRequestBean(OWNER, Store.str(order, "tid"),
                Store.str(order, "zjg"), Store.str(order, "product"), "", "2"));
    }

    /** The pay app's part: it starts the app's pay-result screen with its response, as its SDK sends messages. */
    private void payAppReplies(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        // The response's fields go into the bundle the same way the SDK serialises them.
        resp.toBundle(args.bundle);
        // Adds the SDK's message token to the bundle next to the response.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // MMessageActV2.send starts the entry screen through the application. Robolectric only
        // records that start, so it is launched here from the recorded intent.
        launch(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Looks the row up again on each call, so assertions see what the server has written since.
     */
    private JsonObject user() {
        return server.store().first("users", "username", OWNER);
    }

    /**
     * CommonEditItem holds its editable field on the right; the text is set there.
     */
    private static void edit(Activity a, int id, String text) {
        ((CommonEditItem) a.findViewById(id)).getmRight().setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity version, for views inside a dialog.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
