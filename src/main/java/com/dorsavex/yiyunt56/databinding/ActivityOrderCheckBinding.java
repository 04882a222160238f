/*
 * Binds the order-check screen: a root LinearLayout holding a count TextView, a RecyclerView and
 * two included layouts, a title bar and an order content item. Each setter stores its variable,
 * sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under a lock, pushes only the affected values into the views and the two child bindings,
 * and then runs the children's own pending work. Changes reported by the observed BaseBean or by
 * either child set bits through onFieldChange. Instances come from the static inflate and bind
 * factories, which check the root view's tag first.
 */
package com.dorsavex.yiyunt56.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ActivityOrderCheckBinding extends ViewDataBinding  {

    /**
     * Table of included layouts with 5 slots in all: under the root in slot 0, the title bar
     * include fills slot 3 and the order content item include fills slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_titlebar", "layout_common_order_content_item"},
            new int[] {3, 4},
            new int[] {com.dorsavex.yiyunt56.R.layout.layout_common_titlebar,
                com.dorsavex.yiyunt56.R.layout.layout_common_order_content_item});
        // No views are looked up by id, so every bound view is found either by its binding tag or
        // as an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @Nullable
    public final com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding title;
    @Nullable
    public final com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding top;
    @NonNull
    public final android.widget.TextView tvOrderCheckNumber;
    // variables
    @Nullable
    private com.dorsavex.yiyunt56.bean.BaseBean mBasebean;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 3 is the number of locally observed fields, with local ids 0 to 2 for top, basebean and
     * title. mapBindings fills 5 slots: 0 is the root, 1 the count text, 2 the list, and 3 and 4
     * the child bindings.
     */
    public ActivityOrderCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) removes the layout tag that located this view, so the view keeps no lookup
        // tag once it is bound.
        this.mboundView0.setTag(null);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvList.setTag(null);
        this.title = (com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) bindings[3];
        // Makes this binding the child's container, so a rebind the child asks for is routed
        // through this binding.
        setContainedBinding(this.title);
        this.top = (com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding) bindings[4];
        setContainedBinding(this.top);
        this.tvOrderCheckNumber = (android.widget.TextView) bindings[1];
        this.tvOrderCheckNumber.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view is filled from the current variables, which
        // are still null at this point.
        invalidateAll();
    }

    /**
     * The bits are 0x1 top, 0x2 basebean, 0x4 title, 0x10 beans, 0x40 adapter, 0x80 bean and 0x100
     * refresh everything. Assigning 0x100 replaces the all-ones start value with a bit that every
     * mask in executeBindings tests, so the next pass rewrites every bound view. Both children are
     * invalidated too, so they refresh in that same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        title.invalidateAll();
        top.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or either child still has unapplied changes. This binding's own
     * flags are read under the same lock that the setters write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for any id this layout does
     * not declare. A value of the wrong type throws ClassCastException at the cast, and a null
     * image throws NullPointerException when it is unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dorsavex.yiyunt56.BR.basebean == variableId) {
            setBasebean((com.dorsavex.yiyunt56.bean.BaseBean) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.image == variableId) {
            setImage((Integer) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.beans == variableId) {
            setBeans((com.dorsavex.yiyunt56.bean.LookBiddingResponseBean) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.data == variableId) {
            setData((String) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.adapter == variableId) {
            setAdapter((com.dorsavex.yiyunt56.adapter.OrderCheckAdapter) variable);
        }
        else if (com.dorsavex.yiyunt56.BR.bean == variableId) {
            setBean((com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener for local id 1 to the new bean, so its later whole-object changes
     * arrive at onFieldChange. Bit 0x2 makes the next pass hand the bean to the title bar.
     */
    public void setBasebean(@Nullable com.dorsavex.yiyunt56.bean.BaseBean Basebean) {
        updateRegistration(1, Basebean);
        this.mBasebean = Basebean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.basebean);
        super.requestRebind();
    }
    @Nullable
    public com.dorsavex.yiyunt56.bean.BaseBean getBasebean() {
        return mBasebean;
    }

    private int image;
    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setImage(int Image) {
        this.image = Image;
    }
    public int getImage() {
        return this.image;
    }

    private com.dorsavex.yiyunt56.bean.LookBiddingResponseBean beans;
    /**
     * Bit 0x10 makes the next pass rebuild the count text from this bean's list.
     */
    public void setBeans(@Nullable com.dorsavex.yiyunt56.bean.LookBiddingResponseBean Beans) {
        this.beans = Beans;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.beans);
        super.requestRebind();
    }
    @Nullable
    public com.dorsavex.yiyunt56.bean.LookBiddingResponseBean getBeans() {
        return this.beans;
    }

    private String data;
    public void setData(@Nullable String Data) {
        this.data = Data;
    }
    @Nullable
    public String getData() {
        return this.data;
    }

    private com.dorsavex.yiyunt56.adapter.OrderCheckAdapter adapter;
    /**
     * Bit 0x40 makes the next pass attach this adapter to the list.
     */
    public void setAdapter(@Nullable com.dorsavex.yiyunt56.adapter.OrderCheckAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.adapter);
        super.requestRebind();
    }
    @Nullable
    public com.dorsavex.yiyunt56.adapter.OrderCheckAdapter getAdapter() {
        return this.adapter;
    }

    private com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean bean;
    /**
     * Bit 0x80 makes the next pass hand this item to the included order content layout.
     */
    public void setBean(@Nullable com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.dorsavex.yiyunt56.BR.bean);
        super.requestRebind();
    }
    @Nullable
    public com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean getBean() {
        return this.bean;
    }

    /**
     * Passes the owner down, so both included layouts observe with the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        top.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Dispatches by local field id: 0 is the included order item, 1 the BaseBean and 2 the title
     * bar. A true result tells the caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTop((com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding) object, fieldId);
            case 1 :
                return onChangeBasebean((com.dorsavex.yiyunt56.bean.BaseBean) object, fieldId);
            case 2 :
                return onChangeTitle((com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets a bit. A change to a single property returns false
     * and causes no rebind; the other two handlers follow the same rule.
     */
    private boolean onChangeTop(com.dorsavex.yiyunt56.databinding.LayoutCommonOrderContentItemBinding TopLayoutCommonOrderContentItemBinding, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasebean(com.dorsavex.yiyunt56.bean.BaseBean Basebean, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.dorsavex.yiyunt56.databinding.LayoutCommonTitlebarBinding TitleLayoutCommonTitlebarBinding, int fieldId) {
        if (fieldId == com.dorsavex.yiyunt56.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the pending bits and zeroes the field in one locked step, so a setter that runs during
     * this pass sets fresh bits and triggers another pass instead of being lost. Each block then
     * runs only when its variable's bit or 0x100 is set. For example, after setAdapter alone the
     * flags are 0x40: 0x40 & 0x140 is non-zero, so the adapter is set, while 0x40 & 0x110 is zero,
     * so the count text is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dorsavex.yiyunt56.bean.BaseBean basebean = mBasebean;
        com.dorsavex.yiyunt56.bean.LookBiddingResponseBean beans = this.beans;
        com.dorsavex.yiyunt56.adapter.OrderCheckAdapter adapter = this.adapter;
        com.dorsavex.yiyunt56.bean.OrderResponseBean.ListBean bean = this.bean;
        List beansList = null;
        java.lang.String stringTotalBeansList = null;
        boolean stringTotalBeansListIsNull = false;
        java.lang.String tvOrderCheckNumberText = null;

        // The count text is the total string followed by the list's string form. Java
        // concatenation renders a null list as the word null, and that includes the case where
        // beans itself is null.
        if ((dirtyFlags & 0x110L) != 0) {


                if (beans != null) {
                    // read beans.list
                    beansList = beans.getList();
                }


                // read (@string/total) + (beans.list)
                stringTotalBeansList = ((tvOrderCheckNumber.getResources().getString(com.dorsavex.yiyunt56.R.string.total))) + (beansList);


                // read ((@string/total) + (beans.list)) == null
                stringTotalBeansListIsNull = (stringTotalBeansList) == (null);
            // Records in the local copy which branch of the null check applies, using bits 0x200
            // and 0x400, which sit above all the variable bits.
            if((dirtyFlags & 0x110L) != 0) {
                if(stringTotalBeansListIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {

                // read (((@string/total) + (beans.list)) == null) ? ("" + (@string/total_marked)) : ((@string/total) + (beans.list))
                tvOrderCheckNumberText = stringTotalBeansListIsNull ? "" + tvOrderCheckNumber.getResources().getString(com.dorsavex.yiyunt56.R.string.total_marked) : stringTotalBeansList;
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.rvList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.title.setBasebean(basebean);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.top.setBean(bean);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCheckNumber, tvOrderCheckNumberText);
        }
        // The children run after their variables were set above, so the new basebean and bean
        // reach their views in this same pass.
        executeBindingsOn(title);
        executeBindingsOn(top);
    }
    @NonNull
    public static ActivityOrderCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderCheckBinding>inflate(inflater, com.dorsavex.yiyunt56.R.layout.activity_order_check, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the result, so no parent's layout params are
        // applied to the root.
        return bind(inflater.inflate(com.dorsavex.yiyunt56.R.layout.activity_order_check, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderCheckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout this class was built for. A view inflated from any other
        // layout fails here with a RuntimeException rather than with a bad cast later.
        if (!"layout/activity_order_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderCheckBinding(bindingComponent, view);
    }


}
