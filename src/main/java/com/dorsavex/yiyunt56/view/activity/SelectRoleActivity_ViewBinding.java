/*
 * Binds the fifteen @BindView fields of SelectRoleActivity to views under a root view and routes
 * clicks on six of them (the back area, four role rows and the next button) to
 * target.onViewClicked. The binding keeps its own references to those six views so unbind can
 * remove their listeners after the activity's fields are cleared. Construction and unbind are
 * marked for the UI thread, and unbind works once per instance.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectRoleActivity target;

  private View commonLeftLlView;
  private View rlRoleGoodsView;
  private View rlRoleCarView;
  private View rlRoleDriverView;
  private View rlRoleDealerView;
  private View roleNextView;

  @UiThread
  public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
    // ButterKnife.bind(activity) reaches this constructor; the decor view is searched, so
    // setContentView must already have run, as SelectRoleActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; castView then checks that the
    // found view is a LinearLayout before it is stored in the activity's field.
    view = Utils.findRequiredView(source, R.id.common_left_ll, "field 'commonLeftLl' and method 'onViewClicked'");
    target.commonLeftLl = Utils.castView(view, R.id.common_left_ll, "field 'commonLeftLl'", LinearLayout.class);
    commonLeftLlView = view;
    // Every listener here calls the same onViewClicked, which branches on the view's id; the
    // debouncing base class ignores a click that comes before the main thread has re-enabled
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are read but never clicked use findRequiredViewAsType, which does the lookup and
    // the type check in one call and keeps no extra reference here.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.ivRoleGoods = Utils.findRequiredViewAsType(source, R.id.iv_role_goods, "field 'ivRoleGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_role_goods, "field 'rlRoleGoods' and method 'onViewClicked'");
    target.rlRoleGoods = Utils.castView(view, R.id.rl_role_goods, "field 'rlRoleGoods'", RelativeLayout.class);
    rlRoleGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRoleCar = Utils.findRequiredViewAsType(source, R.id.iv_role_car, "field 'ivRoleCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_role_car, "field 'rlRoleCar' and method 'onViewClicked'");
    target.rlRoleCar = Utils.castView(view, R.id.rl_role_car, "field 'rlRoleCar'", RelativeLayout.class);
    rlRoleCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRoleDriver = Utils.findRequiredViewAsType(source, R.id.iv_role_driver, "field 'ivRoleDriver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_role_driver, "field 'rlRoleDriver' and method 'onViewClicked'");
    target.rlRoleDriver = Utils.castView(view, R.id.rl_role_driver, "field 'rlRoleDriver'", RelativeLayout.class);
    rlRoleDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRoleDealer = Utils.findRequiredViewAsType(source, R.id.iv_role_dealer, "field 'ivRoleDealer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_role_dealer, "field 'rlRoleDealer' and method 'onViewClicked'");
    target.rlRoleDealer = Utils.castView(view, R.id.rl_role_dealer, "field 'rlRoleDealer'", RelativeLayout.class);
    rlRoleDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is both a field and a click target, so it is stored in the activity and also
    // in roleNextView.
    view = Utils.findRequiredView(source, R.id.role_next, "field 'roleNext' and method 'onViewClicked'");
    target.roleNext = Utils.castView(view, R.id.role_next, "field 'roleNext'", Button.class);
    roleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoleGoods = Utils.findRequiredViewAsType(source, R.id.tv_role_goods, "field 'tvRoleGoods'", TextView.class);
    target.tvRoleCar = Utils.findRequiredViewAsType(source, R.id.tv_role_car, "field 'tvRoleCar'", TextView.class);
    target.tvRoleDriver = Utils.findRequiredViewAsType(source, R.id.tv_role_driver, "field 'tvRoleDriver'", TextView.class);
    target.tvRoleDealer = Utils.findRequiredViewAsType(source, R.id.tv_role_dealer, "field 'tvRoleDealer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field, so a repeated call fails the check above rather than
    // touching views already set to null.
    this.target = null;

    // Clearing the activity's fields means the activity no longer references any bound view.
    target.commonLeftLl = null;
    target.commonTitleTv = null;
    target.ivRoleGoods = null;
    target.rlRoleGoods = null;
    target.ivRoleCar = null;
    target.rlRoleCar = null;
    target.ivRoleDriver = null;
    target.rlRoleDriver = null;
    target.ivRoleDealer = null;
    target.rlRoleDealer = null;
    target.roleNext = null;
    target.tvRoleGoods = null;
    target.tvRoleCar = null;
    target.tvRoleDriver = null;
    target.tvRoleDealer = null;

    // Each listener is an anonymous class holding target, so detaching it stops the view from
    // keeping the activity reachable; the view reference is then dropped.
    commonLeftLlView.setOnClickListener(null);
    commonLeftLlView = null;
    rlRoleGoodsView.setOnClickListener(null);
    rlRoleGoodsView = null;
    rlRoleCarView.setOnClickListener(null);
    rlRoleCarView = null;
    rlRoleDriverView.setOnClickListener(null);
    rlRoleDriverView = null;
    rlRoleDealerView.setOnClickListener(null);
    rlRoleDealerView = null;
    roleNextView.setOnClickListener(null);
    roleNextView = null;
  }
}
