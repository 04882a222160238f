/*
 * Binds followed users from a MyFollowResponseBean into a RecyclerView through data-bound
 * activity_my_follow_item rows. When extra is non-empty the list works as a multi-select: each tap
 * toggles the row's checkbox and keeps positions and selectedBeans in step, and getLists hands the
 * chosen beans to the caller. When extra is empty a tap opens MyFollowDetailsActivity for that
 * entry. Either way, each tap is first reported to the optional OnItemClickListener, using the
 * position stored in the row's tag.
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
import com.dorsavex.yiyunt56.bean.MyFollowResponseBean;
import com.dorsavex.yiyunt56.databinding.ActivityMyFollowItemBinding;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.view.activity.MyFollowDetailsActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyFollowAdapter extends RecyclerView.Adapter<MyFollowAdapter.RecyclerViewHolder> implements View.OnClickListener {
    private MyFollowResponseBean data;
    private String extra;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Changed only together with positions: positions drives the checkbox on rebind, and
     * selectedBeans is what getLists returns.
     */
    private List<MyFollowResponseBean.ListBean> selectedBeans = new ArrayList<>();
    private List<Integer> positions = new ArrayList<>();

    /**
     * Returns the adapter's own list, so later taps change what the caller holds.
     */
    public List<MyFollowResponseBean.ListBean> getLists() {
        return selectedBeans;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public MyFollowAdapter(MyFollowResponseBean data, String extra) {
        this.data = data;
        this.extra = extra;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityMyFollowItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.activity_my_follow_item, parent, false);
        // This listener is replaced in onBindViewHolder by one that calls onClick itself, so the
        // item listener still hears every tap.
        itemBinding.getRoot().setOnClickListener(this);
        return new RecyclerViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final ActivityMyFollowItemBinding itemBinding = holder.getBinding();
        MyFollowResponseBean.ListBean bean = data.getList().get(position);
        Glide.with(itemBinding.getRoot()).load(bean.getHeadimg()).apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic)).into(itemBinding.ivFollowHead);
        // onClick reads this tag back to report the position.
        itemBinding.getRoot().setTag(position);
        itemBinding.tvFollowName.setText(bean.getName());
        // A non-empty company gets the common_pressed background with white text; otherwise
        // common_normal with orange text.
        if (!TextUtils.isEmpty(bean.getCompany())) {
            itemBinding.tvFollowType.setBackgroundResource(R.drawable.common_pressed);
            itemBinding.tvFollowType.setTextColor(itemBinding.getRoot().getContext().getResources().getColor(R.color.colorWhite));
        } else {
            itemBinding.tvFollowType.setBackgroundResource(R.drawable.common_normal);
            itemBinding.tvFollowType.setTextColor(itemBinding.getRoot().getContext().getResources().getColor(R.color.common_orange));
        }

        if (!TextUtils.isEmpty(extra)) {
            itemBinding.cbChoose.setVisibility(View.VISIBLE);
        }
        // Holders are recycled, so the checkbox is restored from positions on every bind; without
        // this a row could show another row's check.
        itemBinding.cbChoose.setChecked(positions.contains(position));
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyFollowAdapter.this.onClick(v);
                if (!TextUtils.isEmpty(extra)) {
                    boolean isAlreadyHave = false;
                    // Scans the selected positions for this row; a match means the tap deselects
                    // it.
                    for (Integer i : positions) {
                        if (i == position) isAlreadyHave =true;
                    }
                    if (isAlreadyHave ) {
                        itemBinding.cbChoose.setChecked(false);
                        // Integer.valueOf picks remove(Object), so for position 3 the value 3 is
                        // removed and not the element at index 3.
                        positions.remove(Integer.valueOf(position));
                        // Removal goes by the bean's equals, so the first matching entry is taken
                        // out.
                        MyFollowAdapter.this.selectedBeans.remove(data.getList().get(position));
                    } else {
                        itemBinding.cbChoose.setChecked(true);
                        positions.add(position);
                        MyFollowAdapter.this.selectedBeans.add(data.getList().get(position));
                    }
                } else {
                    Intent intent = new Intent(v.getContext(), MyFollowDetailsActivity.class);
                    // The bean travels as an intent extra, so ListBean has to be one of the types
                    // putExtra accepts.
                    intent.putExtra("extra", data.getList().get(position));
                    v.getContext().startActivity(intent);
                }
            }
        });
        // Applies the binding at once, so the row is complete before it is drawn.
        itemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null bean gives an empty list; a non-null bean must have a non-null list.
        return data == null ? 0 : data.getList().size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views without lookups.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ActivityMyFollowItemBinding myFollowItemBinding;

        public RecyclerViewHolder(ActivityMyFollowItemBinding myFollowItemBinding) {
            super(myFollowItemBinding.getRoot());
            this.myFollowItemBinding = myFollowItemBinding;
        }

        public ActivityMyFollowItemBinding getBinding() {
            return myFollowItemBinding;
        }

        public void setBinding(ActivityMyFollowItemBinding myFollowItemBinding) {
            this.myFollowItemBinding = myFollowItemBinding;
        }
    }
}
