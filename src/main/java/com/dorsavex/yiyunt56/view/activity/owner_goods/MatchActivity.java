/*
 * Fetches the vehicles matched to one published cargo listing and shows them in a list, or shows a
 * notice when there are none. onCreate reads the cargo id from the "id" extra, shows a progress
 * dialog and posts the request. The callback hides the dialog and fills lvMatch with a
 * MatchAdapter, which is also given the id. Requests are tagged with the activity and cancelled in
 * onDestroy.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.MatchAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.MatchResponseBean;
import com.dorsavex.yiyunt56.bean.OrderDetailsRequestBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类:    MatchActivity
 * 功能:  为已发布的货源匹配车源，预约其中一辆（extra "id" = 货源 tid）
 */
public class MatchActivity extends BaseActivity {

    private ListView lvMatch;
    private TextView tvMatchNone;
    /**
     * The cargo id from the "id" extra. It is sent in the request and handed to MatchAdapter.
     */
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        initLeftTv();
        initTitleBar("匹配车辆");
        lvMatch = findViewById(R.id.lv_match);
        tvMatchNone = findViewById(R.id.tv_match_none);
        tid = getIntent().getStringExtra("id");
        // The dialog is shown before the request starts, and both callbacks hide it.
        initDialog(true);
        showDialog();
        initData();
    }

    private void initData() {
        OrderDetailsRequestBean requestBean = new OrderDetailsRequestBean(tid);
        // code is set to an MD5Util digest of the bean's JSON, taken before code is filled in. The
        // bean is then serialized again, now with code included.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.GETMATCHCARFB).content(GsonUtil.toJson(requestBean))
                .tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Returns the raw body text, which onResponse parses with Gson.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hideDialog();
            }

            @Override
            public void onResponse(Object response, int id) {
                hideDialog();
                MatchResponseBean bean = GsonUtil.parseJson(response.toString(), MatchResponseBean.class);
                // The list is shown only when errcode is "0" and the list has at least one entry.
                // Every other case shows the none notice.
                if (bean.getErrcode().equals("0") && bean.getList() != null && bean.getList().size() > 0) {
                    lvMatch.setAdapter(new MatchAdapter(MatchActivity.this, bean, tid));
                } else {
                    tvMatchNone.setVisibility(View.VISIBLE);
                    // A successful call with an empty list shows only the notice. A server error
                    // also shows its message as a toast.
                    if (!bean.getErrcode().equals("0")) {
                        ToastUtil.showToast(MatchActivity.this, bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any request that is still tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
