/*
 * Binds activity_logistics_list: a LinearLayout root holding an included common title bar, a
 * RecyclerView and an error TextView. It has two variables: a BaseBean that is passed on to the
 * title bar, and a LogisticsAdapter that is put on the RecyclerView. Setters record dirty bits and
 * request a rebind. executeBindings applies only the variables whose bits are set, then runs the
 * title bar's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * reach into the included title binding as well, so the two bindings stay in step.
 */
package com.dorsavex.yiyunt56.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.LogisticsAdapter;
import com.dorsavex.yiyunt56.bean.BaseBean;

public class ActivityLogisticsListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: the root at 0, rvList at 1, the included layout_common_titlebar at 2,
        // and tvError at 3 from sViewsWithIds. The include is registered on the root, index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_titlebar"},
            new int[] {2},
            new int[] {R.layout.layout_common_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_error, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvList;
    @Nullable
    public final LayoutCommonTitlebarBinding title;
    @NonNull
    public final TextView tvError;
    // variables
    @Nullable
    private BaseBean mBasebean;
    @Nullable
    private LogisticsAdapter mAdapter;

    /**
     * Starts at -1 so the first executeBindings applies both variables. The masks in
     * executeBindings combine a variable bit with the 0x8 full bit; for example, 0xa is 0x2 or
     * 0x8, for basebean.
     */
    private long mDirtyFlags = -1L;

    public ActivityLogisticsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, index 0, which onFieldChange uses for the
        // included title binding.
        super(bindingComponent, root, 1
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList = (RecyclerView) bindings[1];
        this.rvList.setTag(null);
        this.title = (LayoutCommonTitlebarBinding) bindings[2];
        // Registers title as contained in this binding, so rebind requests from the title bar go
        // through this one.
        setContainedBinding(this.title);
        this.tvError = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x8 bit, then invalidates the title too, so a full rebind of this layout also
     * redoes the included bar.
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
     * Also reports pending when only the title bar has work, so a caller waiting on this binding
     * sees the child's state too.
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
     * Accepts BR.basebean and BR.adapter; any other id returns false. A value of the wrong type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.basebean == variableId) {
            setBasebean((BaseBean) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((LogisticsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBasebean(@Nullable BaseBean Basebean) {
        this.mBasebean = Basebean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.basebean);
        super.requestRebind();
    }
    @Nullable
    public BaseBean getBasebean() {
        return mBasebean;
    }
    /**
     * Stores the adapter, null included, and raises bit 0x4, so the next rebind pushes it onto
     * rvList.
     */
    public void setAdapter(@Nullable LogisticsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Nullable
    public LogisticsAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Passes the owner down to the title bar so both bindings observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title binding; any other local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LayoutCommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks bit 0x1 and returns true so that a rebind follows; any narrower
     * field id is ignored.
     */
    private boolean onChangeTitle(LayoutCommonTitlebarBinding Title, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseBean basebean = mBasebean;
        LogisticsAdapter adapter = mAdapter;
        // Tests 0xa, which is the basebean bit 0x2 or the full bit 0x8, so the title gets the bean
        // after setBasebean or invalidateAll. Bit 0x1 alone, a title change, skips this step.
        if ((dirtyFlags & 0xaL) != 0) {

            this.title.setBasebean(basebean);
        }
        // Tests 0xc, which is the adapter bit 0x4 or 0x8. A null adapter is passed through, which
        // clears the list's adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            this.rvList.setAdapter(adapter);
        }
        // Runs last, so the title bar binds with the bean it was just handed.
        executeBindingsOn(title);
    }
    @NonNull
    public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_logistics_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_logistics_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLogisticsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogisticsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged for activity_logistics_list, including one with no tag, throws
        // RuntimeException.
        if (!"layout/activity_logistics_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLogisticsListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): basebean
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
