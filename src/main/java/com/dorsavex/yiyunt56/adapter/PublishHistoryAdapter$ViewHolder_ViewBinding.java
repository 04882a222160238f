/*
 * Wires and clears the view fields of a PublishHistoryAdapter.ViewHolder. The constructor looks up
 * each layout id in the given row view through ButterKnife's Utils and stores the view, cast to
 * its widget type, in the matching holder field. unbind nulls those fourteen fields and the stored
 * target so the holder no longer points at the row's views. unbind can run only once; a second
 * call throws. The row passed in must contain every one of the fourteen ids.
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

public class PublishHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishHistoryAdapter.ViewHolder target;

  @UiThread
  public PublishHistoryAdapter$ViewHolder_ViewBinding(PublishHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field text, when an id is missing or its
    // view has another type. So a layout change that drops or retypes one of these ids fails here,
    // at binding time, rather than later with a null.
    target.tvCommonOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_common_order_time, "field 'tvCommonOrderTime'", TextView.class);
    target.tvCommonOrderRight = Utils.findRequiredViewAsType(source, R.id.tv_common_order_right, "field 'tvCommonOrderRight'", TextView.class);
    target.tvCommonOrderStart = Utils.findRequiredViewAsType(source, R.id.tv_common_order_start, "field 'tvCommonOrderStart'", TextView.class);
    target.tvCommonOrderEnd = Utils.findRequiredViewAsType(source, R.id.tv_common_order_end, "field 'tvCommonOrderEnd'", TextView.class);
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    target.tvCommonOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_common_order_content, "field 'tvCommonOrderContent'", TextView.class);
    target.ivCommonOrderHead = Utils.findRequiredViewAsType(source, R.id.iv_common_order_head, "field 'ivCommonOrderHead'", ImageView.class);
    target.ivCommonOrderCertified = Utils.findRequiredViewAsType(source, R.id.iv_common_order_certified, "field 'ivCommonOrderCertified'", ImageView.class);
    target.tvCommonOrderNick = Utils.findRequiredViewAsType(source, R.id.tv_common_order_nick, "field 'tvCommonOrderNick'", TextView.class);
    target.tvCommonOrderIsCertified = Utils.findRequiredViewAsType(source, R.id.tv_common_order_is_certified, "field 'tvCommonOrderIsCertified'", TextView.class);
    target.tvCommonIsCompany = Utils.findRequiredViewAsType(source, R.id.tv_common_is_company, "field 'tvCommonIsCompany'", TextView.class);
    target.btCommonPublish = Utils.findRequiredViewAsType(source, R.id.bt_common_publish, "field 'btCommonPublish'", Button.class);
    target.tvLost = Utils.findRequiredViewAsType(source, R.id.tv_lost, "field 'tvLost'", TextView.class);
    // Binds tv_common_order_cph to the holder field tvCommonOrderCph; the names must stay matched.
    target.tvCommonOrderCph = Utils.findRequiredViewAsType(source, R.id.tv_common_order_cph, "field 'tvCommonOrderCph'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared so the holder fields below can
    // still be nulled. A null target means unbind has already run.
    PublishHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so a field added there must also be added
    // here.
    target.tvCommonOrderTime = null;
    target.tvCommonOrderRight = null;
    target.tvCommonOrderStart = null;
    target.tvCommonOrderEnd = null;
    target.rlCity = null;
    target.tvCommonOrderContent = null;
    target.ivCommonOrderHead = null;
    target.ivCommonOrderCertified = null;
    target.tvCommonOrderNick = null;
    target.tvCommonOrderIsCertified = null;
    target.tvCommonIsCompany = null;
    target.btCommonPublish = null;
    target.tvLost = null;
    target.tvCommonOrderCph = null;
  }
}
