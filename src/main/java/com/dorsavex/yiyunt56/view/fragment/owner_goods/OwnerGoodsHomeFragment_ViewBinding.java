/*
 * Binds an OwnerGoodsHomeFragment to the views in its layout. The constructor finds ten views by
 * id in the source view and stores each one in a field of the fragment. It also sends clicks on
 * cti_car and cti_message to the fragment's onViewClicked. unbind undoes this by nulling every
 * field and detaching both listeners, and it may run only once.
 */
package com.dorsavex.yiyunt56.view.fragment.owner_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.CommonImportTextItem;
import com.dorsavex.yiyunt56.widget.MainGridView;
import com.dorsavex.yiyunt56.widget.MainListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnerGoodsHomeFragment_ViewBinding implements Unbinder {
  private OwnerGoodsHomeFragment target;

  /**
   * Kept only so unbind can remove the cti_car click listener; the next field does the same for
   * cti_message.
   */
  private View view2131296456;

  private View view2131296495;

  @UiThread
  public OwnerGoodsHomeFragment_ViewBinding(final OwnerGoodsHomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.vflipper = Utils.findRequiredViewAsType(source, R.id.vflipper, "field 'vflipper'", ViewFlipper.class);
    target.llFocusIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.ll_focus_indicator_container, "field 'llFocusIndicatorContainer'", LinearLayout.class);
    target.mainGv = Utils.findRequiredViewAsType(source, R.id.main_gv, "field 'mainGv'", MainGridView.class);
    view = Utils.findRequiredView(source, R.id.cti_car, "field 'ctiCar' and method 'onViewClicked'");
    target.ctiCar = Utils.castView(view, R.id.cti_car, "field 'ctiCar'", CommonImportTextItem.class);
    view2131296456 = view;
    // Both listeners forward to the same onViewClicked, which gets the clicked view and can tell
    // the two items apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", MainListView.class);
    view = Utils.findRequiredView(source, R.id.cti_message, "field 'ctiMessage' and method 'onViewClicked'");
    target.ctiMessage = Utils.castView(view, R.id.cti_message, "field 'ctiMessage'", CommonImportTextItem.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MainListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ctiFast = Utils.findRequiredViewAsType(source, R.id.cti_fast, "field 'ctiFast'", CommonImportTextItem.class);
    target.gvFind = Utils.findRequiredViewAsType(source, R.id.gv_find, "field 'gvFind'", MainGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerGoodsHomeFragment target = this.target;
    // Because target is nulled first, any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code that runs after unbind
    // must not read them.
    target.vflipper = null;
    target.llFocusIndicatorContainer = null;
    target.mainGv = null;
    target.ctiCar = null;
    target.lvCar = null;
    target.ctiMessage = null;
    target.lvMessage = null;
    target.refreshLayout = null;
    target.ctiFast = null;
    target.gvFind = null;

    // Removing the listeners stops the kept views from holding references back to the fragment.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
