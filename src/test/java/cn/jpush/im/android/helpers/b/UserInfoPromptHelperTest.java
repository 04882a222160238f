/*
 * Runs UserInfoPromptHelper on the AppTest base. It registers two users, records the sender's user
 * ID, logs in as the receiver, and then feeds lists of ae to the helper. The test checks the
 * callback codes, and the OfflineMessageEvent delivered to onEvent, in order. Every BasicCallback
 * result is appended to codes, so each wait counts its size.
 */
package cn.jpush.im.android.helpers.b;

import com.dorsavex.yiyunt56.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.c.b.g.ae;
import cn.jpush.im.api.BasicCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class UserInfoPromptHelperTest extends AppTest {
    private final List<OfflineMessageEvent> events = new ArrayList<>();
    private final List<Integer> codes = new ArrayList<>();
    /**
     * One callback is shared by the register, login and helper calls, so the positions in codes
     * follow the call order.
     */
    private final BasicCallback result = new BasicCallback() {
        @Override
        public void gotResult(int code, String msg) {
            codes.add(code);
        }
    };

    /**
     * Collects events once this test is registered as the event receiver.
     */
    public void onEvent(OfflineMessageEvent event) {
        events.add(event);
    }

    /**
     * Calls the helper's two methods in this order, with the receiver's user name and the result
     * callback.
     */
    private void handle(List<ae> messages) {
        UserInfoPromptHelper helper = new UserInfoPromptHelper(true);
        helper.a("prompt_me", messages, 0);
        helper.a(messages, result);
    }

    @Test
    public void offlineMessagesOfAKnownUserBecomeOnePromptEvent() {
        JMessageClient.register("prompt_from", "pw", result);
        JMessageClient.register("prompt_me", "pw", result);
        JMessageClient.login("prompt_from", "pw", result);
        // The sender's ID is taken while logged in as the sender, before switching to the
        // receiver.
        long from = JMessageClient.getMyInfo().getUserID();
        JMessageClient.login("prompt_me", "pw", result);
        JMessageClient.registerEventReceiver(this);
        // a one-digit group id: the file's key separator is blank, so longer keys are split digit by digit
        Conversation group = Conversation.createGroupConversation(7);
        // Four results are expected: two registers and two logins.
        waitFor(() -> codes.size() == 4);

        // Two messages from the known sender in group 7 should produce result 0 and a single event
        // for that conversation, carrying both messages. The second message's prompt text is the
        // sender's user name, and both messages are stored in the conversation.
        handle(Arrays.asList(new ae(501, from, 7, 1000), new ae(502, from, 7, 2000)));
        waitFor(() -> codes.size() == 5);
        assertEquals(0, (int) codes.get(4));
        assertEquals(1, events.size());
        assertSame(group, events.get(0).getConversation());
        assertEquals(2, events.get(0).getOfflineMessageList().size());
        assertEquals("prompt_from", ((PromptContent) events.get(0).getOfflineMessageList().get(1).getContent()).getPromptText());
        assertEquals(2, group.getAllMessage().size());

        // A message from an unknown user ID should produce the error code 871105 and post no
        // further event.
        handle(Arrays.asList(new ae(503, 987654321L, 7, 3000)));
        waitFor(() -> codes.size() == 6);
        assertEquals(871105, (int) codes.get(5));
        assertEquals(1, events.size());
    }
}
