/*
 * Collects a company's certification details, three uploaded documents and a
 * province/city/district address, then submits them. A picture slot click records its slot in tag
 * and opens a camera-or-gallery sheet. onActivityResult uploads the resulting file. The upload
 * response is passed to the main thread through MyHandler, and setPics stores the returned URL in
 * pics1, pics2 or pics3 according to tag. On submit, check validates the fields in order and
 * builds the request bean, which certifiedCompany then signs and posts.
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
import com.dorsavex.yiyunt56.bean.CompanyCertifiedRequestBean;
import com.dorsavex.yiyunt56.databinding.ActivityCertifiedCompanyBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.RegexUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.viewModel.CertifiedCompanyViewModel;
import com.dorsavex.yiyunt56.widget.CommonShowPicItem;
import com.dorsavex.yiyunt56.widget.alertview.AlertView;
import com.dorsavex.yiyunt56.widget.alertview.OnAlertItemClickListener;
import com.dorsavex.yiyunt56.widget.dialog.AddressChooseDialog;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Call;
import okhttp3.Response;

public class CertifiedCompanyActivity extends BaseActivity {
	private ActivityCertifiedCompanyBinding binding;
	/**
	 * Points at the camera output file, and is replaced by the crop result's Uri after a gallery
	 * pick.
	 */
	private Uri tempUri;
	private File file;
	/**
	 * Slot awaiting a picture: 0 is the left slot (pics1), 1 the right (pics2), 2 the bottom
	 * (pics3).
	 */
	private int tag;
	private String pics1;
	private String pics2;
	private String pics3;
	private String city;
	private String province;
	private String district;
	
	private MyHandler handler = new MyHandler(this);
	/**
	 * Built only by a successful check, so certifiedCompany must run after check returns true.
	 */
	private CompanyCertifiedRequestBean bean;
	private AlertView mChangePicView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,R.layout.activity_certified_company);
		new CertifiedCompanyViewModel(binding);
		initLeftTv();
		initData();
		initListener();
	}
	
	private void initData(){
		file = ImageUtil.getPicFile(this);
		tempUri = Uri.fromFile(file);
		binding.ceiCompanyContactPhone.setNumber(11);
		binding.ceiCompanyBankNumber.setNumber(19);
		binding.cspiLeft.setmPic(R.mipmap.certified_default);
		binding.cspiRight.setmPic(R.mipmap.certified_default);
		binding.cspiBottom.setmPic(R.mipmap.certified_default);
		binding.cspiLeft.setText("营业执照(3合1)");
		binding.cspiRight.setText("危险品许可证");
	}
	
	private void initListener(){
		binding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()){
					case R.id.bt_certified_company:
						if (check()){
							certifiedCompany();
						}
						break;
					case R.id.cei_company_address:
						new AddressChooseDialog.Builder(CertifiedCompanyActivity.this)
							.setConfirmClickListener(new AddressChooseDialog.Builder.OnItemClickListener() {
								@Override
								public void click(DialogInterface dialog, String pro, String cit, String dis) {
									province = pro;
									city = cit;
									district = dis;
									// The three parts are joined without separators; for example,
									// "A", "B" and "C" display as "ABC".
									binding.ceiCompanyAddress.setmRight(province + city + district);
									dialog.dismiss();
								}
							}).oncreate(0).show();
						break;
				}
			}
		});
		binding.cspiLeft.setOnItemClickListener(new CommonShowPicItem.OnItemClickListener() {
			@Override
			public void click(View view, int flag) {
				// Flag 0 starts a new pick for this slot. Any other flag clears the slot: its URL
				// becomes "" so check rejects it until a new upload, and the placeholder image is
				// restored.
				if (flag ==0){
                    tag = 0;
					showChangePicView();
				}else{
					pics1 = "";
                    Glide.with(CertifiedCompanyActivity.this).load(R.mipmap.certified_default)
                            .into(binding.cspiLeft.getImage());
				}
			}
		});
		binding.cspiRight.setOnItemClickListener(new CommonShowPicItem.OnItemClickListener() {
			@Override
			public void click(View view, int flag) {
                if (flag ==0){
                    tag = 1;
                    showChangePicView();
                }else{
                    pics2 = "";
                    Glide.with(CertifiedCompanyActivity.this).load(R.mipmap.certified_default)
                            .into(binding.cspiRight.getImage());
                }
			}
		});
		binding.cspiBottom.setOnItemClickListener(new CommonShowPicItem.OnItemClickListener() {
			@Override
			public void click(View view, int flag) {
                if (flag ==0){
                    tag = 2;
                    showChangePicView();
                }else{
                    pics3 = "";
                    Glide.with(CertifiedCompanyActivity.this).load(R.mipmap.certified_default)
                            .into(binding.cspiBottom.getImage());
                }
			}
		});
	}
	
	private void certifiedCompany(){
		bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
		OkHttpUtils.postString().url(NetActionName.CERTIFICATION).content(GsonUtil.toJson(bean)).tag(this)
                .build().execute(new Callback() {
			
			@Override
			public Object parseNetworkResponse(Response response, int id) throws Exception {
				return response.body().string();
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				// Failures are only logged, and the user sees nothing.
				LogUtil.e("error_msg","="+e.getMessage());
				
			}
			
			@Override
			public void onResponse(Object response, int id) {
				BaseResponse r = GsonUtil.parseJson(response.toString(), BaseResponse.class);
				if (r.getErrcode().equals("0")){
					ToastUtil.showToast(CertifiedCompanyActivity.this, "提交成功");
					finish();
				}else{
					bean.setCode("");
					ToastUtil.showToast(CertifiedCompanyActivity.this, ""+r.getMsg());
				}
				
			}
		});
    }

    private void showChangePicView(){
		// The sheet is built once and reused. Choosing the camera writes the capture into tempUri,
		// while the gallery result arrives in onActivityResult.
		if (mChangePicView == null) {
			mChangePicView = new AlertView("上传照片", null, "取消",
					null, new String[]{"拍照","从相册中选择"},this,
					AlertView.Style.ActionSheet,new OnAlertItemClickListener(){

				@Override
				public void onItemClick(AlertView alertView, int position) {
					if (position == 0){
						ImageUtil.openPhoto(CertifiedCompanyActivity.this,tempUri);
					}else if (position ==1){
						ImageUtil.openGallery(CertifiedCompanyActivity.this);
					}
				}
			});
		}
		mChangePicView.show();
    }
    
    private boolean check(){
    	String CName = binding.ceiCompanyName.getmRightText();
    	String CLegalName = binding.ceiCompanyLegalName.getmRightText();
    	String address = binding.ceiCompanyDetailsAddress.getmRightText();
    	String contact = binding.ceiCompanyContact.getmRightText();
    	String contactNumber = binding.ceiCompanyContactPhone.getmRightText();
    	String bankName = binding.ceiCompanyBankName.getmRightText();
    	String bankNumber = binding.ceiCompanyBankNumber.getmRightText();
    	String companyBankName = binding.ceiCompanyOpenName.getmRightText();
    	if (TextUtils.isEmpty(CName)){
    		taost("公司名称不能为空");
    		return false;
    	}
    	if (TextUtils.isEmpty(CLegalName)){
    		taost("法人姓名不能为空");
    		return false;
    	}
    	// province stands for the whole address, because only the address dialog sets province,
    	// city and district, and it sets all three together.
    	if (TextUtils.isEmpty(province)){
    		taost("地址不能为空");
    		return false;
    	}
    	if (TextUtils.isEmpty(address)){
    		taost("详细地址不能为空");
    		return false;
    	}
    	if (TextUtils.isEmpty(contact)){
    		taost("联系人不能为空");
    		return false;
    	}
    	if (TextUtils.isEmpty(contactNumber)){
    		taost("联系电话不能为空");
    		return false;
    	}
        if (!RegexUtil.checkPhone(contactNumber)){
            ToastUtil.showToast(this, "请输入正确的联系电话");
            return false;
        }
    	if (TextUtils.isEmpty(pics1)){
    		taost("请上传营业执照");
    		return false;
    	}
    	if (TextUtils.isEmpty(pics2)){
    		taost("请上传危险品许可证");
    		return false;
    	}
    	if (TextUtils.isEmpty(companyBankName)){
    		taost("开户名不能为空");
    		return false;
    	}
    	if (TextUtils.isEmpty(bankName)){
    		taost("RMB开户行名称不能为空");
    		return false;
    	}
    	if (TextUtils.isEmpty(bankNumber)){
    		taost("RMB开户行账号不能为空");
    		return false;
    	}
    	if (TextUtils.isEmpty(pics3)){
    		taost("请上传开户许可证");
    		return false;
    	}
    	// Building the bean here means every submit uses the field values and picture URLs as they
    	// are at this moment.
    	bean = new CompanyCertifiedRequestBean(PrefUtil.getString(this,"login_phone",""),
    			CName, CLegalName, province, city, district, address, contact, contactNumber, pics1, pics2, bankName, bankNumber,
    			pics3, companyBankName);
		return true;
    }
    
    private void upLoadImageView(Uri uri){
    	try {
    		// The Uri string is converted through java.net.URI into a File. A malformed string
    		// lands in the catch block and nothing is uploaded.
    		File file = new File(new URI(uri.toString()));
			OkHttpUtils.post().addParams("fileType", "jpg").addFile("fileName", "temp", file)
                    .url(NetActionName.IMAGEUPLOAD).tag(this).build().execute(new Callback() {
				
				@Override
				public void onResponse(Object response, int id) {
					
				}
				
				@Override
				public void onError(Call call, Exception e, int id) {
					
				}
				
				@Override
				public Object parseNetworkResponse(Response response, int id) throws Exception {
					// the body can only be read once
					String body = response.body().string();
					BaseResponse r = GsonUtil.parseJson(body, BaseResponse.class);
					if (r.getErrcode().equals("0")){
						// 1203 must match the case in MyHandler. The server's msg field is passed
						// along and used by setPics as the image URL.
						handler.obtainMessage(1203, r.getMsg()).sendToTarget();
					}else{
						ToastUtil.showUIToast(CertifiedCompanyActivity.this, "上传失败");
					}
					LogUtil.e("parseNetworkResponse", "="+body);
					// Returning null leaves nothing for the empty onResponse to handle.
					return null;
				}
			});
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Reads tag when the upload returns, not when the picture was chosen. An empty URL changes no
     * slot, though the temp file is still cleared first.
     */
    private void setPics(String url){
		ImageUtil.clearTempFile(tempUri);
    	if (!TextUtils.isEmpty(url)){
    		switch (tag) {
			case 0:
				pics1 = url;
				ImageUtil.clearTempFile(tempUri);
				Glide.with(this).load(pics1).into(binding.cspiLeft.getImage());
				binding.cspiLeft.setmClear(0);
				break;
			case 1:
				pics2 = url;
				Glide.with(this).load(pics2).into(binding.cspiRight.getImage());
				binding.cspiRight.setmClear(0);
				break;
			case 2:
				pics3 = url;
				Glide.with(this).load(pics3).into(binding.cspiBottom.getImage());
				binding.cspiBottom.setmClear(0);
				break;
			default:
				break;
			}
    	}
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case ImageUtil.REQUEST_PHOTO:
			// A camera capture is uploaded straight from tempUri, and only when
			// ImageUtil.onPhotoResponse yields a non-null result.
			if (resultCode == RESULT_OK && ImageUtil.onPhotoResponse(this, new File(tempUri.getPath()), tempUri) != null){
				upLoadImageView(tempUri);
			}
			break;
		case ImageUtil.REQUEST_GALLERY:
			if (data != null) {
				// A gallery pick is not uploaded here. It goes to cropping, with 150 passed along,
				// and the upload happens under REQUEST_CROP using the new tempUri.
				tempUri = ImageUtil.startPhotoZoom(CertifiedCompanyActivity.this,data.getData(),150);
			}
			break;
		case ImageUtil.REQUEST_CROP:
			if (resultCode == RESULT_OK) {
				upLoadImageView(tempUri);
			}
			break;
		default:
			break;
		}
	}
    
    /**
     * Being static and holding only a weak reference, the handler keeps no strong reference to the
     * activity. Messages that arrive after the activity is gone or destroyed are dropped.
     */
    static class MyHandler extends Handler{
		private final WeakReference<CertifiedCompanyActivity> mActivity;

		MyHandler(CertifiedCompanyActivity activity){
			mActivity = new WeakReference<CertifiedCompanyActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			CertifiedCompanyActivity mAc = mActivity.get();
			if (mAc == null || mAc.isDestroyed()) {
				return; // the upload finished after the screen closed
			}
			switch (msg.what) {
			case 1203:
				mAc.setPics((String)msg.obj);
				break;
			default:
				break;
			}
		}
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Cancels any submit or upload still tagged with this activity, so their callbacks do not
    	// reach a finished screen.
    	OkHttpUtils.getInstance().cancelTag(this);
    }
}
