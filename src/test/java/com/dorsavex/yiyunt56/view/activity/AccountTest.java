/*
 * Drives the account screens against the in-process server replacement from AppTest and checks
 * both what the screens show and what ends up in the store's tables. Tests act through small
 * helpers. type sets a field's text, and click performs a click and then idles the main looper so
 * toasts and posted work have landed. smsCode waits until the server holds an SMS row for a phone
 * and type, and returns its code. login and openLogin go through the login screen, and settingsAs
 * logs in with password 123456 before opening settings.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, SMS codes, forgot/change password, pay password, settings, logout, select role. */
public class AccountTest extends AppTest {
    /**
     * OWNER is already registered in the store's seed data and logs in with 123456; the register
     * screen refuses to send it a code.
     */
    private static final String OWNER = "13800000000";
    /**
     * NEW is absent until a test registers it.
     */
    private static final String NEW = "13700000001";

    /**
     * With no role extra, registration stores the value asserted below as the user's type.
     */
    @Test
    public void registerNewOwnerThenLogIn() {
        RegisterActivity r = launch(RegisterActivity.class, new Intent());
        Intent next = register(r);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = server.store().first("users", "username", NEW);
        assertEquals("abc123", Store.str(user, "password"));
        assertEquals("货主", Store.str(user, "type"));
        LoginActivity login = launch(LoginActivity.class, next);
        // The login screen opened by the intent returned from registration arrives with the new
        // phone already in the username field.
        assertEquals(NEW, text(login, R.id.login_username));
        login(NEW, "abc123");
    }

    @Test
    public void registerShowsServerMessages() {
        RegisterActivity r = launch(RegisterActivity.class, new Intent());
        type(r, R.id.register_phone, OWNER);
        click(r, R.id.bt_register_code);
        // waitFor keeps polling until this toast is the latest one shown.
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        type(r, R.id.register_phone, NEW);
        type(r, R.id.register_password, "abc123");
        click(r, R.id.bt_register_code);
        String code = smsCode(NEW, "1");
        // Picks a code certain to differ from the real one. If the real code starts with 0,
        // "111111" cannot match it; otherwise "000000" cannot. For example, real "042517" leads to
        // typing "111111".
        type(r, R.id.register_code, code.startsWith("0") ? "111111" : "000000");
        click(r, R.id.cb_register);
        click(r, R.id.register_bt);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A refused code must leave no user row behind.
        assertNull(server.store().first("users", "username", NEW));
    }

    @Test
    public void registerInputRules() {
        RegisterActivity r = launch(RegisterActivity.class, new Intent());
        assertEquals("手机号码不能为空", toastAfter(r, R.id.register_bt));
        type(r, R.id.register_phone, NEW);
        assertEquals("密码不能为空", toastAfter(r, R.id.register_bt));
        type(r, R.id.register_password, "12345");
        assertEquals("密码不能少于6位", toastAfter(r, R.id.register_bt));
        type(r, R.id.register_password, "123456");
        assertEquals("验证码不能为空", toastAfter(r, R.id.register_bt));
        type(r, R.id.register_code, "123");
        assertEquals("请输入完整验证码", toastAfter(r, R.id.register_bt));
        type(r, R.id.register_code, "123456");
        assertEquals("请先阅读并同意用户协议", toastAfter(r, R.id.register_bt));
        type(r, R.id.register_phone, "12345");
        // The phone format is checked by the code button, not by the register button.
        assertEquals("请输入正确的手机号码", toastAfter(r, R.id.bt_register_code));
    }

