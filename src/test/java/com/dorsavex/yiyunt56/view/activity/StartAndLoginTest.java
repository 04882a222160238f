/*
 * Robolectric tests of the start-up path: how the splash chooses between the guide, the main
 * screen and login, and how the login screen checks input, handles the server's reply and opens
 * its links. Each test opens a screen with launch, acts on its views, then checks the last toast,
 * the saved preferences or the next started intent.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends AppTest {

    @Test
    public void firstStartShowsGuideWhoseLastPageOpensLogin() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // With no preferences saved, the splash's next screen is the guide.
        Intent guideIntent = nextStarted(splash);
        assertEquals(GuideAcvtivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideAcvtivity guide = launch(GuideAcvtivity.class, guideIntent);
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        waitFor(() -> pager.getAdapter() != null);
        int pages = pager.getAdapter().getCount();
        assertTrue(pages > 0);
        // The bt button is checked on the last page, where it is expected to be visible.
        pager.setCurrentItem(pages - 1);
        View button = guide.findViewById(R.id.bt);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithServerAccountStoresPrefsAndOpensMain() {
        // Passing true ticks the agreement box before the login click.
        LoginActivity login = openLogin("13800000000", "123456", true);
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("13800000000", PrefUtil.getString(login, "login_phone", ""));
        assertEquals("123456", PrefUtil.getString(login, "login_psw", ""));
        assertTrue(PrefUtil.getBoolean(login, "rember_psw", false));
        // The stored util_bean string contains the phone of the account that logged in.
        assertTrue(PrefUtil.getString(login, "util_bean", "").contains("13800000000"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = openLogin("13800000000", "654321", true);
        // The toast text comes from the server's reply, so the test waits for it to arrive.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginInputRules() {
        // Each case uses a new login screen: an empty username, an empty password, a password of
        // five characters, then valid input with the agreement left unticked.
        assertEquals("用户名不能为空", toastFor("", "123456", true));
        assertEquals("密码不能为空", toastFor("13800000000", "", true));
        assertEquals("密码不能少于6位", toastFor("13800000000", "12345", true));
        assertEquals("请先阅读并同意用户协议", toastFor("13800000000", "123456", false));
    }

    @Test
    public void savedLoginStartsMainFromSplash() {
        // guide set to false skips the guide, and a saved phone, password and remember flag make
        // the splash log in by itself.
        PrefUtil.putBoolean(RuntimeEnvironment.getApplication(), "guide", false);
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "login_phone", "13800000000");
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "login_psw", "123456");
        PrefUtil.putBoolean(RuntimeEnvironment.getApplication(), "rember_psw", true);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        System.setProperty("http.proxyPort", "1"); // nothing listens there: the login request fails
        // Evicting pooled connections stops the next login from reusing a connection that was
        // opened before the port change.
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        SplashActivity offline = launch(SplashActivity.class, new Intent());
        // When the automatic login fails, the splash falls back to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(offline).getComponent().getClassName());
    }

    @Test
    public void forgotAndRegisterLinksOpenTheirScreens() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_forget).performClick();
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), forgot.getComponent().getClassName());
        // The forgot-password link opens ChangePasswordActivity with the extra checked here.
        assertEquals("忘记密码", forgot.getStringExtra("extra"));
        waitFor(() -> true); // ButterKnife takes one click per main-loop turn
        login.findViewById(R.id.tv_register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the toast left by a refused login, after checking that the screen is still open.
     */
    private String toastFor(String phone, String password, boolean agree) {
        LoginActivity login = openLogin(phone, password, agree);
        assertFalse(login.isFinishing());
        return lastToast();
    }

    /**
     * When agree is false the agreement box stays unticked, and the tests expect the login to be
     * refused with a toast.
     */
    private LoginActivity openLogin(String phone, String password, boolean agree) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_username).findViewById(R.id.limit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_psw).findViewById(R.id.limit)).setText(password);
        if (agree) {
            login.findViewById(R.id.cb_agree).performClick();
        }
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }
}
