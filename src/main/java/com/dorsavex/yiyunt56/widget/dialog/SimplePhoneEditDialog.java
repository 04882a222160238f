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
 * 输入手机号的对话框：标题、一个输入框、确定/取消；确定时把输入的号码交给监听
 */
public class SimplePhoneEditDialog extends Dialog {

    public SimplePhoneEditDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title;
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

        public SimplePhoneEditDialog create() {
            final SimplePhoneEditDialog dialog = new SimplePhoneEditDialog(context, R.style.my_dialog_radius);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_simple_phone_edit_dialog, null);
            ((TextView) layout.findViewById(R.id.tv_dialog_title)).setText(title);
            final EditText phone = layout.findViewById(R.id.et_dialog_phone);
            Button positive = layout.findViewById(R.id.bt_dialog_positive);
            positive.setText(positiveButtonText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveButtonClickListener.click(dialog, phone.getText().toString().trim());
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
            void click(DialogInterface dialog, String phone);
        }
    }
}
