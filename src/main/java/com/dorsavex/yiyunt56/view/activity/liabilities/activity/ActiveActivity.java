/*
 * Entry screen for activating the credit line. The main button starts CardActivity for a result,
 * and the top-right text opens LiabilitiesActivity directly.
 */
package com.dorsavex.yiyunt56.view.activity.liabilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;

public class ActiveActivity extends BaseActivity {


    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liablites_active);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("激活白条");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("已激活");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(LiabilitiesActivity.class);
            }
        });
    }

    @OnClick(R.id.tv_active)
    public void onViewClicked() {
        // Request code 666 is not checked on return; any result that carries data closes this
        // screen.
        openForResult(CardActivity.class, 666);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press in CardActivity returns no data, so this screen stays. CardActivity's
        // completion path returns an intent with extra finish, which closes it.
        if (data != null) {
            finish();
        }
    }
}
