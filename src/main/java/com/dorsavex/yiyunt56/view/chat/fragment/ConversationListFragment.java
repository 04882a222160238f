/*
 * Lists the user's chat conversations, newest first, and opens ChatActivity for the one tapped.
 * mDatas is the single list shared with the adapter. onResume clears it, refills it from
 * JMessageClient and sorts it in place, and the click handler reads the same list by position, so
 * rows and clicks stay aligned. The empty-state text is shown only when that list is empty after
 * sorting.
 */
package com.dorsavex.yiyunt56.view.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseFragment;
import com.dorsavex.yiyunt56.view.chat.activity.ChatActivity;
import com.dorsavex.yiyunt56.view.chat.adapter.ConversationListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

/**
 * 消息页：聊天会话列表，点击进入 ChatActivity
 */
public class ConversationListFragment extends BaseFragment {

    private List<Conversation> mDatas = new ArrayList<>();
    private ConversationListAdapter mListAdapter;
    private TextView tvConvEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conv_list, container, false);
        ListView lvConversation = view.findViewById(R.id.lv_conversation);
        tvConvEmpty = view.findViewById(R.id.tv_conv_empty);
        // The adapter keeps this same list object, so the in-place refill in onResume reaches it
        // through notifyDataSetChanged.
        mListAdapter = new ConversationListAdapter(getActivity(), mDatas);
        lvConversation.setAdapter(mListAdapter);
        lvConversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conv = mDatas.get(position);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // These three extras are the keys ChatActivity reads to find or create the
                // conversation.
                intent.putExtra("conv_title", conv.getTitle());
                intent.putExtra("targetId", conv.getTargetId());
                intent.putExtra("targetAppKey", conv.getTargetAppKey());
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mDatas.clear();
        List<Conversation> list = JMessageClient.getConversationList();
        // A null result from the SDK leaves the list empty, and the empty text is then shown.
        if (list != null) {
            mDatas.addAll(list);
        }
        sortConvList();
    }

    /**
     * 按最后一条消息的时间排序，最新的在前
     */
    public void sortConvList() {
        Collections.sort(mDatas, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation o1, Conversation o2) {
                // The arguments are swapped to sort in descending order: last-message times 200
                // and 100 put the conversation with 200 first.
                return Long.compare(o2.getLastMsgDate(), o1.getLastMsgDate());
            }
        });
        // mListAdapter is still null when this runs before onCreateView, in which case only the
        // data is reordered and no view is touched.
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
            tvConvEmpty.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
