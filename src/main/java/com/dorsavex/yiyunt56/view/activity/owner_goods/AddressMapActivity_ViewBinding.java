/*
 * Fills AddressMapActivity's three view fields from its layout and connects the search button to
 * onViewClicked(). The button is kept only so unbind() can remove its listener, and unbind() also
 * sets the three activity fields to null.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorsavex.yiyunt56.R;

public class AddressMapActivity_ViewBinding implements Unbinder {
  private AddressMapActivity target;

  private View viewBtSearch;

  @UiThread
  public AddressMapActivity_ViewBinding(AddressMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMapActivity_ViewBinding(final AddressMapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not of the given class.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
    viewBtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMapActivity target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.mapView = null;
    target.lvList = null;

    viewBtSearch.setOnClickListener(null);
    viewBtSearch = null;
  }
}
