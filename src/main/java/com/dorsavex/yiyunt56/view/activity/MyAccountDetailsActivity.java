/*
 * Runs a withdrawal screen: the balance arrives as the "extra" string of the starting intent, and
 * the bank card comes from the saved "bank" preference. The balance is kept only as the left text
 * of ctiMoney. check(), the balance-row click and the success branch each read it back by
 * stripping the "余额￥" prefix. A tap on confirm, or on the balance row after it fills in the
 * whole-number part, runs check() and then extract(), which posts a signed request to
 * NetActionName.AMOUNTTX. On errcode "0" the new balance goes back to the caller under "extra" and
 * the screen closes; any other code shows a dialog with the server message.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.ExtractRequestBean;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.dorsavex.yiyunt56.widget.dialog.CustomEnforceDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import java.math.BigDecimal;

public class MyAccountDetailsActivity extends BaseActivity {

    @BindView(R.id.cti_card)
    CommonTextItem ctiCard;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.cti_money)
    CommonTextItem ctiMoney;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private String extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_detail);
        ButterKnife.bind(this);

        initLeftTv();
        initTitleBar("提现");
        initView();
    }

    private void initView() {
        // A missing or empty extra shows a balance of 0. The number after the prefix must parse as
        // a BigDecimal, and its part before any dot as an int, for the later reads to work.
        extra = getIntent().getStringExtra("extra");
        if (!TextUtils.isEmpty(extra)) {
            ctiMoney.setmLeft("余额￥" + extra);
        } else {
            ctiMoney.setmLeft("余额￥0");
        }
        ctiMoney.setRightTextColor(R.color.common_blue);
        ctiMoney.setmRight("全部提现");

        // An absent preference gives the empty default, which leaves the right side of the card
        // row blank.
        String cardcode = PrefUtil.getString(this, "bank", "");
        ctiCard.setmRight(cardcode);
    }




    private void extract() {
        final ExtractRequestBean requestBean = new ExtractRequestBean(PrefUtil.getString(this,"login_phone",""),etMoney.getText().toString().trim());
        // The digest is taken over the bean's JSON before the code is set. The bean is then
        // serialized again with the code included, so these two steps must keep this order.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.AMOUNTTX)
                .content(GsonUtil.toJson(requestBean)).tag(this).build()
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
                                 // Only errcode "0" counts as success; every other value takes the
                                 // dialog branch.
                                 if (responseBean.getErrcode().equals("0")) {
                                     // BigDecimal keeps the decimal digits exact: a displayed
                                     // "余额￥120.50" minus an entry of 100 gives "20.50", and
                                     // toPlainString keeps the result out of exponent notation.
                                     String money = new BigDecimal(ctiMoney.getmLeft().replace("余额￥", "")).subtract(new BigDecimal(etMoney.getText().toString().trim())).toPlainString();
                                     ctiMoney.setmLeft("余额￥" + money);
                                     ToastUtil.showToast(MyAccountDetailsActivity.this,"您已提现，请等待到款通知");
                                     Intent intent = new Intent();
                                     // The new balance goes back under the same "extra" key that
                                     // carried the old balance in.
                                     intent.putExtra("extra",money);
                                     setResult(RESULT_OK,intent);
                                     finish();
                                 } else {
                                     requestBean.setCode("");
                                     CustomEnforceDialog.Builder builder = new CustomEnforceDialog.Builder(MyAccountDetailsActivity.this);
                                     builder.setTitle("提示");
                                     builder.setMessage(responseBean.getMsg());
                                     builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                                         @Override
                                         public void onClick(DialogInterface dialog, int which) {
                                             dialog.dismiss();
                                         }
                                     });
                                     CustomEnforceDialog dialog = builder.create();
                                     // Not cancelable, so the confirm button is the only way to
                                     // close the dialog.
                                     dialog.setCancelable(false);
                                     dialog.show();
                                 }
                             }
                         }
                );
    }

    /**
     * Checks run in order and stop at the first failure, with a toast: empty text, then a value of
     * 0 or less, then a value above the whole-number part of the balance. With a balance of
     * "余额￥120.50" the limit is 120, so 120 passes and 121 is rejected.
     */
    private boolean check() {
        if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            ToastUtil.showToast(this,"提取金额不能为空");
            return false;
        }
        if (Integer.valueOf(etMoney.getText().toString().trim()) <= 0){
            ToastUtil.showToast(this,"提取金额需要大于0");
            return false;
        }
        // split takes a regex, hence the escaped dot. Index 0 is the part before the decimal
        // point, or the whole number when there is no dot.
        if (Integer.valueOf(etMoney.getText().toString().trim()) > Integer.valueOf(ctiMoney.getmLeft().replace("余额￥", "").split("\\.")[0])) {
            ToastUtil.showToast(this,"提取金额不能大于总金额");
            return false;
        }
        return true;
    }

    @OnClick({R.id.cti_money, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cti_money:
                // Fills the field with the whole-number part of the balance (120 for "余额￥120.50")
                // and submits it at once, so any fraction is not requested.
                etMoney.setText(ctiMoney.getmLeft().replace("余额￥", "").split("\\.")[0]);
                if (check()) {
                    extract();
                }
                break;
            case R.id.bt_confirm:
                if (check()){
                    extract();
                }
                break;
        }
    }
}
