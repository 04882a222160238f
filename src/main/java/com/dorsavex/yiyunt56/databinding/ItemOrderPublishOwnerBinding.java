/*
 * Binds one order row built from item_order_publish_owner: three buttons (check, find and cancel)
 * and an included order-content row. The OnClickListener and OrderResponseBean.ListBean held here
 * serve only to be passed on to the included row. Setters flag what changed in mDirtyFlags and
 * request a rebind. executeBindings later forwards just the flagged values and runs the child's
 * bindings. Construction goes through inflate or bind, which check the root view's layout tag
 * first.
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

public class ItemOrderPublishOwnerBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final Button btOrderPublishCancel;
    @NonNull
    public final Button btOrderPublishCheck;
    @NonNull
    public final Button btOrderPublishFind;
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
        // Sized 5 for the five slots: root, included row and three buttons. Slot 0, the root,
        // includes the common content layout at slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_order_content_item"},
            new int[] {1},
            new int[] {com.dorsavex.yiyunt56.R.layout.layout_common_order_content_item});
        // Each button id gets its own slot, 2 to 4, so mapBindings can place it by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.bt_order_publish_check, 2);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.bt_order_publish_find, 3);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.bt_order_publish_cancel, 4);
    }

    public ItemOrderPublishOwnerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns the slot array: 0 root, 1 included binding, 2 check, 3 find, 4 cancel. The casts
        // below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btOrderPublishCancel = (Button) bindings[4];
        this.btOrderPublishCheck = (Button) bindings[2];
        this.btOrderPublishFind = (Button) bindings[3];
        this.layoutCommonContent = (com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding) bindings[1];
        // Makes the included binding a child observed as local field 0, the single field reserved
        // by the 1 passed to super.
        setContainedBinding(this.layoutCommonContent);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first executeBindings pushes both variables, initially null, into
        // the included row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 because that bit alone passes both 0xc and 0xa,
                // covering every forwarding step.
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
        // Also true while only the included row has work pending, since this binding drives its
        // execution.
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
            // Unrecognised variable ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is selected by mask 0xa in executeBindings. The requested rebind runs later,
            // not within this call.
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
            // Bit 0x4 is selected by mask 0xc, so it forwards the bean but not the listener.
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
        // Propagates the owner so the included row observes on the same lifecycle.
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
        // Reacts only to BR._all from the included binding. Bit 0x1 matches no forwarding mask, so
        // it just leads to executeBindingsOn for the child.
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
        // Taking and zeroing the flags under one lock keeps bits that setters add during the pass
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean bean = mBean;
        // Example: after invalidateAll the flags are 0x8, and both 0x8 & 0xc and 0x8 & 0xa are
        // nonzero, so bean and listener are both forwarded.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutCommonContent.setBean(bean);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutCommonContent.setClickListener(clickListener);
        }
        // Executes the included row's bindings now that it holds the latest values.
        executeBindingsOn(layoutCommonContent);
    }

    @NonNull
    public static ItemOrderPublishOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderPublishOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds the binding for its id.
        return DataBindingUtil.inflate(inflater, R.layout.item_order_publish_owner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderPublishOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderPublishOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and reuses bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_order_publish_owner, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderPublishOwnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderPublishOwnerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag causes a RuntimeException
        // that names the tag it found.
        if (!"layout/item_order_publish_owner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderPublishOwnerBinding(bindingComponent, view);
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
