/*
 * Screen for adding a bank card; its button returns result code 666 with an extra and closes.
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

public class CardAddActivity extends BaseActivity {

    @BindView(R.id.bt_add_card)
    Button btAddCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liabilities_card_add);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("添加银行卡");
    }

    @OnClick(R.id.bt_add_card)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("extra","extra");
        // CardActivity checks only that data is non-null, not the result code, so this intent is
        // what makes it append a card.
        setResult(666,intent);
        finish();
    }
}
