/*
 * Connects BeanActivity's seven view fields to views in its window and sends clicks on four of
 * them to the activity's single onViewClicked method, which must tell them apart by view id. The
 * constructor does every lookup and listener setup in one pass. unbind undoes both, using the four
 * saved clickable views to detach their listeners, and it can run only once per instance.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class BeanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and treats a null value as proof that the bindings were
   * already cleared.
   */
  private BeanActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields first and still needs
   * these views to detach their click listeners.
   */
  private View viewTvGetYl;
  private View viewTvActive;
  private View viewTvMeth;
  private View viewTvInvite;

  @UiThread
  public BeanActivity_ViewBinding(BeanActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeanActivity_ViewBinding(final BeanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or if it is not a ListView; the quoted text names the field in
    // that error.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvYyd = Utils.findRequiredViewAsType(source, R.id.tv_yyd, "field 'tvYyd'", TextView.class);
    target.tvYlz = Utils.findRequiredViewAsType(source, R.id.tv_ylz, "field 'tvYlz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_yl, "field 'tvGetYl' and method 'onViewClicked'");
    target.tvGetYl = Utils.castView(view, R.id.tv_get_yl, "field 'tvGetYl'", TextView.class);
    viewTvGetYl = view;
    // The Butterknife debouncing listener ignores further clicks until a re-enable it posts has
    // run, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onViewClicked'");
    target.tvActive = Utils.castView(view, R.id.tv_active, "field 'tvActive'", TextView.class);
    viewTvActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meth, "field 'tvMeth' and method 'onViewClicked'");
    target.tvMeth = Utils.castView(view, R.id.tv_meth, "field 'tvMeth'", TextView.class);
    viewTvMeth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    viewTvInvite = view;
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
    BeanActivity target = this.target;
    // A second call fails here, since the first call already nulled target and the saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvYyd = null;
    target.tvYlz = null;
    target.tvGetYl = null;
    target.tvActive = null;
    target.tvMeth = null;
    target.tvInvite = null;

    // Removing each listener drops the anonymous class that captures target, so these views no
    // longer hold the activity.
    viewTvGetYl.setOnClickListener(null);
    viewTvGetYl = null;
    viewTvActive.setOnClickListener(null);
    viewTvActive = null;
    viewTvMeth.setOnClickListener(null);
    viewTvMeth = null;
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
  }
}
