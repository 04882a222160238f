/*
 * Shows the activity_active layout and calls BaseActivity's initLeftTv and initTitleBar with the
 * title 活动; it holds no other state or logic.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;

public class ActiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);
        initLeftTv();
        initTitleBar("活动");
    }

}
