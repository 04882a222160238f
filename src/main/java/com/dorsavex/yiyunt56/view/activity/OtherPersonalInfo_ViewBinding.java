/*
 * Connects OtherPersonalInfo's @BindView fields to its layout. The one-argument constructor uses
 * the activity's decor view as the search root. The two-argument constructor looks each id up,
 * checks its type and writes it into the matching field, and unbind undoes this once.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class OtherPersonalInfo_ViewBinding implements Unbinder {
    private OtherPersonalInfo target;

    @UiThread
    public OtherPersonalInfo_ViewBinding(OtherPersonalInfo target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherPersonalInfo_ViewBinding(OtherPersonalInfo target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type fails here, with the field
        // named in the message.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.ctiPersonalName = Utils.findRequiredViewAsType(source, R.id.cti_personal_name, "field 'ctiPersonalName'", CommonTextItem.class);
        target.ctiPersonalPhone = Utils.findRequiredViewAsType(source, R.id.cti_personal_phone, "field 'ctiPersonalPhone'", CommonTextItem.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherPersonalInfo target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.ctiPersonalName = null;
        target.ctiPersonalPhone = null;
        target.right = null;
    }
}
