/*
 * Renders a conversation's messages in a ListView, one row per message showing its creation time
 * and its text. setMessages replaces the list reference as a whole and triggers a redraw. getCount
 * and getView both index that same list, so it must not be null.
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
import cn.jpush.im.android.api.model.Message;

/**
 * 聊天消息：发送时间和文字
 */
public class ChatAdapter extends BaseAdapter {
    private List<Message> mMsgList;
    private LayoutInflater inflater;

    public ChatAdapter(Context ctx, List<Message> msgList) {
        this.mMsgList = msgList;
        inflater = LayoutInflater.from(ctx);
    }

    public void setMessages(List<Message> msgList) {
        this.mMsgList = msgList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled convertView is given. The text views are
            // looked up again on every call because no holder is cached.
            convertView = inflater.inflate(R.layout.item_chat_send, parent, false);
        }
        // The creation timestamp is turned into a string for DateUtil.stampToDateNoSecond. Content
        // that is not text shows as an empty string, so the cast to TextContent only happens for
        // text messages.
        Message msg = mMsgList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_chat_time)).setText(DateUtil.stampToDateNoSecond(String.valueOf(msg.getCreateTime())));
        ((TextView) convertView.findViewById(R.id.tv_chat_content)).setText(msg.getContentType() == ContentType.text
                ? ((TextContent) msg.getContent()).getText() : "");
        return convertView;
    }
}
