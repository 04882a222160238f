/*
 * Binds the activity_my_follow layout: it finds the root LinearLayout, a RecyclerView, a Button,
 * an error TextView and an included title bar binding, then feeds three variables into them. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under a lock and applies only the values that changed. The click
 * listener goes to the button and the title bar, the adapter to the RecyclerView and the bean to
 * the title bar, whose own bindings are then run from here. An observer on the bean sends
 * whole-object changes back through onFieldChange.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.MyFollowAdapter;
import com.dorsavex.yiyunt56.bean.BaseBean;

public class ActivityMyFollowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots: 0 is the root LinearLayout, 1 and 2 are the tagged
        // RecyclerView and Button, 3 is the included title bar layout and 4 is the error TextView
        // found by its id. The constructor reads them back from the same slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_common_titlebar"}, new int[]{3}, new int[]{R.layout.layout_common_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_error, 4);
    }

    @NonNull
    public final Button btChoose;
    @NonNull
    public final RecyclerView rvList;
    @Nullable
    public final LayoutCommonTitlebarBinding title;
    @NonNull
    public final TextView tvError;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private MyFollowAdapter mAdapter;
    @Nullable
    private BaseBean mBasebean;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Bits of pending work: 0x1 basebean, 0x2 title, 0x4 clickListener, 0x8 adapter and 0x10
     * everything. Starting at -1 sets every bit until the constructor's invalidateAll narrows it
     * to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyFollowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves observer slots 0 and 1, which onFieldChange maps to basebean and title.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityMyFollowBinding.sIncludes, ActivityMyFollowBinding.sViewsWithIds);
        this.btChoose = (Button) bindings[2];
        // The binding tags on these views only mark them for mapBindings, so they are cleared once
        // read. tvError was found by id, so its tag is left as it is.
        this.btChoose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList = (RecyclerView) bindings[1];
        this.rvList.setTag(null);
        this.title = (LayoutCommonTitlebarBinding) bindings[3];
        // Links the included title binding to this one as its container, so rebind requests for it
        // go through this binding.
        setContainedBinding(this.title);
        this.tvError = (TextView) bindings[4];
        this.setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMyFollowBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses this class from the layout id. When attachToRoot is false, the
        // parent only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_follow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMyFollowBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ActivityMyFollowBinding.bind(inflater.inflate(R.layout.activity_my_follow, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyFollowBinding bind(@NonNull View view) {
        return ActivityMyFollowBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFollowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. Any other view, including one with a null tag,
        // throws here instead of mapping the wrong view tree.
        if (!"layout/activity_my_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyFollowBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 (0x10) instead of OR-ing replaces any partial flags with the single bit
            // that every mask in executeBindings includes.
            this.mDirtyFlags = 16L;
        }
        // The included title is invalidated too, because its flags are kept separately from this
        // binding's flags.
        this.title.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the title still counts, because executeBindings here is what
        // flushes it.
        if (this.title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // An id not listed returns false, so the caller can tell the value was not applied. A
        // value of the wrong type throws ClassCastException from the cast.
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) value);
        } else if (BR.basebean == variableId) {
            this.setBasebean((BaseBean) value);
        } else if (BR.adapter == variableId) {
            this.setAdapter((MyFollowAdapter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // 0x4 triggers the branch that pushes the listener to btChoose and the title bar.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public void setBasebean(@Nullable BaseBean Basebean) {
        // Slot 0 starts observing the new bean and drops the observer on the old one. A change
        // notified on the bean then reaches onFieldChange with localFieldId 0.
        this.updateRegistration(0, Basebean);
        this.mBasebean = Basebean;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.basebean);
        super.requestRebind();
    }

    @Nullable
    public BaseBean getBasebean() {
        return this.mBasebean;
    }

    public void setAdapter(@Nullable MyFollowAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Nullable
    public MyFollowAdapter getAdapter() {
        return this.mAdapter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe with one lifecycle.
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBasebean((BaseBean) object, fieldId);
            case 1:
                return onChangeTitle((LayoutCommonTitlebarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBasebean(BaseBean Basebean, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true to ask for a rebind. A
        // change to a single field returns false and leaves the title as it is.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LayoutCommonTitlebarBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter that runs during binding then
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        BaseBean basebean = this.mBasebean;
        MyFollowAdapter adapter = this.mAdapter;
        // Each mask pairs a field bit with the 0x10 invalidate-all bit. After only setAdapter,
        // flags are 0x8: 0x8 & 0x18 = 0x8 runs setAdapter, while 0x8 & 0x14 and 0x8 & 0x11 are 0,
        // so the listener and the bean are not rebound.
        long dirtyFlagsBasebean = dirtyFlags & 0x11;
        long dirtyFlagsAdapter = dirtyFlags & 0x18;
        if ((dirtyFlags & 0x14) != 0) {
            this.btChoose.setOnClickListener(clickListener);
            this.title.setClickListener(clickListener);
        }
        if (dirtyFlagsAdapter != 0) {
            this.rvList.setAdapter(adapter);
        }
        if (dirtyFlagsBasebean != 0) {
            this.title.setBasebean(basebean);
        }
        // Runs the title's pending bindings in the same pass, including what the setters above
        // just queued. The 0x2 title bit alone matches no mask here, so on its own it only leads
        // to this call.
        ViewDataBinding.executeBindingsOn(this.title);
    }
}
