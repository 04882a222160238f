/*
 * Binds the follow details screen: a root linear layout holding an included title bar, an included
 * order header, a list and an error text view. Setters for the click listener, base bean and
 * adapter store the value, set a bit in mDirtyFlags and request a rebind. executeBindings takes
 * those bits and pushes just the changed values to the list, the title bar and the header. The
 * base bean is observed through slot 1, so its own notifications also mark it dirty. The static
 * inflate and bind methods all end in the constructor.
 */
package com.dorsavex.yiyunt56.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ActivityFollowDetailsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both layouts are included directly under the root in slot 0: the title bar binds into
        // slot 2 and the order header into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_titlebar", "layout_common_order_title_db"},
            new int[] {2, 3},
            new int[] {com.dorsavex.yiyunt56.R.layout.layout_common_titlebar, com.dorsavex.yiyunt56.R.layout.layout_common_order_title_db});
        // The error text has no binding tag, so mapBindings finds it by id and puts it in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.tv_error, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @android.support.annotation.Nullable
    public final com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding title;
    @android.support.annotation.Nullable
    public final com.dorsavex.yiyunt56.databinding.LayoutCommonOrderTitleDbBinding topContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvError;
    // variables
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClickListener;
    @android.support.annotation.Nullable
    private com.dorsavex.yiyunt56.bean.BaseBean mBasebean;
    @android.support.annotation.Nullable
    private com.dorsavex.yiyunt56.adapter.MyFollowDetailsAdapter mAdapter;

    public ActivityFollowDetailsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Three observable slots (header 0, base bean 1, title bar 2), matching the cases in
        // onFieldChange. mapBindings fills 5 entries.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag has served mapBindings and is cleared.
        this.mboundView0.setTag(null);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvList.setTag(null);
        this.title = (com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) bindings[2];
        setContainedBinding(this.title);
        this.topContent = (com.dorsavex.yiyunt56.databinding.LayoutCommonOrderTitleDbBinding) bindings[3];
        // Registers the included header as a child binding.
        setContainedBinding(this.topContent);
        // No setTag(null) here, since this view was located by id rather than by a binding tag.
        this.tvError = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the adapter, the bean and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all bit and is part of each mask in executeBindings (0x30, 0x22,
                // 0x28), so the next pass reapplies all three variables.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated separately because their own views are refreshed through
        // executeBindingsOn.
        title.invalidateAll();
        topContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; then either child having work also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (topContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Unknown BR ids leave variableSet false and change nothing. A value of the wrong type for
        // a known id throws ClassCastException.
        boolean variableSet = true;
        if (com.dorsavex.yiyunt56.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.basebean == variableId) {
            setBasebean((com.dorsavex.yiyunt56.bean.BaseBean) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.adapter == variableId) {
            setAdapter((com.dorsavex.yiyunt56.adapter.MyFollowDetailsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x28, which forwards the listener to the header.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.clickListener);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setBasebean(@android.support.annotation.Nullable com.dorsavex.yiyunt56.bean.BaseBean Basebean) {
        // Moves the observation in slot 1 to the new bean, so its whole-object notifications reach
        // onChangeBasebean.
        updateRegistration(1, Basebean);
        this.mBasebean = Basebean;
        synchronized(this) {
            // Bit 0x2 matches mask 0x22, which hands the bean to the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.basebean);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dorsavex.yiyunt56.bean.BaseBean getBasebean() {
        return mBasebean;
    }
    public void setAdapter(@android.support.annotation.Nullable com.dorsavex.yiyunt56.adapter.MyFollowDetailsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 matches only mask 0x30, which installs the adapter on the list.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.adapter);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dorsavex.yiyunt56.adapter.MyFollowDetailsAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        topContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopContent((com.dorsavex.yiyunt56.databinding.LayoutCommonOrderTitleDbBinding) object, fieldId);
            case 1 :
                return onChangeBasebean((com.dorsavex.yiyunt56.bean.BaseBean) object, fieldId);
            case 2 :
                return onChangeTitle((com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopContent(com.dorsavex.yiyunt56.databinding.LayoutCommonOrderTitleDbBinding TopContent, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts. Bit 0x1 is in no mask in executeBindings, so it just forces a
            // pass that reaches the header through executeBindingsOn.
            case com.dorsavex.yiyunt56.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBasebean(com.dorsavex.yiyunt56.bean.BaseBean Basebean, int fieldId) {
        switch (fieldId) {
            // Whole-object bean changes set the same bit as setBasebean; single-property changes
            // return false.
            case com.dorsavex.yiyunt56.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding Title, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 likewise only forces a pass, which reaches the title bar through
            // executeBindingsOn.
            case com.dorsavex.yiyunt56.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.dorsavex.yiyunt56.bean.BaseBean basebean = mBasebean;
        com.dorsavex.yiyunt56.adapter.MyFollowDetailsAdapter adapter = mAdapter;
        // Example: after setAdapter alone the flags are 0x10. 0x10 & 0x30 is nonzero, so the list
        // gets the adapter; 0x10 & 0x22 and 0x10 & 0x28 are both zero, so the title bar and header
        // are untouched.
        if ((dirtyFlags & 0x30L) != 0) {
            this.rvList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.title.setBasebean(basebean);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.topContent.setClickListener(clickListener);
        }
        // The included bindings flush their own pending work after receiving new values.
        executeBindingsOn(title);
        executeBindingsOn(topContent);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topContent
        flag 1 (0x2L): basebean
        flag 2 (0x4L): title
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): adapter
        flag 5 (0x20L): all
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityFollowDetailsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFollowDetailsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding built for it.
        return android.databinding.DataBindingUtil.inflate(inflater, com.dorsavex.yiyunt56.R.layout.activity_follow_details, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityFollowDetailsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFollowDetailsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then passes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.dorsavex.yiyunt56.R.layout.activity_follow_details, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityFollowDetailsBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityFollowDetailsBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout tag is accepted; any other tag, including
        // none, throws RuntimeException.
        if (!"layout/activity_follow_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFollowDetailsBinding(bindingComponent, view);
    }
}
