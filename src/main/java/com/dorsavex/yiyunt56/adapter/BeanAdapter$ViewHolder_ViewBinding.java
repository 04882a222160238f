/*
 * Fills and clears the four views of a BeanAdapter.ViewHolder. ButterKnife.bind in the holder's
 * constructor runs this constructor to look up each id in the row, and unbind drops the references
 * again.
 */
package com.dorsavex.yiyunt56.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class BeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeanAdapter.ViewHolder target;

  @UiThread
  public BeanAdapter$ViewHolder_ViewBinding(BeanAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException naming the field, so a
    // layout mismatch fails on the first bind.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYyd = Utils.findRequiredViewAsType(source, R.id.tv_yyd, "field 'tvYyd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvYyd = null;
  }
}
