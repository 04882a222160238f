/*
 * Binds the activity_setting layout to a click listener and a BaseBean. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind, and basebean is also observed so its own
 * change notifications set the same bit through onFieldChange. executeBindings snapshots and
 * clears the bits. When 0x4 or 0x8 is set it attaches the listener to the exit button and the
 * three CommonTextItem rows. When 0x1 or 0x8 is set it hands basebean to the included title bar,
 * then runs that title binding.
 */
package com.dorsavex.yiyunt56.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ActivitySettingBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the root at 0, four tagged views at 1 to 4 and the included title bar
        // at 5. No view is mapped by id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_titlebar"},
            new int[] {5},
            new int[] {com.dorsavex.yiyunt56.R.layout.layout_common_titlebar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.Button btMineExit;
    @NonNull
    public final com.dorsavex.yiyunt56.widget.CommonTextItem ctiSettingAbout;
    @NonNull
    public final com.dorsavex.yiyunt56.widget.CommonTextItem ctiSettingPayPsw;
    @NonNull
    public final com.dorsavex.yiyunt56.widget.CommonTextItem ctiSettingPsw;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding title;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private com.dorsavex.yiyunt56.bean.BaseBean mBasebean;

    public ActivitySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two observable slots, 0 basebean and 1 title, matching onFieldChange. The slot count 6
        // passed to mapBindings must equal the size of sIncludes.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btMineExit = (android.widget.Button) bindings[4];
        // The binding tags that located these views are cleared. The include in slot 5 is left as
        // it is.
        this.btMineExit.setTag(null);
        this.ctiSettingAbout = (com.dorsavex.yiyunt56.widget.CommonTextItem) bindings[3];
        this.ctiSettingAbout.setTag(null);
        this.ctiSettingPayPsw = (com.dorsavex.yiyunt56.widget.CommonTextItem) bindings[2];
        this.ctiSettingPayPsw.setTag(null);
        this.ctiSettingPsw = (com.dorsavex.yiyunt56.widget.CommonTextItem) bindings[1];
        this.ctiSettingPsw.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) bindings[5];
        setContainedBinding(this.title);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single 0x8 bit.
        invalidateAll();
    }

    // Property setters
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 only feeds the 0xc branch in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setBasebean(@Nullable com.dorsavex.yiyunt56.bean.BaseBean Basebean) {
        // Observes basebean on slot 0, so a whole-object change sets 0x1 again through
        // onChangeBasebean.
        updateRegistration(0, Basebean);
        this.mBasebean = Basebean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.basebean);
        super.requestRebind();
    }
    @Nullable
    public com.dorsavex.yiyunt56.bean.BaseBean getBasebean() {
        return mBasebean;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0xc and 0x9) contains 0x8, so this one bit
                // runs every branch.
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending if the included title bar still has bindings to run.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dorsavex.yiyunt56.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.basebean == variableId) {
            setBasebean((com.dorsavex.yiyunt56.bean.BaseBean) variable);
        }
        else {
            // An id this layout does not declare leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is basebean and slot 1 is title. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBasebean((com.dorsavex.yiyunt56.bean.BaseBean) object, fieldId);
            case 1 :
                return onChangeTitle((com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks a bit, and onChangeTitle follows the same rule.
     */
    private boolean onChangeBasebean(com.dorsavex.yiyunt56.bean.BaseBean Basebean, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding Title, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so changes made during this pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // basebean
        com.dorsavex.yiyunt56.bean.BaseBean basebean = mBasebean;


        // Example: after only setClickListener the bits are 0x4. 0x4 & 0xc is nonzero, so the four
        // listeners are set, while 0x4 & 0x9 is zero, so the title bar is not touched.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btMineExit.setOnClickListener(clickListener);
            this.ctiSettingAbout.setOnClickListener(clickListener);
            this.ctiSettingPayPsw.setOnClickListener(clickListener);
            this.ctiSettingPsw.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.title.setBasebean(basebean);
        }
        // Runs the title bar's own pending bindings after basebean has been handed to it.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basebean
        flag 1 (0x2L): title
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, com.dorsavex.yiyunt56.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result through the tag check in bind.
        return bind(inflater.inflate(com.dorsavex.yiyunt56.R.layout.activity_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw instead of building a binding over the
        // wrong views.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
