/*
 * Shows the user's avatar, display name and contact phone, and lets the user change the avatar and
 * the phone. For the avatar, showChangePicView offers camera or gallery. The camera result is
 * uploaded directly, while the gallery pick goes through a crop whose result is uploaded.
 * upLoadImageView sends the file and passes the returned path to updateHead, which saves it to the
 * profile, refreshes the view, posts an EventBus event and updates the JMessage avatar. The phone
 * dialog sends the new number through changePhone. tempUri is shared by the camera target, the
 * crop result, the upload and the JMessage update, and onDestroy cancels all requests tagged with
 * the activity.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseResponse;
import com.dorsavex.yiyunt56.bean.ChangePhoneRequestBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.UpdateImageRequestBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.dorsavex.yiyunt56.widget.alertview.AlertView;
import com.dorsavex.yiyunt56.widget.alertview.OnAlertItemClickListener;
import com.dorsavex.yiyunt56.widget.dialog.SimplePhoneEditDialog;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PersonalInforActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_personal_head)
    RelativeLayout rlPersonalHead;
    @BindView(R.id.cti_personal_name)
    CommonTextItem ctiPersonalName;
    @BindView(R.id.cti_personal_phone)
    CommonTextItem ctiPersonalPhone;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;

    /**
     * Built on first use in showChangePicView and reused after that.
     */
    private AlertView mChangePicView;
    private File file;
    /**
     * Starts as the file from ImageUtil.getPicFile, which is the camera's output target; a gallery
     * pick replaces it with the Uri returned by startPhotoZoom.
     */
    private Uri tempUri;
    /**
     * Display name passed in the "extra" intent extra; when it is empty the login phone is shown
     * instead.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("个人信息");
        initData();
    }

    private void initData() {
        name = getIntent().getStringExtra("extra");
        file = ImageUtil.getPicFile(this);
        tempUri = Uri.fromFile(file);

        String path = PrefUtil.getString(this, "head", "");
        // The avatar path comes from the "head" preference, which updateHead writes after a
        // successful change.
        Glide.with(this).load(path).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(ivHead);

        ctiPersonalName.setmRight(!TextUtils.isEmpty(name) ? name : PrefUtil.getString(this, "login_phone", ""));
        // A number saved by changePhone under "user_tel" takes priority; otherwise the login phone
        // is shown.
        String tel = PrefUtil.getString(this, "user_tel", "");
        if (!TextUtils.isEmpty(tel)) {
            ctiPersonalPhone.setmRight(tel);
        } else {
            ctiPersonalPhone.setmRight(PrefUtil.getString(this, "login_phone", ""));
        }
    }


    /**
     * "right" opens the same avatar picker as the head row, and "right1" opens the same popup as
     * the code row.
     */
    @OnClick({R.id.rl_personal_head, R.id.cti_personal_name, R.id.rl_code, R.id.right, R.id.right1, R.id.cti_personal_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right:
            case R.id.rl_personal_head:
                showChangePicView();
                break;
            case R.id.right1:
            case R.id.rl_code:
                ImageUtil.showPopupWindow(this, R.mipmap.ic_launcher);
                break;
            case R.id.cti_personal_phone:
                // The dialog can't be cancelled, so only its two buttons close it. Confirm sends
                // the entered number and closes right away, without waiting for the server's
                // reply.
                final SimplePhoneEditDialog.Builder dialog = new SimplePhoneEditDialog.Builder(this);
                dialog.setTitle("修改联系电话");
                dialog.setPositiveButton(R.string.confirm, new SimplePhoneEditDialog.Builder.OnItemClickListener() {
                    @Override
                    public void click(DialogInterface dialog, String phone) {
                        changePhone(phone);
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                SimplePhoneEditDialog phoneEditDialog = dialog.create();
                phoneEditDialog.setCancelable(false);
                phoneEditDialog.show();
                break;
        }
    }

    private void changePhone(final String phone) {
        // The login phone identifies the account and the new number is the value to store; the
        // code field gets the same MD5-of-JSON digest as the other requests.
        ChangePhoneRequestBean requestBean = new ChangePhoneRequestBean(PrefUtil.getString(this, "login_phone", ""), phone);
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));

        OkHttpUtils
                .postString()
                .url(NetActionName.UPDATETEL)
                .content(GsonUtil.toJson(requestBean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(PersonalInforActivity.this, "修改失败");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        CommonResponseBean responseBean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                        if (responseBean.getErrcode().equals("0")) {
                            // Saving under "user_tel" makes initData show the new number the next
                            // time the screen opens.
                            PrefUtil.putString(PersonalInforActivity.this, "user_tel", phone);
                            ToastUtil.showToast(PersonalInforActivity.this, "修改成功");
                            ctiPersonalPhone.setmRight(phone);
                        } else {
                            ToastUtil.showToast(PersonalInforActivity.this, responseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 修改头像
     */
    private void showChangePicView() {
        if (mChangePicView == null) {
            mChangePicView = new AlertView("上传头像", null, "取消", null,
                    new String[]{"拍照", "从相册中选择"},
                    this, AlertView.Style.ActionSheet, new OnAlertItemClickListener() {
                @Override
                public void onItemClick(AlertView o, int position) {
                    // The camera writes to tempUri; the gallery result comes back through
                    // onActivityResult with REQUEST_GALLERY.
                    if (position == 0) {//拍照
                        ImageUtil.openPhoto(PersonalInforActivity.this, tempUri);
                    } else if (position == 1) {//相册
                        ImageUtil.openGallery(PersonalInforActivity.this);
                    }
                }
            });
        }
        mChangePicView.show();
    }

    /**
     * tempUri must be an absolute file: URI, since new File(URI) accepts only that form; a
     * URISyntaxException is printed and no upload happens.
     */
    private void upLoadImageView(Uri tempUri) {
        try {
            File localFile = new File(new URI(tempUri.toString()));
            // Multipart upload: a "fileType" field of "jpg" plus the file under the part name
            // "fileName" with the file name "temp".
            OkHttpUtils
                    .post()
                    .addParams("fileType", "jpg")
                    .addFile("fileName", "temp", localFile)
                    .url(NetActionName.IMAGEUPLOAD)
                    .tag(this)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            return response.body().string();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            BaseResponse baseResponse = GsonUtil.parseJson(response.toString(), BaseResponse.class);
                            // On errcode "0" the msg field holds the stored image's path, and that
                            // path is what updateHead sends to the profile.
                            if (baseResponse.getErrcode().equals("0")) {
                                updateHead(baseResponse.getMsg());
                            } else {
                                ToastUtil.showUIToast(PersonalInforActivity.this, "上传失败");
                            }
                        }
                    });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void updateHead(final String path) {
        // Links the uploaded image path to the account identified by the login phone.
        final UpdateImageRequestBean requestBean = new UpdateImageRequestBean(PrefUtil.getString(this, "login_phone", ""), path);
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));

        OkHttpUtils
                .postString()
                .url(NetActionName.UPDATEHEADIMG)
                .content(GsonUtil.toJson(requestBean))
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        CommonResponseBean responseBean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                        if (responseBean.getErrcode().equals("0")) {
                            // The path is stored first so initData can load it later. The
                            // "refresh"/"mine_top" event is for subscribers on other screens that
                            // show the avatar.
                            PrefUtil.putString(PersonalInforActivity.this, "head", path);
                            Glide.with(PersonalInforActivity.this).load(path).into(ivHead);
                            EventBus.getDefault().post(new EventBusBean("refresh", "mine_top"));
                            //更改个人信息成功后更新极光头像
                            JMessageClient.updateUserAvatar(new File(tempUri.getPath()), new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    ImageUtil.clearTempFile(tempUri);
                                    LogUtil.e("updateUserAvatar   i=" + i + "``````s=" + s);
                                }
                            });
                        } else {
                            requestBean.setCode("");
                            ToastUtil.showToast(PersonalInforActivity.this, responseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three request codes are separate stages. A camera shot that onPhotoResponse accepts
        // is uploaded at once. A gallery pick is only checked for non-null data, then sent to
        // crop, and the Uri returned by startPhotoZoom becomes tempUri. A successful crop uploads
        // that tempUri.
        switch (requestCode) {
            case ImageUtil.REQUEST_PHOTO://拍照发起
                if (resultCode == RESULT_OK && ImageUtil.onPhotoResponse(this, new File(tempUri.getPath()), tempUri) != null) {
                    upLoadImageView(tempUri);

                }
                break;
            case ImageUtil.REQUEST_GALLERY://相册发起地
                if (data != null) {
                    tempUri = ImageUtil.startPhotoZoom(this, data.getData(), 150);
                }
                break;
            case ImageUtil.REQUEST_CROP://图片裁剪回传
                if (resultCode == RESULT_OK) {
                    upLoadImageView(tempUri);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity so their callbacks don't update a
        // destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
