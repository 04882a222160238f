package com.dorsavex.yiyunt56.bean;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Register form state bound two-way by ActivityRegisterBinding: the SMS code and the agreement
 * check box.
 */
public class RegisterModel extends BaseObservable {

    public ObservableField<String> code = new ObservableField<String>();
    public ObservableBoolean isChecked = new ObservableBoolean();
}
