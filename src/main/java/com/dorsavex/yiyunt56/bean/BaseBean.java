/*
 * Base binding model with three observable header strings, back, title and right, starting as "",
 * "title" and "" so each holds text rather than null before its first set.
 */
package com.dorsavex.yiyunt56.bean;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

public class BaseBean extends BaseObservable {
    public ObservableField<String> back = new ObservableField<String>();
    public ObservableField<String> title = new ObservableField<String>();
    public ObservableField<String> right = new ObservableField<String>();

    public BaseBean() {
        back.set("");
        title.set("title");
        right.set("");
    }
}
