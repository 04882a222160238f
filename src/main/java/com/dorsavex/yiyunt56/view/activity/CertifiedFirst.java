/*
 * Collects a real name and an identity card number, checks them and submits them for real-name
 * certification. Pressing the confirm button runs check(), which validates the two fields and
 * builds the request bean; only when it passes does certifeid() run. certifeid() first changes the
 * JMessage nickname to the entered name, then signs the bean with an MD5 of its JSON and posts it.
 * A success reply stores the name and a certified status in preferences, broadcasts a refresh over
 * EventBus and closes the screen.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseResponse;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.PersonalCertifiedRequestBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.IDCard;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.CommonEditItem;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CertifiedFirst extends BaseActivity {

    @BindView(R.id.tv_certified_name)
    CommonEditItem tvCertifiedName;
    @BindView(R.id.tv_certified_card_no)
    CommonEditItem tvCertifiedCardNo;
    @BindView(R.id.bt_certified_confirm)
    Button btCertifiedConfirm;

    /**
     * Read from the "login_phone" preference and sent as the first field of the request bean; it
     * is "" when that preference was never stored.
     */
    private String username;
    /**
     * Built anew by every successful check() and then used by certifeid(), so certifeid() relies
     * on check() having returned true first.
     */
    private PersonalCertifiedRequestBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certified_first);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("实名认证");
        initData();
    }

    private void initData() {
        // The card-number item gets 18 through its own initData; what the widget does with that
        // value is decided inside CommonEditItem.
        tvCertifiedCardNo.initData(18);
        username = PrefUtil.getString(this, "login_phone", "");
    }

    /**
     * Checks run in a fixed order: empty name, empty card, then IDCard.IDCardValidate; the first
     * failure shows its toast and returns false, so only one message appears per press.
     */
    private boolean check() {
        String name = tvCertifiedName.getmRightText();
        String card = tvCertifiedCardNo.getmRightText();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "姓名不能为空");
            return false;
        } else if (TextUtils.isEmpty(card)) {
            ToastUtil.showToast(this, "身份证号码不能为空");
            return false;
        } else if (!IDCard.IDCardValidate(card)) {
            ToastUtil.showToast(this, "请输入正确的身份证号码");
            return false;
        }
        bean = new PersonalCertifiedRequestBean(username, tvCertifiedName.getmRightText(), card);
        return true;
    }

    @OnClick(R.id.bt_certified_confirm)
    public void onViewClicked() {
        if (check())
            certifeid();
    }

    private void certifeid() {
        // getMyInfo may return null; the nickname is set only when a user is present.
        UserInfo userInfo = JMessageClient.getMyInfo();
        if (userInfo != null) {
            userInfo.setNickname(tvCertifiedName.getmRightText());
        }
        // The callback ignores the result code, so the certification request below is sent at once
        // and does not wait for the nickname update.
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {

            }
        });
        // The code field is an MD5 of the bean's JSON taken before the code is set, and the JSON
        // sent next then includes that code.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils.postString().url(NetActionName.AUTHENTICATION).content(GsonUtil.toJson(bean)).build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.e("error_msg", "=" + e.getMessage());
            }

            @Override
            public void onResponse(Object o, int i) {
                BaseResponse response = GsonUtil.parseJson(o.toString(), BaseResponse.class);
                // Only the error code "0" counts as success; any other code keeps the screen open
                // and shows the server's message.
                if (response.getErrcode().equals("0")) {
                    ToastUtil.showToast(CertifiedFirst.this, "提交成功");
                    PrefUtil.putString(CertifiedFirst.this, "name", tvCertifiedName.getmRightText());
                    PrefUtil.putString(CertifiedFirst.this, "certified", "已审核");
                    // The "refresh"/"mine_message" event lets other screens that subscribe to it
                    // reload the user's details.
                    EventBus.getDefault().post(new EventBusBean("refresh", "mine_message"));
                    finish();
                } else {
                    // Clears the signature so the bean no longer carries the code from the
                    // rejected attempt.
                    bean.setCode("");
                    ToastUtil.showToast(CertifiedFirst.this, "" + response.getMsg());
                }
            }
        });
    }
}
