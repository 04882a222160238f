/*
 * Shows the current user's published orders as rows. Each row mixes fields from its
 * OrderResponseBean.ListBean with the user's own avatar, name and company flag, which are read
 * from PrefUtil preferences under the keys head, name and company. Rows are inflated from
 * layout_common_order_content_item_nodatabinding and their views are found through the
 * ButterKnife-bound ViewHolder, which is kept in the row's tag for reuse. Tapping the content line
 * opens a message dialog that lists the order's cargo details one per line.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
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
import com.dorsavex.yiyunt56.bean.OrderResponseBean;
import com.dorsavex.yiyunt56.util.DialogUtil;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.util.PrefUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PublishHistoryAdapter extends BaseAdapter {


    private List<OrderResponseBean.ListBean> contents;
    private Context ctx;
    private LayoutInflater inflater;

    public PublishHistoryAdapter(Context context, List<OrderResponseBean.ListBean> contents) {
        this.contents = contents;
        this.ctx = context;
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * Swaps in the caller's list reference without copying it, then asks the list to redraw.
     */
    public void updateAdapter(List<OrderResponseBean.ListBean> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The bean is read before the recycling check and kept final so the click listener below
        // can capture it.
        final OrderResponseBean.ListBean bean = contents.get(position);
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.layout_common_order_content_item_nodatabinding, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar is the same for every row because it comes from preferences, not from the
        // bean. If the key is missing, the value is an empty string.
        String image = PrefUtil.getString(ctx, "head", "");
        RequestOptions options = ImageUtil.options(R.mipmap.default_pic, R.mipmap.default_pic);
        Glide.with(ctx).load(image).apply(options).into(holder.ivCommonOrderHead);
        // Only the part of ctime before the first space is shown: "x y" shows as "x", and a value
        // with no space is shown whole.
        holder.tvCommonOrderTime.setText("装货时间：" + (bean.getCtime().contains(" ") ? bean.getCtime().split(" ")[0] : bean.getCtime()));
        // The jg value is shown followed by a per-ton price unit.
        holder.tvCommonOrderRight.setText(bean.getJg()+"元/吨");
        // The start shows the province, then the city, leaving the city out when it equals the
        // province. With province "P": city "P" shows "P" and city "C" shows "PC". The destination
        // on the next line always joins both.
        holder.tvCommonOrderStart.setText(bean.getCprovince() + (bean.getCprovince().equals(bean.getCcity()) ? "" : bean.getCcity()));
        holder.tvCommonOrderEnd.setText(bean.getDprovince() + bean.getDcity());
        // Short cargo summary: product, classno, weight with a ton unit, cartype, then a labelled
        // zq, joined by slashes. The dialog below shows the same fields, each on its own labelled
        // line.
        holder.tvCommonOrderContent.setText(bean.getProduct() + "/" + bean.getClassno() + "/" + bean.getZl() + "吨/" + bean.getCartype() + "/" + "账期" + bean.getZq());
        holder.tvCommonOrderNick.setText(PrefUtil.getString(ctx, "name", ""));
        holder.tvCommonOrderCph.setText(bean.getCph());
        // A non-empty company preference picks the company badge, otherwise the personal badge.
        // The drawable is loaded through Glide with the same options as the avatar.
        if (!TextUtils.isEmpty(PrefUtil.getString(ctx, "company", ""))) {
            Glide.with(ctx).load(ctx.getResources().getDrawable(R.mipmap.certified_company)).apply(options).into(holder.ivCommonOrderCertified);
        } else {
            Glide.with(ctx).load(ctx.getResources().getDrawable(R.mipmap.certified_personal)).apply(options).into(holder.ivCommonOrderCertified);
        }

        // The listener is replaced on every bind so a tap shows this row's bean. The product is
        // trimmed in the dialog but not in the row summary, kds is shown in per-mille and kdjg per
        // ton.
        holder.tvCommonOrderContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showMessage(v.getContext(), "货物名称：" + (bean.getProduct().trim()) + "\n" +
                        "危险品类别：" + bean.getClassno() + "\n" +
                        "重量(吨)：" + bean.getZl() + "\n" +
                        "所需车型：" + bean.getCartype() + "\n" +
                        "账期(天)：" + bean.getZq() + "\n" +
                        "损耗范围：" + bean.getKds() + "‰\n" +
                        "损耗金额：" + bean.getKdjg() + "元/吨");
            }
        });
        return convertView;
    }

    /**
     * The fields are package-private and non-final because the binding class writes them on bind
     * and nulls them on unbind.
     */
    static class ViewHolder {
        @BindView(R.id.tv_common_order_time)
        TextView tvCommonOrderTime;
        @BindView(R.id.tv_common_order_right)
        TextView tvCommonOrderRight;
        @BindView(R.id.tv_common_order_start)
        TextView tvCommonOrderStart;
        @BindView(R.id.tv_common_order_end)
        TextView tvCommonOrderEnd;
        @BindView(R.id.rl_city)
        RelativeLayout rlCity;
        @BindView(R.id.tv_common_order_content)
        TextView tvCommonOrderContent;
        @BindView(R.id.iv_common_order_head)
        ImageView ivCommonOrderHead;
        @BindView(R.id.iv_common_order_certified)
        ImageView ivCommonOrderCertified;
        @BindView(R.id.tv_common_order_nick)
        TextView tvCommonOrderNick;
        @BindView(R.id.tv_common_order_is_certified)
        TextView tvCommonOrderIsCertified;
        @BindView(R.id.tv_common_is_company)
        TextView tvCommonIsCompany;
        @BindView(R.id.bt_common_publish)
        Button btCommonPublish;
        @BindView(R.id.tv_lost)
        TextView tvLost;
        @BindView(R.id.tv_common_order_cph)
        TextView tvCommonOrderCph;
        /**
         * bind fills every annotated field from the row view, so the lookups happen once per
         * inflated row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
