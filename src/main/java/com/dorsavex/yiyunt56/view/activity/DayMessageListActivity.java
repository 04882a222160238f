/*
 * Posts a HomeHYZXRequestBean to the CHAMRHT endpoint when the screen is created. If the reply has
 * errcode "0" and at least one entry, the list is filled through a HomeMessageAdapter. Otherwise
 * tvError, preset to the no-topics text, is shown, and a non-zero errcode also toasts the server
 * message. The request is tagged with the activity so onDestroy can cancel it.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.HomeMessageAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.HomeHYZXRequestBean;
import com.dorsavex.yiyunt56.bean.HomeMessageResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 每日话题列表
 */
public class DayMessageListActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_error)
    TextView tvError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list);
        ButterKnife.bind(this);
        tvError.setText("暂无话题");
        initLeftTv();
        initTitleBar("每日话题");
        initData();
    }

    private void initData() {
        HomeHYZXRequestBean bean = new HomeHYZXRequestBean("0");
        // The code field is MD5Util.encrypt of the bean's JSON taken before code is set. The bean
        // is then serialized again with code filled in to form the request body, so the digest
        // covers every field except code.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils.postString().url(NetActionName.CHAMRHT).content(GsonUtil.toJson(bean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The whole body is read as a string here; onResponse then receives that string as
                // its Object.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                HomeMessageResponseBean responseBean = GsonUtil.parseJson(response.toString(), HomeMessageResponseBean.class);
                // Both conditions are needed to show the list; errcode "0" with an empty list
                // shows tvError but no toast.
                if (responseBean.getErrcode().equals("0") && responseBean.getList().size() > 0) {
                    tvError.setVisibility(View.GONE);
                    lvList.setAdapter(new HomeMessageAdapter(DayMessageListActivity.this, responseBean));
                } else {
                    tvError.setVisibility(View.VISIBLE);
                    if (!responseBean.getErrcode().equals("0")) {
                        ToastUtil.showToast(DayMessageListActivity.this, responseBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the CHAMRHT request if it is still pending, using the tag set in initData.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
