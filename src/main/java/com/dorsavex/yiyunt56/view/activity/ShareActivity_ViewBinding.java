/*
 * Wires the three share buttons of ShareActivity to its onViewClicked method, and undoes that
 * wiring on unbind. Each button's listener forwards the clicked view, so onViewClicked can switch
 * on its id. The button references are kept only so unbind() can clear their listeners.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View viewTvShareWx;
  private View viewTvShareCircle;
  private View viewTvShareQq;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no root view given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'onViewClicked'");
    viewTvShareWx = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so one tap starts at most one
    // share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_circle, "method 'onViewClicked'");
    viewTvShareCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
    viewTvShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewTvShareWx.setOnClickListener(null);
    viewTvShareWx = null;
    viewTvShareCircle.setOnClickListener(null);
    viewTvShareCircle = null;
    viewTvShareQq.setOnClickListener(null);
    viewTvShareQq = null;
  }
}
