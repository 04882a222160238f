/*
 * Binds the activity_follow_details_item layout to one MyFollowDetailsResponseBean.ListBean. The
 * constructor maps the root and six id-tagged views into fields, then invalidateAll marks
 * everything dirty and asks for a rebind. setBean, or setVariable with BR.bean, stores the bean,
 * raises its dirty bit and requests another rebind. executeBindings later takes and clears those
 * bits under the instance lock. The static inflate and bind methods are the entry points, and bind
 * accepts only a view that carries this layout's tag.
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
import com.dorsavex.yiyunt56.bean.MyFollowDetailsResponseBean;

public class ActivityFollowDetailsItemBinding extends ViewDataBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which needs no id
     * entry, so there are 7 slots in all, the count passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_common_order_head, 1);
        sViewsWithIds.put(R.id.iv_common_order_certified, 2);
        sViewsWithIds.put(R.id.tv_common_order_nick, 3);
        sViewsWithIds.put(R.id.tv_common_order_time, 4);
        sViewsWithIds.put(R.id.tv_common_order_right, 5);
        sViewsWithIds.put(R.id.bt_common_publish, 6);
    }
    // views
    @NonNull
    public final Button btCommonPublish;
    @NonNull
    public final ImageView ivCommonOrderCertified;
    @NonNull
    public final ImageView ivCommonOrderHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvCommonOrderNick;
    @NonNull
    public final TextView tvCommonOrderRight;
    @NonNull
    public final TextView tvCommonOrderTime;
    // variables
    @Nullable
    private MyFollowDetailsResponseBean.ListBean mBean;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityFollowDetailsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // Each view lands at the slot given in sViewsWithIds; for example, R.id.bt_common_publish
        // maps to slot 6 and becomes btCommonPublish.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btCommonPublish = (Button) bindings[6];
        this.ivCommonOrderCertified = (ImageView) bindings[2];
        this.ivCommonOrderHead = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag, which bind checks, is cleared once the view has been mapped.
        this.mboundView0.setTag(null);
        this.tvCommonOrderNick = (TextView) bindings[3];
        this.tvCommonOrderRight = (TextView) bindings[5];
        this.tvCommonOrderTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so a pending 0x1 bean bit is replaced by the
     * full-invalidation bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. It reads under the same lock that executeBindings
     * uses to clear the flags, so a bit set after that clearing is still reported.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.bean is accepted; any other id returns false and stores nothing. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((MyFollowDetailsResponseBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null bean is stored as is. The bit is set under the lock before observers are notified and
     * a rebind is requested.
     */
    public void setBean(@Nullable MyFollowDetailsResponseBean.ListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public MyFollowDetailsResponseBean.ListBean getBean() {
        return mBean;
    }

    /**
     * The constructor passes 0 to super, so there are no observed fields and this never reports a
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so any change made afterwards starts a fresh
     * batch with its own rebind. The bean is read here but is not written to any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFollowDetailsResponseBean.ListBean bean = mBean;
    }
    @NonNull
    public static ActivityFollowDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFollowDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_follow_details_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFollowDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFollowDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_follow_details_item, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFollowDetailsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFollowDetailsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a different tag, or with none, throws RuntimeException, because equals on
        // the literal returns false for null.
        if (!"layout/activity_follow_details_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFollowDetailsItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
