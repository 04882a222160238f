/*
 * Holds a user id, name and image resource id in observable fields that Android data binding
 * watches, refreshing bound views on each set; the static adapter lets a layout bind an int
 * resource id to an ImageView's android:src.
 */
package com.dorsavex.yiyunt56.bean;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.ImageView;

public class OwnerGoodsHomeBean {

    public ObservableInt userId = new ObservableInt();
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableInt image = new ObservableInt();

    public OwnerGoodsHomeBean(int userId, String userName, int image) {
        this.userId.set(userId);
        this.userName.set(userName);
        this.image.set(image);
    }

    @BindingAdapter(value = "android:src")
    public static void setSrc(ImageView view, int resId){
        view.setImageResource(resId);
    }
}
