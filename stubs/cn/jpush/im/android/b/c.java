// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.b.c, the concrete conversation behind model.Conversation (single or group).
package cn.jpush.im.android.b;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class c extends Conversation {
    private final long groupId;

    /** groupId 0 = a single conversation with targetId. */
    public c(String targetId, String targetAppKey, long groupId) {
        super(targetId, targetAppKey);
        this.groupId = groupId;
    }

    public long groupId() {
        return groupId;
    }

    /** A received prompt message, added to this conversation. */
    public Message a(PromptContent content, String targetName, String fromName, String fromAppKey,
                     long createTime, long serverMsgId, String extra) {
        return addReceived(content, createTime);
    }
}
