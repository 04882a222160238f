/*
 * Estimates a freight price range between a chosen start and end region. Each pick in the address
 * dialog starts an asynchronous AMap geocode, and the shared isStart flag tells the callback which
 * of sPoint and ePoint to fill. A region with no match is retried with its city. The calculate
 * button checks both points, reads the extra amount and starts FreightCalculationResultActivity
 * with the coordinates and options. The distance callback turns a distance in metres into a
 * per-ton price range in tvResult, with the rate pair chosen by type.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.CommonSpinner;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.dorsavex.yiyunt56.widget.dialog.AddressChooseDialog;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;

import java.text.DecimalFormat;

/**
 * Freight estimate. Each picked region is geocoded to a point. The button passes both points,
 * "extra", the extra amount and the normal/special type to the result screen.
 */
public class FreightCalculationActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, DistanceSearch.OnDistanceSearchListener {

    @BindView(R.id.cti_start)
    CommonTextItem ctiStart;
    @BindView(R.id.cti_end)
    CommonTextItem ctiEnd;
    @BindView(R.id.cs_type)
    CommonSpinner csType;
    @BindView(R.id.et_money_extra)
    EditText etMoneyExtra;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_special)
    RadioButton rbSpecial;
    @BindView(R.id.rg_choose)
    RadioGroup rgChoose;
    @BindView(R.id.bt_cal)
    Button btCal;
    @BindView(R.id.tv_result)
    TextView tvResult;

    /**
     * type is 0 for normal and 1 for special, and stays 0 until the radio group changes;
     * extraMoney stays 0 while the field is left empty.
     */
    private int type, extraMoney = 0;
    /**
     * Taken from this screen's intent and passed on unchanged to the result screen.
     */
    private String extra;
    /**
     * Set just before each geocode query, so the callback updates whichever end was picked last.
     */
    private boolean isStart;
    private LatLonPoint sPoint, ePoint;
    private DistanceSearch distanceSearch;
    private GeocodeSearch geocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freight_calculation);
        ButterKnife.bind(this);

        initTitleBar("运费计算");
        initDialog(false);
        initLeftTv();

        initData();
        initListener();
    }

    private void initData() {
        extra = getIntent().getStringExtra("extra");

        ctiStart.setLeftTextColor(R.color.colorBlack);
        ctiEnd.setLeftTextColor(R.color.colorBlack);

        csType.setAdapters(this, R.array.danger_type);

        distanceSearch = new DistanceSearch(this);

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Both searches report back to this activity; the geocode callback fills the points that
        // cal reads.
        distanceSearch.setDistanceSearchListener(this);
    }

    private void initListener() {
        rgChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_normal:
                        type = 0;
                        break;
                    case R.id.rb_special:
                        type = 1;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.cti_start, R.id.cti_end, R.id.bt_cal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cti_start:
                new AddressChooseDialog
                        .Builder(this)
                        .setConfirmClickListener(new AddressChooseDialog.Builder.OnItemClickListener() {
                            @Override
                            public void click(DialogInterface dialog, String province, String city, String region) {
                                // The region text is shown at once, but sPoint is replaced only
                                // when the geocode callback finds a match, and is cleared on
                                // failure.
                                isStart = true;
                                ctiStart.setmRight(province + city + region);
                                showDialog();
                                // The query searches the region name within the city; the province
                                // is only shown, never searched.
                                GeocodeQuery query = new GeocodeQuery(region, city);
                                geocoderSearch.getFromLocationNameAsyn(query);
                                dialog.dismiss();
                            }
                        })
                        .oncreate(0)
                        .show();

                break;
            case R.id.cti_end:
                new AddressChooseDialog
                        .Builder(this)
                        .setConfirmClickListener(new AddressChooseDialog.Builder.OnItemClickListener() {
                            @Override
                            public void click(DialogInterface dialog, String province, String city, String region) {
                                isStart = false;
                                ctiEnd.setmRight(province + city + region);
                                showDialog();
                                GeocodeQuery query = new GeocodeQuery(region, city);
                                geocoderSearch.getFromLocationNameAsyn(query);
                                dialog.dismiss();
                            }
                        })
                        .oncreate(0)
                        .show();
                break;
            case R.id.bt_cal:
                cal();
                break;
        }
    }

    /**
     * 运费计算
     */
    private void cal() {
        if (!TextUtils.isEmpty(etMoneyExtra.getText().toString().trim())) {
            // The field is read only when it has text, so clearing it later leaves the last parsed
            // value in extraMoney.
            extraMoney = Integer.valueOf(etMoneyExtra.getText().toString().trim());
        }

        if (sPoint == null) {
            ToastUtil.showToast(this, "请先选择出发地");
            return;
        }

        if (ePoint == null) {
            ToastUtil.showToast(this, "请先选择目的地");
            return;
        }

        // A latitude or longitude of exactly 0 is taken as a failed parse, so that end must be
        // picked again.
        if (sPoint.getLatitude() != 0 && sPoint.getLongitude() != 0) {
            if (sPoint.getLatitude() != 0 && sPoint.getLongitude() != 0) {
                if (ePoint.getLatitude() != 0 && ePoint.getLongitude() != 0) {
                    // The result screen receives the doubles slat, slon, elat and elon, the extra
                    // string, the int extraMoney and the int type.
                    Intent intent = new Intent(this, FreightCalculationResultActivity.class);
                    intent.putExtra("slat", sPoint.getLatitude());
                    intent.putExtra("slon", sPoint.getLongitude());
                    intent.putExtra("elat", ePoint.getLatitude());
                    intent.putExtra("elon", ePoint.getLongitude());
                    intent.putExtra("extra", extra);
                    intent.putExtra("extraMoney", extraMoney);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(this, "目的地解析失败，请重新选择出发地");
                }
            } else {
                ToastUtil.showToast(this, "出发地解析失败，请重新选择出发地");
            }
        } else {
            ToastUtil.showToast(this, "出发地解析失败，请重新选择出发地");
        }
    }

    /**
     * 获取位置信息
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // 1000 为高德接口成功码
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Only the first match is used. The loading dialog is hidden only on a match or an
            // error (including no match for the city either).
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // The dialog is hidden before the first entry is checked for null, so it closes
                // even when that entry is null, and the point then stays unchanged.
                hideDialog();
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                if (address != null) {
                    LogUtil.e("经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                            + address.getFormatAddress());
                    if (isStart) {
                        sPoint = address.getLatLonPoint();
                    } else {
                        ePoint = address.getLatLonPoint();
                    }
                }
            } else if (!result.getGeocodeQuery().getCity().equals(result.getGeocodeQuery().getLocationName())) {
                // With no match, the query is repeated once with the city as both the address and
                // the scope. The dialog stays up meanwhile.
                GeocodeQuery query = new GeocodeQuery(result.getGeocodeQuery().getCity(), result.getGeocodeQuery().getCity());
                // The retry's result comes back to this method. If the city has no match either,
                // its location name equals its city, so the last branch calls this method with
                // rCode 0. That falls to the failure branch: dialog hidden, pick cleared, toast
                // shown.
                geocoderSearch.getFromLocationNameAsyn(query);
            } else {
                // the city alone has no match either: handled as a failure
                onGeocodeSearched(null, 0);
            }

        } else {
            // On failure the chosen text and point of the end just picked are cleared so the user
            // picks it again.
            hideDialog();
            if (isStart) {
                ctiStart.setmRight("");
                sPoint = null;
            } else {
                ctiEnd.setmRight("");
                ePoint = null;
            }
            ToastUtil.showToast(this, "位置信息处理失败，请重新操作");
        }
    }

    /**
     * 计算距离
     */
    @Override
    public void onDistanceSearched(DistanceResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // The distance arrives as a float in metres. Its string is cut at the decimal point
            // and integer-divided by 1000, so 12345.6 m gives 12 km and anything under 1000 m
            // gives 0.
            int distance = Integer.valueOf(String.valueOf(result.getDistanceResults().get(0).getDistance()).split("\\.")[0]) / 1000;

            tvResult.setTextColor(getResources().getColor(R.color.common_orange));

            // Normal goods use 0.2 to 0.5 per km, so 12 km shows "2.40—6.00元/吨"; special uses 0.4
            // to 1.0 and shows "4.80—12.00元/吨". The "#.00" pattern drops the leading zero, so 0 km
            // shows ".00—.00".
            if (type == 0) {
                String result1 = new DecimalFormat("#.00").format(distance * 0.2) + "—" + new DecimalFormat("#.00").format(distance * 0.5);
                tvResult.setText(result1 + "元/吨");
            } else {
                String result1 = new DecimalFormat("#.00").format(distance * 0.4) + "—" + new DecimalFormat("#.00").format(distance * 1.0);
                tvResult.setText(result1 + "元/吨");
            }

        } else {
            // On failure only a toast is shown, and tvResult keeps its previous text.
            ToastUtil.showToast(this, "距离计算失败，请重新计算");
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }
}
