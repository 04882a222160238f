/*
 * Lists vehicles for the logged-in user and lets the user narrow them with a filter dialog. getCar
 * posts the stored phone, page and origin and destination regions to one endpoint; filter posts
 * coordinates, rank and type to another. Both write the parsed reply into the shared responseBean,
 * create AroundCarAdapter once, and pass later replies to updateAdapter. Pull-to-refresh and a tap
 * on the empty-state text re-run getCar. The filter dialog, opened from tvRight, is seeded with
 * the last chosen values and calls filter on confirm.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.AroundCarAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.AroundCarLisrResponseBean;
import com.dorsavex.yiyunt56.bean.AroundCarRequestBean;
import com.dorsavex.yiyunt56.bean.FilterRequestBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.dialog.FilterDialog;
import com.amap.api.services.core.LatLonPoint;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 车源列表Activity
 */
public class CarListActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    ListView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_goods)
    TextView tvNoGoods;
    /**
     * Rebuilt on each showFilter call; only the latest instance is kept.
     */
    private FilterDialog dialog;
    /**
     * Origin province and city: empty until a filter is confirmed, and sent by getCar as list
     * criteria.
     */
    private String startProvince = "",startCity = "";
    private String endProvince = "",endCity = "";
    /**
     * Origin coordinates as strings. With the default "0" values the first filter dialog opens
     * with a point at latitude 0, longitude 0; an empty slat later makes it open with no point.
     */
    private String slat = "0",slon = "0";
    /**
     * Destination coordinates, replaced by empty strings when the dialog is confirmed without a
     * destination point.
     */
    private String dlat = "0",dlon = "0";
    private String rank = "";
    private String type = "";
    /**
     * Shared by both requests: set on the worker thread in parseNetworkResponse and read on the
     * main thread in onResponse.
     */
    private AroundCarLisrResponseBean responseBean;
    /**
     * The page number is sent as a string in the list request and lowered when a request fails, never below 0.
     */
    private int page = 0;
    private AroundCarAdapter adapter;
    /**
     * Origin point handed to the filter dialog, rebuilt from slat and slon each time the dialog
     * opens.
     */
    private LatLonPoint latLonPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        ButterKnife.bind(this);
        initDialog(false);
        initLeftTv();
        initTitleBar("车源列表");
        tvRight.setText("筛选");
        tvRight.setVisibility(View.VISIBLE);
        getCar();
        initListener();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends no request; it only closes both indicators so the footer does
                // not keep spinning.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh re-sends the current criteria with the current page; the indicators are
                // closed in getCar's callbacks.
                getCar();
            }
        });

        // A tap on the empty-state text retries the same request; when refreshLayout is gone this
        // is the only way back to getCar.
        tvNoGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCar();
            }
        });
    }

    /**
     * 获取车源列表信息
     */
    private void getCar() {
        showDialog();
        // The five trailing empty strings leave the remaining request fields empty.
        AroundCarRequestBean bean = new AroundCarRequestBean(PrefUtil.getString(this,"login_phone",""),page+"",
                startProvince,startCity,endProvince,endCity,"","","","","");
        // The code is derived from the bean's JSON before it is set, then the bean is serialized
        // again with the code included.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.GETCARFBLISTBYUSER)
                .content(GsonUtil.toJson(bean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Runs on OkHttp's worker thread; the parsed reply is both returned and
                        // stored in responseBean for onResponse.
                        responseBean = GsonUtil.parseJson(response.body().string(), AroundCarLisrResponseBean.class);
                        return responseBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure also closes both indicators, so a pull that errors does not
                        // leave the header spinning.
                        hideDialog();
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                        // For example, page 2 becomes 1 and page 0 stays 0.
                        page = Math.max(page - 1, 0);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        hideDialog();
                        // responseBean already holds this reply from parseNetworkResponse, so the
                        // check before the cast reads the same object.
                        if (responseBean.getErrcode().equals("0")) {
                            responseBean = (AroundCarLisrResponseBean) response;
                            if (responseBean.getList().size() > 0) {
                                refreshLayout.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.VISIBLE);
                                tvNoGoods.setVisibility(View.GONE);
                                // The adapter is created only once; later replies go to
                                // updateAdapter so the list keeps the same adapter instance.
                                if (adapter == null) {
                                    adapter = new AroundCarAdapter(CarListActivity.this,responseBean);
                                    rvList.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.updateAdapter(responseBean);
                                }
                            } else {
                                // An empty list hides refreshLayout, so it can no longer be
                                // pulled; tvNoGoods becomes the way to retry.
                                tvNoGoods.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            tvNoGoods.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            ToastUtil.showToast(CarListActivity.this, responseBean.getMsg());
                            // An error reply lowers page the same way a network failure does.
                            page = Math.max(page - 1, 0);
                        }
                        // Runs after every reply, success or not, to stop the header or footer
                        // animation.
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * CarListActivity_ViewBinding wires tvRight's click to this method, and the switch picks the
     * action by view id.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                showFilter();
                break;
        }
    }

    private void showFilter() {
        // slat and slon are always assigned together, so checking slat alone decides both;
        // parseDouble throws on any non-numeric value.
        if(!TextUtils.isEmpty(slat)){
            latLonPoint = new LatLonPoint(Double.parseDouble(slat),Double.parseDouble(slon));
        }else{
            latLonPoint = null;
        }
        // The dialog opens seeded with the last confirmed origin, rank and type.
        dialog = new FilterDialog.Builder(this,startProvince,startCity,rank,latLonPoint,type)
                .setConfirmClickListener(new FilterDialog.Builder.OnItemClickListener() {
                    @Override
                    public void click(DialogInterface dialog, String cprovince, String ccity,String dprovince, String dcity, String rank,String type,
                                      LatLonPoint slatlon,LatLonPoint dlatlon) {
                        dialog.dismiss();
                        startProvince = cprovince;
                        startCity = ccity;
                        CarListActivity.this.rank = rank;
                        CarListActivity.this.type = type;
                        // A missing destination point becomes empty strings rather than "0", so
                        // filter then sends empty destination coordinates.
                        dlat = dlatlon == null ? "" : dlatlon.getLatitude() + "";
                        dlon = dlatlon == null ? "" : dlatlon.getLongitude() + "";
                        // An empty origin province clears the origin coordinates; otherwise
                        // slatlon is read and must not be null.
                        if (TextUtils.isEmpty(cprovince)) {
                            slat = "";
                            slon = "";
                        } else{
                            slat = slatlon.getLatitude()+"";
                            slon = slatlon.getLongitude()+"";
                        }
                        // filter reads the values stored just above, so every one of these
                        // assignments must come before this call.
                        filter();
                    }
                }).onCreate();
        dialog.show();
    }

    /**
     * 筛选
     */
    private void filter() {
        // Sends only coordinates, rank and type; the province and city chosen in the dialog are
        // not part of this request.
        FilterRequestBean bean = new FilterRequestBean(slon,slat,dlon,dlat,rank,type);
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.PPCARFB)
                .content(GsonUtil.toJson(bean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        responseBean = GsonUtil.parseJson(response.body().string(), AroundCarLisrResponseBean.class);
                        return responseBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike getCar, a failure here changes no view, so the previous list
                        // stays on screen.
                        hideDialog();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        hideDialog();
                        // A filter reply never changes page, so the next refresh still uses the
                        // page that getCar last sent.
                        if (responseBean.getErrcode().equals("0")) {
                            responseBean = (AroundCarLisrResponseBean) response;
                            if (responseBean.getList().size() > 0) {
                                rvList.setVisibility(View.VISIBLE);
                                tvNoGoods.setVisibility(View.GONE);
                                if (adapter == null) {
                                    adapter = new AroundCarAdapter(CarListActivity.this, responseBean);
                                    rvList.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.updateAdapter(responseBean);
                                }
                            } else {
                                // Here only rvList is hidden; refreshLayout's visibility is left
                                // as it was.
                                tvNoGoods.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                        } else {
                            // An error reply hides the list and shows the server's msg, just as an
                            // empty result does.
                            tvNoGoods.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                            ToastUtil.showToast(CarListActivity.this, responseBean.getMsg());
                        }
                    }
                });
    }

}
