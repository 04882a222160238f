/*
 * Robolectric tests that drive the app through its own screens, with JMessage and JPush replaced
 * by in-memory stubs and the HTTP server by the store reached through the inherited server field.
 * The first test logs in and signs the same phone number into the IM. It sends a text from
 * ChatActivity and then checks that the conversation list on MainActivity's message tab shows it
 * and reopens the same chat. The second test seeds two orders and one comment for the user before
 * login. It then checks the mine tab's header and counters, and that each row starts its expected
 * screen. loginToMain is the shared entry path, and opens consumes one started intent per click,
 * so rows can be checked one after another.
 */
package com.dorsavex.yiyunt56.view.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.view.activity.BeanHistoryActivity;
import com.dorsavex.yiyunt56.view.activity.CertifiedCompanyActivity;
import com.dorsavex.yiyunt56.view.activity.EmployeeListActivity;
import com.dorsavex.yiyunt56.view.activity.FeedBackActivity;
import com.dorsavex.yiyunt56.view.activity.LoginActivity;
import com.dorsavex.yiyunt56.view.activity.MainActivity;
import com.dorsavex.yiyunt56.view.activity.MyAccountActivity;
import com.dorsavex.yiyunt56.view.activity.MyCommentActivity;
import com.dorsavex.yiyunt56.view.activity.MyFollowActivity;
import com.dorsavex.yiyunt56.view.activity.OrderActivity;
import com.dorsavex.yiyunt56.view.activity.PersonalInforActivity;
import com.dorsavex.yiyunt56.view.activity.SettingActivity;
import com.dorsavex.yiyunt56.view.chat.activity.ChatActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MessagesAndMineTest extends AppTest {

    @Test
    public void sentMessageShowsInChatAndInConversationList() {
        // The controller is kept, not just the activity, so the test can pause MainActivity before
        // the chat and resume it afterwards.
        ActivityController<MainActivity> controller = loginToMain();
        MainActivity main = controller.get();
        // the IM account the app's register/login make ("hz" + phone); the app's login uses a placeholder password
        BasicCallback none = new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
            }
        };
        // Both callbacks discard their results. In the stub, register answers "user exist" for
        // this seeded account, which is harmless here; the wait below on getMyInfo is what
        // confirms the login.
        JMessageClient.register("hz13800000000", "123456", none);
        JMessageClient.login("hz13800000000", "123456", none);
        waitFor(() -> JMessageClient.getMyInfo() != null);

        // the chat a car source's "message" button opens
        controller.pause();
        // MainActivity is paused first so that the later resume triggers its reload. The three
        // extras give the chat its title, its target user and that user's app key.
        Intent open = new Intent(main, ChatActivity.class).putExtra("conv_title", "李四")
                .putExtra("targetId", "cz13900000000").putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
        ChatActivity chat = launch(ChatActivity.class, open);
        // The title bar shows the conv_title extra, not the target id.
        assertEquals("李四", ((TextView) chat.findViewById(R.id.common_title_tv)).getText().toString());
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("明天八点装货");
        chat.findViewById(R.id.bt_chat_send).performClick();
        // This polls until a row of the chat list shows exactly the sent text; shows lays out the
        // list so its rows exist.
        waitFor(() -> shows(chat.findViewById(R.id.lv_chat), "明天八点装货"));

        controller.resume();   // back from the chat: the list reloads
        main.findViewById(R.id.main_message).performClick();
        ListView list = main.findViewById(R.id.lv_conversation);
        // In the stub, a conversation's title is its target id, so the row is expected to show
        // cz13900000000 next to the last message, not 李四.
        waitFor(() -> shows(list, "明天八点装货") && shows(list, "cz13900000000"));
        // Row 0 exists only because the layout inside shows created the list's children.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked once.
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("cz13900000000", again.getStringExtra("targetId"));
        assertEquals("YOUR_JMESSAGE_APP_KEY", again.getStringExtra("targetAppKey"));
    }

    @Test
    public void mineShowsServerHeaderAndCountersAndRowsOpenTheirScreens() {
        JsonObject order = new JsonObject();
        order.addProperty("username", "13800000000");
        server.store().insert("orders", order);
        // deepCopy inserts a second, distinct order for the same user, so the order counter should
        // read "2单".
        server.store().insert("orders", order.deepCopy());
        JsonObject comment = new JsonObject();
        comment.addProperty("username", "13900000000");
        // Username is the comment's author and sendtoperson is its receiver; the mine tab is
        // expected to count this one as "1条".
        comment.addProperty("sendtoperson", "13800000000");
        server.store().insert("comments", comment);

        MainActivity main = loginToMain().get();
        main.findViewById(R.id.main_mine).performClick();
        // The header name and the order count are awaited together, since either may arrive after
        // the other. The name, score, balance and bean count asserted below are not inserted by
        // this test.
        waitFor(() -> "张三".equals(text(main, R.id.tv_mine_certified)) && "2单".equals(left(main, R.id.cmr_order)));
        assertEquals("评分：4.8", text(main, R.id.tv_mine_score));
        // The expected text is built with DateUtil itself, so it follows that formatter's pattern
        // and time zone.
        assertEquals("加入时间：" + DateUtil.stampToDateNoSecond("1704067200000"), text(main, R.id.tv_mine_time));
        assertEquals("100元", left(main, R.id.cmr_account));
        assertEquals("1条", left(main, R.id.cmr_comment));
        assertEquals("20", left(main, R.id.cmr_bean));
        // The icon is compared by the resource id it was created from, not by pixels.
        assertEquals(R.mipmap.mine_employee, leftIcon(main, R.id.cti_mine_add_employee));
        assertEquals(R.mipmap.mine_follow, leftIcon(main, R.id.cti_follow));

        // The personal row passes the shown name, and the bean row passes the bean count, in the
        // extra named "extra".
        assertEquals("张三", opens(main, R.id.rl_personal, PersonalInforActivity.class).getStringExtra("extra"));
        assertEquals("20", opens(main, R.id.cmr_bean, BeanHistoryActivity.class).getStringExtra("extra"));
        opens(main, R.id.cmr_account, MyAccountActivity.class);
        opens(main, R.id.cmr_order, OrderActivity.class);
        opens(main, R.id.cmr_comment, MyCommentActivity.class);
        opens(main, R.id.cti_mine_certified, CertifiedCompanyActivity.class);
        opens(main, R.id.cti_follow, MyFollowActivity.class);
        opens(main, R.id.cti_mine_add_employee, EmployeeListActivity.class);
        opens(main, R.id.cti_feedback, FeedBackActivity.class);
        opens(main, R.id.cti_setting, SettingActivity.class);
        // The invoice row starts no screen; it only shows a toast.
        main.findViewById(R.id.cti_invoice).performClick();
        assertEquals("此功能完善中，暂未开放", lastToast());
    }

    /**
     * Types the phone number and password into the limit EditText nested in each input row, ticks
     * the agreement box, then taps login.
     */
    private ActivityController<MainActivity> loginToMain() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_username).findViewById(R.id.limit)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_psw).findViewById(R.id.limit)).setText("123456");
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.bt_login).performClick();
        // The intent that login started becomes MainActivity's launch intent; setup drives it
        // through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
    }

    private Intent opens(MainActivity main, int id, Class<?> screen) {
        // Each call consumes the intent its click started, so a row that starts nothing fails
        // assertNotNull instead of passing on an earlier row's intent.
        main.findViewById(id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String left(MainActivity main, int id) {
        // Mine rows are compound views; their value sits in the child tv_left.
        return ((TextView) main.findViewById(id).findViewById(R.id.tv_left)).getText().toString();
    }

    private static int leftIcon(MainActivity main, int id) {
        // getCompoundDrawables returns left, top, right and bottom, so index 0 is the left icon.
        Drawable icon = ((TextView) main.findViewById(id).findViewById(R.id.tv_common_left)).getCompoundDrawables()[0];
        return shadowOf(icon).getCreatedFromResId();
    }

    /** Whether a row of the list, laid out on a 480x800 screen, shows the text. */
    private static boolean shows(ListView list, String text) {
        // A ListView creates its row views only during layout, so without this measure and layout
        // getChildAt would find no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return has(list, text);
    }

    /**
     * Depth-first search of the view tree. A TextView, EditText included, matches only on an
     * exact, whole-text match. Any other non-group view gives false.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (has(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
