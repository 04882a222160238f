/*
 * Shows one order passed in as the "extra" intent extra and leads the user into paying for it.
 * onCreate binds the views and calls initData, which copies the order's fields into the labelled
 * rows or closes the screen when no order arrived. A pay click goes to showChooseDialog when the
 * getSfccfw flag is set and contains no "否", otherwise straight to showConfirm. The choose dialog
 * only picks an amount and hands it on to showConfirm. showConfirm builds a PayRequestBean and
 * opens PayActivity with it, reading the same responseBean field that initData set.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.bean.PayRequestBean;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.widget.CommonTextItem;
import com.dorsavex.yiyunt56.widget.dialog.CustomDialog;

public class PayDetailsActivity extends BaseActivity {
    @BindView(R.id.bt_service)
    Button btService;
    @BindView(R.id.bt_pay)
    Button btPay;
    /**
     * Set once in initData and read by every click handler, so those handlers rely on initData
     * having found an order.
     */
    private OrderResponseBean.ListBean responseBean;
    @BindView(R.id.cti_goods_name)
    CommonTextItem ctiGoodsName;
    @BindView(R.id.cti_goods_nick)
    CommonTextItem ctiGoodsNick;
    @BindView(R.id.cti_goods_class_no)
    CommonTextItem ctiGoodsClassNo;
    @BindView(R.id.cti_goods_weight)
    CommonTextItem ctiGoodsWeight;
    @BindView(R.id.cti_goods_car_type)
    CommonTextItem ctiGoodsCarType;
    @BindView(R.id.cti_goods_cjfs)
    CommonTextItem ctiGoodsCjfs;
    @BindView(R.id.cti_goods_money)
    CommonTextItem ctiGoodsMoney;
    @BindView(R.id.cti_goods_fbtype)
    CommonTextItem ctiGoodsFbtype;
    @BindView(R.id.cti_goods_start_position)
    CommonTextItem ctiGoodsStartPosition;
    @BindView(R.id.cti_goods_start_time)
    CommonTextItem ctiGoodsStartTime;
    @BindView(R.id.cti_contact)
    CommonTextItem ctiContact;
    @BindView(R.id.cti_contact_phone)
    CommonTextItem ctiContactPhone;
    @BindView(R.id.cti_goods_end_position)
    CommonTextItem ctiGoodsEndPosition;
    @BindView(R.id.cti_goods_end_time)
    CommonTextItem ctiGoodsEndTime;
    @BindView(R.id.cti_end_contact)
    CommonTextItem ctiEndContact;
    @BindView(R.id.cti_end_contact_phone)
    CommonTextItem ctiEndContactPhone;
    @BindView(R.id.cti_end_zq)
    CommonTextItem ctiEndZq;
    @BindView(R.id.cti_end_lost)
    CommonTextItem ctiEndLost;
    @BindView(R.id.cti_end_money)
    CommonTextItem ctiEndMoney;
    @BindView(R.id.cti_total_money)
    CommonTextItem ctiTotalMoney;
    @BindView(R.id.cti_total_lost)
    CommonTextItem ctiTotalLost;
    @BindView(R.id.tv_notea)
    TextView tvNotea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_details);
        // Must follow setContentView so the bound ids exist in the inflated layout, and must
        // precede initData, which writes into the bound fields.
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("订单详情");
        initData();
    }

    private void initData() {
        // The key "extra" has to match what the opening screen put in, or the cast target is null
        // and the else branch closes the screen.
        responseBean = (OrderResponseBean.ListBean) getIntent().getSerializableExtra("extra");
        if (responseBean != null) {
            ctiGoodsName.setmRight(ToolUtil.emptyIfNull(responseBean.getProduct()));
            ctiGoodsNick.setmRight(ToolUtil.emptyIfNull(responseBean.getProduct()));
            ctiGoodsClassNo.setmRight(ToolUtil.emptyIfNull(responseBean.getClassno()));
            ctiGoodsWeight.setmRight(ToolUtil.emptyIfNull(responseBean.getZl()));
            ctiGoodsCarType.setmRight(ToolUtil.emptyIfNull(responseBean.getCartype()));
            ctiGoodsMoney.setmRight(ToolUtil.emptyIfNull(responseBean.getJg()));
            ctiGoodsFbtype.setmRight(ToolUtil.emptyIfNull(responseBean.getScope()));
            ctiGoodsCjfs.setmRight(ToolUtil.emptyIfNull(responseBean.getCjfs()));
            // The address is built only when the province is non-empty, and then the other parts
            // are appended with nulls turned into "". For example, province "A", city null, area
            // "B" and address "C" give "ABC". An empty province shows "" even if the other parts
            // are set.
            ctiGoodsStartPosition.setmRight((!TextUtils.isEmpty(ToolUtil.emptyIfNull(responseBean.getCprovince())) ? (responseBean.getCprovince() + ToolUtil.emptyIfNull(responseBean.getCcity()) + ToolUtil.emptyIfNull(responseBean.getCarea()) + ToolUtil.emptyIfNull(responseBean.getCaddress())) : ""));
            ctiGoodsStartTime.setmRight(ToolUtil.emptyIfNull(DateUtil.stampToDateNoSecond(responseBean.getStarttime())));
            ctiContact.setmRight(ToolUtil.emptyIfNull(responseBean.getCunit()));
            ctiContactPhone.setmRight(ToolUtil.emptyIfNull(responseBean.getCtel()));
            ctiGoodsEndPosition.setmRight((!TextUtils.isEmpty(ToolUtil.emptyIfNull(responseBean.getDprovince())) ? (responseBean.getDprovince() + ToolUtil.emptyIfNull(responseBean.getDcity()) + ToolUtil.emptyIfNull(responseBean.getDarea()) + ToolUtil.emptyIfNull(responseBean.getDaddress())) : ""));
            ctiGoodsEndTime.setmRight(ToolUtil.emptyIfNull(DateUtil.stampToDateNoSecond(responseBean.getEndtime())));
            ctiEndContact.setmRight(ToolUtil.emptyIfNull(responseBean.getDunit()));
            ctiEndContactPhone.setmRight(ToolUtil.emptyIfNull(responseBean.getDtel()));
            ctiEndZq.setmRight(ToolUtil.emptyIfNull(responseBean.getZq()));
            // A non-empty getNewzjg wins over getZjg. The same rule picks the amount for the plain
            // pay path and for the "不扣除" button, so the shown total matches what is charged on
            // those paths.
            ctiTotalMoney.setmRight(TextUtils.isEmpty(responseBean.getNewzjg()) ? responseBean.getZjg() : responseBean.getNewzjg());
            ctiTotalLost.setmRight(ToolUtil.emptyIfNull(responseBean.getSjkdzjg()));
            // A per-mille sign is appended, so an empty getKds still shows "‰" alone.
            ctiEndLost.setmRight(ToolUtil.emptyIfNull(responseBean.getKds()) + "‰");
            ctiEndMoney.setmRight(ToolUtil.emptyIfNull(responseBean.getKdjg()) + "元/吨");
            tvNotea.setText("备注：" + ToolUtil.emptyIfNull(responseBean.getBz()));
        } else {
            // The screen is closed rather than left with empty rows, because the pay flow needs
            // responseBean.
            ToastUtil.showToast(this, "未获取到订单详情");
            finish();
        }
    }

    @OnClick({R.id.bt_service, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_service:
                // A one-element array of numbers is handed to DialogUtil.showDialogCall.
                DialogUtil.showDialogCall(this, new String[]{"0000-5550100"});
                break;
            case R.id.bt_pay:
                // 有标志且不含"否"时先让用户选择是否扣除亏损金额
                if (!TextUtils.isEmpty(responseBean.getSfccfw()) && !responseBean.getSfccfw().contains("否")) {
                    showChooseDialog();
                } else {
                    showConfirm(TextUtils.isEmpty(responseBean.getNewzjg()) ? responseBean.getZjg() : responseBean.getNewzjg());
                }
                break;
        }
    }

    private void showChooseDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        // An empty getSjkdzjg is shown as "0", while getKd is concatenated as it is.
        builder.setMessage("在货物运输途中亏损货物重量" + responseBean.getKd() + "kg，超过了损耗范围，亏损金额" + (TextUtils.isEmpty(responseBean.getSjkdzjg()) ? "0" : responseBean.getSjkdzjg()) + "元,是否扣除亏损金额?");
        // The positive button keeps the full amount, chosen as in initData, while the negative
        // button below takes getSjyzfjg and falls back to getZjg when that is empty.
        builder.setPositiveButton("不扣除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showConfirm(TextUtils.isEmpty(responseBean.getNewzjg()) ? responseBean.getZjg() : responseBean.getNewzjg());
            }
        });
        builder.setNegativeButton("扣除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showConfirm(TextUtils.isEmpty(responseBean.getSjyzfjg()) ? responseBean.getZjg() : responseBean.getSjyzfjg());
            }
        });
        CustomDialog dialog = builder.create();
        // The dialog can't be cancelled, so the only ways out are the two buttons, each of which
        // leads on to showConfirm.
        dialog.setCancelable(false);
        dialog.show();
        // The padding and size are changed on the window after show(), which stretches the dialog
        // to full screen width with its height fitted to the content.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void showConfirm(String money) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        // Only amounts with a decimal point are parsed and reformatted through
        // ToolUtil.doubleToString, so "120" passes through unchanged. The reformatted text is the
        // value both displayed and sent to PayActivity.
        if (money.contains(".")) {
            money = ToolUtil.doubleToString(Double.parseDouble(money));
        }
        builder.setMessage("您将支付" + money + "元运输货款");
        // Because money may be reassigned above, it is not effectively final and so can't be
        // captured by the anonymous listener. This copy can be.
        String finalMoney = money;
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The payer is the phone stored under "login_phone", or "" if none is stored. The
                // request also carries the order's getTid, the confirmed amount and getProduct,
                // plus the fixed "" and "2".
                PayRequestBean payRequestBean = new PayRequestBean(PrefUtil.getString(PayDetailsActivity.this, "login_phone", ""), responseBean.getTid(), finalMoney, responseBean.getProduct(), "", "2");
                Intent intent = new Intent(PayDetailsActivity.this, PayActivity.class);
                intent.putExtra("extra", payRequestBean);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
