/*
 * Shows the list of completed orders held in an OrderResponseBean as data-bound rows, each with
 * status badges, and sends taps on its buttons to the republish, appeal and comment screens or to
 * a detail dialog. onCreateViewHolder makes the adapter itself the click listener of every row
 * root, and onBindViewHolder stores the row position as the root's tag, which onClick reads back
 * for the external OnItemClickListener. Each button gets its own OnBtnClickListener, which carries
 * an action code plus either the bound bean or a position into the shared data list.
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
import com.dorsavex.yiyunt56.databinding.ItemOrderDoneOwnerBinding;
import com.dorsavex.yiyunt56.util.DateUtil;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.view.activity.AppealActivity;
import com.dorsavex.yiyunt56.view.activity.CommentActivity;
import com.dorsavex.yiyunt56.view.activity.owner_goods.PubLishOneActivity;
import com.bumptech.glide.Glide;

/**
 * 已完成 车主订单列表适配器
 */
@SuppressWarnings("ALL")
public class OwnerDoneAdapter extends RecyclerView.Adapter<OwnerDoneAdapter.RecyclerViewHolder> implements View.OnClickListener {

    /**
     * Backs every row; when null, getItemCount reports 0, but binding and the dialog action both
     * index into its list directly.
     */
    private OrderResponseBean data;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public OwnerDoneAdapter(OrderResponseBean data) {
        this.data = data;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is not attached here (false), because RecyclerView attaches it itself;
        // one adapter instance serves as the click handler for all rows, which it tells apart by
        // their tags.
        ItemOrderDoneOwnerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_done_owner, parent, false);
        binding.getRoot().setOnClickListener(this);
        return new RecyclerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ItemOrderDoneOwnerBinding binding = holder.getBinding();
        OrderResponseBean.ListBean bean = data.getList().get(position);
        binding.setBean(bean);
        // onClick casts this tag back to int, so the tag must always hold an Integer position.
        binding.getRoot().setTag(position);

