/*
 * Lists the bids on one order and lets the owner accept one by posting a create-order request. The
 * request carries the chosen bidder's vehicle, driver and escort data plus the order id given to
 * the constructor. Each row shows the bidder's avatar, badge, bid amount, bid time and score; its
 * button starts a dialog chain, and its detail text opens a plain dialog with the carrier
 * information. When a row's jjfs contains "2", the owner is first asked whether to change the
 * price: confirm leads to changeMoneyDialog, cancel to normalDialog, and both end in confirm(). A
 * successful response posts a refresh event and finishes the hosting Activity.
 */
package com.dorsavex.yiyunt56.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.ConfirmCarRequestBean;
import com.dorsavex.yiyunt56.bean.EventBusBean;
import com.dorsavex.yiyunt56.bean.LookBiddingResponseBean;
import com.dorsavex.yiyunt56.databinding.ActivityOrderCheckItemBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.dialog.CustomDialog;
import com.dorsavex.yiyunt56.widget.dialog.SimpleEditDialog;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OrderCheckAdapter extends RecyclerView.Adapter<OrderCheckAdapter.RecyclerViewHolder> implements View.OnClickListener {
    private LookBiddingResponseBean data;
    /**
     * This order id is passed as the third constructor argument of every ConfirmCarRequestBean,
     * whichever row is accepted.
     */
    private String id;

    public OrderCheckAdapter(LookBiddingResponseBean data, String id) {
        this.data = data;
        this.id = id;
    }

    @Override
    public OrderCheckAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityOrderCheckItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.activity_order_check_item, parent, false);
        // Whole-row clicks all go to this adapter's onClick, which reads the position from the tag
        // set in onBindViewHolder.
        binding.getRoot().setOnClickListener(this);
        return new RecyclerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        ActivityOrderCheckItemBinding binding = holder.getBinding();
        LookBiddingResponseBean.ListBean bean = data.getList().get(position);
        binding.getRoot().setTag(position);
        binding.setBean(bean);

        Glide.with(binding.getRoot().getContext()).load(bean.getHeadimg()).apply(ImageUtil.
                options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.ivOrderCheckHead);

        // The label uses the same jjfs check as action 1 in OnBtnClickListener, so the button text
        // matches the dialog chain a click will open.
        if (bean.getJjfs().contains("2")) {
            binding.btOrderCheck.setText("更改价格并发送委托单");
        } else {
            binding.btOrderCheck.setText("确认应标并发送委托单");
        }

        // Unlike the avatar, the badge depends on each bidder's own company field: empty or null
        // gives the personal badge, otherwise the company badge.
        if (TextUtils.isEmpty(bean.getCompany())) {
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().getDrawable(R.mipmap.certified_personal)).
                    apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.ivCommonOrderCertified);
        } else {
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().getDrawable(R.mipmap.certified_company)).
                    apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.ivCommonOrderCertified);
        }
        // The amount je is split at the decimal point. If the fraction part contains "0000", only
        // the integer part is shown, e.g. "1200.0000" gives "1200". Otherwise the value is
        // formatted with two decimals, e.g. "1200.5" gives "1200.50".
        binding.tvOrderCheckTime.setText("出价：" +
                (bean.getJe().split("\\.")[1].contains("0000") ?
                        bean.getJe().split("\\.")[0] :
                        new DecimalFormat("#.00").format(Double.parseDouble(bean.getJe()))) + "元");
        binding.tvOrderCheckRight.setText(bean.getTtime() + "应标");
        binding.tvPf.setText(!TextUtils.isEmpty(bean.getPf()) ? "评分：" + bean.getPf() : "暂无评分");
        binding.tvOrderCheckContent.setText("承运信息：详情" + " ");

        // Action 1 is the accept button and action 4 the carrier-detail text; each listener
        // captures the position current at this bind.
        binding.btOrderCheck.setOnClickListener(new OnBtnClickListener(1, position));
        binding.tvOrderCheckContent.setOnClickListener(new OnBtnClickListener(4, position));

        binding.executePendingBindings();
    }

    /**
     * Per-view click handler that branches on an action code; only codes 1 and 4 do anything, and
     * both re-read the entry from data at click time using the captured position.
     */
    private class OnBtnClickListener implements View.OnClickListener {
        private int action;
        private int position;
        private LookBiddingResponseBean.ListBean bean;

        OnBtnClickListener(int action, LookBiddingResponseBean.ListBean bean) {
            this.action = action;
            this.bean = bean;
        }

        OnBtnClickListener(int action, int position) {
            this.action = action;
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            switch (action) {
                case 1:
                    //确认应标并发送委托单
                    if (data.getList().get(position).getJjfs().contains("2")) {
                        final CustomDialog.Builder builder = new CustomDialog.Builder(v.getContext());

                        builder.setTitle("提示");
                        builder.setMessage("是否更改价格？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                //进入更改金额
                                changeMoneyDialog(v, position);
                                di.dismiss();
                            }
                        });

                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                normalDialog(v, position);
                                di.dismiss();
                            }
                        });
                        CustomDialog dialog = builder.create();
                        // The dialog cannot be cancelled, so the owner must press a button; even
                        // the cancel button continues, to the plain acceptance in normalDialog,
                        // rather than aborting.
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        normalDialog(v, position);
                    }
                    break;
                case 4:
                    // Every field is read from the entry at the captured position; only the
                    // carrier name is trimmed before display.
                    new AlertDialog.Builder(v.getContext()).setMessage("承运人：" + data.getList().get(position).getName().trim() + "\n" +
                            "承运司机：" + data.getList().get(position).getDriver() + "\n" +
                            "司机电话：" + data.getList().get(position).getDrivertel() + "\n" +
                            "承运押运员：" + data.getList().get(position).getYyy() + "\n" +
                            "押运员电话：" + data.getList().get(position).getYyytel() + "\n" +
                            "车牌号：" + data.getList().get(position).getCph() + "\n" +
                            "车辆类型：" + data.getList().get(position).getCartype() + "\n" +
                            "载重（吨）：" + data.getList().get(position).getGzs()
                    ).create().show();
                    break;
            }
        }
    }

    /**
     * Final confirmation for accepting at the bid's own price: it passes an empty price, which
     * makes confirm() build the request without a price.
     */
    private void normalDialog(View v, int position) {//确定发送委托
        final CustomDialog.Builder builder = new CustomDialog.Builder(v.getContext());
        builder.setTitle("提示");
        builder.setMessage("确定并发送委托单？");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                //发送请求 进行确认应标
                confirm(v, data.getList().get(position), "");

                di.dismiss();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Lets the owner type a new price; the entered text goes straight to confirm(), and an empty
     * entry takes the same no-price path as normalDialog.
     */
    private void changeMoneyDialog(View v, int position) {//更改金额弹窗
        final SimpleEditDialog.Builder builder = new SimpleEditDialog.Builder(v.getContext());
        builder.setTitle("提示");
        builder.setMessage("更改当前价格");
        builder.setPositiveButton(R.string.confirm, new SimpleEditDialog.Builder.OnItemClickListener() {
            @Override
            public void click(DialogInterface di, String text) {
                //发送请求 进行确认应标
                confirm(v, data.getList().get(position), text);
                di.dismiss();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                di.dismiss();
            }
        });
        SimpleEditDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        // The window attributes are applied after show(), removing decor padding and stretching
        // the dialog to the full width of the screen.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    /**
     * Builds, signs and posts the create-order request for one bid. A non-empty price selects the
     * constructor that includes a price, and an empty price selects the one without it.
     */
    private void confirm(final View v, LookBiddingResponseBean.ListBean bean, String price) {
        ConfirmCarRequestBean requestBean = null;
        if (!TextUtils.isEmpty(price)) {
            requestBean = new ConfirmCarRequestBean(bean.getUsername(), bean.getCarid(), id,
                    bean.getDriver(),
                    bean.getDrivertel(), bean.getDriverid(),
                    bean.getYyy(), bean.getYyytel(), bean.getYyyid(), price);

        } else {
            requestBean = new ConfirmCarRequestBean(bean.getUsername(), bean.getCarid(), id,
                    bean.getDriver(),
                    bean.getDrivertel(), bean.getDriverid(),
                    bean.getYyy(), bean.getYyytel(), bean.getYyyid());

        }
        // The type is set before hashing so that it is part of the signed JSON. The MD5 of that
        // JSON is then stored as the code, and the bean is serialized again, now with the code, as
        // the request body.
        requestBean.setType("1");
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));

        final ConfirmCarRequestBean finalRequestBean = requestBean;
        // parseNetworkResponse turns the response body into a String, and onResponse then parses
        // that String as a CommonResponseBean.
        OkHttpUtils.postString().url(NetActionName.CREATEORDER).content(GsonUtil.toJson(requestBean)).tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse
                    (Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(v.getContext(), "确认应标失败");
            }

            @Override
            public void onResponse(Object response, int i) {

                CommonResponseBean bean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                // An errcode of "0" means success: a refresh event for publish_have_fragment is
                // posted, a toast is shown and the screen is closed when the view's context is an
                // Activity. Any other code shows the server's msg.
                if (bean.getErrcode().equals("0")) {
                    EventBus.getDefault().post(new EventBusBean("refresh", "publish_have_fragment"));
                    ToastUtil.showToast(v.getContext(), "确认应标并发送委托单");
                    if (Activity.class.isInstance(v.getContext())) {
                        ((Activity) v.getContext()).finish();
                    }
                } else {
                    finalRequestBean.setCode("");
                    ToastUtil.showToast(v.getContext(), bean.getMsg());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data yields zero rows; a non-null bean must carry a non-null list.
        return data == null ? 0 : data.getList().size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer position set at bind time; the click is dropped when no
            // listener has been registered.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public ActivityOrderCheckItemBinding getBinding() {
            return activityOrderCheckItemBinding;
        }

        public void setBinding(ActivityOrderCheckItemBinding activityOrderCheckItemBinding) {
            this.activityOrderCheckItemBinding = activityOrderCheckItemBinding;
        }

        ActivityOrderCheckItemBinding activityOrderCheckItemBinding;

        public RecyclerViewHolder(ActivityOrderCheckItemBinding activityOrderCheckItemBinding) {
            super(activityOrderCheckItemBinding.getRoot());
            this.activityOrderCheckItemBinding = activityOrderCheckItemBinding;
        }
    }

}
