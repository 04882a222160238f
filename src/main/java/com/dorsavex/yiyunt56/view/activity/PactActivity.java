/*
 * Shows the user agreement layout under a fixed title bar, with the back control set up by
 * initLeftTv.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;

public class PactActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pact);
        initTitleBar("用户协议");
        initLeftTv();
    }
}
