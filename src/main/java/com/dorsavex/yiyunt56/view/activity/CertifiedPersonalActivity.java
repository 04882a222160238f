/*
 * Runs the full personal-information certification form: account name, phone, card number,
 * optional email, a chosen region, a detailed address and three identity photos. Each photo slot
 * opens a sheet that either takes a photo with the camera or picks one from the gallery and crops
 * it. onActivityResult uploads the result, and the server's reply reaches setPics through
 * MyHandler on the main thread. The shared field tag says which slot the URL fills. The submit
 * button runs check(), which builds the request bean, and then certifiedPersonal() signs the bean
 * and posts it. Requests tagged with this activity are cancelled in onDestroy.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseResponse;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.PersonalCertifiedRequestBean;
import com.dorsavex.yiyunt56.databinding.ActivityCertifiedPersonalBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.RegexUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.viewModel.CertifiedPersonalViewModel;
import com.dorsavex.yiyunt56.widget.CommonShowPicItem;
import com.dorsavex.yiyunt56.widget.alertview.AlertView;
import com.dorsavex.yiyunt56.widget.alertview.OnAlertItemClickListener;
import com.dorsavex.yiyunt56.widget.dialog.AddressChooseDialog;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CertifiedPersonalActivity extends BaseActivity {

    private ActivityCertifiedPersonalBinding binding;

    private CertifiedPersonalViewModel viewModel;

    private AlertView mChangePicView;
    /**
     * file is the temporary picture file, and tempUri starts as its file Uri. The camera writes to
     * tempUri, uploads read from it, and a gallery crop replaces it.
     */
    private File file;
    private Uri tempUri;
    /**
     * Photo slot being filled: 0 is the front, 1 the back, 2 the photo held in hand. The slot's
     * listener sets it before the picker opens, and setPics reads it when the upload returns.
     */
    private int tag;
    /**
     * Uploaded image URLs for the three slots; null before an upload and "" after the slot is
     * cleared, and check() treats both as missing.
     */
    private String pics1, pics2, pics3;

    private String username;

    private PersonalCertifiedRequestBean bean;
    /**
     * Filled only by the address dialog; check() requires province, and all three are copied into
     * the request bean.
     */
    private String province, city, district;
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * the main looper.
     */
    private MyHandler handler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_certified_personal);
        initLeftTv();
        initData();
        initListener();
    }

    private void initData() {
        file = ImageUtil.getPicFile(this);
        tempUri = Uri.fromFile(file);
        username = PrefUtil.getString(this, "login_phone", "");
        viewModel = new CertifiedPersonalViewModel(binding);
        binding.content.tvCertifiedNick.setmRight(username);
        // The account name shows the stored login phone and cannot be edited; check() still
        // rejects it when that preference was empty.
        binding.content.tvCertifiedNick.setEnable(false);
        // Limits passed to the pay-password and phone items; what they mean depends on those
        // widgets' setNumber.
        binding.content.etCertifiedPayPsw.setNumber(6);
        binding.content.tvCertifiedPhone.setNumber(11);
        binding.content.spiCertifiedFront.setText("身份证正面");
        binding.content.spiCertifiedBack.setText("身份证反面");
        binding.content.spiCertifiedHand.setText("手持身份证半身照");
        binding.content.spiCertifiedFront.setmPic(R.mipmap.certified_default);
        binding.content.spiCertifiedBack.setmPic(R.mipmap.certified_default);
        binding.content.spiCertifiedHand.setmPic(R.mipmap.certified_default);
    }

    private void initListener() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_certified_address:
                        new AddressChooseDialog.Builder(CertifiedPersonalActivity.this)
                                .setConfirmClickListener(new AddressChooseDialog.Builder.OnItemClickListener() {
                                    @Override
                                    public void click(DialogInterface dialog, String provincenName, String cityName, String districtName) {
                                        // Keeps the three parts separately for the request, while
                                        // the item shows them joined, for example province + city
                                        // + district as one string.
                                        province = provincenName;
                                        city = cityName;
                                        district = districtName;
                                        binding.content.tvCertifiedAddress.setmRight(provincenName + cityName + districtName);
                                        dialog.dismiss();
                                    }
                                })
                                .oncreate(0)
                                .show();
                        break;
                    case R.id.bt_owner_certified_confirm:
                        if (check()) {
                            certifiedPersonal();
                        }
                        break;
                }
            }
        });
        binding.content.spiCertifiedFront.setOnItemClickListener(new CommonShowPicItem.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                // Position 0 opens the photo picker for this slot; any other position clears the
                // slot's URL and shows the default picture again.
                if (position == 0) {
                    tag = 0;
                    showChangePicView();
                } else {
                    pics1 = "";
                    Glide.with(CertifiedPersonalActivity.this).load(R.mipmap.certified_default).into(binding.content.spiCertifiedFront.getImage());
                }
            }
        });
        binding.content.spiCertifiedBack.setOnItemClickListener(new CommonShowPicItem.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                if (position == 0) {
                    tag = 1;
                    showChangePicView();
                } else {
                    pics2 = "";
                    Glide.with(CertifiedPersonalActivity.this).load(R.mipmap.certified_default).into(binding.content.spiCertifiedBack.getImage());
                }
            }
        });
        binding.content.spiCertifiedHand.setOnItemClickListener(new CommonShowPicItem.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                if (position == 0) {
                    tag = 2;
                    showChangePicView();
                } else {
                    pics3 = "";
                    Glide.with(CertifiedPersonalActivity.this).load(R.mipmap.certified_default).into(binding.content.spiCertifiedHand.getImage());
                }
            }
        });
    }

    /**
     * Validation stops at the first failure and shows one toast. The email is checked only when it
     * is not empty, and the card number is read but not validated here.
     */
    public boolean check() {
        String phone = binding.content.tvCertifiedPhone.getmRightText();
        String cardNo = binding.content.tvCertifiedCardNo.getmRightText();
        String email = binding.content.tvCertifiedEmail.getmRightText();
        if (TextUtils.isEmpty(binding.content.tvCertifiedNick.getmRightText())) {
            ToastUtil.showToast(this, "用户名不能为空");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "联系电话不能为空");
            return false;
        } else if (!RegexUtil.checkPhone(phone)) {
            ToastUtil.showToast(this, "请输入正确的联系电话");
            return false;
        } else if (TextUtils.isEmpty(pics1) ||
                TextUtils.isEmpty(pics2) ||
                TextUtils.isEmpty(pics3)) {
            if (TextUtils.isEmpty(pics1)) {
                ToastUtil.showToast(this, "请上传身份证正面照片");
                return false;
            } else if (TextUtils.isEmpty(pics2)) {
                ToastUtil.showToast(this, "请上传身份证反面照片");
                return false;
            } else if (TextUtils.isEmpty(pics3)) {
                ToastUtil.showToast(this, "请上传手持身份证照片");
                return false;
            }
        } else if (!TextUtils.isEmpty(email) && !RegexUtil.checkEmail(email)) {
            ToastUtil.showToast(this, "请输入正确的邮箱地址");
            return false;
        } else if (TextUtils.isEmpty(province)) {
            ToastUtil.showToast(this, "请选择地址");
            return false;
        } else if (TextUtils.isEmpty(binding.content.tvCertifiedDetails.getmRightText())) {
            ToastUtil.showToast(this, "请输入详细地址");
            return false;
        }
        // The account name is passed as the bean's second argument and the real name as its first,
        // in the reverse order of CertifiedFirst's three-argument call.
        bean = new PersonalCertifiedRequestBean(binding.content.tvCertifiedName.getmRightText(), binding.content.tvCertifiedNick.getmRightText(), cardNo, pics1, pics2, pics3, phone, email, province, city, district, binding.content.tvCertifiedDetails.getmRightText());
        return true;
    }

    private void setPics(String url) {
        // Asks ImageUtil to clear the temporary picture at tempUri before the returned URL is
        // shown; this runs even when the URL is empty.
        ImageUtil.clearTempFile(tempUri);
        // An empty URL changes no slot. Otherwise the URL goes into the slot chosen by tag, is
        // loaded with Glide, and setmClear(0) is called on that item.
        if (!TextUtils.isEmpty(url)) {
            switch (tag) {
                case 0:
                    pics1 = url;
                    Glide.with(this).load(pics1).into(binding.content.spiCertifiedFront.getImage());
                    binding.content.spiCertifiedFront.setmClear(0);
                    break;
                case 1:
                    pics2 = url;
                    Glide.with(this).load(pics2).into(binding.content.spiCertifiedBack.getImage());
                    binding.content.spiCertifiedBack.setmClear(0);
                    break;
                case 2:
                    pics3 = url;
                    Glide.with(this).load(pics3).into(binding.content.spiCertifiedHand.getImage());
                    binding.content.spiCertifiedHand.setmClear(0);
                    break;
            }
        }
    }

    private void certifiedPersonal() {
        // Same signing as in CertifiedFirst: an MD5 of the bean's JSON becomes its code, and the
        // JSON sent next includes that code.
        bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
        // Tagging the request with the activity lets onDestroy cancel it.
        OkHttpUtils.postString().url(NetActionName.AUTHENTICATION).content(GsonUtil.toJson(bean)).tag(this).build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.e("error_msg", "=" + e.getMessage());
            }

            @Override
            public void onResponse(Object o, int i) {
                BaseResponse response = GsonUtil.parseJson(o.toString(), BaseResponse.class);
                if (response.getErrcode().equals("0")) {
                    ToastUtil.showToast(CertifiedPersonalActivity.this, "提交成功");
                    // On success only the "complete" preference is stored; the name and certified
                    // values that CertifiedFirst writes are not touched here.
                    PrefUtil.putString(CertifiedPersonalActivity.this, "complete", "已完善");
                    EventBus.getDefault().post(new EventBusBean("refresh", "mine_message"));
                    finish();
                } else {
                    // Clears the signature so the bean no longer carries the code from the
                    // rejected attempt.
                    bean.setCode("");
                    ToastUtil.showToast(CertifiedPersonalActivity.this, "" + response.getMsg());
                }
            }
        });
    }

    private void showChangePicView() {
        // The action sheet is built once and reused. Position 0 launches the camera into tempUri
        // and position 1 opens the gallery; cancel does nothing.
        if (mChangePicView == null) {
            mChangePicView = new AlertView("上传照片", null, "取消", null,
                    new String[]{"拍照", "从相册中选择"},
                    this, AlertView.Style.ActionSheet, new OnAlertItemClickListener() {
                @Override
                public void onItemClick(AlertView o, int position) {
                    if (position == 0) {
                        ImageUtil.openPhoto(CertifiedPersonalActivity.this, tempUri);
                    } else if (position == 1) {
                        ImageUtil.openGallery(CertifiedPersonalActivity.this);
                    }
                }
            });
        }
        mChangePicView.show();
    }


    /**
     * Uploads the file behind the given Uri as a jpg. The whole result is handled in
     * parseNetworkResponse, so onResponse and onError are left empty.
     */
    private void upLoadImageView(Uri tempUri) {
        try {
            File file = new File(new URI(tempUri.toString()));
            OkHttpUtils.post()
                    .addParams("fileType", "jpg")
                    .addFile("fileName", "temp", file)
                    .url(NetActionName.IMAGEUPLOAD)
                    .tag(this)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response, int i) throws Exception {
                            // the body can be read only once
                            String body = response.body().string();
                            // On error code "0" the reply's msg field holds the uploaded image's
                            // URL; it is sent as message 1203 so setPics runs on the main thread.
                            BaseResponse baseResponse = GsonUtil.parseJson(body, BaseResponse.class);
                            if (baseResponse.getErrcode().equals("0")) {
                                handler.obtainMessage(1203, baseResponse.getMsg()).sendToTarget();
                            } else {
                                // Runs on the network thread, so it uses showUIToast rather than
                                // showToast.
                                ToastUtil.showUIToast(CertifiedPersonalActivity.this, "上传失败");
                            }
                            LogUtil.e("parseNetworkResponse", "=" + body);
                            // Returns null because the reply has already been handled here, so
                            // onResponse gets no data.
                            return null;
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }

                        @Override
                        public void onResponse(Object o, int i) {

                        }
                    });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ImageUtil.REQUEST_PHOTO:
                // A camera result is uploaded only when the capture succeeded and
                // ImageUtil.onPhotoResponse returned non-null for the file at tempUri.
                if (resultCode == RESULT_OK && ImageUtil.onPhotoResponse(this, new File(tempUri.getPath()), tempUri) != null) {
                    upLoadImageView(tempUri);
                }
                break;
            case ImageUtil.REQUEST_GALLERY:
                if (data != null) {
                    // A picked gallery image is not uploaded yet: startPhotoZoom starts a crop and
                    // returns the Uri it will write to, and that becomes tempUri for the crop
                    // result.
                    tempUri = ImageUtil.startPhotoZoom(this, data.getData(), 150);
                }
                break;
            case ImageUtil.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // After a successful crop, the crop output at tempUri is uploaded.
                    upLoadImageView(tempUri);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the certification and upload requests tagged with this activity that are still
        // in progress.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Static, so it holds the activity only through a WeakReference.
     */
    static class MyHandler extends Handler {
        private final WeakReference<CertifiedPersonalActivity> mActivity;

        MyHandler(CertifiedPersonalActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            CertifiedPersonalActivity activity = mActivity.get();
            // Applies an upload URL only while the activity is still reachable and not destroyed,
            // and only for message 1203.
            if (activity != null && !activity.isDestroyed() && msg.what == 1203) {
                activity.setPics((String) msg.obj);
            }
        }
    }
}
