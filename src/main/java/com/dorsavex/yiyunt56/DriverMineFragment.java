/*
 * Binding class for fragment_driver_mine, whose only bound view is the root LinearLayout. There
 * are no variables, so the single dirty bit set by invalidateAll is its only state, and
 * executeBindings just resets it. Each static inflate and bind overload ends in bind(View,
 * DataBindingComponent), which checks the root's layout tag before calling the constructor.
 */
package com.dorsavex.yiyunt56;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class DriverMineFragment extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Set to all ones, so the binding is pending from the start until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DriverMineFragment(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // A single slot with no includes or id map, so bindings[0] is the root, and its tag is
        // cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use here.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the flags under the lock; no view depends on them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DriverMineFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DriverMineFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DriverMineFragment)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_driver_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DriverMineFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DriverMineFragment inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then reaches the layout tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_driver_mine, null, false), bindingComponent);
    }
    @NonNull
    public static DriverMineFragment bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DriverMineFragment bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but the tag layout/fragment_driver_mine_0 on the root, a null tag included,
        // raises a RuntimeException.
        if (!"layout/fragment_driver_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DriverMineFragment(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
