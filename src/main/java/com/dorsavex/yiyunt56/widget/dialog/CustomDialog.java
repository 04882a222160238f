/*
 * Builds a titled message dialog through a fluent Builder: the setters only store title, message,
 * button texts and listeners, and create() hands a new themed dialog to build(), which inflates
 * the layout, fills its views and wires the buttons. The negative button is shown only when a
 * negative listener was set. build() is generic, so a subclass builder can pass its own dialog
 * type and get it back typed. Neither button dismisses the dialog by itself: each click only
 * forwards the dialog and the button constant to the stored listener, which decides whether to
 * close it.
 */
package com.dorsavex.yiyunt56.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;

/**
 * 提示对话框：标题、内容、确定按钮，设置了取消时再加取消按钮
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /**
         * Protected so that subclass builders can construct their own dialog type with it in their
         * create().
         */
        protected final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * The negative listener also decides visibility: while it is null, build() hides the
         * negative button.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the string resource through the context and then delegates to the String
         * overload, so both overloads store the same fields.
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(positiveButtonText), listener);
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(negativeButtonText), listener);
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            return build(new CustomDialog(context, R.style.my_dialog_radius));
        }

        /**
         * The dialog is final so the click handlers can pass it to the listeners. Texts are copied
         * into the views here, at build time, but the handlers read the listener fields when
         * clicked, so a listener set on the builder after create() still takes effect.
         */
        protected <T extends CustomDialog> T build(final T dialog) {
            // A null parent is passed because setContentView below attaches the view to the
            // dialog.
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog, null);
            ((TextView) layout.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) layout.findViewById(R.id.tv_dialog_message)).setText(message);
            Button positive = layout.findViewById(R.id.bt_dialog_positive);
            positive.setText(positiveButtonText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the dialog and BUTTON_POSITIVE, the same shape as a
                    // platform dialog callback.
                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            Button negative = layout.findViewById(R.id.bt_dialog_negative);
            // The choice depends on the listener, not on the text: a text set with a null listener
            // still hides the button, and a listener with no text shows the button with empty
            // text.
            if (negativeButtonClickListener == null) {
                // 只有确定按钮时必须点确定
                negative.setVisibility(View.GONE);
            } else {
                negative.setText(negativeButtonText);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
