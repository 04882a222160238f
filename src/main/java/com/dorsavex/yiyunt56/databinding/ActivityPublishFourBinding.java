/*
 * Binds layout activity_publish_four to a click listener and a BaseBean, and holds typed
 * references to its buttons, CommonTextItem rows, text views and the included title bar. The
 * static inflate and bind methods build an instance, whose constructor collects the views by slot
 * and marks everything dirty. Setters then record changes as bits in mDirtyFlags and request a
 * rebind. executeBindings reads and clears those bits, puts the listener on both buttons, hands
 * the BaseBean to the title binding, and then runs the title's own pending bindings.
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
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.PublishBean;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class ActivityPublishFourBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btPublishFourCancel;
    @NonNull
    public final Button btPublishFourNext;
    @NonNull
    public final CommonTextItem ctiCarType;
    @NonNull
    public final CommonTextItem ctiCjfs;
    @NonNull
    public final CommonTextItem ctiClassNo;
    @NonNull
    public final CommonTextItem ctiContact;
    @NonNull
    public final CommonTextItem ctiContactPhone;
    @NonNull
    public final CommonTextItem ctiCsope;
    @NonNull
    public final CommonTextItem ctiEndContact;
    @NonNull
    public final CommonTextItem ctiEndContactPhone;
    @NonNull
    public final CommonTextItem ctiEndLost;
    @NonNull
    public final CommonTextItem ctiEndMoney;
    @NonNull
    public final CommonTextItem ctiEndPeople;
    @NonNull
    public final CommonTextItem ctiEndPosition;
    @NonNull
    public final CommonTextItem ctiEndTime;
    @NonNull
    public final CommonTextItem ctiEndZq;
    @NonNull
    public final CommonTextItem ctiMoney;
    @NonNull
    public final CommonTextItem ctiPeople;
    @NonNull
    public final CommonTextItem ctiProduct;
    @NonNull
    public final CommonTextItem ctiStartPosition;
    @NonNull
    public final CommonTextItem ctiStartTime;
    @NonNull
    public final CommonTextItem ctiWeight;
    /**
     * Included title bar binding from slot 4; invalidation, pending checks and the lifecycle owner
     * are passed on to it.
     */
    @Nullable
    public final LayoutCommonTitlebarBinding title;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTips;
    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private BaseBean mBasebean;
    /**
     * Held only for getBean; no binding step reads it.
     */
    @Nullable
    private PublishBean mBean;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Dirty bits: 1 means BaseBean changed, 2 means the title reported a change, 4 means the click
     * listener changed, and 16 means rebind everything.
     */
    private long mDirtyFlags;

    public ActivityPublishFourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed slots: slot 0 watches the BaseBean and slot 1 watches
        // the title binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Replaced at once by invalidateAll at the end of the constructor, which leaves only bit
        // 16 set.
        this.mDirtyFlags = -1L;
        // Collects the root, the views with ids and the included binding into a 28-entry array,
        // indexed by the slot numbers in the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.btPublishFourCancel = (Button) bindings[2];
        // Clears the tag that mapBindings used to find this view, because only views that take
        // bound values carry one.
        this.btPublishFourCancel.setTag(null);
        this.btPublishFourNext = (Button) bindings[3];
        this.btPublishFourNext.setTag(null);
        this.ctiCarType = (CommonTextItem) bindings[8];
        this.ctiCjfs = (CommonTextItem) bindings[9];
        this.ctiClassNo = (CommonTextItem) bindings[6];
        this.ctiContact = (CommonTextItem) bindings[15];
        this.ctiContactPhone = (CommonTextItem) bindings[16];
        this.ctiCsope = (CommonTextItem) bindings[11];
        this.ctiEndContact = (CommonTextItem) bindings[20];
        this.ctiEndContactPhone = (CommonTextItem) bindings[21];
        this.ctiEndLost = (CommonTextItem) bindings[23];
        this.ctiEndMoney = (CommonTextItem) bindings[24];
        this.ctiEndPeople = (CommonTextItem) bindings[19];
        this.ctiEndPosition = (CommonTextItem) bindings[17];
        this.ctiEndTime = (CommonTextItem) bindings[18];
        this.ctiEndZq = (CommonTextItem) bindings[22];
        this.ctiMoney = (CommonTextItem) bindings[10];
        this.ctiPeople = (CommonTextItem) bindings[14];
        this.ctiProduct = (CommonTextItem) bindings[5];
        this.ctiStartPosition = (CommonTextItem) bindings[12];
        this.ctiStartTime = (CommonTextItem) bindings[13];
        this.ctiWeight = (CommonTextItem) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (LayoutCommonTitlebarBinding) bindings[4];
        // Registers the title as a child binding, so a change inside it comes back through
        // onFieldChange slot 1.
        this.setContainedBinding(this.title);
        this.tvLeft = (TextView) bindings[25];
        this.tvRight = (TextView) bindings[26];
        this.tvTips = (TextView) bindings[27];
        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone already selects every step in
            // executeBindings.
            this.mDirtyFlags = 16L;
        }

        this.title.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports true if this binding has dirty bits or the title binding still has pending work, so
     * a rebind of the title alone is also seen.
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
     * Sets a variable by its BR id and returns whether this layout declares it; for example,
     * BR.bean returns true, and an id not declared here returns false with nothing changed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (BR.basebean == variableId) {
            this.setBasebean((BaseBean) variable);
        } else {
            if (BR.bean != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setBean((PublishBean) variable);
        }

        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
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

    /**
     * The BaseBean is observed, so replacing it also moves the slot 0 listener from the old object
     * to the new one.
     */
    public void setBasebean(@Nullable BaseBean Basebean) {
        this.updateRegistration(0, Basebean);
        this.mBasebean = Basebean;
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

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setBean(@Nullable PublishBean Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public PublishBean getBean() {
        return this.mBean;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object in slot 0 or 1 reports a change; a true result makes the
     * framework schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeBasebean((BaseBean) object, fieldId);
            case 1:
                return this.onChangeTitle((LayoutCommonTitlebarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBasebean(BaseBean Basebean, int fieldId) {
        // Only a change to all fields at once counts; a change to a single field of the BaseBean
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 is not in either mask used by executeBindings, so it only makes a rebind pending; the
     * title's own update happens in executeBindingsOn.
     */
    private boolean onChangeTitle(LayoutCommonTitlebarBinding title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits inside the lock, so a change that arrives during this pass
        // sets new bits and gets a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        BaseBean baseBean = this.mBasebean;
        // Worked case: after setClickListener only bit 4 is set, so 4 & 20 = 4 sets the listeners
        // while 4 & 17 = 0 skips the title; after invalidateAll, 16 passes both masks.
        long bindFlags = dirtyFlags & 17L;
        if ((dirtyFlags & 20L) != 0L) {
            this.btPublishFourCancel.setOnClickListener(clickListener);
            this.btPublishFourNext.setOnClickListener(clickListener);
        }

        if (bindFlags != 0L) {
            this.title.setBasebean(baseBean);
        }

        // Runs the title's bindings in this same pass, so the BaseBean just handed to it reaches
        // its views without waiting for another frame.
        executeBindingsOn(this.title);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"layout_common_titlebar"}, new int[]{4}, new int[]{R.layout.layout_common_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cti_product, 5);
        sViewsWithIds.put(R.id.cti_class_no, 6);
        sViewsWithIds.put(R.id.cti_weight, 7);
        sViewsWithIds.put(R.id.cti_car_type, 8);
        sViewsWithIds.put(R.id.cti_cjfs, 9);
        sViewsWithIds.put(R.id.cti_money, 10);
        sViewsWithIds.put(R.id.cti_csope, 11);
        sViewsWithIds.put(R.id.cti_start_position, 12);
        sViewsWithIds.put(R.id.cti_start_time, 13);
        sViewsWithIds.put(R.id.cti_people, 14);
        sViewsWithIds.put(R.id.cti_contact, 15);
        sViewsWithIds.put(R.id.cti_contact_phone, 16);
        sViewsWithIds.put(R.id.cti_end_position, 17);
        sViewsWithIds.put(R.id.cti_end_time, 18);
        sViewsWithIds.put(R.id.cti_end_people, 19);
        sViewsWithIds.put(R.id.cti_end_contact, 20);
        sViewsWithIds.put(R.id.cti_end_contact_phone, 21);
        sViewsWithIds.put(R.id.cti_end_zq, 22);
        sViewsWithIds.put(R.id.cti_end_lost, 23);
        sViewsWithIds.put(R.id.cti_end_money, 24);
        sViewsWithIds.put(R.id.tv_left, 25);
        sViewsWithIds.put(R.id.tv_right, 26);
        sViewsWithIds.put(R.id.tv_tips, 27);
    }

    /**
     * Inflates with the default DataBindingComponent.
     */
    @NonNull
    public static ActivityPublishFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_publish_four, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the root tag.
        return bind(inflater.inflate(R.layout.activity_publish_four, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishFourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishFourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be the one this layout sets on its root view; a view from any other
        // layout throws a RuntimeException here.
        if (!"layout/activity_publish_four_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPublishFourBinding(bindingComponent, view);
        }
    }
}
