/*
 * Shows an owner's published cargo listings from one OrderResponseBean in a RecyclerView, binding
 * each ListBean into a data-bound row with route, price and summary. Row clicks go to an optional
 * OnItemClickListener with the position taken from the view tag. The three buttons and the summary
 * text use OnBtnClickListener. Actions 1 and 2 open MatchActivity and OrderCheckActivity with the
 * bean's tid, action 3 confirms and then calls delete, and action 4 shows a details dialog. A
 * successful cancel removes the bean from the shared list and rebinds all rows.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.CommonDeleteRequestBean;
import com.dorsavex.yiyunt56.bean.CommonResponseBean;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.databinding.ItemOrderPublishOwnerBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.owner_goods.MatchActivity;
import com.dorsavex.yiyunt56.view.activity.owner_goods.OrderCheckActivity;
import com.dorsavex.yiyunt56.widget.dialog.CustomDialog;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class OwnerPublishAdapter extends RecyclerView.Adapter<OwnerPublishAdapter.RecyclerViewHolder> implements View.OnClickListener {

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /*************
     * 点击事件
     ***********/
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Rows are read from and removed from data.getList() directly, so a successful cancel also
     * changes the caller's list.
     */
    private OrderResponseBean data;

    public OwnerPublishAdapter(OrderResponseBean data) {
        this.data = data;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderPublishOwnerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_publish_owner, parent, false);
        // Root clicks reach onClick below, which reads the position tag.
        binding.getRoot().setOnClickListener(this);
        return new RecyclerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ItemOrderPublishOwnerBinding binding = holder.getBinding();
        OrderResponseBean.ListBean bean = data.getList().get(position);
        binding.setBean(bean);
        // Rewritten on each bind, so tags stay current after a rebind.
        binding.getRoot().setTag(position);
        // Keeps the text before the first space of ctime, e.g. "12 34" shows "12". A null ctime
        // shows nothing after the label.
        binding.layoutCommonContent.tvCommonOrderTime.setText("装货时间："+(ToolUtil.emptyIfNull(bean.getCtime()).contains(" ") ? bean.getCtime().split(" ")[0] : ToolUtil.emptyIfNull(bean.getCtime())));
        bean.getCjfs().contains("可议价");
        // The avatar is the stored "head" preference, so it is the same for all rows.
        Glide.with(binding.getRoot().getContext()).load(PrefUtil.getString(binding.getRoot().getContext(),"head","")).apply(ImageUtil.options(R.mipmap.default_pic,R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderHead);
        binding.layoutCommonContent.tvCommonOrderRight.setText(bean.getJg() + "元/吨");
        // Appends the city only when it differs from the province: province A with city A shows A,
        // and with city B it shows AB. The end label always joins both.
        binding.layoutCommonContent.tvCommonOrderStart.setText(bean.getCprovince() + (bean.getCprovince().equals(bean.getCcity()) ? "" : bean.getCcity()));
        binding.layoutCommonContent.tvCommonOrderEnd.setText(bean.getDprovince() + bean.getDcity());
        // Unlike OwnerInvaliedAdapter there is no fallback here, so a null classno prints as
        // "null".
        binding.layoutCommonContent.tvCommonOrderContent.setText(bean.getProduct() + "/" + bean.getClassno() + "/" + bean.getZl() + "吨/" + bean.getCartype() + "/账期" + bean.getZq());
        binding.layoutCommonContent.tvCommonOrderNick1.setText(bean.getName());
        // The badge comes from the stored "company" preference: empty or absent gives the personal
        // icon, otherwise the company icon.
        if (TextUtils.isEmpty(PrefUtil.getString(binding.getRoot().getContext(),"company","")))
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().getDrawable(R.mipmap.certified_personal)).apply(ImageUtil.options(R.mipmap.default_pic,R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderCertified);
        else
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().getDrawable(R.mipmap.certified_company)).apply(ImageUtil.options(R.mipmap.default_pic,R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderCertified);
        // Actions 1 to 3 capture the bean. Action 4 captures the position and reads the list again
        // on click.
        binding.btOrderPublishCheck.setOnClickListener(new OnBtnClickListener(1,bean));
        binding.btOrderPublishFind.setOnClickListener(new OnBtnClickListener(2,bean));
        binding.btOrderPublishCancel.setOnClickListener(new OnBtnClickListener(3,bean));
        binding.layoutCommonContent.tvCommonOrderContent.setOnClickListener(new OnBtnClickListener(4,position));
        binding.executePendingBindings();
    }

    /**
     * Posts at once, because confirmation happens in case 3. On errcode "0" the row is removed,
     * otherwise the server msg is toasted. On a network error the list stays as it is and a toast
     * says the cancel failed.
     */
    private void delete(final View v, final OrderResponseBean.ListBean item) {
        final CommonDeleteRequestBean requestBean = new CommonDeleteRequestBean(item.getTid());
        // Digests the bean's JSON before code is set, then serializes again so the body that is
        // sent includes the code.
        requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
        OkHttpUtils.postString().url(NetActionName.QXCARFBHZ).content(GsonUtil.toJson(requestBean))
                .tag(this).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(v.getContext(), "取消失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                CommonResponseBean bean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                if (bean.getErrcode().equals("0")) {
                    // Removes the first element equal to item, then rebinds every row so tags and
                    // captured positions match the shorter list.
                    data.getList().remove(item);
                    notifyDataSetChanged();
                } else {
                    // Clears the code on the request object after a rejection; the toast text
                    // comes from the server reply.
                    requestBean.setCode("");
                    ToastUtil.showToast(v.getContext(),bean.getMsg());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero when the list is null; data itself must be non-null here.
        return data.getList() == null ? 0 : data.getList().size();
    }


    /**
     * Holds the row binding for onBindViewHolder.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemOrderPublishOwnerBinding itemOrderPublishBinding;

        public RecyclerViewHolder(ItemOrderPublishOwnerBinding dataBinding) {
            super(dataBinding.getRoot());
            this.itemOrderPublishBinding = dataBinding;
        }

        public ItemOrderPublishOwnerBinding getBinding() {
            return itemOrderPublishBinding;
        }

        public void setBinding(ItemOrderPublishOwnerBinding itemOrderPublishBinding) {
            this.itemOrderPublishBinding = itemOrderPublishBinding;
        }
    }

    /**
     * Gets the row's root view and its tagged position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View view) {
        // The cast unboxes the Integer tag set at bind time.
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
    }

    /**
     * Codes 1, 2 and 3 use bean. Code 4 uses the position captured at bind time.
     */
    private class OnBtnClickListener implements View.OnClickListener{

        private OrderResponseBean.ListBean bean;
        private int position;
        private int action;
        OnBtnClickListener(int action, OrderResponseBean.ListBean bean){
            this.action = action;
            this.bean = bean;
        }
        OnBtnClickListener(int action, int position){
            this.action = action;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            switch (action){
                case 1:
                    Intent intent = new Intent(v.getContext(), MatchActivity.class);
                    // Passes both the bean and its tid. This putExtra overload accepts the bean
                    // only because ListBean is Serializable or Parcelable.
                    intent.putExtra("extra", bean);
                    intent.putExtra("id", bean.getTid());
                    v.getContext().startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(v.getContext(), OrderCheckActivity.class);
                    // Only the tid is passed to this screen.
                    intent.putExtra("tid", bean.getTid());
                    v.getContext().startActivity(intent);
                    break;
                case 3:
                    CustomDialog.Builder customBuilder = new CustomDialog.Builder(v.getContext());
                    customBuilder.setTitle("提示");
                    customBuilder.setMessage("是否取消已发布的货源？");
                    // Confirm sends the cancel and closes the dialog without waiting for the
                    // reply. Back or outside taps cannot close the dialog.
                    customBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            delete(v, bean);
                            dialog.dismiss();
                        }
                    });
                    customBuilder.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    CustomDialog customDialog = customBuilder.create();
                    customDialog.setCancelable(false);
                    customDialog.show();
                    break;
                case 4:
                    // Reads the captured position from the current list. Product is trimmed, and
                    // kds is shown with a per-mille sign.
                    DialogUtil.showMessage(v.getContext(),"货物名称："+data.getList().get(position).getProduct().trim()
                            +"\n危险品类别："+data.getList().get(position).getClassno()
                            +"\n重量(吨)："+data.getList().get(position).getZl()
                            +"\n所需车型："+data.getList().get(position).getCartype()
                            +"\n账期(天)："+data.getList().get(position).getZq()
                            +"\n损耗范围："+data.getList().get(position).getKds()+"‰"
                            +"\n损耗金额："+data.getList().get(position).getKdjg()+"元/吨");
                    break;
            }
        }
    }
}
