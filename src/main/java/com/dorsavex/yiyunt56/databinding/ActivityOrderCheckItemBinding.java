/*
 * Binds one row of the order-check list: a RelativeLayout root whose name TextView is driven by a
 * LookBiddingResponseBean.ListBean, plus ten other views exposed for code to fill directly.
 * setBean stores the item, sets bit 0x1 and requests a rebind, and executeBindings then copies the
 * item's name into the name view. The item is not observed, so edits made to it after binding show
 * up only when setBean or invalidateAll runs again.
 */
package com.dorsavex.yiyunt56.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;

public class ActivityOrderCheckItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag and take slots 2 to 11. Slot 0 is
        // the root and slot 1 is the tagged name view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.iv_order_check_head, 3);
        sViewsWithIds.put(R.id.iv_common_order_certified, 4);
        sViewsWithIds.put(R.id.tv_order_check_right, 5);
        sViewsWithIds.put(R.id.tv_pf, 6);
        sViewsWithIds.put(R.id.rb_order_check, 7);
        sViewsWithIds.put(R.id.tv_order_check_content, 8);
        sViewsWithIds.put(R.id.tv_order_check_match, 9);
        sViewsWithIds.put(R.id.tv_order_check_time, 10);
        sViewsWithIds.put(R.id.bt_order_check, 11);
    }
    // views
    @NonNull
    public final android.widget.Button btOrderCheck;
    @NonNull
    public final android.widget.ImageView ivCommonOrderCertified;
    @NonNull
    public final android.widget.ImageView ivOrderCheckHead;
    @Nullable
    public final android.view.View line;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RatingBar rbOrderCheck;
    @NonNull
    public final android.widget.TextView tvOrderCheckContent;
    @NonNull
    public final android.widget.TextView tvOrderCheckMatch;
    @NonNull
    public final android.widget.TextView tvOrderCheckName;
    @NonNull
    public final android.widget.TextView tvOrderCheckRight;
    @NonNull
    public final android.widget.TextView tvOrderCheckTime;
    @NonNull
    public final android.widget.TextView tvPf;
    // variables
    @Nullable
    private com.dorsavex.yiyunt56.bean.LookBiddingResponseBean.ListBean mBean;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderCheckItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no field is observed, because the row item is read once per pass and never
        // listened to. The 12 is the slot count that covers the root, the name view and the ten
        // id-mapped views.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btOrderCheck = (android.widget.Button) bindings[11];
        this.ivCommonOrderCertified = (android.widget.ImageView) bindings[4];
        this.ivOrderCheckHead = (android.widget.ImageView) bindings[3];
        this.line = (android.view.View) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and the name view carry binding tags to clear; the id-mapped views are
        // kept as found.
        this.mboundView0.setTag(null);
        this.rbOrderCheck = (android.widget.RatingBar) bindings[7];
        this.tvOrderCheckContent = (android.widget.TextView) bindings[8];
        this.tvOrderCheckMatch = (android.widget.TextView) bindings[9];
        this.tvOrderCheckName = (android.widget.TextView) bindings[1];
        this.tvOrderCheckName.setTag(null);
        this.tvOrderCheckRight = (android.widget.TextView) bindings[5];
        this.tvOrderCheckTime = (android.widget.TextView) bindings[10];
        this.tvPf = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The bits are 0x1 for a new bean and 0x2 for refresh everything. Assigning 0x2 replaces the
     * all-ones start value, and the 0x3 mask in executeBindings still matches it, so the name is
     * filled on the first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.bean; any other id returns false and leaves the binding unchanged. A value
     * of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.dorsavex.yiyunt56.bean.LookBiddingResponseBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dorsavex.yiyunt56.bean.LookBiddingResponseBean.ListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public com.dorsavex.yiyunt56.bean.LookBiddingResponseBean.ListBean getBean() {
        return this.mBean;
    }

    /**
     * Always returns false, because nothing is registered for change listening, so no field change
     * can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Reads and clears the bits under the lock, so a setBean that arrives mid-pass sets a new bit
     * and schedules another pass. With the flags at 0x1 or 0x2, the 0x3 mask matches and the name
     * is rewritten. A null item leaves beanName null, which clears the name view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dorsavex.yiyunt56.bean.LookBiddingResponseBean.ListBean bean = mBean;
        java.lang.String beanName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCheckName, beanName);
        }
    }
    @NonNull
    public static ActivityOrderCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderCheckItemBinding>inflate(inflater, R.layout.activity_order_check_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_check_item, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderCheckItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderCheckItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any root whose tag does not name this row layout, before
        // any cast is tried.
        if (!"layout/activity_order_check_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderCheckItemBinding(bindingComponent, view);
    }


}
