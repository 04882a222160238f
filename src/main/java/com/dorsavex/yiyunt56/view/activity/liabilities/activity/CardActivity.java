/*
 * Lists bank cards for identity verification and drives two result flows by request code. Tapping
 * any list row starts CertifiedActivity with code 666. When that returns data, this screen reports
 * RESULT_OK with extra finish and closes, which in turn closes ActiveActivity. The add row starts
 * CardAddActivity with code 667; when that returns data, a card row is appended.
 */
package com.dorsavex.yiyunt56.view.activity.liabilities.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.CardAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.CardResponseBean;

import java.util.ArrayList;
import java.util.List;

public class CardActivity extends BaseActivity {
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_add)
    RelativeLayout tvAdd;
    private CardAdapter adapter;
    private List<CardResponseBean> beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liabilities_card);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("实名认证");
        initData();
        initListener();
    }

    private void initListener() {
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                openForResult(CertifiedActivity.class,666);
            }
        });
    }

    /**
     * Seeds the list with one fixed sample card; the adapter is given this same list object.
     */
    private void initData() {
        beans = new ArrayList<>();
        beans.add(new CardResponseBean(R.mipmap.default_image, "招商银行储蓄卡**7777", "暂无交易限额信息"));
        adapter = new CardAdapter(this, beans);
        lvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        openForResult(CardAddActivity.class,667);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a back press, are ignored. Any request code other than 666
        // is treated as an add.
        if (data != null) {
            if (requestCode == 666) {
                setResult(RESULT_OK, new Intent().putExtra("extra", "finish"));
                finish();
            } else {
                // The appended row is the same fixed sample card, so after two adds the list shows
                // three identical rows.
                beans.add(new CardResponseBean(R.mipmap.default_image, "招商银行储蓄卡**7777", "暂无交易限额信息"));
                adapter.updateAdapter(beans);
            }
        }
    }
}
