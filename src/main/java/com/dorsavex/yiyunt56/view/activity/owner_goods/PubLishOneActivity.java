/*
 * First step of publishing a goods listing. It fills the PublishBean held by PublishHelper's
 * singleton, either as a fresh copy of an order passed in the intent or as the bean already held
 * there. It shows that bean's values in the bound views and lets the user pick goods name,
 * category and vehicle type through child activities started for a result. It also toggles
 * packaging and invoice options, and opens PubLishTwoActivity only after check() passes and writes
 * the edited values back into the bean. Every listener first asks ToolUtil.shOpenCertified and
 * does nothing when it returns true.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.bean.ProductBean;
import com.dorsavex.yiyunt56.bean.PublishBean;
import com.dorsavex.yiyunt56.databinding.ActivityPublishOneBinding;
import com.dorsavex.yiyunt56.helper.Constant;
import com.dorsavex.yiyunt56.helper.PublishHelper;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.DangerLevelActivity;
import com.dorsavex.yiyunt56.view.activity.FreightCalculationActivity;

public class PubLishOneActivity extends BaseActivity {

    private ActivityPublishOneBinding binding;
    private BaseBean baseBean;
    /**
     * Order passed as "extra"; when non-null, its fields seed a brand-new PublishBean.
     */
    private OrderResponseBean.ListBean responseBean;
    private PublishBean publishBean;
    private ProductBean searchResponseBean;
    private String responseCarType;
    /**
     * Vehicle type remembered for the bulk packaging option, while chooseCar holds the one for
     * small packaging. The packaging listener swaps which one the vehicle row shows, so each
     * option keeps its own choice.
     */
    private String goodsCar = "";
    private String chooseCar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_one);
        initLeftTv();
        // Data is loaded before listeners are attached, so the radio states chosen in initData do
        // not pass through the listeners or their certification check.
        initData();
        initListener();
    }

    private void initListener() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any click is dropped when shOpenCertified returns true, before the view id is
                // even looked at.
                if (ToolUtil.shOpenCertified(PubLishOneActivity.this)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.cti_publish_goods_name:  //选择物品名称
                        ToolUtil.openForResult(PubLishOneActivity.this, Constant.PUBLISH_GOODS, SearchListActivity.class);
                        break;
                    case R.id.cti_publish_danger:      //选择类别
                        // Category and vehicle type both need a goods name first; this is read
                        // from the row's displayed text, not from the bean.
                        if (TextUtils.isEmpty(binding.ctiPublishGoodsName.getmRightText())) {
                            ToastUtil.showToast(view.getContext(), "请先填选货物名称");
                            return;
                        }
                        // 666 is the request code matched in onActivityResult for the category
                        // result.
                        openForResult(DangerLevelActivity.class, 666);
                        break;
                    case R.id.cti_publish_car_choose_type:     //选择车辆类型
                        if (TextUtils.isEmpty(binding.ctiPublishGoodsName.getmRightText())) {
                            ToastUtil.showToast(view.getContext(), "请先填选货物名称");
                            return;
                        }
                        Intent intent = new Intent(PubLishOneActivity.this, ChooseCarTypeActivity.class);
                        // The current packaging label is handed to the vehicle chooser as "extra".
                        intent.putExtra("extra", publishBean.getBzgg());
                        startActivityForResult(intent, Constant.PUBLISH_CHOOSE_CAR);
                        break;
                    case R.id.bt_publish_one_next:
                        // check() also copies price, weight and vehicle type into the bean, so
                        // step two only opens with validated values saved.
                        if (check()) {
                            ToolUtil.open(view.getContext(), PubLishTwoActivity.class);
                        }
                        break;
                    case R.id.tv_right:
                        open(FreightCalculationActivity.class);
                        break;
                }
            }
        });

        // Switching packaging writes the label and shows that option's remembered vehicle. For
        // example, with goodsCar set and chooseCar still "", switching to small packaging empties
        // the row, so check() then asks for a vehicle type.
        binding.rgChooseCarType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (ToolUtil.shOpenCertified(PubLishOneActivity.this)) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_choose_car_not_little:
                        publishBean.setBzgg("散装");
                        binding.ctiPublishCarChooseType.setmRight(goodsCar);
                        break;
                    case R.id.rb_choose_car_little:
                        publishBean.setBzgg("小包装");
                        binding.ctiPublishCarChooseType.setmRight(chooseCar);
                        break;
                }
            }
        });
        // Choosing to invoice shows the invoice-type group and sets ifkp to "1"; declining hides
        // it and sets "0", which check() later uses to clear fptype.
        binding.rgIsinvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (ToolUtil.shOpenCertified(PubLishOneActivity.this)) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_invoice_yes:
                        binding.rlInvoice.setVisibility(View.VISIBLE);
                        publishBean.setIfkp("1");
                        break;
                    case R.id.rb_invoice_no:
                        binding.rlInvoice.setVisibility(View.GONE);
                        publishBean.setIfkp("0");
                        break;
                }
            }
        });
        binding.rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (ToolUtil.shOpenCertified(PubLishOneActivity.this)) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_invoice_normal:
                        publishBean.setFptype("增值税普票");
                        break;
                    case R.id.rb_invoice_plus:
                        publishBean.setFptype("增值税专用发票");
                        break;
                }
            }
        });
    }

    /**
     * Intent value "tid", stored in the bean as "" when absent.
     */
    private String tid;

    private void initData() {
        baseBean = new BaseBean();
        baseBean.title.set("发布货源");
        binding.setBasebean(baseBean);

        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText("运费测算");

        tid = getIntent().getStringExtra("tid");
        // The "invite_car" preference is cleared first and later set to the bean's tid, so it ends
        // as "" when no tid was passed.
        PrefUtil.putString(this, "invite_car", "");
        responseBean = (OrderResponseBean.ListBean) getIntent().getSerializableExtra("extra");

        // A passed order replaces the shared bean with a new one before copying. The address
        // fields are trimmed, so the order must carry non-null values in them.
        if (responseBean != null) {
            PublishHelper.getInstance().setPublishBean(new PublishBean());
            publishBean = PublishHelper.getInstance().getPublishBean(this);
            publishBean.setProduct(responseBean.getProduct());
            publishBean.setClassno(responseBean.getClassno());
            publishBean.setCartype(responseBean.getCartype());
            publishBean.setZl(responseBean.getZl());
            publishBean.setCjfs("可议价");
            publishBean.setJg(responseBean.getJg());
            publishBean.setCprovince(responseBean.getCprovince().trim());
            publishBean.setCcity(responseBean.getCcity().trim());
            publishBean.setCarea(responseBean.getCarea().trim());
            publishBean.setCaddress(responseBean.getCaddress().trim());
            publishBean.setLatitude(responseBean.getLatitude());
            publishBean.setLongitude(responseBean.getLongitude());
            publishBean.setCname(responseBean.getCname());
            publishBean.setCunit(responseBean.getCunit());
            publishBean.setCtel(responseBean.getCtel());
            publishBean.setDprovince(responseBean.getDprovince().trim());
            publishBean.setDcity(responseBean.getDcity().trim());
            publishBean.setDarea(responseBean.getDarea().trim());
            publishBean.setDaddress(responseBean.getDaddress().trim());
            publishBean.setDlatitude(responseBean.getDlatitude());
            publishBean.setDlongitude(responseBean.getDlongitude());
            publishBean.setDname(responseBean.getDname());
            publishBean.setDunit(responseBean.getDunit());
            publishBean.setDtel(responseBean.getDtel());
            publishBean.setScope(responseBean.getScope());
            publishBean.setBz(responseBean.getBz());
        } else {
            // Without an order, whatever the shared bean already holds is shown and edited.
            publishBean = PublishHelper.getInstance().getPublishBean(this);
        }
        publishBean.setTid(ToolUtil.emptyIfNull(tid));
        // Negotiable pricing is forced on both paths, overriding any value the shared bean held.
        publishBean.setCjfs("可议价");
        PrefUtil.putString(this, "invite_car", publishBean.getTid());

        binding.etMoney.setText(publishBean.getJg());
        binding.ctiPublishGoodsName.setmRight(ToolUtil.emptyIfNull(publishBean.getProduct()));
        binding.ctiPublishDanger.setmRight(ToolUtil.emptyIfNull(publishBean.getClassno()));
        // Only an exact "小包装" selects small packaging; any other value, including empty, becomes
        // bulk. The bean's vehicle type seeds the remembered field for whichever option wins.
        if (!TextUtils.isEmpty(publishBean.getBzgg()) && publishBean.getBzgg().equals("小包装")) {
            binding.rbChooseCarLittle.setChecked(true);
            chooseCar = publishBean.getCartype();
        } else {
            goodsCar = publishBean.getCartype();
            publishBean.setBzgg("散装");
            binding.rbChooseCarNotLittle.setChecked(true);
        }
        binding.ctiPublishCarChooseType.setmRight(ToolUtil.emptyIfNull(publishBean.getCartype()));
        binding.ceiPublishWeight.setmRight(ToolUtil.emptyIfNull(publishBean.getZl()));
        // ifkp ends as "1" or "0" here, since anything but "1" is reset to "0".
        if (!TextUtils.isEmpty(publishBean.getIfkp()) && publishBean.getIfkp().equals("1")) {
            binding.rbInvoiceYes.setChecked(true);
        } else {
            publishBean.setIfkp("0");
            binding.rbInvoiceNo.setChecked(true);
        }
        // Any invoice type other than the ordinary one, including empty, falls to the special
        // invoice.
        if (!TextUtils.isEmpty(publishBean.getFptype()) && publishBean.getFptype().equals("增值税普票")) {
            binding.rbInvoiceNormal.setChecked(true);
        } else {
            // The listener is not attached yet, so the special invoice is written by hand.
            binding.rbInvoicePlus.setChecked(true);
            publishBean.setFptype("增值税专用发票");
        }
    }

    /**
     * Checks run in order, and the first failure shows its message and returns false. The category
     * is checked on the bean's classno, while name, vehicle type and weight are checked on the
     * displayed texts.
     */
    private boolean check() {
        String msg;
        String money = binding.etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(binding.ctiPublishGoodsName.getmRightText())) {
            msg = "货物名称不能为空";
            ToastUtil.showToast(this, msg);
            return false;
        } else if (TextUtils.isEmpty(publishBean.getClassno())) {
            msg = "类别不能为空";
            ToastUtil.showToast(this, msg);
            return false;
        } else if (TextUtils.isEmpty(binding.ctiPublishCarChooseType.getmRightText())) {
            msg = "请选择车辆类型";
            ToastUtil.showToast(this, msg);
            return false;
        } else if (TextUtils.isEmpty(binding.ceiPublishWeight.getmRightText())) {
            msg = "重量不能为空";
            ToastUtil.showToast(this, msg);
            return false;
        } else if (TextUtils.isEmpty(binding.etMoney.getText().toString().trim())) {
            msg = "请输入价格";
            taost(msg);
            return false;
        } else if (Double.valueOf(money) == 0) { // a price may have decimals (a changed price of an old order)
            msg = "价格不能为零";
            taost(msg);
            return false;
        }
        // Values are saved only after every check passes; for example, a typed price " 12.5 " is
        // stored as "12.5".
        publishBean.setJg(money.trim());
        publishBean.setZl(binding.ceiPublishWeight.getmRightText());
        publishBean.setCartype(binding.ctiPublishCarChooseType.getmRightText());
        //发票
        if (publishBean.getIfkp().equals("0")) {
            publishBean.setFptype("");
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the weight is kept on back, and it is not validated; price and vehicle type edits
        // are saved only through check().
        publishBean.setZl(binding.ceiPublishWeight.getmRightText());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are ignored, leaving the bean and the views as they were.
        if (data != null) {
            switch (requestCode) {
                case Constant.PUBLISH_GOODS:          //获取物品名称数据
                    // A picked product overwrites name, category and vehicle type, the last taken
                    // from its tanks value. It resets goodsCar and shows that on the vehicle row
                    // whichever packaging is checked.
                    searchResponseBean = (ProductBean) data.getSerializableExtra("bean");
                    responseCarType = searchResponseBean.getTanks().trim();
                    publishBean.setProduct(searchResponseBean.getName().trim());
                    publishBean.setClassno(searchResponseBean.getType().trim());
                    publishBean.setCartype(responseCarType.trim());
                    binding.ctiPublishGoodsName.setmRight(publishBean.getProduct().trim());
                    binding.ctiPublishDanger.setmRight(publishBean.getClassno().trim());
                    goodsCar = publishBean.getCartype().trim();
                    binding.ctiPublishCarChooseType.setmRight(goodsCar);
                    break;
                case 666:        //获取危险等级数据
                    // The chosen category replaces the one that came with the product.
                    publishBean.setClassno(data.getStringExtra("extra"));
                    binding.ctiPublishDanger.setmRight(publishBean.getClassno());
                    break;
                case Constant.PUBLISH_CHOOSE_CAR:        //车辆类型
                    // The chosen type goes only into the remembered field of the checked
                    // packaging; the bean's cartype is set later from the row text in check().
                    // Prefixing "" turns a missing extra into "null" rather than null.
                    if (binding.rbChooseCarNotLittle.isChecked()) {
                        goodsCar = "" + data.getStringExtra("extra");
                        binding.ctiPublishCarChooseType.setmRight(goodsCar);
                    } else {
                        chooseCar = "" + data.getStringExtra("extra");
                        binding.ctiPublishCarChooseType.setmRight(chooseCar);
                    }
                    break;
            }
        }
    }
}
