/*
 * Binds one order list item: it holds typed references to the views of
 * layout_common_order_content_item and copies fields of an OrderResponseBean.ListBean into four
 * TextViews. A caller gets an instance from inflate or bind, then calls setBean. setBean marks a
 * dirty bit and asks for a rebind, and executeBindings later reads and clears mDirtyFlags under
 * the object's lock and writes the texts. The start and end texts join province and city, with the
 * none string in place of a city that equals its province. The click listener is only stored and
 * read back, and no view is given it here.
 */
package com.dorsavex.yiyunt56.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;

public class LayoutCommonOrderContentItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 2 means the bean was set, 4 means everything must be rebound, and 0
     * means nothing is pending. The -1 start value is replaced by 4 when the constructor calls
     * invalidateAll. Reads and writes happen under synchronized (this), so a setter and a running
     * rebind do not lose each other's bits.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btCommonPublish;
    @Nullable
    private OrderResponseBean.ListBean mBean;
    @Nullable
    private View.OnClickListener mClickListener;
    @NonNull
    public final ImageView ivCommonOrderCertified;
    @NonNull
    public final ImageView ivCommonOrderHead;
    @NonNull
    public final RelativeLayout rlCity;
    @NonNull
    public final RelativeLayout rlCommon;
    @NonNull
    public final TextView rlTitle;
    @NonNull
    public final TextView tvCommonIsCompany;
    @NonNull
    public final TextView tvCommonOrderContent;
    @NonNull
    public final TextView tvCommonOrderCph;
    @NonNull
    public final TextView tvCommonOrderEnd;
    @NonNull
    public final TextView tvCommonOrderIsCertified;
    @NonNull
    public final TextView tvCommonOrderNick;
    @NonNull
    public final TextView tvCommonOrderNick1;
    @NonNull
    public final TextView tvCommonOrderRight;
    @NonNull
    public final TextView tvCommonOrderStart;
    @NonNull
    public final TextView tvCommonOrderTime;
    @NonNull
    public final TextView tvHaveAppeal;
    @NonNull
    public final TextView tvHaveComment;
    @NonNull
    public final TextView tvHaveGoods;
    @NonNull
    public final TextView tvLost;
    @Nullable
    public final View vLine1;

    /**
     * Only stores the listener: unlike setBean it sets no dirty bit and requests no rebind.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Stores the bean before setting bit 2, so the rebind it requests reads the new value;
     * notifyPropertyChanged tells observers of this binding's bean property. Null is accepted (see
     * executeBindings for what is shown then).
     */
    public void setBean(@Nullable OrderResponseBean.ListBean bean) {
        this.mBean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public OrderResponseBean.ListBean getBean() {
        return this.mBean;
    }

    static {
        sIncludes = null;
        // Maps view ids to slots 6–20 of the array that mapBindings fills; slots 0–5 have no entry
        // here and are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line1, 6);
        sViewsWithIds.put(R.id.rl_title, 7);
        sViewsWithIds.put(R.id.tv_common_order_content, 8);
        sViewsWithIds.put(R.id.tv_have_goods, 9);
        sViewsWithIds.put(R.id.tv_have_comment, 10);
        sViewsWithIds.put(R.id.tv_have_appeal, 11);
        sViewsWithIds.put(R.id.iv_common_order_head, 12);
        sViewsWithIds.put(R.id.iv_common_order_certified, 13);
        sViewsWithIds.put(R.id.tv_common_order_nick1, 14);
        sViewsWithIds.put(R.id.tv_common_order_is_certified, 15);
        sViewsWithIds.put(R.id.tv_common_is_company, 16);
        sViewsWithIds.put(R.id.tv_common_order_time, 17);
        sViewsWithIds.put(R.id.tv_common_order_right, 18);
        sViewsWithIds.put(R.id.bt_common_publish, 19);
        sViewsWithIds.put(R.id.tv_lost, 20);
    }

    public LayoutCommonOrderContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 21 slots, and each cast below must match the slot index given in sViewsWithIds or
        // taken from the tag.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btCommonPublish = (Button) bindings[19];
        this.ivCommonOrderCertified = (ImageView) bindings[13];
        this.ivCommonOrderHead = (ImageView) bindings[12];
        this.rlCity = (RelativeLayout) bindings[1];
        // Clears the tag that the mapping used, on each view in slots 0–5.
        this.rlCity.setTag(null);
        this.rlCommon = (RelativeLayout) bindings[0];
        this.rlCommon.setTag(null);
        this.rlTitle = (TextView) bindings[7];
        this.tvCommonIsCompany = (TextView) bindings[16];
        this.tvCommonOrderContent = (TextView) bindings[8];
        this.tvCommonOrderCph = (TextView) bindings[5];
        this.tvCommonOrderCph.setTag(null);
        this.tvCommonOrderEnd = (TextView) bindings[3];
        this.tvCommonOrderEnd.setTag(null);
        this.tvCommonOrderIsCertified = (TextView) bindings[15];
        this.tvCommonOrderNick = (TextView) bindings[4];
        this.tvCommonOrderNick.setTag(null);
        this.tvCommonOrderNick1 = (TextView) bindings[14];
        this.tvCommonOrderRight = (TextView) bindings[18];
        this.tvCommonOrderStart = (TextView) bindings[2];
        this.tvCommonOrderStart.setTag(null);
        this.tvCommonOrderTime = (TextView) bindings[17];
        this.tvHaveAppeal = (TextView) bindings[11];
        this.tvHaveComment = (TextView) bindings[10];
        this.tvHaveGoods = (TextView) bindings[9];
        this.tvLost = (TextView) bindings[20];
        this.vLine1 = (View) bindings[6];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the texts even before setBean
        // is called.
        invalidateAll();
    }

    /**
     * Replaces the flags with 4 instead of ORing it in; bit 4 alone is enough because every block
     * in executeBindings tests mask 6, which includes it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, so a caller can tell whether executeBindings still has work to
     * do.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 3 goes to setBean and id 5 to setClickListener; any other id returns false, telling the
     * caller that the variable was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 3:
                setBean((OrderResponseBean.ListBean) variable);
                return true;
            case 5:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The super call passes 0 observed slots, so no field change can mark this binding dirty; only
     * setBean and invalidateAll do.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so a setBean call that arrives
            // during this run sets its bit again and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String beanDprovinceDcity = null;
        String beanCprovinceCcity = null;
        String beanName = null;
        String beanCph = null;
        String beanCcity = null;
        String beanCprovince = null;
        String beanDprovince = null;
        String beanDcity = null;
        OrderResponseBean.ListBean bean = this.mBean;
        boolean beanDprovinceEqualsDcity = false;
        boolean beanCprovinceEqualsCcity = false;
        // Reads the bean only when it was set or a full rebind is pending; with a null bean every
        // string stays null.
        if ((dirtyFlags & 6) != 0) {
            if (bean != null) {
                beanCcity = bean.getCcity();
                beanCprovince = bean.getCprovince();
                beanCph = bean.getCph();
                beanDprovince = bean.getDprovince();
                beanName = bean.getName();
                beanDcity = bean.getDcity();
            }
            // A null province leaves the flag false, so the raw city is used, and the city itself
            // may be null.
            if (beanCprovince != null) {
                beanCprovinceEqualsCcity = beanCprovince.equals(beanCcity);
            }
            if ((dirtyFlags & 6) != 0) {
                if (beanCprovinceEqualsCcity) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Same test for the destination: only a non-null province that equals the city sets
            // the flag.
            if (beanDprovince != null) {
                if (beanDprovince.equals(beanDcity)) {
                    beanDprovinceEqualsDcity = true;
                } else {
                    beanDprovinceEqualsDcity = false;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (beanDprovinceEqualsDcity) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // When the city repeats the province, the "none" string replaces the city
            String tvCommonOrderEndandroidDcity;
            String tvCommonOrderStartandroidCcity;
            if (beanDprovinceEqualsDcity) {
                tvCommonOrderEndandroidDcity = this.tvCommonOrderEnd.getResources().getString(R.string.none);
            } else {
                tvCommonOrderEndandroidDcity = beanDcity;
            }
            if (beanCprovinceEqualsCcity) {
                tvCommonOrderStartandroidCcity = this.tvCommonOrderStart.getResources().getString(R.string.none);
            } else {
                tvCommonOrderStartandroidCcity = beanCcity;
            }
            // Java concatenation writes null as "null". Province "Hebei" with city "Shijiazhuang"
            // gives "HebeiShijiazhuang", "Beijing" with "Beijing" gives "Beijing" followed by the
            // none string, and with no bean both texts become "nullnull".
            beanDprovinceDcity = beanDprovince + tvCommonOrderEndandroidDcity;
            beanCprovinceCcity = beanCprovince + tvCommonOrderStartandroidCcity;
        }
        if ((dirtyFlags & 6) != 0) {
            // Plate and name are passed through unchanged, so they are null when there is no bean.
            TextViewBindingAdapter.setText(this.tvCommonOrderCph, beanCph);
            TextViewBindingAdapter.setText(this.tvCommonOrderEnd, beanDprovinceDcity);
            TextViewBindingAdapter.setText(this.tvCommonOrderNick, beanName);
            TextViewBindingAdapter.setText(this.tvCommonOrderStart, beanCprovinceCcity);
        }
    }

    @NonNull
    public static LayoutCommonOrderContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the overloads differ only in whether a parent, an
        // attach flag and a component are given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonOrderContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate adds the view to root when attachToRoot is true, and root also
        // supplies the layout params.
        return DataBindingUtil.inflate(inflater, R.layout.layout_common_order_content_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCommonOrderContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonOrderContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // it through bind.
        return bind(inflater.inflate(R.layout.layout_common_order_content_item, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCommonOrderContentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonOrderContentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout; a view inflated from any other layout fails here with a
        // RuntimeException showing the tag it found.
        if ("layout/layout_common_order_content_item_0".equals(view.getTag())) {
            return new LayoutCommonOrderContentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
