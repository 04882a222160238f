/*
 * Walks the app from its launcher screen through the screens it opens, printing the visible text
 * of each one. start() launches the splash activity, then for at most ten steps polls the current
 * activity for an intent it started and prints the screen. If nothing was started, it swipes past
 * the guide pager, fills the login form once, or stops. Otherwise it builds the started activity
 * from that intent and continues with it. print and printTexts walk the window's view tree depth
 * first.
 */
package com.dorsavex.yiyunt56;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavex.yiyunt56.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): launches SplashActivity as the launcher does, follows the activities it
 * starts and prints what each screen shows. With -Dstart.login=phone:password it also logs in.
 * Not part of the test suite (its name matches no Surefire pattern).
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        // The intent carries MAIN, LAUNCHER and an explicit component, so the splash screen
        // receives the same intent a home-screen tap sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dorsavex.yiyunt56", SplashActivity.class.getName());
        Activity activity = launch(SplashActivity.class, launcher);
        // The empty default never contains a colon, so without the property the login branch below
        // is never taken.
        String login = System.getProperty("start.login", "");
        // Ten steps bound the walk, so screens that keep starting each other still end it.
        for (int step = 0; step < 10; step++) {
            Intent next = null;
            // Each screen gets up to three seconds of wall-clock time to start its successor, for
            // example from a delayed handler. waitFor(() -> true) lets pending work run on each
            // pass.
            long end = System.currentTimeMillis() + 3000;
            while (next == null && System.currentTimeMillis() < end) {
                waitFor(() -> true);
                next = shadowOf(activity).getNextStartedActivity();
            }
            print(activity);
            // The guide is left from its last page, whose bt button is clicked. continue then
            // polls the same activity again for what that click started.
            if (next == null && activity.findViewById(R.id.guide_vp) != null) {
                ViewPager pager = activity.findViewById(R.id.guide_vp);
                System.out.println("  (" + pager.getAdapter().getCount() + " guide pages; swiping to the last one)");
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                activity.findViewById(R.id.bt).performClick();
                continue;
            }
            // Both login fields are compound widgets whose EditText has the id limit. For
            // "13800000000:123456", split gives the phone at [0] and the password at [1]. Any text
            // after a second colon is dropped.
            if (next == null && activity.getLocalClassName().endsWith("LoginActivity") && login.contains(":")) {
                ((EditText) activity.findViewById(R.id.login_username).findViewById(R.id.limit)).setText(login.split(":")[0]);
                ((EditText) activity.findViewById(R.id.login_psw).findViewById(R.id.limit)).setText(login.split(":")[1]);
                activity.findViewById(R.id.cb_agree).performClick();
                activity.findViewById(R.id.bt_login).performClick();
                // Clearing login means the form is filled at most once, so a refused login ends
                // the walk at the next step instead of retrying.
                login = "";
                continue;
            }
            if (next == null) {
                break;
            }
            try {
                // The class named in the started intent is built with that same intent through
                // setup(), so its extras reach the next screen.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE hides its whole subtree from the printout.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // A TextView with empty text prints its hint in brackets. With neither text nor hint
            // it prints nothing. EditText and Button are TextViews, so they are printed too.
            String text = tv.getText().length() > 0 ? tv.getText().toString() : (tv.getHint() == null ? "" : "[" + tv.getHint() + "]");
            if (text.length() > 0) {
                System.out.println("  " + text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
