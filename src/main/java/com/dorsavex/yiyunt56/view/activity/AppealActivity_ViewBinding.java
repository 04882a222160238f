/*
 * Looks up the activity's appeal text field, image grid and submit button by id and routes button
 * taps to onViewClicked through a debouncing listener. unbind reverses this by clearing the fields
 * and the listener, and it may run only once; a second call throws.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  private View btAppealView;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    target.etAppeal = Utils.findRequiredViewAsType(source, R.id.et_appeal, "field 'etAppeal'", EditText.class);
    target.gvComment = Utils.findRequiredViewAsType(source, R.id.gv_comment, "field 'gvComment'", GridView.class);
    view = Utils.findRequiredView(source, R.id.bt_appeal, "field 'btAppeal' and method 'onViewClicked'");
    target.btAppeal = Utils.castView(view, R.id.bt_appeal, "field 'btAppeal'", Button.class);
    // Kept so that unbind can still detach the click listener after the button field is cleared.
    btAppealView = view;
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
    AppealActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAppeal = null;
    target.gvComment = null;
    target.btAppeal = null;

    btAppealView.setOnClickListener(null);
    btAppealView = null;
  }
}
