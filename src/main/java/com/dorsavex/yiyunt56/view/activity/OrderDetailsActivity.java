/*
 * Shows one order's details. It fetches the order again by tid, taken from the "extra" order or
 * from a plain "tid" extra. Once the order arrives, it fans out into the carrier card, delegation
 * number and vehicle journey requests. Every request is tagged with the activity so onDestroy can
 * cancel it, and click handling waits until responseBean, the shared order state, is filled.
 * EventBus refresh events and a successful price change both rerun getOrder, and the AMap MapView
 * is driven through the activity's lifecycle callbacks.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.ChangeMoneyRequestBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.CommonTopResponseBean;
import com.dorsavex.yiyunt56.bean.DelegateResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.HeadInfoRequestBean;
import com.dorsavex.yiyunt56.bean.JourneyResponseLocation;
import com.dorsavex.yiyunt56.bean.OrderDetailsRequestBean;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.net.NetManage;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.chat.activity.ChatActivity;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.dorsavex.yiyunt56.widget.dialog.SimpleEditDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单详情（进行中 / 已完成）："extra" = 订单，或推送带来的 "tid"。
 * 承运方名片、委托单、车辆行程轨迹与速度曲线，申诉 / 付款 / 评价 / 物流信息 / 修改运价。
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.cti_landing_order)
    CommonTextItem ctiLandingOrder;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_order_details_top)
    TextView tvOrderDetailsTop;
    @BindView(R.id.tv_order_details_center)
    TextView tvOrderDetailsCenter;
    @BindView(R.id.tv_order_details_bottom)
    TextView tvOrderDetailsBottom;
    @BindView(R.id.bt_order_appeal)
    Button btOrderAppeal;
    @BindView(R.id.bt_order_money)
    Button btOrderMoney;
    @BindView(R.id.bt_order_comment)
    Button btOrderComment;
    @BindView(R.id.iv_order_details_follow)
    ImageView ivOrderDetailsFollow;
    @BindView(R.id.iv_order_details_phone)
    ImageView ivOrderDetailsPhone;
    @BindView(R.id.iv_order_details_travel)
    ImageView ivOrderDetailsTravel;
    @BindView(R.id.iv_oeder_details_head)
    ImageView ivOederDetailsHead;
    @BindView(R.id.iv_order_details_message)
    ImageView ivOrderDetailsMessage;
    @BindView(R.id.tv_order_details_cph)
    TextView tvOrderDetailsCph;
    @BindView(R.id.tv_order_details_position_start)
    TextView tvOrderDetailsPositionStart;
    @BindView(R.id.tv_order_details_position_end)
    TextView tvOrderDetailsPositionEnd;
    @BindView(R.id.tv_order_details_time_start)
    TextView tvOrderDetailsTimeStart;
    @BindView(R.id.tv_order_details_time_center)
    TextView tvOrderDetailsTimeCenter;
    @BindView(R.id.tv_order_details_time_end)
    TextView tvOrderDetailsTimeEnd;
    @BindView(R.id.bt_chat_line)
    Button btChatLine;
    @BindView(R.id.chart)
    LineChartView chart;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.tv_mine_is_certified)
    TextView tvMineIsCertified;
    @BindView(R.id.tv_mine_is_company)
    TextView tvMineIsCompany;
    @BindView(R.id.tv_driver1)
    TextView tvDriver1;
    @BindView(R.id.tv_driver2)
    TextView tvDriver2;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.bt_logistic)
    Button btLogistic;
    @BindView(R.id.rl_logistic)
    RelativeLayout rlLogistic;

    /**
     * Map controller taken from mMapView; showJourney uses it to draw the track and the markers.
     */
    private AMap aMap;
    /**
     * Order id that the order, delegation and price-change requests are keyed on; it is set once
     * in onCreate.
     */
    private String tid;
    /**
     * Logged-in phone number from preferences, sent as the viewing user in the carrier-card and
     * follow requests.
     */
    private String username;
    /**
     * Carrier phone from the card response; it stays null until getCommonTitle succeeds.
     */
    private String phone;
    /**
     * Current order. It is null until getOrder succeeds, and onViewClicked ignores every click
     * while it is null. Each successful refresh replaces it.
     */
    private OrderResponseBean.ListBean responseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("订单详情");
        // The MapView must receive onCreate with the saved state before getMap is used. The
        // lifecycle overrides below forward resume, pause, save and destroy to it.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // Registered before any request is made so that refresh events arrive; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        username = PrefUtil.getString(this, "login_phone", "");
        OrderResponseBean.ListBean extra = (OrderResponseBean.ListBean) getIntent().getSerializableExtra("extra");
        // A serialized order supplies only its tid, and a push intent supplies "tid" directly.
        // Either way the full order is fetched again below.
        tid = extra != null ? extra.getTid() : getIntent().getStringExtra("tid");
        getOrder();
    }

    /**
     * 订单（推送只带 tid，列表带来的也可能已过时，都按 tid 重新取）
     */
    private void getOrder() {
        OrderDetailsRequestBean requestBean = new OrderDetailsRequestBean(tid);
        // The MD5 code is computed over the bean's JSON before code is set, and then the bean is
        // serialized again with code included, so these steps must stay in this order.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.CHAFBINFO).content(GsonUtil.toJson(requestBean)).tag(this).build()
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
                        OrderResponseBean bean = GsonUtil.parseJson(response.toString(), OrderResponseBean.class);
                        // showOrder and the three follow-up requests all read responseBean, so
                        // they start only after it is assigned. A nonzero errcode or an empty list
                        // shows the server's msg instead.
                        if (bean.getErrcode().equals("0") && bean.getList() != null && bean.getList().size() > 0) {
                            responseBean = bean.getList().get(0);
                            showOrder();
                            getCommonTitle();
                            getLandingOrder();
                            getJourney();
                        } else {
                            ToastUtil.showToast(OrderDetailsActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    private void showOrder() {
        tvOrderDetailsCph.setText(ToolUtil.emptyIfNull(responseBean.getCph()) + "  " + ToolUtil.emptyIfNull(responseBean.getCartype()));
        tvOrderDetailsPositionStart.setText(ToolUtil.emptyIfNull(responseBean.getCprovince()) + ToolUtil.emptyIfNull(responseBean.getCcity()));
        tvOrderDetailsPositionEnd.setText(ToolUtil.emptyIfNull(responseBean.getDprovince()) + ToolUtil.emptyIfNull(responseBean.getDcity()));
        tvOrderDetailsTimeStart.setText("下单时间：" + ToolUtil.emptyIfNull(responseBean.getComfirmtime()));
        tvOrderDetailsTimeCenter.setText("装货时间：" + ToolUtil.emptyIfNull(responseBean.getCtime()));
        tvOrderDetailsTimeEnd.setText("到达时间：" + ToolUtil.emptyIfNull(responseBean.getDtime()));
        tvDriver1.setText("驾驶员：" + ToolUtil.emptyIfNull(responseBean.getSjname()) + "  " + ToolUtil.emptyIfNull(responseBean.getSjtel()));
        tvDriver2.setText("押运员：" + ToolUtil.emptyIfNull(responseBean.getYyyname()) + "  " + ToolUtil.emptyIfNull(responseBean.getYyytel()));

        // Button visibility rests on substring checks of the status text: "待付款" shows the pay
        // button and "已完成" shows the comment button, and any other status hides both.
        String status = ToolUtil.emptyIfNull(responseBean.getStatus());
        btOrderMoney.setVisibility(status.contains("待付款") ? View.VISIBLE : View.GONE);
        btOrderComment.setVisibility(status.contains("已完成") ? View.VISIBLE : View.GONE);
        // An appealed order keeps the appeal button visible but disabled, with the
        // order_have_appeal text. Comments follow the same pattern through sfpl containing "已评论".
        boolean appealed = ToolUtil.emptyIfNull(responseBean.getSfss()).contains("已申诉");
        btOrderAppeal.setText(appealed ? R.string.order_have_appeal : R.string.order_appeal);
        btOrderAppeal.setEnabled(!appealed);
        boolean commented = ToolUtil.emptyIfNull(responseBean.getSfpl()).contains("已评论");
        btOrderComment.setText(commented ? R.string.order_have_comment : R.string.mine_comment);
        btOrderComment.setEnabled(!commented);
    }

    /**
     * 承运方名片：名称、评分、头像、关注、认证
     */
    private void getCommonTitle() {
        // Sends the carrier id czuser with the viewing user, and the reply's gz field then sets
        // the follow icon.
        HeadInfoRequestBean headInfoRequestBean = new HeadInfoRequestBean(responseBean.getCzuser(), username);
        headInfoRequestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(headInfoRequestBean)));
        OkHttpUtils.postString().url(NetActionName.HEADERINFO).content(GsonUtil.toJson(headInfoRequestBean)).tag(this).build()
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
                        CommonTopResponseBean commonTopResponse = GsonUtil.parseJson(response.toString(), CommonTopResponseBean.class);
                        if (commonTopResponse.getErrcode().equals("0")) {
                            // Only the first entry of the card list is used.
                            CommonTopResponseBean.ListBean top = commonTopResponse.getList().get(0);
                            phone = top.getTel();
                            tvOrderDetailsTop.setText(top.getName());
                            tvOrderDetailsCenter.setText(!TextUtils.isEmpty(top.getPf()) ? "评分：" + top.getPf() : "暂无评分");
                            // The bottom line combines this order's price jg and its status, both
                            // taken from responseBean, not from the card response.
                            tvOrderDetailsBottom.setText("运费：" + ToolUtil.emptyIfNull(responseBean.getJg()) + "元/吨  " + ToolUtil.emptyIfNull(responseBean.getStatus()));
                            Glide.with(OrderDetailsActivity.this).load(top.getImg())
                                    .apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(ivOederDetailsHead);
                            // An empty gz, or one containing "False", means the carrier is not
                            // followed. The result goes into the static NetManage.att, which
                            // onViewClicked reads to choose between follow and unfollow, so
                            // anything else that writes that flag changes what the next tap here
                            // does.
                            if (TextUtils.isEmpty(top.getGz()) || top.getGz().contains("False")) {
                                NetManage.att = false;
                                ivOrderDetailsFollow.setImageResource(R.mipmap.cancel_follow);
                            } else {
                                NetManage.att = true;
                                ivOrderDetailsFollow.setImageResource(R.mipmap.follow);
                            }
                            // The certified badge shows whenever a name came back, and the company
                            // badge whenever the company is non-empty.
                            tvMineIsCertified.setVisibility(!TextUtils.isEmpty(top.getName()) ? View.VISIBLE : View.GONE);
                            tvMineIsCompany.setVisibility(!TextUtils.isEmpty(top.getCompany()) ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /**
     * 委托单号
     */
    private void getLandingOrder() {
        OrderDetailsRequestBean requestBean = new OrderDetailsRequestBean(tid);
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.CHAORDERNUMBER).content(GsonUtil.toJson(requestBean)).tag(this).build()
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
                        DelegateResponseBean bean = GsonUtil.parseJson(response.toString(), DelegateResponseBean.class);
                        // On failure the row's right-hand text shows the server message in place
                        // of a delegation number.
                        if (bean.getErrcode().equals("0") && bean.getList() != null && bean.getList().size() > 0) {
                            ctiLandingOrder.setmRight(bean.getList().get(0).getOrdernumber());
                        } else {
                            ctiLandingOrder.setmRight(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 委托单内容
     */
    private void showLandingOrder() {
        // The content is fetched on every tap of the delegation row rather than cached, then shown
        // in a single message dialog with one labelled field per line.
        OrderDetailsRequestBean requestBean = new OrderDetailsRequestBean(tid);
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.WTDORDERNUMBER).content(GsonUtil.toJson(requestBean)).tag(this).build()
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
                        DelegateResponseBean bean = GsonUtil.parseJson(response.toString(), DelegateResponseBean.class);
                        if (bean.getErrcode().equals("0") && bean.getList() != null && bean.getList().size() > 0) {
                            // Only the first delegation entry is shown.
                            DelegateResponseBean.ListBean d = bean.getList().get(0);
                            DialogUtil.showMessage(OrderDetailsActivity.this, "委托单号：" + d.getOrdernumber() + "\n" +
                                    "托运单位：" + ToolUtil.emptyIfNull(d.getTunit()) + "\n" +
                                    "货物：" + ToolUtil.emptyIfNull(d.getProduct()) + " " + ToolUtil.emptyIfNull(d.getZl()) + "吨\n" +
                                    "承运车辆：" + ToolUtil.emptyIfNull(d.getCph()) + " " + ToolUtil.emptyIfNull(d.getCartype()) + "\n" +
                                    "驾驶员：" + ToolUtil.emptyIfNull(d.getDrivert()) + " " + ToolUtil.emptyIfNull(d.getDrivertel()) + "\n" +
                                    "押运员：" + ToolUtil.emptyIfNull(d.getSupercargo()) + " " + ToolUtil.emptyIfNull(d.getSupercargotel()) + "\n" +
                                    "发车净重：" + ToolUtil.emptyIfNull(d.getCfjzl()) + "\n" +
                                    "到达净重：" + ToolUtil.emptyIfNull(d.getDdjzl()));
                        } else {
                            ToastUtil.showToast(OrderDetailsActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 车载终端：下单以来的里程与轨迹点（轨迹画在地图上，速度画成曲线）
     */
    private void getJourney() {
        // Without a terminal id no journey data is requested: the mileage text says no terminal is
        // installed, and both GET requests are skipped.
        if (TextUtils.isEmpty(responseBean.getTboxid())) {
            tvLength.setText("未安装车载终端");
            return;
        }
        // Both GET requests share this query. tboxid and the confirm time are URL-encoded, so a
        // space in the time becomes %20, and a missing confirm time sends an empty starttime.
        String query = "?tboxid=" + Uri.encode(responseBean.getTboxid()) + "&starttime=" + Uri.encode(ToolUtil.emptyIfNull(responseBean.getComfirmtime()));
        OkHttpUtils.get().url(NetActionName.GETTBOXTRAVELTOTIME + query).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                // The mileage body is parsed as a JSON object. optString gives an empty string
                // when mileage is absent, and a malformed body is only logged.
                try {
                    tvLength.setText("行驶里程：" + new JSONObject(response.toString()).optString("mileage") + "公里");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        OkHttpUtils.get().url(NetActionName.READJOURNEYLOCATION + query).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                // The location response is a bare JSON array, so a TypeToken is needed to parse it
                // as List<JourneyResponseLocation>.
                List<JourneyResponseLocation> points = new Gson().fromJson(response.toString(), new TypeToken<List<JourneyResponseLocation>>() {
                }.getType());
                showJourney(points);
            }
        });
    }

    private void showJourney(List<JourneyResponseLocation> points) {
        // A null or empty list leaves the map and the chart untouched.
        if (points == null || points.size() == 0) {
            return;
        }
        List<LatLng> track = new ArrayList<>();
        List<PointValue> speeds = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            JourneyResponseLocation p = points.get(i);
            // Latitude, longitude and speed arrive as strings and are parsed point by point. The
            // index i becomes the chart's x value and the point's time its label, so three points
            // give x = 0, 1 and 2.
            track.add(new LatLng(Double.parseDouble(p.getLatitude()), Double.parseDouble(p.getLongitude())));
            speeds.add(new PointValue(i, Float.parseFloat(p.getSpeed())).setLabel(p.getTime()));
        }
        // Draws one blue polyline 10 wide, with markers on the first and last points, titled with
        // the origin city and the plate number. Passing true to addMarkers moves the camera so the
        // markers are in view.
        aMap.addPolyline(new PolylineOptions().addAll(track).width(10).color(Color.BLUE));
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        markers.add(new MarkerOptions().position(track.get(0)).title(responseBean.getCcity()));
        markers.add(new MarkerOptions().position(track.get(track.size() - 1)).title(responseBean.getCph()));
        aMap.addMarkers(markers, true);

        List<Line> lines = new ArrayList<>();
        // The speed line is drawn without point dots; the x axis is named for time, and the y axis
        // has grid lines and is named for speed.
        lines.add(new Line(speeds).setColor(Color.BLUE).setHasPoints(false));
        LineChartData data = new LineChartData(lines);
        data.setAxisXBottom(new Axis().setName("时间"));
        data.setAxisYLeft(new Axis().setHasLines(true).setName("速度(km/h)"));
        chart.setLineChartData(data);
    }

    @OnClick({R.id.cti_landing_order, R.id.bt_order_appeal, R.id.bt_order_money, R.id.bt_order_comment, R.id.iv_order_details_follow,
            R.id.iv_order_details_phone, R.id.iv_order_details_message, R.id.bt_chat_line, R.id.bt_logistic, R.id.rl_logistic, R.id.bt_change_money})
    public void onViewClicked(View view) {
        // Every action needs the loaded order, so taps before getOrder succeeds do nothing.
        if (responseBean == null) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.cti_landing_order:
                showLandingOrder();
                break;
            case R.id.bt_order_appeal:
                openWithExtra(AppealActivity.class, responseBean.getTid());
                break;
            case R.id.bt_order_money:
                intent = new Intent(this, PayDetailsActivity.class);
                intent.putExtra("extra", responseBean);
                startActivity(intent);
                break;
            case R.id.bt_order_comment:
                intent = new Intent(this, CommentActivity.class);
                intent.putExtra("extra", responseBean);
                startActivity(intent);
                break;
            case R.id.iv_order_details_follow:
                // Branches on the shared flag written in getCommonTitle to choose unfollow or
                // follow for this carrier.
                if (NetManage.att) {
                    NetManage.cancelAtt(ivOrderDetailsFollow, username, responseBean.getCzuser());
                } else {
                    NetManage.att(ivOrderDetailsFollow, username, responseBean.getCzuser());
                }
                break;
            case R.id.iv_order_details_phone:
                // Offers a call to the carrier phone taken from the card response.
                DialogUtil.showDialogCall(this, new String[]{phone});
                break;
            case R.id.iv_order_details_message:
                intent = new Intent(this, ChatActivity.class);
                intent.putExtra("conv_title", tvOrderDetailsTop.getText().toString().trim());
                // The chat target id is the carrier user with a "cz" prefix; for example, czuser
                // 42 gives "cz42".
                intent.putExtra("targetId", "cz" + responseBean.getCzuser());
                intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                startActivity(intent);
                break;
            case R.id.bt_chat_line:
                // Toggles the speed-chart panel each time the button is pressed.
                rlChat.setVisibility(rlChat.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.bt_logistic:
            case R.id.rl_logistic:
                // Both the button and the row open LogisticsActivity with a "tid" extra, which
                // scopes that screen to this order.
                openWithExtra(LogisticsActivity.class, "tid", responseBean.getTid());
                break;
            case R.id.bt_change_money:
                changeMoney();
                break;
        }
    }

    private void changeMoney() {
        // Asks for a new price in an edit dialog. On confirm it sends the tid, an empty second
        // field and the typed text, then calls getOrder so the shown price and status update.
        SimpleEditDialog.Builder builder = new SimpleEditDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("更改当前价格");
        builder.setPositiveButton(R.string.confirm, new SimpleEditDialog.Builder.OnItemClickListener() {
            @Override
            public void click(DialogInterface dialog, String money) {
                dialog.dismiss();
                // The typed text is sent exactly as entered; nothing here checks its format.
                final ChangeMoneyRequestBean requestBean = new ChangeMoneyRequestBean(responseBean.getTid(), "", money);
                requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
                OkHttpUtils.postString().url(NetActionName.UPDATEDD).content(GsonUtil.toJson(requestBean)).tag(OrderDetailsActivity.this).build()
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
                                CommonResponseBean bean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                                if (bean.getErrcode().equals("0")) {
                                    // A successful price change reloads the order, which also
                                    // reruns the card, delegation and journey requests.
                                    getOrder();
                                } else {
                                    ToastUtil.showToast(OrderDetailsActivity.this, bean.getMsg());
                                }
                            }
                        });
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

    /**
     * 申诉 / 评价 / 付款后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean eventBusBean) {
        // Other screens post state "refresh" with content "list" after an appeal, comment or
        // payment; any other pair is ignored.
        if (eventBusBean.getState().equals("refresh") && eventBusBean.getContent().equals("list")) {
            getOrder();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map resumes drawing along with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the map pauses along with the activity.
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its own state in the same bundle that onCreate later passes back to
        // it.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the tagged requests stops callbacks that would touch views after destruction.
        // Unregistering stops refresh events, and the map is destroyed last.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);
        mMapView.onDestroy();
    }
}
