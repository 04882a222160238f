/*
 * Shows a map of places matching a keyword passed in the intent extra "extra", found within 5000 m
 * of the user's first good location fix. The chain starts in onCreate: initView builds the map and
 * a PoiSearch, then initLocation makes this class the map's location source, which triggers
 * activate. The location client's first successful fix stops further updates and starts an async
 * POI search. onPoiSearched drops one marker per result and zooms to fit them. Tapping a marker
 * fills the bottom panel from poiItems, and tapping the panel offers to call the numbers saved in
 * phone.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.UIUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MapPoiActivity extends BaseActivity implements LocationSource, AMap.OnMyLocationChangeListener, AMapLocationListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_around_icon)
    ImageView ivAroundIcon;
    @BindView(R.id.tv_around_name)
    TextView tvAroundName;
    @BindView(R.id.tv_around_top)
    TextView tvAroundTop;
    @BindView(R.id.tv_around_buttom)
    TextView tvAroundButtom;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.include_buttom)
    View rlButtom;
    private AMap aMap;
    /**
     * Map-side callback handed over in activate and cleared in deactivate; location fixes are
     * processed only while it is set.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private PoiSearch poiSearch;
    /**
     * Search results; each marker's snippet holds its index into this list, so both must come from
     * the same onPoiSearched call.
     */
    private ArrayList<PoiItem> poiItems;
    /**
     * Search keyword from the launching intent; also shown in the title bar.
     */
    private String key;
    /**
     * Numbers of the last tapped POI, split on ';', or null when it has none; read by the bottom
     * panel's click handler.
     */
    String[] phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_poi_map);
        ButterKnife.bind(this);
        // Must run before initLocation and initListener, because both use aMap, which is assigned
        // here, and the location callback needs poiSearch.
        initView(savedInstanceState);
        initLocation();
        initListener();
    }

    private void initListener() {
        rlButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null or empty means no POI with a phone number has been tapped, so a toast is
                // shown instead of the call dialog.
                if(phone!=null&&phone.length>0){
                    DialogUtil.showDialogCall(MapPoiActivity.this,phone);

                }else{
                    taost("暂无联系电话");

                }

            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            public boolean onMarkerClick(Marker marker) {
                // A marker at the exact position of the user's own location is treated as the
                // location dot rather than a POI.
                LatLng latLng = new LatLng(aMap.getMyLocation().getLatitude(),
                        aMap.getMyLocation().getLongitude());
                if (marker.getPosition().equals(latLng)){

                    //去掉面板

                    rlButtom.setVisibility(View.GONE);
                    // Returning false lets the map apply its default marker-click handling; the
                    // POI branch returns true to consume the click.
                    return false;

                }else{
                    //设置面板

                    rlButtom.setVisibility(View.VISIBLE);
                    // The snippet is the decimal index written in onPoiSearched, e.g. "3" selects
                    // poiItems.get(3).
                    PoiItem poiItem = poiItems.get(Integer.valueOf(marker.getSnippet()));

                    if (poiItem.getPhotos() != null && !poiItem.getPhotos().isEmpty()) {
                        Glide.with(MapPoiActivity.this).load(poiItem.getPhotos().get(0).getUrl()).into(ivAroundIcon);
                    } else {
                        ivAroundIcon.setImageDrawable(null);
                    }

                    tvAroundTop.setText(poiItem.getTitle());
                    tvAroundButtom.setText(poiItem.getSnippet());

                    tvAroundName.setText("电话："+poiItem.getTel());
                    if (!TextUtils.isEmpty(poiItem.getTel())){
                        // A value like "a;b" becomes {"a", "b"}, each offered separately by the
                        // call dialog.
                        phone = poiItem.getTel().split("\\;");
                    } else {
                        phone = null;
                    }
                }



                return true;
            }
        });
    }


    private void initView(Bundle savedInstanceState) {
        initLeftTv();
        poiItems = new ArrayList<PoiItem>();
        key = getIntent().getStringExtra("extra");

        initTitleBar("附近"+key);

        mMapView = UIUtil.findViewById(this,R.id.map);
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Only the keyword is set; the search area is added later in onLocationChanged, once a fix
        // is known. Only the first page of up to 10 results is requested.
        PoiSearch.Query query = new PoiSearch.Query(key, "", "");
        query.setPageSize(10);
        query.setPageNum(1);
        poiSearch = new PoiSearch(MapPoiActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
    }


    /**
     * 初始化定位
     */
    private void initLocation() {

        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(30000); //设置连续定位模式下的定位间隔，单位为毫秒。
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this class as the location source is what makes the map call activate and
        // deactivate.
        aMap.setLocationSource(this);// 设置定位监听

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
        // Enabling the location layer after the source is set causes activate to be called and
        // location to start.
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is created only once per activation; deactivate destroys it and resets it to
        // null so the next activation builds a new one.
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
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Reset to null so a later activate creates a fresh client instead of reusing a destroyed
        // one.
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate are ignored because mListener is null by then.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Stopping after the first good fix means the search runs once, so markers and
                // poiItems stay aligned.
                mlocationClient.stopLocation();
                mListener.onLocationChanged(amapLocation);
                //定位后开始搜索兴趣点

                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()), 5000));
                // The circular bound is centered on the fix with a 5000 m radius; results arrive
                // in onPoiSearched.
                poiSearch.searchPOIAsyn();


            } else {
                // Failed fixes are only logged; no search runs, and the client is left running so
                // a later fix can still succeed.
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                LogUtil.e("AmapErr",errText);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        mMapView = null;
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtil.showerror(this, i);
            return;
        }
        // Replaces the list the marker snippets index into; this must happen before markers are
        // added.
        poiItems = poiResult.getPois();
        if (poiItems.isEmpty()) {
            ToastUtil.showToast(this, "未搜索到相关地点");
            return;
        }
        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();

        LatLngBounds bounds;
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (int j = 0; j < poiResult.getPois().size(); j++) {
            LatLng latLng = new LatLng(poiResult.getPois().get(j).getLatLonPoint().getLatitude(),
                    poiResult.getPois().get(j).getLatLonPoint().getLongitude());
            // snippet 记录兴趣点在列表中的下标
            MarkerOptions markerOption = new MarkerOptions()
                    .position(latLng)
                    .setFlat(true)
                    .snippet("" + j);

            markerOptionlst.add(markerOption);

            // Each point widens the bounds, so the camera move below frames every result.
            b.include(latLng);

        }
        bounds = b.build();
        aMap.addMarkers(markerOptionlst, true);
        // 15 is the padding passed to newLatLngBounds around the framed results.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15));

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
