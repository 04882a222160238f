// Stand-in for JMessage IM (cn.jpush.im.android.api.model) Message: one message of a conversation, kept in memory.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final MessageContent content;
    private final long createTime;
    private BasicCallback sendCompleteCallback;

    Message(MessageContent content) {
        this(content, System.currentTimeMillis());
    }

    Message(MessageContent content, long createTime) {
        this.content = content;
        this.createTime = createTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }

    /** Stand-in internal (not SDK API): the callback JMessageClient.sendMessage answers. */
    public BasicCallback sendCompleteCallback() {
        return sendCompleteCallback;
    }
}
