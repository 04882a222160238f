// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.d.b_2, the logged-in user's conversations by target.
package cn.jpush.im.android.d;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.b.c;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    /** The single conversation with the user, or null. */
    public c a(String userName, String appKey) {
        return (c) JMessageClient.getSingleConversation(userName, appKey);
    }

    /** The group conversation, or null. */
    public c a(long groupId) {
        List<Conversation> list = JMessageClient.getConversationList();
        if (list != null) {
            for (Conversation conv : list) {
                if (((c) conv).groupId() == groupId) {
                    return (c) conv;
                }
            }
        }
        return null;
    }
}
