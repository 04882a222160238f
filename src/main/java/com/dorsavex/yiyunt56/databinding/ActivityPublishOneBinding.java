/*
 * Binds layout activity_publish_one to a click listener and a BaseBean, and holds typed references
 * to its radio groups, radio buttons, CommonTextItem rows, weight and money inputs and the
 * included title bar. An instance comes from inflate or bind; the constructor fills the fields
 * from the slot array, and invalidateAll queues the first rebind. setClickListener and setBasebean
 * set dirty bits and request a rebind. In executeBindings one listener is shared by the next
 * button, the goods name, danger and car type rows, and the title bar, and the BaseBean goes to
 * the title. The title's pending bindings then run in the same pass.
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
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.widget.CommonNumberEditItem;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class ActivityPublishOneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btPublishOneNext;
    @NonNull
    public final CommonNumberEditItem ceiPublishWeight;
    @NonNull
    public final CommonTextItem ctiPublishCarChooseType;
    @NonNull
    public final CommonTextItem ctiPublishDanger;
    @NonNull
    public final CommonTextItem ctiPublishGoodsName;
    @NonNull
    public final EditText etMoney;
    /**
     * Included title bar binding from slot 6; it receives both the click listener and the BaseBean
     * from this binding.
     */
    @Nullable
    public final LayoutCommonTitlebarBinding title;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv0;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final RadioButton rbChooseCarLittle;
    @NonNull
    public final RadioButton rbChooseCarNotLittle;
    @NonNull
    public final RadioButton rbChooseInclude;
    @NonNull
    public final RadioButton rbChooseNotInclude;
    @NonNull
    public final RadioButton rbInvoiceNo;
    @NonNull
    public final RadioButton rbInvoiceNormal;
    @NonNull
    public final RadioButton rbInvoicePlus;
    @NonNull
    public final RadioButton rbInvoiceYes;
    @NonNull
    public final RadioButton rbMoneyTypeCan;
    @NonNull
    public final RadioButton rbMoneyTypeNo;
    @NonNull
    public final RadioGroup rgChooseCarType;
    @NonNull
    public final RadioGroup rgChooseInclude;
    @NonNull
    public final RadioGroup rgInvoice;
    @NonNull
    public final RadioGroup rgIsinvoice;
    @NonNull
    public final RadioGroup rgMoneyType;
    @NonNull
    public final RelativeLayout rlInvoice;
    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private BaseBean mBasebean;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Dirty bits: 1 for a new or changed BaseBean, 2 for a change reported by the title, 4 for a
     * new click listener, and 8 for rebind everything.
     */
    private long mDirtyFlags;

    public ActivityPublishOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the BaseBean and 1 for the title binding.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // The array has 31 entries; slot 0 is the root, slot 1 the inner layout, slots 2 to 5 the
        // bound rows and button, slot 6 the title, and the rest come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btPublishOneNext = (Button) bindings[5];
        this.btPublishOneNext.setTag(null);
        this.ceiPublishWeight = (CommonNumberEditItem) bindings[15];
        this.ctiPublishCarChooseType = (CommonTextItem) bindings[4];
        // Only the views that take the click listener, plus the two root layouts, have their
        // lookup tags cleared; the radio buttons and text views carry none.
        this.ctiPublishCarChooseType.setTag(null);
        this.ctiPublishDanger = (CommonTextItem) bindings[3];
        this.ctiPublishDanger.setTag(null);
        this.ctiPublishGoodsName = (CommonTextItem) bindings[2];
        this.ctiPublishGoodsName.setTag(null);
        this.etMoney = (EditText) bindings[30];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rbChooseCarLittle = (RadioButton) bindings[10];
        this.rbChooseCarNotLittle = (RadioButton) bindings[9];
        this.rbChooseInclude = (RadioButton) bindings[27];
        this.rbChooseNotInclude = (RadioButton) bindings[28];
        this.rbInvoiceNo = (RadioButton) bindings[18];
        this.rbInvoiceNormal = (RadioButton) bindings[24];
        this.rbInvoicePlus = (RadioButton) bindings[23];
        this.rbInvoiceYes = (RadioButton) bindings[19];
        this.rbMoneyTypeCan = (RadioButton) bindings[14];
        this.rbMoneyTypeNo = (RadioButton) bindings[13];
        this.rgChooseCarType = (RadioGroup) bindings[8];
        this.rgChooseInclude = (RadioGroup) bindings[26];
        this.rgInvoice = (RadioGroup) bindings[22];
        this.rgIsinvoice = (RadioGroup) bindings[17];
        this.rgMoneyType = (RadioGroup) bindings[12];
        this.rlInvoice = (RelativeLayout) bindings[20];
        this.title = (LayoutCommonTitlebarBinding) bindings[6];
        // Makes the title a child binding, so its changes arrive through onFieldChange slot 1 and
        // its work is run from executeBindings.
        this.setContainedBinding(this.title);
        this.tv = (TextView) bindings[29];
        this.tv0 = (TextView) bindings[7];
        this.tv1 = (TextView) bindings[11];
        this.tv2 = (TextView) bindings[21];
        this.tv4 = (TextView) bindings[16];
        this.tv6 = (TextView) bindings[25];
        this.setRootTag(root);
        // Sets bit 8 and queues the first rebind, so the listener and BaseBean are applied even if
        // neither setter is ever called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 8, which both masks in executeBindings include.
            this.mDirtyFlags = 8L;
        }

        this.title.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while this binding has dirty bits or the title still has work to run.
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
     * Takes a BR id; only BR.clickListener and BR.basebean return true, and any other id returns
     * false without changing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            if (BR.basebean != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setBasebean((BaseBean) variable);
        }

        return variableSet;
    }

    /**
     * Bit 4 makes the next executeBindings set this listener on all five targets, including null,
     * which removes the previous listener from each.
     */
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
     * Moves observation to the new BaseBean in slot 0, so a later change to all of its fields
     * marks bit 1 through onChangeBasebean.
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
     * The title gets the same lifecycle owner, so its observed values follow this screen's
     * lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed slot; any slot other than 0 or 1 returns false, so no
     * rebind is scheduled for it.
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
        // A change to one named field returns false; only BR._all marks the BaseBean dirty.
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
     * Sets bit 2, which neither mask in executeBindings contains; the title's views are brought up
     * to date by executeBindingsOn instead.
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
        // Takes the bits and resets them under the lock, so setter calls during this pass mark a
        // new round instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        BaseBean baseBean = this.mBasebean;
        // Mask 9 is bit 1 or bit 8; for example, dirty = 1 passes 9 and sends the BaseBean to the
        // title but fails mask 12, so the listeners are left alone.
        long bindFlags = dirtyFlags & 9L;
        // Mask 12 is bit 4 or bit 8: a new listener or a full rebind.
        if ((dirtyFlags & 12L) != 0L) {
            this.btPublishOneNext.setOnClickListener(clickListener);
            this.ctiPublishCarChooseType.setOnClickListener(clickListener);
            this.ctiPublishDanger.setOnClickListener(clickListener);
            this.ctiPublishGoodsName.setOnClickListener(clickListener);
            // The title binding takes the same listener, so taps on its views reach the same
            // handler as this layout's button and rows.
            this.title.setClickListener(clickListener);
        }

        if (bindFlags != 0L) {
            this.title.setBasebean(baseBean);
        }

        // Runs the title's pending bindings last, after it has received the listener and BaseBean
        // in this pass.
        executeBindingsOn(this.title);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[]{"layout_common_titlebar"}, new int[]{6}, new int[]{R.layout.layout_common_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_0, 7);
        sViewsWithIds.put(R.id.rg_choose_car_type, 8);
        sViewsWithIds.put(R.id.rb_choose_car_not_little, 9);
        sViewsWithIds.put(R.id.rb_choose_car_little, 10);
        sViewsWithIds.put(R.id.tv_1, 11);
        sViewsWithIds.put(R.id.rg_money_type, 12);
        sViewsWithIds.put(R.id.rb_money_type_no, 13);
        sViewsWithIds.put(R.id.rb_money_type_can, 14);
        sViewsWithIds.put(R.id.cei_publish_weight, 15);
        sViewsWithIds.put(R.id.tv_4, 16);
        sViewsWithIds.put(R.id.rg_isinvoice, 17);
        sViewsWithIds.put(R.id.rb_invoice_no, 18);
        sViewsWithIds.put(R.id.rb_invoice_yes, 19);
        sViewsWithIds.put(R.id.rl_invoice, 20);
        sViewsWithIds.put(R.id.tv_2, 21);
        sViewsWithIds.put(R.id.rg_invoice, 22);
        sViewsWithIds.put(R.id.rb_invoice_plus, 23);
        sViewsWithIds.put(R.id.rb_invoice_normal, 24);
        sViewsWithIds.put(R.id.tv_6, 25);
        sViewsWithIds.put(R.id.rg_choose_include, 26);
        sViewsWithIds.put(R.id.rb_choose_include, 27);
        sViewsWithIds.put(R.id.rb_choose_not_include, 28);
        sViewsWithIds.put(R.id.tv, 29);
        sViewsWithIds.put(R.id.et_money, 30);
    }

    @NonNull
    public static ActivityPublishOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the result to the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_publish_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_publish_one, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view causes a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_publish_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPublishOneBinding(bindingComponent, view);
        }
    }
}
