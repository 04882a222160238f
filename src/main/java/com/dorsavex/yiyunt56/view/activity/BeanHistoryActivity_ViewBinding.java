/*
 * Looks up the four views BeanHistoryActivity declares with @BindView and stores them in its
 * fields; unbind sets them back to null and throws if it is called a second time. None of these
 * views is clickable, so no listeners are set or kept.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class BeanHistoryActivity_ViewBinding implements Unbinder {
  private BeanHistoryActivity target;

  @UiThread
  public BeanHistoryActivity_ViewBinding(BeanHistoryActivity target) {
    // The decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeanHistoryActivity_ViewBinding(BeanHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or names another view type, so a layout without any
    // of these four views fails at bind time.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
    target.rlBean = Utils.findRequiredViewAsType(source, R.id.rl_bean, "field 'rlBean'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvError = null;
    target.lvList = null;
    target.tvBean = null;
    target.rlBean = null;
  }
}
