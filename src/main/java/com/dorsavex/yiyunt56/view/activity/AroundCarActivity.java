/*
 * Shows nearby cars as map markers and as a list, filled from a paged server query and re-queried
 * through a filter dialog. getCar posts a signed request for page zero and, while rows remain,
 * requests the next page from its parse step; each response's coordinates are jittered into
 * latLngs, rows are merged into the adapter, and one marker per row is drawn with a bitmap from
 * icon. Confirming the filter dialog stores the chosen places, rank and type in fields, then
 * filter replaces list and markers. Location runs through the map's LocationSource hooks and stops
 * after the first good fix.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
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
import com.dorsavex.yiyunt56.bean.UtilBean;
import com.dorsavex.yiyunt56.helper.LoginHelper;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.dialog.FilterDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Serves as the map's LocationSource and as the listener of its own location client, so a fix
 * flows from the client to onLocationChanged and on to mListener; initLocation registers it with
 * the map.
 */
public class AroundCarActivity extends BaseActivity implements LocationSource, AMap.OnMyLocationChangeListener, AMapLocationListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.map)
    MapView mMapView;


    /**
     * Assigned from mMapView in initView; every other method uses it, so initView has to run
     * first.
     */
    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    /**
     * Marker positions, index-aligned with the adapter's rows: getCar appends each page's points
     * after earlier pages, while filter starts a new list.
     */
    private List<LatLng> latLngs;
    private ArrayList<MarkerOptions> markerOptionsList;
    /**
     * Zero-based page number sent to the server; the continuation check in getCar counts ten rows
     * per page.
     */
    private int page;
    private int scale;
    /**
     * Shared by both queries: each parse step overwrites it, and onResponse reads it before
     * replacing it with the parsed result.
     */
    private AroundCarLisrResponseBean responseBean;
    private FilterDialog dialog;
    private LatLonPoint latLonPoint;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.lv_list)
    ListView lvList;
    /**
     * Created on the first non-empty result of either query, then only updated.
     */
    private AroundCarAdapter adapter;
    private LatLonPoint currectLatLon;
    /**
     * Filter start and destination coordinates as strings; an empty string means no point was
     * chosen, and showFilter parses slat and slon as numbers whenever slat is not empty.
     */
    private String slat = "0";
    private String slon = "0";
    private String dlat = "0";
    private String dlon = "0";
    /**
     * Places picked in the filter dialog: cprovince and ccity go back into the dialog when it
     * reopens, while dprovince and dcity go into getCar's request.
     */
    private String cprovince = "";
    private String ccity = "";
    private String dprovince = "";
    private String dcity = "";
    private String rank = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around_car);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initLocation();
        initDialog(true);
        initData();
        getCar();
        showDialog();
    }

    private void initView(Bundle savedInstanceState) {
        initTitleBar("附近车源");
        // icon() draws the car at one icon height down a bitmap of scale icon heights: at least two
        scale = Math.max(2, (int) getResources().getDisplayMetrics().density);
        initLeftTv();
        mRightTv.setText("筛选");
        tvRight.setTextColor(getResources().getColor(R.color.colorGray));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundResource(R.drawable.bg_dialog_white_radius_5);

        // AMap's MapView needs the activity lifecycle forwarded to it; this call and the overrides
        // below do that.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
    }

    private void initData() {
        latLngs = new ArrayList<>();
        markerOptionsList = new ArrayList<>();
    }


    /**
     * Only tv_right is bound here, and a click on it opens the filter dialog.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                showFilter();
                break;
        }
    }


    /**
     * @功能注释:分页查询附近车源
     */
    private void getCar() {
        // Origin province, city and coordinates come from the login helper's stored bean, with
        // empty strings for a blank province or city; destination, type and rank come from the
        // filter fields.
        UtilBean utilBean = LoginHelper.getInstance().getUtilBean(this);
        AroundCarRequestBean bean = new AroundCarRequestBean(
                PrefUtil.getString(this, "login_phone", ""),
                page + "",
                !TextUtils.isEmpty(utilBean.getProvince()) ? utilBean.getProvince() : "",
                !TextUtils.isEmpty(utilBean.getCity()) ? utilBean.getCity() : "",
                dprovince,
                dcity,
                type,
                utilBean.getLat() + "",
                utilBean.getLon() + "",
                rank,
                "");
        // code is set from an MD5 of the bean's JSON as it stands before code is assigned, and the
        // JSON sent afterwards carries it.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils.postString().url(NetActionName.GETCARFBLISTBYUSER).content(GsonUtil.toJson(bean)).tag(this).build().execute(new Callback() {

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Runs before onResponse and stores the parsed body in the shared field, where
                // onResponse reads it.
                responseBean = GsonUtil.parseJson(response.body().string(), AroundCarLisrResponseBean.class);

                // Only an errcode of "0" counts as success; any other value leaves latLngs and
                // page unchanged here.
                if (responseBean.getErrcode().equals("0")) {
                    for (int i = 0; i < responseBean.getList().size(); i++) {
                        String lat = responseBean.getList().get(i).getLatitude();
                        String lon = responseBean.getList().get(i).getLongitude();
                        // Keeps all but the last two characters and appends a random number from
                        // 10 to 99: random*9+1 lies in [1,10), and times 10 truncated gives 10
                        // through 99, so "30.123456" may become "30.123473".
                        lat = lat.substring(0, lat.length() - 2) + ((int) ((Math.random() * 9 + 1) * 10));
                        lon = lon.substring(0, lon.length() - 2) + ((int) ((Math.random() * 9 + 1) * 10));
                        latLngs.add(new LatLng(Double.valueOf(lat), Double.valueOf(lon)));
                    }
                    // With count 25, page 0 gives 10<25 and page 1 gives 20<25, so pages 1 and 2
                    // are requested, and page 2 stops because 30 is not below 25; each next page
                    // is started from inside this parse step.
                    if ((page + 1) * 10 < Integer.valueOf(responseBean.getCount())) {
                        page++;
                        getCar();
                    }
                }
                return responseBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hideDialog();
                page--;
            }

            @Override
            public void onResponse(Object response, int id) {
                hideDialog();
                // The check reads the shared field set during parsing, and only then does the
                // parsed object replace it.
                if (responseBean.getErrcode().equals("0")) {
                    responseBean = (AroundCarLisrResponseBean) response;
                    if (responseBean.getList().size() > 0) {
                        lvList.setVisibility(View.VISIBLE);
                        tvError.setVisibility(View.GONE);
                        if (adapter == null) {
                            adapter = new AroundCarAdapter(AroundCarActivity.this, responseBean);
                            lvList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            // a later page: its rows follow the ones already listed
                            for (int i = adapter.getCount() - 1; i >= 0; i--) {
                                // Walking the old rows from last to first and inserting each at
                                // index 0 keeps their order: old A,B with new C gives B,C and then
                                // A,B,C.
                                responseBean.getList().add(0, (AroundCarLisrResponseBean.ListBean) adapter.getItem(i));
                            }
                            adapter.updateAdapter(responseBean);
                        }
                        // Markers are rebuilt for the whole merged list, and latLngs.get(i)
                        // matches row i because both hold earlier pages first.
                        aMap.clear();//清理所有覆盖物
                        markerOptionsList = new ArrayList<>();

                        for (int i = 0; i < responseBean.getList().size(); i++) {
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(latLngs.get(i));
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(icon(responseBean.getList().get(i).getYstype(), responseBean.getList().get(i).getCph())));
                            markerOption.setFlat(true);
                            markerOptionsList.add(markerOption);
                        }
                        aMap.addMarkers(markerOptionsList, true);
                        zoomToPosition(latLngs);
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.GONE);
                        aMap.clear();
                        // With no rows, the map's overlays are cleared, its cache dropped and the
                        // map reloaded, and the empty-state text replaces the list.
                        aMap.removecache();
                        aMap.reloadMap();
                    }
                } else {
                    tvError.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.GONE);
                    ToastUtil.showToast(AroundCarActivity.this, responseBean.getMsg());
                    page--;
                }
            }
        });
    }

    /**
     * @功能注释:查询筛选结果
     */
    private void filter() {
        // Each point is passed longitude first; empty strings go out when the dialog chose no
        // start or no destination.
        FilterRequestBean bean = new FilterRequestBean(
                slon,
                slat,
                dlon,
                dlat,
                rank,
                type
        );
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils.postString().url(NetActionName.PPCARFB).content(GsonUtil.toJson(bean)).tag(this).build().execute(new Callback() {

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                responseBean = GsonUtil.parseJson(response.body().string(), AroundCarLisrResponseBean.class);

                if (responseBean.getErrcode().equals("0")) {
                    // Unlike getCar, a filter result starts a fresh position list, so the markers
                    // index only this response.
                    latLngs = new ArrayList<>();
                    for (int i = 0; i < responseBean.getList().size(); i++) {
                        String lat = responseBean.getList().get(i).getLatitude();
                        String lon = responseBean.getList().get(i).getLongitude();
                        lat = lat.substring(0, lat.length() - 2) + ((int) ((Math.random() * 9 + 1) * 10));
                        lon = lon.substring(0, lon.length() - 2) + ((int) ((Math.random() * 9 + 1) * 10));
                        latLngs.add(new LatLng(Double.valueOf(lat), Double.valueOf(lon)));
                    }

                }
                return responseBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                hideDialog();
            }

            @Override
            public void onResponse(Object response, int id) {
                hideDialog();
                if (responseBean.getErrcode().equals("0")) {
                    aMap.removecache();
                    aMap.clear();
                    aMap.reloadMap();

                    markerOptionsList = new ArrayList<>();

                    responseBean = (AroundCarLisrResponseBean) response;
                    if (responseBean.getList().size() > 0) {
                        lvList.setVisibility(View.VISIBLE);
                        tvError.setVisibility(View.GONE);
                        if (adapter == null) {
                            adapter = new AroundCarAdapter(AroundCarActivity.this, responseBean);
                            lvList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Filter results replace the adapter's rows instead of being appended
                            // to them.
                            adapter.updateAdapter(responseBean);
                        }
                        aMap.clear();//清理所有覆盖物

                        for (int i = 0; i < responseBean.getList().size(); i++) {
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(latLngs.get(i));
                            markerOption.icon(BitmapDescriptorFactory.fromBitmap(icon(responseBean.getList().get(i).getYstype(), responseBean.getList().get(i).getCph())));
                            markerOption.setFlat(true);
                            markerOptionsList.add(markerOption);
                        }
                        aMap.addMarkers(markerOptionsList, true);
                        zoomToPosition(latLngs);
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.GONE);
                    }
                } else {
                    tvError.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.GONE);
                    ToastUtil.showToast(AroundCarActivity.this, responseBean.getMsg());
                }
            }
        });
    }


    /**
     * @功能注释:自动缩放
     */
    private void zoomToPosition(List<LatLng> points) {
        // A null or empty list leaves the camera alone, so a location fix that arrives before any
        // car changes nothing.
        if (points != null && points.size() > 0) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < points.size(); i++) {
                boundsBuilder.include(points.get(i));
            }
            // Fits every point inside the view with a 40-pixel margin.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 40);
            aMap.animateCamera(cu);
        }
    }

    private void showFilter() {
        // An empty slat means no start was chosen, so the dialog gets a null point.
        if (!TextUtils.isEmpty(slat)) {
            latLonPoint = new LatLonPoint(Double.parseDouble(slat), Double.parseDouble(slon));
        } else {
            latLonPoint = null;
        }
        // The dialog is rebuilt on every open from the current fields, so it reopens with the last
        // chosen origin, rank and type.
        dialog = new FilterDialog.Builder(this, cprovince, ccity, rank, latLonPoint, type).setConfirmClickListener(new FilterDialog.Builder.OnItemClickListener() {
            @Override
            public void click(DialogInterface dialog, String cprovince, String ccity, String dprovince, String dcity, String rank, String type, LatLonPoint slatlon, LatLonPoint dlatlon) {
                aMap.clear();
                dialog.dismiss();
                AroundCarActivity.this.cprovince = cprovince;
                AroundCarActivity.this.ccity = ccity;
                AroundCarActivity.this.dprovince = dprovince;
                AroundCarActivity.this.dcity = dcity;
                AroundCarActivity.this.rank = rank;
                AroundCarActivity.this.type = type;
                // When no destination is chosen, dlat and dlon become empty strings.
                dlat = dlatlon == null ? "" : dlatlon.getLatitude() + "";
                dlon = dlatlon == null ? "" : dlatlon.getLongitude() + "";
                // A blank origin province clears the start point; otherwise the start is read from
                // slatlon.
                if (TextUtils.isEmpty(cprovince)) {
                    slat = "";
                    slon = "";
                } else {
                    slat = slatlon.getLatitude() + "";
                    slon = slatlon.getLongitude() + "";
                }

                // The camera pans to the chosen start before filter sends the request.
                if (!TextUtils.isEmpty(slat)) {
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(slat), Double.parseDouble(slon)));
                    aMap.animateCamera(mCameraUpdate);
                }
                filter();
            }

        }).onCreate();
        dialog.show();
    }


    /**
     * @功能注释:初始化定位
     */
    private void initLocation() {
        //初始化定位蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // LOCATION_TYPE_LOCATE locates once and moves the view to the blue dot; the interval is
        // 10000 ms.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.interval(10000);
        myLocationStyle.showMyLocation(true);
        // Registering this activity as LocationSource makes the map call activate and deactivate
        // when location display is switched on or off.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setTrafficEnabled(true);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认显示定位按钮
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state in the same bundle.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client is built and started only once; a repeat activate only swaps the listener.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and nulls it, so the next activate builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Reports only while the map holds a listener; the first successful fix stops the client,
        // so no further fixes arrive until a new activate.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mlocationClient.stopLocation();
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                currectLatLon = new LatLonPoint(amapLocation.getLatitude(),amapLocation.getLongitude());
                // Re-frames the camera on the car markers, not on the user's position.
                zoomToPosition(latLngs);
            } else {
                LogUtil.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }


    /**
     * @功能注释:根据标签生成图片
     */
    private Bitmap icon(String state, String carnum) {
        BitmapDescriptor bitmapDescriptor;
        // A status containing 空闲 picks the car_empty image, and any other status picks car_weight.
        if (state.contains("空闲")) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ImageUtil.makeBitmap(this, R.mipmap.car_empty));
        } else {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ImageUtil.makeBitmap(this, R.mipmap.car_weight));
        }
        int w = bitmapDescriptor.getBitmap().getWidth();
        int h = bitmapDescriptor.getBitmap().getHeight();
        // A blank bitmap the size of the icon, then requested from ImageUtil at scale times each
        // side: with a 40×50 icon and scale 3 the result is 120×150.
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        bm = ImageUtil.scaleWithWH(bm, w * scale, h * scale);

        Paint vPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        vPaint.setDither(true);
        vPaint.setFilterBitmap(true);
        vPaint.setColor(getResources().getColor(R.color.around_orange));
        // the plate follows the density as the icon does; only the bitmap keeps at least twice the icon
        vPaint.setTextSize(10 * Math.min(scale, getResources().getDisplayMetrics().density));
        Rect rect = new Rect();
        vPaint.getTextBounds(carnum, 0, carnum.length(), rect);
        // x centres the plate text across the bitmap and is also where the icon's left edge goes;
        // the integer division happens before widening to float.
        float x = (bm.getWidth() - rect.width()) / 2;
        // One icon height down: in the example above, 150/3 = 50.
        float y = bm.getHeight() / scale;
        Canvas canvas = new Canvas(bm);
        canvas.drawBitmap(bitmapDescriptor.getBitmap(), x, y, null);
        // The plate starts a third of its text width to the right of x, with its baseline scale
        // text-heights below the icon's top.
        canvas.drawText(carnum, x + rect.width() / 3, y + rect.height() * scale, vPaint);
        return bm;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map resumes rendering with the activity.
        mMapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the map pauses with the activity.
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map and the location client, then cancels the in-flight requests both
        // queries tagged with this activity.
        mMapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mMapView = null;
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onMyLocationChange(Location location) {

    }
}
