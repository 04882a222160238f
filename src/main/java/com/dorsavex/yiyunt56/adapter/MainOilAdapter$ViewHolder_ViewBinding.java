/*
 * Binds the three text views of a fuel station row to a MainOilAdapter.ViewHolder by id, and
 * clears them on unbind.
 */
package com.dorsavex.yiyunt56.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class MainOilAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainOilAdapter.ViewHolder target;

  @UiThread
  public MainOilAdapter$ViewHolder_ViewBinding(MainOilAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView.
    target.tvOilName = Utils.findRequiredViewAsType(source, R.id.tv_oil_name, "field 'tvOilName'", TextView.class);
    target.tvOilAddress = Utils.findRequiredViewAsType(source, R.id.tv_oil_address, "field 'tvOilAddress'", TextView.class);
    target.tvOilPhone = Utils.findRequiredViewAsType(source, R.id.tv_oil_phone, "field 'tvOilPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOilAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOilName = null;
    target.tvOilAddress = null;
    target.tvOilPhone = null;
  }
}
