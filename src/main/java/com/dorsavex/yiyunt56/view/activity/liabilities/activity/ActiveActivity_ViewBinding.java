/*
 * Binds ActiveActivity's two text views and sends debounced clicks on tv_active to onViewClicked.
 * tv_right gets no listener here, because the activity sets its own in onCreate. unbind clears
 * both fields and the one listener, and throws on a second call.
 */
package com.dorsavex.yiyunt56.view.activity.liabilities.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class ActiveActivity_ViewBinding implements Unbinder {
  private ActiveActivity target;

  private View tvActiveView;

  @UiThread
  public ActiveActivity_ViewBinding(ActiveActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveActivity_ViewBinding(final ActiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onViewClicked'");
    target.tvActive = Utils.castView(view, R.id.tv_active, "field 'tvActive'", TextView.class);
    tvActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Looked up and cast in one step; no click listener is kept for this view.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActive = null;
    target.tvRight = null;

    // Only the view that was given a listener needs it removed.
    tvActiveView.setOnClickListener(null);
    tvActiveView = null;
  }
}
