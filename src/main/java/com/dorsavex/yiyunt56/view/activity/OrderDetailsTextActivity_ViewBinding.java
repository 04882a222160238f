/*
 * Fills OrderDetailsTextActivity's twenty-one annotated fields with views found by id under a root
 * view, and clears them again in unbind. No listeners are set here, so unbinding only nulls
 * fields. Construction must happen after the activity's layout exists, and unbind may run only
 * once.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

/**
 * Implements ButterKnife's Unbinder. An instance stays valid from construction until its single
 * unbind call.
 */
public class OrderDetailsTextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it and uses that null as its already-cleared check.
   */
  private OrderDetailsTextActivity target;

  /**
   * Searches from the window's decor view, which covers the whole activity window, and delegates
   * to the two-argument constructor.
   */
  @UiThread
  public OrderDetailsTextActivity_ViewBinding(OrderDetailsTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all twenty-one ids. Each lookup throws
   * IllegalStateException naming the field if its id is absent or the view is not of the stated
   * type, and later fields are then left unset.
   */
  @UiThread
  public OrderDetailsTextActivity_ViewBinding(OrderDetailsTextActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so their order affects only which field is named when one fails.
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
    target.ctiGoodsEndPosition = Utils.findRequiredViewAsType(source, R.id.cti_goods_end_position, "field 'ctiGoodsEndPosition'", CommonTextItem.class);
    target.ctiGoodsEndTime = Utils.findRequiredViewAsType(source, R.id.cti_goods_end_time, "field 'ctiGoodsEndTime'", CommonTextItem.class);
    target.tvNotea = Utils.findRequiredViewAsType(source, R.id.tv_notea, "field 'tvNotea'", TextView.class);
    target.ctiContact = Utils.findRequiredViewAsType(source, R.id.cti_contact, "field 'ctiContact'", CommonTextItem.class);
    target.ctiContactPhone = Utils.findRequiredViewAsType(source, R.id.cti_contact_phone, "field 'ctiContactPhone'", CommonTextItem.class);
    target.ctiEndContact = Utils.findRequiredViewAsType(source, R.id.cti_end_contact, "field 'ctiEndContact'", CommonTextItem.class);
    target.ctiEndContactPhone = Utils.findRequiredViewAsType(source, R.id.cti_end_contact_phone, "field 'ctiEndContactPhone'", CommonTextItem.class);
    target.ctiEndZq = Utils.findRequiredViewAsType(source, R.id.cti_end_zq, "field 'ctiEndZq'", CommonTextItem.class);
    target.ctiEndLost = Utils.findRequiredViewAsType(source, R.id.cti_end_lost, "field 'ctiEndLost'", CommonTextItem.class);
    target.ctiEndMoney = Utils.findRequiredViewAsType(source, R.id.cti_end_money, "field 'ctiEndMoney'", CommonTextItem.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call. The local copy is used
    // for the resets below.
    this.target = null;

    // Resets every field assigned in the constructor, so after unbinding the activity holds no
    // view references and any access to these fields yields null.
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
    target.ctiGoodsEndPosition = null;
    target.ctiGoodsEndTime = null;
    target.tvNotea = null;
    target.ctiContact = null;
    target.ctiContactPhone = null;
    target.ctiEndContact = null;
    target.ctiEndContactPhone = null;
    target.ctiEndZq = null;
    target.ctiEndLost = null;
    target.ctiEndMoney = null;
    target.tvTips = null;
  }
}
