/*
 * Binds ChangePasswordActivity's annotated fields to views in its layout and sends clicks on both
 * buttons to onViewClicked. The one-argument constructor uses the window's decor view as the
 * search root. The two-argument constructor looks up each id, failing when one is absent, and
 * keeps the two button views so unbind can detach their listeners. unbind nulls every field and
 * listener and can succeed only once.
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
import com.dorsavex.yiyunt56.widget.CommonInputEdit;
import com.dorsavex.yiyunt56.widget.CommonPasswordEdit;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes it the flag that a second unbind checks.
   */
  private ChangePasswordActivity target;

  private View btPswCodeView;
  private View btPswConfirmView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPswPhone = Utils.findRequiredViewAsType(source, R.id.et_psw_phone, "field 'etPswPhone'", CommonInputEdit.class);
    target.etPswPsw = Utils.findRequiredViewAsType(source, R.id.et_psw_psw, "field 'etPswPsw'", CommonPasswordEdit.class);
    target.etPswCode = Utils.findRequiredViewAsType(source, R.id.et_psw_code, "field 'etPswCode'", EditText.class);
    // findRequiredView is used because this id feeds both a field and the click method; the
    // description names both in any failure message.
    view = Utils.findRequiredView(source, R.id.bt_psw_code, "field 'btPswCode' and method 'onViewClicked'");
    target.btPswCode = Utils.castView(view, R.id.bt_psw_code, "field 'btPswCode'", Button.class);
    btPswCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap yields
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the clicked view, and onViewClicked tells them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_psw_confirm, "field 'btPswConfirm' and method 'onViewClicked'");
    target.btPswConfirm = Utils.castView(view, R.id.bt_psw_confirm, "field 'btPswConfirm'", Button.class);
    btPswConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPswPhone = null;
    target.etPswPsw = null;
    target.etPswCode = null;
    target.btPswCode = null;
    target.btPswConfirm = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    btPswCodeView.setOnClickListener(null);
    btPswCodeView = null;
    btPswConfirmView.setOnClickListener(null);
    btPswConfirmView = null;
  }
}
