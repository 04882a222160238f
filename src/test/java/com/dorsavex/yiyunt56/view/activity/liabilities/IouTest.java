/*
 * Robolectric tests for the liabilities screens. One test walks the activation chain: activation,
 * card list, adding a card, certification, result and the overview. The other checks the
 * overview's tabs. Robolectric only records started activities and never delivers their results.
 * follow launches the recorded intent and keeps it in a one-slot array, and giveBack later passes
 * the finished child's result to its parent with that same intent. Results must be given back only
 * after the child has finished, and giveBack asserts this.
 */
package com.dorsavex.yiyunt56.view.activity.liabilities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorsavex.yiyunt56.AppTest;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.view.activity.liabilities.activity.ActiveActivity;
import com.dorsavex.yiyunt56.view.activity.liabilities.activity.ActiveResultActivity;
import com.dorsavex.yiyunt56.view.activity.liabilities.activity.CardActivity;
import com.dorsavex.yiyunt56.view.activity.liabilities.activity.CardAddActivity;
import com.dorsavex.yiyunt56.view.activity.liabilities.activity.CertifiedActivity;
import com.dorsavex.yiyunt56.view.activity.liabilities.activity.LiabilitiesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IouTest extends AppTest {

    /** Opens the screen the activity started, checking its class. */
    private <T extends Activity> T follow(Activity from, Class<T> type, Intent[] started) {
        // The array slot lets the caller keep the intent for giveBack, while the method returns
        // the launched screen.
        started[0] = nextStarted(from);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return launch(type, started[0]);
    }

    /** Hands the finished child's result back to the parent that started it. */
    private void giveBack(Activity parent, Intent started, Activity child) {
        ShadowActivity c = shadowOf(child);
        assertTrue(child.isFinishing());
        // receiveResult matches the result to the request by the original intent, so the intent
        // stored by follow must be passed here.
        shadowOf(parent).receiveResult(started, c.getResultCode(), c.getResultIntent());
    }

    /**
     * Activation opens a card list holding one card. Adding a card returns to the list with two
     * rows and keeps the list open. Tapping the first card leads through certification to a result
     * screen, whose finish button starts the overview. Handing the results back up the chain
     * finally finishes the activation screen.
     */
    @Test
    public void activateAddCardCertifyAndFinishOpensOverview() {
        Intent[] toCard = new Intent[1], toAdd = new Intent[1], toCert = new Intent[1], toResult = new Intent[1];
        ActiveActivity active = launch(ActiveActivity.class, new Intent());
        active.findViewById(R.id.tv_active).performClick();
        CardActivity card = follow(active, CardActivity.class, toCard);
        ListView list = card.findViewById(R.id.lv_list);
        assertEquals(1, list.getAdapter().getCount());

        card.findViewById(R.id.tv_add).performClick();
        CardAddActivity add = follow(card, CardAddActivity.class, toAdd);
        // The card is added without filling anything in.
        add.findViewById(R.id.bt_add_card).performClick();
        giveBack(card, toAdd[0], add);
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(card.isFinishing());

        // getChildAt only returns rows once the list has laid them out, so the test waits for
        // both.
        waitFor(() -> list.getChildCount() == 2);
        // The newly added card is the second row, after the one that was there.
        assertEquals("招商银行储蓄卡**7777", ((TextView) list.getChildAt(1).findViewById(R.id.tv_top)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        CertifiedActivity cert = follow(card, CertifiedActivity.class, toCert);
        cert.findViewById(R.id.bt_next).performClick();
        ActiveResultActivity result = follow(cert, ActiveResultActivity.class, toResult);
        result.findViewById(R.id.bt_finish).performClick();
        assertEquals(LiabilitiesActivity.class.getName(), nextStarted(result).getComponent().getClassName());

        // Given back from the innermost screen outward, each parent receives its child's result
        // and then finishes in turn, as the last assertion expects.
        giveBack(cert, toResult[0], result);
        giveBack(card, toCert[0], cert);
        giveBack(active, toCard[0], card);
        assertTrue(active.isFinishing());
    }

    /**
     * The top and bottom rows of radio buttons, one per tab, indexed like the pager's pages.
     */
    private static final int[] TOPS = {R.id.rb_order_top1, R.id.rb_order_top2, R.id.rb_order_top3, R.id.rb_order_top4};
    private static final int[] LINES = {R.id.rb_order_buttom1, R.id.rb_order_buttom2, R.id.rb_order_buttom3, R.id.rb_order_buttom4};
    /**
     * The empty-list text each tab's page shows, by tab index.
     */
    private static final String[] PAGES = {"暂无账单", "暂无未出账账单", "暂无待还款账单", "暂无已还清账单"};

    /**
     * A swipe of 70% of the pager's width moves from tab 0 to tab 1. Tapping a button in either
     * row moves to its tab. Each time, both rows and the page must agree.
     */
    @Test
    public void overviewTabsSwitchByTapAndBySwipe() {
        LiabilitiesActivity act = launch(LiabilitiesActivity.class, new Intent());
        ViewPager pager = act.findViewById(R.id.vp_content);
        assertTab(act, pager, 0);
        pager.beginFakeDrag();
        // A negative drag pulls the content left, which moves to the next page.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        waitFor(() -> pager.getCurrentItem() == 1);
        assertTab(act, pager, 1);

        act.findViewById(TOPS[2]).performClick();
        assertTab(act, pager, 2);

        act.findViewById(LINES[3]).performClick();
        assertTab(act, pager, 3);
    }

    /**
     * Checks that the pager is on tab and that in each row only that tab's button is checked. The
     * page is found by the fragment tag FragmentPagerAdapter gives its pages,
     * android:switcher:<pager id>:<position>. The page's root view is a TextView holding the
     * empty-state text.
     */
    private void assertTab(LiabilitiesActivity act, ViewPager pager, int tab) {
        assertEquals(tab, pager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            assertEquals(i == tab, ((RadioButton) act.findViewById(TOPS[i])).isChecked());
            assertEquals(i == tab, ((RadioButton) act.findViewById(LINES[i])).isChecked());
        }
        TextView page = (TextView) act.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + tab).getView();
        assertEquals(PAGES[tab], page.getText().toString());
    }
}
