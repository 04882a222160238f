/*
 * Shows a list of vehicles as ListView rows and opens a detail screen for the one tapped. The
 * adapter holds a response object whose getList() supplies both the row count and the row data.
 * updateAdapter swaps that object and asks the list to redraw. getView inflates a row once, keeps
 * a ButterKnife-bound ViewHolder in its tag for reuse, fills every view from the ListBean at that
 * position, and attaches click handlers that start AroundCarDetailsActivity with the item under
 * the "extra" key.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.AroundCarLisrResponseBean;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.view.activity.AroundCarDetailsActivity;
import com.bumptech.glide.Glide;

public class AroundCarAdapter extends BaseAdapter {
    /**
     * Backing data. Every count, item and click lookup goes through contents.getList(), so both
     * this object and its list must be non-null before the list view asks for rows.
     */
    private AroundCarLisrResponseBean contents;
    private Context ctx;
    private LayoutInflater inflater;
    private boolean show = false;

    public AroundCarAdapter(Context ctx, AroundCarLisrResponseBean contents) {
        this.contents = contents;
        this.ctx = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * Replaces the whole data object rather than editing the list. notifyDataSetChanged makes the
     * ListView call getCount and getView again against the new one.
     */
    public void updateAdapter(AroundCarLisrResponseBean contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contents.getList().size();
    }

    @Override
    public Object getItem(int i) {
        return contents.getList().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot in the current list, not a
        // particular vehicle.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final AroundCarLisrResponseBean.ListBean bean = contents.getList().get(position);
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available. Otherwise the holder stored in
        // the tag is reused, so every view below must be set on each call or it keeps values from
        // the item it showed before.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_common_order_content_item_nodatabinding, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(ctx).load(bean.getHeadimg())
                .apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic))
                .into(viewHolder.ivCommonOrderHead);
        // Both branches load into the certified icon, so a recycled row always gets the badge for
        // its current item: the personal one when company is null or empty, the company one
        // otherwise.
        if (TextUtils.isEmpty(bean.getCompany())) {
            Glide.with(ctx).load(ctx.getResources().getDrawable(R.mipmap.certified_personal))
                    .apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic))
                    .into(viewHolder.ivCommonOrderCertified);
        } else {
            Glide.with(ctx).load(ctx.getResources().getDrawable(R.mipmap.certified_company))
                    .apply(ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic))
                    .into(viewHolder.ivCommonOrderCertified);
        }

        viewHolder.tvStatus.setVisibility(View.VISIBLE);
        String status = bean.getYstype();
        viewHolder.tvStatus.setText(status);
        // Text colour follows the ystype text: colorAccent if it contains 空闲, common_red for
        // anything else.
        if (status.contains("空闲")) {
            viewHolder.tvStatus.setTextColor(ctx.getResources().getColor(R.color.colorAccent));
        } else {
            viewHolder.tvStatus.setTextColor(ctx.getResources().getColor(R.color.common_red));
        }
        // A status containing 失效 overrides what was set above. The status text replaces the ystype
        // text, the colour becomes colorAccent, the row turns gray_f5 and the publish button is
        // hidden. The else branch restores the white background and the button, which a recycled
        // row would otherwise keep.
        if (!TextUtils.isEmpty(bean.getStatus()) && bean.getStatus().contains("失效")) {//失效
            viewHolder.tvStatus.setTextColor(ctx.getResources().getColor(R.color.colorAccent));
            viewHolder.rl.setBackgroundResource(R.color.gray_f5);
            viewHolder.tvStatus.setText(bean.getStatus());
            viewHolder.btCommonPublish.setVisibility(View.GONE);
        } else {
            viewHolder.rl.setBackgroundResource(R.color.white);
            viewHolder.btCommonPublish.setVisibility(View.VISIBLE);
        }
        // Origin shows the province followed by the city, dropping the city when it equals the
        // province. For province "A" and city "A" the text is "A"; with city "B" it is "AB". The
        // destination line below works the same way.
        viewHolder.tvCommonOrderStart.setText(bean.getCprovince() + (bean.getCprovince().equals(bean.getCcity()) ? "" :
                bean.getCcity()));
        viewHolder.tvCommonOrderEnd.setText(bean.getDprovince() + (bean.getDprovince().equals(bean.getDcity()) ? "" :
                bean.getDcity()));
        // Renders car type, then /最大载重, the gzs value and 吨. For example, type "X" with gzs "10"
        // gives "X/最大载重10吨".
        viewHolder.tvCommonOrderContent.setText(bean.getCartype() + "/最大载重" + bean.getGzs() + "吨");
        viewHolder.tvCommonOrderNick.setText(bean.getName());
        viewHolder.tvCommonOrderCph.setText(bean.getCph());
        // Only the part of starttime before the first space is shown. For "D T" the label ends in
        // "D"; a value with no space is shown whole.
        viewHolder.tvCommonOrderTime.setText("装货时间：" + bean.getStarttime().split(" ")[0]);

        viewHolder.tvCommonOrderRight.setText(bean.getPrice() + "元/吨");
        // A new listener replaces the previous one on each call, so a recycled button opens the
        // item now at this position.
        viewHolder.btCommonPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ctx, AroundCarDetailsActivity.class);
                // The list is read at click time, so after updateAdapter the position indexes the
                // new list.
                intent.putExtra("extra", contents.getList().get(position));
                ctx.startActivity(intent);
            }
        });
        // Tapping anywhere on the row opens the same detail screen as the button.
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, AroundCarDetailsActivity.class);
                intent.putExtra("extra", contents.getList().get(position));
                ctx.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Fields are package-visible because AroundCarAdapter$ViewHolder_ViewBinding assigns them
     * directly.
     */
    static class ViewHolder {
        @BindView(R.id.iv_common_order_head)
        ImageView ivCommonOrderHead;
        @BindView(R.id.tv_common_is_company)
        TextView tvCommonIsCompany;
        @BindView(R.id.tv_common_order_start)
        TextView tvCommonOrderStart;
        @BindView(R.id.tv_common_order_end)
        TextView tvCommonOrderEnd;
        @BindView(R.id.iv_common_order_certified)
        ImageView ivCommonOrderCertified;
        @BindView(R.id.tv_common_order_nick)
        TextView tvCommonOrderNick;
        @BindView(R.id.tv_common_order_cph)
        TextView tvCommonOrderCph;
        @BindView(R.id.tv_common_order_time)
        TextView tvCommonOrderTime;
        @BindView(R.id.tv_common_order_content)
        TextView tvCommonOrderContent;
        @BindView(R.id.tv_common_order_right)
        TextView tvCommonOrderRight;
        @BindView(R.id.rl_title)
        TextView rlTitle;
        @BindView(R.id.tv_common_order_is_certified)
        TextView tvCommonOrderIsCertified;
        @BindView(R.id.v_line2)
        View vLine2;
        @BindView(R.id.bt_common_publish)
        Button btCommonPublish;
        @BindView(R.id.rl_city)
        RelativeLayout rlCity;
        @BindView(R.id.tv_lost)
        TextView tvLost;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rl)
        RelativeLayout rl;

        ViewHolder(View view) {
            // Fills every @BindView field from the row view. A missing id throws here, on first
            // inflation.
            ButterKnife.bind(this, view);
        }
    }
}
