/*
 * Connects PersonalInforActivity to its layout: it looks up the activity's views, stores five of
 * them in the activity's fields and routes clicks on six of them to the one target.onViewClicked,
 * which has to tell them apart by view id. The view references kept here exist only so unbind can
 * detach those listeners later. Construction and unbind are marked for the UI thread, and unbind
 * works once per instance.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class PersonalInforActivity_ViewBinding implements Unbinder {
  private PersonalInforActivity target;

  private View rlPersonalHeadView;
  private View ctiPersonalNameView;
  private View ctiPersonalPhoneView;
  private View rlCodeView;
  private View rightView;
  private View right1View;

  @UiThread
  public PersonalInforActivity_ViewBinding(PersonalInforActivity target) {
    // With no root given, the activity's decor view is searched, so every id must be somewhere in
    // the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInforActivity_ViewBinding(final PersonalInforActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the field and method in its
    // message, so a layout without this row fails at bind time instead of with a later null.
    view = Utils.findRequiredView(source, R.id.rl_personal_head, "field 'rlPersonalHead' and method 'onViewClicked'");
    target.rlPersonalHead = Utils.castView(view, R.id.rl_personal_head, "field 'rlPersonalHead'", RelativeLayout.class);
    rlPersonalHeadView = view;
    // The debouncing base class drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cti_personal_name, "field 'ctiPersonalName' and method 'onViewClicked'");
    target.ctiPersonalName = Utils.castView(view, R.id.cti_personal_name, "field 'ctiPersonalName'", CommonTextItem.class);
    ctiPersonalNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cti_personal_phone, "field 'ctiPersonalPhone' and method 'onViewClicked'");
    target.ctiPersonalPhone = Utils.castView(view, R.id.cti_personal_phone, "field 'ctiPersonalPhone'", CommonTextItem.class);
    ctiPersonalPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'onViewClicked'");
    target.rlCode = Utils.castView(view, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    rlCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is only looked up and typed, with no listener, so unbind clears its field but
    // has nothing to detach.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // right and right1 get click handling but no activity field; only the view references kept
    // here let unbind reach them.
    view = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right1, "method 'onViewClicked'");
    right1View = view;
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
    PersonalInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind fail at the check above instead
    // of touching views already cleared.
    this.target = null;

    target.rlPersonalHead = null;
    target.ctiPersonalName = null;
    target.ctiPersonalPhone = null;
    target.rlCode = null;
    target.ivHead = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    rlPersonalHeadView.setOnClickListener(null);
    rlPersonalHeadView = null;
    ctiPersonalNameView.setOnClickListener(null);
    ctiPersonalNameView = null;
    ctiPersonalPhoneView.setOnClickListener(null);
    ctiPersonalPhoneView = null;
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    right1View.setOnClickListener(null);
    right1View = null;
  }
}
