/*
 * Exercises two contact pickers of the logged-in app. One, opened with select_contact_uses=2,
 * returns the picked staff to its caller. The other is the member picker, which feeds group
 * creation and filters by region, unit and department. Tests open screens by class name, tap list
 * rows by index and click views by id through HostRunner steps. They then check result codes,
 * toasts, view state, or the group records held by HostRunner.SERVER. The private menu helper
 * gives the menu tests a common start, so each of them lists only its taps on the filter menu.
 */
package com.telvavan.app.module.message;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.app.module.addressbook.AddressBookTest;
import com.telvavan.app.module.main.MainActivity;
import com.telvavan.app.module.message.view.CreateGroupActivity;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking work-report receivers and creating a work group from picked members. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectContactTest {

    @Test
    public void pickedStaffReturnAsResult() throws Exception {
        HostRunner host = AnnouncementTest.login();
        // With select_contact_uses=2, the picker takes a row, a btn_next_step press and a row on
        // the list that follows, and only then does btn_right confirm.
        host.step("open com.telvavan.app.module.message.view.SelectContactActivity select_contact_uses=2");
        host.step("item recycler_view 0");
        host.step("click btn_next_step");
        host.step("wait 1");
        host.step("item recycler_view 0");
        // The picker is captured before btn_right finishes it, so its result code and result
        // intent can still be read through its shadow.
        Activity picker = host.top();
        host.step("click btn_right");
        // Result code 1013 and a selectedStaffList extra of size 1 are what the caller receives
        // for the single staff row that was ticked.
        assertEquals(1013, shadowOf(picker).getResultCode());
        assertEquals(1, ((List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("selectedStaffList")).size());
    }

    @Test
    public void confirmWithNobodyPickedStays() throws Exception {
        HostRunner host = AnnouncementTest.login();
        host.step("open com.telvavan.app.module.message.view.SelectContactActivity select_contact_uses=2");
        Activity picker = host.top();
        host.step("click btn_right");
        // Confirming with nothing ticked keeps the same activity instance on top and shows the
        // 请选择接收人 toast instead of returning a result.
        assertEquals(picker, host.top());
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createGroupSavesNamedGroup() throws Exception {
        HostRunner host = AnnouncementTest.login();
        host.step("open com.telvavan.app.module.addressbook.view.SelectGroupMemberActivity");
        // Row 1 of rv_contacts is ticked, and tv_right then leads to CreateGroupActivity carrying
        // that pick.
        host.step("item rv_contacts 1");
        host.step("click tv_right");
        assertEquals(CreateGroupActivity.class, host.top().getClass());
        host.step("type edt_group_name 售后群");
        host.step("click btn_create_group");
        host.step("wait 1");
        boolean saved = false;
        // The has check comes before getAsString, so group records without a groupName are skipped
        // rather than throwing. Any record named 售后群 makes the test pass.
        for (JsonObject g : HostRunner.SERVER.records("group")) saved |= g.has("groupName") && "售后群".equals(g.get("groupName").getAsString());
        assertTrue(saved);
        assertEquals(MainActivity.class, host.top().getClass()); // the picker closed with it
    }

    @Test
    public void untickingAPickAfterASearchLeavesThemOut() throws Exception {
        HostRunner host = AnnouncementTest.login();
        // GROUP_ID=G0002 opens the picker for an existing group. Row 1 is ticked before the search
        // for 李娜 runs, so the pick must survive the filtered list.
        host.step("open com.telvavan.app.module.addressbook.view.SelectGroupMemberActivity GROUP_ID=G0002");
        for (String s : new String[]{"wait 1", "item rv_contacts 1", "type edt_search 李娜", "enter edt_search", "wait 1"}) host.step(s);
        assertEquals("(1人)", ((TextView) host.find("tv_selected_count")).getText().toString()); // the pick kept through the search
        // Tapping row 0 of the filtered list unticks that pick. Confirming with nobody picked then
        // ends in the 添加成员 toast.
        for (String s : new String[]{"item rv_contacts 0", "click tv_right", "wait 1"}) host.step(s);
        assertEquals("添加成员", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the member picker and runs the steps on its region, unit and department menu. */
    private static HostRunner menu(String... steps) throws Exception {
        HostRunner host = AnnouncementTest.login();
        host.step("open com.telvavan.app.module.addressbook.view.SelectGroupMemberActivity");
        // Every menu test shares this wait after opening, so its own steps begin directly with the
        // menu taps.
        host.step("wait 1");
        for (String s : steps) host.step(s);
        return host;
    }

    @Test
    public void unitsFollowConfirmedRegionsAfterTheRegionsReopen() throws Exception {
        // The unit menu is opened and closed once. Then region row 2 is ticked and confirmed, and
        // the region menu is reopened and closed without a change before the units open again. The
        // unit list must follow the confirmed regions and give 4 rows.
        HostRunner host = menu("click btn_select_unit", "wait 1", "click btn_select_unit", "click btn_select_region", "item rv_region 2",
                "click btn_confirm", "wait 1", "click btn_select_region", "click btn_select_region", "click btn_select_unit", "wait 1");
        assertEquals(4, AddressBookTest.rows(host, "rv_region")); // 全部 and the three units of both regions
    }

    @Test
    public void deptsFollowConfirmedUnitsAfterTheUnitsReopen() throws Exception {
        // This is the same sequence one level down. The department list opened last must follow
        // the units confirmed before the unit menu was reopened and closed unchanged.
        HostRunner host = menu("click btn_select_dept", "wait 1", "click btn_select_dept", "click btn_select_unit", "wait 1", "item rv_region 2",
                "click btn_confirm", "wait 1", "click btn_select_unit", "click btn_select_unit", "click btn_select_dept", "wait 1");
        assertEquals(4, AddressBookTest.rows(host, "rv_region")); // 全部 and the departments of both units
    }

    @Test
    public void confirmedDeptStaysTickedOnReopen() throws Exception {
        // The units are confirmed as they stand, then department row 2 is ticked and confirmed.
        // Reopening the department menu must show the checkbox at index 2 still checked.
        HostRunner host = menu("click btn_select_unit", "wait 1", "click btn_confirm", "wait 1", "click btn_select_dept", "wait 1",
                "item rv_region 2", "click btn_confirm", "wait 1", "click btn_select_dept", "wait 1");
        assertTrue(((CheckBox) host.find("checkbox", 2)).isChecked()); // 售后部
    }

    @Test
    public void unconfirmedAllRowKeepsTheConfirmedUnits() throws Exception {
        // After the units are confirmed, the unit menu is reopened, the 全部 row at index 0 is
        // tapped, and the menu is left through mask without confirming. Reopening must show
        // checkbox 1 checked as it was confirmed.
        HostRunner host = menu("click btn_select_unit", "wait 1", "click btn_confirm", "wait 1", "click btn_select_unit", "item rv_region 0",
                "click mask", "click btn_select_unit");
        assertTrue(((CheckBox) host.find("checkbox", 1)).isChecked()); // 上海浦东店
    }
}
