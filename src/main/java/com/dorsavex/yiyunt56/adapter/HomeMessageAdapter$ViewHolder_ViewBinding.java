/*
 * Binds the four views of a home message row to a HomeMessageAdapter.ViewHolder by id, and clears
 * them again on unbind. The constructor runs once per row view, when the holder is built, and
 * unbind may then be called once.
 */
package com.dorsavex.yiyunt56.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class HomeMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMessageAdapter.ViewHolder target;

  @UiThread
  public HomeMessageAdapter$ViewHolder_ViewBinding(HomeMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view is not of the given type.
    // The quoted text names the field in that error.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvMessage = null;
    target.tvMessageContent = null;
    target.rl = null;
  }
}
