/*
 * Wires CertifedMoney's annotated fields and click handler to its views. The constructor looks up
 * each view by id under a root view, casts it to the field's type and stores it in the activity.
 * It also attaches a debouncing listener that calls onViewClicked. unbind reverses all of this,
 * and it may run only once.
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

public class CertifedMoney_ViewBinding implements Unbinder {
  private CertifedMoney target;

  private View view2131296315;

  @UiThread
  public CertifedMoney_ViewBinding(CertifedMoney target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifedMoney_ViewBinding(final CertifedMoney target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the id is missing or the view has another type,
    // rather than leaving the field null.
    target.ceiName = Utils.findRequiredViewAsType(source, R.id.cei_name, "field 'ceiName'", CommonEditItem.class);
    target.ceiPhone = Utils.findRequiredViewAsType(source, R.id.cei_phone, "field 'ceiPhone'", CommonEditItem.class);
    target.ceiIdCard = Utils.findRequiredViewAsType(source, R.id.cei_id_card, "field 'ceiIdCard'", CommonEditItem.class);
    target.ceiBankCard = Utils.findRequiredViewAsType(source, R.id.cei_bank_card, "field 'ceiBankCard'", CommonEditItem.class);
    view = Utils.findRequiredView(source, R.id.bt_certified, "field 'btCertified' and method 'onViewClicked'");
    target.btCertified = Utils.castView(view, R.id.bt_certified, "field 'btCertified'", Button.class);
    // Keeps the button so that unbind can detach its listener after the activity's field has been
    // cleared.
    view2131296315 = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap does not start several
    // submissions.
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
    CertifedMoney target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ceiName = null;
    target.ceiPhone = null;
    target.ceiIdCard = null;
    target.ceiBankCard = null;
    target.btCertified = null;

    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
