/*
 * Shows a list of freight messages, scoped to one order when the launching intent carries a
 * non-empty "tid" extra and otherwise to the logged-in phone number. onCreate sets up the
 * data-bound layout and a vertical list, then initData posts one signed JSON request. The response
 * either feeds a new LogisticsAdapter or reveals the error text. Requests are tagged with the
 * activity so onDestroy can cancel any that are still in flight.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.LogisticsAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.LoginRequestBean;
import com.dorsavex.yiyunt56.bean.LogisticResponseBean;
import com.dorsavex.yiyunt56.bean.OrderDetailsRequestBean;
import com.dorsavex.yiyunt56.databinding.ActivityLogisticsListBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 物流信息：带 "tid" 时为该订单的消息，否则为我的全部订单的消息；每条可修改运价（LogisticsAdapter）。
 */
public class LogisticsActivity extends BaseActivity {

    /**
     * Data binding for the layout; it holds rvList and tvError and receives the title bean and the
     * adapter.
     */
    private ActivityLogisticsListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistics_list);
        initLeftTv();
        BaseBean bean = new BaseBean();
        bean.title.set("物流信息");
        binding.setBasebean(bean);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initData();
    }

    private void initData() {
        String tid = getIntent().getStringExtra("tid");
        String json;
        // An empty or missing tid selects the per-user query. For example, opening this screen
        // from OrderDetailsActivity with tid "123" requests only that order's messages.
        if (TextUtils.isEmpty(tid)) {
            LoginRequestBean requestBean = new LoginRequestBean(PrefUtil.getString(this, "login_phone", ""));
            // The code is the MD5 of the bean's JSON taken before code is set. The bean is then
            // serialized again with code filled in, so the two toJson calls must stay in this
            // order.
            requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
            json = GsonUtil.toJson(requestBean);
        } else {
            OrderDetailsRequestBean requestBean = new OrderDetailsRequestBean(tid);
            requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
            json = GsonUtil.toJson(requestBean);
        }
        OkHttpUtils.postString().url(NetActionName.GETMESSAGELIST).content(json).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Returns the raw body text; it is parsed in onResponse, which also updates the
                // views.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                binding.tvError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Object response, int id) {
                LogisticResponseBean responseBean = GsonUtil.parseJson(response.toString(), LogisticResponseBean.class);
                // Success needs errcode "0" and a non-empty list. An empty list shows the error
                // view, the same as a failed request.
                if (responseBean.getErrcode().equals("0") && responseBean.getList() != null && responseBean.getList().size() > 0) {
                    binding.tvError.setVisibility(View.GONE);
                    binding.setAdapter(new LogisticsAdapter(responseBean));
                } else {
                    binding.tvError.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback runs against a destroyed
        // binding.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
