/*
 * Lets the user send written feedback with one optional picture. A picture comes from the camera,
 * or from the album after a crop, and is uploaded to the image endpoint. The address the upload
 * returns is kept in pic. The feedback post then sends the text, the stored login phone and that
 * address. Photo capture and network calls run asynchronously, and onActivityResult is where the
 * chooser hands control back. The feedback request is tagged with the activity, so onDestroy can
 * cancel it.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseResponse;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.FeedBackRequestBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.CommonShowPicItem;
import com.dorsavex.yiyunt56.widget.alertview.AlertView;
import com.dorsavex.yiyunt56.widget.alertview.OnAlertItemClickListener;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Call;
import okhttp3.Response;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.iv_pic)
    CommonShowPicItem ivPic;
    @BindView(R.id.bt_feedback)
    Button btFeedback;

    /**
     * Built on first use and reused for later taps.
     */
    private AlertView mChangePicView;
    /**
     * URI the camera writes into; it starts at the file from ImageUtil.getPicFile, and an album
     * pick replaces it with the crop output URI.
     */
    private Uri tempUri;
    private File file;
    /**
     * Holds the address the upload endpoint returns in msg. It is replaced only after an upload
     * reports errcode "0" and cleared when the picture is removed.
     */
    private String pic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        initLeftTv();
        initTitleBar("意见反馈");

        initData();
        initListener();
    }

    private void initData() {
        // Must run before any chooser is shown, since the camera call passes tempUri and the
        // result handler reads its path.
        file = ImageUtil.getPicFile(this);
        tempUri = Uri.fromFile(file);
    }

    private void initListener() {

        ivPic.setOnItemClickListener(new CommonShowPicItem.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                // Position 0 opens the camera/album chooser. Any other position removes the picture
                // and puts the add placeholder back into the image view.
                if (position == 0) {
                    showChangePicView();
                } else {
                    pic = "";
                    Glide.with(FeedBackActivity.this).load(R.mipmap.add_blue).into(ivPic.getImage());
                }
            }
        });

        btFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check()) {
                    feedBack();
                }
            }
        });
    }

    /**
     * 验证
     */
    private boolean check() {

        // The text is trimmed first, so text of only spaces counts as empty and blocks sending.
        if (TextUtils.isEmpty(etFeedback.getText().toString().trim())) {
            ToastUtil.showToast(this, "请先填写反馈内容");
            return false;
        }

        return true;
    }

    /**
     * 意见反馈
     */
    private void feedBack() {

        // pic is "" unless an upload succeeded, so a request without a picture sends an empty
        // address; a missing stored phone also becomes "".
        FeedBackRequestBean requestBean = new FeedBackRequestBean(etFeedback.getText().toString().trim(),
                PrefUtil.getString(this, "login_phone", ""), pic);

        // The digest is taken over the bean's JSON as it stands before setCode, then the bean is
        // serialised again, with the code, for the body. All fields must be set before this line
        // for the digest to cover them.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));

        // tag(this) ties the request to this activity, so the cancelTag in onDestroy drops it if
        // the screen closes first.
        OkHttpUtils.postString().url(NetActionName.WDYJFH).content(GsonUtil.toJson(requestBean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {

                // The raw body string becomes the response object that onResponse parses.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {

                CommonResponseBean bean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);

                // errcode "0" shows a toast and closes the screen; any other code shows the
                // server's msg and keeps the typed text so the user can send again.
                if (bean.getErrcode().equals("0")) {
                    ToastUtil.showToast(FeedBackActivity.this, "反馈成功");
                    finish();
                } else {
                    ToastUtil.showToast(FeedBackActivity.this, bean.getMsg());
                }
            }
        });
    }

    /**
     * 显示图片选择器
     */
    private void showChangePicView() {

        if (mChangePicView == null) {
            // Items are indexed in array order: 0 is the camera, 1 the album. The cancel button is
            // not handled by this listener.
            mChangePicView = new AlertView("上传照片", null, "取消", null,
                    new String[]{"拍照", "从相册中选择"}, FeedBackActivity.this, AlertView.Style.ActionSheet,
                    new OnAlertItemClickListener() {
                        @Override
                        public void onItemClick(AlertView alertView, int position) {

                            if (position == 0) { // 拍照
                                ImageUtil.openPhoto(FeedBackActivity.this, tempUri);
                            } else if (position == 1) { // 从相册中选择
                                ImageUtil.openGallery(FeedBackActivity.this);
                            }
                        }
                    });
        }
        mChangePicView.show();
    }

    /**
     * 上传图片
     */
    private void upLoadImageView(Uri tempUri) {

        try {
            // Turns the Android Uri into a java.net.URI and then a File, which needs a file-scheme
            // URI; a URISyntaxException is printed and nothing is uploaded.
            final File file = new File(new URI(tempUri.toString()));

            // Multipart post with fileType "jpg" and the image in part "fileName" under the name
            // "temp"; it carries no tag, so onDestroy does not cancel it.
            OkHttpUtils.post().addParams("fileType", "jpg").addFile("fileName", "temp", file).url(NetActionName.IMAGEUPLOAD).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response, int id) throws Exception {
                    return response.body().string();
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Object response, int id) {
                    BaseResponse responseBean = GsonUtil.parseJson(response.toString(), BaseResponse.class);

                    if (responseBean.getErrcode().equals("0")) {
                        // On success msg holds the uploaded picture's address, which feedBack
                        // later sends and Glide loads below.
                        pic = responseBean.getMsg();

                        // The local temp file is cleared only after a successful upload.
                        ImageUtil.clearTempFile(tempUri);
                        Glide.with(FeedBackActivity.this).load(pic).into(ivPic.getImage());
                        ivPic.setmClear(0);
                    } else {
                        ToastUtil.showUIToast(FeedBackActivity.this, "上传失败");
                    }
                }
            });

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1201 camera, 1202 album, 1203 crop. An album pick goes through
        // startPhotoZoom, which puts the crop output URI into tempUri. The 1203 result then
        // uploads that URI unless the crop was cancelled.
        switch (requestCode) {
            case ImageUtil.REQUEST_GALLERY: // 相册
                if (data != null) {
                    tempUri = ImageUtil.startPhotoZoom(this, data.getData(), 150);
                }
                break;

            case ImageUtil.REQUEST_PHOTO: // 拍照
                // A cancelled camera, or no photo written (onPhotoResponse null), uploads nothing and
                // leaves tempUri for the next try.
                if (resultCode == RESULT_OK && ImageUtil.onPhotoResponse(this, new File(tempUri.getPath()), tempUri) != null) {
                    upLoadImageView(tempUri);
                }
                break;

            case ImageUtil.REQUEST_CROP: // 裁剪
                if (resultCode == RESULT_OK) {
                    upLoadImageView(tempUri);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only requests tagged with this activity, here the feedback post, are cancelled.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
