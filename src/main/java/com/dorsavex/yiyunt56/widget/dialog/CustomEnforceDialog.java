/*
 * Adds nothing beyond a distinct dialog type: its Builder inherits every setter, and create()
 * passes a CustomEnforceDialog to the inherited build(), so layout and button rules stay the same.
 */
package com.dorsavex.yiyunt56.widget.dialog;

import android.content.Context;

import com.dorsavex.yiyunt56.R;

/**
 * 必须处理的提示对话框：标题、内容、确定按钮（设置了取消时再加取消按钮）
 */
public class CustomEnforceDialog extends CustomDialog {

    public CustomEnforceDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public CustomEnforceDialog create() {
            return build(new CustomEnforceDialog(context, R.style.my_dialog_radius));
        }
    }
}
