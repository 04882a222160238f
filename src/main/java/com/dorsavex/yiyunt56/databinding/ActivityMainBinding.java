/*
 * Binds activity_main: four MainTabItem tabs, a ViewPager and an included title bar without a back
 * button. It is driven by a BaseBean for the title and a MainViewModel whose click method receives
 * taps on every tab. Setting either variable marks a dirty bit and requests a rebind.
 * executeBindings then wraps the view model in one reused OnClickListenerImpl and attaches it to
 * all four tabs. It also hands the bean to the title bar and finally runs the title's own
 * bindings.
 */
package com.dorsavex.yiyunt56.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.viewModel.MainViewModel;
import com.dorsavex.yiyunt56.widget.MainTabItem;

public class ActivityMainBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: the root at 0, the tabs at 1 to 4 (home, find, message, mine), the
        // included title at 5, and vpContent at 6 from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_titlebar_noback"},
            new int[] {5},
            new int[] {R.layout.layout_common_titlebar_noback});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_content, 6);
    }
    // views
    @Nullable
    public final LayoutCommonTitlebarNobackBinding includeTitle;
    @NonNull
    public final MainTabItem mainFind;
    @NonNull
    public final MainTabItem mainHome;
    @NonNull
    public final MainTabItem mainMessage;
    @NonNull
    public final MainTabItem mainMine;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager vpContent;
    // variables
    @Nullable
    private BaseBean mBasebean;
    @Nullable
    private MainViewModel mVm;
    /**
     * Created on the first rebind that has a non-null vm and reused after that. setValue swaps the
     * view model it forwards to.
     */
    private OnClickListenerImpl mVmClickAndroidViewViewOnClickListener;

    /**
     * -1 sets every bit, so the first executeBindings wires the tabs and the title even if no
     * variable has been set yet.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.includeTitle = (LayoutCommonTitlebarNobackBinding) bindings[5];
        // Registers includeTitle as contained in this binding, so rebind requests from the title
        // bar go through this one.
        setContainedBinding(this.includeTitle);
        this.mainFind = (MainTabItem) bindings[2];
        this.mainFind.setTag(null);
        this.mainHome = (MainTabItem) bindings[1];
        this.mainHome.setTag(null);
        this.mainMessage = (MainTabItem) bindings[3];
        this.mainMessage.setTag(null);
        this.mainMine = (MainTabItem) bindings[4];
        this.mainMine.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpContent = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8, which both the 0xa and 0xc masks test, and invalidates the title bar as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending when only the included title bar has work waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts BR.basebean and BR.vm; any other id returns false and stores nothing. A value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.basebean == variableId) {
            setBasebean((BaseBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBasebean(@Nullable BaseBean Basebean) {
        this.mBasebean = Basebean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.basebean);
        super.requestRebind();
    }
    @Nullable
    public BaseBean getBasebean() {
        return mBasebean;
    }
    /**
     * Raises 0x4, which the 0xc masks in executeBindings test, so the tab listeners are rebuilt on
     * the next rebind; null is accepted.
     */
    public void setVm(@Nullable MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }

    /**
     * Passes the owner down to the included title bar so both bindings share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((LayoutCommonTitlebarNobackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change on the title sets bit 0x1 and returns true. That bit alone matches
     * neither executeBindings mask, so only the title's own bindings rerun.
     */
    private boolean onChangeIncludeTitle(LayoutCommonTitlebarNobackBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseBean basebean = mBasebean;
        MainViewModel vm = mVm;
        // Stays null when vm is null, so a rebind after setVm(null) removes the click listener
        // from all four tabs.
        android.view.View.OnClickListener vmClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a vm present, the listener is the cached stub, created here on first use
                // and rebound to this vm. setValue returns the stub itself because vm is non-null.
                if (vm != null) {
                    // read vm::click
                    vmClickAndroidViewViewOnClickListener = (((mVmClickAndroidViewViewOnClickListener == null) ? (mVmClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.includeTitle.setBasebean(basebean);
        }
        // Uses the same mask as the listener step, so tabs are rewired only when vm changed or
        // everything was invalidated. For example, setBasebean alone (0x2) leaves the listeners
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mainFind.setOnClickListener(vmClickAndroidViewViewOnClickListener);
            this.mainHome.setOnClickListener(vmClickAndroidViewViewOnClickListener);
            this.mainMessage.setOnClickListener(vmClickAndroidViewViewOnClickListener);
            this.mainMine.setOnClickListener(vmClickAndroidViewViewOnClickListener);
        }
        // Runs after the bean has been handed to the title, so the title bar binds with the
        // current value.
        executeBindingsOn(includeTitle);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One stub is shared by all four tabs; the tapped view passed to onClick is the only thing
         * that tells them apart here.
         */
        private MainViewModel value;
        public OnClickListenerImpl setValue(MainViewModel value) {
            this.value = value;
            // Returns null for a null value, so a null view model yields no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener handed out by setValue, which returns non-null only
            // for a non-null value.
            this.value.click(arg0); 
        }
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged for activity_main, including one with no tag, throws
        // RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): basebean
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
