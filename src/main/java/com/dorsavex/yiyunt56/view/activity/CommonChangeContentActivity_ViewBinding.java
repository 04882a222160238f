/*
 * Connects CommonChangeContentActivity's lceContent and btChangeContent fields to views found
 * under the given root, and sends button clicks to onViewClicked through a debouncing listener.
 * The one-argument constructor searches the activity's decor view. unbind clears the fields and
 * the listener, and throws if called a second time.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.LimitClearEditText;

public class CommonChangeContentActivity_ViewBinding implements Unbinder {
  private CommonChangeContentActivity target;

  /**
   * Kept apart from the target field so unbind can still remove the listener after it has nulled
   * btChangeContent.
   */
  private View btChangeContentView;

  @UiThread
  public CommonChangeContentActivity_ViewBinding(CommonChangeContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonChangeContentActivity_ViewBinding(final CommonChangeContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.lceContent = Utils.findRequiredViewAsType(source, R.id.lce_content, "field 'lceContent'", LimitClearEditText.class);
    // findRequiredView is used because this id feeds both a field and the click method; a missing
    // id fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.bt_change_content, "field 'btChangeContent' and method 'onViewClicked'");
    target.btChangeContent = Utils.castView(view, R.id.bt_change_content, "field 'btChangeContent'", Button.class);
    btChangeContentView = view;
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
    CommonChangeContentActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lceContent = null;
    target.btChangeContent = null;

    btChangeContentView.setOnClickListener(null);
    btChangeContentView = null;
  }
}
