/*
 * Connects MyAccountActivity's annotated fields and its onViewClicked handler to views in the
 * layout. The constructors look each view up by id, the window's decor view by default. Both
 * buttons are wired to the same handler through debouncing listeners. The button views are kept so
 * that unbind can remove those listeners and release all fields.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View btChargeClickView;

  private View btExtractClickView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.bt_charge, "field 'btCharge' and method 'onViewClicked'");
    target.btCharge = Utils.castView(view, R.id.bt_charge, "field 'btCharge'", Button.class);
    btChargeClickView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one it has just
    // handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method; the activity tells them apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_extract, "field 'btExtract' and method 'onViewClicked'");
    target.btExtract = Utils.castView(view, R.id.bt_extract, "field 'btExtract'", Button.class);
    btExtractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.lvList = null;
    target.btCharge = null;
    target.btExtract = null;
    target.tvError = null;

    // Removes the listeners, which hold the activity, before the view references are dropped.
    btChargeClickView.setOnClickListener(null);
    btChargeClickView = null;
    btExtractClickView.setOnClickListener(null);
    btExtractClickView = null;
  }
}
