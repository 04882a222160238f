/*
 * Binds the payment screen: a root LinearLayout with an included title bar, a pay button, a
 * charge-amount container and payment option widgets that are found by id. Two variables drive it:
 * a click listener that executeBindings attaches to the pay button, and an observed BaseBean that
 * is passed on to the title bar. The setters set bits in mDirtyFlags and request a rebind.
 * executeBindings consumes those bits under a lock, applies only the matching updates and then
 * runs the title bar's own pending work.
 */
package com.dorsavex.yiyunt56.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityPayBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the root in slot 0 includes the title bar into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_titlebar"},
            new int[] {3},
            new int[] {com.dorsavex.yiyunt56.R.layout.layout_common_titlebar});
        // The id-mapped views take slots 4 to 9, while slots 1 and 2 hold the tagged charge
        // container and pay button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.tv_top, 4);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.et_money, 5);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.cpi_ali, 6);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.cpi_wc, 7);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.cpi_balance, 8);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.cpi_arrival, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btPay;
    @NonNull
    public final com.dorsavex.yiyunt56.widget.CommonPayItem cpiAli;
    @NonNull
    public final com.dorsavex.yiyunt56.widget.CommonPayItem cpiArrival;
    @NonNull
    public final com.dorsavex.yiyunt56.widget.CommonPayItem cpiBalance;
    @NonNull
    public final com.dorsavex.yiyunt56.widget.CommonPayItem cpiWc;
    @NonNull
    public final android.widget.EditText etMoney;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlChargeMoney;
    @Nullable
    public final com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding title;
    @NonNull
    public final android.widget.TextView tvTop;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private com.dorsavex.yiyunt56.bean.BaseBean mBasebean;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed fields: the BaseBean as local id 0 and the title bar as
        // local id 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btPay = (android.widget.Button) bindings[2];
        // Only the tag-found views, which are the pay button, the root and the charge container,
        // have their layout tags cleared.
        this.btPay.setTag(null);
        this.cpiAli = (com.dorsavex.yiyunt56.widget.CommonPayItem) bindings[6];
        this.cpiArrival = (com.dorsavex.yiyunt56.widget.CommonPayItem) bindings[9];
        this.cpiBalance = (com.dorsavex.yiyunt56.widget.CommonPayItem) bindings[8];
        this.cpiWc = (com.dorsavex.yiyunt56.widget.CommonPayItem) bindings[7];
        this.etMoney = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlChargeMoney = (android.widget.RelativeLayout) bindings[1];
        this.rlChargeMoney.setTag(null);
        this.title = (com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) bindings[3];
        setContainedBinding(this.title);
        this.tvTop = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The bits are 0x1 basebean, 0x2 title, 0x4 click listener and 0x8 refresh everything. Setting
     * only 0x8 still runs both blocks in executeBindings, since both masks include it, and the
     * title bar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the title bar still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles BR.clickListener and BR.basebean; any other id returns false, and a value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dorsavex.yiyunt56.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.basebean == variableId) {
            setBasebean((com.dorsavex.yiyunt56.bean.BaseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is not observed, so only bit 0x4 and the rebind request carry the change
     * through to the pay button.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Moves the change listener for local id 0 to the new bean, so a later whole-object change on
     * it sets bit 0x1 again through onChangeBasebean.
     */
    public void setBasebean(@Nullable com.dorsavex.yiyunt56.bean.BaseBean Basebean) {
        updateRegistration(0, Basebean);
        this.mBasebean = Basebean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.basebean);
        super.requestRebind();
    }
    @Nullable
    public com.dorsavex.yiyunt56.bean.BaseBean getBasebean() {
        return mBasebean;
    }

    /**
     * Gives the title bar the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Local id 0 is the BaseBean and 1 the title bar. Only a BR._all change sets a bit; anything
     * else returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBasebean((com.dorsavex.yiyunt56.bean.BaseBean) object, fieldId);
            case 1 :
                return onChangeTitle((com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasebean(com.dorsavex.yiyunt56.bean.BaseBean Basebean, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding TitleLayoutCommonTitlebarBinding, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and cleared in one locked step, so a setter that races this pass sets
     * fresh bits and causes another pass. For example, after setClickListener alone the flags are
     * 0x4: 0x4 & 0xc is non-zero, so the listener is set, while 0x4 & 0x9 is zero, so the title
     * bar is not touched. Passing a null listener clears the button's click listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        com.dorsavex.yiyunt56.bean.BaseBean basebean = mBasebean;

        if ((dirtyFlags & 0xcL) != 0) {

            this.btPay.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.title.setBasebean(basebean);
        }
        // Runs the title bar's pending work after the basebean was set above, so the change shows
        // in the same pass.
        executeBindingsOn(title);
    }
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPayBinding>inflate(inflater, com.dorsavex.yiyunt56.R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsavex.yiyunt56.R.layout.activity_pay, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the payment layout is accepted; any other view throws a
        // RuntimeException before the constructor runs.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }


}
