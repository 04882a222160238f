/*
 * Settings screen whose title comes from a BaseBean set on the data binding, with one click
 * listener that dispatches on view id to an about page, the pay-password and change-password
 * screens, and a logout confirmation. Whether the user is an employee is read once in initData and
 * not re-read while the screen stays open; that flag gates the two password entries.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.databinding.ActivitySettingBinding;
import com.dorsavex.yiyunt56.helper.LoginHelper;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.widget.dialog.CustomDialog;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;

    private boolean isEmployee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initLeftTv();
        initData();
        initListener();
    }

    private void initData() {
        BaseBean baseBean = new BaseBean();
        baseBean.title.set("设置");
        binding.setBasebean(baseBean);
        // Any value not containing "False" marks the user as an employee: "False" gives isEmployee
        // false, while "True" gives true and blocks both password entries below.
        isEmployee = !LoginHelper.getInstance().getUtilBean(this).getSfsyg().contains("False");
    }

    private void initListener() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cti_setting_about://关于我们
                        Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                        intent.putExtra("title", "关于我们");
                        // The page is loaded from the app's assets, so it needs no network.
                        intent.putExtra("url", "file:///android_asset/about.html");
                        startActivity(intent);
                        break;
                    case R.id.cti_setting_pay_psw://支付密码
                        // Employees get a toast instead of the pay-password screen; only
                        // non-employees can open it.
                        if (isEmployee) {
                            taost("您的权限不足");
                        } else {
                            ToolUtil.open(SettingActivity.this, PayPassWordActivity.class);
                        }
                        break;
                    case R.id.cti_setting_psw://修改密码
                        if (isEmployee) {
                            taost("您的权限不足");
                        } else {
                            // The string passed along is "修改密码", the same label as this menu
                            // entry.
                            ToolUtil.openWithExtra(SettingActivity.this, ChangePasswordActivity.class, "修改密码");
                        }
                        break;
                    case R.id.bt_mine_exit://退出
                        CustomDialog.Builder builder = new CustomDialog.Builder(SettingActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("确定退出登录？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToolUtil.logout(SettingActivity.this);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the dialog and leaves the user logged in.
                                dialog.dismiss();
                            }
                        });
                        CustomDialog dialog = builder.create();
                        // Not cancelable, so back or a tap outside cannot close the dialog; it
                        // ends only through one of its two buttons.
                        dialog.setCancelable(false);
                        dialog.show();
                        break;
                }
            }
        });
    }
}
