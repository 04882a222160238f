/*
 * Shows the strings of the danger_type array resource as a plain list; tapping one returns that
 * string under "extra" with RESULT_OK and closes the screen.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;

/**
 * 危险等级选择，返回 "extra" = 所选类别
 */
public class DangerLevelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        initLeftTv();
        initTitleBar("危险等级");
        // Final so the click listener indexes the same array the adapter shows; a list position
        // maps one-to-one to an array entry.
        final String[] types = getResources().getStringArray(R.array.danger_type);
        ListView lvList = findViewById(R.id.lv_list);
        lvList.setAdapter(new ArrayAdapter<>(this, R.layout.layout_simple_text, types));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("extra", types[position]));
                finish();
            }
        });
    }
}
