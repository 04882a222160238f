/*
 * Lets the user bind a bank card by entering a name, phone number, ID-card number and card number.
 * Clicking the button runs check, which stops at the first invalid field. Only when check passes
 * does it show the progress dialog and call certifed, which posts a signed JSON request. The
 * response callback then either saves the card number and closes the screen, or shows the server's
 * message; in both cases it hides the dialog.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.CertifiedMoneyRequestBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.IDCard;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.RegexUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.CommonEditItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CertifedMoney extends BaseActivity {
	
	@BindView(R.id.cei_name)
	CommonEditItem ceiName;
	@BindView(R.id.cei_phone)
	CommonEditItem ceiPhone;
	@BindView(R.id.cei_id_card)
	CommonEditItem ceiIdCard;
	@BindView(R.id.cei_bank_card)
	CommonEditItem ceiBankCard;
	@BindView(R.id.bt_certified)
	Button btCertified;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certified_money);
		ButterKnife.bind(this);
		initDialog(false);
		initLeftTv();
		initTitleBar("银行卡认证");
		initData();
	}

	/**
	 * Passes 11, 18 and 19 to the phone, ID-card and bank-card items. The ID-card item is set
	 * through initData rather than setNumber.
	 */
	private void initData() {
		ceiPhone.setNumber(11);
		ceiIdCard.initData(18);
		ceiBankCard.setNumber(19);
	}

	/**
	 * Validation comes first, so the dialog is never opened for input that fails check and so
	 * never needs hiding.
	 */
	@OnClick(R.id.bt_certified)
	public void onViewClicked() {
		if (check()){
			showDialog();
			certifed();
		}
	}
	
	private void certifed(){
		// The account phone is read from preferences under "login_phone" and falls back to "" when
		// it was never stored.
		CertifiedMoneyRequestBean bean = new CertifiedMoneyRequestBean(PrefUtil.getString(this,"login_phone",""),
				ceiName.getmRightText(),ceiPhone.getmRightText(),ceiIdCard.getmRightText(),ceiBankCard.getmRightText());
		// The digest covers the bean's JSON as it is before the code is set. The bean is then
		// serialized a second time, now carrying that code, to form the request body.
		bean.setCode(MD5Util.encrypt(GsonUtil.toJson(bean)));
		OkHttpUtils.postString().url(NetActionName.YHKYZ).content(GsonUtil.toJson(bean)).tag(this).build().execute(new Callback() {
			
			@Override
			public void onResponse(Object response, int id) {
				CommonResponseBean r = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
				// Success is the string "0" in errcode. Any other value is treated as a failure
				// and its msg is shown as is.
				if (r.getErrcode().equals("0")){
					// Saves the submitted card number under the "bank" key so it can be read after
					// this screen closes.
					PrefUtil.putString(CertifedMoney.this,"bank",ceiBankCard.getmRightText());
					ToastUtil.showToast(CertifedMoney.this, "绑定成功");
					finish();
					
				}else{
					ToastUtil.showToast(CertifedMoney.this, r.getMsg());
				}
				// Runs in both branches, including after finish() has been requested, so the
				// dialog is always dismissed after a response.
				hideDialog();
				
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				// A network failure only dismisses the dialog and shows no message.
				hideDialog();
				
			}
			
			@Override
			public Object parseNetworkResponse(Response response, int id) throws Exception {
				// Hands the raw body text to onResponse, which receives it as an Object and parses
				// it from toString().
				return response.body().string();
			}
		});
    }

    /**
     * Fields are checked top to bottom, and only the first problem is reported. Name and card
     * number are only checked for being empty. Phone and ID card must also pass
     * RegexUtil.checkPhone and IDCard.IDCardValidate.
     */
    private boolean check(){
		if (TextUtils.isEmpty(ceiName.getmRightText())){
			ToastUtil.showToast(this, "姓名不能为空");
			return false;
		}
		if (TextUtils.isEmpty(ceiPhone.getmRightText())){
			ToastUtil.showToast(this, "联系电话不能为空");
			return false;
		}
		if (!RegexUtil.checkPhone(ceiPhone.getmRightText())){
			ToastUtil.showToast(this, "请输入正确的联系电话");
			return false;
		}
		if (TextUtils.isEmpty(ceiIdCard.getmRightText())){
			ToastUtil.showToast(this, "身份证号不能为空");
			return false;
		}
		if (!IDCard.IDCardValidate(ceiIdCard.getmRightText())){
			ToastUtil.showToast(this, "请输入正确的身份证号码");
			return false;
		}
		if (TextUtils.isEmpty(ceiBankCard.getmRightText())){
			ToastUtil.showToast(this, "银行卡卡号不能为空");
			return false;
		}
		
		return true;
	}
}
