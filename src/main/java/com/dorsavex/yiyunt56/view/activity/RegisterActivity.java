/*
 * Registration screen that sets its layout through data binding, hands the binding and the chosen
 * role to a RegisterViewModel, and forwards the layout's clicks to that view model. One click
 * listener set on the binding handles every button by view id.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.databinding.ActivityRegisterBinding;
import com.dorsavex.yiyunt56.util.CodeUtil;
import com.dorsavex.yiyunt56.viewModel.RegisterViewModel;

public class RegisterActivity extends BaseActivity {
  private ActivityRegisterBinding binding;//定义视图
  private RegisterViewModel viewModel;//定义业务逻辑
  private String role;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding =
        DataBindingUtil.setContentView(this, R.layout.activity_register);
    // The view model is built with the role chosen on the role screen ("extra"); the login screen's
    // link passes none and registers a goods owner.
    role = getIntent().hasExtra("extra") ? getIntent().getStringExtra("extra") : "货主";
      // Built after setContentView, so the view model receives a binding that already holds the
      // inflated views.
      viewModel = new RegisterViewModel(binding, role);
    initLeftTv();
    initListener();
  }

  private void initListener() {
    binding.setClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        switch (v.getId()) {
          case R.id.tv_register_pact://注册协议
            Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
            intent.putExtra("title", "用户协议");
            // The URL is fixed, so every role sees the same agreement page, loaded from the app's
            // assets.
            intent.putExtra("url", "file:///android_asset/货主协议.html");
            startActivity(intent);
            break;
          case R.id.register_bt://注册
            // register runs only when checkInput returns true, so input that fails the check never
            // reaches it.
            if (viewModel.checkInput()) viewModel.register();
            break;
          case R.id.bt_register_code://获取验证码
            viewModel.getCode();
            break;
          case R.id.rl_register:
            viewModel.check();
            break;
        }
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The timer sits in the static CodeUtil rather than in this activity, so it is cancelled here
    // when the screen is destroyed.
    CodeUtil.timerCancel();
  }
}
