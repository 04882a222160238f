/*
 * ButterKnife binding for PayPassWordActivity. The constructor looks up each annotated field by id
 * under a root view, which is the window's decor view by default. It sends clicks on both buttons
 * to onViewClicked through debouncing listeners. unbind clears the fields and detaches the
 * listeners, and it may run only once.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.CommonPasswordEdit;

public class PayPassWordActivity_ViewBinding implements Unbinder {
  private PayPassWordActivity target;

  private View btGetcodeView;
  private View btConfirmView;

  @UiThread
  public PayPassWordActivity_ViewBinding(PayPassWordActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPassWordActivity_ViewBinding(final PayPassWordActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws; the description string names the field in
    // that error.
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", CommonPasswordEdit.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", CommonPasswordEdit.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClicked'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", Button.class);
    // The button views are kept so unbind can remove their click listeners.
    btGetcodeView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // can't start getCode or setPayPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPassWordActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.etCode = null;
    target.btGetcode = null;
    target.btConfirm = null;

    btGetcodeView.setOnClickListener(null);
    btGetcodeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
