/*
 * Binds one order row built from item_order_have_owner. It finds two buttons and an included
 * order-content row in the inflated views, and keeps an OnClickListener and an
 * OrderResponseBean.ListBean that it only hands down to that included row. Each setter sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits,
 * forwards only the values whose bits are set, and runs the included row's own pending work.
 * Instances come from the static inflate and bind helpers.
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
import android.widget.Button;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;

public class ItemOrderHaveOwnerBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the root view, slot 0, holds one include whose binding goes in slot
     * 1.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btOrderHaveAppeal;
    @NonNull
    public final Button btOrderHaveConfirmPayment;
    @Nullable
    public final com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding layoutCommonContent;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean mBean;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_order_content_item"},
            new int[] {1},
            new int[] {com.dorsavex.yiyunt56.R.layout.layout_common_order_content_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.bt_order_have_appeal, 2);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.bt_order_have_confirm_payment, 3);
    }

    public ItemOrderHaveOwnerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns an array indexed by slot: 0 is the root, 1 the
        // included binding, 2 the appeal button and 3 the confirm-payment button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btOrderHaveAppeal = (Button) bindings[2];
        this.btOrderHaveConfirmPayment = (Button) bindings[3];
        this.layoutCommonContent = (com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding) bindings[1];
        // Registers the included binding as a child, so its changes arrive in onFieldChange as
        // local field 0. That is the one field reserved by the 1 passed to super.
        setContainedBinding(this.layoutCommonContent);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the starting listener and
        // bean, both null, into the included row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The lone 0x8 bit already passes both masks in
                // executeBindings (0x8 & 0xc and 0x8 & 0xa are nonzero), so any other pending bit
                // would add nothing.
                mDirtyFlags = 0x8L;
        }
        layoutCommonContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCommonContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is matched by mask 0xa in executeBindings. The rebind requested below is
            // scheduled, not run on this call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setBean(@Nullable com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean getBean() {
        return mBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCommonContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommonContent((com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommonContent(com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding LayoutCommonContent, int fieldId) {
        // Only a whole-object change of the included binding is recorded; any other field id
        // returns false. Bit 0x1 is in neither mask of executeBindings, so it forwards nothing and
        // only leads to executeBindingsOn for the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock the setters use. A setter racing this
        // pass therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean bean = mBean;
        // Example: after only setBean the flags are 0x4. Then 0x4 & 0xc is nonzero, so the bean is
        // forwarded, while 0x4 & 0xa is 0, so the included row keeps its listener.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutCommonContent.setBean(bean);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutCommonContent.setClickListener(clickListener);
        }
        executeBindingsOn(layoutCommonContent);
    }

    @NonNull
    public static ItemOrderHaveOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderHaveOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_order_have_owner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderHaveOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderHaveOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked like any
        // other view.
        return bind(inflater.inflate(R.layout.item_order_have_owner, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderHaveOwnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderHaveOwnerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards the casts in the constructor: a view that does not carry this layout's tag is
        // rejected with a RuntimeException that names the tag found.
        if (!"layout/item_order_have_owner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderHaveOwnerBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCommonContent
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
