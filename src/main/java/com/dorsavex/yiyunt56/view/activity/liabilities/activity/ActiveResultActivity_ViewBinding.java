/*
 * Binds the finish button of ActiveResultActivity and forwards its debounced clicks to
 * onViewClicked. unbind clears the field and the listener and refuses a second call.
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

public class ActiveResultActivity_ViewBinding implements Unbinder {
  private ActiveResultActivity target;

  private View btFinishView;

  @UiThread
  public ActiveResultActivity_ViewBinding(ActiveResultActivity target) {
    // Using the decor view as root requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveResultActivity_ViewBinding(final ActiveResultActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when bt_finish is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", Button.class);
    btFinishView = view;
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
    ActiveResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind hits the check above
    // and throws.
    this.target = null;

    target.btFinish = null;

    // Dropping the listener releases the click handler's reference to target.
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
