/*
 * Shows an owner's invalid cargo listings from one OrderResponseBean in a RecyclerView, binding
 * each ListBean into a data-bound row and wiring its buttons. Row clicks go to an optional
 * OnItemClickListener with the position stored as the view tag. Button clicks go through
 * OnBtnClickListener, which opens the publish screen with the bean, shows a details dialog, or
 * runs delete. Delete asks for confirmation and posts a signed request. On success it removes the
 * bean from the shared list and rebinds every row. The canClick flag is shared by all rows, so
 * only one delete request is in flight at a time.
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
import com.dorsavex.yiyunt56.databinding.ItemOrderInvaliedOwnerBinding;
import com.dorsavex.yiyunt56.net.NetActionName;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.MD5Util;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.owner_goods.PubLishOneActivity;
import com.dorsavex.yiyunt56.widget.dialog.CustomDialog;
import com.dorsavex.yiyunt56.widget.dialog.CustomEnforceDialog;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class OwnerInvaliedAdapter extends RecyclerView.Adapter<OwnerInvaliedAdapter.RecyclerViewHolder> implements View.OnClickListener {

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
     * Rows are read from and removed from data.getList() directly, so a successful delete also
     * shortens the caller's list. A null data gives zero rows.
     */
    private OrderResponseBean data;
    /**
     * Shared by every row. It is false from the moment a delete is sent until that request's error
     * or response callback runs.
     */
    private boolean canClick = true;

    public OwnerInvaliedAdapter(OrderResponseBean data) {
        this.data = data;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderInvaliedOwnerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_invalied_owner, parent, false);
        // The adapter itself is the root click listener; onClick reads the position back from the
        // tag set in onBindViewHolder.
        binding.getRoot().setOnClickListener(this);
        return new RecyclerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ItemOrderInvaliedOwnerBinding binding = holder.getBinding();
        OrderResponseBean.ListBean bean = data.getList().get(position);
        binding.setBean(bean);
        // Stored as a boxed Integer and rewritten on every bind, so it stays current after
        // notifyDataSetChanged.
        binding.getRoot().setTag(position);
        // The avatar comes from the stored "head" preference, not from the bean, so every row
        // shows the same image; default_pic covers loading and failure.
        Glide.with(binding.getRoot().getContext()).load(PrefUtil.getString(binding.getRoot().getContext(),"head","")).apply(ImageUtil.options(R.mipmap.default_pic,R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderHead);
        String classno = bean.getClassno();
        // Only the summary line uses this fallback; the details dialog prints classno as it is.
        if (TextUtils.isEmpty(classno))
            classno = "未知类别";
        binding.layoutCommonContent.tvCommonOrderContent.setText(bean.getProduct() + "/" + classno + "/" + bean.getZl() + "吨/" + bean.getCartype() + "/账期" + bean.getZq());
        // Keeps only the text before the first space of ctime, e.g. "12 34" shows "12". A null
        // ctime shows nothing after the label.
        binding.layoutCommonContent.tvCommonOrderTime.setText("装货时间："+(ToolUtil.emptyIfNull(bean.getCtime()).contains(" ") ? bean.getCtime().split(" ")[0] : ToolUtil.emptyIfNull(bean.getCtime())));
        binding.layoutCommonContent.tvCommonOrderRight.setText(bean.getJg()+"元/吨");
        binding.layoutCommonContent.tvCommonOrderNick1.setText(bean.getName());
        // The badge comes from the stored "company" preference, the same for every row: empty or
        // absent gives the personal icon, anything else gives the company icon.
        if (TextUtils.isEmpty(PrefUtil.getString(binding.getRoot().getContext(),"company","")))
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().getDrawable(R.mipmap.certified_personal)).apply(ImageUtil.options(R.mipmap.default_pic,R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderCertified);
        else
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().getDrawable(R.mipmap.certified_company)).apply(ImageUtil.options(R.mipmap.default_pic,R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderCertified);
        // Republish and cancel capture the bean. Content captures the position at bind time and
        // reads data again on click.
        binding.btOrderInvaliedRepublish.setOnClickListener(new OnBtnClickListener(1,bean));
        binding.btOrderInvaliedCancel.setOnClickListener(new OnBtnClickListener(2,bean));
        binding.layoutCommonContent.tvCommonOrderContent.setOnClickListener(new OnBtnClickListener(4,position));
        binding.executePendingBindings();
    }

    /**
     * Shows a confirm dialog that back or outside taps cannot close; the request is sent only from
     * its positive button.
     */
    private void delete(final View v, final OrderResponseBean.ListBean item) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(v.getContext());
        customBuilder.setTitle("提示");
        customBuilder.setMessage("您即将删除失效货源，确定删除？");
        customBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A second confirm while a request is pending only shows the wait toast. The
                // dialog is dismissed in both branches.
                if (canClick) {
                    canClick = false;
                    CommonDeleteRequestBean requestBean = new CommonDeleteRequestBean(item.getTid());
                    // The code is the MD5Util digest of the bean's JSON taken before code is set.
                    // The body is then serialized again and carries the code too, so swapping
                    // these steps would digest a different JSON.
                    requestBean.setCode(MD5Util.encrypt(GsonUtil.toJson(requestBean)));
                    OkHttpUtils.postString().url(NetActionName.SCCARHZFBINFO).content(GsonUtil.toJson(requestBean))
                            .tag(this).build().execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            // Returns the raw body string, which onResponse parses.
                            return response.body().string();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            requestBean.setCode("");
                            ToastUtil.showToast(v.getContext(), "删除失败");
                            // Re-enables delete so the user can try again.
                            canClick = true;
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            CommonResponseBean bean = GsonUtil.parseJson(response.toString(), CommonResponseBean.class);
                            // Only errcode "0" counts as success. Any other value shows the server
                            // msg in a dialog that cannot be dismissed by back, and both of its
                            // buttons just close it.
                            if (bean.getErrcode().equals("0")) {
                                ToastUtil.showToast(v.getContext(), "删除成功");
                                // List.remove(Object) drops the first element equal to item. The
                                // full rebind then refreshes every row's tag and captured
                                // position.
                                data.getList().remove(item);
                                notifyDataSetChanged();
                            } else {
                                requestBean.setCode("");
                                CustomEnforceDialog.Builder enforceBuilder = new CustomEnforceDialog.Builder(v.getContext());
                                enforceBuilder.setTitle("提示");
                                enforceBuilder.setMessage(bean.getMsg());
                                enforceBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                enforceBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                                CustomEnforceDialog dialog = enforceBuilder.create();
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                            // Runs after either branch, so a rejected delete can be retried at
                            // once.
                            canClick = true;
                        }
                    });
                } else
                    ToastUtil.showToast(v.getContext(), "请稍等重试...");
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
    }

    @Override
    public int getItemCount() {
        // Zero when the adapter was given no data.
        return data == null ? 0 : data.getList().size();
    }


    /**
     * Holds the inflated binding so onBindViewHolder can set fields without looking up views.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemOrderInvaliedOwnerBinding itemOrderInvaliedOwnerBinding;

        public RecyclerViewHolder(ItemOrderInvaliedOwnerBinding dataBinding) {
            super(dataBinding.getRoot());
            this.itemOrderInvaliedOwnerBinding = dataBinding;
        }

        public ItemOrderInvaliedOwnerBinding getBinding() {
            return itemOrderInvaliedOwnerBinding;
        }

        public void setBinding(ItemOrderInvaliedOwnerBinding itemOrderInvaliedOwnerBinding) {
            this.itemOrderInvaliedOwnerBinding = itemOrderInvaliedOwnerBinding;
        }
    }

    /**
     * Receives the clicked row's root view and the position stored in its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View view) {
        // The tag is the position from the last bind; the cast unboxes the Integer.
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
    }

    /**
     * action picks what a click does: 1 republish and 2 delete, which use bean; 4 details, which uses
     * position. Only the field set by the chosen constructor is meaningful.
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
                    Intent intent = new Intent(v.getContext(), PubLishOneActivity.class);
                    // Sends the whole bean as the extra, which this putExtra overload accepts only
                    // because ListBean is Serializable or Parcelable.
                    intent.putExtra("extra", bean);
                    v.getContext().startActivity(intent);
                    break;
                case 2:
                    delete(v, bean);
                    break;
                case 4:
                    // Reads the row at the captured position from the current list. Product is
                    // trimmed, kds is shown with a per-mille sign, and kdjg is shown per ton.
                    DialogUtil.showMessage(v.getContext(),"货物名称："+data.getList().get(position).getProduct().trim()
                            +"\n危险品类别："+data.getList().get(position).getClassno()
                            +"\n重量(吨)："+data.getList().get(position).getZl()
                            +"\n所需车型："+data.getList().get(position).getCartype()
                            +"\n账期(天)："+data.getList().get(position).getZq()
                            +"\n损耗范围："+data.getList().get(position).getKds()+"‰"
                            +"\n损耗金额："+data.getList().get(position).getKdjg()+"元/吨");
                    break;
                default:
                    break;
            }
        }
    }
}
