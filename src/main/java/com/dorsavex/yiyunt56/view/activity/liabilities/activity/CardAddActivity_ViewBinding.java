/*
 * Finds CardAddActivity's add-card button in a view hierarchy, stores it in the activity's
 * btAddCard field and sends its clicks to onViewClicked. unbind reverses both steps, so it may run
 * only once, after construction.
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

public class CardAddActivity_ViewBinding implements Unbinder {
  private CardAddActivity target;

  private View btAddCardView;

  @UiThread
  public CardAddActivity_ViewBinding(CardAddActivity target) {
    // With no root given, the lookup starts at the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAddActivity_ViewBinding(final CardAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if bt_add_card is absent, so a layout without it fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.bt_add_card, "field 'btAddCard' and method 'onViewClicked'");
    target.btAddCard = Utils.castView(view, R.id.bt_add_card, "field 'btAddCard'", Button.class);
    // Kept so that unbind can detach the listener from this exact view.
    btAddCardView = view;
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
    CardAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAddCard = null;

    btAddCardView.setOnClickListener(null);
    btAddCardView = null;
  }
}
