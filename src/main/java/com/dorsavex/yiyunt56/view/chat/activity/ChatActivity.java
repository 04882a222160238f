/*
 * Opens a one-to-one JMessage conversation named by the targetId and targetAppKey extras, or
 * creates one, and shows its messages through ChatAdapter. It also sends typed text into that
 * conversation. sendText relies on mConv, etChatInput, lvChat and mChatAdapter all being set in
 * onCreate. When no conversation can be obtained, the activity shows a toast and finishes before
 * any view is bound or the send button is wired.
 */
package com.dorsavex.yiyunt56.view.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.view.chat.adapter.ChatAdapter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

/**
 * 单聊：extra conv_title 为标题，targetId/targetAppKey 为对方，发送并显示文字消息
 */
public class ChatActivity extends BaseActivity {

    private Conversation mConv;
    private ChatAdapter mChatAdapter;
    private ListView lvChat;
    private EditText etChatInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initTitleBar(getIntent().getStringExtra("conv_title"));
        initLeftTv();
        String targetId = getIntent().getStringExtra("targetId");
        String targetAppKey = getIntent().getStringExtra("targetAppKey");
        // A conversation already stored locally is reused; only when none exists is a new one
        // created, and a null from both calls is the failure case handled below.
        mConv = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (mConv == null) {
            mConv = Conversation.createSingleConversation(targetId, targetAppKey);
        }
        if (mConv == null) {
            //未登录聊天服务
            taost("聊天登录失败，请重新登录");
            finish();
            return;
        }
        lvChat = findViewById(R.id.lv_chat);
        etChatInput = findViewById(R.id.et_chat_input);
        mChatAdapter = new ChatAdapter(this, mConv.getAllMessage());
        lvChat.setAdapter(mChatAdapter);
        findViewById(R.id.bt_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
    }

    private void sendText() {
        String text = etChatInput.getText().toString().trim();
        // Input that is only whitespace trims to empty and is dropped, so no blank message is ever
        // sent.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message msg = mConv.createSendMessage(new TextContent(text));
        msg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // Response code 0 means the send succeeded; any other code shows a toast carrying
                // the server's message.
                if (responseCode != 0) {
                    taost("发送失败：" + responseMessage);
                }
            }
        });
        JMessageClient.sendMessage(msg);
        etChatInput.setText("");
        // The adapter gets a fresh list from the conversation instead of having the message
        // appended. The selection then jumps to the last row, for example position 4 when there
        // are 5 messages.
        mChatAdapter.setMessages(mConv.getAllMessage());
        lvChat.setSelection(mChatAdapter.getCount() - 1);
    }
}
