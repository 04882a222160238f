/*
 * Single-field editor opened for a result: the title comes from the "extra" intent string, and
 * confirm returns the trimmed text under the same "extra" key with RESULT_OK. Empty or
 * whitespace-only input is refused with a toast and the screen stays open. The field's clear
 * action empties it.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.LimitClearEditText;

public class CommonChangeContentActivity extends BaseActivity {

    @BindView(R.id.lce_content)
    LimitClearEditText lceContent;
    @BindView(R.id.bt_change_content)
    Button btChangeContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_change_content);
        // Binding must come before the listener is attached to lceContent.
        ButterKnife.bind(this);

        initLeftTv();
        initTitleBar(getIntent().getStringExtra("extra"));


        lceContent.setOnItemClickListener(new LimitClearEditText.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                lceContent.setText("");
            }
        });
    }

    @OnClick(R.id.bt_change_content)
    public void onViewClicked() {
        // The trimmed text must be non-empty, and that same trimmed value is what the caller
        // receives.
        if (!TextUtils.isEmpty(lceContent.getText().toString().trim())){
            Intent intent = new Intent();
            intent.putExtra("extra",lceContent.getText().toString().trim());
            setResult(RESULT_OK,intent);
            finish();
        }else {
            ToastUtil.showToast(this,"内容不能为空");
        }
    }
}
