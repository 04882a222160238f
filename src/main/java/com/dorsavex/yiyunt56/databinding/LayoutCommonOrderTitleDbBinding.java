/*
 * Holds the views of layout_common_order_title_db and gives a single click listener to its follow,
 * message and phone icons. setClickListener stores the listener, sets dirty bit 1 and asks for a
 * rebind, and invalidateAll, called from the constructor, sets bit 2. executeBindings copies and
 * clears the bits under the object's lock and, when either bit is set, assigns the listener to all
 * three icons. The head image, the certification and company labels and the three text lines are
 * only exposed as fields for callers to fill.
 */
package com.dorsavex.yiyunt56.databinding;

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
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;

public class LayoutCommonOrderTitleDbBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means a new listener and bit 2 a full rebind; every access is locked on this object.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivCommonOrderCertified;
    @NonNull
    public final ImageView ivOederDetailsHead;
    @NonNull
    public final ImageView ivOrderDetailsFollow;
    @NonNull
    public final ImageView ivOrderDetailsMessage;
    @NonNull
    public final ImageView ivOrderDetailsPhone;
    /**
     * Shared by three icons, so a listener that must act differently for each has to tell them
     * apart by the clicked view, for example by its id.
     */
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Private: callers reach the root through getRoot of the base class.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvMineIsCertified;
    @NonNull
    public final TextView tvMineIsCompany;
    @NonNull
    public final TextView tvOrderDetailsBottom;
    @NonNull
    public final TextView tvOrderDetailsCenter;
    @NonNull
    public final TextView tvOrderDetailsTop;

    /**
     * Null is allowed; the next rebind then passes null to setOnClickListener on all three icons,
     * which removes their handlers.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    static {
        sIncludes = null;
        // Views that are only exposed and not bound sit in slots 4–10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_oeder_details_head, 4);
        sViewsWithIds.put(R.id.iv_common_order_certified, 5);
        sViewsWithIds.put(R.id.tv_order_details_top, 6);
        sViewsWithIds.put(R.id.tv_mine_is_certified, 7);
        sViewsWithIds.put(R.id.tv_mine_is_company, 8);
        sViewsWithIds.put(R.id.tv_order_details_center, 9);
        sViewsWithIds.put(R.id.tv_order_details_bottom, 10);
    }

    public LayoutCommonOrderTitleDbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 11 slots; the root at 0 and the icons at 1–3 are found through their tags, which
        // are cleared right after each cast.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivCommonOrderCertified = (ImageView) bindings[5];
        this.ivOederDetailsHead = (ImageView) bindings[4];
        this.ivOrderDetailsFollow = (ImageView) bindings[1];
        this.ivOrderDetailsFollow.setTag(null);
        this.ivOrderDetailsMessage = (ImageView) bindings[2];
        this.ivOrderDetailsMessage.setTag(null);
        this.ivOrderDetailsPhone = (ImageView) bindings[3];
        this.ivOrderDetailsPhone.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMineIsCertified = (TextView) bindings[7];
        this.tvMineIsCompany = (TextView) bindings[8];
        this.tvOrderDetailsBottom = (TextView) bindings[10];
        this.tvOrderDetailsCenter = (TextView) bindings[9];
        this.tvOrderDetailsTop = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 2, which mask 3 in executeBindings covers, so the listener is assigned again
     * even if it never changed.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
     * Only id 5 is handled here; any other id returns false, telling the caller the variable was
     * not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 5:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The super call passes 0 observed slots, so no field change reaches this method with work to
     * do.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so a listener set during this run
            // raises bit 1 again and triggers another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Mask 3 is bit 1 or bit 2: a new listener or a full rebind.
        if ((dirtyFlags & 3) != 0) {
            this.ivOrderDetailsFollow.setOnClickListener(clickListener);
            this.ivOrderDetailsMessage.setOnClickListener(clickListener);
            this.ivOrderDetailsPhone.setOnClickListener(clickListener);
        }
    }

    @NonNull
    public static LayoutCommonOrderTitleDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonOrderTitleDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_common_order_title_db, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCommonOrderTitleDbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonOrderTitleDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_common_order_title_db, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCommonOrderTitleDbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonOrderTitleDbBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/layout_common_order_title_db_0".equals(view.getTag())) {
            return new LayoutCommonOrderTitleDbBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
