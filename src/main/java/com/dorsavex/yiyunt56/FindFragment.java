/*
 * Binding class for fragment_find that pushes four variables into its views: one click listener
 * onto six views, and three adapters onto two grid views and a list view. Each setter stores its
 * value, ORs its own bit into mDirtyFlags, notifies the property and asks for a rebind.
 * executeBindings then reads and clears the flags and updates only the views whose variable bit,
 * or the invalidate-all bit 0x10, is set. The static inflate and bind overloads all end in a
 * layout tag check before construction.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorsavex.yiyunt56.adapter.FindAdapter;
import com.dorsavex.yiyunt56.adapter.FindOilAdapter;
import com.dorsavex.yiyunt56.adapter.HomeMessageAdapter;
import com.dorsavex.yiyunt56.widget.CommonImportTextItem;
import com.dorsavex.yiyunt56.widget.MainGridView;
import com.dorsavex.yiyunt56.widget.MainListView;

public class FindFragment extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Views that have an id but no binding expression, at binding indices 10 to 12. Their tags are
     * left untouched, unlike the views at indices 0 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vflipper, 10);
        sViewsWithIds.put(R.id.ll_focus_indicator_container, 11);
        sViewsWithIds.put(R.id.cti_fast, 12);
    }
    // views
    @NonNull
    public final CommonImportTextItem ctiEvery;
    @NonNull
    public final CommonImportTextItem ctiFast;
    @NonNull
    public final CommonImportTextItem ctiOil;
    @NonNull
    public final MainGridView gvFind;
    @NonNull
    public final MainGridView gvOil;
    @NonNull
    public final LinearLayout llFocusIndicatorContainer;
    @NonNull
    public final MainListView lvDayNews;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvCircle;
    @NonNull
    public final TextView tvLife;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final ViewFlipper vflipper;
    // variables
    @Nullable
    private HomeMessageAdapter mMessageAdapter;
    @Nullable
    private FindOilAdapter mOiladapter;
    @Nullable
    private FindAdapter mAdapter;
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FindFragment(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // Thirteen slots: indices 0 to 9 come from the layout's binding tags, which the
        // constructor clears, and 10 to 12 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ctiEvery = (CommonImportTextItem) bindings[8];
        this.ctiEvery.setTag(null);
        this.ctiFast = (CommonImportTextItem) bindings[12];
        this.ctiOil = (CommonImportTextItem) bindings[6];
        this.ctiOil.setTag(null);
        this.gvFind = (MainGridView) bindings[5];
        this.gvFind.setTag(null);
        this.gvOil = (MainGridView) bindings[7];
        this.gvOil.setTag(null);
        this.llFocusIndicatorContainer = (LinearLayout) bindings[11];
        this.lvDayNews = (MainListView) bindings[9];
        this.lvDayNews.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCircle = (TextView) bindings[2];
        this.tvCircle.setTag(null);
        this.tvLife = (TextView) bindings[3];
        this.tvLife.setTag(null);
        this.tvMore = (TextView) bindings[4];
        this.tvMore.setTag(null);
        this.tvService = (TextView) bindings[1];
        this.tvService.setTag(null);
        this.vflipper = (ViewFlipper) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is the invalidate-all bit; every check in executeBindings includes
                // it, so the next pass reapplies all four variables.
                mDirtyFlags = 0x10L;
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((FindAdapter) variable);
        }
        else if (BR.messageAdapter == variableId) {
            setMessageAdapter((HomeMessageAdapter) variable);
        }
        else if (BR.oiladapter == variableId) {
            setOiladapter((FindOilAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store, set its bit under the lock (0x1 here, 0x2
     * adapter, 0x4 messageAdapter, 0x8 oiladapter), notify, then request a rebind. A null value is
     * stored and later applied to the views as null.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setAdapter(@Nullable FindAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Nullable
    public FindAdapter getAdapter() {
        return mAdapter;
    }
    public void setMessageAdapter(@Nullable HomeMessageAdapter MessageAdapter) {
        this.mMessageAdapter = MessageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.messageAdapter);
        super.requestRebind();
    }
    @Nullable
    public HomeMessageAdapter getMessageAdapter() {
        return mMessageAdapter;
    }
    public void setOiladapter(@Nullable FindOilAdapter Oiladapter) {
        this.mOiladapter = Oiladapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.oiladapter);
        super.requestRebind();
    }
    @Nullable
    public FindOilAdapter getOiladapter() {
        return mOiladapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter that runs after this point
        // sets its bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass gets the same value even if
        // a setter runs meanwhile.
        android.view.View.OnClickListener clickListener = mClickListener;
        FindAdapter adapter = mAdapter;
        HomeMessageAdapter messageAdapter = mMessageAdapter;
        FindOilAdapter oiladapter = mOiladapter;
        // Each mask is one variable bit plus 0x10. Example: after setAdapter alone the flags are
        // 0x2; 0x2 & 0x12 is not zero, so gvFind updates, while 0x2 & 0x11, 0x2 & 0x18 and 0x2 &
        // 0x14 are zero, so the other views are left as they are.
        if ((dirtyFlags & 0x11L) != 0) {
            // ctiFast has no binding expression, so it never receives this listener.
            this.ctiEvery.setOnClickListener(clickListener);
            this.ctiOil.setOnClickListener(clickListener);
            this.tvCircle.setOnClickListener(clickListener);
            this.tvLife.setOnClickListener(clickListener);
            this.tvMore.setOnClickListener(clickListener);
            this.tvService.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.gvFind.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.gvOil.setAdapter(oiladapter);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.lvDayNews.setAdapter(messageAdapter);
        }
    }
    @NonNull
    public static FindFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FindFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FindFragment)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_find, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FindFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FindFragment inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_find, null, false), bindingComponent);
    }
    @NonNull
    public static FindFragment bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FindFragment bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/fragment_find_0; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/fragment_find_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindFragment(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): adapter
        flag 2 (0x4L): messageAdapter
        flag 3 (0x8L): oiladapter
        flag 4 (0x10L): null
    flag mapping end*/
}
