/*
 * Binds views and clicks for AroundCarDetailsActivity at Butter Knife's request. The constructor
 * looks up each annotated id under a root view, casts it and assigns it to the activity field. For
 * the four clickable views it also keeps the view and installs a debouncing listener that forwards
 * to onViewClicked. unbind undoes all of this exactly once: it clears the activity's fields, then
 * detaches and drops the four listeners.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class AroundCarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null between construction and the first unbind, which uses it to
   * detect a repeated call.
   */
  private AroundCarDetailsActivity target;

  /**
   * The clickable views are kept separately so that unbind can remove their listeners after the
   * activity's fields are already nulled.
   */
  private View tvRightView;
  private View ivFollowView;
  private View ivMessageView;
  private View ivPhoneView;

  @UiThread
  public AroundCarDetailsActivity_ViewBinding(AroundCarDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AroundCarDetailsActivity_ViewBinding(final AroundCarDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // absent, so a layout missing any bound id fails right here.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The Butter Knife debouncing listener drops further clicks until the current one's frame has
    // been handled, so a quick double tap on "约车" opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This call does the lookup and the cast in one step for views that take no click; a wrong
    // view type throws with the quoted field name.
    target.ivOederDetailsHead = Utils.findRequiredViewAsType(source, R.id.iv_oeder_details_head, "field 'ivOederDetailsHead'", ImageView.class);
    target.tvOrderDetailsTop = Utils.findRequiredViewAsType(source, R.id.tv_order_details_top, "field 'tvOrderDetailsTop'", TextView.class);
    target.tvMineIsCertified = Utils.findRequiredViewAsType(source, R.id.tv_mine_is_certified, "field 'tvMineIsCertified'", TextView.class);
    target.tvMineIsCompany = Utils.findRequiredViewAsType(source, R.id.tv_mine_is_company, "field 'tvMineIsCompany'", TextView.class);
    target.tvOrderDetailsCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_details_center, "field 'tvOrderDetailsCenter'", TextView.class);
    target.tvOrderDetailsBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_details_bottom, "field 'tvOrderDetailsBottom'", TextView.class);
    // The follow, message and phone icons repeat the tv_right pattern: look up, cast, remember the
    // view, and attach a listener that forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_order_details_follow, "field 'ivOrderDetailsFollow' and method 'onViewClicked'");
    target.ivOrderDetailsFollow = Utils.castView(view, R.id.iv_order_details_follow, "field 'ivOrderDetailsFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_details_message, "field 'ivOrderDetailsMessage' and method 'onViewClicked'");
    target.ivOrderDetailsMessage = Utils.castView(view, R.id.iv_order_details_message, "field 'ivOrderDetailsMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_details_phone, "field 'ivOrderDetailsPhone' and method 'onViewClicked'");
    target.ivOrderDetailsPhone = Utils.castView(view, R.id.iv_order_details_phone, "field 'ivOrderDetailsPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The route, vehicle, driver and notes views are display-only, so they are only looked up and
    // cast.
    target.tvAroundDetailsStartTime = Utils.findRequiredViewAsType(source, R.id.tv_around_details_start_time, "field 'tvAroundDetailsStartTime'", TextView.class);
    target.tvAroundDetailsStartPosition = Utils.findRequiredViewAsType(source, R.id.tv_around_details_start_position, "field 'tvAroundDetailsStartPosition'", TextView.class);
    target.tvAroundDetailsEndPosition = Utils.findRequiredViewAsType(source, R.id.tv_around_details_end_position, "field 'tvAroundDetailsEndPosition'", TextView.class);
    target.tvAroundDetailsCar = Utils.findRequiredViewAsType(source, R.id.tv_around_details_car, "field 'tvAroundDetailsCar'", TextView.class);
    target.tvChooseCar = Utils.findRequiredViewAsType(source, R.id.tv_choose_car, "field 'tvChooseCar'", TextView.class);
    target.tvChooseDriver1 = Utils.findRequiredViewAsType(source, R.id.tv_choose_driver1, "field 'tvChooseDriver1'", TextView.class);
    target.tvChooseDriver2 = Utils.findRequiredViewAsType(source, R.id.tv_choose_driver2, "field 'tvChooseDriver2'", TextView.class);
    target.tvAroundDetailsNotes = Utils.findRequiredViewAsType(source, R.id.tv_around_details_notes, "field 'tvAroundDetailsNotes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundCarDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so that the guard above catches any repeated call even if a later
    // step fails.
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbind.
    target.tvRight = null;
    target.ivOederDetailsHead = null;
    target.tvOrderDetailsTop = null;
    target.tvMineIsCertified = null;
    target.tvMineIsCompany = null;
    target.tvOrderDetailsCenter = null;
    target.tvOrderDetailsBottom = null;
    target.ivOrderDetailsFollow = null;
    target.ivOrderDetailsMessage = null;
    target.ivOrderDetailsPhone = null;
    target.tvAroundDetailsStartTime = null;
    target.tvAroundDetailsStartPosition = null;
    target.tvAroundDetailsEndPosition = null;
    target.tvAroundDetailsCar = null;
    target.tvChooseCar = null;
    target.tvChooseDriver1 = null;
    target.tvChooseDriver2 = null;
    target.tvAroundDetailsNotes = null;

    // The listeners capture the activity, so detaching them breaks the view-to-activity reference;
    // the view fields are then dropped as well.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
