/*
 * Runs second-number SMS through the app's message screens against the local StubServer's numbers
 * service and checks what the server recorded. setUp signs in, stores that user with the app's
 * auth manager so screens built later read it back, and gives the account a number. newChat opens
 * a chat to a national number from that number, type fills in and taps send, and laidOut measures
 * and lays out a list so its rows exist as child views. openConversation walks from a number's
 * message list to the chat of its single conversation. A send's state is read from the chat
 * adapter's first item.
 */
package com.torneria.freecall.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.auth.BaseAuthManager;
import com.torneria.freecall.R;
import com.torneria.freecall.common.auth.CommonAuthManager;
import com.torneria.freecall.message.adapter.MessageChatAdapter;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * Second-number SMS through the app's screens against the stand-in's Numbers on loopback: a message
 * typed in the chat is sent (credits taken), listed on the messages screen and shown in the chat on both
 * numbers; an empty message is not sent; a send with too few credits is marked for retry; a long sent message
 * wraps inside its row.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MessagesTest {

    private StubServer server;
    private String uid;
    private String mine;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        uid = SignedInVisitor.signIn();
        // stored as the app stores a sign-in, so the auth manager the screens create reads it back
        com.bribeza.base.auth.bean.User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        // Without storing the user this way, the auth manager the screens create would not find
        // the signed-in account.
        CommonAuthManager.LeaveVariantResolving().YardsWrittenOverhang(user);
        // Adds 1000 to nanoTime mod 8000, giving 1000 to 8999 for a non-negative nanoTime; e.g.
        // remainder 123 gives "+12025551123".
        mine = "+1202555" + (1000 + (int) (System.nanoTime() % 8000));
        server.numbers.give(uid, mine, 30);
    }

    private MessageChatListActivity newChat(long nationalNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageChatListActivity.class)
                .putExtra("is_new", true).putExtra("region_code", "US")
                .putExtra("number", nationalNumber).putExtra("from_number", mine);
        return Robolectric.buildActivity(MessageChatListActivity.class, intent).setup().get();
    }

    private static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_send_message)).setText(text);
        chat.findViewById(R.id.tv_send_message).performClick();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Robolectric does not lay out views on its own; without an exact 1080 by 1920 measure and
        // layout, the list has no child rows to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Opens the messages screen of a number and its only conversation. */
    private static MessageChatListActivity openConversation(String number) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("extra_key_sec_number_do", number);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        RecyclerView list = messages.findViewById(R.id.recycler_message_list);
        // Waits for the conversation to appear; both callers expect exactly one, whose preview is
        // "hello".
        SignedInVisitor.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = laidOut(messages, R.id.recycler_message_list).getChildAt(0);
        assertEquals("hello", ((TextView) row.findViewById(R.id.tv_message_preview_message)).getText().toString());
        row.performClick();
        // The row tap starts the chat activity, and that same intent is used to build it so it
        // opens the tapped conversation.
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageChatListActivity.class.getName(), next.getComponent().getClassName());
        MessageChatListActivity chat = Robolectric.buildActivity(MessageChatListActivity.class, next).setup().get();
        RecyclerView chatList = chat.findViewById(R.id.recycler_chat_list);
        SignedInVisitor.waitFor(() -> chatList.getAdapter().getItemCount() == 1);
        return chat;
    }

    @Test
    public void aMessageIsSentListedAndShownInTheChatOfBothNumbers() throws Exception {
        String other = "+12025550123";
        // The recipient number belongs to the same account, so one sign-in can open both sides of
        // the conversation.
        server.numbers.give(uid, other, 30);
        server.credits.add(uid, 100);
        long before = server.credits.creditOf(uid);

        // 2025550123 with region US is the national form of the number given just above.
        MessageChatListActivity chat = newChat(2025550123L);
        type(chat, "hello");
        MessageChatAdapter adapter = (MessageChatAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_chat_list)).getAdapter();
        // A state value of 3 on the first item marks the send as done; only after that are credits
        // and the server checked.
        SignedInVisitor.waitFor(() -> adapter.getItem(0).PickSpecialBaselines() == 3);
        // One message costs exactly smsCredit from the balance.
        assertEquals(before - server.numbers.smsCredit, server.credits.creditOf(uid));
        assertEquals("hello", server.numbers.conversationBetween(mine, other).messages.get(0).body);

        // the sender's list and chat: a sent row; the recipient's: a received row
        View sent = laidOut(openConversation(mine), R.id.recycler_chat_list).getChildAt(0);
        // The sender's row has tv_chat_spend_credit and the recipient's has tv_chat_spent_credit,
        // which tells sent rows from received ones.
        assertNotNull(sent.findViewById(R.id.tv_chat_spend_credit));
        View received = laidOut(openConversation(other), R.id.recycler_chat_list).getChildAt(0);
        assertNotNull(received.findViewById(R.id.tv_chat_spent_credit));
        assertEquals("hello", ((TextView) received.findViewById(R.id.tv_chat_content)).getText().toString());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        server.credits.add(uid, 100);
        long before = server.credits.creditOf(uid);
        MessageChatListActivity chat = newChat(2025550124L);
        // Whitespace only counts as empty: nothing is listed, no conversation is created and no
        // credit is taken.
        type(chat, "   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.recycler_chat_list)).getAdapter().getItemCount());
        assertNull(server.numbers.conversationBetween(mine, "+12025550124"));
        assertEquals(before, server.credits.creditOf(uid));
    }

    @Test
    public void aSendWithTooFewCreditsIsMarkedForRetry() throws Exception {
        // Adding the negative of the balance brings credits to zero.
        server.credits.add(uid, -server.credits.creditOf(uid));
        MessageChatListActivity chat = newChat(2025550125L);
        // Three hundred words of "long" joined by spaces make a 1499-character message, long
        // enough to need wrapping.
        type(chat, String.join(" ", java.util.Collections.nCopies(300, "long")));
        RecyclerView list = chat.findViewById(R.id.recycler_chat_list);
        MessageChatAdapter adapter = (MessageChatAdapter) list.getAdapter();
        // A state value of 2 marks the failed send; the insufficient-credit banner and the row's
        // retry icon must both show.
        SignedInVisitor.waitFor(() -> adapter.getItem(0).PickSpecialBaselines() == 2);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_insufficient_credit).getVisibility());
        View row = laidOut(chat, R.id.recycler_chat_list).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_send_retry).getVisibility());
        // the long message wraps inside the row, clear of its edges
        TextView content = row.findViewById(R.id.tv_chat_content);
        // The text's left edge above 0 and right edge below the row width mean the message wraps
        // inside the row.
        assertTrue(content.getLeft() > 0 && content.getRight() < row.getWidth());
        assertNull(server.numbers.conversationBetween(mine, "+12025550125"));
    }
}
