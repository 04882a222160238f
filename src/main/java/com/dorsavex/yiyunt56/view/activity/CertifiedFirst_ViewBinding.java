/*
 * Binds CertifiedFirst's annotated views and its click method, the object that
 * ButterKnife.bind(this) creates. The constructor looks up the two edit items and the button in
 * the given root view and throws if any of them is missing or of another type. unbind() clears
 * those fields and the click listener and may be called only once.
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
import com.dorsavex.yiyunt56.widget.CommonEditItem;

public class CertifiedFirst_ViewBinding implements Unbinder {
  private CertifiedFirst target;

  private View btCertifiedConfirmView;

  @UiThread
  public CertifiedFirst_ViewBinding(CertifiedFirst target) {
    // With no root view given, the activity window's decor view is used, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifiedFirst_ViewBinding(final CertifiedFirst target, View source) {
    this.target = target;

    View view;
    target.tvCertifiedName = Utils.findRequiredViewAsType(source, R.id.tv_certified_name, "field 'tvCertifiedName'", CommonEditItem.class);
    target.tvCertifiedCardNo = Utils.findRequiredViewAsType(source, R.id.tv_certified_card_no, "field 'tvCertifiedCardNo'", CommonEditItem.class);
    // The confirm button is kept in btCertifiedConfirmView as well, so unbind() can still remove
    // its listener after the target's field has been set to null.
    view = Utils.findRequiredView(source, R.id.bt_certified_confirm, "field 'btCertifiedConfirm' and method 'onViewClicked'");
    target.btCertifiedConfirm = Utils.castView(view, R.id.bt_certified_confirm, "field 'btCertifiedConfirm'", Button.class);
    btCertifiedConfirmView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so quick double taps call onViewClicked only once.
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
    CertifiedFirst target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertifiedName = null;
    target.tvCertifiedCardNo = null;
    target.btCertifiedConfirm = null;

    btCertifiedConfirmView.setOnClickListener(null);
    btCertifiedConfirmView = null;
  }
}
