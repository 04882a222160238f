/*
 * Shows a plain list of CardResponseBean entries, each row an icon with a top and a bottom line of
 * text. Unlike the response-based adapters, it holds the List itself, so updateAdapter just swaps
 * the list reference and redraws. Rows are reused through a ButterKnife holder stored in the view
 * tag.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.CardResponseBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class CardAdapter extends BaseAdapter {
    /**
     * Count and items come straight from this list, so it must be non-null.
     */
    private List<CardResponseBean> contents;
    private Context ctx;
    private LayoutInflater inflater;

    public CardAdapter(Context ctx, List<CardResponseBean> contents) {
        this.contents = contents;
        this.ctx = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * After the swap the adapter reads only the new list; later changes to the old list object are
     * not shown.
     */
    public void updateAdapter(List<CardResponseBean> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int i) {
        return contents.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final CardResponseBean bean = contents.get(i);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_liabilities_card_item, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The icon loads with Glide's default options, with no placeholder or error image, unlike
        // the avatar loads in the other adapters here.
        Glide.with(ctx)
                .load(bean.getIcon())
                .into(viewHolder.ivIcon);
        viewHolder.tvTop.setText(bean.getTop());
        viewHolder.tvButtom.setText(bean.getButtom());

        return convertView;
    }

    /**
     * Package-visible fields let CardAdapter$ViewHolder_ViewBinding assign them directly.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.tv_buttom)
        TextView tvButtom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
