/*
 * Binds the fragment_order_invalied_list layout: a FrameLayout root with a RecyclerView, plus an
 * error TextView and a SmartRefreshLayout that are exposed but never bound. The only variable is
 * an OwnerInvaliedAdapter. Setting it through setAdapter or setVariable records a dirty bit and
 * requests a rebind, and executeBindings later hands the stored adapter to the RecyclerView. The
 * inflate and bind factories build instances after the root's layout tag is checked.
 */
package com.dorsavex.yiyunt56;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.adapter.OwnerInvaliedAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderInvaliedFragment extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * These two views carry no binding expression, so mapBindings finds them by id and puts them
     * in slots 2 and 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_error, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvInvalied;
    @NonNull
    public final TextView tvError;
    // variables
    @Nullable
    private OwnerInvaliedAdapter mAdapter;

    /**
     * Bit 0x1 is the adapter and 0x2 forces a full rebind. Construction replaces the all-ones
     * start value with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OrderInvaliedFragment(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root, 1 the RecyclerView, and 2 and 3 the id-found views, giving the count
        // of 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // No setTag(null) here, because this view was found by id and had no binding tag.
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.rvInvalied = (RecyclerView) bindings[1];
        this.rvInvalied.setTag(null);
        this.tvError = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it. That bit falls inside the 0x3 mask, so the
                // next pass reattaches the adapter.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false to signal it was not bound. A value that is not this adapter
        // type fails in the cast.
        if (BR.adapter == variableId) {
            setAdapter((OwnerInvaliedAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable OwnerInvaliedAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so the read-and-clear there
            // cannot race with this write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Nullable
    public OwnerInvaliedAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The super call observes 0 fields, so this never needs to react. Only setAdapter triggers a
     * rebind, not changes in the adapter's data.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are captured and cleared together, so an update arriving mid-pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OwnerInvaliedAdapter adapter = mAdapter;
        // Matches either the adapter bit or the rebind bit. A null adapter is passed straight to
        // the RecyclerView.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rvInvalied.setAdapter(adapter);
        }
    }
    @NonNull
    public static OrderInvaliedFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderInvaliedFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OrderInvaliedFragment)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_order_invalied_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderInvaliedFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderInvaliedFragment inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_order_invalied_list, null, false), bindingComponent);
    }
    @NonNull
    public static OrderInvaliedFragment bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderInvaliedFragment bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_order_invalied_list passes. Anything else, including a
        // null tag, throws.
        if (!"layout/fragment_order_invalied_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderInvaliedFragment(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
