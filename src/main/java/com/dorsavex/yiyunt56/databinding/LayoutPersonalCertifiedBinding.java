/*
 * Binds the personal certification form layout, whose only data-driven effect is to hand one
 * shared click listener to eight of its form item views. A binding is built from a root view that
 * carries this layout's tag, and the mapped views are exposed as public fields. setClickListener
 * stores the listener and sets dirty bit 0x1; executeBindings then copies and clears the flags
 * and, when bit 0x1 or 0x4 is set, attaches the listener to the name, nick, phone, bank number,
 * pay password, email, address and details items. The bean variable is stored and returned, but it
 * sets no dirty bit and no view reads it. Nothing observable is registered, so onFieldChange
 * always returns false.
 */
package com.dorsavex.yiyunt56.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.PersonalCertifiedRequestBean;
import com.dorsavex.yiyunt56.widget.CommonEditItem;
import com.dorsavex.yiyunt56.widget.CommonNumberEditItem;
import com.dorsavex.yiyunt56.widget.CommonShowPicItem;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class LayoutPersonalCertifiedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These four views have ids but no binding tag, so they are found by id; the number is
        // their slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_certified_card_no, 9);
        sViewsWithIds.put(R.id.spi_certified_front, 10);
        sViewsWithIds.put(R.id.spi_certified_back, 11);
        sViewsWithIds.put(R.id.spi_certified_hand, 12);
    }
    // views
    @NonNull
    public final CommonNumberEditItem etCertifiedPayPsw;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CommonShowPicItem spiCertifiedBack;
    @NonNull
    public final CommonShowPicItem spiCertifiedFront;
    @NonNull
    public final CommonShowPicItem spiCertifiedHand;
    @NonNull
    public final CommonTextItem tvCertifiedAddress;
    @NonNull
    public final CommonEditItem tvCertifiedBankNo;
    @NonNull
    public final CommonEditItem tvCertifiedCardNo;
    @NonNull
    public final CommonEditItem tvCertifiedDetails;
    @NonNull
    public final CommonEditItem tvCertifiedEmail;
    @NonNull
    public final CommonEditItem tvCertifiedName;
    @NonNull
    public final CommonEditItem tvCertifiedNick;
    @NonNull
    public final CommonEditItem tvCertifiedPhone;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private PersonalCertifiedRequestBean mBean;
    /**
     * Starts fully set, so the binding reports pending work until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;

    public LayoutPersonalCertifiedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since neither variable is watched for field changes.
        super(bindingComponent, root, 0);
        // Thirteen slots: 0 is the root, 1 to 8 are the tagged form items, and 9 to 12 are the
        // id-only views from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etCertifiedPayPsw = (CommonNumberEditItem) bindings[5];
        // Tagged views get their binding tag cleared after mapping; the id-only views in slots 9
        // to 12 keep theirs untouched.
        this.etCertifiedPayPsw.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spiCertifiedBack = (CommonShowPicItem) bindings[11];
        this.spiCertifiedFront = (CommonShowPicItem) bindings[10];
        this.spiCertifiedHand = (CommonShowPicItem) bindings[12];
        this.tvCertifiedAddress = (CommonTextItem) bindings[7];
        this.tvCertifiedAddress.setTag(null);
        this.tvCertifiedBankNo = (CommonEditItem) bindings[4];
        this.tvCertifiedBankNo.setTag(null);
        this.tvCertifiedCardNo = (CommonEditItem) bindings[9];
        this.tvCertifiedDetails = (CommonEditItem) bindings[8];
        this.tvCertifiedDetails.setTag(null);
        this.tvCertifiedEmail = (CommonEditItem) bindings[6];
        this.tvCertifiedEmail.setTag(null);
        this.tvCertifiedName = (CommonEditItem) bindings[1];
        this.tvCertifiedName.setTag(null);
        this.tvCertifiedNick = (CommonEditItem) bindings[2];
        this.tvCertifiedNick.setTag(null);
        this.tvCertifiedPhone = (CommonEditItem) bindings[3];
        this.tvCertifiedPhone.setTag(null);
        setRootTag(root);
        // Guarantees that one bind pass runs, which applies the current listener, null at first,
        // to all eight items.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 2, which executeBindings' 0x5 mask covers, so every listener gets
            // reapplied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than clickListener or bean makes this return false, letting a generic
        // caller see the variable was not taken.
        boolean variableSet = true;
        // variable ids of "clickListener" and "bean"
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.bean == variableId) {
            setBean((PersonalCertifiedRequestBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is flag 0; after only this call the flags are 0x1, and 0x1 & 0x5 = 1, so the
            // next pass sets the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Schedules executeBindings instead of setting listeners right away, so several calls in a
        // row lead to one pass with the last listener.
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setBean(@Nullable PersonalCertifiedRequestBean Bean) {
        // Only keeps the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads mBean.
        this.mBean = Bean;
    }
    @Nullable
    public PersonalCertifiedRequestBean getBean() {
        return mBean;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero registered slots there is no observed field whose change
        // could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setClickListener call made during
            // this pass set bit 0x1 again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x5 covers flag 0 (listener changed) and flag 2 (invalidate all); either one alone
        // makes the test pass.
        if ((dirtyFlags & 0x5L) != 0) {

            // The same listener object goes to all eight items, so it has to tell clicks apart by
            // the view it receives; the card number and the three picture items get nothing here.
            this.etCertifiedPayPsw.setOnClickListener(clickListener);
            this.tvCertifiedAddress.setOnClickListener(clickListener);
            this.tvCertifiedBankNo.setOnClickListener(clickListener);
            this.tvCertifiedDetails.setOnClickListener(clickListener);
            this.tvCertifiedEmail.setOnClickListener(clickListener);
            this.tvCertifiedName.setOnClickListener(clickListener);
            this.tvCertifiedNick.setOnClickListener(clickListener);
            this.tvCertifiedPhone.setOnClickListener(clickListener);
        }
    }
    @NonNull
    public static LayoutPersonalCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPersonalCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout under the optional root and builds the binding from
        // the tagged root view.
        return android.databinding.DataBindingUtil.<LayoutPersonalCertifiedBinding>inflate(inflater, com.dorsavex.yiyunt56.R.layout.layout_personal_certified, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutPersonalCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPersonalCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the new root.
        return bind(inflater.inflate(com.dorsavex.yiyunt56.R.layout.layout_personal_certified, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutPersonalCertifiedBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPersonalCertifiedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's generated tag throws a RuntimeException instead of being
        // bound to the wrong views.
        if (!"layout/layout_personal_certified_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPersonalCertifiedBinding(bindingComponent, view);
    }

    // flag mapping
        // flag 0 (0x1L): clickListener
        // flag 2 (0x4L): invalidate all
}
