/*
 * Connects DayMessageListActivity's lvList and tvError fields to the views with ids lv_list and
 * tv_error. The lookup fails with the given field name if either view is missing or has the wrong
 * type. The one-argument constructor searches the window's decor view. unbind clears both fields
 * and throws IllegalStateException if it is called a second time.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class DayMessageListActivity_ViewBinding implements Unbinder {
  private DayMessageListActivity target;

  @UiThread
  public DayMessageListActivity_ViewBinding(DayMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayMessageListActivity_ViewBinding(DayMessageListActivity target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvError = null;
  }
}
