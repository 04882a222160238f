/*
 * Wires one list row's views into the fields of an AroundCarAdapter.ViewHolder and later releases
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's binary name
 * plus "_ViewBinding" and runs the constructor, which resolves every field from the row view in
 * one pass. unbind is the reverse and may run only once per instance. The fields set here must
 * match the @BindView annotations in the holder, since each line writes a holder field directly.
 */
package com.dorsavex.yiyunt56.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class AroundCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AroundCarAdapter.ViewHolder target;

  @UiThread
  public AroundCarAdapter$ViewHolder_ViewBinding(AroundCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the inflated row lacks the id, or the view has another type,
    // ButterKnife throws IllegalStateException naming the field given in the quoted text. A layout
    // change therefore fails at bind time instead of leaving a null field for getView to trip
    // over.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", TextView.class);
    target.tvCommonOrderStart = Utils.findRequiredViewAsType(source, R.id.tv_common_order_start, "field 'tvCommonOrderStart'", TextView.class);
    target.tvCommonOrderEnd = Utils.findRequiredViewAsType(source, R.id.tv_common_order_end, "field 'tvCommonOrderEnd'", TextView.class);
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    target.tvCommonOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_common_order_content, "field 'tvCommonOrderContent'", TextView.class);
    target.ivCommonOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_common_order_head, "field 'ivCommonOrderHead'", ImageView.class);
    target.ivCommonOrderCertified = Utils.findRequiredViewAsType(source, R.id.iv_common_order_certified, "field 'ivCommonOrderCertified'", ImageView.class);
    target.tvCommonOrderNick = Utils.findRequiredViewAsType(source, R.id.tv_common_order_nick, "field 'tvCommonOrderNick'", TextView.class);
    target.tvCommonOrderCph = Utils.findRequiredViewAsType(source, R.id.tv_common_order_cph, "field 'tvCommonOrderCph'", TextView.class);
    target.tvCommonOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_common_order_time, "field 'tvCommonOrderTime'", TextView.class);
    target.tvCommonOrderRight = Utils.findRequiredViewAsType(source, R.id.tv_common_order_right, "field 'tvCommonOrderRight'", TextView.class);
    target.tvCommonOrderIsCertified = Utils.findRequiredViewAsType(source, R.id.tv_common_order_is_certified, "field 'tvCommonOrderIsCertified'", TextView.class);
    target.tvCommonIsCompany = Utils.findRequiredViewAsType(source, R.id.tv_common_is_company, "field 'tvCommonIsCompany'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // vLine2 is only checked to exist and is not cast, because its holder field is declared as a
    // plain View.
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.btCommonPublish = Utils.findRequiredViewAsType(source, R.id.bt_common_publish, "field 'btCommonPublish'", Button.class);
    target.tvLost = Utils.findRequiredViewAsType(source, R.id.tv_lost, "field 'tvLost'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundCarAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so any later unbind call hits this check and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer points into the row's views once
    // unbound.
    target.rlTitle = null;
    target.tvCommonOrderStart = null;
    target.tvCommonOrderEnd = null;
    target.rlCity = null;
    target.tvCommonOrderContent = null;
    target.ivCommonOrderHead = null;
    target.ivCommonOrderCertified = null;
    target.tvCommonOrderNick = null;
    target.tvCommonOrderCph = null;
    target.tvCommonOrderTime = null;
    target.tvCommonOrderRight = null;
    target.tvCommonOrderIsCertified = null;
    target.tvCommonIsCompany = null;
    target.tvStatus = null;
    target.vLine2 = null;
    target.btCommonPublish = null;
    target.tvLost = null;
    target.rl = null;
  }
}
