/*
 * Binds the fragment_message layout, a LinearLayout root holding two CommonMessageItem rows that
 * share one click listener. setClickListener or setVariable stores the listener, sets a dirty bit
 * and asks the library for a rebind. executeBindings later copies the stored listener onto both
 * rows. The static inflate and bind factories check the root's layout tag before they construct an
 * instance.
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

import com.dorsavex.yiyunt56.widget.CommonMessageItem;

public class MessageFragment extends ViewDataBinding  {

    /**
     * No layouts are included here, and no view is looked up by id. Every held view is found
     * through its binding tag, so both tables passed to mapBindings are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    null;
    // views
    @NonNull
    public final CommonMessageItem cmiOrder;
    @NonNull
    public final CommonMessageItem cmiSystem;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;

    /**
     * Bit 0x1 marks the listener as changed and bit 0x2 asks for a full rebind. The constructor's
     * invalidateAll replaces the all-ones starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MessageFragment(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root and slots 1 and 2 are the rows. The count 3 is the highest index read
        // below plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cmiOrder = (CommonMessageItem) bindings[1];
        this.cmiOrder.setTag(null);
        this.cmiSystem = (CommonMessageItem) bindings[2];
        this.cmiSystem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. Bit 0x2 is inside the 0x3 mask
                // checked in executeBindings, so the next pass reapplies the listener even if it
                // never changed.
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
        // An unknown id returns false, so a generic caller can tell that nothing was bound. A
        // non-listener value for clickListener fails in the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The super call registers 0 observed fields, so nothing inside the listener object triggers a
     * rebind. Only calling the setter does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock. A setter that runs during this pass
        // leaves its bit for the following pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Either 0x1 or 0x2 passes this test. A null listener is handed to both rows as is.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cmiOrder.setOnClickListener(clickListener);
            this.cmiSystem.setOnClickListener(clickListener);
        }
    }
    @NonNull
    public static MessageFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MessageFragment)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageFragment inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageFragment inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_message, null, false), bindingComponent);
    }
    @NonNull
    public static MessageFragment bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageFragment bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag names any other layout is rejected here, so the casts in the
        // constructor never see a foreign view tree.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageFragment(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
