/*
 * Shows the activation result. Its single button opens LiabilitiesActivity, then closes this
 * screen and returns RESULT_OK with extra finish, so a caller waiting for a result receives
 * non-null data.
 */
package com.dorsavex.yiyunt56.view.activity.liabilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;

public class ActiveResultActivity extends BaseActivity {

    @BindView(R.id.bt_finish)
    Button btFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liablites_active_result);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("激活结果");
    }

    @OnClick(R.id.bt_finish)
    public void onViewClicked() {
        open(LiabilitiesActivity.class);
        // setResult is called before finish so the result reaches the caller.
        setResult(RESULT_OK, new Intent().putExtra("extra", "finish"));
        finish();
    }
}
