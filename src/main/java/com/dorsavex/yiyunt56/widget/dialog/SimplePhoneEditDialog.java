/*
 * Reuses every setter of the parent builder. create() passes the phone layout and et_dialog_phone
 * to the inherited build(), so the positive listener receives the trimmed text of that field, and
 * the dialog comes back as this subclass.
 */
package com.dorsavex.yiyunt56.widget.dialog;

import android.content.Context;

import com.dorsavex.yiyunt56.R;

/**
 * 输入手机号的对话框：标题、一个输入框、确定/取消；确定时把输入的号码交给监听
 */
public class SimplePhoneEditDialog extends SimpleEditDialog {

    public SimplePhoneEditDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends SimpleEditDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public SimplePhoneEditDialog create() {
            return build(new SimplePhoneEditDialog(context, R.style.my_dialog_radius),
                    R.layout.layout_simple_phone_edit_dialog, R.id.et_dialog_phone);
        }
    }
}
