/*
 * Lets the user set a six-digit numeric payment password, confirmed by an SMS verification code.
 * Both buttons go through onViewClicked. The get-code button runs isRight and then getCode, which
 * posts an SMS request for the phone number stored at login. The confirm button runs isRight2 and
 * then setPayPassword, which posts the password and code and, on errcode "0", saves a "have_psw"
 * flag and closes the screen. Each request body gets its code field set to MD5Util's digest of the
 * bean's JSON and is serialized again. Requests are tagged with the activity so onDestroy can
 * cancel them together with the countdown timer.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.PSWRequestBean;
import com.dorsavex.yiyunt56.bean.RegisterBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.CodeUtil;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.RegexUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.CommonPasswordEdit;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class PayPassWordActivity extends BaseActivity {
    @BindView(R.id.et_new_password)
    CommonPasswordEdit etNewPassword;
    @BindView(R.id.et_confirm_password)
    CommonPasswordEdit etConfirmPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Visibility flags for the two password widgets, one per widget so they toggle independently;
     * because they start true, the first toggle tap on a widget hides its text.
     */
    private boolean isSee = true;
    private boolean isSee1 = true;
    /**
     * Phone number saved under "login_phone"; it is read once in initData and used by both the SMS
     * request and the password request.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        // Binding must come after setContentView and before initData/initListener, since both of
        // those dereference the bound fields.
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("设置支付密码");
        initData();
        initListener();
    }

    private void initListener() {
        etNewPassword.setOnItemClickListener(new CommonPasswordEdit.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                if (position == 0) {//删除
                    etNewPassword.setText("");
                } else {//显示隐藏
                    // Flips the widget's own flag, e.g. isSee true → hide and set false, next tap
                    // → show and set true.
                    if (!isSee) {//如果选中，显示密码
                        etNewPassword.getmET().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        isSee = true;
                    } else {//否则隐藏密码
                        etNewPassword.getmET().setTransformationMethod(PasswordTransformationMethod.getInstance());
                        isSee = false;
                    }
                    // Puts the cursor back at the end of the text after the transformation method
                    // is swapped.
                    etNewPassword.setSelection(etNewPassword.getText().length());
                }
            }
        });

        etConfirmPassword.setOnItemClickListener(new CommonPasswordEdit.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                if (position == 0) {//删除
                    etConfirmPassword.setText("");
                } else {//显示隐藏
                    // Same toggle as the first widget, but driven by isSee1 so the confirm field's
                    // state is kept separately.
                    if (!isSee1) {//如果选中，显示密码
                        etConfirmPassword.getmET().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        isSee1 = true;
                    } else {//否则隐藏密码
                        etConfirmPassword.getmET().setTransformationMethod(PasswordTransformationMethod.getInstance());
                        isSee1 = false;
                    }
                    etConfirmPassword.setSelection(etConfirmPassword.getText().length());
                }
            }
        });
    }

    private void initData() {
        // Both widgets get 6, the same length isRight enforces on the new password.
        etNewPassword.setNumber(6);
        etConfirmPassword.setNumber(6);
        phone = PrefUtil.getString(this, "login_phone", "");
    }


    /**
     * Getting a code already requires a valid, matching password pair; confirming additionally
     * requires a non-empty code.
     */
    @OnClick({R.id.bt_confirm, R.id.bt_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_getcode:
                if (isRight()) {
                    getCode();
                }
                break;
            case R.id.bt_confirm:
                if (!isRight2()) return;
                setPayPassword();
                break;
        }
    }

    private void setPayPassword() {
        // The confirm field's text is sent; isRight has already proved it equals the new field's
        // text.
        final PSWRequestBean requestBean = new PSWRequestBean(phone, etConfirmPassword.getText().toString(), etCode.getText().toString());
        // The digest covers the bean's JSON at this moment, and the content below serializes the
        // bean again with the digest included.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.SETPAYPWD)
                .content(GsonUtil.toJson(requestBean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        CommonResponseBean responseBean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                        // Errcode "0" counts as success; the "have_psw" preference is stored as
                        // the string "true" before the screen finishes.
                        if (responseBean.getErrcode().equals("0")) {
                            ToastUtil.showToast(PayPassWordActivity.this, "设置成功");
                            PrefUtil.putString(PayPassWordActivity.this, "have_psw", "true");
                            finish();
                        } else {
                            requestBean.setCode("");
                            ToastUtil.showToast(PayPassWordActivity.this, responseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The enabled check blocks repeat requests. The button is disabled before the phone check and
     * is turned back on if the number fails RegexUtil.checkPhone.
     */
    public void getCode() {
        if (btGetcode.isEnabled()) {
            btGetcode.setEnabled(false);
            if (RegexUtil.checkPhone(phone)) {
                // Starts CodeUtil's timer on the button for 60 000 ms in 1 000 ms steps; onDestroy
                // cancels it through CodeUtil.timerCancel.
                CodeUtil.createTimer(60 * 1000, 1000, btGetcode, btGetcode.getContext());
                final RegisterBean requestBean = new RegisterBean();
                requestBean.setTel(phone);
                requestBean.setType("2");
                // The time is set before the digest is computed, so it is part of the hashed JSON.
                requestBean.setTtime(DateUtil.getCurrectTime());
                requestBean.setCode(MD5Util.encrypt(new Gson().toJson(requestBean)));

                OkHttpUtils
                        .postString()
                        .url(NetActionName.SENDSMS)
                        .content(new Gson().toJson(requestBean))
                        .tag(this)
                        .build()
                        .execute(new Callback() {
                            // The reply is handled here rather than in onResponse. This callback
                            // runs on OkHttp's worker thread, which is why toasts go through
                            // showUIToast and the button is re-enabled through post.
                            @Override
                            public Object parseNetworkResponse(Response response, int id) throws Exception {
                                CommonResponseBean responseBean = new Gson().fromJson(response.body().string(), CommonResponseBean.class);
                                if (responseBean.getErrcode().equals("0")) {
                                    ToastUtil.showUIToast(btGetcode.getContext(), "短信已下发");
                                } else {
                                    requestBean.setCode("");
                                    ToastUtil.showUIToast(btGetcode.getContext(), "" + responseBean.getMsg());
                                    // Only a rejected request re-enables the button right away; on
                                    // success it stays disabled.
                                    btGetcode.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            btGetcode.setEnabled(true);
                                        }
                                    });
                                }
                                return null;
                            }

                            // A transport failure is only logged; the button's state is left as it
                            // is.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtil.e("error_msg", "=" + e.getMessage());
                            }

                            @Override
                            public void onResponse(Object response, int id) {

                            }
                        });
            } else {//请输入正确的手机号码
                btGetcode.setEnabled(true);
                ToastUtil.showToast(btGetcode.getContext(), "请输入正确的手机号码");
            }
        }
    }

    /**
     * Checks run in this order, and the first failure shows its toast and returns false: new
     * password non-empty, exactly 6 characters, all digits, confirm non-empty, both equal. The
     * confirm field needs no length or digit check of its own, because equality with the checked
     * new password implies both.
     */
    private Boolean isRight() {
        String newPsw = etNewPassword.getText().toString();
        String confirmPsw = etConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(newPsw)) {
            ToastUtil.showToast(this, "密码不能为空");
            return false;
        }
        if (newPsw.length() != 6) {
            ToastUtil.showToast(this, "密码不等于6位");
            return false;
        }

        // The flag becomes true after each digit and is reset on the first non-digit; for "12a456"
        // the loop stops at index 2 with false. The earlier checks guarantee six passes for valid
        // input.
        boolean isAllNum = false;
        for (int i = 0; i < newPsw.length(); i++) {
            if (!Character.isDigit(newPsw.charAt(i))) {
                isAllNum = false;
                break;
            }
            isAllNum = true;
        }
        if (!isAllNum) {
            ToastUtil.showToast(this, "密码需要为纯数字");
            return false;
        }
        if (TextUtils.isEmpty(confirmPsw)) {
            ToastUtil.showToast(this, "密码不能为空");
            return false;
        }

        if (!newPsw.equals(confirmPsw)) {
            ToastUtil.showToast(this, "两次密码输入不一致");
            return false;
        }
        return true;
    }

    /**
     * Adds a non-empty verification code on top of the password checks; the code's format is not
     * checked.
     */
    private boolean isRight2() {
        if (!isRight()) return false;
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtil.showToast(this, "验证码不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity and stops the countdown, so no callback
        // touches the destroyed screen.
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        CodeUtil.timerCancel();
    }
}
