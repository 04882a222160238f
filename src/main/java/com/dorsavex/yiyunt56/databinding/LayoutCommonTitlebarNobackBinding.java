/*
 * Binds a title-bar layout with no back button to a BaseBean, so that the title text view always
 * shows the bean's observable title. A binding is built from an inflated view whose root tag
 * matches this layout, after which setBasebean or setVariable stores the bean and marks it dirty.
 * Listeners registered on the bean (slot 1) and on its title field (slot 0) set bits in
 * mDirtyFlags when either changes. executeBindings later takes and clears those bits under the
 * object lock and writes the current title, or null, into commonTitleTv.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;

public class LayoutCommonTitlebarNobackBinding extends ViewDataBinding {
    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding tag are located by id; the number is their slot in
        // the bindings array, and slots 0 and 1 come from layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 2);
        sViewsWithIds.put(R.id.common_tv_right, 3);
    }
    // views
    @NonNull
    public final TextView commonTitleTv;
    @NonNull
    public final TextView commonTvRight;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private BaseBean mBasebean;
    /**
     * Starts with every bit set so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public LayoutCommonTitlebarNobackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots that updateRegistration may use
        // here: 0 for the title field and 1 for the bean.
        super(bindingComponent, root, 2);
        // Four slots: 0 is the root, 1 the tagged title view, and 2 and 3 the views listed in
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commonTitleTv = (TextView) bindings[1];
        // Clears the binding tag on each tagged view once it has been mapped, which leaves the
        // root tag for setRootTag.
        this.commonTitleTv.setTag(null);
        this.commonTvRight = (TextView) bindings[3];
        this.ivTitle = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the title is written, as null if no bean is set yet, even
        // when no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already makes executeBindings' 0x7 test
            // pass and redo every binding.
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
        // Returns false for any id other than basebean so a caller setting variables generically
        // can tell the id was not consumed.
        boolean variableSet = true;
        // variable id of "basebean"
        if (BR.basebean == variableId) {
            setBasebean((BaseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBasebean(@Nullable BaseBean Basebean) {
        // Moves the slot-1 listener to the new bean, so later changes on it reach onFieldChange
        // case 1; passing null just removes the old listener.
        updateRegistration(1, Basebean);
        this.mBasebean = Basebean;
        synchronized(this) {
            // Bit 0x2 is enough to trigger a rebind, since executeBindings tests the combined mask
            // 0x7.
            mDirtyFlags |= 0x2L;
        }
        // The same id that setVariable accepts for basebean.
        notifyPropertyChanged(BR.basebean);
        super.requestRebind();
    }
    @Nullable
    public BaseBean getBasebean() {
        return mBasebean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBasebeanTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeBasebean((BaseBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasebeanTitle(android.databinding.ObservableField<String> BasebeanTitle, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the title dirty; other property
        // ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasebean(BaseBean Basebean, int fieldId) {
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
            // Copying and zeroing under the lock means any change that arrives while the views are
            // being written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String basebeanTitleGet = null;
        com.dorsavex.yiyunt56.bean.BaseBean basebean = mBasebean;
        android.databinding.ObservableField<String> basebeanTitle = null;

        // Any of the three bits selects the title path: for example setBasebean leaves 0x2, and
        // 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (basebean != null) {
                    // read basebean.title
                    basebeanTitle = basebean.title;
                }
                // Re-registers slot 0 on every pass, so a replaced bean's old title field stops
                // triggering rebinds; with no bean it registers null and the text becomes null.
                updateRegistration(0, basebeanTitle);


                if (basebeanTitle != null) {
                    // read basebean.title.get()
                    basebeanTitleGet = basebeanTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commonTitleTv, basebeanTitleGet);
        }
    }
    @NonNull
    public static LayoutCommonTitlebarNobackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommonTitlebarNobackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root when asked and creates the
        // binding via the layout's tag.
        return android.databinding.DataBindingUtil.<LayoutCommonTitlebarNobackBinding>inflate(inflater, com.dorsavex.yiyunt56.R.layout.layout_common_titlebar_noback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCommonTitlebarNobackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommonTitlebarNobackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and binds the resulting root directly.
        return bind(inflater.inflate(com.dorsavex.yiyunt56.R.layout.layout_common_titlebar_noback, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutCommonTitlebarNobackBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCommonTitlebarNobackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's generated tag; a view from any other layout fails here
        // with a RuntimeException.
        if (!"layout/layout_common_titlebar_noback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCommonTitlebarNobackBinding(bindingComponent, view);
    }

    // flag mapping
        // flag 0 (0x1L): basebean.title
        // flag 1 (0x2L): basebean
        // flag 2 (0x4L): invalidate all
}
