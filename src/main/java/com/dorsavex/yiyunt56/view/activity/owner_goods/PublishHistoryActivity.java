/*
 * Lets the cargo owner offer one of their own earlier cargo listings to a chosen vehicle listing,
 * whose id arrives in the "tid" extra. initData loads the listings tied to the saved login phone
 * into responseBean and the list. Tapping a row asks for confirmation, and confirming calls
 * book(), which posts the vehicle id together with that cargo's tid. On success it posts an
 * EventBus refresh event and closes. The title bar's right button instead opens the publishing
 * screen with the same vehicle id.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.PublishHistoryAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.LoginRequestBean;
import com.dorsavex.yiyunt56.bean.OrderNumberRequestBean;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.UIUtil;
import com.dorsavex.yiyunt56.widget.dialog.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 约车："tid" = 车源 id。列出我发布过、尚未成交的货源，选一条发给该车源，或发布新货源给它。
 */
public class PublishHistoryActivity extends BaseActivity {

    private ListView lvHistory;
    private TextView tvEmpty;
    /**
     * The vehicle listing id from the "tid" extra. The right button and book() both reuse it.
     */
    private String carfbid;
    /**
     * The last parsed list response. Row taps read from it by position, which works because rows
     * only appear after it has been assigned.
     */
    private OrderResponseBean responseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_history);
        initLeftTv();
        initTitleBar("选择货源");
        lvHistory = UIUtil.findViewById(this, R.id.lv_history);
        tvEmpty = UIUtil.findViewById(this, R.id.tv_empty);
        carfbid = getIntent().getStringExtra("tid");
        // 没有合适的货源时，发布新货源给该车源
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("发布新货源");
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWithExtra(PubLishOneActivity.class, "tid", carfbid);
                // Finishing here leaves the publishing screen in place of this one.
                finish();
            }
        });
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter was built from.
                confirm(responseBean.getList().get(position));
            }
        });
        initData();
    }

    private void initData() {
        // The request carries only the saved login phone, read with an empty default.
        LoginRequestBean requestBean = new LoginRequestBean(PrefUtil.getString(this, "login_phone", ""));
        // The digest is taken over the bean's JSON before code is set, and the bean is then
        // serialized again with it.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.FALISHIJILU).content(GsonUtil.toJson(requestBean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                responseBean = GsonUtil.parseJson(response.toString(), OrderResponseBean.class);
                // Only errcode "0" with a non-empty list fills the list. An error, a null list or
                // an empty list shows the empty notice instead.
                if (responseBean.getErrcode().equals("0") && responseBean.getList() != null && responseBean.getList().size() > 0) {
                    tvEmpty.setVisibility(View.GONE);
                    lvHistory.setAdapter(new PublishHistoryAdapter(PublishHistoryActivity.this, responseBean.getList()));
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Nothing is sent until the user confirms. Cancel only closes the dialog.
     */
    private void confirm(final OrderResponseBean.ListBean bean) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        // The prompt names the cargo's product, so the user can check that the right listing was
        // tapped.
        builder.setMessage("确定将货源“" + bean.getProduct() + "”发给该车源？");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                book(bean);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void book(OrderResponseBean.ListBean bean) {
        // The vehicle id goes first and the chosen cargo's tid second. The bean is final so the
        // callback can reach it.
        final OrderNumberRequestBean requestBean = new OrderNumberRequestBean(carfbid, bean.getTid());
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.ORDERNUMBER).content(GsonUtil.toJson(requestBean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                CommonResponseBean bean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                if (bean.getErrcode().equals("0")) {
                    ToastUtil.showToast(PublishHistoryActivity.this, "约车成功，等待车主确认");
                    // Posts a "refresh"/"list" event on the default EventBus for any subscriber,
                    // before this screen closes.
                    EventBus.getDefault().post(new EventBusBean("refresh", "list"));
                    finish();
                } else {
                    requestBean.setCode("");
                    ToastUtil.showToast(PublishHistoryActivity.this, bean.getMsg());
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
