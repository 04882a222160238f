/*
 * Binds a finished-order row whose content area is a nested LayoutCommonOrderContentItemBinding
 * included from another layout. The bean and click listener set here are not drawn by this
 * binding: each pass forwards them to the nested binding and then runs that binding's own pass
 * through executeBindingsOn. Invalidation, pending-binding checks and the lifecycle owner are
 * passed down as well, so parent and child stay in step. The three buttons are only exposed as
 * fields for callers to wire.
 */
package com.dorsavex.yiyunt56.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;

public class ItemOrderDoneOwnerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes one layout, placed in slot 1; the buttons take slots 2 to 4 through
        // the id map below, giving five slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_order_content_item"},
            new int[] {1},
            new int[] {R.layout.layout_common_order_content_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_order_done_republish, 2);
        sViewsWithIds.put(R.id.bt_order_done_appeal, 3);
        sViewsWithIds.put(R.id.bt_order_done_assess, 4);
    }
    // views
    @NonNull
    public final Button btOrderDoneAppeal;
    @NonNull
    public final Button btOrderDoneAssess;
    @NonNull
    public final Button btOrderDoneRepublish;
    @Nullable
    public final LayoutCommonOrderContentItemBinding layoutCommonContent;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private OrderResponseBean.ListBean mBean;

    private long mDirtyFlags = -1L;

    public ItemOrderDoneOwnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the included binding, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btOrderDoneAppeal = (Button) bindings[3];
        this.btOrderDoneAssess = (Button) bindings[4];
        this.btOrderDoneRepublish = (Button) bindings[2];
        this.layoutCommonContent = (LayoutCommonOrderContentItemBinding) bindings[1];
        // Links the child to this binding as its container.
        setContainedBinding(this.layoutCommonContent);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both forwarding masks (0xc and 0xa), so the first pass after
                // construction pushes the bean and the listener to the child even while both are
                // still null.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh redraws the included content as well.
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
        // Pending work in the child counts as pending here, because this binding runs the child's
        // pass.
        if (layoutCommonContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted, clickListener and bean; any other returns false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.bean == variableId) {
            setBean((OrderResponseBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setBean(@Nullable OrderResponseBean.ListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: with only this bit set the flags are 0x4; 0x4 & 0xc is nonzero, so the
            // child gets the bean, while 0x4 & 0xa is zero, so its listener is left as it was.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public OrderResponseBean.ListBean getBean() {
        return mBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes the same lifecycle.
        layoutCommonContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommonContent((LayoutCommonOrderContentItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommonContent(LayoutCommonOrderContentItemBinding LayoutCommonContent, int fieldId) {
        // Only a whole-object change of the child (BR._all) is tracked; field-level notifications
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is tested by neither 0xc nor 0xa, so it only keeps
                    // hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read once, after the flags were taken, so one pass forwards a consistent
        // pair.
        View.OnClickListener clickListener = mClickListener;
        OrderResponseBean.ListBean bean = mBean;
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutCommonContent.setBean(bean);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutCommonContent.setClickListener(clickListener);
        }
        // Runs on every pass, so the child's own pending changes are applied even when nothing
        // here was dirty.
        executeBindingsOn(layoutCommonContent);
    }
    @NonNull
    public static ItemOrderDoneOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderDoneOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_order_done_owner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderDoneOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderDoneOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_done_owner, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderDoneOwnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderDoneOwnerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout.
        if (!"layout/item_order_done_owner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDoneOwnerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutCommonContent
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
