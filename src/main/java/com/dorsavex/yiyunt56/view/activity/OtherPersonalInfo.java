/*
 * Shows another user's profile as read-only. initData takes the name and phone from the launching
 * intent and puts the name in the title bar. It loads the avatar with a default image and fills
 * each row with either the value or a placeholder text. initListener then makes the phone row open
 * a call dialog, guarded by the raw phone extra.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.bumptech.glide.Glide;

public class OtherPersonalInfo extends BaseActivity {
    /**
     * These fields are package-visible so OtherPersonalInfo_ViewBinding can assign the views
     * directly; they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.cti_personal_name)
    CommonTextItem ctiPersonalName;
    @BindView(R.id.cti_personal_phone)
    CommonTextItem ctiPersonalPhone;
    @BindView(R.id.right)
    ImageView right;
    private String name;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Must come after setContentView, because the binding searches the window's decor view for
        // these ids.
        ButterKnife.bind(this);
        initData();
        initLeftTv();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        initTitleBar(name);
        Glide.with(this).load(ImageUtil.getPicFile(this)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(ivHead);
        ctiPersonalName.setmRight(TextUtils.isEmpty(name) ? "暂无昵称" : name);
        ctiPersonalPhone.setmRight(TextUtils.isEmpty(phone) ? "暂无电话" : phone);
        // INVISIBLE hides the right-hand icon and the phone row's right indicator while keeping
        // their layout space.
        right.setVisibility(View.INVISIBLE);
        ctiPersonalPhone.setRightShow(View.INVISIBLE);
    }

    /**
     * 初始化点击监听
     */
    private void initListener() {
        ctiPersonalPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the raw extra, not the shown text, so an empty extra never reaches the
                // dialog; the contains test also rejects an extra that already holds the
                // placeholder.
                if (TextUtils.isEmpty(phone) || phone.contains("暂无电话")) {
                    ToastUtil.showToast(OtherPersonalInfo.this, "暂无联系电话");
                    return;
                }
                // Passes the row's displayed text, which equals phone here because the empty case
                // has already returned.
                DialogUtil.showDialogCall(OtherPersonalInfo.this,
                        new String[]{ctiPersonalPhone.getmRightText()});
            }
        });
    }
}
