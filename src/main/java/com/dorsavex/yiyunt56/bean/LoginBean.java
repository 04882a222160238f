/*
 * Binding model for a login form; it adds username, password, ttime, code and a checked flag to
 * the BaseBean header fields.
 */
package com.dorsavex.yiyunt56.bean;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class LoginBean extends BaseBean {

    public ObservableField<String> username = new ObservableField<String>();
    public ObservableField<String> password = new ObservableField<String>();
    public ObservableField<String> ttime = new ObservableField<String>();
    public ObservableField<String> code = new ObservableField<String>();
    public ObservableBoolean checked = new ObservableBoolean();

    /**
     * BaseBean() runs first and sets the header fields; ttime and code still hold null.
     */
    public LoginBean() {
        username.set("");
        password.set("");
        checked.set(false);
    }

    /**
     * Replaces four field objects with the caller's, so anything bound to them shares their state.
     * checked stays false.
     */
    public LoginBean(ObservableField<String> username, ObservableField<String> password, ObservableField<String> ttime, ObservableField<String> code) {
        this.username = username;
        this.password = password;
        this.ttime = ttime;
        this.code = code;
    }
}
