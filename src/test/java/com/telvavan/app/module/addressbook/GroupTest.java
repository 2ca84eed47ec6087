/*
 * Checks the work-group screens against the stub server's stored group records. Each test opens
 * one screen through AddressBookTest.open, replays taps and text steps, then reads both the views
 * and the server's JSON for the group, found by groupNum, to see that the change reached the
 * server. Tests on G9999, a group the server cannot find, check which settings actions still
 * behave before any group info has loaded.
 */
package com.telvavan.app.module.addressbook;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.app.module.addressbook.view.ContactsDetailActivity;
import com.telvavan.app.module.addressbook.view.GroupDescActivity;
import com.telvavan.app.module.addressbook.view.GroupSettingsActivity;
import com.telvavan.app.module.addressbook.view.SelectGroupMemberActivity;
import com.telvavan.app.module.message.view.ChatActivity;
import com.telvavan.app.module.message.view.ChattingRecordsSearchActivity;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.telvavan.app.module.addressbook.AddressBookTest.open;
import static com.telvavan.app.module.addressbook.AddressBookTest.rows;
import static com.telvavan.app.module.addressbook.AddressBookTest.text;
import static com.telvavan.app.module.addressbook.AddressBookTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The work-group screens: settings, description, transfer, members, removal, picker, group list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupTest {

    /**
     * Scans the server's group records for the first whose groupNum matches and returns that
     * record itself, so reads after a request see the server's current values; an unknown number
     * fails with an AssertionError naming it.
     */
    private static JsonObject group(String num) {
        for (JsonObject g : HostRunner.SERVER.records("group")) if (g.get("groupNum").getAsString().equals(num)) return g;
        throw new AssertionError(num);
    }

    @Test
    public void settingsShowTheGroupAndTheOwnerEditsItsDescription() throws Exception {
        HostRunner host = open("13800000001", "GroupSettingsActivity GROUP_ID=G0001");
        until(host, () -> text(host, "tv_group_name").equals("浦东销售群"));
        assertEquals("浦东销售群", text(host, "tv_group_name"));
        // Only the prefix is checked, so the member count in the label does not tie the test to
        // the seeded members.
        assertTrue(text(host, "tv_number_group_member").startsWith("群成员("));

        host.step("click ll_group_desc");
        assertEquals(GroupDescActivity.class, host.top().getClass());
        host.step("type edt_group_desc 本群用于销售交流");
        host.step("click tv_right");
        // Saving closes the description screen; waiting for the settings screen on top makes sure
        // the new text is read from it.
        until(host, () -> host.top() instanceof GroupSettingsActivity);
        assertEquals("本群用于销售交流", text(host, "tv_group_desc"));
        // The server record must carry the new remark too, not only the screen.
        assertEquals("本群用于销售交流", group("G0001").get("remark").getAsString());
    }

    /** A group the server no longer knows (dissolved): its info fails to load, and the settings screen stays usable. */
    private static HostRunner openUnknownGroup() throws Exception {
        HostRunner host = open("13800000001", "GroupSettingsActivity GROUP_ID=G9999");
        // A fixed one-second wait, since a failed load changes nothing on screen that until could
        // poll for.
        host.step("wait 1");
        return host;
    }

    @Test
    public void portraitTapBeforeGroupInfoDoesNothing() throws Exception {
        HostRunner host = openUnknownGroup();
        // The tap is ignored: the settings screen stays on top.
        host.step("click iv_group_portrait");
        assertEquals(GroupSettingsActivity.class, host.top().getClass());
    }

    @Test
    public void chatRecordsSearchOpensBeforeGroupInfo() throws Exception {
        HostRunner host = openUnknownGroup();
        host.step("click btn_find_chatting_records");
        assertEquals(ChattingRecordsSearchActivity.class, host.top().getClass());
    }

    @Test
    public void clearingChatRecordsBeforeGroupInfoKeepsTheScreen() throws Exception {
        HostRunner host = openUnknownGroup();
        host.step("click btn_clear_chatting_records");
        // Confirms the clearing in its dialog; the settings screen still stays on top.
        host.step("dialog positive");
        assertEquals(GroupSettingsActivity.class, host.top().getClass());
    }

    @Test
    public void descriptionWaitsForGroupInfo() throws Exception {
        HostRunner host = openUnknownGroup();
        host.step("click ll_group_desc");
        assertEquals(GroupSettingsActivity.class, host.top().getClass());
    }

    @Test
    public void transferHandsTheGroupToThePickedMember() throws Exception {
        HostRunner host = open("13800000001", "GroupTransferActivity groupNum=G0002");
        until(host, () -> rows(host, "rv_group_member") > 0);
        host.step("click tv_right"); // nothing picked: nothing happens
        host.step("wait 0.5");
        // Half a second after the empty confirm, staff 4 still owns the group.
        assertEquals(4, group("G0002").get("groupCreaterId").getAsLong());
        host.step("item rv_group_member 0");
        host.step("click tv_right");
        // Waits for the owner to change; member row 0 is staff 1, who becomes the owner.
        until(host, () -> group("G0002").get("groupCreaterId").getAsLong() != 4);
        assertEquals(1, group("G0002").get("groupCreaterId").getAsLong());
    }

    @Test
    public void allMembersOpenAContact() throws Exception {
        HostRunner host = open("13800000001", "AllGroupMemberActivity GROUP_ID=G0001 isGroupOwner=true");
        until(host, () -> rows(host, "rv_group_member") > 0);
        host.step("item rv_group_member 0");
        assertEquals(ContactsDetailActivity.class, host.top().getClass());
    }

    @Test
    public void removeTakesTheCheckedMemberOutOfTheGroup() throws Exception {
        HostRunner host = open("13800000001", "RemoveGroupMemberActivity GROUP_ID=G0001");
        until(host, () -> rows(host, "rv_group_member") > 0);
        // The member count is read after the list loads and before anything is removed, for the
        // comparison below.
        int before = group("G0001").getAsJsonArray("staffIds").size();
        host.step("item rv_group_member 0");
        host.step("click tv_right");
        host.step("dialog positive");
        // Polls for a shorter staffIds array, then checks it shrank by exactly one.
        until(host, () -> group("G0001").getAsJsonArray("staffIds").size() < before);
        assertEquals(before - 1, group("G0001").getAsJsonArray("staffIds").size());
    }

    @Test
    public void pickerAddsTheCheckedStaffToTheGroup() throws Exception {
        HostRunner host = open("13800000001", "SelectGroupMemberActivity GROUP_ID=G0002");
        until(host, () -> rows(host, "rv_contacts") > 1);
        // staffIds is checked as JSON text: before the pick the text holds no 2, after the confirm
        // it does.
        assertFalse(group("G0002").getAsJsonArray("staffIds").toString().contains("2"));
        host.step("item rv_contacts 1");
        host.step("click tv_right");
        until(host, () -> group("G0002").getAsJsonArray("staffIds").toString().contains("2"));
        assertTrue(group("G0002").getAsJsonArray("staffIds").toString().contains("2"));
        // the picker closes with result 1009, on which the group screens reload their members
        until(host, () -> !(host.top() instanceof SelectGroupMemberActivity));
        assertFalse(host.top() instanceof SelectGroupMemberActivity);
    }

    @Test
    public void pickingARegionListsThatRegionsStaffOnly() throws Exception {
        HostRunner host = open("13800000001", "SelectGroupMemberActivity GROUP_ID=G0002");
        until(host, () -> rows(host, "rv_contacts") == 3); // the user's own unit
        for (String s : new String[]{"click btn_select_region", "wait 1", "item rv_region 1", "item rv_region 2", "click btn_confirm"}) host.step(s); // 华东区 off, 华南区 on
        until(host, () -> rows(host, "rv_contacts") == 2);
        assertEquals(2, rows(host, "rv_contacts"));
        // The two rows are 华南区's staff, 陈静 first and 刘洋 second.
        assertEquals("陈静", ((TextView) host.find("tv_name", 0)).getText().toString());
        assertEquals("刘洋", ((TextView) host.find("tv_name", 1)).getText().toString());
    }

    @Test
    public void workGroupListOpensTheGroupChat() throws Exception {
        HostRunner host = open("13800000001", "WorkGroupAddrBookActivity");
        until(host, () -> rows(host, "rv_work_group") > 0);
        host.step("item rv_work_group 0");
        assertEquals(ChatActivity.class, host.top().getClass());
    }

    @Test
    public void searchCancelledBeforeItsReplyKeepsTheWholeList() throws Exception {
        HostRunner host = open("13800000001", "WorkGroupAddrBookActivity");
        until(host, () -> rows(host, "rv_work_group") == 2);
        host.step("click btn_search");
        // The text is typed through a step, but the search action and the cancel click that follow
        // are made directly on the views, so no step runs between them.
        host.step("type edt_search 华东");
        ((TextView) host.find("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.find("btn_search_cancel").performClick(); // at once, while the search is on its way
        // The one-second wait lets the late reply arrive; the list must still hold both groups.
        host.step("wait 1");
        assertEquals(2, rows(host, "rv_work_group"));
    }
}
