/*
 * Looks up the activity's four views under a root view and wires clicks on the balance row and the
 * confirm button to onViewClicked. unbind undoes all of it.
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
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class MyAccountDetailsActivity_ViewBinding implements Unbinder {
  private MyAccountDetailsActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View ctiMoneyView;
  private View btConfirmView;

  @UiThread
  public MyAccountDetailsActivity_ViewBinding(MyAccountDetailsActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountDetailsActivity_ViewBinding(final MyAccountDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctiCard = Utils.findRequiredViewAsType(source, R.id.cti_card, "field 'ctiCard'", CommonTextItem.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // A missing view throws at once, and the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.cti_money, "field 'ctiMoney' and method 'onViewClicked'");
    target.ctiMoney = Utils.castView(view, R.id.cti_money, "field 'ctiMoney'", CommonTextItem.class);
    ctiMoneyView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so rapid taps do not reach onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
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
    MyAccountDetailsActivity target = this.target;
    // A second call finds target null and throws, because clearing it first marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctiCard = null;
    target.etMoney = null;
    target.ctiMoney = null;
    target.btConfirm = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    ctiMoneyView.setOnClickListener(null);
    ctiMoneyView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
