/*
 * Assigns CommentMeFragment's lvList and refreshLayout fields from the views with ids lv_list and
 * refreshLayout inside the given source view, and nulls them again in unbind. A second unbind
 * throws, because the first call has already set target to null.
 */
package com.dorsavex.yiyunt56.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentMeFragment_ViewBinding implements Unbinder {
  private CommentMeFragment target;

  @UiThread
  public CommentMeFragment_ViewBinding(CommentMeFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMeFragment target = this.target;
    // target is cleared before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.refreshLayout = null;
  }
}
