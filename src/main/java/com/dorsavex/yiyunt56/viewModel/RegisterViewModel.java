/*
 * Backs the registration screen: it sets up the phone and password inputs, tracks the agreement
 * checkbox and password visibility, validates input, and sends the code and register requests as
 * JSON through OkHttpUtils. Each request body is a RegisterBean whose code field is a digest of
 * the bean's own JSON, computed after every other field is set. A successful register stores the
 * phone and password in preferences, registers a JMessage account named from that phone, and moves
 * to LoginActivity. register does not call checkInput itself.
 */
package com.dorsavex.yiyunt56.viewModel;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.RegisterBean;
import com.dorsavex.yiyunt56.bean.RegisterModel;
import com.dorsavex.yiyunt56.databinding.ActivityRegisterBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.CodeUtil;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.RegexUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.LoginActivity;
import com.dorsavex.yiyunt56.widget.CommonInputEdit;
import com.dorsavex.yiyunt56.widget.CommonPasswordEdit;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterViewModel {

    public BaseBean baseBean;
    public ActivityRegisterBinding binding;
    public RegisterModel registerModel;
    public String role;
    /**
     * Mirror of registerModel.isChecked; the checkbox listener and check both update the two
     * together.
     */
    private boolean isChecked;
    /**
     * Starts true, so the first visibility toggle masks the password.
     */
    private boolean isSee = true;


    public RegisterViewModel(ActivityRegisterBinding binding, String role) {
        this.binding = binding;
        this.role = role;
        registerModel = new RegisterModel();
        baseBean = new BaseBean();
        baseBean.title.set("注册");
        binding.setBasebean(baseBean);
        binding.setVm(this);

        init();
        initListener();
    }

    private void init() {
        binding.registerPhone.setNumber(11);
        binding.registerPhone.setmIcon(R.mipmap.login_phone);
        binding.registerPassword.initData(16);
        binding.registerPassword.setmIcon(R.mipmap.login_psw);

    }

    private void initListener() {
        // checkInput reads the model, so the model must be updated here and not only the field.
        binding.cbRegister.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RegisterViewModel.this.isChecked = isChecked;
                registerModel.isChecked.set(RegisterViewModel.this.isChecked);
            }
        });
        // Any click on the phone input's item clears the field; the position is ignored.
        binding.registerPhone.setOnItemClickListener(new CommonInputEdit.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                binding.registerPhone.setText("");
            }
        });
        binding.registerPassword.setOnItemClickListener(new CommonPasswordEdit.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                // Position 0 clears the password; any other position toggles between plain and
                // masked text.
                if (position == 0) {
                    binding.registerPassword.setText("");
                } else {
                    if (!isSee) {
                        binding.registerPassword.getmET().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        isSee = true;
                    } else {

                        binding.registerPassword.getmET().setTransformationMethod(PasswordTransformationMethod.getInstance());
                        isSee = false;
                    }

                    // Swapping the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    binding.registerPassword.setSelection(binding.registerPassword.getText().length());

                }
            }
        });
    }

    public void check() {
        // Toggles from the model's value rather than the field, so the two cannot drift apart.
        isChecked = !registerModel.isChecked.get();
        registerModel.isChecked.set(isChecked);

    }


    /**
     * Checks run in order, and the first failure shows one toast and returns false. Here the phone
     * is only checked for being non-empty; its format is checked in getCode.
     */
    public boolean checkInput() {
        String password = binding.registerPassword.getText().toString().trim();
        if (TextUtils.isEmpty(binding.registerPhone.getText().toString().trim())) {
            ToastUtil.showToast(binding.registerPhone, "手机号码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(binding.registerPassword, "密码不能为空");
            return false;
        }
        // Length is measured after trim, so "12345 " counts as 5 characters and fails.
        if (password.length() < 6) {
            ToastUtil.showToast(binding.registerPassword, "密码不能少于6位");
            return false;
        }
        if (TextUtils.isEmpty(registerModel.code.get())) {
            ToastUtil.showToast(binding.registerPassword, "验证码不能为空");
            return false;
        }
        // Reached only with a non-empty code, so a four-character code such as "1234" shows the
        // incomplete-code toast.
        if (registerModel.code.get().length() < 6) {
            ToastUtil.showToast(binding.registerPassword, "请输入完整验证码");
            return false;
        }
        if (!registerModel.isChecked.get()) {
            ToastUtil.showToast(binding.cbRegister, "请先阅读并同意用户协议");
            return false;
        }

        return true;
    }


    /**
     * Sends whatever is in the inputs. The code field is set last because its digest covers the
     * JSON of the fields set before it.
     */
    public void register(){
        final RegisterBean requestBean = new RegisterBean();
        requestBean.setUsername(binding.registerPhone.getText().toString().trim());
        requestBean.setPassword(binding.registerPassword.getText().toString().trim());
        requestBean.setValidCode(registerModel.code.get());
        requestBean.setType(role);
        requestBean.setTtime(DateUtil.getCurrectTime());
        // The digest is taken over the bean as it stands before code is set; the body below is
        // serialized again and so includes code.
        requestBean.setCode(MD5Util.encrypt(new Gson().toJson(requestBean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.REGISTER)
                .content(new Gson().toJson(requestBean))
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The whole body is returned as a string and parsed into
                        // CommonResponseBean in onResponse.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged; no toast is shown.
                        LogUtil.e("error_msg", "=" + e.getMessage());

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        CommonResponseBean bean = new Gson().fromJson(response.toString(), CommonResponseBean.class);
                        // An errcode of "0" means success; any other value shows the server's msg.
                        if (bean.getErrcode().equals("0")) {
                            // The phone must be stored before the JMessage call, whose user name
                            // is read back from this preference with an hz prefix, e.g. phone
                            // 12345678901 gives hz12345678901.
                            PrefUtil.putString(binding.registerBt.getContext(), "login_phone", binding.registerPhone.getText().toString().trim());
                            PrefUtil.putString(binding.registerBt.getContext(), "login_psw", binding.registerPassword.getText().toString().trim());
                            // The JMessage result only reaches the log: code 0 logs success and
                            // anything else logs failure. The navigation below does not wait for
                            // it.
                            JMessageClient.register("hz"+PrefUtil.getString(binding.registerBt.getContext(),"login_phone",""), "123456", new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    if(i==0){
                                        LogUtil.e("极光im","注册成功");
                                    }else{
                                        LogUtil.e("极光im","注册失败");
                                    }
                                }
                            });
                            ToolUtil.openAndFinishAll(binding.registerBt.getContext(), LoginActivity.class);
                            ToastUtil.showToast(binding.getRoot().getContext(), "注册成功");
                        } else {
                            requestBean.setCode("");
                            ToastUtil.showUIToast(binding.registerBt.getContext(), "" + bean.getMsg());
                        }

                    }
                });

    }

    /**
     * Does nothing while the code button is disabled, and only a phone that passes
     * RegexUtil.checkPhone leads to a request.
     */
    public void getCode() {
        if (binding.btRegisterCode.isEnabled()) {
            String phone = binding.registerPhone.getText().toString().trim();
            if (RegexUtil.checkPhone(phone)) {
                final RegisterBean requestBean = new RegisterBean();
                requestBean.setTel(phone);
                // The type here is the fixed "1", unlike register, which sends role.
                requestBean.setType("1");
                requestBean.setTtime(DateUtil.getCurrectTime());
                requestBean.setCode(MD5Util.encrypt(new Gson().toJson(requestBean)));
                OkHttpUtils
                        .postString()
                        .url(NetActionName.SENDSMS)
                        .content(new Gson().toJson(requestBean))
                        .build()
                        .execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response, int id) throws Exception {
                                return response.body().string();
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtil.e("error_msg", "=" + e.getMessage());
                            }

                            @Override
                            public void onResponse(Object response, int id) {
                                CommonResponseBean bean = new Gson().fromJson(response.toString(), CommonResponseBean.class);
                                if (bean.getErrcode().equals("0")) {
                                    ToastUtil.showUIToast(binding.btRegisterCode.getContext(), "短信已下发");
                                    // Starts a CodeUtil timer on the button for 60000 ms in 1000
                                    // ms steps, i.e. 60 one-second ticks.
                                    CodeUtil.createTimer(60000L, 1000L, binding.btRegisterCode,binding.btRegisterCode.getContext());
                                } else {
                                    requestBean.setCode("");
                                    ToastUtil.showUIToast(binding.btRegisterCode.getContext(), "" + bean.getMsg());
                                    // A rejected request re-enables the button so the user can
                                    // retry; the invalid-phone branch below does the same.
                                    binding.btRegisterCode.setEnabled(true);
                                }
                            }


                        });
            } else {
                binding.btRegisterCode.setEnabled(true);
                ToastUtil.showToast(binding.btRegisterCode.getContext(), "请输入正确的手机号码");

            }
        }
    }


}