        /*是否可议价*/
        boolean isCheck = bean.getCjfs().contains("可议价");
        Glide.with(binding.getRoot().getContext()).load(bean.getHeadimg()).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderHead);
        String time = bean.getStarttime();
        // An empty start time shows "暂未装货" in place of a formatted date, so DateUtil.stampToDate
        // is never called with empty text.
        time = TextUtils.isEmpty(time) ? "暂未装货" : DateUtil.stampToDate(time);
        binding.layoutCommonContent.tvCommonOrderTime.setText("装货时间：" + time);
        binding.layoutCommonContent.tvCommonOrderRight.setText(bean.getJg() + "元/吨");
        String type = bean.getClassno();

        type = TextUtils.isEmpty(type) ? "未知类别" : type;
        // Rows are recycled, so each branch sets visibility both ways to clear what a previous row
        // left behind; for example, getKd() "20" with getSfkd() not "否" shows "亏吨20kg".
        if (TextUtils.isEmpty(bean.getKd()) || bean.getSfkd().equals("否")) {
            binding.layoutCommonContent.tvLost.setVisibility(View.GONE);
        } else {
            binding.layoutCommonContent.tvLost.setVisibility(View.VISIBLE);
            binding.layoutCommonContent.tvLost.setText("亏吨" + bean.getKd() + "kg");
        }

        // INVISIBLE, unlike GONE, keeps the badge's space, so the layout does not shift between
        // commented and uncommented rows.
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
        binding.layoutCommonContent.tvHaveGoods.setVisibility(View.VISIBLE);
        // The badge is always shown; only its background changes, to not_pay when the status
        // contains "待付款" and to have_pay otherwise.
        if (bean.getStatus().contains("待付款")) {
            binding.layoutCommonContent.tvHaveGoods.setBackgroundResource(R.mipmap.not_pay);
        } else {
            binding.layoutCommonContent.tvHaveGoods.setBackgroundResource(R.mipmap.have_pay);
        }
        // Product "A", type "B", getZl() "30", getCartype() "C" and getZq() "15" give
        // "A/B/30吨/C/账期15"; type has already been replaced by "未知类别" when empty.
        binding.layoutCommonContent.tvCommonOrderContent.setText(bean.getProduct()+"/"+type+"/"+bean.getZl()+"吨"+"/"+bean.getCartype()+"/账期"+bean.getZq());
        // An empty company selects the personal certification icon, and anything else selects the
        // company icon.
        if (TextUtils.isEmpty(bean.getCompany())) {
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().getDrawable(R.mipmap.certified_personal)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderCertified);
        } else {
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().getDrawable(R.mipmap.certified_company)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.layoutCommonContent.ivCommonOrderCertified);

        }

        // Actions 1 to 3 capture the bean bound now, while action 4 captures the position and
        // reads the list again when tapped.
        binding.btOrderDoneRepublish.setOnClickListener(new OnBtnClickListener(1, bean));
        binding.btOrderDoneAppeal.setOnClickListener(new OnBtnClickListener(2, bean));
        binding.btOrderDoneAssess.setOnClickListener(new OnBtnClickListener(3, bean));
        binding.layoutCommonContent.tvCommonOrderContent.setOnClickListener(new OnBtnClickListener(4, position));

        // Applies the pending binding at once, so the row shows the new bean before it is measured
        // and drawn.
        binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.getList().size();
    }


    /**
     * Keeps the generated binding so that onBindViewHolder can reach the row's views without
     * looking them up again.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemOrderDoneOwnerBinding itemOrderDoneOwnerBinding;

        public RecyclerViewHolder(ItemOrderDoneOwnerBinding itemOrderDoneOwnerBinding) {
            super(itemOrderDoneOwnerBinding.getRoot());
            this.itemOrderDoneOwnerBinding = itemOrderDoneOwnerBinding;
        }

        public ItemOrderDoneOwnerBinding getBinding() {
            return itemOrderDoneOwnerBinding;
        }

        public void setBinding(ItemOrderDoneOwnerBinding itemOrderDoneOwnerBinding) {
            this.itemOrderDoneOwnerBinding = itemOrderDoneOwnerBinding;
        }
    }

    /**
     * Reports the tapped row to the external listener by the position stored as its tag in
     * onBindViewHolder.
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
     * Each constructor sets only one of bean or position, and action decides which of the two
     * onClick reads.
     */
    private class OnBtnClickListener implements View.OnClickListener {
        private OrderResponseBean.ListBean bean;
        private int action;
        private int position;

        OnBtnClickListener(int action, OrderResponseBean.ListBean bean) {
            this.action = action;
            this.bean = bean;
        }

        OnBtnClickListener(int action, int position) {
            this.action = action;
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            switch (action) {
                case 1:
                    // Passes the whole bean under the key "extra".
                    Intent intent = new Intent(v.getContext(), PubLishOneActivity.class);
                    intent.putExtra("extra", bean);
                    v.getContext().startActivity(intent);
                    break;
                case 2:
                    // Only the bean's getTid() value is passed to the appeal screen.
                    ToolUtil.openWithExtra(v.getContext(), AppealActivity.class, bean.getTid());
                    break;
                case 3:
                    intent = new Intent(v.getContext(), CommentActivity.class);
                    intent.putExtra("extra", bean);
                    v.getContext().startActivity(intent);
                    break;
                case 4:
                    // Builds a multi-line summary from the current list entry; only the product
                    // name is trimmed, and getKds() is followed by "‰".
                    DialogUtil.showMessage(v.getContext(), "货物名称：" + data.getList().get(position).getProduct().trim() + "\n" +
                            "危险品类别：" + data.getList().get(position).getClassno() + "\n" +
                            "重量(吨)：" + data.getList().get(position).getZl() + "\n" +
                            "所需车型：" + data.getList().get(position).getCartype() + "\n" +
                            "账期(天)：" + data.getList().get(position).getZq() + "\n" +
                            "损耗范围：" + data.getList().get(position).getKds() + "‰\n" +
                            "损耗金额：" + data.getList().get(position).getKdjg() + "元/吨");
                    break;
                default:
            }
        }
    }

}
