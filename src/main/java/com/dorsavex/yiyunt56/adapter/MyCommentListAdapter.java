/*
 * Shows reviews from a CommendListResponseBean, each row holding the reviewer's avatar and name,
 * overall score, comment text, four yes/no criteria and an optional grid of review photos. getView
 * reuses rows through a ViewHolder kept in the tag and chooses the criteria labels by who wrote
 * the review. For the photos it splits the comma-separated image URLs and gives the row a fresh
 * inner CommentPhotoAdapter. Because rows are recycled between reviews, every field is set again
 * on each bind.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.CommendListResponseBean;
import com.dorsavex.yiyunt56.widget.CircleImageView;
import com.dorsavex.yiyunt56.widget.MainGridView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCommentListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private CommendListResponseBean datas;
    private Context context;

    public MyCommentListAdapter(Context context, CommendListResponseBean d) {
        inflater = LayoutInflater.from(context);
        datas = d;

        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from getConmentinfo(), so that list must be non-null.
        return datas.getConmentinfo().size();
    }

    @Override
    public Object getItem(int position) {
        return datas.getConmentinfo().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared by all rows and replaced on each bind that has images; each photo adapter keeps the
     * list it was given, so a later replacement does not change grids already set up.
     */
    private List<String> list;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        CommendListResponseBean.ConmentinfoBean comment = datas.getConmentinfo().get(position);
        // Views are looked up once per inflated row and kept in the holder; recycled rows reuse
        // them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_my_comment_item, parent, false);
            holder.iv_icon = convertView.findViewById(R.id.iv_head);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv1 = convertView.findViewById(R.id.tv1);
            holder.tv2 = convertView.findViewById(R.id.tv2);
            holder.tv3 = convertView.findViewById(R.id.tv3);
            holder.tv4 = convertView.findViewById(R.id.tv4);
            holder.tv5 = convertView.findViewById(R.id.tv5);
            holder.tv6 = convertView.findViewById(R.id.tv6);
            holder.tv7 = convertView.findViewById(R.id.tv7);
            holder.tv8 = convertView.findViewById(R.id.tv8);
            holder.tv_msg = convertView.findViewById(R.id.tv_msg);
            holder.tv_grade = convertView.findViewById(R.id.tv_grade);
            holder.mgv = convertView.findViewById(R.id.mgv);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        // Status "1" means the cargo owner rated the driver and any other value the reverse; tv1,
        // tv3, tv5 and tv7 hold the labels and tv2, tv4, tv6 and tv8 the answers set below.
        if (comment.getStatus().equals("1")) {//1:货主评价车主
            holder.tv1.setText("是否及时接送货");
            holder.tv3.setText("无货损货差");
            holder.tv5.setText("无投诉");
            holder.tv7.setText("单证是否正确及时");
        } else {//车主评价货主
            holder.tv1.setText("货源信息真实");
            holder.tv3.setText("及时装卸货");
            holder.tv5.setText("无投诉");
            holder.tv7.setText("运输款支付及时");
        }

        //显示评论图片
        String imgStr = comment.getImgurl();
        if (!TextUtils.isEmpty(imgStr)) {
            // For example "a.jpg,b.jpg" gives two photos, while "a.jpg," gives one, because split
            // drops trailing empty strings.
            if (imgStr.contains(",")) {
                String[] arr = imgStr.split(",");
                list = new ArrayList<>(Arrays.asList(arr));
            } else {
                String[] arr = new String[]{imgStr};
                list = new ArrayList<>(Arrays.asList(arr));
            }
            // A new adapter on each bind makes the grid show this review's photos and not those of
            // the row's earlier review.
            holder.adapter = new CommentPhotoAdapter(context, list);
            holder.mgv.setAdapter(holder.adapter);
            holder.mgv.setVisibility(View.VISIBLE);
        } else {
            // Hiding the grid keeps a recycled row from showing photos of its earlier review.
            holder.mgv.setVisibility(View.GONE);
        }

        // Only the exact string "True" shows 是; any other value, including "true", shows 否.
        if (comment.getIscol1().equals("True")) {
            holder.tv2.setText("是");
        } else {
            holder.tv2.setText("否");
        }
        if (comment.getIscol2().equals("True")) {
            holder.tv4.setText("是");
        } else {
            holder.tv4.setText("否");
        }
        if (comment.getIscol3().equals("True")) {
            holder.tv6.setText("是");
        } else {
            holder.tv6.setText("否");
        }
        if (comment.getIscol4().equals("True")) {
            holder.tv8.setText("是");
        } else {
            holder.tv8.setText("否");
        }
        holder.tv_grade.setText("总体评分：" + comment.getScore());
        holder.tv_name.setText(comment.getName());
        holder.tv_msg.setText(comment.getComment());

        // The avatar loads without placeholder options, unlike the photo-free rows of the other
        // adapters.
        Glide.with(context).load(comment.getHeadimg()).into(holder.iv_icon);

        return convertView;
    }

    private static class ViewHolder {
        private CircleImageView iv_icon;
        private TextView tv_name, tv_grade, tv_msg;
        private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8;
        private MainGridView mgv;
        private CommentPhotoAdapter adapter;
    }

    /**
     * 评论单中的图片适配器
     */

    class CommentPhotoAdapter extends BaseAdapter {
        /**
         * Holds one review's photo URLs; its count and items come straight from this list.
         */
        private Context ctx;
        private LayoutInflater inflater;
        private List<String> list;

        public CommentPhotoAdapter(Context ctx, List<String> l) {
            this.list = l;
            this.ctx = ctx;
            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
            // Both branches give list.size(), so an empty list yields no cells.
            return list.size() == 0 ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every cell reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.layout_my_comment_photo, parent, false);
                holder.add = convertView.findViewById(R.id.iv_add);
                holder.cancel = convertView.findViewById(R.id.iv_cancel);
                convertView.setTag(holder);
            } else holder = (ViewHolder) convertView.getTag();

            // Each cell loads its URL into the add image view.
            Glide.with(ctx).load(list.get(position)).into(holder.add);
            return convertView;
        }

        class ViewHolder {
            ImageView add;
            ImageView cancel;
        }
    }
}
