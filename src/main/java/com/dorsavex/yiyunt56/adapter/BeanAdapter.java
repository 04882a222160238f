/*
 * Shows a ranked list of people from a BeanResponse, one row per ListBean, with a rank marker,
 * avatar, name and yyd value. updateAdapter swaps the response and triggers a redraw. getView
 * reuses rows through a ButterKnife-bound holder kept in the view tag, then fills each view from
 * the item at that position.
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
import com.dorsavex.yiyunt56.bean.BeanResponse;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.bumptech.glide.Glide;

public class BeanAdapter extends BaseAdapter {
    private BeanResponse contents;
    private Context ctx;
    private LayoutInflater inflater;

    public BeanAdapter(Context ctx, BeanResponse contents) {
        this.contents = contents;
        this.ctx = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    public void updateAdapter(BeanResponse contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Count and items come from contents.getList(), which must be non-null before the list is
        // shown.
        return contents.getList().size();
    }

    @Override
    public Object getItem(int i) {
        return contents.getList().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final BeanResponse.ListBean bean = contents.getList().get(i);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_bean_item, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The top three positions show the first, second and third images with no text. From index
        // 3 on, the background is made transparent and the text is the 1-based rank, so index 3
        // shows "4". Each branch sets both background and text because a recycled row keeps
        // whatever its last item left, such as a number over a medal image.
        if (i == 0) {
            viewHolder.tvLevel.setBackgroundResource(R.mipmap.first);
            viewHolder.tvLevel.setText("");
        } else if (i == 1) {
            viewHolder.tvLevel.setBackgroundResource(R.mipmap.second);
            viewHolder.tvLevel.setText("");
        } else if (i == 2) {
            viewHolder.tvLevel.setBackgroundResource(R.mipmap.third);
            viewHolder.tvLevel.setText("");
        } else {
            viewHolder.tvLevel.setBackgroundResource(R.color.transparent);
            viewHolder.tvLevel.setText((i + 1) + "");
        }


        // The avatar loads from headimg, with default_pic as both placeholder and error image.
        Glide.with(ctx)
                .load(bean.getHeadimg())
                .apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic))
                .into(viewHolder.ivHead);
        viewHolder.tvName.setText(bean.getName());
        viewHolder.tvYyd.setText(bean.getYyd());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_yyd)
        TextView tvYyd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
