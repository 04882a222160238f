/*
 * Binds one logistics list row: the constructor pulls the row's views out of the inflated layout,
 * and a single bean variable supplies the status text. Setting the bean, or a full invalidation,
 * raises a bit in mDirtyFlags and asks for a rebind. The pending pass in executeBindings takes and
 * clears those bits under the lock, then pushes bean.getMess() into tvLogisticsStatus. The icon,
 * time and button views are only exposed for callers to fill or wire themselves, and the static
 * inflate and bind helpers all end in the constructor.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.LogisticResponseBean;

public class ItemLogisticsBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root and slot 1 the status
        // text, which are not listed here, for five slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logistics_icon, 2);
        sViewsWithIds.put(R.id.tv_logistics_time, 3);
        sViewsWithIds.put(R.id.bt_confirm, 4);
    }
    // views
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final ImageView ivLogisticsIcon;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvLogisticsStatus;
    @NonNull
    public final TextView tvLogisticsTime;
    // variables
    @Nullable
    private LogisticResponseBean.ListBean mBean;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemLogisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // The count 5 must be the highest slot index used below (4) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btConfirm = (Button) bindings[4];
        this.ivLogisticsIcon = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on each of the two expression-bound views once mapping is done.
        this.mboundView0.setTag(null);
        this.tvLogisticsStatus = (TextView) bindings[1];
        this.tvLogisticsStatus.setTag(null);
        this.tvLogisticsTime = (TextView) bindings[3];
        setRootTag(root);
        // Queues the first binding pass, so the status text is set even if no bean is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending bean bit is folded into a full refresh, since 0x2
                // alone already satisfies the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only the bean id is accepted; any other id returns false and leaves state untouched.
        if (BR.bean == variableId) {
            setBean((LogisticResponseBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable LogisticResponseBean.ListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: right after construction the flags are 0x2, so this makes 0x3; the next
            // pass sees 0x3 & 0x3 != 0 and rewrites the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public LogisticResponseBean.ListBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter running at the same time
        // lands its bit in the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses the same bean.
        LogisticResponseBean.ListBean bean = mBean;
        String beanMess = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves beanMess null, so the view gets null text rather than a stale
                // message.
                if (bean != null) {
                    // read bean.mess
                    beanMess = bean.getMess();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogisticsStatus, beanMess);
        }
    }
    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_logistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_logistics, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLogisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag written for this layout by the data binding layout
        // processing; a view inflated from any other layout fails here.
        if (!"layout/item_logistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLogisticsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
