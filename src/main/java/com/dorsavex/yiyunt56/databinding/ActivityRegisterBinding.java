/*
 * Binds the activity_register layout to a RegisterViewModel, a click listener and a BaseBean, and
 * keeps the views in step with them. Each setter stores its value, sets its bit in mDirtyFlags and
 * requests a rebind. Observable objects are registered through updateRegistration, so
 * onFieldChange can set the matching bit when they change. executeBindings snapshots and clears
 * the bits, re-reads only the values whose bits are set, and pushes them into the checkbox, the
 * code field, the click targets and the included title bar. Two inverse listeners copy user edits
 * of the checkbox and the code field back into vm.registerModel.
 */
package com.dorsavex.yiyunt56.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ActivityRegisterBinding extends ViewDataBinding  {

    /**
     * Layout metadata shared by every instance. The root at slot 0 holds one include of
     * layout_common_titlebar, stored in binding slot 7. sViewsWithIds maps three view ids to slots
     * 8 to 10. Slots 0 to 6 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 must match the slot count passed to mapBindings in the constructor, so both
        // change together when a view is added.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_titlebar"},
            new int[] {7},
            new int[] {com.dorsavex.yiyunt56.R.layout.layout_common_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.register_phone, 8);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.register_password, 9);
        sViewsWithIds.put(com.dorsavex.yiyunt56.R.id.textView, 10);
    }
    // views
    @NonNull
    public final android.widget.Button btRegisterCode;
    @NonNull
    public final android.widget.CheckBox cbRegister;
    /**
     * The root LinearLayout from slot 0 stays private, and only the constructor touches it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button registerBt;
    @NonNull
    public final android.widget.EditText registerCode;
    @NonNull
    public final com.dorsavex.yiyunt56.widget.CommonPasswordEdit registerPassword;
    @NonNull
    public final com.dorsavex.yiyunt56.widget.CommonInputEdit registerPhone;
    @NonNull
    public final android.widget.RelativeLayout rlRegister;
    @NonNull
    public final android.widget.TextView textView;
    /**
     * Binding of the included title bar from slot 7. setLifecycleOwner, invalidateAll,
     * hasPendingBindings and executeBindings all forward to it.
     */
    @Nullable
    public final com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding title;
    @NonNull
    public final android.widget.TextView tvRegisterPact;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * mVm itself is never observed, so replacing its contents does not trigger a rebind. Only
     * vm.registerModel and that model's isChecked and code fields are registered for change
     * callbacks.
     */
    @Nullable
    private com.dorsavex.yiyunt56.viewModel.RegisterViewModel mVm;
    @Nullable
    private com.dorsavex.yiyunt56.bean.BaseBean mBasebean;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener cbRegisterandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the checkbox state changes, once executeBindings has attached it under bit
        // 0x80. It copies the widget value into the model, the reverse of setChecked.
        @Override
        public void onChange() {
            // Inverse of vm.registerModel.isChecked
            boolean callbackArg_0 = cbRegister.isChecked();
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dorsavex.yiyunt56.viewModel.RegisterViewModel vm = mVm;
            // vm.registerModel
            com.dorsavex.yiyunt56.bean.RegisterModel vmRegisterModel = null;
            // vm.registerModel != null
            boolean vmRegisterModelJavaLangObjectNull = false;
            // vm.registerModel.isChecked
            android.databinding.ObservableBoolean vmRegisterModelIsChecked = null;
            // vm.registerModel.isChecked != null
            boolean vmRegisterModelIsCheckedJavaLangObjectNull = false;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            // Each link of vm.registerModel.isChecked is null-checked in turn. If any link is
            // missing, the checkbox state is dropped rather than stored.
            if (vmJavaLangObjectNull) {

                vmRegisterModel = vm.registerModel;

                // vm.registerModel != null
                vmRegisterModelJavaLangObjectNull = (vmRegisterModel) != (null);
                if (vmRegisterModelJavaLangObjectNull) {

                    vmRegisterModelIsChecked = vmRegisterModel.isChecked;

                    // vm.registerModel.isChecked != null
                    vmRegisterModelIsCheckedJavaLangObjectNull = (vmRegisterModelIsChecked) != (null);
                    if (vmRegisterModelIsCheckedJavaLangObjectNull) {

                        vmRegisterModelIsChecked.set(callbackArg_0);
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener registerCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for the code EditText. getTextString reads the current text, which is
        // stored in vm.registerModel.code only when vm, registerModel and code are all non-null.
        @Override
        public void onChange() {
            // Inverse of vm.registerModel.code
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerCode);
            // localize variables for thread safety
            // vm.registerModel
            com.dorsavex.yiyunt56.bean.RegisterModel vmRegisterModel = null;
            // vm.registerModel.code
            android.databinding.ObservableField<java.lang.String> vmRegisterModelCode = null;
            // vm.registerModel.code != null
            boolean vmRegisterModelCodeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dorsavex.yiyunt56.viewModel.RegisterViewModel vm = mVm;
            // vm.registerModel != null
            boolean vmRegisterModelJavaLangObjectNull = false;


            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmRegisterModel = vm.registerModel;

                // vm.registerModel != null
                vmRegisterModelJavaLangObjectNull = (vmRegisterModel) != (null);
                if (vmRegisterModelJavaLangObjectNull) {

                    vmRegisterModelCode = vmRegisterModel.code;

                    // vm.registerModel.code != null
                    vmRegisterModelCodeJavaLangObjectNull = (vmRegisterModelCode) != (null);
                    if (vmRegisterModelCodeJavaLangObjectNull) {

                        vmRegisterModelCode.set(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Builds the binding over an already inflated root. The 5 passed to super is the number of
     * observable slots (local field ids 0 to 4) that onFieldChange dispatches on. mapBindings
     * walks the view tree once and fills an 11-entry array, indexed as laid out in sIncludes and
     * sViewsWithIds.
     */
    public ActivityRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btRegisterCode = (android.widget.Button) bindings[2];
        // Views found by their binding tags have the tag cleared. The id-mapped views in slots 8
        // to 10 and the include in slot 7 are left as they are.
        this.btRegisterCode.setTag(null);
        this.cbRegister = (android.widget.CheckBox) bindings[4];
        this.cbRegister.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerBt = (android.widget.Button) bindings[6];
        this.registerBt.setTag(null);
        this.registerCode = (android.widget.EditText) bindings[1];
        this.registerCode.setTag(null);
        this.registerPassword = (com.dorsavex.yiyunt56.widget.CommonPasswordEdit) bindings[9];
        this.registerPhone = (com.dorsavex.yiyunt56.widget.CommonInputEdit) bindings[8];
        this.rlRegister = (android.widget.RelativeLayout) bindings[3];
        this.rlRegister.setTag(null);
        this.textView = (android.widget.TextView) bindings[10];
        this.title = (com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) bindings[7];
        // Links the included title binding to this one as its container.
        setContainedBinding(this.title);
        this.tvRegisterPact = (android.widget.TextView) bindings[5];
        this.tvRegisterPact.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll replaces that
        // with the single 0x80 bit, so the first executeBindings takes every branch.
        invalidateAll();
    }

    // Property setters
    public void setVm(@Nullable com.dorsavex.yiyunt56.viewModel.RegisterViewModel Vm) {
        // Bit 0x20 is part of masks 0xb5, 0xb1 and 0xb4. The next pass therefore re-reads
        // registerModel, isChecked and code, and moves their registrations to the new objects.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.vm);
        super.requestRebind();
    }
    @Nullable
    public com.dorsavex.yiyunt56.viewModel.RegisterViewModel getVm() {
        return mVm;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x40 only feeds the 0xc0 branch, which attaches this listener to the four click
        // targets again.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setBasebean(@Nullable com.dorsavex.yiyunt56.bean.BaseBean Basebean) {
        // Unlike vm, basebean itself is observed, on local field 1. A whole-object change
        // notification on it sets 0x2 through onChangeBasebean, and 0x2 drives the 0x82 branch
        // that passes basebean to the title bar.
        updateRegistration(1, Basebean);
        this.mBasebean = Basebean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Forwarded so the included title binding shares the same lifecycle owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The one bit 0x80 is enough because every mask tested in
                // executeBindings contains it, so all values and both inverse listeners are
                // applied again.
                mDirtyFlags = 0x80L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending if any bit is set here or the included title binding has
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (com.dorsavex.yiyunt56.BR.vm == variableId) {
            setVm((com.dorsavex.yiyunt56.viewModel.RegisterViewModel) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.basebean == variableId) {
            setBasebean((com.dorsavex.yiyunt56.bean.BaseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isChecked, 1 basebean, 2 code, 3
        // title, 4 registerModel. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRegisterModelIsChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBasebean((com.dorsavex.yiyunt56.bean.BaseBean) object, fieldId);
            case 2 :
                return onChangeVmRegisterModelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitle((com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) object, fieldId);
            case 4 :
                return onChangeVmRegisterModel((com.dorsavex.yiyunt56.bean.RegisterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on a whole-object change (fieldId BR._all). Any other fieldId returns false and
     * requests no rebind, and the onChange methods below follow the same rule.
     */
    private boolean onChangeVmRegisterModelIsChecked(android.databinding.ObservableBoolean VmRegisterModelIsChecked, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasebean(com.dorsavex.yiyunt56.bean.BaseBean Basebean, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegisterModelCode(android.databinding.ObservableField<java.lang.String> VmRegisterModelCode, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding Title, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRegisterModel(com.dorsavex.yiyunt56.bean.RegisterModel VmRegisterModel, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A change that arrives while views are
        // being updated then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.registerModel.isChecked.get()
        boolean registerModelIsChecked = false;
        // localize variables for thread safety
        // vm
        com.dorsavex.yiyunt56.viewModel.RegisterViewModel vm = mVm;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // basebean
        com.dorsavex.yiyunt56.bean.BaseBean basebean = mBasebean;
        // vm != null ? vm.registerModel : null
        com.dorsavex.yiyunt56.bean.RegisterModel vmRegisterModel = null;
        // vm.registerModel.isChecked
        android.databinding.ObservableBoolean vmRegisterModelIsChecked = null;
        // vm.registerModel.code
        android.databinding.ObservableField<java.lang.String> vmRegisterModelCode = null;
        // vm.registerModel.code.get()
        java.lang.String vmRegisterModelCodeCode = null;


        // 0xb5 combines invalidate-all, vm, registerModel, code and isChecked, the only bits that
        // need registerModel. Example: if only code changed (0x4), this block and the 0xb4 block
        // run but 0xb1 does not, so isChecked is neither re-read nor applied to the checkbox.
        if ((dirtyFlags & 0xb5L) != 0) {

            if (vm != null) {
                // read vm.registerModel
                vmRegisterModel = vm.registerModel;
            }
            // Registering again on every pass points slot 4 at the current registerModel, which is
            // null when vm is null.
            updateRegistration(4, vmRegisterModel);

            if ((dirtyFlags & 0xb1L) != 0) {
                if (vmRegisterModel != null) {
                    // read vm.registerModel.isChecked
                    vmRegisterModelIsChecked = vmRegisterModel.isChecked;
                }
                updateRegistration(0, vmRegisterModelIsChecked);

                // If any link in the chain is null, the checkbox falls back to false and the code
                // text to null.
                if (vmRegisterModelIsChecked != null) {
                    // read vm.registerModel.isChecked.get()
                    registerModelIsChecked = vmRegisterModelIsChecked.get();
                }
            }
            if ((dirtyFlags & 0xb4L) != 0) {
                if (vmRegisterModel != null) {
                    // read vm.registerModel.code
                    vmRegisterModelCode = vmRegisterModel.code;
                }
                updateRegistration(2, vmRegisterModelCode);

                if (vmRegisterModelCode != null) {
                    // read vm.registerModel.code.get()
                    vmRegisterModelCodeCode = vmRegisterModelCode.get();
                }
            }
        }
        // 0xc0 is invalidate-all or clickListener. The same listener, possibly null, is set on
        // both buttons, rlRegister and tvRegisterPact.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btRegisterCode.setOnClickListener(clickListener);
            this.registerBt.setOnClickListener(clickListener);
            this.rlRegister.setOnClickListener(clickListener);
            this.tvRegisterPact.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xb1L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRegister, registerModelIsChecked);
        }
        // The inverse listeners are attached only when the invalidate-all bit is set, as it is
        // after the constructor, so ordinary value changes do not attach them again.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbRegister, (null), cbRegisterandroidCheckedAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerCode, (null), (null), (null), registerCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xb4L) != 0) {

            // Receives the value read in the 0xb4 block above, which is null when the chain is
            // broken.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerCode, vmRegisterModelCodeCode);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Runs on invalidate-all or a basebean change (0x82).
            this.title.setBasebean(basebean);
        }
        // Runs the title bar's own pending bindings after basebean has been handed to it, so both
        // update in the same pass.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.registerModel.isChecked
        flag 1 (0x2L): basebean
        flag 2 (0x4L): vm.registerModel.code
        flag 3 (0x8L): title
        flag 4 (0x10L): vm.registerModel
        flag 5 (0x20L): vm
        flag 6 (0x40L): clickListener
        flag 7 (0x80L): invalidate all
    flag mapping end*/

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates R.layout.activity_register under root, attaching it if
        // asked, and returns the binding for it.
        return android.databinding.DataBindingUtil.inflate(inflater, com.dorsavex.yiyunt56.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // parent, then binds the result.
        return bind(inflater.inflate(com.dorsavex.yiyunt56.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view makes bind throw rather than map
        // the wrong views into the slots.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
