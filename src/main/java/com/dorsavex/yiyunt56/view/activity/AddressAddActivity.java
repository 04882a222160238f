/*
 * Form for adding a new address or, when an "extra" address item arrives in the intent, editing
 * that one. Confirming validates the fields and then geocodes the detail address within the chosen
 * city. Only the geocode callback sends the add or update POST, because both requests need
 * latLonPoint. Each POST signs its JSON with an MD5 code; on errcode "0" it returns the request
 * bean as the "extra" result and finishes. Separately, typing in the keyword box requests input
 * tips, and the search button runs a POI search that fills lvList; both are scoped to chooseCity.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.PoiListAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.AddAddressRequestBean;
import com.dorsavex.yiyunt56.bean.AddressResponseBean;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.databinding.ActivityAddressAddBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.AMapUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.LimitClearEditText;
import com.dorsavex.yiyunt56.widget.dialog.AddressChooseDialog;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddressAddActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, TextWatcher,
        Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {

    private ActivityAddressAddBinding binding;
    /**
     * Null means add mode and non-null means edit mode; it is read from the intent once in
     * initData, and in edit mode its tid names the record to update.
     */
    private AddressResponseBean.ListBean extra;
    private PoiListAdapter mpoiadapter;
    private GeocodeSearch geocoderSearch;
    /**
     * Null until onGeocodeSearched succeeds; addAddress and editAddrss read it, so they must only
     * be called from that callback.
     */
    private LatLonPoint latLonPoint;
    /**
     * These three are filled from extra or from the region dialog and concatenated for display.
     * chooseCity also scopes the geocode, POI and input-tip queries, and it is still null if
     * nothing has been chosen yet.
     */
    private String chooseProvince;
    private String chooseCity;
    private String chooseDistrict;
    /**
     * Allows one fallback geocode per failed lookup; onGeocodeSearched clears it before retrying
     * and sets it back to true only after a success.
     */
    boolean searchAgain = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_add);
        initData();
        initListener();
    }


    private void initData() {
        initLeftTv();
        BaseBean bean = new BaseBean();
        binding.setBasebean(bean);
        extra = (AddressResponseBean.ListBean) getIntent().getSerializableExtra("extra");
        binding.title.tvRight.setText("确定");
        binding.title.tvRight.setVisibility(View.VISIBLE);
        bean.title.set("添加地址");
        // Edit mode pre-fills the form and the region from the passed item, so check() passes
        // without reopening the dialog.
        if (extra != null) {
            bean.title.set("编辑地址");
            binding.etContentUser.setText(extra.getContacts());
            binding.etContentPhone.setText(extra.getContactphone());
            chooseProvince = extra.getProvince();
            chooseCity = extra.getCity();
            chooseDistrict = extra.getArea();
            binding.ctiAddressChoose.setmRight(chooseProvince + chooseCity + chooseDistrict);
            binding.lcetAddress.setText(extra.getAddress());
        }
        // Every edit of the keyword box reaches onTextChanged below, which starts an input-tip
        // request.
        binding.keyword.addTextChangedListener(this);// 添加文本输入框监听事件
        // The listener must be registered here, before any confirm click, because
        // onGeocodeSearched is the only place that continues the save.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private void initListener() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cti_address_choose:
                        new AddressChooseDialog.Builder(AddressAddActivity.this)
                                .setConfirmClickListener(new AddressChooseDialog.Builder.OnItemClickListener() {
                                    @Override
                                    public void click(DialogInterface dialog, String province, String city, String district) {
                                        // Keeps the three parts separately, since the geocode
                                        // fallback and the request bean use them one by one.
                                        chooseProvince = province;
                                        chooseCity = city;
                                        chooseDistrict = district;
                                        binding.ctiAddressChoose.setmRight(chooseProvince+chooseCity + chooseDistrict);
                                        dialog.dismiss();
                                    }
                                }).oncreate(0)
                                .show();
                        break;
                    case R.id.tv_right:
                        // Nothing is saved here; getLatLon only starts the async geocode, and the
                        // save continues in onGeocodeSearched.
                        if (check()) {
                            getLatLon();
                        }
                        break;

                    case R.id.search_btn://点击搜索按钮
                        String keyWord = binding.keyword.getText().toString();
                        poi_Search(keyWord);
                        break;
                }
            }
        });
        binding.lcetAddress.setOnItemClickListener(new LimitClearEditText.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                // Any item click on the detail-address field clears it; the position is ignored.
                binding.lcetAddress.setText("");
            }
        });
    }


    /**
     * Checks contact, phone, region and detail address in that order. At the first empty one it
     * toasts a message and returns false. Text fields are trimmed first; the region text is not.
     */
    private boolean check() {
        if (TextUtils.isEmpty(binding.etContentUser.getText().toString().trim())) {
            ToastUtil.showToast(this, "联系人不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.etContentPhone.getText().toString().trim())) {
            ToastUtil.showToast(this, "手机号码不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.ctiAddressChoose.getmRightText())) {
            ToastUtil.showToast(this, "请选择省市区");
            return false;
        } else if (TextUtils.isEmpty(binding.lcetAddress.getText().toString().trim())) {
            ToastUtil.showToast(this, "请填写详细地址");
            return false;
        }
        return true;
    }

    /**
     * Kept as a field so the response callbacks can put the exact bean that was sent into the
     * result intent.
     */
    private AddAddressRequestBean bean;

    /**
     * 添加地址
     */
    private void addAddress() {
        // Coordinates are turned into strings by concatenation, for example 31.2 becomes "31.2".
        bean = new AddAddressRequestBean(PrefUtil.getString(AddressAddActivity.this, "login_phone", ""), binding.etContentUser.getText().toString().trim(),
                binding.etContentPhone.getText().toString().trim(), chooseProvince,
                chooseCity, chooseDistrict, binding.lcetAddress.getText().toString().trim(), latLonPoint.getLatitude() + "", latLonPoint.getLongitude() + "");
        // The code is the MD5 of the bean's JSON taken before code is set; the body below is
        // serialized again, this time with the code included.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.ADDINFO)
                .content(GsonUtil.toJson(bean))
                .tag(AddressAddActivity.this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // All handling is done in parseNetworkResponse; onResponse is left empty,
                        // so the result and finish() happen here.
                        CommonResponseBean responseBean = GsonUtil.parseJson(response.body().string(), CommonResponseBean.class);
                        if (!responseBean.getErrcode().equals("0")) { // not stored: the screen stays
                            ToastUtil.showUIToast(AddressAddActivity.this, responseBean.getMsg());
                            return null;
                        }
                        Intent intent = new Intent();
                        // The caller gets the request bean it sent, not data from the server.
                        intent.putExtra("extra", bean);
                        AddressAddActivity.this.setResult(RESULT_OK, intent);
                        finish();
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only logs; the form stays open with no message to the
                        // user.
                        LogUtil.e("error_msg", "=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {


                    }
                });
    }

    /**
     * 编辑地址
     */
    private void editAddrss() {

        // Same as addAddress, plus extra.getTid() to name the record; extra is non-null here
        // because onGeocodeSearched routes here only in edit mode.
        bean = new AddAddressRequestBean(PrefUtil.getString(AddressAddActivity.this, "login_phone", ""), extra.getTid(),
                binding.etContentUser.getText().toString().trim(), binding.etContentPhone.getText().toString().trim(),
                chooseProvince, chooseCity, chooseDistrict, binding.lcetAddress.getText().toString().trim(), latLonPoint.getLatitude() + "", latLonPoint.getLongitude() + "");
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.UPDATEINFO)
                .content(GsonUtil.toJson(bean))
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        CommonResponseBean responseBean = GsonUtil.parseJson(response.body().string(), CommonResponseBean.class);
                        if (!responseBean.getErrcode().equals("0")) { // not stored: the screen stays
                            ToastUtil.showUIToast(AddressAddActivity.this, responseBean.getMsg());
                            return null;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("extra", bean);
                        AddressAddActivity.this.setResult(RESULT_OK, intent);
                        finish();
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("error_msg", "=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
    }

    /**
     * 响应地理编码
     */
    private void getLatLon() {

        // The trimmed detail address is the query text and chooseCity limits the area; the result
        // arrives in onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(binding.lcetAddress.getText().toString().trim(), chooseCity);
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }


    /**
     * 开始进行poi搜索
     */
    private void poi_Search(String keyWord) {
        // The keyword with an empty type string, limited to chooseCity; results arrive in
        // onPoiSearched.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", chooseCity);
        query.requireSubPois(true);//true 搜索Poi的子Poi
        query.setPageSize(10);//设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查第一页

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change that is not blank after trimming sends a new tip request limited to
        // chooseCity, so fast typing can start several requests in a row.
        String newText = s.toString().trim();
        if (!AMapUtil.IsEmptyOrNullString(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, chooseCity);
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * 输入提示
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // On success the tip names replace the keyword box's suggestion adapter; any other code is
        // passed to ToastUtil.showerror.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            if (tipList != null) {
                List<String> listString = new ArrayList<>();
                for (int i = 0; i < tipList.size(); i++) {
                    listString.add(tipList.get(i).getName());
                }
                ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                        getApplicationContext(),
                        R.layout.route_inputs, listString);
                binding.keyword.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showerror(this, rCode);
        }
    }

    /**
     * 返回进行poi搜索结果
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {//rCode为1000为请求成功
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null) {
                // Each search builds a new adapter, so lvList shows only the latest page of
                // results.
                ArrayList<PoiItem> poiItems = result.getPois();
                mpoiadapter = new PoiListAdapter(this, poiItems);
                binding.lvList.setAdapter(mpoiadapter);
            }
        } else {
            ToastUtil.showerror(this, rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A single searched item is wrapped in a one-element list so the same list adapter can
            // show it.
            List<PoiItem> poiItem = new ArrayList<>();
            poiItem.add(item);
            mpoiadapter = new PoiListAdapter(this, poiItem);
            binding.lvList.setAdapter(mpoiadapter);
        } else {
            ToastUtil.showerror(this, rCode);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity, that is the add request.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // If the first lookup of the detail address returns no address, one retry uses
        // chooseDistrict as the query and province+city+district as the area. If that also returns
        // nothing, a toast asks for a new address. A non-success code skips the retry entirely.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                if (address != null) {
                    // Restores the retry for the next confirm click.
                    searchAgain = true;
                    // Shows the coordinates and formatted address to the user before the save
                    // request goes out.
                    String addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                            + address.getFormatAddress();
                    latLonPoint = address.getLatLonPoint();
                    ToastUtil.showToast(this, addressName);
                    // extra decides between updating the existing record and adding a new one.
                    if (extra != null) editAddrss();
                    else addAddress();
                }
            } else {
                if (searchAgain) {
                    // Cleared before the second query so an empty second result ends with the
                    // toast instead of looping. It stays false after that failure, so later
                    // confirms get no retry until a lookup succeeds.
                    searchAgain = false;
                    GeocodeQuery query = new GeocodeQuery(chooseDistrict, chooseProvince + chooseCity + chooseDistrict);
                    geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
                } else {
                    ToastUtil.showToast(this, "未检索到结果,请重新填写地址");
                }

            }
        } else {
            ToastUtil.showToast(this, "未检索到结果,请重新填写地址");
        }
    }


}
