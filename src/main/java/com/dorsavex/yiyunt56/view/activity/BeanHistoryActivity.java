/*
 * Shows a history list for the logged-in user. It posts one request carrying the phone number
 * saved in preferences, then fills the list from the reply, or reveals tvError when the reply has
 * no items or a non-zero error code. The label row shows the string passed in the launching intent
 * under "extra". The request starts in onCreate after ButterKnife.bind, because its callback
 * writes to the bound views.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.BeanHistoryAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.HistoryResponseBean;
import com.dorsavex.yiyunt56.bean.LoginRequestBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class BeanHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_bean)
    TextView tvBean;
    @BindView(R.id.rl_bean)
    RelativeLayout rlBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list);
        ButterKnife.bind(this);
        tvError.setText("暂无记录");
        // The value row is made visible before the request, so it shows whatever the request's
        // outcome.
        rlBean.setVisibility(View.VISIBLE);
        // If the intent has no "extra", getStringExtra returns null and the label shows no text.
        tvBean.setText(getIntent().getStringExtra("extra"));
        initLeftTv();
        initTitleBar("亿运豆收支明细");
        getList();
    }


    private void getList() {
        LoginRequestBean bean = new LoginRequestBean(PrefUtil.getString(this,"login_phone",""));
        // The code field is derived from the bean's JSON as it stands before setCode, and the bean
        // is serialized again below so the body that is sent carries that code.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils.postString()
                .url(NetActionName.GETYYDLIST)
                .content(GsonUtil.toJson(bean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Only returns the raw body text on the worker thread; parsing into
                        // HistoryResponseBean happens later in onResponse.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        HistoryResponseBean bean = GsonUtil.parseJson(response.toString(),HistoryResponseBean.class);
                        // Only errcode "0" is treated as success; any other code shows tvError and
                        // the server's msg in a toast.
                        if(bean.getErrcode().equals("0")){
                            tvError.setVisibility(View.GONE);
                            // A successful reply with an empty list shows tvError again, and no
                            // adapter is set on the list.
                            if(bean.getList().size()>0){
                                BeanHistoryAdapter adapter = new BeanHistoryAdapter(BeanHistoryActivity.this,bean);
                                lvList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }else{
                                tvError.setVisibility(View.VISIBLE);
                            }

                        }else{
                            tvError.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(BeanHistoryActivity.this,bean.getMsg());
                        }
                    }
                });

    }
}
