/*
 * Binds the activity_publish_two layout. It finds the layout's views in one pass, exposes them as
 * final fields, and pushes two variables into them: a BaseBean and one shared click listener. The
 * setters record each change as a bit in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the object's lock and applies only the updates they select.
 * The included title bar is a child binding: it receives the BaseBean, its own bindings run after
 * this one's, and invalidation, pending checks and the lifecycle owner are forwarded to it.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;

public class ActivityPublishThreeBinding extends ViewDataBinding {
    /**
     * Describes the one included title bar layout, which sits under root slot 0 and whose binding
     * goes into slot 3. It is filled once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 4 to 17 for the views that mapBindings finds by id rather
     * than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btPublishThreeNext;
    @NonNull
    public final EditText etDays;
    @NonNull
    public final EditText etLost;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final EditText etNotes;
    @Nullable
    public final LayoutCommonTitlebarBinding title;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private BaseBean mBasebean;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Bit set of pending changes: 1 is the bean, 2 is the title, 4 is the click listener and 8 is
     * full invalidation. It starts at -1, so every bit is set before the first invalidateAll.
     * Reads and writes happen inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RadioButton rbOpen;
    @NonNull
    public final RadioButton rbPrivate;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final RelativeLayout rlDays;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvM;
    @NonNull
    public final TextView tvScopeType;
    @NonNull
    public final TextView tvSpinner;
    @NonNull
    public final TextView tvTh;

    static {
        // The size 18 matches the slot count passed to mapBindings. setIncludes registers, for the
        // view in slot 0, one include whose binding lands in slot 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        String[] layoutNames = new String[1];
        layoutNames[0] = "layout_common_titlebar";
        int[] indexes = new int[1];
        indexes[0] = 3;
        includedLayouts.setIncludes(0, layoutNames, indexes, new int[]{R.layout.layout_common_titlebar});
        sIncludes = includedLayouts;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.tv_scope_type, 4);
        sViewsWithIds.put(R.id.rg_type, 5);
        sViewsWithIds.put(R.id.rb_open, 6);
        sViewsWithIds.put(R.id.rb_private, 7);
        sViewsWithIds.put(R.id.tv_follow, 8);
        sViewsWithIds.put(R.id.tv_spinner, 9);
        sViewsWithIds.put(R.id.spinner, 10);
        sViewsWithIds.put(R.id.rl_days, 11);
        sViewsWithIds.put(R.id.et_days, 12);
        sViewsWithIds.put(R.id.et_lost, 13);
        sViewsWithIds.put(R.id.tv_th, 14);
        sViewsWithIds.put(R.id.et_money, 15);
        sViewsWithIds.put(R.id.tv_m, 16);
        sViewsWithIds.put(R.id.et_notes, 17);
    }

    public ActivityPublishThreeBinding(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // The 2 is the number of observed local fields: slot 0 holds the BaseBean and slot 1 holds
        // the title binding, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns 18 entries indexed by slot. Slots 0 to 2 come from
        // binding tags, slot 3 is the include, and slots 4 to 17 come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btPublishThreeNext = (Button) bindings[2];
        // Clears the binding tag so the view's tag is free for app code; views found by id are not
        // touched this way.
        this.btPublishThreeNext.setTag(null);
        this.etDays = (EditText) bindings[12];
        this.etLost = (EditText) bindings[13];
        this.etMoney = (EditText) bindings[15];
        this.etNotes = (EditText) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rbOpen = (RadioButton) bindings[6];
        this.rbPrivate = (RadioButton) bindings[7];
        this.rgType = (RadioGroup) bindings[5];
        this.rlDays = (RelativeLayout) bindings[11];
        this.spinner = (Spinner) bindings[10];
        this.title = (LayoutCommonTitlebarBinding) bindings[3];
        // Registers the title as a child binding so that this binding's rebind and lifecycle steps
        // reach it.
        this.setContainedBinding(this.title);
        this.tvFollow = (TextView) bindings[8];
        this.tvM = (TextView) bindings[16];
        this.tvScopeType = (TextView) bindings[4];
        this.tvSpinner = (TextView) bindings[9];
        this.tvTh = (TextView) bindings[14];
        this.setRootTag(root);
        // Sets the full-invalidation bit and schedules the first executeBindings, so the current
        // listener and bean, null unless set, are applied once.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityPublishThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishThreeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publish_three, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityPublishThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPublishThreeBinding>inflate(inflater, R.layout.activity_publish_three, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishThreeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's exact binding tag; a null or different tag
        // throws before any field is cast.
        if (!"layout/activity_publish_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityPublishThreeBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them, because bit 8 is part of both masks
            // tested in executeBindings and so forces every update.
            this.mDirtyFlags = 8L;
        }

        this.title.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true while either this binding or the title still has unapplied changes; the lock
     * covers only the read of this binding's own flags.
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
     * Ids 2 and 5 route to setBasebean and setClickListener. Any other id returns false, telling
     * the caller the variable does not belong to this layout; a value of the wrong type throws
     * ClassCastException.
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
     * Stores the listener before setting bit 4 so the rebind sees the new value. A null listener
     * is applied as well, which removes the button's listener.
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
        // Moves the observer in slot 0 from the old bean to the new one, so the bean's later
        // change notifications reach onFieldChange.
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
     * localFieldId is the slot used by updateRegistration or by the contained title. Unknown slots
     * return false, which means no rebind is needed.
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
        // Only a whole-object change (BR._all) marks the bean dirty, since this layout hands just
        // the whole bean to the title; single-property notices are ignored.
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
            // Takes a snapshot of the flags and clears them under the lock, so changes made while
            // views are updated stay set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        BaseBean basebean = this.mBasebean;
        // 9 is bean bit 1 plus invalidation bit 8.
        long basebeanDirty = dirtyFlags & 9L;
        // 12 is listener bit 4 plus invalidation bit 8. For example, after only setClickListener
        // the flags are 4: 4 & 12 is 4, so the button gets the listener, while 4 & 9 is 0, so the
        // title is skipped.
        if ((dirtyFlags & 12L) != 0L) {
            this.btPublishThreeNext.setOnClickListener(clickListener);
        }

        if (basebeanDirty != 0L) {
            this.title.setBasebean(basebean);
        }

        // Runs the title's own pending bindings after it has been handed the bean, so it shows the
        // new bean in this same pass.
        this.executeBindingsOn(this.title);
    }
}
