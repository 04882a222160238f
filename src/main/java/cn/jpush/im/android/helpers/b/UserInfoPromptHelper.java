/*
 * Builds prompt messages from lists of ae messages after fetching user info for every id those
 * messages carry. The first override a records each message's g() id in an insertion-ordered set.
 * The second override requests user info for that whole set through n.a and goes on only when the
 * returned list has the same size as the set, so the two calls must reach the same instance in
 * that order. Messages are then grouped by a string key, each group goes through sendPrompt, and
 * the callback receives code 0, or 871105 when the sizes differ.
 */
package cn.jpush.im.android.helpers.b;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.b.c;
import cn.jpush.im.android.b.g;
import cn.jpush.im.android.c.b.g.ae;
import cn.jpush.im.android.common.a_2;
import cn.jpush.im.android.d.b_2;
import cn.jpush.im.android.d.i;
import cn.jpush.im.android.e.j;
import cn.jpush.im.android.e.n;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserInfoPromptHelper extends b {
    // XOR keys of the obfuscated string tables
    private static final int[] STRING_KEY = {115, 15, 51, 121, 95};
    private static final int[] CALLBACK_STRING_KEY = {3, 63, 38, 78, 85};
    private static final String TAG = "";
    private static final String[] STRINGS = {
            decode("", STRING_KEY),
            decode("", STRING_KEY),
            decode("", STRING_KEY),
            decode("", STRING_KEY),
            decode("", STRING_KEY)
    };
    private static final String[] CALLBACK_STRINGS = {
            decode("", CALLBACK_STRING_KEY),
            decode("", CALLBACK_STRING_KEY)
    };
    /**
     * Filled by the first a override. LinkedHashSet drops repeated ids and keeps first-seen order,
     * and its size is what the user-info result is checked against.
     */
    private Set<Long> userIds = new LinkedHashSet();
    /**
     * When false, each prompt is passed to a_2.a and the early check in the second a override is
     * active; when true, prompts are collected and posted together as one OfflineMessageEvent per
     * conversation.
     */
    private boolean eventOnly;
    
    public UserInfoPromptHelper(boolean eventOnly) {
        this.eventOnly = eventOnly;
    }
    
    /**
     * Resolves the conversation for one group key, then builds one PromptContent message per entry
     * of list in that conversation, in list order.
     */
    private void sendPrompt(String key, List<ae> list) {
        String[] parts = key.split("");
        g targetUser;
        c conversation;
        // A key that splits into more than one part has its first part parsed as a user id, and
        // the conversation comes from that user's name and app key; otherwise the first part is
        // passed to b_2.a().a as a number.
        if (parts.length > 1) {
            i.a();
            targetUser = i.a(Long.parseLong(parts[0]));
            if (targetUser != null) {
                conversation = b_2.a().a(targetUser.getUserName(), targetUser.getAppKey());
            } else {
                conversation = null;
            }
        } else {
            conversation = b_2.a().a(Long.parseLong(parts[0]));
            targetUser = null;
        }
        // A user or conversation that can't be resolved drops the whole group silently, with no
        // prompt and no event.
        if (conversation == null) {
            return;
        }

        List<Message> messages = new ArrayList();
        for(ae message : list){
            j.f(TAG, STRINGS[1] + message.c());
            g sender;
            // Multi-part keys reuse the one looked-up user for every message; single-part keys
            // look up a user per message from its g() value.
            if (parts.length > 1) {
                sender = targetUser;
            } else {
                i.a();
                sender = i.a(message.g());
            }
            String displayName=null, fName=null, fApp=null;
            if(sender != null){
                displayName = sender.getDisplayName();
                fName = sender.getUserName();
                fApp = sender.getAppKey();
            }
            // The prompt text starts with the user's display name. The user's name, app key and
            // the message's x() and c() values are carried into the new message.
            Message msg = conversation.a(new PromptContent(displayName + STRINGS[2], PromptContent.PromptType.app_rprbs), "", fName, fApp, message.x(), message.c(), "");
            if(!eventOnly){
                a_2.a();
                a_2.a(0, STRINGS[3], msg);
            }
            else{
                messages.add(msg);
            }
        }
        
        // Only the eventOnly path fills messages, so with eventOnly false no event is ever posted
        // from here.
        if(!messages.isEmpty()){
            EventBus.getDefault().post(new OfflineMessageEvent(conversation, messages));
        }
    }
    
    static boolean isSuccessCode(int code) {
        return code == 999;
    }
    
    /**
     * userName and type are ignored; only the ids are kept for the later user-info request.
     */
    @Override
    protected final void a(String userName,List<ae> list, int type) {
        for(ae message : list){
            userIds.add(message.g());
        }
    }
    
    @Override
    protected final void a(final List<ae> messages,final BasicCallback callback) {
        // get(0) is evaluated only when eventOnly is false, and then messages must not be empty.
        // If the check on the first message's c() value is true, the callback gets code 0 with no
        // lookup and no prompts.
        if(!eventOnly && cn.jpush.im.android.d.d.a().a(0L, messages.get(0).c())){
            j.d(TAG, STRINGS[4] + messages.get(0).c());
            cn.jpush.im.android.e.d.a(callback, 0, STRINGS[3]);
        }
        else{
            n.a(userIds, new GetUserInfoListCallback(){
                @Override
                public final void gotResult(int code, String dest, List<UserInfo> userInfos){
                    // Goes on only when a result arrives with one entry per collected id; a null
                    // list or a different count takes the 871105 branch.
                    if(userInfos != null && (userInfos == null || userInfos.size() == userIds.size())){
                        // group messages by target id
                        Map userinfo = new HashMap();
                        for(ae mess : messages){
                            String key;
                            if(mess.v() == 0L){
                                key = mess.g() + STRINGS[0];
                            }else{
                                key = mess.v()+"";
                            }
                            List list = (List) userinfo.get(key);
                            if(list == null){
                                list = new ArrayList();
                            }
                            list.add(mess);
                            userinfo.put(key, list);
                        }
                        for(Map.Entry<String,List<ae>> entry : (Set<Map.Entry<String,List<ae>>>) userinfo.entrySet()){
                            sendPrompt(entry.getKey(), entry.getValue());
                            // Called once per group, after that group's prompts are built.
                            cn.jpush.im.android.d.d.a().b(0L, (Collection) entry.getValue());
                        }
                        cn.jpush.im.android.e.d.a(callback, 0, CALLBACK_STRINGS[0]);
                    }
                    else{
                        cn.jpush.im.android.e.d.a(callback, 871105, CALLBACK_STRINGS[1]);
                    }
                }
            });
        }
    }
    
    /**
     * XORs each character with the key entry at index mod key length, so with a five-entry key,
     * character 7 uses key[2]. intern() returns the pooled instance of the result.
     */
    private static String decode(String s, int[] key) {
        char[] chars = s.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            chars[index] = (char) (chars[index] ^ key[index % key.length]);
        }
        return new String(chars).intern();
    }
}
