/*
 * Drives the owner app's main screen under Robolectric, and always enters it the same way: login()
 * fills and submits the login form, then launches MainActivity from the intent that form starts.
 * Each test then reaches into the main screen's views or its hosted fragments, found by type
 * through fragment(), and checks what they load from the server and which screen each tap starts.
 * assertOpens() checks a grid cell by cell against the expected screen classes. Robolectric's
 * started-activity queue gives up one intent per click, so the classes must be listed in cell
 * order.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.view.activity.owner_goods.PubLishOneActivity;
import com.dorsavex.yiyunt56.view.fragment.FindFragment;
import com.dorsavex.yiyunt56.view.fragment.owner_goods.OwnerGoodsHomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part A of the main screen: tabs, home tab, find tab, push red dot. */
public class MainScreenTest extends AppTest {

    /**
     * The home tab starts selected with an empty title. The mine and message tabs set their own
     * titles, and the find tab clears the title again. Titles change asynchronously, so each one
     * is awaited rather than asserted at once.
     */
    @Test
    public void loginOpensMainOnHomeAndTabsSwitchTitleAndState() {
        MainActivity main = login();
        TextView title = main.findViewById(R.id.common_title_tv);
        View home = main.findViewById(R.id.main_home), mine = main.findViewById(R.id.main_mine);
        assertTrue(home.isSelected());
        assertEquals("", title.getText().toString());
        mine.performClick();
        waitFor(() -> "我的".equals(title.getText().toString()));
        assertTrue(mine.isSelected());
        assertFalse(home.isSelected());
        main.findViewById(R.id.main_message).performClick();
        waitFor(() -> "消息".equals(title.getText().toString()));
        main.findViewById(R.id.main_find).performClick();
        waitFor(() -> "".equals(title.getText().toString()));
        assertTrue(main.findViewById(R.id.main_find).isSelected());
    }

    /**
     * Against the server's data, the home tab shows two cars, three news items and two flipper
     * entries. The wait covers all three because they fill in independently.
     */
    @Test
    public void homeListsFromServerAndEachEntryOpensItsScreen() {
        MainActivity main = login();
        View home = fragment(main, OwnerGoodsHomeFragment.class).getView();
        AdapterView<?> cars = home.findViewById(R.id.lv_car), news = home.findViewById(R.id.lv_message);
        waitFor(() -> cars.getAdapter() != null && news.getAdapter() != null
                && ((ViewFlipper) home.findViewById(R.id.vflipper)).getChildCount() == 2);
        assertEquals(2, cars.getCount());
        assertEquals(3, news.getCount());
        assertEquals("查看更多", ((TextView) home.findViewById(R.id.cti_car).findViewById(R.id.tv_common_right)).getText().toString());

        // The first news row is built straight from the adapter, not from the laid-out list. Its
        // click must start a web view with the item's link and sharing turned on.
        news.getAdapter().getView(0, null, news).findViewById(R.id.rl).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.freight.example/news.aspx?id=31", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("share", false));

        // Six shortcut cells on the main grid and three on the find grid, each listed in cell
        // order.
        assertOpens(main, home.findViewById(R.id.main_gv), PubLishOneActivity.class, OrderActivity.class,
                MyFollowActivity.class, AroundCarActivity.class, WebViewActivity.class, ShareActivity.class);
        assertOpens(main, home.findViewById(R.id.gv_find), DayOilListActivity.class,
                FreightCalculationActivity.class, WebViewActivity.class);

        cars.performItemClick(cars.getChildAt(0), 0, 0);
        Intent details = nextStarted(main);
        assertEquals(AroundCarDetailsActivity.class.getName(), details.getComponent().getClassName());
        home.findViewById(R.id.cti_car).performClick();
        assertEquals(CarListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The full message list loads on its own and shows four entries, while the home tab
        // previews three.
        home.findViewById(R.id.cti_message).performClick();
        MessageListActivity list = launch(MessageListActivity.class, shadowOf(main).getNextStartedActivity());
        AdapterView<?> all = list.findViewById(R.id.lv_list);
        waitFor(() -> all.getAdapter() != null);
        assertEquals(4, all.getCount());
    }

    /**
     * The find tab shows three oil cells and two topics. Its four-cell grid opens two web views,
     * the share screen and the freight calculator.
     */
    @Test
    public void findListsFromServerAndEachEntryOpensItsScreen() {
        MainActivity main = login();
        View find = fragment(main, FindFragment.class).getView();
        AdapterView<?> oil = find.findViewById(R.id.gv_oil), topics = find.findViewById(R.id.lv_day_news);
        waitFor(() -> oil.getAdapter() != null && topics.getAdapter() != null);
        assertEquals(3, oil.getCount());
        assertEquals(2, topics.getCount());
        assertOpens(main, find.findViewById(R.id.gv_find), WebViewActivity.class, WebViewActivity.class,
                ShareActivity.class, FreightCalculationActivity.class);
        find.findViewById(R.id.tv_service).performClick();
        assertEquals(NonePageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        find.findViewById(R.id.cti_every).performClick();
        DayMessageListActivity days = launch(DayMessageListActivity.class, shadowOf(main).getNextStartedActivity());
        AdapterView<?> dayList = days.findViewById(R.id.lv_list);
        waitFor(() -> dayList.getAdapter() != null);
        assertEquals(2, dayList.getCount());

        find.findViewById(R.id.cti_oil).performClick();
        DayOilListActivity oils = launch(DayOilListActivity.class, shadowOf(main).getNextStartedActivity());
        AdapterView<?> oilList = oils.findViewById(R.id.lv_list);
        waitFor(() -> oilList.getAdapter() != null);
        assertEquals(4, oilList.getCount());

        // ShareActivity is launched alone with an empty intent. In this environment its WeChat
        // button only yields the install-first toast.
        ShareActivity share = launch(ShareActivity.class, new Intent());
        share.findViewById(R.id.tv_share_wx).performClick();
        assertEquals("请先安装微信", lastToast());
    }

    @Test
    public void pushNotificationShowsRedDotUntilMessagesTabOpens() {
        MainActivity main = login();
        View red = main.findViewById(R.id.v_message_red);
        assertEquals(View.GONE, red.getVisibility());
        // Sent as JPush's received-notification broadcast, with an id and alert text.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1).putExtra("cn.jpush.android.ALERT", "有车主报价"));
        waitFor(() -> red.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.main_message).performClick();
        // Asserted without waiting: selecting the messages tab hides the dot within the click
        // itself.
        assertEquals(View.GONE, red.getVisibility());
    }

    /**
     * Fills the username and password fields, each an EditText with id limit inside its own item,
     * ticks the agreement box and taps login. The activity that login starts is then launched for
     * real and returned.
     */
    private MainActivity login() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_username).findViewById(R.id.limit)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_psw).findViewById(R.id.limit)).setText("123456");
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.bt_login).performClick();
        return launch(MainActivity.class, nextStarted(login));
    }

    /**
     * Returns the first fragment of the given type among those the main screen's support
     * FragmentManager holds. It fails the test when none is attached.
     */
    private Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** Clicks every cell of the grid and checks the screen each one opens. */
    private void assertOpens(MainActivity main, AdapterView<?> grid, Class<?>... screens) {
        // A grid with a different cell count fails here, before any click.
        assertEquals(screens.length, grid.getCount());
        for (int i = 0; i < screens.length; i++) {
            // Position and id are both i. getNextStartedActivity removes the intent it returns, so
            // each check sees only what this click started.
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
