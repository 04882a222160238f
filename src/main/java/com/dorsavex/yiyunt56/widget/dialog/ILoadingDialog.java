/*
 * Shows an indeterminate progress bar beside a fixed loading text. The Builder creates the layout
 * in code rather than from XML, and the dialog uses the default dialog theme because its
 * constructor passes only the context.
 */
package com.dorsavex.yiyunt56.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框
 */
public class ILoadingDialog extends Dialog {

    public ILoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ILoadingDialog create() {
            ILoadingDialog dialog = new ILoadingDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            // These paddings are raw pixels, not dp, so they look smaller on denser screens.
            layout.setPadding(40, 40, 40, 40);
            layout.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText("加载中…");
            text.setPadding(30, 0, 0, 0);
            layout.addView(text);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
