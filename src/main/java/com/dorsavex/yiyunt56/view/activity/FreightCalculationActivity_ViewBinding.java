/*
 * Connects FreightCalculationActivity's fields to the views of its layout by id, throwing with the
 * named field if a view is missing or has the wrong type. The start item, end item and calculate
 * button get debounced click listeners that all forward to target.onViewClicked with the clicked
 * view, so that method must tell them apart by view id. Those three views are also kept in fields
 * so unbind can remove their listeners. unbind clears every target field and listener and throws
 * IllegalStateException on a second call.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.CommonSpinner;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class FreightCalculationActivity_ViewBinding implements Unbinder {
  private FreightCalculationActivity target;

  /**
   * These three are held only so unbind can detach their listeners after the target's own fields
   * are nulled.
   */
  private View ctiStartView;
  private View ctiEndView;
  private View btCalView;

  @UiThread
  public FreightCalculationActivity_ViewBinding(FreightCalculationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightCalculationActivity_ViewBinding(final FreightCalculationActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because the same view also receives a listener and is stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.cti_start, "field 'ctiStart' and method 'onViewClicked'");
    target.ctiStart = Utils.castView(view, R.id.cti_start, "field 'ctiStart'", CommonTextItem.class);
    ctiStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cti_end, "field 'ctiEnd' and method 'onViewClicked'");
    target.ctiEnd = Utils.castView(view, R.id.cti_end, "field 'ctiEnd'", CommonTextItem.class);
    ctiEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one step.
    target.csType = Utils.findRequiredViewAsType(source, R.id.cs_type, "field 'csType'", CommonSpinner.class);
    target.etMoneyExtra = Utils.findRequiredViewAsType(source, R.id.et_money_extra, "field 'etMoneyExtra'", EditText.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbSpecial = Utils.findRequiredViewAsType(source, R.id.rb_special, "field 'rbSpecial'", RadioButton.class);
    target.rgChoose = Utils.findRequiredViewAsType(source, R.id.rg_choose, "field 'rgChoose'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_cal, "field 'btCal' and method 'onViewClicked'");
    target.btCal = Utils.castView(view, R.id.bt_cal, "field 'btCal'", Button.class);
    btCalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightCalculationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check.
    this.target = null;

    target.ctiStart = null;
    target.ctiEnd = null;
    target.csType = null;
    target.etMoneyExtra = null;
    target.rbNormal = null;
    target.rbSpecial = null;
    target.rgChoose = null;
    target.btCal = null;
    target.tvResult = null;

    // Listeners are removed through the stored view references, since the target fields were
    // already nulled above.
    ctiStartView.setOnClickListener(null);
    ctiStartView = null;
    ctiEndView.setOnClickListener(null);
    ctiEndView = null;
    btCalView.setOnClickListener(null);
    btCalView = null;
  }
}
