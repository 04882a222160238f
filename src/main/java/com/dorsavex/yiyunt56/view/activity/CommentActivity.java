/*
 * Screen for rating an order in four CommentRadioGroup rows with optional text and up to three
 * uploaded pictures, then posting it all to COMMENT. The order arrives as the serializable
 * "extra", and picList backs the picture grid, using a null entry as the add tile. Tapping add
 * opens a camera/gallery sheet; onActivityResult crops gallery picks and uploads the file through
 * upLoadImageView, which stores the server's msg string in picList. On a successful comment it
 * posts two refresh events on EventBus and finishes.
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

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.PicGvAdapter;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseResponse;
import com.dorsavex.yiyunt56.bean.CommentRequestBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.UIUtil;
import com.dorsavex.yiyunt56.widget.CommentRadioGroup;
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

public class CommentActivity extends BaseActivity {


    private CommentRadioGroup comment1;
    private CommentRadioGroup comment2;
    private CommentRadioGroup comment3;
    private CommentRadioGroup comment4;
    private EditText mET;
    private GridView mGv;
    private Button mBtComment;
    private PicGvAdapter adapter;
    /**
     * Holds at most three entries; while fewer than three pictures are attached, the last entry is
     * null and shows as the add tile.
     */
    private List<String> picList;
    /**
     * Starts as the file from ImageUtil.getPicFile, where the camera writes; a gallery pick
     * replaces it with the Uri returned by startPhotoZoom.
     */
    private Uri tempUri;
    private File file;
    private AlertView mChangePicView;

    /**
     * comment() reads czuser and tid from this order, so it must be present in the intent.
     */
    private OrderResponseBean.ListBean extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment);
        initLeftTv();
        initTitleBar("评价");
        initView();
        initData();
        initListener();
    }

    private void initView() {
        comment1 = UIUtil.findViewById(this, R.id.comment1);
        comment2 = UIUtil.findViewById(this, R.id.comment2);
        comment3 = UIUtil.findViewById(this, R.id.comment3);
        comment4 = UIUtil.findViewById(this, R.id.comment4);
        mET = UIUtil.findViewById(this, R.id.et_comment);
        mGv = UIUtil.findViewById(this, R.id.gv_comment);
        mBtComment = UIUtil.findViewById(this, R.id.bt_comment);
    }

    private void initData() {
        extra = (OrderResponseBean.ListBean) getIntent().getSerializableExtra("extra");

        file = ImageUtil.getPicFile(this);
        tempUri = Uri.fromFile(file);

        picList = new ArrayList<>();
        // The initial null is the add tile, so the grid starts with one clickable slot.
        picList.add(null);
        adapter = new PicGvAdapter(this,picList);
        mGv.setAdapter(adapter);
    }

    private void initListener() {

        adapter.setOnItemClickListener(new PicGvAdapter.OnItemClickListener() {

            @Override
            public void click(View view, int position, int location) {
                hideSoftInput();

                // Position 0 means the add action; any other value removes the picture at
                // location.
                if (position == 0){
                    choosePic();
                }else {
                    // When the list holds three real pictures there is no add tile, so one is
                    // appended after removal, for example [a,b,c] minus b gives [a,c,null];
                    // [a,b,null] only loses the picture.
                    if (picList.size() == 3){
                        if (picList.get(2) != null ){
                            picList.remove(location);
                            picList.add(null);
                        }else {
                            picList.remove(location);
                        }
                    }else {
                        picList.remove(location);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mBtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                comment(mET.getText().toString().trim());

            }
        });
    }

    private void choosePic() {
        // The sheet is built on first use and reused afterwards.
        if (mChangePicView == null){
            mChangePicView = new AlertView("上传头像",null,"取消",null,new String[]{"拍照","从相册中选择"},this, AlertView.Style.ActionSheet, new OnAlertItemClickListener() {
                @Override
                public void onItemClick(AlertView o, int position) {
                    // Item 0 takes a photo into tempUri; item 1 opens the gallery.
                    if (position == 0) {
                        ImageUtil.openPhoto(CommentActivity.this, tempUri);
                    } else if (position == 1) {
                        ImageUtil.openGallery(CommentActivity.this);
                    }
                }
            });
        }
        mChangePicView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ImageUtil.REQUEST_PHOTO:// 拍摄照片
                // Camera results upload only when the result is RESULT_OK and
                // ImageUtil.onPhotoResponse returns non-null.
                if (resultCode == RESULT_OK && ImageUtil.onPhotoResponse(this, new File(tempUri.getPath()), tempUri) != null) {
                    upLoadImageView(tempUri);
                }
                break;
            case ImageUtil.REQUEST_GALLERY:// 访问本地相册
                if (data != null) {
                    // The gallery result is not checked against RESULT_OK; any non-null data
                    // starts cropping, and the returned Uri becomes the one REQUEST_CROP uploads.
                    tempUri = ImageUtil.startPhotoZoom(this, data.getData(), 150);
                }
                break;
            case ImageUtil.REQUEST_CROP:// 上传图片
                if (resultCode == RESULT_OK) {
                    upLoadImageView(tempUri);
                }
                break;
        }
    }

    private void comment(String comment) {
        // Blank text is replaced by a fixed default positive comment, so the request always
        // carries some text.
        if (TextUtils.isEmpty(comment)){
            comment = "系统默认好评！";
        }
        // Flattens picList into one string for the request.
        String picString = ImageUtil.listToString(picList);
        final CommentRequestBean requestBean = new CommentRequestBean(PrefUtil.getString(this,"login_phone",""),
                extra.getCzuser(),extra.getTid(),extra.getTid(),String.valueOf(comment1.getChecked()),String.valueOf(comment2.getChecked()),String.valueOf(comment3.getChecked()),String.valueOf(comment4.getChecked()),
                comment,picString,"车主");
        // Signs the request with the MD5 of its JSON before code is set, as in the other requests.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));

        OkHttpUtils.postString().url(NetActionName.COMMENT).content(GsonUtil.toJson(requestBean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(CommentActivity.this, "评价失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                CommonResponseBean responseBean = GsonUtil.parseJson(response.toString(),CommonResponseBean.class);
                if (responseBean.getErrcode().equals("0")){
                    ToastUtil.showToast(CommentActivity.this,"评价成功");
                    // The two refresh events let other screens reload their list and top message
                    // before this screen closes.
                    EventBus.getDefault().post(new EventBusBean("refresh","list"));
                    EventBus.getDefault().post(new EventBusBean("refresh","mine_top_message"));
                    finish();
                }else {
                    requestBean.setCode("");
                    ToastUtil.showToast(CommentActivity.this,responseBean.getMsg());
                }
            }
        });

    }


    private void upLoadImageView(Uri uri) {
        try {
            // The Uri is parsed as a java.net.URI to build a File; a syntax error is caught and
            // only printed, so nothing is uploaded.
            File file = new File(new URI(uri.toString()));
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
                    BaseResponse baseResponse = GsonUtil.parseJson(response.toString(), BaseResponse.class);
                    // On success the server's msg is stored as the picture entry; any other
                    // errcode shows a failure toast and leaves picList unchanged.
                    if (baseResponse.getErrcode().equals("0")) {
                        // Trace: [a,null] inserts at index 1, giving [a,b,null]; [a,b,null] has
                        // size 3, so the null is dropped and c appended, giving [a,b,c]; a further
                        // upload replaces the last picture.
                        if (picList.size() >= 3){
                            picList.remove(picList.size()-1);
                            picList.add(picList.size(),baseResponse.getMsg());
                        }else {
                            picList.add(picList.size() -1, baseResponse.getMsg());
                        }
                        adapter.updateData(picList);
                    } else {
                        ToastUtil.showUIToast(CommentActivity.this, "上传失败");
                    }

                }
            });
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

}
