/*
 * Finds CertifiedActivity's next button by id, assigns it to btNext and forwards its clicks to
 * onViewClicked. unbind clears the field and the listener again, so the constructor has to run
 * first.
 */
package com.dorsavex.yiyunt56.view.activity.liabilities.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class CertifiedActivity_ViewBinding implements Unbinder {
  private CertifiedActivity target;

  private View btNextView;

  @UiThread
  public CertifiedActivity_ViewBinding(CertifiedActivity target) {
    // Searches from the window's decor view, which requires setContentView to have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifiedActivity_ViewBinding(final CertifiedActivity target, View source) {
    this.target = target;

    View view;
    // If bt_next is missing from the layout, this throws with the quoted field-and-method text.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // The debouncing listener drops repeat clicks until the next main-thread frame, so a double
    // tap does not open ActiveResultActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiedActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
