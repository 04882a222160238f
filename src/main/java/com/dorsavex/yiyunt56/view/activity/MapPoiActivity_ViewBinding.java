/*
 * Connects MapPoiActivity's annotated fields to views in its layout. The constructors look each
 * view up by id in the given root, the window's decor view by default, and unbind releases them
 * again.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.amap.api.maps.MapView;

public class MapPoiActivity_ViewBinding implements Unbinder {
  private MapPoiActivity target;

  @UiThread
  public MapPoiActivity_ViewBinding(MapPoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPoiActivity_ViewBinding(MapPoiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has the wrong type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.ivAroundIcon = Utils.findRequiredViewAsType(source, R.id.iv_around_icon, "field 'ivAroundIcon'", ImageView.class);
    target.tvAroundName = Utils.findRequiredViewAsType(source, R.id.tv_around_name, "field 'tvAroundName'", TextView.class);
    target.tvAroundTop = Utils.findRequiredViewAsType(source, R.id.tv_around_top, "field 'tvAroundTop'", TextView.class);
    target.tvAroundButtom = Utils.findRequiredViewAsType(source, R.id.tv_around_buttom, "field 'tvAroundButtom'", TextView.class);
    target.rlButtom = Utils.findRequiredView(source, R.id.include_buttom, "field 'rlButtom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPoiActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.mMapView = null;
    target.ivAroundIcon = null;
    target.tvAroundName = null;
    target.tvAroundTop = null;
    target.tvAroundButtom = null;
    target.rlButtom = null;
  }
}
