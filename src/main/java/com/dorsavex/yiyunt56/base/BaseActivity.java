/*
 * Base for activities that registers each instance with ActivityCollector from onCreate to
 * onDestroy, which openAndRemoveAll relies on to finish every registered activity. It also owns
 * one loading dialog, shared by showDialog, hideDialog and onDestroy. It wires up the common title
 * bar and wraps the startActivity variants, which pass strings under the key "extra" by default.
 * isFastClick keeps one timestamp per activity for debouncing.
 */
package com.dorsavex.yiyunt56.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.ActivityCollector;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.dialog.ILoadingDialog;

/**
 * Activity 基类：标题栏、加载框、页面跳转
 */
public class BaseActivity extends AppCompatActivity {
    protected Dialog mDialog;
    /**
     * Set only by initTitleBar, so it is null until then, and also when the layout has no
     * tv_right.
     */
    protected TextView mRightTv;
    /**
     * Shared by every isFastClick call in this activity.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is torn down so that its window is not left
        // attached.
        hideDialog();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 标题栏标题，同时取得右侧文字按钮
     */
    public void initTitleBar(String title) {
        TextView titleTv = findViewById(R.id.common_title_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
        mRightTv = findViewById(R.id.tv_right);
    }

    /**
     * 标题栏左侧返回
     */
    public void initLeftTv() {
        View left = findViewById(R.id.common_left_ll);
        if (left != null) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Calling this before showDialog lets a subclass make the dialog non-cancelable, because
     * showDialog only builds a cancelable one when none exists.
     */
    public void initDialog(boolean cancelable) {
        mDialog = new ILoadingDialog.Builder(this).create();
        mDialog.setCancelable(cancelable);
    }

    public void showDialog() {
        if (mDialog == null) {
            initDialog(true);
        }
        // Skips showing while the activity is finishing, and avoids a second show() on a dialog
        // that is already visible.
        if (!isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 500 毫秒内的重复点击
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: calls at 1000 ms and 1300 ms give true (300 < 500), and a further call at 1900
        // ms gives false (600). The timestamp is updated even on a fast click, so taps every 400
        // ms stay fast indefinitely.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public void open(Class aclass) {
        startActivity(new Intent(this, aclass));
    }

    public void openAndRemoveAll(Class aclass) {
        // The new activity is started first; finishAll then finishes every activity registered so
        // far, including this one.
        startActivity(new Intent(this, aclass));
        ActivityCollector.finishAll();
    }

    public void openForResult(Class aclass, int requestCode) {
        startActivityForResult(new Intent(this, aclass), requestCode);
    }

    public void openForResult(Class aclass, int requestCode, String extra) {
        // Uses the same "extra" key that openWithExtra(Class, String) uses.
        startActivityForResult(new Intent(this, aclass).putExtra("extra", extra), requestCode);
    }

    public void openWithBundle(Class aclass, Bundle bundle) {
        startActivity(new Intent(this, aclass).putExtras(bundle));
    }

    public void openWithExtra(Class aclass, String extra) {
        openWithExtra(aclass, "extra", extra);
    }

    public void openWithExtra(Class aclass, String key, String value) {
        startActivity(new Intent(this, aclass).putExtra(key, value));
    }

    public void taost(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
