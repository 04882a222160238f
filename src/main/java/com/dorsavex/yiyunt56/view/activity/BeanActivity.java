/*
 * Shows the logged-in user's bean and capacity totals and a ranked list. On create it sends one
 * signed POST keyed by the stored login phone. A successful response fills the two total labels
 * and, when its list is non-empty, a BeanAdapter on the ListView. A failed errcode shows the
 * server message in a toast instead. The bound text views open the activity screen, the invite
 * screen, or a bundled HTML rules page.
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
import com.dorsavex.yiyunt56.adapter.BeanAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BeanResponse;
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

public class BeanActivity extends BaseActivity {

    @BindView(R.id.tv_yyd)
    TextView tvYyd;
    @BindView(R.id.tv_ylz)
    TextView tvYlz;
    @BindView(R.id.tv_meth)
    TextView tvMeth;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_get_yl)
    TextView tvGetYl;

    /**
     * Holds the last parsed response; the adapter is built from this whole object, not from its
     * list alone.
     */
    private BeanResponse responseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bean);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("我的亿运豆");
        // Called after ButterKnife.bind, because the response callback writes into the bound
        // views.
        getList();
    }

    private void getList() {
        // An empty string is sent if no login phone is stored.
        LoginRequestBean loginRequestBean = new LoginRequestBean(PrefUtil.getString(this, "login_phone", ""));
        // The signature is the MD5 of the bean's JSON before code is set; the body is the JSON
        // after setting it.
        loginRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(loginRequestBean)));
        OkHttpUtils.postString()
                .url(NetActionName.YYDPAIXU)
                .content(GsonUtil.toJson(loginRequestBean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        responseBean = GsonUtil.parseJson(response.toString(), BeanResponse.class);
                        // Only errcode "0" fills the views; any other code shows msg as a toast.
                        if (responseBean.getErrcode().equals("0")) {
                            tvYyd.setText("亿运豆" + responseBean.getWdyyd());
                            tvYlz.setText("运力值" + responseBean.getWdydz());
                            // With a null or empty list no adapter is set, so the ListView keeps
                            // whatever adapter it already had, which is none on the first load.
                            if (responseBean.getList() != null && responseBean.getList().size() > 0) {
                                BeanAdapter adapter = new BeanAdapter(BeanActivity.this, responseBean);
                                lvList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else
                            ToastUtil.showToast(BeanActivity.this, responseBean.getMsg());
                    }
                });
    }

    @OnClick({R.id.tv_active, R.id.tv_get_yl, R.id.tv_invite, R.id.tv_meth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_active:
                open(ActiveActivity.class);
                break;
            case R.id.tv_invite:
                open(ShareActivity.class);
                break;
            case R.id.tv_meth:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "积分规则");
                // Opens the rules page from the app's bundled assets, not from the network, with
                // "积分规则" as its title.
                intent.putExtra("url", "file:///android_asset/yyd.html");
                startActivity(intent);
                break;
        }
    }
}
