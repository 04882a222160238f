/*
 * Shows one order's goods, route, contacts and loss terms as read-only text rows, taken from the
 * serializable "extra" intent extra. onCreate sets the layout, binds the annotated fields, sets up
 * the title bar, and then calls initData. initData must run last because it writes into the bound
 * views. When the extra is absent, a toast is shown and the activity finishes without filling
 * anything.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.widget.CommonTextItem;

public class OrderDetailsTextActivity extends BaseActivity {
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
    @BindView(R.id.cti_goods_end_position)
    CommonTextItem ctiGoodsEndPosition;
    @BindView(R.id.cti_goods_end_time)
    CommonTextItem ctiGoodsEndTime;
    @BindView(R.id.tv_notea)
    TextView tvNotea;
    @BindView(R.id.cti_contact)
    CommonTextItem ctiContact;
    @BindView(R.id.cti_contact_phone)
    CommonTextItem ctiContactPhone;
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
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * The order passed in by the caller; it is set only in initData and not read anywhere else in
     * this class.
     */
    private OrderResponseBean.ListBean responseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it
        // and throws if any one is missing.
        setContentView(R.layout.common_order_show_text);
        ButterKnife.bind(this);
        initLeftTv();
        initTitleBar("订单详情");

        initData();
    }

    private void initData() {
        responseBean = (OrderResponseBean.ListBean) getIntent().getSerializableExtra("extra");
        if (responseBean != null) {
            ctiGoodsName.setmRight(ToolUtil.emptyIfNull(responseBean.getProduct()));
            ctiGoodsNick.setmRight(ToolUtil.emptyIfNull(responseBean.getProduct()));
            ctiGoodsClassNo.setmRight(ToolUtil.emptyIfNull(responseBean.getClassno()));
            ctiGoodsWeight.setmRight(ToolUtil.emptyIfNull(responseBean.getZl()));
            ctiGoodsCarType.setmRight(ToolUtil.emptyIfNull(responseBean.getCartype()));
            ctiGoodsCjfs.setmRight(ToolUtil.emptyIfNull(responseBean.getCjfs()));
            ctiGoodsMoney.setmRight(ToolUtil.emptyIfNull(responseBean.getJg()));
            ctiGoodsFbtype.setmRight(ToolUtil.emptyIfNull(responseBean.getScope()));
            // The start address is shown only when the province is non-empty. In that case
            // province, city, area and street address are joined with no separator, so parts A, B,
            // C and D give ABCD.
            ctiGoodsStartPosition.setmRight(TextUtils.isEmpty(ToolUtil.emptyIfNull(responseBean.getCprovince())) ?
                    "" : responseBean.getCprovince() + responseBean.getCcity() + responseBean.getCarea() + responseBean.getCaddress());
            // Keeps only the text before the first space, so a value "x y" shows as "x", and a
            // value with no space is shown whole. The inner emptyIfNull feeds the contains check.
            ctiGoodsStartTime.setmRight(ToolUtil.emptyIfNull(ToolUtil.emptyIfNull(responseBean.getCtime()).contains(" ") ?
                    responseBean.getCtime().split(" ")[0] : responseBean.getCtime()));
            ctiContact.setmRight(ToolUtil.emptyIfNull(responseBean.getCunit()));
            ctiContactPhone.setmRight(ToolUtil.emptyIfNull(responseBean.getCtel()));
            // The destination uses the same province check and concatenation as the start address.
            ctiGoodsEndPosition.setmRight(TextUtils.isEmpty(ToolUtil.emptyIfNull(responseBean.getDprovince())) ?
                    "" : responseBean.getDprovince() + responseBean.getDcity() + responseBean.getDarea() + responseBean.getDaddress());
            ctiGoodsEndTime.setmRight(ToolUtil.emptyIfNull(ToolUtil.emptyIfNull(responseBean.getDtime()).contains(" ") ?
                    responseBean.getDtime().split(" ")[0] : responseBean.getDtime()));
            ctiEndContact.setmRight(ToolUtil.emptyIfNull(responseBean.getDunit()));
            ctiEndContactPhone.setmRight(ToolUtil.emptyIfNull(responseBean.getDtel()));
            ctiEndZq.setmRight(ToolUtil.emptyIfNull(responseBean.getZq()));
            // The loss threshold is shown with a per-mille sign and the deduction with a per-ton
            // unit. The same two fields also fill the tip sentence below.
            ctiEndLost.setmRight(ToolUtil.emptyIfNull(responseBean.getKds()) + "‰");
            ctiEndMoney.setmRight(ToolUtil.emptyIfNull(responseBean.getKdjg()) + "元/吨");
            // Splices kds and kdjg into a sentence stating the loss limit and the per-ton
            // deduction taken out of the freight.
            tvTips.setText("本运单运输损耗范围为小于" + responseBean.getKds() + "‰,超出损耗范围部分车主自愿承担" + responseBean.getKdjg() + "元/吨的扣款，款项直接从运费中扣除");
            tvNotea.setText("备注：" + ToolUtil.emptyIfNull(responseBean.getBz()));
        } else {
            // With no order there is nothing to show, so the user is told and the screen closes.
            // finish returns normally, so onCreate still completes.
            ToastUtil.showToast(this, "未获取到订单详情");
            finish();
        }
    }
}
