/*
 * Shows the entries of one followed account in a RecyclerView. Each row is filled from its own
 * ListBean, while the avatar, name and company come from the top-level bean and are the same for
 * every row. Clicking a whole row reports the position stored in the row's tag to an optional
 * OnItemClickListener. Each row's publish button instead opens PubLishOneActivity with that
 * entry's tid.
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
import com.dorsavex.yiyunt56.bean.MyFollowDetailsResponseBean;
import com.dorsavex.yiyunt56.databinding.ActivityFollowDetailsItemBinding;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.view.activity.owner_goods.PubLishOneActivity;
import com.bumptech.glide.Glide;

public class MyFollowDetailsAdapter extends RecyclerView.Adapter<MyFollowDetailsAdapter.RecyclerViewHolder> implements View.OnClickListener {
    /**
     * Holds both the per-row entries (getList) and the header fields shared by all rows; a null
     * bean gives an empty list through getItemCount.
     */
    private MyFollowDetailsResponseBean data;

    public MyFollowDetailsAdapter(MyFollowDetailsResponseBean data) {
        this.data = data;
    }

    @Override
    public MyFollowDetailsAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityFollowDetailsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.activity_follow_details_item, parent, false);
        // One listener, this adapter, serves every row and tells rows apart by the position tag
        // set in onBindViewHolder.
        binding.getRoot().setOnClickListener(this);
        return new RecyclerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        ActivityFollowDetailsItemBinding binding = holder.getBinding();
        MyFollowDetailsResponseBean.ListBean bean = data.getList().get(position);
        binding.setBean(bean);
        // The tag is rewritten on every bind so that a recycled view reports its current position,
        // not the one it had when first created.
        binding.getRoot().setTag(position);
        Glide.with(binding.getRoot().getContext()).load(data.getHeadimg()).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.ivCommonOrderHead);
        // Keeps only the text before the first space, e.g. a start time "x y" is shown as "x"; a
        // value without a space is shown unchanged.
        binding.tvCommonOrderTime.setText("装货时间：" + (bean.getStarttime().contains(" ") ? bean.getStarttime().split(" ")[0] : bean.getStarttime()));
        binding.tvCommonOrderNick.setText(data.getName());
        binding.tvCommonOrderRight.setText(bean.getPrice() + "元/吨");
        String company = data.getCompany();

        // A non-empty company selects the company badge and an empty or null one selects the
        // personal badge; the company comes from the shared bean, so every row shows the same
        // badge.
        if (!TextUtils.isEmpty(company)) {
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().
                    getDrawable(R.mipmap.certified_company)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.ivCommonOrderCertified);
        } else {
            Glide.with(binding.getRoot().getContext()).load(binding.getRoot().getContext().getResources().
                    getDrawable(R.mipmap.certified_personal)).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(binding.ivCommonOrderCertified);
        }

        // A new listener is made on each bind so it captures this row's current position; action 1
        // is the only code the listener acts on.
        binding.btCommonPublish.setOnClickListener(new OnBtnClickListener(1, position));
        // Makes data binding apply setBean immediately, so the row shows this bean before it is
        // drawn rather than on a later frame.
        binding.executePendingBindings();
    }

    private class OnBtnClickListener implements View.OnClickListener {
        private int action;
        private int position;

        OnBtnClickListener(int action, int position) {
            this.action = action;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (action == 1) {
                Intent intent = new Intent(v.getContext(), PubLishOneActivity.class);
                intent.putExtra("tid", data.getList().get(position).getTid());
                v.getContext().startActivity(intent);
            }
        }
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
        public ActivityFollowDetailsItemBinding getBinding() {
            return itemBinding;
        }

        public void setBinding(ActivityFollowDetailsItemBinding itemBinding) {
            this.itemBinding = itemBinding;
        }

        ActivityFollowDetailsItemBinding itemBinding;

        public RecyclerViewHolder(ActivityFollowDetailsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
