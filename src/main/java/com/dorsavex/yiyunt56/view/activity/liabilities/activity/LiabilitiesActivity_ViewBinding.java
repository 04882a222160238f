/*
 * Looks up the eleven views LiabilitiesActivity declares, by id, writes them into its fields, and
 * nulls them again on unbind. No click listener is attached here; the activity sets its page and
 * group listeners itself in initListener.
 */
package com.dorsavex.yiyunt56.view.activity.liabilities.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.NestRadioGroup;

public class LiabilitiesActivity_ViewBinding implements Unbinder {
  private LiabilitiesActivity target;

  @UiThread
  public LiabilitiesActivity_ViewBinding(LiabilitiesActivity target) {
    // Uses the decor view as root, so setContentView must have run first; LiabilitiesActivity
    // calls bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiabilitiesActivity_ViewBinding(LiabilitiesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. For example,
    // if rg in the layout were not a NestRadioGroup, binding would fail here before onCreate goes
    // on.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.rbOrderTop1 = Utils.findRequiredViewAsType(source, R.id.rb_order_top1, "field 'rbOrderTop1'", RadioButton.class);
    target.rbOrderButtom1 = Utils.findRequiredViewAsType(source, R.id.rb_order_buttom1, "field 'rbOrderButtom1'", RadioButton.class);
    target.rbOrderTop2 = Utils.findRequiredViewAsType(source, R.id.rb_order_top2, "field 'rbOrderTop2'", RadioButton.class);
    target.rbOrderButtom2 = Utils.findRequiredViewAsType(source, R.id.rb_order_buttom2, "field 'rbOrderButtom2'", RadioButton.class);
    target.rbOrderTop3 = Utils.findRequiredViewAsType(source, R.id.rb_order_top3, "field 'rbOrderTop3'", RadioButton.class);
    target.rbOrderButtom3 = Utils.findRequiredViewAsType(source, R.id.rb_order_buttom3, "field 'rbOrderButtom3'", RadioButton.class);
    target.rbOrderTop4 = Utils.findRequiredViewAsType(source, R.id.rb_order_top4, "field 'rbOrderTop4'", RadioButton.class);
    target.rbOrderButtom4 = Utils.findRequiredViewAsType(source, R.id.rb_order_buttom4, "field 'rbOrderButtom4'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", NestRadioGroup.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiabilitiesActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; code that reads them after unbind
    // gets null.
    target.tvTop = null;
    target.rbOrderTop1 = null;
    target.rbOrderButtom1 = null;
    target.rbOrderTop2 = null;
    target.rbOrderButtom2 = null;
    target.rbOrderTop3 = null;
    target.rbOrderButtom3 = null;
    target.rbOrderTop4 = null;
    target.rbOrderButtom4 = null;
    target.rg = null;
    target.vpContent = null;
  }
}
