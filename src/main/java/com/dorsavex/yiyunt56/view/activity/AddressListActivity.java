/*
 * Shows the signed-in user's saved addresses and acts as a picker: tapping a row returns that
 * row's item as the "extra" result and finishes. The list comes from a SEEINFO POST carrying the
 * stored login phone and an MD5 code over its JSON. A progress dialog is shown before the request
 * and hidden when the request fails or the response is handled. "添加" opens AddressAddActivity for
 * a result, and any returned data reloads the list.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.AddressListAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.AddressResponseBean;
import com.dorsavex.yiyunt56.bean.LoginRequestBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Created only when the response has at least one entry, so initListener must run after it is
     * set.
     */
    private AddressListAdapter adapter;
    private AddressResponseBean responseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("地址列表");
        initView();
        // The dialog has to be initialized and shown before initData, because the request
        // callbacks hide it.
        initDialog(false);
        showDialog();
        initData();
    }

    private void initView() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Any result that carries data comes back to onActivityResult, which reloads the list.
        openForResult(AddressAddActivity.class,0);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent();
                // The cast makes the item a Serializable extra, which is how AddressAddActivity
                // reads "extra" back through getSerializableExtra.
                intent.putExtra("extra", (Serializable) responseBean.getList().get(pos));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 请求列表数据
     */
    private void initData() {
        LoginRequestBean requestBean = new LoginRequestBean(PrefUtil.getString(AddressListActivity.this, "login_phone", ""));
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.SEEINFO)
                .content(GsonUtil.toJson(requestBean))
                .tag(AddressListActivity.this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The raw body text is returned here and parsed in onResponse.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("error_msg", "=" + e.getMessage());
                        hideDialog();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        responseBean = GsonUtil.parseJson(response.toString(), AddressResponseBean.class);
                        setAdapter(responseBean);
                    }
                });
    }

    private void setAdapter(AddressResponseBean bean) {
        // A null or empty list shows tvError and leaves the previous adapter in place.
        if (bean.getList() != null&&bean.getList().size()>0) {
            tvError.setVisibility(View.GONE);
            adapter = new AddressListAdapter(AddressListActivity.this, bean);
            lvList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Each reload builds a new adapter, so the click listener has to be attached again.
            initListener();
        } else {
            tvError.setVisibility(View.VISIBLE);
        }
        hideDialog();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever data is non-null, whatever the request or result code; a plain back
        // press from the add screen returns no data.
        if (data != null) {
            initData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
