/*
 * Fills the nine view fields of MatchAdapter.ViewHolder by looking up each id in the row view, and
 * clears them again in unbind, acting as the ButterKnife binding that ButterKnife.bind creates for
 * that holder.
 */
package com.dorsavex.yiyunt56.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class MatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null here means the bindings are already
   * gone.
   */
  private MatchAdapter.ViewHolder target;

  @UiThread
  public MatchAdapter$ViewHolder_ViewBinding(MatchAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.ivOrderCheckHead = Utils.findRequiredViewAsType(source, R.id.iv_order_check_head, "field 'ivOrderCheckHead'", ImageView.class);
    target.ivCommonOrderCertified = Utils.findRequiredViewAsType(source, R.id.iv_common_order_certified, "field 'ivCommonOrderCertified'", ImageView.class);
    target.tvOrderCheckName = Utils.findRequiredViewAsType(source, R.id.tv_order_check_name, "field 'tvOrderCheckName'", TextView.class);
    target.tvOrderCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_order_check_time, "field 'tvOrderCheckTime'", TextView.class);
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
    target.rbOrderCheck = Utils.findRequiredViewAsType(source, R.id.rb_order_check, "field 'rbOrderCheck'", RatingBar.class);
    target.tvOrderCheckContent = Utils.findRequiredViewAsType(source, R.id.tv_order_check_content, "field 'tvOrderCheckContent'", TextView.class);
    target.tvOrderCheckMatch = Utils.findRequiredViewAsType(source, R.id.tv_order_check_match, "field 'tvOrderCheckMatch'", TextView.class);
    target.btOrderCheck = Utils.findRequiredViewAsType(source, R.id.bt_order_check, "field 'btOrderCheck'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its row without keeping the views
    // alive.
    target.ivOrderCheckHead = null;
    target.ivCommonOrderCertified = null;
    target.tvOrderCheckName = null;
    target.tvOrderCheckTime = null;
    target.tvPf = null;
    target.rbOrderCheck = null;
    target.tvOrderCheckContent = null;
    target.tvOrderCheckMatch = null;
    target.btOrderCheck = null;
  }
}
