/*
 * Binds the activity_publish_two layout. It locates its views in one pass, exposes them as final
 * fields, and wires a BaseBean and one shared click listener into them. Setters mark change bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock, gives the same listener to the button, edit items, text items and image views,
 * and hands the bean to the included title bar. The title is a child binding whose own bindings
 * run last; invalidation, pending checks and the lifecycle owner are passed on to it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.widget.CommonEditItem;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class ActivityPublishTwoBinding extends ViewDataBinding {
    /**
     * One included title bar under root slot 0, whose binding is placed in slot 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds one id-to-slot entry, putting the start-name edit item in slot 19 by its id rather
     * than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btPublishTwoNext;
    /**
     * Filled from a binding-tagged slot, so the constructor clears its tag and executeBindings
     * attaches the shared click listener to it.
     */
    @NonNull
    public final CommonEditItem ceiPublishEndName;
    @NonNull
    public final CommonEditItem ceiPublishEndPhone;
    @NonNull
    public final CommonEditItem ceiPublishEndUser;
    /**
     * Found through sViewsWithIds rather than a binding tag, so its tag is left as is and
     * executeBindings does not give it the click listener.
     */
    @NonNull
    public final CommonEditItem ceiPublishStartName;
    @NonNull
    public final CommonEditItem ceiPublishStartPhone;
    @NonNull
    public final CommonEditItem ceiPublishStartUser;
    @NonNull
    public final CommonTextItem ctiPublishEnd;
    @NonNull
    public final CommonTextItem ctiPublishEndTime;
    @NonNull
    public final CommonTextItem ctiPublishStart;
    @NonNull
    public final CommonTextItem ctiPublishStartTime;
    @NonNull
    public final ImageView ivContactsEnd;
    @NonNull
    public final ImageView ivContactsStart;
    @NonNull
    public final ImageView ivPublishEnd;
    @NonNull
    public final ImageView ivPublishStart;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView9;
    @Nullable
    public final LayoutCommonTitlebarBinding title;
    @Nullable
    private BaseBean mBasebean;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Pending-change bits: 1 is the bean, 2 is the title, 4 is the click listener and 8 is full
     * invalidation. The start value -1 sets them all; access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // The size 20 matches the slot count given to mapBindings: slots 0 to 17 are tagged views,
        // 18 is the title include and 19 is the id-mapped view.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        String[] layoutNames = new String[1];
        layoutNames[0] = "layout_common_titlebar";
        int[] indexes = new int[1];
        indexes[0] = 18;
        includedLayouts.setIncludes(0, layoutNames, indexes, new int[]{R.layout.layout_common_titlebar});
        sIncludes = includedLayouts;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // This single entry is the only view mapBindings looks up by id for this layout.
        viewsWithIds.put(R.id.cei_publish_start_name, 19);
    }

    public ActivityPublishTwoBinding(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // The 2 counts the observed local fields: slot 0 is the BaseBean and slot 1 is the title
        // binding, matching onFieldChange.
        super(bindingComponent, root, 2);
        // Returns one array of 20 objects indexed by slot, built in a single walk of the view
        // tree.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btPublishTwoNext = (Button) bindings[17];
        // Each tagged view gets its binding tag cleared here so the tag can later be used freely;
        // the same step repeats for every tagged view below.
        this.btPublishTwoNext.setTag(null);
        this.ceiPublishEndName = (CommonEditItem) bindings[14];
        this.ceiPublishEndName.setTag(null);
        this.ceiPublishEndPhone = (CommonEditItem) bindings[16];
        this.ceiPublishEndPhone.setTag(null);
        this.ceiPublishEndUser = (CommonEditItem) bindings[13];
        this.ceiPublishEndUser.setTag(null);
        this.ceiPublishStartName = (CommonEditItem) bindings[19];
        this.ceiPublishStartPhone = (CommonEditItem) bindings[8];
        this.ceiPublishStartPhone.setTag(null);
        this.ceiPublishStartUser = (CommonEditItem) bindings[6];
        this.ceiPublishStartUser.setTag(null);
        this.ctiPublishEnd = (CommonTextItem) bindings[10];
        this.ctiPublishEnd.setTag(null);
        this.ctiPublishEndTime = (CommonTextItem) bindings[12];
        this.ctiPublishEndTime.setTag(null);
        this.ctiPublishStart = (CommonTextItem) bindings[3];
        this.ctiPublishStart.setTag(null);
        this.ctiPublishStartTime = (CommonTextItem) bindings[5];
        this.ctiPublishStartTime.setTag(null);
        this.ivContactsEnd = (ImageView) bindings[15];
        this.ivContactsEnd.setTag(null);
        this.ivContactsStart = (ImageView) bindings[7];
        this.ivContactsStart.setTag(null);
        this.ivPublishEnd = (ImageView) bindings[11];
        this.ivPublishEnd.setTag(null);
        this.ivPublishStart = (ImageView) bindings[4];
        this.ivPublishStart.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.title = (LayoutCommonTitlebarBinding) bindings[18];
        // Makes the title a child binding so that rebinds and lifecycle changes here reach it.
        this.setContainedBinding(this.title);
        this.setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, which applies the current
        // listener and bean, null unless already set.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityPublishTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publish_two, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPublishTwoBinding>inflate(inflater, R.layout.activity_publish_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this layout's binding tag, including a null tag, throws before
        // any slot is cast to its view type.
        if (!"layout/activity_publish_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityPublishTwoBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 8, which appears in both masks tested in
            // executeBindings, so the next pass runs every update; the title is then invalidated
            // too.
            this.mDirtyFlags = 8L;
        }

        this.title.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while this binding or the title has unapplied changes; only the read of this binding's
     * own flags is locked.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.title.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Id 2 goes to setBasebean and id 5 to setClickListener; other ids return false. A value of
     * the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 2:
                this.setBasebean((BaseBean) variable);
                break;
            case 5:
                this.setClickListener((View.OnClickListener) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Stores the listener before marking bit 4 so the next pass sees it. Passing null clears the
     * listener from all 14 views on that pass.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public void setBasebean(@Nullable BaseBean basebean) {
        // Moves the slot 0 observer from the previous bean to this one, so the bean's
        // notifications arrive through onFieldChange.
        this.updateRegistration(0, basebean);
        this.mBasebean = basebean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.basebean);
        super.requestRebind();
    }

    @Nullable
    public BaseBean getBasebean() {
        return this.mBasebean;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot used in updateRegistration (0) or the contained title (1). Any
     * other slot reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeBasebean((BaseBean) object, fieldId);
                break;
            case 1:
                changed = this.onChangeTitle((LayoutCommonTitlebarBinding) object, fieldId);
        }

        return changed;
    }

    private boolean onChangeBasebean(BaseBean basebean, int fieldId) {
        // Only a whole-object notice (BR._all) dirties the bean, since nothing here reads single
        // bean properties; the bean goes to the title as a whole.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeTitle(LayoutCommonTitlebarBinding title, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets the flags in one locked step, so a change arriving during the view
            // updates stays set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        BaseBean basebean = this.mBasebean;
        // 9 is bean bit 1 plus invalidation bit 8.
        long basebeanDirty = dirtyFlags & 9L;
        // 12 is listener bit 4 plus invalidation bit 8. For example, a pass after only setBasebean
        // has flags 1: 1 & 12 is 0, so no listener is reassigned, while 1 & 9 is 1, so only the
        // title is updated.
        if ((dirtyFlags & 12L) != 0L) {
            // One listener serves all 14 views, so the listener has to tell the clicks apart by
            // the view it is passed.
            this.btPublishTwoNext.setOnClickListener(clickListener);
            this.ceiPublishEndName.setOnClickListener(clickListener);
            this.ceiPublishEndPhone.setOnClickListener(clickListener);
            this.ceiPublishEndUser.setOnClickListener(clickListener);
            this.ceiPublishStartPhone.setOnClickListener(clickListener);
            this.ceiPublishStartUser.setOnClickListener(clickListener);
            this.ctiPublishEnd.setOnClickListener(clickListener);
            this.ctiPublishEndTime.setOnClickListener(clickListener);
            this.ctiPublishStart.setOnClickListener(clickListener);
            this.ctiPublishStartTime.setOnClickListener(clickListener);
            this.ivContactsEnd.setOnClickListener(clickListener);
            this.ivContactsStart.setOnClickListener(clickListener);
            this.ivPublishEnd.setOnClickListener(clickListener);
            this.ivPublishStart.setOnClickListener(clickListener);
        }

        if (basebeanDirty != 0L) {
            // The title receives the same bean instance held here.
            this.title.setBasebean(basebean);
        }

        // Runs the title's pending bindings last, after it has been given the bean, so this pass
        // shows the new value.
        this.executeBindingsOn(this.title);
    }
}
