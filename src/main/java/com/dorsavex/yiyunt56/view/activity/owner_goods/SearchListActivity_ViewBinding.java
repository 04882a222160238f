/*
 * Binds SearchListActivity's search box, list and error text to the views with the matching ids.
 * It sends clicks on the error text and on the search button to the activity's onViewClicked, each
 * through a debouncing listener. The constructor must run before the activity reads those fields.
 * unbind clears the fields and detaches both listeners, and can succeed only once, because it sets
 * target to null first and a second call then throws.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  private View tvErrorView;
  private View viewBtSearch;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // The one-argument form searches the window's decor view, so the whole activity layout is the
    // root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    // tv_error is both a field and a click source, so the view found here is cast into the field
    // and also kept in tvErrorView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_search has no field in the activity; viewBtSearch is the only reference kept, and it
    // exists only so that unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
    viewBtSearch = view;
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
    SearchListActivity target = this.target;
    // Because target is nulled before anything is cleared, a repeated unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.lvList = null;
    target.tvError = null;

    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    viewBtSearch.setOnClickListener(null);
    viewBtSearch = null;
  }
}
