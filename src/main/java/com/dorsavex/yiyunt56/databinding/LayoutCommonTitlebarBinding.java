/*
 * Binds the common title bar: the title TextView follows the observable title field of a BaseBean,
 * and the right-hand TextView gets a click listener. Two observed slots are kept. Slot 1 watches
 * the bean set through setBasebean, slot 0 watches that bean's title field, and onFieldChange
 * turns a notice from either one into dirty bit 1 or 2. setClickListener sets bit 4 and
 * invalidateAll sets bit 8. executeBindings copies and clears the bits under the object's lock,
 * re-registers slot 0 on the current title and writes only the views whose bits are set. The
 * left-hand views are exposed for callers and bound to nothing.
 */
package com.dorsavex.yiyunt56.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;

public class LayoutCommonTitlebarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the title field changed, 2 the bean was set or changed, 4 a new listener and 8 a
     * full rebind.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BaseBean mBasebean;
    @Nullable
    private View.OnClickListener mClickListener;
    @NonNull
    public final LinearLayout commonLeftLl;
    @NonNull
    public final TextView commonLeftTv;
    @NonNull
    public final TextView commonTitleTv;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvRight;

    /**
     * Bit 4 is tested by mask 12 in executeBindings, so only the right-hand text's listener is
     * rewritten.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Registers the new bean in observed slot 1 before storing it, which drops the watch on the
     * previous bean; a null bean just empties the slot. Bit 2 then makes the next rebind read the
     * title field again.
     */
    public void setBasebean(@Nullable BaseBean basebean) {
        updateRegistration(1, basebean);
        this.mBasebean = basebean;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.basebean);
        super.requestRebind();
    }

    @Nullable
    public BaseBean getBasebean() {
        return this.mBasebean;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two left-hand views need id entries; the root, the title and the right-hand
        // text in slots 0–2 come from their tags.
        sViewsWithIds.put(R.id.common_left_ll, 3);
        sViewsWithIds.put(R.id.common_left_tv, 4);
    }

    public LayoutCommonTitlebarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed slots, used by updateRegistration with ids 0 and 1.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.commonLeftLl = (LinearLayout) bindings[3];
        this.commonLeftTv = (TextView) bindings[4];
        this.commonTitleTv = (TextView) bindings[1];
        this.commonTitleTv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRight = (TextView) bindings[2];
        this.tvRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 8, which both mask 11 and mask 12 contain, so the title and the listener are
     * both written again.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 2 goes to setBasebean and id 5 to setClickListener; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 2:
                setBasebean((BaseBean) variable);
                return true;
            case 5:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observed slot: 0 is the title field and 1 is the bean; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeBasebeanTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeBasebean((BaseBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBasebeanTitle(ObservableField<String> basebeanTitle, int fieldId) {
        // Only a notice for BR._all counts. ObservableField.set reports its change that way, so a
        // new title value passes this test and sets bit 1.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeBasebean(BaseBean basebean, int fieldId) {
        // For the bean, only a whole-object notice (BR._all) sets bit 2; a notice for a single
        // property id returns false and asks for no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so changes made during this run are
            // not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String basebeanTitleGet = null;
        View.OnClickListener clickListener = this.mClickListener;
        BaseBean basebean = this.mBasebean;
        // Title text depends on the title field (1), the bean (2) and a full rebind (8)
        if ((dirtyFlags & 11) != 0) {
            ObservableField<String> basebeanTitle = null;
            if (basebean != null) {
                basebeanTitle = basebean.title;
            }
            // Moves the slot-0 watch to the current bean's title on every title rebind, so a title
            // the bean no longer holds stops triggering updates. With a null bean or a null title
            // the watch is dropped and the text is set to null.
            updateRegistration(0, basebeanTitle);
            if (basebeanTitle != null) {
                basebeanTitleGet = basebeanTitle.get();
            }
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.commonTitleTv, basebeanTitleGet);
        }
        // Mask 12 is bit 4 or bit 8: a new listener or a full rebind. A null listener removes the
        // handler.
        if ((dirtyFlags & 12) != 0) {
            this.tvRight.setOnClickListener(clickListener);
        }
    }

    @NonNull
    public static LayoutCommonTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_common_titlebar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCommonTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_common_titlebar, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCommonTitlebarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonTitlebarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout; a view from another layout fails here with a
        // RuntimeException showing the tag it found.
        if ("layout/layout_common_titlebar_0".equals(view.getTag())) {
            return new LayoutCommonTitlebarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
