/*
 * Small view helpers: typed findViewById wrappers and dp-to-pixel conversion.
 */
package com.dorsavex.yiyunt56.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 界面工具类
 */
public class UIUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View view, int id) {
        // Unchecked cast: a wrong T fails with ClassCastException where the result is assigned.
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds: 3 dp at density 1.5 is 4.5, giving 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