    @Test
    public void forgotPasswordFromLogin() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_forget);
        // The forgotten-password link starts the password change screen, which is launched here
        // from that same intent.
        ChangePasswordActivity c = launch(ChangePasswordActivity.class, shadowOf(login).getNextStartedActivity());
        type(c, R.id.et_psw_phone, OWNER);
        changePassword(c, "newpass1");
        login(OWNER, "newpass1");
        // The old password must now be refused, and the login screen must start nothing.
        LoginActivity old = openLogin(OWNER, "123456");
        waitFor(() -> "密码错误".equals(lastToast()));
        assertNull(shadowOf(old).getNextStartedActivity());
    }

    @Test
    public void changePasswordInputRules() {
        ChangePasswordActivity c = launch(ChangePasswordActivity.class, new Intent().putExtra("extra", "忘记密码"));
        assertEquals("手机号码不能为空", toastAfter(c, R.id.bt_psw_confirm));
        type(c, R.id.et_psw_phone, "1380000");
        // A 7-digit phone is refused when a code is requested.
        assertEquals("请输入正确的手机号码", toastAfter(c, R.id.bt_psw_code));
        type(c, R.id.et_psw_phone, OWNER);
        assertEquals("密码不能为空", toastAfter(c, R.id.bt_psw_confirm));
        type(c, R.id.et_psw_psw, "12345");
        assertEquals("密码不小于6位", toastAfter(c, R.id.bt_psw_confirm));
        type(c, R.id.et_psw_psw, "123456");
        assertEquals("验证码不能为空", toastAfter(c, R.id.bt_psw_confirm));
    }

    @Test
    public void settingsChangesLoginPassword() {
        SettingActivity s = settingsAs(OWNER);
        click(s, R.id.cti_setting_psw);
        Intent i = shadowOf(s).getNextStartedActivity();
        // The settings path marks the change screen with this extra value, and the screen fills in
        // the logged-in phone itself.
        assertEquals("修改密码", i.getStringExtra("extra"));
        ChangePasswordActivity c = launch(ChangePasswordActivity.class, i);
        assertEquals(OWNER, text(c, R.id.et_psw_phone));
        changePassword(c, "changed9");
        // The store row must hold the new password in plain form, as it was typed.
        assertEquals("changed9", Store.str(server.store().first("users", "username", OWNER), "password"));
    }

    @Test
    public void settingsSetsPayPassword() {
        SettingActivity s = settingsAs(OWNER);
        click(s, R.id.cti_setting_pay_psw);
        PayPassWordActivity p = launch(PayPassWordActivity.class, shadowOf(s).getNextStartedActivity());
        type(p, R.id.et_new_password, "654321");
        type(p, R.id.et_confirm_password, "654321");
        click(p, R.id.bt_getcode);
        // A pay password code is requested with SMS type "2", the same type as a password change;
        // registration uses "1".
        type(p, R.id.et_code, smsCode(OWNER, "2"));
        click(p, R.id.bt_confirm);
        waitFor(p::isFinishing);
        assertEquals("654321", Store.str(server.store().first("users", "username", OWNER), "paypassword"));
        // After success the screen records in preferences that a pay password exists.
        assertEquals("true", PrefUtil.getString(p, "have_psw", ""));
    }

    @Test
    public void payPasswordInputRules() {
        PayPassWordActivity p = launch(PayPassWordActivity.class, new Intent());
        assertEquals("密码不能为空", toastAfter(p, R.id.bt_confirm));
        type(p, R.id.et_new_password, "12345");
        assertEquals("密码不等于6位", toastAfter(p, R.id.bt_confirm));
        type(p, R.id.et_new_password, "12345a");
        assertEquals("密码需要为纯数字", toastAfter(p, R.id.bt_confirm));
        type(p, R.id.et_new_password, "123456");
        type(p, R.id.et_confirm_password, "123450");
        assertEquals("两次密码输入不一致", toastAfter(p, R.id.bt_confirm));
        type(p, R.id.et_confirm_password, "123456");
        assertEquals("验证码不能为空", toastAfter(p, R.id.bt_confirm));
    }

    @Test
    public void payPasswordCodeRefusedByServerShowsWhyAndFreesTheButton() {
        // The pay password screen asks for a code for the phone kept under login_phone, so this
        // makes the server's reply a refusal.
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "login_phone", NEW); // a phone the server doesn't know
        PayPassWordActivity p = launch(PayPassWordActivity.class, new Intent());
        type(p, R.id.et_new_password, "654321");
        type(p, R.id.et_confirm_password, "654321");
        click(p, R.id.bt_getcode);
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        // Waits until OkHttp has no call running, so the reply handler has finished before the
        // button state is checked.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // After a refused code request, the get-code button must be clickable again.
        waitFor(() -> p.findViewById(R.id.bt_getcode).isEnabled());
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> "error_msg".equals(l.tag))); // the reply is no error
    }

    @Test
    public void employeeMayNotChangePasswords() {
        // deepCopy leaves the owner's stored row untouched. The copy gets its own phone, the sfsyg
        // flag and no tid.
        JsonObject employee = server.store().first("users", "username", OWNER).deepCopy();
        employee.addProperty("username", "13600000000");
        employee.addProperty("sfsyg", "True");
        employee.remove("tid");
        server.store().insert("users", employee);
        SettingActivity s = settingsAs("13600000000");
        // With sfsyg set to True, both password entries answer with the same refusal toast and
        // start nothing.
        assertEquals("您的权限不足", toastAfter(s, R.id.cti_setting_psw));
        assertEquals("您的权限不足", toastAfter(s, R.id.cti_setting_pay_psw));
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void aboutAndAgreementPagesShowTheirAssets() throws Exception {
        SettingActivity s = settingsAs(OWNER);
        click(s, R.id.cti_setting_about);
        // Checks the page's url extra, the title bar, the URL the web view loaded and the asset's
        // content.
        assertPage(shadowOf(s).getNextStartedActivity(), "关于我们", "about.html");
        RegisterActivity r = launch(RegisterActivity.class, new Intent());
        click(r, R.id.tv_register_pact);
        assertPage(shadowOf(r).getNextStartedActivity(), "用户协议", "货主协议.html");
    }

    @Test
    public void logoutAfterConfirmationReturnsToLogin() {
        SettingActivity s = settingsAs(OWNER);
        click(s, R.id.bt_mine_exit);
        // The exit button only opens a confirmation dialog; nothing is started until its positive
        // button is pressed.
        assertNull(shadowOf(s).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positive).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        // After logout, the stored bean and saved password must read back as empty strings.
        assertEquals("", PrefUtil.getString(s, "util_bean", "x"));
        assertEquals("", PrefUtil.getString(s, "login_psw", "x"));
        PrefUtil.putBoolean(s, "guide", false); // the guide was seen on the first start
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // With the session cleared, a fresh splash screen goes straight to login.
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void selectRoleOpensRegister() {
        SelectRoleActivity a = launch(SelectRoleActivity.class, new Intent());
        // Next does nothing but toast until a role tile is selected.
        assertEquals("请先选择注册角色", toastAfter(a, R.id.role_next));
        click(a, R.id.rl_role_goods);
        assertTrue(a.findViewById(R.id.rl_role_goods).isSelected());
        click(a, R.id.role_next);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("货主", i.getStringExtra("extra"));
        // Tapping the car-owner tile switches the role, and the register screen opened next stores
        // the car-owner type for the new user.
        click(a, R.id.rl_role_car);
        click(a, R.id.role_next);
        register(launch(RegisterActivity.class, shadowOf(a).getNextStartedActivity()));
        assertEquals("车主", Store.str(server.store().first("users", "username", NEW), "type"));
    }

    // ---- helpers ----

    /** Registers NEW with password abc123 and the SMS code the server sent; returns the screen it opens. */
    private Intent register(RegisterActivity r) {
        // Registration always uses NEW with password abc123 and the SMS code of type "1".
        type(r, R.id.register_phone, NEW);
        type(r, R.id.register_password, "abc123");
        click(r, R.id.bt_register_code);
        type(r, R.id.register_code, smsCode(NEW, "1"));
        click(r, R.id.cb_register);
        click(r, R.id.register_bt);
        // The intent started after registration is returned, so callers can check which screen
        // comes next or launch it.
        return nextStarted(r);
    }

    private void assertPage(Intent i, String title, String asset) throws Exception {
        assertEquals("file:///android_asset/" + asset, i.getStringExtra("url"));
        WebViewActivity w = launch(WebViewActivity.class, i);
        assertEquals(title, text(w, R.id.common_title_tv));
        // The web view must have loaded exactly the URL it was given.
        assertEquals(i.getStringExtra("url"), shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        // The asset is read straight from the app's assets and must mention the page title.
        try (InputStream in = w.getAssets().open(asset)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
    }

    /** Types the new password, asks for a type-"2" code, enters it and confirms; ends at Login. */
    private void changePassword(ChangePasswordActivity c, String password) {
        type(c, R.id.et_psw_psw, password);
        click(c, R.id.bt_psw_code);
        // The phone is read back from the field, since on the settings path the screen filled it
        // in rather than the test.
        type(c, R.id.et_psw_code, smsCode(text(c, R.id.et_psw_phone), "2"));
        click(c, R.id.bt_psw_confirm);
        assertEquals(LoginActivity.class.getName(), nextStarted(c).getComponent().getClassName());
        // Called right after nextStarted, so the toast shown on success is expected to be the
        // latest one.
        assertEquals("设置成功", lastToast());
    }

    private SettingActivity settingsAs(String phone) {
        // Logs in with 123456, the password the seeded owner row holds and any copy of that row
        // shares.
        login(phone, "123456");
        return launch(SettingActivity.class, new Intent());
    }

    private void login(String phone, String password) {
        LoginActivity login = openLogin(phone, password);
        // Only a start of MainActivity counts as a successful login.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    private LoginActivity openLogin(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.login_username, phone);
        type(login, R.id.login_psw, password);
        click(login, R.id.cb_agree);
        click(login, R.id.bt_login);
        return login;
    }

    /** The code the server replacement "sent" to the phone for the type. */
    private String smsCode(String phone, String type) {
        // First waits until a code row of this type exists for the phone. The return below then
        // takes the first matching row, so with several codes of one type for one phone the
        // earliest stored one wins.
        waitFor(() -> server.store().where("sms", "tel", phone).stream().anyMatch(row -> type.equals(Store.str(row, "type"))));
        waitFor(() -> "短信已下发".equals(lastToast())); // the screens show it from a thread of its own: let it land first
        return server.store().where("sms", "tel", phone).stream().filter(row -> type.equals(Store.str(row, "type")))
                .findFirst().map(row -> Store.str(row, "code")).get();
    }

    private String toastAfter(Activity a, int id) {
        // The click idles the main looper, so a toast the click posts has already been shown when
        // lastToast is read.
        click(a, id);
        return lastToast();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the click's posted work, such as toasts, handler messages
        // and started intents, before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into an EditText, or into the EditText (id limit) inside the app's input widgets. */
    private static void type(Activity a, int id, String text) {
        edit(a, id).setText(text);
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // A plain TextView, including an EditText, is read directly. Any other view is read
        // through its inner limit EditText.
        return v instanceof TextView ? ((TextView) v).getText().toString() : edit(a, id).getText().toString();
    }

    private static EditText edit(Activity a, int id) {
        View v = a.findViewById(id);
        // A widget without a limit child yields null here, and the caller's setText or getText
        // then throws NullPointerException.
        return v instanceof EditText ? (EditText) v : (EditText) v.findViewById(R.id.limit);
    }
}
