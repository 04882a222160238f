/*
 * Builds a Dialog anchored to the bottom of the screen, with optional title and message rows,
 * clickable option rows and a cancel row, and reports taps to an OnAlertItemClickListener. Options
 * from destructive and then from others are numbered in one running sequence starting at 0. Cancel
 * reports -1, and the title and message rows report nothing. Every clickable row dismisses the
 * dialog before notifying the listener.
 */
package com.dorsavex.yiyunt56.widget.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选项表（ActionSheet）：标题、若干选项、取消
 */
public class AlertView {

    public enum Style {
        ActionSheet
    }

    private final Dialog dialog;
    private final OnAlertItemClickListener listener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnAlertItemClickListener onItemClickListener) {
        listener = onItemClickListener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            root.addView(item(context, title, Color.GRAY, -2));
        }
        if (msg != null) {
            root.addView(item(context, msg, Color.GRAY, -2));
        }
        int position = 0;
        // destructive rows come first and share the counter with others: two destructive options
        // and one other get positions 0, 1 and 2, drawn red, red and black.
        for (String[] group : new String[][]{destructive, others}) {
            if (group != null) {
                for (String text : group) {
                    root.addView(item(context, text, group == destructive ? Color.RED : Color.BLACK, position++));
                }
            }
        }
        // The cancel row is added last in every case, with position -1.
        root.addView(item(context, cancel, Color.BLUE, -1));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity, full width and wrap-content height make the dialog sit as a sheet along
        // the lower edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * position -2: 不可点的标题/说明
     */
    private TextView item(Context context, String text, int color, final int position) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 36, 0, 36);
        // -2 marks rows that cannot be clicked; -1 and the non-negative positions get a handler.
        if (position != -2) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing here means the listener never has to close the sheet itself.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemClick(AlertView.this, position);
                    }
                }
            });
        }
        return tv;
    }

    public void show() {
        dialog.show();
    }
}
