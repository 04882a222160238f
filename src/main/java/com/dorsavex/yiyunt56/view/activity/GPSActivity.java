/*
 * Fetches the logged-in user's orders with status "已下单" from RELEASED. For each order with a
 * non-empty tboxid, it requests that terminal's location list and puts a marker at the last point
 * on an AMap map. The order reply alone decides tvEmpty: it is hidden once any order has a tboxid,
 * even if that terminal then returns no points. The MapView is driven by forwarding the activity's
 * lifecycle calls to it. All requests share the activity tag, so onDestroy cancels them together.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.JourneyResponseLocation;
import com.dorsavex.yiyunt56.bean.OrderRequestBean;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.UIUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * GPS定位：我的进行中订单的车辆，各自车载终端的最新位置标在地图上。
 */
public class GPSActivity extends BaseActivity {

    private MapView mMapView;
    /**
     * Obtained after mMapView.onCreate and used from the location callbacks to add markers and
     * move the camera.
     */
    private AMap aMap;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        initLeftTv();
        initTitleBar("GPS定位");
        tvEmpty = UIUtil.findViewById(this, R.id.tv_gps_empty);
        mMapView = UIUtil.findViewById(this, R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is called.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        initData();
    }

    private void initData() {
        OrderRequestBean requestBean = new OrderRequestBean(PrefUtil.getString(this, "login_phone", ""), "已下单");
        // The digest is taken over the JSON before code is set; the posted body includes code.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.RELEASED).content(GsonUtil.toJson(requestBean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                OrderResponseBean responseBean = GsonUtil.parseJson(response.toString(), OrderResponseBean.class);
                boolean any = false;
                // A null list or a non-zero errcode leaves any false, so tvEmpty shows and no
                // message is given.
                if (responseBean.getErrcode().equals("0") && responseBean.getList() != null) {
                    for (OrderResponseBean.ListBean bean : responseBean.getList()) {
                        // Orders without a terminal id are skipped; each remaining order starts
                        // its own location request.
                        if (!TextUtils.isEmpty(bean.getTboxid())) {
                            any = true;
                            showCar(bean);
                        }
                    }
                }
                tvEmpty.setVisibility(any ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 车辆最新位置
     */
    private void showCar(final OrderResponseBean.ListBean bean) {
        // This is a plain GET with the tboxid URL-encoded into the query string and no code field,
        // unlike the signed POST above.
        OkHttpUtils.get().url(NetActionName.READJOURNEYLOCATION + "?tboxid=" + Uri.encode(bean.getTboxid())).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) {
                // The reply is a JSON array, parsed with a TypeToken so Gson yields a typed list.
                List<JourneyResponseLocation> points = new Gson().fromJson(response.toString(), new TypeToken<List<JourneyResponseLocation>>() {
                }.getType());
                if (points != null && points.size() > 0) {
                    // The last element is taken as the latest position, so this depends on the
                    // order the server returns.
                    JourneyResponseLocation last = points.get(points.size() - 1);
                    LatLng position = new LatLng(Double.parseDouble(last.getLatitude()), Double.parseDouble(last.getLongitude()));
                    aMap.addMarker(new MarkerOptions().position(position).title(bean.getCph()).snippet(last.getSpeed() + "km/h " + last.getDate() + " " + last.getTime()));
                    // Each marker moves the camera to zoom 8, so with several vehicles the view
                    // ends on whichever reply arrives last.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 8));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's resume, pause, save-state and destroy calls forwarded
        // to it; the same pattern follows below.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the order query and every location request together, since they share this tag,
        // and then releases the map.
        OkHttpUtils.getInstance().cancelTag(this);
        mMapView.onDestroy();
    }
}
