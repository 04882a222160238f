/*
 * Binds the six views of MyCommentActivity's layout to its fields and clears them again in unbind;
 * no click listeners are set.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.NestRadioGroup;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // The decor view is used as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.rbAssessMe = Utils.findRequiredViewAsType(source, R.id.rb_assess_me, "field 'rbAssessMe'", RadioButton.class);
    target.rbMyAssess = Utils.findRequiredViewAsType(source, R.id.rb_my_assess, "field 'rbMyAssess'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", NestRadioGroup.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rbOrderButtom1 = Utils.findRequiredViewAsType(source, R.id.rb_order_buttom1, "field 'rbOrderButtom1'", RadioButton.class);
    target.rbOrderButtom2 = Utils.findRequiredViewAsType(source, R.id.rb_order_buttom2, "field 'rbOrderButtom2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAssessMe = null;
    target.rbMyAssess = null;
    target.rg = null;
    target.vpContent = null;
    target.rbOrderButtom1 = null;
    target.rbOrderButtom2 = null;
  }
}
