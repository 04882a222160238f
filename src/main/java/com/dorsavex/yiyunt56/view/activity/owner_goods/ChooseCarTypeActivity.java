/*
 * Shows vehicle types filtered by packaging and returns the tapped one as the "extra" result
 * string. Bulk goods list only tanker types, and small packages list every other type.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.helper.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆类型选择：收到 "extra" = 包装规格，散装只列罐车，小包装列其余车型；返回 "extra" = 车型
 */
public class ChooseCarTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        initLeftTv();
        initTitleBar("车辆类型");
        // Any value other than the small-package one counts as bulk, and that includes a missing
        // extra.
        boolean bulk = !"小包装".equals(getIntent().getStringExtra("extra"));
        final List<String> types = new ArrayList<>();
        for (String type : Constant.CAR_TYPES) {
            // A type is kept when its tanker test matches bulk. Bulk keeps names that contain the
            // tanker word, and small package keeps all the rest.
            if (type.contains("罐车") == bulk) {
                types.add(type);
            }
        }
        ListView lvList = findViewById(R.id.lv_list);
        lvList.setAdapter(new ArrayAdapter<>(this, R.layout.layout_simple_text, types));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // types is final so the listener can read it. The positions line up because the
                // adapter shows this same list.
                setResult(RESULT_OK, new Intent().putExtra("extra", types.get(position)));
                finish();
            }
        });
    }
}
