/*
 * Shows an owner's current orders held in an OrderResponseBean as data-bound rows, with status
 * badges and a payment button that appears only for orders awaiting payment. Every row root is
 * wired to the adapter's own onClick, which passes the position stored in the root's tag to an
 * optional OnItemClickListener. The appeal, confirm-payment and detail-text taps each get an
 * OnBtnClickListener that stores an action code and the row position, then reads the order from
 * the shared data list when tapped. The adapter reads data but never changes it, so new orders are
 * shown only when whoever owns data tells the adapter that the list changed.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.databinding.ItemOrderHaveOwnerBinding;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.AppealActivity;
import com.dorsavex.yiyunt56.view.activity.PayDetailsActivity;
import com.bumptech.glide.Glide;

/**
 * 车主订单列表适配器
 */
@SuppressWarnings("ALL")
public class OwnerHaveAdapter extends RecyclerView.Adapter<OwnerHaveAdapter.RecyclerViewHolder> implements View.OnClickListener {

    /**
     * Backs every row; when null, getItemCount reports 0, and onBindViewHolder and the click
     * actions index its list directly.
     */
    private OrderResponseBean data;
    private boolean canClick = true;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public OwnerHaveAdapter(OrderResponseBean data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is left unattached (false) for RecyclerView to add, and its root shares this
        // adapter as click listener with all other rows.
        ItemOrderHaveOwnerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_have_owner, parent, false);
        binding.getRoot().setOnClickListener(this);
        return new RecyclerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ItemOrderHaveOwnerBinding binding = holder.getBinding();
        OrderResponseBean.ListBean bean = data.getList().get(position);
        binding.setBean(bean);
        // The Integer position stored here is what onClick casts back and reports.
        binding.getRoot().setTag(position);
        Glide.with(binding.getRoot().getContext()).load(bean.getHeadimg()).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderHead);
        binding.layoutCommonContent.tvCommonOrderRight.setText(bean.getJg() + "元/吨");
        String time = bean.getStarttime();
        // An empty start time shows "暂未装货" and skips date formatting.
        time = TextUtils.isEmpty(time) ? "暂未装货" : DateUtil.stampToDate(time);
        binding.layoutCommonContent.tvCommonOrderTime.setText("装货时间：" + time);
        String type = bean.getClassno();
        type = TextUtils.isEmpty(type) ? "未知类别" : type;
        binding.layoutCommonContent.tvCommonOrderContent.setText(bean.getProduct() + "/" + type + "/" + bean.getZl() + "吨" + "/" + bean.getCartype() + "/账期" + bean.getZq());
        // Both branches set visibility, because recycled rows would otherwise keep the loss label
        // of an earlier order; for example, getKd() "20" shows "亏吨20kg".
        if (TextUtils.isEmpty(bean.getKd()) || bean.getSfkd().equals("否")) {
            binding.layoutCommonContent.tvLost.setVisibility(View.GONE);
        } else {
            binding.layoutCommonContent.tvLost.setVisibility(View.VISIBLE);
            binding.layoutCommonContent.tvLost.setText("亏吨" + bean.getKd() + "kg");
        }
        binding.layoutCommonContent.tvHaveGoods.setVisibility(View.VISIBLE);
        // Checked in order: a status containing "已下单" picks not_have_order when getUpdatecs() is
        // "1" and have_order otherwise; only then is an exact "待付款" checked, and every other
        // status falls to have_goods.
        if (bean.getStatus().contains("已下单")) {
            if (bean.getUpdatecs().equals("1")) {
                binding.layoutCommonContent.tvHaveGoods.setBackgroundResource(R.mipmap.not_have_order);
            } else {
                binding.layoutCommonContent.tvHaveGoods.setBackgroundResource(R.mipmap.have_order);
            }
        } else if (bean.getStatus().equals("待付款")) {
            binding.layoutCommonContent.tvHaveGoods.setBackgroundResource(R.mipmap.not_pay);
        } else {
            binding.layoutCommonContent.tvHaveGoods.setBackgroundResource(R.mipmap.have_goods);
        }
        // INVISIBLE keeps the label's space, so rows keep the same layout whether or not they are
        // marked.
        if (bean.getSfpl().contains("已评论")) {
            binding.layoutCommonContent.tvHaveComment.setVisibility(View.VISIBLE);
        } else {
            binding.layoutCommonContent.tvHaveComment.setVisibility(View.INVISIBLE);
        }

        if (bean.getSfss().contains("已申诉")) {
            binding.layoutCommonContent.tvHaveAppeal.setVisibility(View.VISIBLE);
        } else {
            binding.layoutCommonContent.tvHaveAppeal.setVisibility(View.INVISIBLE);
        }

        // An empty company selects the personal certification icon, and anything else selects the
        // company icon.
        if (TextUtils.isEmpty(bean.getCompany())) {
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().getDrawable(R.mipmap.certified_personal)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderCertified);
        } else {
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().getDrawable(R.mipmap.certified_company)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderCertified);

        }

        // This uses contains while the badge check uses equals, so a status that merely contains
        // "待付款" shows the button without getting the not_pay badge.
        if (bean.getStatus().contains("待付款")) {
            binding.btOrderHaveConfirmPayment.setVisibility(View.VISIBLE);
        } else {
            binding.btOrderHaveConfirmPayment.setVisibility(View.GONE);
        }

        // Every action here captures the position and not the bean, so each tap reads whatever
        // sits at that index in data at tap time.
        binding.btOrderHaveAppeal.setOnClickListener(new OnBtnClickListener(1, position));
        binding.btOrderHaveConfirmPayment.setOnClickListener(new OnBtnClickListener(2, position, binding));
        binding.layoutCommonContent.tvCommonOrderContent.setOnClickListener(new OnBtnClickListener(3, position));
        // Applies the binding at once, so the row is drawn with the new bean and not with the
        // recycled one.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.getList().size();
    }


    /**
     * Keeps the generated binding so that onBindViewHolder can reach the row's views directly.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemOrderHaveOwnerBinding itemOrderHaveOwnerBinding;

        public RecyclerViewHolder(ItemOrderHaveOwnerBinding itemOrderHaveOwnerBinding) {
            super(itemOrderHaveOwnerBinding.getRoot());
            this.itemOrderHaveOwnerBinding = itemOrderHaveOwnerBinding;
        }

        public ItemOrderHaveOwnerBinding getBinding() {
            return itemOrderHaveOwnerBinding;
        }

        public void setBinding(ItemOrderHaveOwnerBinding itemOrderHaveOwnerBinding) {
            this.itemOrderHaveOwnerBinding = itemOrderHaveOwnerBinding;
        }
    }

    /**
     * Reports the tapped row by the position stored as its tag in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only the constructor used sets its fields; the others keep their defaults (null or 0), and
     * action alone decides what onClick does.
     */
    private class OnBtnClickListener implements View.OnClickListener {
        private OrderResponseBean.ListBean bean;
        private int action;
        private int position;
        private ItemOrderHaveOwnerBinding itemBinding;

        OnBtnClickListener(int action, OrderResponseBean.ListBean bean) {
            this.action = action;
            this.bean = bean;
        }

        OnBtnClickListener(int action, int position) {
            this.action = action;
            this.position = position;
        }

        OnBtnClickListener(int action, int position, ItemOrderHaveOwnerBinding binding) {
            this.action = action;
            this.position = position;
            this.itemBinding = binding;

        }


        @Override
        public void onClick(View v) {
            switch (action) {
                case 1:
                    // The appeal screen receives only the getTid() value of the order at the
                    // captured position.
                    ToolUtil.openWithExtra(v.getContext(), AppealActivity.class, data.getList().get(position).getTid());
                    break;
                case 2:
                    Intent intent = new Intent(v.getContext(), PayDetailsActivity.class);
                    // The target activity reads the key "extra".
                    intent.putExtra("extra", data.getList().get(position));
                    v.getContext().startActivity(intent);
                    break;
                case 3:
                    // Builds a multi-line summary from the entry at the captured position; only
                    // the product name is trimmed, and getKds() is followed by "‰".
                    DialogUtil.showMessage(v.getContext(), "货物名称：" + data.getList().get(position).getProduct().trim() + "\n" +
                            "危险品类别：" + data.getList().get(position).getClassno() + "\n" +
                            "重量(吨)：" + data.getList().get(position).getZl() + "\n" +
                            "所需车型：" + data.getList().get(position).getCartype() + "\n" +
                            "账期(天)：" + data.getList().get(position).getZq() + "\n" +
                            "损耗范围：" + data.getList().get(position).getKds() + "‰\n" +
                            "损耗金额：" + data.getList().get(position).getKdjg() + "元/吨");
                    break;
                // Unknown action codes do nothing.
                default:
            }
        }
    }

}
