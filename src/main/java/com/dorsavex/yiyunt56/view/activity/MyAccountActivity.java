/*
 * Shows the logged-in user's balance and recent payment records, and routes the charge and
 * withdraw buttons. getAccount and getRecentList each post the phone number saved under
 * "login_phone" and update the screen from the reply. Both run at creation and again on an
 * EventBus "finish" event for "account_details". The list alone is reloaded when an opened screen
 * returns data. EventBus registration is added in onStart and removed in onDestroy, where pending
 * tagged requests are also cancelled.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.AccountAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.AccountListResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.LoginRequestBean;
import com.dorsavex.yiyunt56.bean.MyAmountResponseBean;
import com.dorsavex.yiyunt56.helper.LoginHelper;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.bt_charge)
    Button btCharge;
    @BindView(R.id.bt_extract)
    Button btExtract;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Last balance reply; only its amount is displayed.
     */
    private MyAmountResponseBean responseBean;
    private AccountAdapter accountAdapter;
    /**
     * Set from the login info: true unless that value contains "False". Employees without a saved
     * bank are refused withdrawal.
     */
    private boolean isEmployee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("我的账户");
        isEmployee = !LoginHelper.getInstance().getUtilBean(this).getSfsyg().contains("False");
        getAccount();
        getRecentList();
    }

    private void getAccount() {
        LoginRequestBean bean = new LoginRequestBean(PrefUtil.getString(MyAccountActivity.this, "login_phone", ""));
        // The code is computed over the bean's JSON without code set; the body is then serialized
        // with it.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils.postString().url(NetActionName.GETAMOUNT).content(GsonUtil.toJson(bean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                responseBean = GsonUtil.parseJson(response.toString(), MyAmountResponseBean.class);
                tvMoney.setText(responseBean.getAmount());

            }
        });
    }

    private void getRecentList() {
        LoginRequestBean bean = new LoginRequestBean(PrefUtil.getString(MyAccountActivity.this, "login_phone", ""));
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils.postString().url(NetActionName.PAYINFO).content(GsonUtil.toJson(bean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                AccountListResponseBean bean = GsonUtil.parseJson(response.toString(), AccountListResponseBean.class);
                // A null list is treated as a failure and shows msg; an empty list only shows the
                // empty-state text.
                if (bean.getList()!=null){
                    tvError.setVisibility(View.GONE);
                    if (bean.getList().size() > 0) {
                        tvError.setVisibility(View.GONE);

                        // The adapter is created on the first non-empty reply; later reloads pass
                        // the new data to updateAdapter.
                        if (accountAdapter == null) {
                            accountAdapter = new AccountAdapter(MyAccountActivity.this, bean);
                            lvList.setAdapter(accountAdapter);
                            accountAdapter.notifyDataSetChanged();
                        } else {
                            accountAdapter.updateAdapter(bean);
                        }

                    } else {
                        tvError.setVisibility(View.VISIBLE);
                    }
                }else{
                    tvError.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(MyAccountActivity.this, bean.getMsg());

                }



            }
        });


    }

    @OnClick({R.id.bt_charge, R.id.bt_extract})
    public void onViewClicked(View view) {

        // When shOpenCertified returns true, the click is dropped and neither button's branch
        // runs.
        if (ToolUtil.shOpenCertified(MyAccountActivity.this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_charge:

                Intent intent = new Intent(MyAccountActivity.this, PayActivity.class);
                intent.putExtra("in","charge");
                // Request code 11; onActivityResult does not check it, so any returned data is
                // handled the same way.
                startActivityForResult(intent, 11);

                break;
            case R.id.bt_extract:
                // An empty "bank" preference means no bank is on file, so non-employees are sent
                // to CertifedMoney first.
                if (TextUtils.isEmpty(PrefUtil.getString(MyAccountActivity.this, "bank", ""))) {
                    if (isEmployee) {
                        taost("您的权限不足");
                    } else {
                        open(CertifedMoney.class);
                    }

                } else {
                    // The current balance text is passed on to the details screen.
                    openForResult(MyAccountDetailsActivity.class, 0, tvMoney.getText().toString().trim());

                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data replaces the balance with its "extra" value and reloads the list,
        // whatever the request or result code.
        if (data != null) {
            tvMoney.setText(data.getStringExtra("extra"));
            getRecentList();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean eventBusBean) {
        // Only this exact state/content pair triggers a full reload of the balance and the list.
        if (eventBusBean != null && eventBusBean.getState().equals("finish") && eventBusBean.getContent().equals("account_details")) {
            getAccount();
            getRecentList();

        }

    }


    @Override
    public void onStart() {

        super.onStart();
        // onStart can run several times in the activity's life; the check avoids registering
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the requests tagged with this activity, which are the balance and list requests.
        OkHttpUtils.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
