/*
 * Binds the personal certification screen's layout to its variables: a root view holding an
 * included title bar, and a scroll view holding an included certification form and a confirm
 * button. Setters store a value, OR its bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, then pushes only the changed values into the views and the
 * two included bindings. The base bean is observed through slot 0, so its own change notifications
 * also mark it dirty. The static inflate and bind methods all end in the constructor.
 */
package com.dorsavex.yiyunt56.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ActivityCertifiedPersonalBinding extends android.databinding.ViewDataBinding  {

    /**
     * Tells mapBindings which included layouts sit under which parent slot, so it can create their
     * child bindings; sized for the 5 binding slots.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The scroll view in slot 1 hosts the certification form layout, whose child binding lands
        // in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_personal_certified"},
            new int[] {4},
            new int[] {com.dorsavex.yiyunt56.R.layout.layout_personal_certified});
        // The root in slot 0 hosts the title bar layout, whose child binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_titlebar"},
            new int[] {3},
            new int[] {com.dorsavex.yiyunt56.R.layout.layout_common_titlebar});
        // No view is found by id alone; all five slots come from binding tags or includes.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btOwnerCertifiedConfirm;
    /**
     * Child binding for the included form; executeBindings hands it the same click listener as the
     * confirm button.
     */
    @android.support.annotation.Nullable
    public final com.dorsavex.yiyunt56.databinding.LayoutPersonalCertifiedBinding content;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.ScrollView mboundView1;
    @android.support.annotation.Nullable
    public final com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding title;
    // variables
    @android.support.annotation.Nullable
    private com.dorsavex.yiyunt56.viewModel.CertifiedPersonalViewModel mVm;
    /**
     * Only this variable and the base bean are read by executeBindings.
     */
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClickListener;
    @android.support.annotation.Nullable
    private com.dorsavex.yiyunt56.bean.BaseBean mBasebean;
    @android.support.annotation.Nullable
    private com.dorsavex.yiyunt56.bean.PersonalCertifiedRequestBean mBean;

    /**
     * The 3 passed to super is the number of observable slots (base bean 0, form 1, title bar 2).
     * mapBindings then splits the inflated tree into 5 entries using the indices in sIncludes.
     */
    public ActivityCertifiedPersonalBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btOwnerCertifiedConfirm = (android.widget.Button) bindings[2];
        // The binding tag is only needed by mapBindings, so it is cleared once the view is
        // captured.
        this.btOwnerCertifiedConfirm.setTag(null);
        this.content = (com.dorsavex.yiyunt56.databinding.LayoutPersonalCertifiedBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) bindings[3];
        setContainedBinding(this.title);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Starts with everything marked dirty, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The all bit 0x40 matches both masks in executeBindings
                // (0x41 and 0x50), so one pass rewrites every binding.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated as well, because their views are refreshed through
        // executeBindingsOn rather than through this binding's flags.
        title.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set only by child change callbacks;
            // the children are checked after.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dorsavex.yiyunt56.BR.vm == variableId) {
            setVm((com.dorsavex.yiyunt56.viewModel.CertifiedPersonalViewModel) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.basebean == variableId) {
            setBasebean((com.dorsavex.yiyunt56.bean.BaseBean) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.bean == variableId) {
            setBean((com.dorsavex.yiyunt56.bean.PersonalCertifiedRequestBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads mVm.
     */
    public void setVm(@android.support.annotation.Nullable com.dorsavex.yiyunt56.viewModel.CertifiedPersonalViewModel Vm) {
        this.mVm = Vm;
    }
    @android.support.annotation.Nullable
    public com.dorsavex.yiyunt56.viewModel.CertifiedPersonalViewModel getVm() {
        return mVm;
    }
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x10 later matches mask 0x50, which reapplies the listener to the button and the
            // form.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.clickListener);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setBasebean(@android.support.annotation.Nullable com.dorsavex.yiyunt56.bean.BaseBean Basebean) {
        // Moves the observation in slot 0 to the new bean and drops the old one, so later
        // notifications from the new bean reach onFieldChange case 0.
        updateRegistration(0, Basebean);
        this.mBasebean = Basebean;
        synchronized(this) {
            // Bit 0x1 matches mask 0x41, so the title bar receives the bean on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.basebean);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dorsavex.yiyunt56.bean.BaseBean getBasebean() {
        return mBasebean;
    }
    /**
     * Like setVm, this only stores the value and triggers no rebind.
     */
    public void setBean(@android.support.annotation.Nullable com.dorsavex.yiyunt56.bean.PersonalCertifiedRequestBean Bean) {
        this.mBean = Bean;
    }
    @android.support.annotation.Nullable
    public com.dorsavex.yiyunt56.bean.PersonalCertifiedRequestBean getBean() {
        return mBean;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBasebean((com.dorsavex.yiyunt56.bean.BaseBean) object, fieldId);
            case 1 :
                return onChangeContent((com.dorsavex.yiyunt56.databinding.LayoutPersonalCertifiedBinding) object, fieldId);
            case 2 :
                return onChangeTitle((com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasebean(com.dorsavex.yiyunt56.bean.BaseBean Basebean, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the bean dirty; a change to any single
            // property returns false and is ignored.
            case com.dorsavex.yiyunt56.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContent(com.dorsavex.yiyunt56.databinding.LayoutPersonalCertifiedBinding Content, int fieldId) {
        switch (fieldId) {
            case com.dorsavex.yiyunt56.BR._all: {
                synchronized(this) {
                        // Bit 0x2 is in neither mask tested by executeBindings. It only makes
                        // hasPendingBindings report true so that a pass runs, and that pass
                        // refreshes the form through executeBindingsOn.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding Title, int fieldId) {
        switch (fieldId) {
            case com.dorsavex.yiyunt56.BR._all: {
                synchronized(this) {
                        // As with the form, bit 0x4 only forces a pass, which reaches the title
                        // bar through executeBindingsOn.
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
        // Snapshot and clear under the lock, so a setter called during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.dorsavex.yiyunt56.bean.BaseBean basebean = mBasebean;
        // Example: after setBasebean alone the flags are 0x1. Since 0x1 & 0x41 is nonzero, the
        // title bar is updated; 0x1 & 0x50 is zero, so the listeners stay as they were.
        if ((dirtyFlags & 0x41L) != 0) {
            this.title.setBasebean(basebean);
        }
        // The button and the form always get the same listener, null included.
        if ((dirtyFlags & 0x50L) != 0) {
            this.btOwnerCertifiedConfirm.setOnClickListener(clickListener);
            this.content.setClickListener(clickListener);
        }
        // Children run their own pending bindings after this binding has pushed values into them.
        executeBindingsOn(title);
        executeBindingsOn(content);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basebean
        flag 1 (0x2L): content
        flag 2 (0x4L): title
        flag 4 (0x10L): clickListener
        flag 6 (0x40L): all
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityCertifiedPersonalBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates under an optional parent, using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCertifiedPersonalBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the result.
        return android.databinding.DataBindingUtil.inflate(inflater, com.dorsavex.yiyunt56.R.layout.activity_certified_personal, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCertifiedPersonalBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCertifiedPersonalBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(com.dorsavex.yiyunt56.R.layout.activity_certified_personal, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCertifiedPersonalBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCertifiedPersonalBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or none, throws
        // RuntimeException before a binding is built.
        if (!"layout/activity_certified_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertifiedPersonalBinding(bindingComponent, view);
    }
}
