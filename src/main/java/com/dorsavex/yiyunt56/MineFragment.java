/*
 * Binds the fragment_mine layout: a ScrollView whose personal-info RelativeLayout and twelve
 * CommonMineRelative and CommonTextItem rows all take one shared click listener. Two variables are
 * accepted, the listener and a MineViewModel. Each setter records its own dirty bit and requests a
 * rebind, and executeBindings then copies the listener onto those thirteen views. The view model
 * is stored, but no view reads it during binding. The head image and five TextViews are exposed as
 * plain references that the binding pass never touches.
 */
package com.dorsavex.yiyunt56;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.viewModel.MineViewModel;
import com.dorsavex.yiyunt56.widget.CommonMineRelative;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class MineFragment extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * These six views carry no binding expression, so mapBindings finds them by id and puts them
     * at the given slots. For example, iv_mine_head lands in slot 14 and tv_mine_time in slot 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mine_head, 14);
        sViewsWithIds.put(R.id.tv_mine_certified, 15);
        sViewsWithIds.put(R.id.tv_mine_is_certified, 16);
        sViewsWithIds.put(R.id.tv_mine_is_company, 17);
        sViewsWithIds.put(R.id.tv_mine_score, 18);
        sViewsWithIds.put(R.id.tv_mine_time, 19);
    }
    // views
    @NonNull
    public final CommonMineRelative cmrAccount;
    @NonNull
    public final CommonMineRelative cmrBean;
    @NonNull
    public final CommonMineRelative cmrComment;
    @NonNull
    public final CommonMineRelative cmrOrder;
    @NonNull
    public final CommonTextItem ctiFeedback;
    @NonNull
    public final CommonTextItem ctiFollow;
    @NonNull
    public final CommonTextItem ctiInvoice;
    @NonNull
    public final CommonTextItem ctiMineAddEmployee;
    @NonNull
    public final CommonTextItem ctiMineCertified;
    @NonNull
    public final CommonTextItem ctiMineCertifiedPersonal;
    @NonNull
    public final CommonTextItem ctiMineReport;
    @NonNull
    public final CommonTextItem ctiSetting;
    @NonNull
    public final ImageView ivMineHead;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout rlPersonal;
    @NonNull
    public final TextView tvMineCertified;
    @NonNull
    public final TextView tvMineIsCertified;
    @NonNull
    public final TextView tvMineIsCompany;
    @NonNull
    public final TextView tvMineScore;
    @NonNull
    public final TextView tvMineTime;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private MineViewModel mVm;

    /**
     * Bit 0x1 is the listener, 0x2 is the view model and 0x4 is a full rebind. The constructor's
     * invalidateAll overwrites the all-ones start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public MineFragment(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root, slots 1 to 13 are the tagged views that get the listener, and slots
        // 14 to 19 come from the id table. That gives the size of 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.cmrAccount = (CommonMineRelative) bindings[2];
        this.cmrAccount.setTag(null);
        this.cmrBean = (CommonMineRelative) bindings[5];
        this.cmrBean.setTag(null);
        this.cmrComment = (CommonMineRelative) bindings[4];
        this.cmrComment.setTag(null);
        this.cmrOrder = (CommonMineRelative) bindings[3];
        this.cmrOrder.setTag(null);
        this.ctiFeedback = (CommonTextItem) bindings[12];
        this.ctiFeedback.setTag(null);
        this.ctiFollow = (CommonTextItem) bindings[9];
        this.ctiFollow.setTag(null);
        this.ctiInvoice = (CommonTextItem) bindings[8];
        this.ctiInvoice.setTag(null);
        this.ctiMineAddEmployee = (CommonTextItem) bindings[10];
        this.ctiMineAddEmployee.setTag(null);
        this.ctiMineCertified = (CommonTextItem) bindings[7];
        this.ctiMineCertified.setTag(null);
        this.ctiMineCertifiedPersonal = (CommonTextItem) bindings[6];
        this.ctiMineCertifiedPersonal.setTag(null);
        this.ctiMineReport = (CommonTextItem) bindings[11];
        this.ctiMineReport.setTag(null);
        this.ctiSetting = (CommonTextItem) bindings[13];
        this.ctiSetting.setTag(null);
        // Views found by id had no binding tag, so unlike the slots above they skip setTag(null).
        this.ivMineHead = (ImageView) bindings[14];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPersonal = (RelativeLayout) bindings[1];
        this.rlPersonal.setTag(null);
        this.tvMineCertified = (TextView) bindings[15];
        this.tvMineIsCertified = (TextView) bindings[16];
        this.tvMineIsCompany = (TextView) bindings[17];
        this.tvMineScore = (TextView) bindings[18];
        this.tvMineTime = (TextView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only 0x4, which the 0x5 mask in executeBindings accepts, so the next
                // pass reapplies the listener to all thirteen views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched in turn, and any id other than clickListener or vm returns false. A
        // value of the wrong type for a known id fails in the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setVm(@Nullable MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings true until the next pass. It is not part of the 0x5
            // mask, so a new view model on its own changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public MineViewModel getVm() {
        return mVm;
    }

    /**
     * No fields are observed, because the super call passes 0. Changes inside the view model
     * therefore never reach this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and reset under the setters' lock, so a bit set mid-pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        MineViewModel vm = mVm;
        // 0x5 is 0x1 | 0x4. After only setVm the flags are 0x2, 0x2 & 0x5 is 0, and the block is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            // One listener object serves all thirteen views, so it can tell them apart only
            // through the View passed to onClick.
            this.cmrAccount.setOnClickListener(clickListener);
            this.cmrBean.setOnClickListener(clickListener);
            this.cmrComment.setOnClickListener(clickListener);
            this.cmrOrder.setOnClickListener(clickListener);
            this.ctiFeedback.setOnClickListener(clickListener);
            this.ctiFollow.setOnClickListener(clickListener);
            this.ctiInvoice.setOnClickListener(clickListener);
            this.ctiMineAddEmployee.setOnClickListener(clickListener);
            this.ctiMineCertified.setOnClickListener(clickListener);
            this.ctiMineCertifiedPersonal.setOnClickListener(clickListener);
            this.ctiMineReport.setOnClickListener(clickListener);
            this.ctiSetting.setOnClickListener(clickListener);
            this.rlPersonal.setOnClickListener(clickListener);
        }
    }
    @NonNull
    public static MineFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one call, and attachToRoot decides
        // whether the view joins that parent.
        return (MineFragment)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineFragment inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so no container supplies layout params.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static MineFragment bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineFragment bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_mine is accepted. Any other tag, including null, throws
        // before construction.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineFragment(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
