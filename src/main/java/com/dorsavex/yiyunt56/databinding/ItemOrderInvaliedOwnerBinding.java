/*
 * Binds one order row built from item_order_invalied_owner: a republish button, a cancel button
 * and an included order-content row. A click listener and an OrderResponseBean.ListBean set on
 * this binding are not shown on its own views but passed to the included row. Setters only mark a
 * dirty bit and schedule a rebind. The actual hand-off happens in executeBindings, which consumes
 * the bits and then runs the included row's bindings. A view can be wrapped only if its tag names
 * this layout.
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

public class ItemOrderInvaliedOwnerBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final Button btOrderInvaliedCancel;
    @NonNull
    public final Button btOrderInvaliedRepublish;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings use this field
     * without a null check, so they rely on the layout holding the include.
     */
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
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.bt_order_invalied_republish, 2);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.bt_order_invalied_cancel, 3);
    }

    public ItemOrderInvaliedOwnerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field; id 0 is the included binding, matching the only
        // case in onFieldChange.
        super(bindingComponent, root, 1);
        // Slots come back as 0 root, 1 included binding, 2 republish button, 3 cancel button,
        // following sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btOrderInvaliedCancel = (Button) bindings[3];
        this.btOrderInvaliedRepublish = (Button) bindings[2];
        this.layoutCommonContent = (com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding) bindings[1];
        setContainedBinding(this.layoutCommonContent);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the 0x8 bit set, which makes the first executeBindings forward both
        // variables even though they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags because 0x8 on its own selects every forwarding step; the
                // included row is invalidated as well, so it redraws in full.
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
        // Counts the included row's pending work too, since executeBindingsOn in this class is
        // what runs it.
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
            // An id other than clickListener or bean leaves both fields unchanged and returns
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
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
            // Bit 0x4 is tested by mask 0xc; mask 0xa never matches it, so a new bean does not
            // resend the listener.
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
        // Gives the included row the same lifecycle owner as this binding.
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
        // Records only a change of the whole included binding. Its bit 0x1 is outside masks 0xa
        // and 0xc, so it forwards no value.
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
        // Snapshot and reset happen together under the lock, so a bit set during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean bean = mBean;
        // Listener goes down first here. Example: setClickListener alone leaves flags 0x2; 0x2 &
        // 0xa is 2 and 0x2 & 0xc is 0, so only the listener is forwarded.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutCommonContent.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutCommonContent.setBean(bean);
        }
        // Runs the included row's pending bindings right away, after it has received the new
        // values.
        executeBindingsOn(layoutCommonContent);
    }

    @NonNull
    public static ItemOrderInvaliedOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderInvaliedOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_order_invalied_owner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderInvaliedOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderInvaliedOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_invalied_owner, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderInvaliedOwnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderInvaliedOwnerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout fails this check and raises a RuntimeException
        // instead of a bad cast below.
        if (!"layout/item_order_invalied_owner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderInvaliedOwnerBinding(bindingComponent, view);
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
