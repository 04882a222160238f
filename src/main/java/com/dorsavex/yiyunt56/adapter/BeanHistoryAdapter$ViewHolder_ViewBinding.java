/*
 * Fills and clears the three text views of a BeanHistoryAdapter.ViewHolder. ButterKnife.bind in
 * the holder's constructor runs this constructor, and unbind nulls the fields again.
 */
package com.dorsavex.yiyunt56.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class BeanHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeanHistoryAdapter.ViewHolder target;

  @UiThread
  public BeanHistoryAdapter$ViewHolder_ViewBinding(BeanHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist as a TextView in the row, or an IllegalStateException naming the field is
    // thrown.
    target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanHistoryAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBean = null;
    target.tvTime = null;
    target.tvReason = null;
  }
}
