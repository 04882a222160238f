/*
 * Fills a list with home news items held in one HomeMessageResponseBean. Each row shows the item's
 * image, title and description, and a tap on the row opens WebViewActivity with that item's link
 * and texts. Row views are reused: a holder is built once per view and kept in its tag, so getView
 * only refills it. updateAdapter swaps the whole bean and asks the list to redraw.
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.HomeMessageResponseBean;
import com.dorsavex.yiyunt56.util.ImageUtil;
import com.dorsavex.yiyunt56.view.activity.WebViewActivity;
import com.bumptech.glide.Glide;

public class HomeMessageAdapter extends BaseAdapter{
    private Context ctx;
    private HomeMessageResponseBean contents;
    private LayoutInflater inflater;
    public HomeMessageAdapter(Context ctx,HomeMessageResponseBean contents){
        this.contents=contents;
        this.ctx=ctx;
        inflater=LayoutInflater.from(ctx);
    }

    public void updateAdapter(HomeMessageResponseBean contents){
        this.contents=contents;
        this. notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Count and item both read contents.getList() on every call, so the bean given to the
        // constructor or to updateAdapter must not be null.
        return contents.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return contents.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeMessageResponseBean.ListBean bean=contents.getList().get(position);
        ViewHolder holder;
        if (convertView==null){
            convertView=inflater.inflate(R.layout.fragment_home_news_item,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            // A recycled view already carries the holder set in the branch above, so no view is
            // looked up by id again.
            holder=(ViewHolder)convertView.getTag();
        }
        // The load targets holder.ivMessage, and Glide ties the request to that view, so a later
        // load into a reused row replaces the earlier one.
        Glide.with(ctx).load(bean.getImage()).apply(ImageUtil.options(R.mipmap.default_image,R.mipmap.default_image)).into(holder.ivMessage);
        holder.tvMessage.setText(bean.getBiaoti());
        holder.tvMessageContent.setText(bean.getBz());
        // A new listener replaces the old one on every call, so a reused row opens the item it now
        // shows, not the one it showed before.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ctx,WebViewActivity.class);
                intent.putExtra("url",bean.getUrl());
                intent.putExtra("image",bean.getImage());
                intent.putExtra("desc",bean.getBz());
                intent.putExtra("top",bean.getBiaoti());
                intent.putExtra("title","详情");
                intent.putExtra("share",true);
                ctx.startActivity(intent);
            }
        });
        return convertView;
    }
    static class ViewHolder{
        @BindView(R.id.iv_message)
        ImageView ivMessage;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.rl)
        RelativeLayout rl;
        ViewHolder(View v){
            ButterKnife.bind(this,v);
        }
    }

}
