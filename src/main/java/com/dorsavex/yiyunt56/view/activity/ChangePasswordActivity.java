/*
 * Screen for resetting or changing the account password with an SMS verification code. onCreate
 * binds the views, takes the title from the "extra" intent string, sets up the input fields and
 * wires the clear and show/hide actions. The code button runs isRight and then getCode, which
 * posts a signed SENDSMS request and starts a countdown on success. The confirm button runs
 * isRight2 and then setPsw, which posts phone, new password and code to FORGET and logs out on
 * success. isRight copies the validated number into the phone member, so both requests send the
 * number that passed the latest check.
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
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.widget.CommonInputEdit;
import com.dorsavex.yiyunt56.widget.CommonPasswordEdit;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.et_psw_phone)
    CommonInputEdit etPswPhone;
    @BindView(R.id.et_psw_psw)
    CommonPasswordEdit etPswPsw;
    @BindView(R.id.et_psw_code)
    EditText etPswCode;
    @BindView(R.id.bt_psw_code)
    Button btPswCode;
    @BindView(R.id.bt_psw_confirm)
    Button btPswConfirm;


    /**
     * Set from the intent's "extra" string in onCreate before initData reads it, so the caller
     * must supply that extra.
     */
    private String title;
    /**
     * Written only by isRight, trimmed; getCode and setPsw read it after a successful isRight
     * call.
     */
    private String phone;
    /**
     * True while the password is shown as plain text; the eye action on the password field flips
     * it.
     */
    private boolean isSee = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psw);
        // Binding must come before any bound field is used, including in initData and initListener
        // below.
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("extra");
        initTitleBar(title);
        initLeftTv();
        initData();
        initListener();
    }

    private void initListener() {
        etPswPhone.setOnItemClickListener(new CommonInputEdit.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                etPswPhone.setText("");
            }
        });


        etPswPsw.setOnItemClickListener(new CommonPasswordEdit.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                // Position 0 is the clear action; any other position toggles between plain and
                // masked text.
                if (position == 0) {
                    etPswPsw.setText("");
                } else {
                    if (!isSee) {
                        etPswPsw.getmET().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        isSee = true;
                    } else {
                        etPswPsw.getmET().setTransformationMethod(PasswordTransformationMethod.getInstance());
                        isSee = false;
                    }
                    // Swapping the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    etPswPsw.setSelection(etPswPsw.getText().length());
                }
            }
        });
    }

    private void initData() {
        etPswPhone.setNumber(11);
        etPswPsw.initData(16);
        // The stored login_phone is prefilled only when the title contains "修改"; with nothing
        // stored it falls back to the empty string.
        if (title.contains("修改")){
            etPswPhone.setPhone(PrefUtil.getString(this,"login_phone",""));
        }
    }

    @OnClick({R.id.bt_psw_code, R.id.bt_psw_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_psw_code:
                // getCode reads the phone member, which isRight has just filled.
                if (isRight()){
                    getCode();
                }
                break;
            case R.id.bt_psw_confirm:
                if (isRight2()){
                    setPsw();
                }
                break;
        }
    }

    private void setPsw() {
        // phone was set by the isRight call inside isRight2 just before this runs.
        final PSWRequestBean requestBean = new PSWRequestBean(phone,etPswPsw.getText().toString(),etPswCode.getText().toString());
        // The signature is the MD5 of the request's JSON taken before code is set; the JSON sent
        // afterwards carries that signature in code.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.FORGET).content(GsonUtil.toJson(requestBean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Runs on the network thread; the body string is handed to onResponse on the main
                // thread.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(ChangePasswordActivity.this,"设置失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                CommonResponseBean responseBean = GsonUtil.parseJson(response.toString(),CommonResponseBean.class);
                // errcode "0" is success; any other value shows the server's msg and leaves the
                // screen open.
                if (responseBean.getErrcode().equals("0")){
                    ToastUtil.showToast(ChangePasswordActivity.this,"设置成功");
                    ToolUtil.logout(ChangePasswordActivity.this);
                }else {
                    requestBean.setCode("");
                    ToastUtil.showToast(ChangePasswordActivity.this,responseBean.getMsg());
                }
            }
        });
    }


    public void getCode() {
        // The enabled state works as a lock: while a request is pending or the countdown runs,
        // further taps do nothing.
        if (btPswCode.isEnabled()) {
            btPswCode.setEnabled(false);
            final RegisterBean requestBean = new RegisterBean();
            requestBean.setType("2");
            requestBean.setTel(phone);
            // The timestamp is set before signing so the MD5 covers it.
            requestBean.setTtime(DateUtil.getCurrectTime());
            requestBean.setCode(MD5Util.encrypt(new Gson().toJson(requestBean)));
            OkHttpUtils.postString().url(NetActionName.SENDSMS).content(new Gson().toJson(requestBean)).tag(this).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response, int id) throws Exception {
                    return response.body().string();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.e("error_msg", "=" + e.getMessage());
                    // Re-enabling on a network error lets the user ask again; no toast is shown
                    // here.
                    btPswCode.setEnabled(true);
                }

                @Override
                public void onResponse(Object response, int id) {
                    CommonResponseBean responseBean = new Gson().fromJson(response.toString(), CommonResponseBean.class);
                    if (responseBean.getErrcode().equals("0")) {
                        ToastUtil.showUIToast(btPswCode.getContext(), "短信已下发");
                        // The button stays disabled and is handed to CodeUtil.createTimer for a
                        // 60,000 ms run in 1,000 ms steps, 60 ticks in all.
                        CodeUtil.createTimer(60 * 1000, 1000, btPswCode, btPswCode.getContext());
                    } else {
                        ToastUtil.showUIToast(btPswCode.getContext(), "" + responseBean.getMsg());
                        // On a server-side refusal the button is re-enabled at once so another
                        // code can be requested.
                        btPswCode.setEnabled(true);
                        requestBean.setCode("");
                    }
                }
            });
        }
    }

    /**
     * Has the side effect of storing the trimmed number in phone. An empty value is reported
     * before the RegexUtil format check, so each failure gets its own toast.
     */
    private Boolean isRight() {
        phone = etPswPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "手机号码不能为空");
            return false;
        } else if (!RegexUtil.checkPhone(phone)) {
            ToastUtil.showToast(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order phone, password, code, and the first failure shows its toast and stops.
     * The trimmed password must be at least 6 characters, so "abc12" (5) is rejected and "abc123"
     * passes; the code is only checked for being empty.
     */
    private boolean isRight2(){
        if (!isRight()){
            return false;
        }

        String psw = etPswPsw.getText().toString().trim();
        if (TextUtils.isEmpty(psw)){
            ToastUtil.showToast(this,"密码不能为空");
            return false;
        }else if (psw.length() < 6){
            ToastUtil.showToast(this,"密码不小于6位");
            return false;
        }

        if (TextUtils.isEmpty(etPswCode.getText().toString())){
            ToastUtil.showToast(this,"验证码不能为空");
            return false;
        }

        return true;
    }
}
