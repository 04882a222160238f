// Stand-in for JMessage IM (cn.jpush.im.android.api.model) Conversation: single and group conversations of the logged-in user, kept in memory.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.b.c;
import cn.jpush.im.android.d.b_2;

public class Conversation {
    private static final Map<String, List<Conversation>> BY_OWNER = new HashMap<>();

    private final String targetId;
    private final String targetAppKey;
    private final long createTime = System.currentTimeMillis();
    private final List<Message> messages = new ArrayList<>();

    protected Conversation(String targetId, String targetAppKey) {
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
    }

    /** Stand-in internal (not SDK API): the conversations of a user, created empty on first use. */
    public static synchronized List<Conversation> of(String owner) {
        List<Conversation> list = BY_OWNER.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            BY_OWNER.put(owner, list);
        }
        return list;
    }

    /** The existing conversation with the user, or a new one; null when nobody is logged in (as the SDK). */
    public static Conversation createSingleConversation(String userName, String appKey) {
        UserInfo me = JMessageClient.getMyInfo();
        if (me == null) {
            return null;
        }
        Conversation conv = JMessageClient.getSingleConversation(userName, appKey);
        if (conv == null) {
            conv = new c(userName, appKey, 0);
            of(me.getUserName()).add(conv);
        }
        return conv;
    }

    /** The existing conversation of the group, or a new one; null when nobody is logged in (as the SDK). */
    public static Conversation createGroupConversation(long groupId) {
        UserInfo me = JMessageClient.getMyInfo();
        if (me == null) {
            return null;
        }
        Conversation conv = b_2.a().a(groupId);
        if (conv == null) {
            conv = new c(String.valueOf(groupId), null, groupId);
            of(me.getUserName()).add(conv);
        }
        return conv;
    }

    /** The SDK shows the target's user name when the target has no nickname. */
    public String getTitle() {
        return targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? createTime : getLatestMessage().getCreateTime();
    }

    /** Stand-in internal (not SDK API): a received message, added to this conversation. */
    protected synchronized Message addReceived(MessageContent content, long createTime) {
        Message message = new Message(content, createTime);
        messages.add(message);
        return message;
    }

    public synchronized Message createSendMessage(MessageContent content) {
        Message message = new Message(content);
        messages.add(message);
        return message;
    }
}
