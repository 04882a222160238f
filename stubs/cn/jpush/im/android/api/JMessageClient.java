// Stand-in for JMessage IM (cn.jpush.im.android.api): users, conversations and messages kept in memory in this process; callbacks on the main thread.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.b.c;
import cn.jpush.im.android.b.g;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final Map<String, Account> USERS = new HashMap<>();
    private static Account me;

    static {
        // the IM accounts of the server replacement's seed users (registration makes the others)
        USERS.put("hz13800000000", new Account("hz13800000000", "", "123456"));
        USERS.put("cz13900000000", new Account("cz13900000000", "", "123456"));
    }

    private static class Account extends g {
        final String password;

        Account(String userName, String nickname, String password) {
            super(userName, nickname);
            this.password = password;
        }
    }

    private static class Info extends UserInfo {
        Info(String userName, String nickname, long userID) {
            super(userName, nickname);
            this.userID = userID;
        }
    }

    private static void answer(final BasicCallback callback, final int code, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, message);
            }
        });
    }

    /**
     * Registration only adds the account to this in-process map; the real SDK creates the user on
     * the JMessage server.
     */
    public static synchronized void register(String userName, String password, BasicCallback callback) {
        if (USERS.containsKey(userName)) {
            answer(callback, 1, "user exist");
            return;
        }
        USERS.put(userName, new Account(userName, "", password));
        answer(callback, 0, "Success");
    }

    public static synchronized void login(String userName, String password, BasicCallback callback) {
        Account account = USERS.get(userName);
        if (account == null) {
            answer(callback, 2, "user not exist");
        } else if (!account.password.equals(password)) {
            answer(callback, 3, "invalid password");
        } else {
            me = account;
            answer(callback, 0, "Success");
        }
    }

    public static synchronized void logout() {
        me = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return me == null ? null : new Info(me.getUserName(), me.getNickname(), me.getUserID());
    }

    public static synchronized void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (me == null) {
            answer(callback, 4, "not logged in");
            return;
        }
        me.setNickname(info.getNickname());
        answer(callback, 0, "Success");
    }

    /**
     * The avatar file is ignored and success is still answered; the real SDK uploads the image.
     */
    public static synchronized void updateUserAvatar(File avatar, BasicCallback callback) {
        if (me == null) {
            answer(callback, 4, "not logged in");
            return;
        }
        answer(callback, 0, "Success");
    }

    /** The logged-in user's conversations; null when nobody is logged in (as the SDK). */
    public static synchronized List<Conversation> getConversationList() {
        return me == null ? null : new ArrayList<>(Conversation.of(me.getUserName()));
    }

    public static synchronized Conversation getSingleConversation(String userName, String appKey) {
        if (me == null) {
            return null;
        }
        for (Conversation conv : Conversation.of(me.getUserName())) {
            if (((c) conv).groupId() == 0 && conv.getTargetId().equals(userName) && (appKey == null || appKey.equals(conv.getTargetAppKey()))) {
                return conv;
            }
        }
        return null;
    }

    /** The receiver's public onEvent(SomeEvent) methods get the IM's events. */
    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    /** Sends a message made by Conversation.createSendMessage; its send-complete callback gets the result. */
    public static synchronized void sendMessage(Message message) {
        // Only the callback is answered. The message is never delivered to the target's
        // conversations, unlike the real SDK, which sends it through the server.
        BasicCallback callback = message.sendCompleteCallback();
        if (callback != null) {
            if (me == null) {
                answer(callback, 871300, "user not logged in");
            } else {
                answer(callback, 0, "Success");
            }
        }
    }
}
