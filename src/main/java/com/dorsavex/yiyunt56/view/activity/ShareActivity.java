/*
 * Builds one shareable web link that carries the saved login phone, then sends it to WeChat,
 * WeChat Moments or QQ through the Umeng share API, but only when the needed client app is
 * installed. onCreate must run first, because it creates both umShareAPI and web, and share()
 * reads them on every click. The share outcome comes back to umShareListener, which shows it as a
 * toast. onActivityResult passes returns from the client app on to the share API.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.net.NetConstant;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 推荐好友：把邀请页分享到微信、朋友圈或QQ
 */
public class ShareActivity extends BaseActivity {

    /**
     * Obtained once in onCreate and used for two things: the install check in share() and passing
     * activity results on.
     */
    private UMShareAPI umShareAPI;
    private UMWeb web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("推荐好友");
        umShareAPI = UMShareAPI.get(this);
        // The invite URL ends with the phone stored under login_phone, so the shared page is tied
        // to the account that is logged in. PrefUtil supplies an empty default when no phone was
        // stored.
        web = new UMWeb(NetConstant.COMMOM_URL + "share/share.html?username=" + PrefUtil.getString(this, "login_phone", ""));
        web.setTitle("亿运通货主版");
        web.setThumb(new UMImage(this, R.mipmap.ic_launcher));
        web.setDescription("我在用亿运通发布货源、找车，推荐给你");
    }

    @OnClick({R.id.tv_share_wx, R.id.tv_share_circle, R.id.tv_share_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wx:
                share(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN, "请先安装微信");
                break;
            case R.id.tv_share_circle:
                // Moments is posted through the WeChat client, so the install check uses WEIXIN
                // while the target platform is WEIXIN_CIRCLE.
                share(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, "请先安装微信");
                break;
            case R.id.tv_share_qq:
                share(SHARE_MEDIA.QQ, SHARE_MEDIA.QQ, "请先安装QQ");
                break;
        }
    }

    /**
     * platform says where the content goes and app says which client must be installed. When that
     * client is missing, only the notInstalled toast is shown and nothing is shared.
     */
    private void share(SHARE_MEDIA platform, SHARE_MEDIA app, String notInstalled) {
        if (umShareAPI.isInstall(this, app)) {
            new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(umShareListener).share();
        } else {
            ToastUtil.showToast(this, notInstalled);
        }
    }

    /**
     * onStart does nothing. Each of the other three callbacks reports one outcome with a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showToast(ShareActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showToast(ShareActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast(ShareActivity.this, "分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share API, which handles the return from the
        // WeChat or QQ client.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
