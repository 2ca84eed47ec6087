/*
 * Combines HostRunner screen steps with the EMClient chat SDK. chatWith signs in through
 * AnnouncementTest.login, deletes any earlier conversation with the account, opens ChatActivity
 * with extras, and sends one text, so each test starts from a conversation holding only that text.
 * Assertions read both the screen and the SDK's stored conversations, message status and message
 * attributes. text is package-private and AnnouncementTest uses it too.
 */
package com.telvavan.app.module.message;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telvavan.app.module.message.view.ChatActivity;
import com.telvavan.app.module.message.view.ChattingRecordsByDateActivity;
import com.telvavan.app.module.message.view.ChattingRecordsForPicActivity;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Chat and its settings, record search, records by date and pictures, as the user reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {

    /** Signs in (which also signs the chat client in) and opens a one-to-one chat with the given account. */
    static HostRunner chatWith(String account, String text) throws Exception {
        HostRunner host = AnnouncementTest.login();
        // Gives the chat client time to sign in after the app login, before the SDK is asked to
        // delete a conversation.
        host.step("wait 2");
        // The second argument also deletes the stored messages, so getLastMessage later returns
        // this test's message.
        EMClient.getInstance().chatManager().deleteConversation(account, true);
        // The open step passes extras as KEY=value pairs: the partner account, a one-to-one chat
        // type and a display name.
        host.step("open com.telvavan.app.module.message.view.ChatActivity CONVERSATION_ID=" + account + " CHAT_TYPE=Chat REAL_NAME=x");
        host.step("type et_sendmessage " + text);
        host.step("click btn_send");
        return host;
    }

    static String text(HostRunner host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void sentTextShowsAndIsStored() throws Exception {
        HostRunner host = chatWith("staff2", "你好");
        assertEquals("你好", text(host, "tv_chatcontent"));
        // The last stored message of this conversation is the text just sent. SUCCESS status means
        // the SDK finished sending it.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("staff2").getLastMessage();
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
    }

    @Test
    public void sentTextIsUnreadInTheReceiversConversationWhenSheSignsIn() throws Exception {
        HostRunner host = chatWith("staff2", "明早九点开会"); // 张伟 to 李娜
        // Sends a second text and recalls it through a long press on row 1. It then logs out from
        // the settings on tab 4 and signs in the receiving account, waiting longer for the chat
        // client to switch users.
        for (String s : new String[]{"type et_sendmessage 发错了", "click btn_send", "longitem chat_list 1", "click tv_recall", "wait 1", // recalled
                "back", "tab 4", "click item_settings", "click item_logout", "dialog positive", "wait 3",
                "type edt_account 13800000002", "type edt_password Abc12345", "click btn_login", "wait 6"}) host.step(s);
        // The SDK's current user must change to the receiver before any conversation is read.
        HostRunner.await(() -> "staff2".equals(EMClient.getInstance().getCurrentUser()));
        assertNull(EMClient.getInstance().chatManager().getConversation("staff2")); // 张伟's conversations stay his
        // From the receiver's side the conversation is keyed by the sender's account. Its last
        // message must be the first text, still unread.
        EMMessage received = EMClient.getInstance().chatManager().getConversation("staff1").getLastMessage(); // 发错了 is gone
        assertEquals("明早九点开会", ((EMTextMessageBody) received.getBody()).getMessage());
        assertTrue(received.isUnread());
    }

    @Test
    public void hungUpCallIsSavedUnderTheCallersName() throws Exception {
        HostRunner host = chatWith("staff5", "在吗");
        // The sixth extend-menu entry starts a call. Hanging up stores a call message in the same
        // conversation.
        for (String s : new String[]{"click btn_chat_extend", "item extend_menu 5", "click btn_hangup_call"}) host.step(s); // 语音通话
        EMMessage call = EMClient.getInstance().chatManager().getConversation("staff5").getLastMessage();
        assertTrue(call.getBooleanAttribute("is_voice_call", false));
        // The call message carries a voice-call flag and the sender's display name attribute.
        assertEquals("张伟(店长)", call.getStringAttribute("REAL_NAME", null)); // as on the sent text
    }

    @Test
    public void settingsShowPartnerAndClearHistory() throws Exception {
        HostRunner host = chatWith("staff3", "明天见");
        // The settings screen shows the partner's name, and clearing history with a confirm
        // empties the stored conversation.
        host.step("click btn_more");
        assertEquals("王强", text(host, "tv_name"));
        host.step("click btn_clear_chatting_records");
        host.step("dialog positive");
        // The conversation still exists after clearing, with a message count of 0.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("staff3").getAllMsgCount());
    }

    @Test
    public void searchFindsTextAndOpensChat() throws Exception {
        HostRunner host = chatWith("staff4", "报价单");
        host.step("click btn_more");
        host.step("click btn_find_chatting_records");
        ((TextView) host.find("edt_search")).setText(" "); // a lone space: the row asks for a keyword, as the keyboard's search does
        host.step("click tv_search_content");
        // A blank keyword gives a toast and leaves the results list empty.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) host.find("rv_chatting_records")).getAdapter().getItemCount());
        // A prefix of the sent text finds it. Clicking the hit returns to ChatActivity.
        host.step("type edt_search 报价");
        host.step("click tv_search_content");
        assertEquals("报价单", text(host, "tv_content"));
        host.step("item rv_chatting_records 0");
        assertEquals(ChatActivity.class, host.top().getClass());
    }

    @Test
    public void searchOffersRecordsByDateAndPictures() throws Exception {
        HostRunner host = chatWith("staff4", "图片");
        host.step("click btn_more");
        host.step("click btn_find_chatting_records");
        host.step("click btn_search_date");
        assertEquals(ChattingRecordsByDateActivity.class, host.top().getClass());
        // The month header is compared with the current month formatted as yyyy/MM, so it follows
        // the device clock, default locale and time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM").format(new java.util.Date()), text(host, "tv_month"));
        host.step("back");
        host.step("click btn_search_pic");
        assertEquals(ChattingRecordsForPicActivity.class, host.top().getClass());
    }
}
