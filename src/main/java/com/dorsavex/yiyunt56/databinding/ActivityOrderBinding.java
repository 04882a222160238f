/*
 * Binds the activity_order layout: it maps the root LinearLayout, an included title bar binding, a
 * NestRadioGroup with eight RadioButtons and a ViewPager into public fields. Of its two variables,
 * only the bean reaches a view. setBasebean observes the bean, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings passes it to the title bar before running the title's own pending
 * bindings. The click listener is only stored and returned by its getter. invalidateAll resets
 * both this binding and the title, and hasPendingBindings reports work pending in either one.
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
import android.widget.RadioButton;

import com.dorsavex.yiyunt56.BR;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.widget.NestRadioGroup;

public class ActivityOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 12 slots: 0 is the root, 1 the included title bar, 2 the radio group and 11
        // the ViewPager. The top buttons take odd slots 3, 5, 7 and 9, and the bottom buttons take
        // even slots 4, 6, 8 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_common_titlebar"}, new int[]{1}, new int[]{R.layout.layout_common_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb_order_top1, 3);
        sViewsWithIds.put(R.id.rb_order_buttom1, 4);
        sViewsWithIds.put(R.id.rb_order_top2, 5);
        sViewsWithIds.put(R.id.rb_order_buttom2, 6);
        sViewsWithIds.put(R.id.rb_order_top3, 7);
        sViewsWithIds.put(R.id.rb_order_buttom3, 8);
        sViewsWithIds.put(R.id.rb_order_top4, 9);
        sViewsWithIds.put(R.id.rb_order_buttom4, 10);
        sViewsWithIds.put(R.id.vp_content, 11);
    }

    @NonNull
    public final RadioButton rbOrderButtom1;
    @NonNull
    public final RadioButton rbOrderButtom2;
    @NonNull
    public final RadioButton rbOrderButtom3;
    @NonNull
    public final RadioButton rbOrderButtom4;
    @NonNull
    public final RadioButton rbOrderTop1;
    @NonNull
    public final RadioButton rbOrderTop2;
    @NonNull
    public final RadioButton rbOrderTop3;
    @NonNull
    public final RadioButton rbOrderTop4;
    @NonNull
    public final NestRadioGroup rg;
    @Nullable
    public final LayoutCommonTitlebarBinding title;
    @NonNull
    public final ViewPager vpContent;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private BaseBean mBasebean;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 basebean, 0x2 title and 0x8 everything. Starting at -1 sets every bit until the
     * constructor narrows it to 0x8. 0x4 is never set in this class.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves observer slots 0 and 1, which onFieldChange matches to basebean and title.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ActivityOrderBinding.sIncludes, ActivityOrderBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because every other view was found by id.
        this.mboundView0.setTag(null);
        this.rbOrderButtom1 = (RadioButton) bindings[4];
        this.rbOrderButtom2 = (RadioButton) bindings[6];
        this.rbOrderButtom3 = (RadioButton) bindings[8];
        this.rbOrderButtom4 = (RadioButton) bindings[10];
        this.rbOrderTop1 = (RadioButton) bindings[3];
        this.rbOrderTop2 = (RadioButton) bindings[5];
        this.rbOrderTop3 = (RadioButton) bindings[7];
        this.rbOrderTop4 = (RadioButton) bindings[9];
        this.rg = (NestRadioGroup) bindings[2];
        this.title = (LayoutCommonTitlebarBinding) bindings[1];
        // Links the included title binding to this one as its container, so rebind requests for it
        // go through here.
        this.setContainedBinding(this.title);
        this.vpContent = (ViewPager) bindings[11];
        this.setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityOrderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityOrderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ActivityOrderBinding.bind(inflater.inflate(R.layout.activity_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view) {
        return ActivityOrderBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws here.
        if (!"layout/activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x8, a bit inside the 0x9 mask of executeBindings, so the
            // next pass sends the bean to the title again.
            this.mDirtyFlags = 0x8L;
        }
        // The title keeps its own flags, so it has to be invalidated separately.
        this.title.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // An unknown id returns false. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) value);
        } else if (BR.basebean == variableId) {
            this.setBasebean((BaseBean) value);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // There is no dirty bit, notification or rebind here. The listener is kept only for
        // getClickListener, and executeBindings never reads it, so no view receives it from this
        // binding.
        this.mClickListener = ClickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public void setBasebean(@Nullable BaseBean Basebean) {
        // Slot 0 starts observing the new bean and drops the observer on the old one. A change
        // notified on the bean then reaches onFieldChange with localFieldId 0.
        this.updateRegistration(0, Basebean);
        this.mBasebean = Basebean;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.basebean);
        super.requestRebind();
    }

    @Nullable
    public BaseBean getBasebean() {
        return this.mBasebean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBasebean((BaseBean) object, fieldId);
            case 1:
                return onChangeTitle((LayoutCommonTitlebarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBasebean(BaseBean Basebean, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true to request a rebind. A
        // change to a single field returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LayoutCommonTitlebarBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseBean basebean = this.mBasebean;
        // 0x9 joins the bean bit with the invalidate-all bit. Flags of 0x2 from a title change
        // give 0x2 & 0x9 = 0, so the bean is not sent again, but the title's bindings still run
        // below.
        long dirtyFlagsBasebean = dirtyFlags & 0x9;
        if (dirtyFlagsBasebean != 0) {
            this.title.setBasebean(basebean);
        }
        // Always flushes the title's pending work, whether or not the bean changed.
        ViewDataBinding.executeBindingsOn(this.title);
    }
}
