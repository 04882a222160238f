/*
 * Builds a text-input dialog. The Builder stores title, message, button text resource ids and
 * listeners, and create() passes a themed dialog, a layout id and an edit-field id to build().
 * build() inflates that layout, fills its views and wires the two buttons. A positive click passes
 * the trimmed input to OnItemClickListener; a negative click passes BUTTON_NEGATIVE to a platform
 * listener. Subclasses reuse build() with their own layout and edit field, and neither button
 * dismisses the dialog itself.
 */
package com.dorsavex.yiyunt56.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;

/**
 * 输入对话框：标题、内容、一个输入框、确定/取消两个按钮；确定时把输入的文字交给监听
 */
public class SimpleEditDialog extends Dialog {

    public SimpleEditDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        protected final Context context;
        private String title;
        private String message;
        /**
         * Both button texts are string resource ids, resolved by setText when build() runs.
         */
        private int positiveButtonText;
        private int negativeButtonText;
        private OnItemClickListener positiveButtonClickListener;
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

        public Builder setPositiveButton(int positiveButtonText, OnItemClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public SimpleEditDialog create() {
            return build(new SimpleEditDialog(context, R.style.my_dialog_radius), R.layout.layout_simple_edit_dialog, R.id.et_dialog_content);
        }

        /**
         * The layout must hold tv_dialog_title and both button ids, and editId must name its
         * EditText. The message view is optional.
         */
        protected <T extends SimpleEditDialog> T build(final T dialog, int layoutId, int editId) {
            View layout = LayoutInflater.from(context).inflate(layoutId, null);
            ((TextView) layout.findViewById(R.id.tv_dialog_title)).setText(title);
            TextView messageView = layout.findViewById(R.id.tv_dialog_message);
            // The null check lets a layout leave out the message view.
            if (messageView != null) {
                messageView.setText(message);
            }
            final EditText content = layout.findViewById(editId);
            Button positive = layout.findViewById(R.id.bt_dialog_positive);
            positive.setText(positiveButtonText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The input is read and trimmed at click time, e.g. "  138 " becomes "138",
                    // and blank input becomes "".
                    positiveButtonClickListener.click(dialog, content.getText().toString().trim());
                }
            });
            Button negative = layout.findViewById(R.id.bt_dialog_negative);
            negative.setText(negativeButtonText);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }

        public interface OnItemClickListener {
            void click(DialogInterface dialog, String text);
        }
    }
}
