/*
 * Lets the user search places by keyword and pick one as a loading or unloading address. The
 * search button starts an asynchronous AMap POI search. onPoiSearched then replaces poiItems,
 * fills the list, drops a marker for each hit and centers the map on the first one. Tapping a row
 * turns the matching PoiItem into an AddressResponseBean.ListBean and returns it as the "extra"
 * result. The MapView must get the activity's lifecycle calls, and the overrides at the end pass
 * them on.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.PoiListAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.AddressResponseBean;
import com.dorsavex.yiyunt56.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点：按关键字搜索地点并标在地图上，点选一项返回 "extra" = AddressResponseBean.ListBean
 * （省、市、区、详细地址和经纬度，没有联系人）
 */
public class AddressMapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.lv_list)
    ListView lvList;

    private AMap aMap;
    /**
     * Holds the latest search hits. Row positions in lvList index straight into this list, so it
     * is replaced at the same time as the adapter.
     */
    private List<PoiItem> poiItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_map);
        ButterKnife.bind(this);
        initLeftTv();
        // Any extra other than "start", including no extra at all, gives the unloading title.
        initTitleBar("start".equals(getIntent().getStringExtra("extra")) ? "选择装货地点" : "选择卸货地点");
        // The saved state is passed on first so the map can restore itself. aMap is then fetched
        // once and reused for every search.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiItem item = poiItems.get(position);
                AddressResponseBean.ListBean bean = new AddressResponseBean.ListBean();
                bean.setProvince(item.getProvinceName());
                bean.setCity(item.getCityName());
                bean.setArea(item.getAdName());
                // The snippet comes before the title, with no separator. For example, snippet
                // "Road 5" and title "Depot" give "Road 5Depot".
                bean.setAddress(item.getSnippet() + item.getTitle());
                // The coordinates are stored as text by appending them to an empty string, so
                // 31.23 becomes "31.23".
                bean.setLatitude(item.getLatLonPoint().getLatitude() + "");
                bean.setLongitude(item.getLatLonPoint().getLongitude() + "");
                setResult(RESULT_OK, new Intent().putExtra("extra", bean));
                finish();
            }
        });
    }

    @OnClick(R.id.bt_search)
    public void onViewClicked() {
        String keyword = etKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast(this, "请输入关键字");
            return;
        }
        // No category and no city are given. Only the first page, of up to 20 results, is
        // requested.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // On a failed search, the earlier list, markers and poiItems all stay as they were.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtil.showerror(this, rCode);
            return;
        }
        // The list is swapped even when the result is empty, so old rows disappear. The early
        // return below then skips aMap.clear(), so markers from an earlier search stay on the map.
        poiItems = result.getPois();
        lvList.setAdapter(new PoiListAdapter(this, poiItems));
        if (poiItems.isEmpty()) {
            ToastUtil.showToast(this, "未搜索到相关地点");
            return;
        }
        // Old markers are removed before the new ones are added, so only the current hits are
        // shown.
        aMap.clear();
        for (PoiItem item : poiItems) {
            aMap.addMarker(new MarkerOptions().position(new LatLng(item.getLatLonPoint().getLatitude(),
                    item.getLatLonPoint().getLongitude())).title(item.getTitle()).snippet(item.getSnippet()));
        }
        // Centers the map at zoom level 12 on the first hit. The empty check above guarantees that
        // poiItems has at least one entry here.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(),
                poiItems.get(0).getLatLonPoint().getLongitude()), 12));
    }

    /**
     * No single-item lookup is started anywhere in this class, so this callback has nothing to
     * handle.
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    /**
     * This and the three overrides below each pass the matching activity callback to the MapView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
