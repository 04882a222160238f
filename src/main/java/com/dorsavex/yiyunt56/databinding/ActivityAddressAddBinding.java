/*
 * Binds the address-add screen's layout to its views and to two variables, a click listener and a
 * BaseBean, through Android data binding. The static tables and mapBindings locate each view in
 * one pass. The setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and applies only the affected values. The
 * included title bar has its own binding object: it receives the same listener and bean, is
 * invalidated and given the lifecycle owner along with this one, and is counted in
 * hasPendingBindings.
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.dorsavex.yiyunt56.widget.LimitClearEditText;

public class ActivityAddressAddBinding extends ViewDataBinding {

    /**
     * Slot table for the included title bar: the root at slot 0 includes layout_common_titlebar,
     * whose binding object is stored at slot 4 of the 13-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[]{"layout_common_titlebar"},
                new int[]{4},
                new int[]{R.layout.layout_common_titlebar});
        // Maps view ids to fixed slots 5 to 12 so the constructor can read them by index; slots 1
        // to 3 and the root are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.et_content_user, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.et_content_phone, 8);
        sViewsWithIds.put(R.id.lcet_address, 9);
        sViewsWithIds.put(R.id.temp_title, 10);
        sViewsWithIds.put(R.id.keyword, 11);
        sViewsWithIds.put(R.id.lv_list, 12);
    }
    @NonNull
    public final CommonTextItem ctiAddressChoose;
    @NonNull
    public final EditText etContentPhone;
    @NonNull
    public final EditText etContentUser;
    @NonNull
    public final AutoCompleteTextView keyword;
    @NonNull
    public final LimitClearEditText lcetAddress;
    @NonNull
    public final ListView lvList;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlContact;
    @NonNull
    public final Button searchBtn;
    @NonNull
    public final RelativeLayout tempTitle;
    @Nullable
    public final LayoutCommonTitlebarBinding title;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    // variables
    @Nullable
    private BaseBean mBasebean;
    @Nullable
    private View.OnClickListener mClickListener;

    /**
     * Reached through bind, after the root tag has been checked; the 2 passed to super is the
     * number of observable local fields, matching cases 0 (basebean) and 1 (title) in
     * onFieldChange.
     */
    public ActivityAddressAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ctiAddressChoose = (CommonTextItem) bindings[2];
        // Views located by binding tag have that tag cleared here, so the tag serves only to find
        // them; the views found by id are not touched.
        this.ctiAddressChoose.setTag(null);
        this.etContentPhone = (EditText) bindings[8];
        this.etContentUser = (EditText) bindings[6];
        this.keyword = (AutoCompleteTextView) bindings[11];
        this.lcetAddress = (LimitClearEditText) bindings[9];
        this.lvList = (ListView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContact = (RelativeLayout) bindings[1];
        this.rlContact.setTag(null);
        this.searchBtn = (Button) bindings[3];
        this.searchBtn.setTag(null);
        this.tempTitle = (RelativeLayout) bindings[10];
        this.title = (LayoutCommonTitlebarBinding) bindings[4];
        // Links the title bar binding to this one as its container, so that binding is driven from
        // this binding.
        setContainedBinding(this.title);
        this.tv1 = (TextView) bindings[5];
        this.tv2 = (TextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies the listener and bean
        // even if neither has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only flag 3, which both masks in executeBindings include: 0x8 & 0xc and 0x8
                // & 0x9 are both nonzero, so a full refresh re-applies both the listener and the
                // bean.
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too, because its bindings run from
        // this binding's executeBindings.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so callers can tell that
        // the value was ignored.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.basebean == variableId) {
            setBasebean((BaseBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Flag 2 (0x4) lies only in the 0xc mask, so a new listener re-wires the click targets
            // without re-applying the bean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setBasebean(@Nullable BaseBean Basebean) {
        // Stops observing the previous bean and observes the new one as local field 0, so its
        // change notifications reach onFieldChange case 0.
        updateRegistration(0, Basebean);
        this.mBasebean = Basebean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.basebean);
        super.requestRebind();
    }
    @Nullable
    public BaseBean getBasebean() {
        return mBasebean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar is given the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBasebean((BaseBean) object, fieldId);
            case 1 :
                return onChangeTitle((LayoutCommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBasebean(BaseBean Basebean, int fieldId) {
        // Only a whole-object change (BR._all) marks the bean dirty; a notification for a single
        // property returns false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LayoutCommonTitlebarBinding Title, int fieldId) {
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
            // Copies and clears the flags under the lock, then applies the values outside it. A
            // setter called during the update therefore sets fresh bits for the next pass, and
            // those bits are not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        BaseBean basebean = mBasebean;
        // 0xc is flag 2 (clickListener) plus flag 3 (full refresh); a null listener is applied as
        // well, which removes the click handlers from these views.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ctiAddressChoose.setOnClickListener(clickListener);
            this.rlContact.setOnClickListener(clickListener);
            this.searchBtn.setOnClickListener(clickListener);
            this.title.setClickListener(clickListener);
        }
        // 0x9 is flag 0 (basebean) plus flag 3. The title flag 0x2 is in neither mask, so a change
        // reported by the title binding alone re-applies nothing here; only the title's own
        // pending bindings run below.
        if ((dirtyFlags & 0x9L) != 0) {
            this.title.setBasebean(basebean);
        }
        // Runs the title bar's pending bindings after its listener and bean have been set above.
        executeBindingsOn(title);
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_address_add, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the new root's tag and
        // binds it.
        return bind(inflater.inflate(R.layout.activity_address_add, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddressAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag generated for this layout; any other view, including one
        // with no tag, is rejected before any views are mapped.
        if (!"layout/activity_address_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressAddBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basebean
        flag 1 (0x2L): title
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
