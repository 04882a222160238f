/*
 * Lets the user write an appeal, attach up to three images and submit it to the appeal endpoint,
 * together with the launching intent's extra string and the stored login phone. picList is shared
 * by the grid adapter, the delete handler and the upload callback. A null entry at its end is the
 * add slot, and it is dropped once three images are held. Images arrive through camera or
 * gallery-plus-crop results in onActivityResult, and each is uploaded first so that only the
 * string the server returns is kept in the list.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.PicGvAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.AppealRequestBean;
import com.dorsavex.yiyunt56.bean.BaseResponse;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.alertview.AlertView;
import com.dorsavex.yiyunt56.widget.alertview.OnAlertItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AppealActivity extends BaseActivity {
    @BindView(R.id.et_appeal)
    EditText etAppeal;
    @BindView(R.id.gv_comment)
    GridView gvComment;
    @BindView(R.id.bt_appeal)
    Button btAppeal;
    private PicGvAdapter adapter;
    private List<String> picList;
    private Uri tempUri;
    private File file;

    private AlertView mChangePicView;
    /**
     * Upper bound on picList size used by the delete handler; the upload callback compares against
     * the literal 3 instead.
     */
    private int maxImg = 3;
    private String extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("申诉");
        initData();
        initListener();
    }


    private void initData() {
        extra = getIntent().getStringExtra("extra");
        // tempUri first points at this file, which the camera writes into; a gallery pick later
        // replaces tempUri with the crop output.
        file = ImageUtil.getPicFile(this);
        tempUri = Uri.fromFile(file);
        //图片数据路径数组
        picList = new ArrayList<>();
        // The lone null is the add slot the grid shows as its picker cell; uploaded image strings
        // are inserted before it.
        picList.add(null);
        adapter = new PicGvAdapter(this, picList);
        gvComment.setAdapter(adapter);
    }

    @OnClick(R.id.bt_appeal)
    public void onViewClicked() {
        // A repeated tap inside the fast-click window only shows a toast, so no second request is
        // sent.
        if (isFastClick()) {
            ToastUtil.showToast(this, "请勿快速点击");
        } else {
            if (check()) {
                appeal();
            }
        }
    }

    private boolean check() {
        if (TextUtils.isEmpty(etAppeal.getText().toString().trim())) {
            ToastUtil.showToast(this, "申诉内容不能为空");
            return false;
        } else {
            return true;
        }
    }

    private void appeal() {
        // The list still holds the null add slot here unless three images are attached.
        String picString =ImageUtil.listToString(picList);
        final AppealRequestBean requestBean = new AppealRequestBean(
                PrefUtil.getString(this,"login_phone",""),
                extra,
                "",
                etAppeal.getText().toString().trim(),
                picString,
                "");
        // The MD5 is taken over the bean's JSON while code is still unset, then stored in code,
        // and the bean is serialized again. The sent body therefore carries a signature of every
        // other field, and setting code first would change the hashed text.
        String key = GsonUtil.toJson(requestBean);
        String code = MD5Util.encrypt(key);
        requestBean.setCode(code);
        String json = GsonUtil.toJson(requestBean);
        OkHttpUtils
                .postString()
                .url(NetActionName.APPEAL)
                .content(json)
                .tag(this)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(AppealActivity.this, "申诉失败");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        CommonResponseBean responseBean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                        // Errcode "0" means success: an EventBus refresh event is posted for list
                        // screens and this screen closes; any other code shows the server's
                        // message.
                        if (responseBean.getErrcode().equals("0")) {
                            ToastUtil.showToast(AppealActivity.this, "申诉成功");
                            EventBus.getDefault().post(new EventBusBean("refresh", "list"));
                            finish();
                        } else {
                            // Returns the bean to its unsigned state after a rejected submission.
                            requestBean.setCode("");
                            ToastUtil.showToast(AppealActivity.this, responseBean.getMsg());

                        }
                    }
                });
    }

    private void initListener() {
        adapter.setOnItemClickListener(new PicGvAdapter.OnItemClickListener() {
            @Override
            public void click(View v, int parentPosition, int position) {
                hideSoftInput();
                // parentPosition 0 opens the picker sheet; any other value deletes the entry at
                // position.
                if (parentPosition == 0) {
                    choosePic();
                } else {
                    // A list holding three entries with a real image last has no add slot, so a
                    // removal must append null to restore it. For example, deleting index 1 from
                    // [a,b,c] gives [a,c,null]. Otherwise the slot already exists and a plain
                    // remove is enough, e.g. deleting index 0 from [a,b,null] gives [b,null].
                    if (picList.size() == maxImg) {
                        if (picList.get(maxImg - 1) != null) {
                            picList.remove(position);
                            picList.add(null);
                        } else {
                            picList.remove(position);
                        }
                    } else {
                        picList.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void choosePic() {
        // The action sheet is built on the first tap and reused afterwards.
        if (mChangePicView == null) {
            mChangePicView = new AlertView("上传图片", null, "取消", null,
                    new String[]{"拍照", "从相册中选择"},
                    this,
                    AlertView.Style.ActionSheet,
                    new OnAlertItemClickListener() {
                        @Override
                        public void onItemClick(AlertView o, int position) {
                            if (position == 0) {
                                ImageUtil.openPhoto(AppealActivity.this, tempUri);
                            } else if (position == 1) {
                                ImageUtil.openGallery(AppealActivity.this);
                            }
                        }
                    });
        }
        mChangePicView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ImageUtil.REQUEST_PHOTO: // 拍照获取图片
                // Camera result: the shot is already in tempUri's file, so it is uploaded directly
                // once onPhotoResponse returns non-null.
                if (resultCode == RESULT_OK && ImageUtil.onPhotoResponse(this, new File(tempUri.getPath()), tempUri) != null) {
                    upLoadImageView(tempUri);
                }
                break;
            case ImageUtil.REQUEST_GALLERY: // 获取相册图片
                if (data != null) {
                    // A gallery pick goes through a crop step with size 150. tempUri now names the
                    // crop output, which the REQUEST_CROP case uploads.
                    tempUri = ImageUtil.startPhotoZoom(this, data.getData(), 150);
                }
                break;
            case ImageUtil.REQUEST_CROP: // 返回的图片资源
                if (resultCode == RESULT_OK) {
                    upLoadImageView(tempUri);
                }
                break;
        }
    }

    private void upLoadImageView(Uri uri) {
        File imgfile = null;
        try {
            // File needs the java.net.URI form of the path; a malformed string ends in the catch
            // block and nothing is uploaded.
            imgfile = new File(new URI(uri.toString()));
            OkHttpUtils.post()
                    .addParams("fileType", "jpg")
                    .addFile("fileName", "temp", imgfile)
                    .url(NetActionName.IMAGEUPLOAD)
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
                            // On success the msg field carries the stored image reference, and
                            // that reference is what goes into picList rather than the local path.
                            BaseResponse responseBean = GsonUtil.parseJson(response.toString(), BaseResponse.class);
                            if (responseBean.getErrcode().equals("0")) {
                                // With three entries the last one is the null add slot, so it is
                                // replaced by the new image: [a,b,null] becomes [a,b,c] and the
                                // grid loses its add cell. Shorter lists insert before the slot,
                                // e.g. [null] becomes [a,null].
                                if (picList.size() >= 3) {
                                    picList.remove(picList.size() - 1);
                                    picList.add(picList.size(), responseBean.getMsg());
                                } else {
                                    picList.add(picList.size() - 1, responseBean.getMsg());
                                }

                                // Hands the updated list to the adapter so the grid redraws with
                                // the new image.
                                adapter.updateData(picList);
                            } else {
                                ToastUtil.showUIToast(AppealActivity.this, "上传失败");
                            }
                        }
                    });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, which covers the appeal submission; the
        // upload requests are built without a tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
