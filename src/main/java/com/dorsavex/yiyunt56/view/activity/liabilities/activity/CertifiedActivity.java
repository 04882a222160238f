/*
 * Shows the "完善信息" step. Its button opens ActiveResultActivity for a result, and when a result
 * comes back with an Intent, this screen answers RESULT_OK with extra "finish" and closes.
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

public class CertifiedActivity extends BaseActivity {

    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liablites_certified);
        // bind must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("完善信息");
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        openForResult(ActiveResultActivity.class, 666);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only null data is filtered out; neither request code 666 nor resultCode is checked, so
        // any returning Intent closes this screen.
        if (data!= null){
            setResult(RESULT_OK, new Intent().putExtra("extra","finish"));
            finish();
        }
    }
}
