/*
 * Reads start and end coordinates, a type flag and an extra fee from the intent and shows an
 * estimated freight range per tonne. Type 0 uses the normal rates, and any other value uses the
 * special ones.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;

import java.text.DecimalFormat;

/**
 * 运费测算结果：起终点直线距离（公里）乘每吨每公里单价（普通 0.2–0.5 元，特殊 0.4–1.0 元），
 * 再加额外费用（元/吨）
 */
public class FreightCalculationResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freight_calculation_result);
        initLeftTv();
        initTitleBar("测算结果");

        LatLng start = new LatLng(getIntent().getDoubleExtra("slat", 0), getIntent().getDoubleExtra("slon", 0));
        LatLng end = new LatLng(getIntent().getDoubleExtra("elat", 0), getIntent().getDoubleExtra("elon", 0));
        int type = getIntent().getIntExtra("type", 0);
        int extraMoney = getIntent().getIntExtra("extraMoney", 0);
        // The distance from AMapUtils in metres is truncated to whole kilometres. For example,
        // 123456 m gives 123 km; with type 0 and extraMoney 10, low = 123 × 0.2 + 10 = 34.60 and
        // high = 123 × 0.5 + 10 = 71.50. Missing extras default to 0, so absent coordinates give
        // distance 0 and a range equal to extraMoney.
        int distance = (int) (AMapUtils.calculateLineDistance(start, end) / 1000);
        double low = distance * (type == 0 ? 0.2 : 0.4) + extraMoney;
        double high = distance * (type == 0 ? 0.5 : 1.0) + extraMoney;

        DecimalFormat format = new DecimalFormat("0.00");
        ((TextView) findViewById(R.id.tv_distance)).setText("运输距离：约" + distance + "公里");
        ((TextView) findViewById(R.id.tv_type)).setText("运输类型：" + (type == 0 ? "普通" : "特殊") + "    额外费用：" + extraMoney + "元/吨");
        ((TextView) findViewById(R.id.tv_result)).setText(format.format(low) + "—" + format.format(high) + "元/吨");
    }
}
