/*
 * Receives a payment result. onCreate hands the launching intent to the SDK handler, which calls
 * back onResp. The stored "charge" preference chooses between the recharge and payment wording. On
 * success, an EventBus event targets the account details screen, and for an order payment a second
 * event refreshes the mine header before openAndRemoveAll(MainActivity). The activity finishes in
 * every case.
 */
package com.dorsavex.yiyunt56.wxapi;

import android.os.Bundle;

import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.helper.Constant;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.view.activity.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果：充值或订单支付
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, Constant.APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        boolean charge = PrefUtil.getBoolean(this, "charge", false);
        String what = charge ? "充值" : "支付";
        // errCode 0 is success and -2 is reported as cancelled; any other code is reported as
        // failed.
        if (baseResp.errCode == 0) {
            ToastUtil.showToast(this, what + "成功");
            EventBus.getDefault().post(new EventBusBean("finish", "account_details"));
            if (!charge) {
                EventBus.getDefault().post(new EventBusBean("refresh", "mine_top_message"));
                openAndRemoveAll(MainActivity.class);
            }
        } else {
            ToastUtil.showToast(this, what + (baseResp.errCode == -2 ? "已取消" : "失败"));
        }
        finish();
    }
}
