/*
 * Final step of publishing a load: it shows the values collected earlier, read from the
 * PublishBean passed as intent extra "extra", and on confirmation sends a signed POST to
 * PUBLISHED. The bean actually sent comes from PublishHelper, not from the intent, and gets the
 * stored login phone and the current time before it is signed. On success it posts a refresh event
 * on EventBus and opens MainActivity through openAndRemoveAll. On failure the user stays on this
 * screen with a toast.
 */
package com.dorsavex.yiyunt56.view.activity.owner_goods;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.PublishBean;
import com.dorsavex.yiyunt56.databinding.ActivityPublishFourBinding;
import com.dorsavex.yiyunt56.helper.PublishHelper;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.LogUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.view.activity.MainActivity;
import com.dorsavex.yiyunt56.widget.dialog.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PubLishFourActivity extends BaseActivity {
    private ActivityPublishFourBinding binding;
    /**
     * Used only to fill the screen; publish declares a local of the same name that shadows it.
     */
    private PublishBean publishBean;
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_four);
        BaseBean basebean = new BaseBean();
        basebean.title.set("发布货源");
        binding.setBasebean(basebean);
        initDialog(false);
        initLeftTv();
        initData();
        initListener();
    }

    private void initListener() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the id switch, so any click on this listener, cancel included,
                // clears the stored "publish_bean" value.
                PrefUtil.putString(PubLishFourActivity.this, "publish_bean", "");
                switch (v.getId()) {
                    case R.id.bt_publish_four_cancel:
                        finish();
                        break;
                    case R.id.bt_publish_four_next:
                        // Publishing needs a second confirmation; with setCancelable(false) the
                        // dialog is meant to be closed through its two buttons.
                        CustomDialog.Builder builder = new CustomDialog.Builder(PubLishFourActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("确定发布?");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request starts before the dialog is dismissed; publish only
                                // shows the loading dialog, sends the request and returns.
                                publish();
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
                        break;
                }
            }
        });
    }

    private void initData() {
        tid = getIntent().getStringExtra("tid");
        // Cast without a check: the previous step must put a PublishBean under "extra", or the
        // reads below fail.
        publishBean = (PublishBean) getIntent().getSerializableExtra("extra");

        binding.ctiProduct.setmRight(publishBean.getProduct());
        binding.ctiClassNo.setmRight(publishBean.getClassno());
        binding.ctiCarType.setmRight(publishBean.getCartype());
        binding.ctiCjfs.setmRight(publishBean.getCjfs());
        binding.ctiWeight.setmRight(publishBean.getZl());
        binding.ctiMoney.setmRight(publishBean.getJg());
        // Address parts are joined with no separator, so province, city, area and street run
        // together in one string.
        binding.ctiStartPosition.setmRight(publishBean.getCprovince() + publishBean.getCcity() + publishBean.getCarea() + publishBean.getCaddress());
        binding.ctiEndPosition.setmRight(publishBean.getDprovince() + publishBean.getDcity() + publishBean.getDarea() + publishBean.getDaddress());
        binding.ctiStartTime.setmRight(publishBean.getCtime());
        binding.ctiEndTime.setmRight(publishBean.getDtime());
        binding.ctiPeople.setmRight(publishBean.getCunit());
        binding.ctiEndPeople.setmRight(publishBean.getDunit());
        binding.ctiContact.setmRight(publishBean.getCname());
        binding.ctiEndContact.setmRight(publishBean.getDname());
        binding.ctiContactPhone.setmRight(publishBean.getCtel());
        binding.ctiEndContactPhone.setmRight(publishBean.getDtel());
        binding.ctiCsope.setmRight(publishBean.getScope());
        binding.ctiEndZq.setmRight(publishBean.getZq());
        binding.tvRight.setText(publishBean.getBz());
        // kds is a per-mille value, so 5 is shown as "5‰".
        binding.ctiEndLost.setmRight(publishBean.getKds() + "‰");
        binding.ctiEndMoney.setmRight(publishBean.getKdjg() + "元/吨");

        // With kds 5 and kdjg 100 the tip says loss under 5‰ is allowed and each ton beyond it
        // costs 100元, taken from the freight.
        binding.tvTips.setText("本运单运输损耗范围为小于" + publishBean.getKds() + "‰,超出损耗范围部分车主自愿承担" + publishBean.getKdjg() + "元/吨的扣款，款项直接从运费中扣除");
    }

    private void publish() {
        showDialog();
        PublishBean publishBean = PublishHelper.getInstance().getPublishBean(this);
        publishBean.setUsername(PrefUtil.getString(this, "login_phone", ""));
        publishBean.setTtime(DateUtil.getCurrectTime());
        // Signed like the other requests: the MD5 of the JSON with the fields above set, then
        // serialized again with code included as the body.
        publishBean.setCode(MD5Util.encrypt(GsonUtil.toJson(publishBean)));
        OkHttpUtils
                .postString()
                .url(NetActionName.PUBLISHED)
                .content(GsonUtil.toJson(publishBean))
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws IOException {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("error_msg", "=" + e.getMessage());
                        hideDialog();
                        // not published: the user stays here and may publish again
                        publishBean.setCode("");
                        ToastUtil.showToast(PubLishFourActivity.this, "发布失败");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The body is parsed without a try, and errcode "0" is the only success
                        // value.
                        CommonResponseBean bean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                        hideDialog();
                        if (bean.getErrcode().equals("0")) {
                            ToastUtil.showToast(PubLishFourActivity.this, "发布成功");
                            // Posted before leaving so that subscribers to this "refresh" event
                            // can reload.
                            EventBus.getDefault().post(new EventBusBean("refresh", "mine_top_message"));
                            openAndRemoveAll(MainActivity.class);
                        } else {
                            // Same as the error path: code is cleared and the server's msg is
                            // shown, and the user can confirm again.
                            publishBean.setCode("");
                            ToastUtil.showToast(PubLishFourActivity.this, bean.getMsg());
                        }
                    }
                });
    }
}
