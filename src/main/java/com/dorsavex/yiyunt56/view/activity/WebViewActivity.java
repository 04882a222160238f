/*
 * Shows a web page from intent extras in a WebView, with an optional share button. onCreate reads
 * the extras. When share is set, it builds a Umeng UMWeb share object from the url and then
 * extends the url that gets loaded. The title text decides between the normal title bar and a lone
 * finish button. Links stay inside the same WebView, and the back key and back buttons walk
 * WebView history before closing. The page can call goHistoryList through the JavaScript bridge.
 * The share icon opens a dialog whose targets each check that their app is installed before
 * sending the prebuilt web object.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.util.UIUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.common_left_ll)
    LinearLayout commonLeftLl;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Title-bar container looked up by hand rather than bound; it is hidden when the finish-button
     * layout is chosen.
     */
    View titleView;
    private String title;
    private String url;
    private boolean share;
    private String image;
    private String desc;
    private String top;
    /**
     * Share payload, built once in onCreate and only when share is true; it stays null otherwise.
     */
    private UMWeb web;
    private UMImage thumb;
    /**
     * Set only in the share branch, which is also where the icon leading to the share dialog is
     * made visible.
     */
    private UMShareAPI umShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        titleView = UIUtil.findViewById(this, R.id.include_title);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        share = getIntent().getBooleanExtra("share", false);
        image = getIntent().getStringExtra("image");
        desc = getIntent().getStringExtra("desc");
        top = getIntent().getStringExtra("top");
        // When sharing, the shared link and the loaded URL differ: the link drops any username
        // part, while the loaded URL always carries a username and type=1.
        if (share) {
            ivRight.setVisibility(View.VISIBLE);
            umShareAPI = UMShareAPI.get(this);
            if (TextUtils.isEmpty(image)) {
                thumb = new UMImage(this, R.mipmap.logo);
            } else {
                thumb = new UMImage(this, image);
            }
            // For page?id=5&username=u&x=1 the shared link is page?id=5 and the loaded URL keeps
            // the full query. For page?id=5 the shared link is page?id=5 and the loaded URL
            // becomes page?id=5&username=<stored login_phone>&type=1.
            if (url.contains("&username=")) {
                web = new UMWeb(url.split("&username=")[0]);
            } else {
                web = new UMWeb(url);
                url = url + "&username=" + PrefUtil.getString(this, "login_phone", "");
            }
            url = url + "&type=1";
            // An empty or missing top or desc falls back to fixed placeholder text, so the share
            // card always has a title and a description.
            web.setTitle(TextUtils.isEmpty(top)?"暂无标题":top);
            web.setThumb(thumb);
            web.setDescription(TextUtils.isEmpty(desc)?"暂无描述":desc);
        }
        // WebView settings from ToolUtil are applied before the first load call.
        ToolUtil.setWebSetting(webView);
        webView.loadUrl(url);
        // Exposes JSInterface to page scripts as the global object android, so a page calls
        // android.goHistoryList(...).
        webView.addJavascriptInterface(new JSInterface(), "android");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MyWebViewWebClient());
        // A title containing this marker text swaps the title bar for a standalone finish button;
        // any other title is shown in the normal title bar.
        if (title.contains("不停车")) {
            titleView.setVisibility(View.GONE);
            finish.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            initTitleBar(title);
        }
    }

    /**
     * Keeps navigation inside this WebView and logs when each page starts and finishes.
     */
    private class MyWebViewWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL containing the marker string closes the activity instead of loading. Every
            // other URL is loaded in this same WebView, and returning true keeps the system from
            // handing it elsewhere.
            if (url.contains("xxxxxx")) {
                finish();
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        /**
         * Holds the text of the last load error. It is only filled on API 23 and later, where
         * WebResourceError exposes a description.
         */
        String errorMsg = "";

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.e("onPageStarted", "=" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                errorMsg = error.getDescription().toString();
            }
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.e("onPageFinished", "=" + url);
            super.onPageFinished(view, url);
        }
    }

    /**
     * The left title area and the finish button share the same back handling; the share icon opens
     * the dialog.
     */
    @OnClick({R.id.common_left_ll, R.id.finish, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_left_ll:
            case R.id.finish:
                goBack();
                break;
            case R.id.iv_right:
                shareDialog();
                break;
        }
    }

    /**
     * Only the back key is intercepted; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return goBack(keyCode);
    }

    /**
     * Always returns true, so the back event is consumed whether it steps back in history or
     * closes the screen. With a single history entry canGoBack is false, so finish runs.
     */
    private boolean goBack(int keyCode) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
            webView.goBack();
        } else {
            finish();
        }
        return true;
    }

    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private class JSInterface {
        @JavascriptInterface
        public void goHistoryList(String data) {
            ToolUtil.openWithExtra(WebViewActivity.this, BeanHistoryActivity.class, data);
        }
    }

    /**
     * Builds a fresh cancelable dialog on every tap. Each target checks for the needed app before
     * dismissing, so a missing app leaves the dialog open and shows a toast.
     */
    private void shareDialog() {
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final Dialog dialog = new Dialog(this, R.style.my_dialog_radius);
        View layout = inflater.inflate(R.layout.layout_share_dialog, null);
        dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ImageView tvWx = layout.findViewById(R.id.tv_wx);
        ImageView tvCircle = layout.findViewById(R.id.tv_circle);
        ImageView tvQq = layout.findViewById(R.id.tv_qq);
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isInstall = umShareAPI.isInstall(WebViewActivity.this, SHARE_MEDIA.WEIXIN);
                if (isInstall) {
                    dialog.dismiss();
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showToast(titleView.getContext(), "请先安装微信");
                }
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing to Moments goes through the WeChat app, so installation is checked
                // against WEIXIN.
                boolean isInstall = umShareAPI.isInstall(WebViewActivity.this, SHARE_MEDIA.WEIXIN);
                if (isInstall) {
                    dialog.dismiss();
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtil.showToast(titleView.getContext(), "请先安装微信");
                }
            }
        });
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isInstall = umShareAPI.isInstall(WebViewActivity.this, SHARE_MEDIA.QQ);
                if (isInstall) {
                    dialog.dismiss();
                    share(SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.showToast(titleView.getContext(), "请先安装QQ");
                }
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Shares the web object built in onCreate; the outcome comes back through umShareListener.
     */
    private void share(SHARE_MEDIA share_media) {
        new ShareAction(this).setPlatform(share_media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to Umeng so it can complete the share callback after the target app
        // returns.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Start and success are silent; only error and cancel show a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null) {
                // The toast shows only the text after the last full-width colon in the error
                // message; a message without one is shown whole.
                String s[] = throwable.getMessage().split("\\：");
                ToastUtil.showToast(WebViewActivity.this, s[s.length - 1]);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast(WebViewActivity.this, "您已取消分享");
        }
    };
}
