/*
 * Fills the four text fields of a SearchListAdapter.ViewHolder from a row view through
 * ButterKnife's Utils, and throws if an id is missing or holds another widget type. unbind clears
 * the fields again. It can run only once; a second call throws IllegalStateException.
 */
package com.dorsavex.yiyunt56.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class SearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.ViewHolder target;

  @UiThread
  public SearchListAdapter$ViewHolder_ViewBinding(SearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSearchItemName = Utils.findRequiredViewAsType(source, R.id.tv_search_item_name, "field 'tvSearchItemName'", TextView.class);
    target.tvSearchItemNick = Utils.findRequiredViewAsType(source, R.id.tv_search_item_nick, "field 'tvSearchItemNick'", TextView.class);
    target.tvSearchItemType = Utils.findRequiredViewAsType(source, R.id.tv_search_item_type, "field 'tvSearchItemType'", TextView.class);
    target.tvSearchItemCarType = Utils.findRequiredViewAsType(source, R.id.tv_search_item_car_type, "field 'tvSearchItemCarType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is kept in a local before the field is nulled so the fields below can still be
    // cleared. A null target means the bindings were already cleared.
    SearchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchItemName = null;
    target.tvSearchItemNick = null;
    target.tvSearchItemType = null;
    target.tvSearchItemCarType = null;
  }
}
