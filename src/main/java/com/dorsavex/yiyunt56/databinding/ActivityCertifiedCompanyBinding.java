/*
 * Binds the certified-company screen's layout to its views and to three variables through Android
 * data binding: a view model, a click listener and a BaseBean. mapBindings fills a 16-slot array
 * from the static tables. The listener and bean setters set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, then pushes only the affected values to
 * five clickable views and the included title bar. The view model is only stored and read back,
 * and the title bar binding is invalidated, given the lifecycle owner and checked for pending work
 * together with this one.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.viewModel.CertifiedCompanyViewModel;
import com.dorsavex.yiyunt56.widget.CommonEditItem;
import com.dorsavex.yiyunt56.widget.CommonShowPicItem;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class ActivityCertifiedCompanyBinding extends ViewDataBinding {

    /**
     * Slot 0, the root, includes layout_common_titlebar, whose binding object is stored at slot 7
     * of the 16-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[]{"layout_common_titlebar"},
                new int[]{7},
                new int[]{R.layout.layout_common_titlebar});
        // Slots 8 to 15 are found by view id so the constructor can read them by index; slots 0 to
        // 6, apart from the include, are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cei_company_name, 8);
        sViewsWithIds.put(R.id.cei_company_legal_name, 9);
        sViewsWithIds.put(R.id.cei_company_details_address, 10);
        sViewsWithIds.put(R.id.cei_company_contact, 11);
        sViewsWithIds.put(R.id.cei_company_contact_phone, 12);
        sViewsWithIds.put(R.id.cei_company_open_name, 13);
        sViewsWithIds.put(R.id.cei_company_bank_name, 14);
        sViewsWithIds.put(R.id.cei_company_bank_number, 15);
    }
    @NonNull
    public final Button btCertifiedCompany;
    @NonNull
    public final CommonTextItem ceiCompanyAddress;
    @NonNull
    public final CommonEditItem ceiCompanyBankName;
    @NonNull
    public final CommonEditItem ceiCompanyBankNumber;
    @NonNull
    public final CommonEditItem ceiCompanyContact;
    @NonNull
    public final CommonEditItem ceiCompanyContactPhone;
    @NonNull
    public final CommonEditItem ceiCompanyDetailsAddress;
    @NonNull
    public final CommonEditItem ceiCompanyLegalName;
    @NonNull
    public final CommonEditItem ceiCompanyName;
    @NonNull
    public final CommonEditItem ceiCompanyOpenName;
    @NonNull
    public final CommonShowPicItem cspiBottom;
    @NonNull
    public final CommonShowPicItem cspiLeft;
    @NonNull
    public final CommonShowPicItem cspiRight;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    public final LayoutCommonTitlebarBinding title;
    // variables
    @Nullable
    private CertifiedCompanyViewModel mVm;
    @Nullable
    private BaseBean mBasebean;
    @Nullable
    private View.OnClickListener mClickListener;

    /**
     * Reached through bind once the root tag has been checked; the 2 passed to super is the number
     * of observable local fields, which are the bean (0) and the title binding (1).
     */
    public ActivityCertifiedCompanyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btCertifiedCompany = (Button) bindings[6];
        // Views found by binding tag have that tag cleared once located; the edit items found by
        // id are left as they are.
        this.btCertifiedCompany.setTag(null);
        this.ceiCompanyAddress = (CommonTextItem) bindings[2];
        this.ceiCompanyAddress.setTag(null);
        this.ceiCompanyBankName = (CommonEditItem) bindings[14];
        this.ceiCompanyBankNumber = (CommonEditItem) bindings[15];
        this.ceiCompanyContact = (CommonEditItem) bindings[11];
        this.ceiCompanyContactPhone = (CommonEditItem) bindings[12];
        this.ceiCompanyDetailsAddress = (CommonEditItem) bindings[10];
        this.ceiCompanyLegalName = (CommonEditItem) bindings[9];
        this.ceiCompanyName = (CommonEditItem) bindings[8];
        this.ceiCompanyOpenName = (CommonEditItem) bindings[13];
        this.cspiBottom = (CommonShowPicItem) bindings[5];
        this.cspiBottom.setTag(null);
        this.cspiLeft = (CommonShowPicItem) bindings[3];
        this.cspiLeft.setTag(null);
        this.cspiRight = (CommonShowPicItem) bindings[4];
        this.cspiRight.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (LayoutCommonTitlebarBinding) bindings[7];
        // Links the title bar binding to this one as its container, so it is driven from this
        // binding's pass.
        setContainedBinding(this.title);
        setRootTag(root);
        // Forces the first executeBindings to apply the listener and the bean even if neither has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Flag 4 (0x10) is the full-refresh bit and lies in both masks, 0x18 and 0x11, so
                // both the listener and the bean are re-applied on the next pass.
                mDirtyFlags = 0x10L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts here as well, since it runs from this binding's
        // executeBindings.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only for ids this layout does not declare, so an unknown id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CertifiedCompanyViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.basebean == variableId) {
            setBasebean((BaseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model without setting a dirty bit, notifying or requesting a rebind.
     * executeBindings never reads it, so setting it changes no view here.
     */
    public void setVm(@Nullable CertifiedCompanyViewModel Vm) {
        this.mVm = Vm;
    }
    @Nullable
    public CertifiedCompanyViewModel getVm() {
        return mVm;
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Flag 3 (0x8) lies only in the 0x18 mask, so a new listener re-wires the five click
            // targets but does not re-apply the bean.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setBasebean(@Nullable BaseBean Basebean) {
        // Stops observing the previous bean and observes the new one as local field 0, so its
        // notifications arrive at onFieldChange case 0.
        updateRegistration(0, Basebean);
        this.mBasebean = Basebean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.basebean);
        super.requestRebind();
    }
    @Nullable
    public BaseBean getBasebean() {
        return mBasebean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar shares this binding's lifecycle owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the two observed fields registered through updateRegistration
        // and the included title; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBasebean((BaseBean) object, fieldId);
            case 1 :
                return onChangeTitle((LayoutCommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasebean(BaseBean Basebean, int fieldId) {
        // Only a whole-object change (BR._all) marks the bean dirty; a single-property
        // notification returns false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LayoutCommonTitlebarBinding Title, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Takes a copy and clears the flags under the lock, then updates views outside it; a
            // setter called meanwhile sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        BaseBean basebean = mBasebean;
        // 0x18 is flag 3 (clickListener) plus flag 4 (full refresh). For example, after
        // setClickListener the flags are 0x8, and 0x8 & 0x18 is nonzero, so all five targets get
        // the listener, null included. The title bar is not given the listener in this class.
        if ((dirtyFlags & 0x18L) != 0) {
            this.btCertifiedCompany.setOnClickListener(clickListener);
            this.ceiCompanyAddress.setOnClickListener(clickListener);
            this.cspiBottom.setOnClickListener(clickListener);
            this.cspiLeft.setOnClickListener(clickListener);
            this.cspiRight.setOnClickListener(clickListener);
        }
        // 0x11 is flag 0 (basebean) plus flag 4. The title flag 0x2 is in neither mask, so a
        // change reported only by the title binding re-applies nothing here.
        if ((dirtyFlags & 0x11L) != 0) {
            this.title.setBasebean(basebean);
        }
        // Runs the title bar's pending bindings after its bean has been set above.
        executeBindingsOn(title);
    }

    @NonNull
    public static ActivityCertifiedCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertifiedCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_certified_company,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCertifiedCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertifiedCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag and binds it.
        return bind(inflater.inflate(R.layout.activity_certified_company, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCertifiedCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertifiedCompanyBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the one generated for this layout, including an untagged view,
        // is rejected before any views are mapped.
        if (!"layout/activity_certified_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertifiedCompanyBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basebean
        flag 1 (0x2L): title
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
