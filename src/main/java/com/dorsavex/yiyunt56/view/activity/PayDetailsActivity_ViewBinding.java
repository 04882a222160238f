/*
 * Binds the views of PayDetailsActivity for ButterKnife. The constructor finds each required view
 * in the source, casts it and writes it into the activity's fields. It also routes clicks on both
 * buttons to onViewClicked, which tells them apart by id. unbind undoes all of this once, nulling
 * every field and detaching the two listeners it kept views for.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class PayDetailsActivity_ViewBinding implements Unbinder {
  private PayDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listeners, since the activity's own fields are nulled
   * first.
   */
  private View btServiceView;
  private View btPayView;

  @UiThread
  public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
    // With no source given, the activity window's decor view is searched, so the content view has
    // to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailsActivity_ViewBinding(final PayDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, for the error thrown
    // when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bt_service, "field 'btService' and method 'onViewClicked'");
    target.btService = Utils.castView(view, R.id.bt_service, "field 'btService'", Button.class);
    btServiceView = view;
    // Both buttons get listeners that call the same onViewClicked, so a new button id needs a case
    // in that switch as well as a listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is looked up and cast to its declared type in one call, so a wrong
    // widget type in the layout fails here at bind time.
    target.ctiGoodsName = Utils.findRequiredViewAsType(source, R.id.cti_goods_name, "field 'ctiGoodsName'", CommonTextItem.class);
    target.ctiGoodsNick = Utils.findRequiredViewAsType(source, R.id.cti_goods_nick, "field 'ctiGoodsNick'", CommonTextItem.class);
    target.ctiGoodsClassNo = Utils.findRequiredViewAsType(source, R.id.cti_goods_class_no, "field 'ctiGoodsClassNo'", CommonTextItem.class);
    target.ctiGoodsWeight = Utils.findRequiredViewAsType(source, R.id.cti_goods_weight, "field 'ctiGoodsWeight'", CommonTextItem.class);
    target.ctiGoodsCarType = Utils.findRequiredViewAsType(source, R.id.cti_goods_car_type, "field 'ctiGoodsCarType'", CommonTextItem.class);
    target.ctiGoodsCjfs = Utils.findRequiredViewAsType(source, R.id.cti_goods_cjfs, "field 'ctiGoodsCjfs'", CommonTextItem.class);
    target.ctiGoodsMoney = Utils.findRequiredViewAsType(source, R.id.cti_goods_money, "field 'ctiGoodsMoney'", CommonTextItem.class);
    target.ctiGoodsFbtype = Utils.findRequiredViewAsType(source, R.id.cti_goods_fbtype, "field 'ctiGoodsFbtype'", CommonTextItem.class);
    target.ctiGoodsStartPosition = Utils.findRequiredViewAsType(source, R.id.cti_goods_start_position, "field 'ctiGoodsStartPosition'", CommonTextItem.class);
    target.ctiGoodsStartTime = Utils.findRequiredViewAsType(source, R.id.cti_goods_start_time, "field 'ctiGoodsStartTime'", CommonTextItem.class);
    target.ctiContact = Utils.findRequiredViewAsType(source, R.id.cti_contact, "field 'ctiContact'", CommonTextItem.class);
    target.ctiContactPhone = Utils.findRequiredViewAsType(source, R.id.cti_contact_phone, "field 'ctiContactPhone'", CommonTextItem.class);
    target.ctiGoodsEndPosition = Utils.findRequiredViewAsType(source, R.id.cti_goods_end_position, "field 'ctiGoodsEndPosition'", CommonTextItem.class);
    target.ctiGoodsEndTime = Utils.findRequiredViewAsType(source, R.id.cti_goods_end_time, "field 'ctiGoodsEndTime'", CommonTextItem.class);
    target.ctiEndContact = Utils.findRequiredViewAsType(source, R.id.cti_end_contact, "field 'ctiEndContact'", CommonTextItem.class);
    target.ctiEndContactPhone = Utils.findRequiredViewAsType(source, R.id.cti_end_contact_phone, "field 'ctiEndContactPhone'", CommonTextItem.class);
    target.ctiEndZq = Utils.findRequiredViewAsType(source, R.id.cti_end_zq, "field 'ctiEndZq'", CommonTextItem.class);
    target.ctiEndLost = Utils.findRequiredViewAsType(source, R.id.cti_end_lost, "field 'ctiEndLost'", CommonTextItem.class);
    target.ctiEndMoney = Utils.findRequiredViewAsType(source, R.id.cti_end_money, "field 'ctiEndMoney'", CommonTextItem.class);
    target.ctiTotalMoney = Utils.findRequiredViewAsType(source, R.id.cti_total_money, "field 'ctiTotalMoney'", CommonTextItem.class);
    target.ctiTotalLost = Utils.findRequiredViewAsType(source, R.id.cti_total_lost, "field 'ctiTotalLost'", CommonTextItem.class);
    target.tvNotea = Utils.findRequiredViewAsType(source, R.id.tv_notea, "field 'tvNotea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btService = null;
    target.btPay = null;
    target.ctiGoodsName = null;
    target.ctiGoodsNick = null;
    target.ctiGoodsClassNo = null;
    target.ctiGoodsWeight = null;
    target.ctiGoodsCarType = null;
    target.ctiGoodsCjfs = null;
    target.ctiGoodsMoney = null;
    target.ctiGoodsFbtype = null;
    target.ctiGoodsStartPosition = null;
    target.ctiGoodsStartTime = null;
    target.ctiContact = null;
    target.ctiContactPhone = null;
    target.ctiGoodsEndPosition = null;
    target.ctiGoodsEndTime = null;
    target.ctiEndContact = null;
    target.ctiEndContactPhone = null;
    target.ctiEndZq = null;
    target.ctiEndLost = null;
    target.ctiEndMoney = null;
    target.ctiTotalMoney = null;
    target.ctiTotalLost = null;
    target.tvNotea = null;

    // Removing the listeners drops their captured reference to the activity, so the buttons no
    // longer hold it.
    btServiceView.setOnClickListener(null);
    btServiceView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
  }
}
