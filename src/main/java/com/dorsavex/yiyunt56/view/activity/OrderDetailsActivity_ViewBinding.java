/*
 * Binds OrderDetailsActivity's fields to views found by id under a root view, and routes clicks on
 * eleven of those views to the activity's single onViewClicked handler. The constructor finds each
 * required view and casts it into the matching target field. For each clickable view it also keeps
 * its own View reference and attaches a debouncing listener. unbind must come after construction
 * and may run only once: it nulls the target's view fields, then uses the kept references to
 * detach every listener, so no view still points back at the activity.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.amap.api.maps.MapView;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Implements ButterKnife's Unbinder, so these bindings can be released through that interface.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It also serves as the already-unbound marker: unbind sets it to null and
     * refuses to run when it is null.
     */
    private OrderDetailsActivity target;

    /**
     * Views that carry a click listener, kept apart from the activity's fields because unbind
     * still needs them after those fields are nulled. changeMoneyView has no matching field on the
     * activity.
     */
    private View ctiLandingOrderView;
    private View btOrderAppealView;
    private View btOrderMoneyView;
    private View btOrderCommentView;
    private View ivOrderDetailsFollowView;
    private View ivOrderDetailsPhoneView;
    private View ivOrderDetailsMessageView;
    private View btChatLineView;
    private View btLogisticView;
    private View rlLogisticView;
    private View changeMoneyView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's whole window
     * can be found. The content view must already be set, or the required lookups below find
     * nothing and throw.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in source order and stop at the first missing id or wrong type. findRequiredView
     * and castView throw with the quoted field/method description in the message, so a failure
     * leaves earlier fields assigned and later ones untouched.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: first found as a plain View, then cast into the typed
        // field, then kept as the raw View for unbinding.
        View view;
        view = Utils.findRequiredView(source, R.id.cti_landing_order, "field 'ctiLandingOrder' and method 'onViewClicked'");
        target.ctiLandingOrder = Utils.castView(view, R.id.cti_landing_order, "field 'ctiLandingOrder'", CommonTextItem.class);
        ctiLandingOrderView = view;
        // Each listener captures the final target parameter, not this.target, so it keeps reaching
        // the activity until unbind removes it. DebouncingOnClickListener drops a click that
        // arrives before its posted re-enable runs, and that flag is shared by all its instances,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All clickable views share one handler, which receives the clicked view so it can
                // branch on it.
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one step and need no kept reference.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.tvOrderDetailsTop = Utils.findRequiredViewAsType(source, R.id.tv_order_details_top, "field 'tvOrderDetailsTop'", TextView.class);
        target.tvOrderDetailsCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_details_center, "field 'tvOrderDetailsCenter'", TextView.class);
        target.tvOrderDetailsBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_details_bottom, "field 'tvOrderDetailsBottom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_order_appeal, "field 'btOrderAppeal' and method 'onViewClicked'");
        target.btOrderAppeal = Utils.castView(view, R.id.bt_order_appeal, "field 'btOrderAppeal'", Button.class);
        btOrderAppealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_order_money, "field 'btOrderMoney' and method 'onViewClicked'");
        target.btOrderMoney = Utils.castView(view, R.id.bt_order_money, "field 'btOrderMoney'", Button.class);
        btOrderMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_order_comment, "field 'btOrderComment' and method 'onViewClicked'");
        target.btOrderComment = Utils.castView(view, R.id.bt_order_comment, "field 'btOrderComment'", Button.class);
        btOrderCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_order_details_follow, "field 'ivOrderDetailsFollow' and method 'onViewClicked'");
        target.ivOrderDetailsFollow = Utils.castView(view, R.id.iv_order_details_follow, "field 'ivOrderDetailsFollow'", ImageView.class);
        ivOrderDetailsFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_order_details_phone, "field 'ivOrderDetailsPhone' and method 'onViewClicked'");
        target.ivOrderDetailsPhone = Utils.castView(view, R.id.iv_order_details_phone, "field 'ivOrderDetailsPhone'", ImageView.class);
        ivOrderDetailsPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivOrderDetailsTravel = Utils.findRequiredViewAsType(source, R.id.iv_order_details_travel, "field 'ivOrderDetailsTravel'", ImageView.class);
        target.ivOederDetailsHead = Utils.findRequiredViewAsType(source, R.id.iv_oeder_details_head, "field 'ivOederDetailsHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_order_details_message, "field 'ivOrderDetailsMessage' and method 'onViewClicked'");
        target.ivOrderDetailsMessage = Utils.castView(view, R.id.iv_order_details_message, "field 'ivOrderDetailsMessage'", ImageView.class);
        ivOrderDetailsMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvOrderDetailsCph = Utils.findRequiredViewAsType(source, R.id.tv_order_details_cph, "field 'tvOrderDetailsCph'", TextView.class);
        target.tvOrderDetailsPositionStart = Utils.findRequiredViewAsType(source, R.id.tv_order_details_position_start, "field 'tvOrderDetailsPositionStart'", TextView.class);
        target.tvOrderDetailsPositionEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_details_position_end, "field 'tvOrderDetailsPositionEnd'", TextView.class);
        target.tvOrderDetailsTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time_start, "field 'tvOrderDetailsTimeStart'", TextView.class);
        target.tvOrderDetailsTimeCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time_center, "field 'tvOrderDetailsTimeCenter'", TextView.class);
        target.tvOrderDetailsTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time_end, "field 'tvOrderDetailsTimeEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_chat_line, "field 'btChatLine' and method 'onViewClicked'");
        target.btChatLine = Utils.castView(view, R.id.bt_chat_line, "field 'btChatLine'", Button.class);
        btChatLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
        target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
        target.tvMineIsCertified = Utils.findRequiredViewAsType(source, R.id.tv_mine_is_certified, "field 'tvMineIsCertified'", TextView.class);
        target.tvMineIsCompany = Utils.findRequiredViewAsType(source, R.id.tv_mine_is_company, "field 'tvMineIsCompany'", TextView.class);
        target.tvDriver1 = Utils.findRequiredViewAsType(source, R.id.tv_driver1, "field 'tvDriver1'", TextView.class);
        target.tvDriver2 = Utils.findRequiredViewAsType(source, R.id.tv_driver2, "field 'tvDriver2'", TextView.class);
        target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_logistic, "field 'btLogistic' and method 'onViewClicked'");
        target.btLogistic = Utils.castView(view, R.id.bt_logistic, "field 'btLogistic'", Button.class);
        btLogisticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_logistic, "field 'rlLogistic' and method 'onViewClicked'");
        target.rlLogistic = Utils.castView(view, R.id.rl_logistic, "field 'rlLogistic'", RelativeLayout.class);
        rlLogisticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This button is bound only for clicks: no activity field receives it, so unbind clears
        // only its listener.
        view = Utils.findRequiredView(source, R.id.bt_change_money, "method 'onViewClicked'");
        changeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. Otherwise it clears this.target first, then
     * the activity's fields, then the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that a later unbind hits the guard above, while the
        // rest of this method keeps using the local copy.
        this.target = null;

        // Nulls the same twenty-nine fields the constructor assigned, so the activity holds no
        // references to these views afterwards and any access to them yields null.
        target.ctiLandingOrder = null;
        target.mMapView = null;
        target.tvOrderDetailsTop = null;
        target.tvOrderDetailsCenter = null;
        target.tvOrderDetailsBottom = null;
        target.btOrderAppeal = null;
        target.btOrderMoney = null;
        target.btOrderComment = null;
        target.ivOrderDetailsFollow = null;
        target.ivOrderDetailsPhone = null;
        target.ivOrderDetailsTravel = null;
        target.ivOederDetailsHead = null;
        target.ivOrderDetailsMessage = null;
        target.tvOrderDetailsCph = null;
        target.tvOrderDetailsPositionStart = null;
        target.tvOrderDetailsPositionEnd = null;
        target.tvOrderDetailsTimeStart = null;
        target.tvOrderDetailsTimeCenter = null;
        target.tvOrderDetailsTimeEnd = null;
        target.btChatLine = null;
        target.chart = null;
        target.rlChat = null;
        target.tvMineIsCertified = null;
        target.tvMineIsCompany = null;
        target.tvDriver1 = null;
        target.tvDriver2 = null;
        target.tvLength = null;
        target.btLogistic = null;
        target.rlLogistic = null;

        // Removing each listener drops the anonymous class's captured reference to the activity.
        // The kept views are used here because the target fields were already nulled above, and
        // each is nulled right after its listener is cleared.
        ctiLandingOrderView.setOnClickListener(null);
        ctiLandingOrderView = null;
        btOrderAppealView.setOnClickListener(null);
        btOrderAppealView = null;
        btOrderMoneyView.setOnClickListener(null);
        btOrderMoneyView = null;
        btOrderCommentView.setOnClickListener(null);
        btOrderCommentView = null;
        ivOrderDetailsFollowView.setOnClickListener(null);
        ivOrderDetailsFollowView = null;
        ivOrderDetailsPhoneView.setOnClickListener(null);
        ivOrderDetailsPhoneView = null;
        ivOrderDetailsMessageView.setOnClickListener(null);
        ivOrderDetailsMessageView = null;
        btChatLineView.setOnClickListener(null);
        btChatLineView = null;
        btLogisticView.setOnClickListener(null);
        btLogisticView = null;
        rlLogisticView.setOnClickListener(null);
        rlLogisticView = null;
        changeMoneyView.setOnClickListener(null);
        changeMoneyView = null;
    }
}
