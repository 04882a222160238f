/*
 * Shows the bids placed on one freight order: on creation it starts two signed POST requests keyed
 * by the intent's tid, one for the order's details and one for its list of bids. The bid list
 * comes from LOOKBIDDING when the intent has no message and from CHAYBIAOINFO with that message
 * otherwise. A successful list reply is passed through MyHandler to initAdapter, which fills the
 * count line and the RecyclerView. The details reply fills the header card and is kept in bean,
 * which the header's click listeners read. The loading dialog shown in onCreate is normally hidden
 * by the details request, and every request is tagged with the activity so onDestroy can cancel
 * them.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.OrderCheckAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.CheckRequestBean;
import com.dorsavex.yiyunt56.bean.LookBiddingRequestBean;
import com.dorsavex.yiyunt56.bean.LookBiddingResponseBean;
import com.dorsavex.yiyunt56.bean.OrderDetailsRequestBean;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.databinding.ActivityOrderCheckBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.view.activity.OrderDetailsTextActivity;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

public class OrderCheckActivity extends BaseActivity {
    /**
     * Last parsed bid list, written from the response callback of whichever of initData or getData
     * ran.
     */
    private LookBiddingResponseBean responseBean;
    private String tid;
    /**
     * Created with the activity, so its messages are handled on the thread that built the
     * activity.
     */
    private MyHandler handler = new MyHandler(this);
    private ActivityOrderCheckBinding binding;
    /**
     * Order details from getTop; null until that reply is parsed, which is why the content click
     * listener checks it.
     */
    private OrderResponseBean.ListBean bean;
    /**
     * Optional intent extra; whether it is empty decides which bid endpoint initView calls.
     */
    private String message;

    /**
     * Called only from MyHandler; for example, 3 bids show "共3个客户应标" and fill the list.
     */
    private void initAdapter(LookBiddingResponseBean list) {
        if (list.getList() != null && list.getList().size() > 0) {
            binding.tvOrderCheckNumber.setText("共" + list.getList().size() + "个客户应标");

            binding.rvList.setLayoutManager(new LinearLayoutManager(OrderCheckActivity.this, LinearLayoutManager.VERTICAL, false));
            // The adapter receives the whole response and tid, not just the list.
            OrderCheckAdapter orderCheckAdapter = new OrderCheckAdapter(list, tid);
            binding.setAdapter(orderCheckAdapter);

            orderCheckAdapter.setOnItemClickListener(new OrderCheckAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });
        } else {
            // A null or empty list shows the zero count and leaves the list without an adapter.
            binding.tvOrderCheckNumber.setText("共0个客户应标");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(true);
        showDialog();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_check);

        // initView must run before getTop: it reads tid from the intent, and getTop builds its
        // request from that field.
        initView();
        initLeftTv();
        getTop();
        initListener();
    }

    private void initView() {
        tid = getIntent().getStringExtra("tid");
        message = getIntent().getStringExtra("message");
        BaseBean basebean = new BaseBean();
        basebean.title.set("查看应标");
        binding.setBasebean(basebean);

        // No message fetches the plain bid list by tid; with a message the same response type
        // comes from another endpoint, sent with both tid and message.
        if (TextUtils.isEmpty(message)) {
            initData();
        } else {
            getData();
        }
    }

    private void initListener() {
        binding.top.tvCommonOrderContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) { // the details have not arrived
                    return;
                }
                // Product is trimmed here but not in the card line; kds is shown as per mille and
                // kdjg as yuan per ton.
                DialogUtil.showMessage(v.getContext(), "货物名称：" + bean.getProduct().trim() + "\n" +
                        "危险品类别：" + bean.getClassno() + "\n" +
                        "重量(吨)：" + bean.getZl() + "\n" +
                        "所需车型：" + bean.getCartype() + "\n" +
                        "账期(天)：" + bean.getZq() + "\n" +
                        "损耗范围：" + bean.getKds() + "‰\n" +
                        "损耗金额：" + bean.getKdjg() + "元/吨");
            }
        });
        binding.top.rlCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the text detail screen with the details bean under "extra"; this is the
                // bean filled by getTop.
                Intent intent = new Intent(OrderCheckActivity.this, OrderDetailsTextActivity.class);
                intent.putExtra("extra", bean);
                startActivity(intent);
            }
        });
    }

    private void getTop() {
        OrderDetailsRequestBean requestBean = new OrderDetailsRequestBean(tid);
        // Signing: code is the MD5 of the bean's JSON as it stands before code is assigned, then
        // the JSON is built again with code included and sent as the body; the other two requests
        // sign the same way.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.CHAFBINFO)
                .content(GsonUtil.toJson(requestBean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Returns the raw body; parsing happens in onResponse, where a failure can
                        // be caught and reported.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only hides the dialog; the header stays empty and bean
                        // stays null.
                        hideDialog();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        try {
                            // Only the first order in the list is used; an empty or missing list
                            // throws and lands in the catch below.
                            bean = GsonUtil.parseJson(response.toString(), OrderResponseBean.class).getList().get(0);
                            binding.setBean(bean);
                            // The avatar URL comes from the stored "head" preference, not from the
                            // order, with default_pic as placeholder and error image.
                            Glide.with(OrderCheckActivity.this).load(PrefUtil.getString(OrderCheckActivity.this, "head", "")).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.top.ivCommonOrderHead);

                            // An empty stored "company" gives the personal badge, any other value
                            // the company badge.
                            if (TextUtils.isEmpty(PrefUtil.getString(OrderCheckActivity.this, "company", ""))) {
                                Glide.with(OrderCheckActivity.this).load(getResources().getDrawable(R.mipmap.certified_personal)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.top.ivCommonOrderCertified);
                            } else {
                                Glide.with(OrderCheckActivity.this).load(getResources().getDrawable(R.mipmap.certified_company)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.top.ivCommonOrderCertified);
                            }
                            // Keeps only the text before the first space, so a date followed by a
                            // time shows just the date; a value with no space is shown whole.
                            binding.top.tvCommonOrderTime.setText("装货时间：" + (bean.getCtime().contains(" ") ? bean.getCtime().split(" ")[0] : bean.getCtime()));
                            binding.top.tvCommonOrderRight.setText(bean.getJg() + "元/吨");
                            binding.top.tvCommonOrderContent.setText(bean.getProduct() + "/" + bean.getClassno() + "/" + bean.getZl() + "吨/" + bean.getCartype() + "/账期" + bean.getZq());
                        } catch (Exception e) {
                            // Any parse or binding failure closes the screen; hideDialog below
                            // still runs after the catch.
                            ToastUtil.showToast(OrderCheckActivity.this, "未查询到该货源信息");
                            finish();
                        }
                        hideDialog();
                    }
                });
    }

    private void initData() {
        LookBiddingRequestBean bean = new LookBiddingRequestBean(tid);
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.LOOKBIDDING)
                .content(GsonUtil.toJson(bean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Parsed inside parseNetworkResponse; a success goes to the handler so
                        // initAdapter runs on the handler's thread, and null is returned so
                        // onResponse has nothing to do.
                        responseBean = GsonUtil.parseJson(response.body().string(), LookBiddingResponseBean.class);
                        if (responseBean.getErrcode().equals("0")) {
                            handler.obtainMessage(0, responseBean).sendToTarget();
                        } else {
                            // A non-"0" errcode shows the server's msg and leaves the list unset.
                            ToastUtil.showUIToast(OrderCheckActivity.this, responseBean.getMsg());
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
    }

    private void getData() {
        // Same flow as initData, with message added to the request and a different endpoint.
        CheckRequestBean bean = new CheckRequestBean(tid, message);
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.CHAYBIAOINFO)
                .content(GsonUtil.toJson(bean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        responseBean = GsonUtil.parseJson(response.body().string(), LookBiddingResponseBean.class);
                        if (responseBean.getErrcode().equals("0")) {
                            handler.obtainMessage(0, responseBean).sendToTarget();
                        } else {
                            ToastUtil.showUIToast(OrderCheckActivity.this, responseBean.getMsg());
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike initData, a failed request hides the dialog here.
                        hideDialog();
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, which covers all three started in this
        // class.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Static so it holds no hidden reference to the activity; the activity is reached only through
     * the weak reference, so a pending message does not keep a finished screen in memory.
     */
    static class MyHandler extends Handler {
        private final WeakReference<OrderCheckActivity> mActivity;

        MyHandler(OrderCheckActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // a reply to a screen that is gone is dropped
            OrderCheckActivity activity = mActivity.get();
            if (activity != null) {
                // msg.obj is the LookBiddingResponseBean sent with what 0 by both list requests.
                activity.initAdapter((LookBiddingResponseBean) msg.obj);
            }

        }
    }
}
