/*
 * Connects WebViewActivity's annotated fields to the views in its layout. Clicks on the finish
 * button, the left title area and the share icon are routed to onViewClicked. The constructor
 * looks up each view under a root view, casts it to the field's type and keeps the clickable ones
 * so unbind can detach their listeners. unbind clears the fields and listeners and may run only
 * once per binding.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View finishView;

  private View commonLeftLlView;

  private View ivRightView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView.
   */
  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The description string names the field and method in the failure raised when this id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    finishView = view;
    // The debouncing listener keeps a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_left_ll, "field 'commonLeftLl' and method 'onViewClicked'");
    target.commonLeftLl = Utils.castView(view, R.id.common_left_ll, "field 'commonLeftLl'", LinearLayout.class);
    commonLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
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
    WebViewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.finish = null;
    target.commonLeftLl = null;
    target.ivRight = null;

    // Removing the listeners stops the views from referencing the activity after unbind.
    finishView.setOnClickListener(null);
    finishView = null;
    commonLeftLlView.setOnClickListener(null);
    commonLeftLlView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
