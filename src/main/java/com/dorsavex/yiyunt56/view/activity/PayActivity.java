/*
 * Lets the user pick a payment method and pay either an existing order or a balance top-up. The
 * intent's "in" extra selects top-up mode, in which an amount field replaces the balance option;
 * the "extra" bean carries the order. The pay button dispatches on position, which onClick copies
 * from the tapped item's tag. WeChat payment asks the server for prepay data and hands it to the
 * WeChat SDK; balance payment collects a six-digit password in a dialog before posting the order.
 * Every request is tagged with the activity so onDestroy can cancel it, and an EventBus
 * subscription closes the screen on a finish event.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.LoginRequestBean;
import com.dorsavex.yiyunt56.bean.PayRequestBean;
import com.dorsavex.yiyunt56.bean.PayResponseBean;
import com.dorsavex.yiyunt56.databinding.ActivityPayBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.util.UIUtil;
import com.dorsavex.yiyunt56.widget.SafeItem;
import com.dorsavex.yiyunt56.widget.dialog.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPayBinding binding;
    /**
     * Index of the selected method, matching the tags set in initData (0 cpiAli, 1 cpiWc, 2
     * cpiBalance, 3 cpiArrival); it starts at 1 to agree with the initial check marks.
     */
    private int position = 1;
    /**
     * Created and registered in initData, then used by both WeChat callbacks to send the payment
     * request.
     */
    private IWXAPI api;
    /**
     * A non-empty value means top-up mode; null or empty means paying the order in requestBean.
     */
    private String charge;
    /**
     * Order bean from the intent; wxPay reads its order id, and pay fills in the password and code
     * before posting it.
     */
    private PayRequestBean requestBean;
    /**
     * Kept so a successful balance payment can dismiss the password dialog.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; this must run first because initView and
        // initData both use binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        initDialog(false);
        initView();
        initData();
        initListener();
    }

    // 初始化控件
    private void initView() {
        BaseBean baseBean = new BaseBean();
        baseBean.title.set("支付方式");
        binding.setBasebean(baseBean);
        initLeftTv();
    }

    // 初始化数据
    private void initData() {
        // The same app id is used for registration here and in every PayReq built below.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // May be null for a top-up; only the order paths, wxPay and pay, dereference it.
        requestBean = (PayRequestBean) getIntent().getSerializableExtra("extra");
        charge = getIntent().getStringExtra("in");
        // TextUtils.isEmpty treats null and "" alike, so only a real "in" value switches the
        // screen to top-up mode.
        if (!TextUtils.isEmpty(charge)) {
            binding.cpiBalance.setVisibility(View.GONE);
            binding.rlChargeMoney.setVisibility(View.VISIBLE);
        }
        ToolUtil.setPricePoint(binding.etMoney);
        // These tags link the items to onClick: the integer read back becomes position.
        binding.cpiAli.setTag(0);
        binding.cpiWc.setTag(1);
        binding.cpiBalance.setTag(2);
        binding.cpiArrival.setTag(3);
        binding.cpiAli.setmIcon(R.mipmap.pay_ali);
        binding.cpiWc.setmIcon(R.mipmap.pay_wc);
        binding.cpiBalance.setmIcon(R.mipmap.pay_amount);
        // The initial check mirrors the default position of 1, and selectPayMethod then clears the
        // other three.
        binding.cpiWc.setCheck(true);
        selectPayMethod(1);
    }

    // 初始化监听
    private void initListener() {
        binding.cpiAli.setOnClickListener(this);
        binding.cpiWc.setOnClickListener(this);
        binding.cpiBalance.setOnClickListener(this);
        binding.cpiArrival.setOnClickListener(this);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only bt_pay is handled; every other id falls to the empty default.
                switch (v.getId()) {
                    default:
                        break;
                    case R.id.bt_pay:
                        // Position 0 only shows a toast, positions 1 and 2 run real flows, and any
                        // other value, such as 3, does nothing.
                        if (position == 0) {
                            ToastUtil.showToast(PayActivity.this, "支付宝支付");
                        } else if (position == 1) {
                            if (!TextUtils.isEmpty(charge)) {
                                String trim = binding.etMoney.getText().toString().trim();
                                if (TextUtils.isEmpty(trim)) {
                                    ToastUtil.showToast(PayActivity.this, "请输入充值金额");
                                    return;
                                }
                                // When the last character is a dot, every dot is removed; for
                                // example "12." becomes "12" and parses as 12.0.
                                if (trim.substring(trim.length() - 1, trim.length()).contains(".")) {
                                    trim = trim.replace(".", "");
                                }
                                float m = Float.valueOf(trim);
                                // An amount of zero, such as "0" or "0.00", stops here before any
                                // request is sent.
                                if (m <= 0) {
                                    ToastUtil.showToast(PayActivity.this, "充值金额不能为0");
                                    return;
                                }
                                charge(m);
                            } else {
                                wxPay();
                            }
                        } else if (position == 2) {
                            // Balance payment needs a stored pay password; without one, the user
                            // is offered PayPassWordActivity instead of the password dialog.
                            if (ToolUtil.havePsw(PayActivity.this)) {
                                showPayDialog();
                            } else {
                                CustomDialog.Builder builder = new CustomDialog.Builder(PayActivity.this);
                                builder.setTitle("提示");
                                builder.setMessage("您还未设置支付密码，请先设置支付密码");
                                builder.setPositiveButton(R.string.confirm,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                open(PayPassWordActivity.class);
                                                dialog.dismiss();
                                            }
                                        });
                                builder.setNegativeButton(R.string.cancel,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                CustomDialog dialog1 = builder.create();
                                // Not cancelable, so the user must press one of the two buttons.
                                dialog1.setCancelable(false);
                                dialog1.show();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 充值金额
     */
    private void charge(float m) {

        // The login phone from preferences names the account to top up; it and the amount m are
        // appended to NetActionName.CHARGE in the request URL.
        String phone = PrefUtil.getString(this, "login_phone", "");
        LoginRequestBean loginRequestBean = new LoginRequestBean(phone);
        loginRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(loginRequestBean)));

        OkHttpUtils.get().url(NetActionName.CHARGE + phone + "&je=" + m).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Returns the raw body string, which onResponse receives as response and parses as
                // JSON.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(PayActivity.this, "支付失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                try {
                    // Stores "charge" as true before sending, which marks this WeChat payment as a
                    // top-up; wxPay stores false for an order.
                    PrefUtil.putBoolean(PayActivity.this, "charge", true);
                    // Malformed JSON or missing fields throw inside this try and end in the
                    // failure toast.
                    PayResponseBean wechatResponseBean = GsonUtil.parseJson(response.toString(), PayResponseBean.class);
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    req.prepayId = wechatResponseBean.getPrepayid();
                    // The package value is fixed; the other signing fields all come from the
                    // server response.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wechatResponseBean.getNoncestr();
                    req.timeStamp = wechatResponseBean.getTimestamp();
                    req.sign = wechatResponseBean.getSign();
                    // Hands the request to WeChat; the payment result does not arrive in this
                    // method.
                    api.sendReq(req);
                } catch (Exception e) {
                    ToastUtil.showToast(PayActivity.this, "支付失败");
                }
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxPay() {

        // Throws if requestBean is null; the pay button calls this only when charge is empty,
        // which is the order case.
        String orderid = requestBean.getOrderid();
        PayRequestBean payRequestBean = new PayRequestBean(orderid);
        payRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(payRequestBean)));

        // The order id is appended to NetActionName.WX; the response is handled as in charge,
        // except that "charge" is stored as false.
        OkHttpUtils.get().url(NetActionName.WX + orderid).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(PayActivity.this, "支付失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                try {
                    PrefUtil.putBoolean(PayActivity.this, "charge", false);
                    PayResponseBean wechatResponseBean = GsonUtil.parseJson(response.toString(), PayResponseBean.class);
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                    req.prepayId = wechatResponseBean.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wechatResponseBean.getNoncestr();
                    req.timeStamp = wechatResponseBean.getTimestamp();
                    req.sign = wechatResponseBean.getSign();
                    api.sendReq(req);
                } catch (Exception e) {
                    ToastUtil.showToast(PayActivity.this, "支付失败");
                }
            }
        });
    }

    /**
     * 显示支付dialog
     */
    private void showPayDialog() {

        // view
        View view;
        SafeItem si;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_safe, null);
        si = UIUtil.findViewById(view, R.id.si);

        // A new dialog is built on each call, and the field is overwritten so pay dismisses the
        // latest one.
        mDialog = new Dialog(PayActivity.this, R.style.Dialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);
        // Focuses the password input so typing can start at once.
        si.getView().requestFocus();
        si.setmForgetSafeVisible(View.VISIBLE);
        // A click on the forgot-password control made visible above opens PayPassWordActivity; the
        // position argument is ignored.
        si.setOnItemClickListener(new SafeItem.OnItemClickListener() {
            @Override
            public void click(View v, int position) {
                ToolUtil.open(PayActivity.this, PayPassWordActivity.class);
            }
        });
        si.setmSeeVisible(View.INVISIBLE);
        si.setBg(R.color.white);
        si.setTag(1);
        si.setType(1);
        si.getView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = si.getView().getText().toString();
                // Submits as soon as the text is exactly six characters long; shorter input waits,
                // and every change that brings it back to six calls pay again.
                if (result.length() == 6) {
                    pay(result);
                }
            }
        });

        // 设置宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        // The width is the screen width minus 50 pixels, so 1080 gives 1030; the dialog is
        // centered, with its height fitted to the content.
        layoutParams.width = screenWidth - 50;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(layoutParams);

        mDialog.setCancelable(true);
        mDialog.show();
    }

    /**
     * 支付
     */
    private void pay(String pass) {
        // Shows BaseActivity's progress dialog, which both callbacks hide again.
        showDialog();
        requestBean.setPassword(pass);
        // The code is an MD5 of the bean's JSON, taken after the password is set; the same bean is
        // then serialized again as the POST body.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.PAYBYAMOUNT).content(GsonUtil.toJson(requestBean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hideDialog();
                // Cleared after a failure, so the next pay call recomputes the code from the bean
                // without this attempt's value.
                requestBean.setCode("");
                ToastUtil.showToast(PayActivity.this, "支付失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                CommonResponseBean responseBean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                hideDialog();
                // An errcode of "0" means success: close the password dialog, post a
                // "refresh"/"mine_top_message" event and open MainActivity, removing the other
                // activities; any other value shows the server's msg.
                if (responseBean.getErrcode().equals("0")) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    ToastUtil.showToast(PayActivity.this, "支付成功");
                    EventBus.getDefault().post(new EventBusBean("refresh", "mine_top_message"));
                    openAndRemoveAll(MainActivity.class);
                } else {
                    requestBean.setCode("");
                    ToastUtil.showToast(PayActivity.this, responseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The tags were set as ints in initData, and this cast relies on only those four items
        // sharing this listener.
        position = (int) v.getTag();
        selectPayMethod(position);
    }

    /**
     * Checks only the item whose tag equals position and unchecks the rest, so an out-of-range
     * value leaves none checked.
     */
    private void selectPayMethod(int position) {
        binding.cpiAli.setCheck(position == 0);
        binding.cpiWc.setCheck(position == 1);
        binding.cpiBalance.setCheck(position == 2);
        binding.cpiArrival.setCheck(position == 3);
    }

    /**
     * 收到结束事件时关闭本界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean eventBusBean) {
        // Finishes only on state "finish" with content "account_details"; any other event is
        // ignored.
        if (eventBusBean != null) {
            if (eventBusBean.getState().equals("finish") && eventBusBean.getContent().equals("account_details")) {
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so this check keeps the activity from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no network callback runs after
        // destruction.
        OkHttpUtils.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
