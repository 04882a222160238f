/*
 * Wires the login screen's views into LoginActivity's fields and routes clicks on eight of them to
 * the activity's single onViewClicked handler. The two-argument constructor looks up every view
 * under a source root and casts it to the field's type. For each clickable view it also keeps its
 * own reference, so the listener can be removed later. unbind reverses this: it clears the
 * activity's fields, detaches each listener and drops the kept views, and it may run only once per
 * binding.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.CommonInputEdit;
import com.dorsavex.yiyunt56.widget.CommonPasswordEdit;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. unbind nulls the
   * activity's fields before detaching listeners, so it relies on these copies rather than on the
   * target's fields.
   */
  private View tvForgetView;
  private View btLoginView;
  private View tvRegisterView;
  private View commonLeftLlView;
  private View pactView;
  private View ivWechatView;
  private View ivQqView;
  private View tvServicePhoneView;

  /**
   * Uses the window's decor view as the search root, so this must be called after setContentView,
   * once every bound id can be found in the activity's view tree.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change fails at bind time instead of leaving a null field.
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", CommonInputEdit.class);
    target.loginPsw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'loginPsw'", CommonPasswordEdit.class);
    // A clickable view is found once as a plain View, cast for the field and kept locally; the
    // description names both the field and the method, so errors point at either.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on any of
    // these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, which has to tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTitle and cbAgree are bound as fields only, with no listener, so unbind has no listener or
    // kept view to clear for them.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.common_left_ll, "field 'commonLeftLl' and method 'onViewClicked'");
    target.commonLeftLl = Utils.castView(view, R.id.common_left_ll, "field 'commonLeftLl'", LinearLayout.class);
    commonLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pact, "field 'pact' and method 'onViewClicked'");
    target.pact = Utils.castView(view, R.id.pact, "field 'pact'", TextView.class);
    pactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    tvServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can be called once: a second call throws IllegalStateException because target is already null.
   * Subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call fail before any other state is
    // touched.
    this.target = null;

    target.loginUsername = null;
    target.loginPsw = null;
    target.tvForget = null;
    target.btLogin = null;
    target.tvRegister = null;
    target.rlTitle = null;
    target.commonLeftLl = null;
    target.cbAgree = null;
    target.pact = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.tvServicePhone = null;

    // Detaching each listener removes the path from the view back to the activity through the
    // anonymous listener that captured target.
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    commonLeftLlView.setOnClickListener(null);
    commonLeftLlView = null;
    pactView.setOnClickListener(null);
    pactView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    tvServicePhoneView.setOnClickListener(null);
    tvServicePhoneView = null;
  }
}
