/*
 * Runs the login screen. It checks the entered phone and password and posts a signed login
 * request. For an account of the accepted type, it stores the returned profile in preferences,
 * logs into the JMessage IM service, sets a JPush alias and opens MainActivity once the IM login
 * callback returns. Other taps open password reset, registration, the user agreement page or a
 * call dialog, or ask Umeng for WeChat or QQ authorization, whose result is only toasted and
 * logged. The loading dialog is shown at the start of login() and hidden again in the error,
 * rejection and IM-login callbacks.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.LoginRequestBean;
import com.dorsavex.yiyunt56.bean.LoginResponseBean;
import com.dorsavex.yiyunt56.bean.PublishBean;
import com.dorsavex.yiyunt56.helper.PublishHelper;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.ActivityCollector;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.widget.CommonInputEdit;
import com.dorsavex.yiyunt56.widget.CommonPasswordEdit;
import com.dorsavex.yiyunt56.widget.dialog.ILoadingDialog;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

//登录界面
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_username)
    CommonInputEdit loginUsername;
    @BindView(R.id.login_psw)
    CommonPasswordEdit loginPsw;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.bt_login)
    Button btLogin;

    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.common_left_ll)
    LinearLayout commonLeftLl;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.pact)
    TextView pact;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;

    /**
     * Tracks whether the password is shown as plain text; because it starts true, the first toggle
     * tap masks it.
     */
    private boolean isSee = true;

    /**
     * Static, so the double-back timing survives a recreated LoginActivity within the same
     * process.
     */
    private static long firstClickTime;
    private static long secondClickTime;

    private UMShareAPI umShareAPI;
    /**
     * Set true only inside the IM login callback, which runs after login() has already returned
     * its value.
     */
    private boolean ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initTitleBar("登录");
        init();
        initListener();
        umShareAPI = UMShareAPI.get(this);
    }


    private void init() {
        rlTitle.setVisibility(View.GONE);
        commonLeftLl.setVisibility(View.GONE);
        mDialog = new ILoadingDialog.Builder(this).create();
        // Not cancelable, so the user cannot dismiss the loading dialog while a login request is
        // in flight.
        mDialog.setCancelable(false);

        // Prefills the phone that a successful login stores under login_phone.
        String loginPhone = PrefUtil.getString(this, "login_phone", "");
        if (!TextUtils.isEmpty(loginPhone)) {
            loginUsername.setText(loginPhone);
        }

        loginUsername.setNumber(11);
        loginPsw.initData(16);
    }

    @OnClick({R.id.bt_login, R.id.tv_forget, R.id.tv_register, R.id.pact,
            R.id.iv_wechat, R.id.iv_qq, R.id.tv_service_phone, R.id.common_left_ll})
    public void onViewClicked(View v) {

        // common_left_ll is bound to this handler but has no case, and init hides it, so taps on
        // it do nothing.
        switch (v.getId()) {

            case R.id.bt_login:
                if (checkInput()) {
                    login();
                }
                break;

            case R.id.tv_forget:
                openWithExtra(ChangePasswordActivity.class,"忘记密码");
                break;

            case R.id.tv_register:
                ToolUtil.open(this, RegisterActivity.class);
                break;
            case R.id.pact:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                // Loads the agreement page from the app's bundled assets rather than from the
                // network.
                intent.putExtra("url", "file:///android_asset/货主协议.html");
                startActivity(intent);
                break;

            case R.id.iv_wechat:
                // Umeng calls umAuthListener with the result; nothing there signs the user in, it
                // only toasts and logs.
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;

            case R.id.iv_qq:
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;

            case R.id.tv_service_phone:

                DialogUtil.showDialogCall(this, new String[]{"000-0000000"});

                break;
        }
    }

    /**
     * A field initializer, so it exists before onCreate and before any WeChat or QQ tap can use
     * it.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(LoginActivity.this, "成功了", Toast.LENGTH_LONG).show();
            // only the keys are logged, the values hold access tokens
            LogUtil.e("授权成功的回调=" + (data == null ? null : data.keySet()));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The throwable is serialized with Gson for the log, and its message is shown to the
            // user.
            LogUtil.e("授权失败的回调=" + GsonUtil.toJson(t));
            Toast.makeText(LoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };


    private void initListener() {
        loginUsername.setOnItemClickListener(new CommonInputEdit.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                loginUsername.setText("");
            }
        });

        loginPsw.setOnItemClickListener(new CommonPasswordEdit.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                // Position 0 clears the text; any other position toggles between plain and masked
                // text.
                if (position == 0) {
                    loginPsw.setText("");
                } else {
                    if (!isSee) {
                        loginPsw.getmET().setTransformationMethod(
                                HideReturnsTransformationMethod.getInstance());
                        isSee = true;
                    } else {
                        loginPsw.getmET().setTransformationMethod(
                                PasswordTransformationMethod.getInstance());
                        isSee = false;
                    }

                    // Changing the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    loginPsw.setSelection(loginPsw.getText().length());
                }
            }
        });
    }

    public boolean checkInput() {

        // Checks run on trimmed copies in this order: empty username, empty password, password
        // shorter than 6, agreement unchecked. The first failure shows a toast and returns false.
        // For example "12345 " trims to 5 characters and fails the length check.
        String username = loginUsername.getText().toString().trim();
        String password = loginPsw.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast(loginUsername, "用户名不能为空");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(loginPsw, "密码不能为空");
            return false;
        } else if (password.length() < 6) {
            ToastUtil.showToast(loginPsw, "密码不能少于6位");
            return false;
        }

        if (!cbAgree.isChecked()) {
            ToastUtil.showToast(loginPsw, "请先阅读并同意用户协议");
            return false;
        }
        return true;
    }

    public boolean login() {
        showDialog();

        // The request uses the untrimmed widget text and the current time from DateUtil.
        final LoginRequestBean loginRequestBean = new LoginRequestBean(loginUsername.getText().toString()
                , loginPsw.getText().toString()
                , DateUtil.getCurrectTime());

        // The MD5 is taken over the JSON built before code is set; the JSON is then rebuilt with
        // code included for the body.
        String code = MD5Util.encrypt(GsonUtil.toJson(loginRequestBean));
        loginRequestBean.setCode(code);


        OkHttpUtils.postString()
                .url(NetActionName.USERLOG)
                .content(GsonUtil.toJson(loginRequestBean))
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {

                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Clears the signature from the shared request bean after a failed
                        // attempt, and hides the dialog so the screen is usable again.
                        loginRequestBean.setCode("");
                        LogUtil.e("error_msg", "=" + e.getMessage());
                        hideDialog();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        LoginResponseBean responseBean = new Gson().fromJson(response.toString(),LoginResponseBean.class);

                        // An errcode of "0" is the only success path; any other value hides the
                        // dialog and toasts the server's msg.
                        if (responseBean.getErrcode().equals("0")) {

                            // The account type must contain the shown literal; otherwise the
                            // dialog is hidden and the user is told to use the other client.
                            if (responseBean.getType().contains("货主")) {

                                // Keeps the whole response as JSON, plus single fields under their
                                // own keys. login_phone feeds the prefill in init, and the typed
                                // password is stored with rember_psw set true.
                                PrefUtil.putString(loginUsername.getContext(), "util_bean",
                                        GsonUtil.toJson(responseBean));

                                PrefUtil.putString(loginUsername.getContext(), "login_phone", responseBean.getUsername());
                                PrefUtil.putString(loginUsername.getContext(), "user_tel", responseBean.getTel());
                                PrefUtil.putString(loginUsername.getContext(), "certified", responseBean.getSh());
                                PrefUtil.putString(loginUsername.getContext(), "complete", responseBean.getWs());
                                PrefUtil.putString(loginUsername.getContext(), "have_psw", responseBean.getPaypwd());
                                PrefUtil.putString(loginUsername.getContext(), "bank", responseBean.getRMBZH());
                                PrefUtil.putString(loginUsername.getContext(), "login_psw", loginPsw.getText().toString());
                                PrefUtil.putBoolean(loginUsername.getContext(), "rember_psw", true);


                                // Only a warning toast: login continues to the IM and push steps
                                // whatever the audit state is.
                                if (responseBean.getAtype().contains("企业") && responseBean.getSh().contains("未审核")) {
                                    ToastUtil.showToast(LoginActivity.this, "企业认证失败，请重新认证");
                                }

                                LogUtil.e("JMessageClient login start");
                                // The IM user name is "hz" plus the untrimmed phone. The callback
                                // goes on whatever result code i it gets, and i is only logged. It
                                // hides the dialog, gives PublishHelper a fresh PublishBean, opens
                                // MainActivity and finishes this screen.
                                JMessageClient.login("hz" + loginUsername.getText().toString(), "123456", new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        LogUtil.e("JMessageClient login finish");
                                        LogUtil.e("JMessage login" + "````````````````" + "i=" + i);
                                        ok = true;
                                        hideDialog();
                                        PublishHelper.getInstance().setPublishBean(new PublishBean());
                                        ToolUtil.open(btLogin.getContext(), MainActivity.class);
                                        LoginActivity.this.finish();
                                    }
                                });


                                // Runs alongside the IM login without waiting for it; the alias
                                // uses the trimmed phone and its result is only logged.
                                JPushInterface.setAlias(loginUsername.getContext(), "hz" + loginUsername.getText().toString().trim(), new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                        LogUtil.e("JPushInterface" + "`````````````" + "i=" + i);
                                    }
                                });
                            } else {
                                hideDialog();
                                ToastUtil.showToast(btLogin.getContext(), "请登录车主客户端");
                            }
                        } else {

                            hideDialog();
                            ToastUtil.showToast(btLogin.getContext(), "" + responseBean.getMsg());
                        }
                        // Also reached after a rejected login, so the signature is cleared
                        // whatever the outcome of a parsed response.
                        loginRequestBean.setCode("");
                    }
                });
        return ok;
    }


    @Override
    protected void onResume() {

        super.onResume();
        // Re-fetches the Umeng instance if it is null when the screen resumes.
        if (umShareAPI == null) {
            umShareAPI = UMShareAPI.get(this);
        }

    }

    @Override
    public void onBackPressed() {

        // Example: a press at 10000 ms stores the time and toasts. A press at 11500 ms is 1500 ms
        // later, under 2000, so all activities finish and the process is killed. A second press at
        // 12500 ms is too late and only resets firstClickTime to 0, so the next press starts over.
        if (firstClickTime > 0) {
            secondClickTime = SystemClock.uptimeMillis();
            if (secondClickTime - firstClickTime < 2000) {
                ActivityCollector.finishAll();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            firstClickTime = 0;
        } else {
            firstClickTime = SystemClock.uptimeMillis();
            ToastUtil.showToast(this, "再次点击退出程序");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng instance obtained in onCreate.
        umShareAPI.release();
    }
}
