/*
 * Binds the activity_my_follow_item layout: it maps its RelativeLayout root and six child views,
 * found by id, into fields, with no variables or expressions to evaluate. The constructor maps the
 * views and calls invalidateAll. That sets a single dirty bit, which only keeps hasPendingBindings
 * true until executeBindings clears it. The binding itself never writes to any of the views.
 */
package com.dorsavex.yiyunt56.databinding;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;

public class ActivityMyFollowItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each child view is found by its id and given a slot from 1 to 6. Slot 0 is the root,
        // which is why mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_follow_head, 1);
        sViewsWithIds.put(R.id.tv_follow_name, 2);
        sViewsWithIds.put(R.id.tv_follow_true, 3);
        sViewsWithIds.put(R.id.tv_follow_type, 4);
        sViewsWithIds.put(R.id.bt_cancel_att, 5);
        sViewsWithIds.put(R.id.cb_choose, 6);
    }

    @NonNull
    public final Button btCancelAtt;
    @NonNull
    public final CheckBox cbChoose;
    @NonNull
    public final ImageView ivFollowHead;
    @NonNull
    public final TextView tvFollowName;
    @NonNull
    public final TextView tvFollowTrue;
    @NonNull
    public final TextView tvFollowType;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMyFollowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observer slots, since nothing here is observed; onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityMyFollowItemBinding.sIncludes, ActivityMyFollowItemBinding.sViewsWithIds);
        this.btCancelAtt = (Button) bindings[5];
        this.cbChoose = (CheckBox) bindings[6];
        this.ivFollowHead = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root is cleared of its binding tag, because the child views were found by id.
        this.mboundView0.setTag(null);
        this.tvFollowName = (TextView) bindings[2];
        this.tvFollowTrue = (TextView) bindings[3];
        this.tvFollowType = (TextView) bindings[4];
        this.setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityMyFollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMyFollowItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_follow_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMyFollowItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ActivityMyFollowItemBinding.bind(inflater.inflate(R.layout.activity_my_follow_item, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyFollowItemBinding bind(@NonNull View view) {
        return ActivityMyFollowItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFollowItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws instead of being bound.
        if (!"layout/activity_my_follow_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyFollowItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is no per-variable state. The bit replaces the flags
            // instead of being OR-ed in.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass: hasPendingBindings becomes
            // false and no view is touched.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
