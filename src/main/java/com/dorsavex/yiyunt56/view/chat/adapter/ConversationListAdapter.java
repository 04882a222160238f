/*
 * Supplies conversation rows for a ListView, each showing the title, the time of the last message
 * and the text of the latest message. The adapter holds the caller's list by reference. A caller
 * that edits that list in place and then calls notifyDataSetChanged sees the change without
 * handing over a new list, and ConversationListFragment relies on exactly this.
 */
package com.dorsavex.yiyunt56.view.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.DateUtil;

import java.util.List;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * 会话列表：会话标题、最后一条消息及其时间
 */
public class ConversationListAdapter extends BaseAdapter {
    private List<Conversation> mDatas;
    private LayoutInflater inflater;

    public ConversationListAdapter(Context ctx, List<Conversation> datas) {
        this.mDatas = datas;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a ViewHolder stored as its tag, and a recycled row reads that tag back,
        // so findViewById runs only once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_conversation, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Conversation conv = mDatas.get(position);
        Message latest = conv.getLatestMessage();
        holder.tvTitle.setText(conv.getTitle());
        holder.tvTime.setText(DateUtil.stampToDateNoSecond(String.valueOf(conv.getLastMsgDate())));
        // The content stays empty when the conversation has no latest message or that message is
        // not text. This guarantees the cast to TextContent only runs on text content.
        holder.tvContent.setText(latest != null && latest.getContentType() == ContentType.text
                ? ((TextContent) latest.getContent()).getText() : "");
        return convertView;
    }

    /**
     * Caches the three text views of one item_conversation row.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_conv_title);
            tvTime = view.findViewById(R.id.tv_conv_time);
            tvContent = view.findViewById(R.id.tv_conv_content);
        }
    }
}
