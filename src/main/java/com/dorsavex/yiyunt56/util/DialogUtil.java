/*
 * Builds two ready-made alert dialogs: a plain message with one confirm button, and a list of
 * phone numbers that opens the dialer for the chosen one.
 */
package com.dorsavex.yiyunt56.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * 通用对话框
 */
public class DialogUtil {

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 选择一个号码拨打
     */
    public static void showDialogCall(final Context context, final String[] phones) {
        new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setItems(phones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index into phones; ACTION_DIAL only fills in
                        // the number and leaves placing the call to the user.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[which])));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
