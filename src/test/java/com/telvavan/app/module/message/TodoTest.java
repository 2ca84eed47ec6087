/*
 * Walks the to-do entry of the Messages tab into its tabs, its list, and the contract and repair
 * order audit screens. It checks that passing an audit closes the matching backlog record. The
 * @Before method sets isHistory to 2 on every backlog record of HostRunner.SERVER, so each test
 * starts with all to-dos pending, whatever an earlier test passed. isHistory reads that flag back
 * by record id, and openTab logs in, opens the to-do overview and taps one tab row.
 */
package com.telvavan.app.module.message;

import com.google.gson.JsonObject;
import com.telvavan.app.module.message.view.TodoListActivity;
import com.telvavan.stub.host.HostRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** To-do overview, list, sales contract audit and repair order audit, from the Messages tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TodoTest {

    @Before
    public void pending() {
        // Runs before every test because the audit tests below write isHistory 1 into these shared
        // records.
        for (JsonObject b : HostRunner.SERVER.records("backlog")) b.addProperty("isHistory", 2);
    }

    /**
     * Returns -1 when no backlog record has the id. No asserted value equals -1, so a missing
     * record fails the check.
     */
    private static int isHistory(long backlogId) {
        for (JsonObject b : HostRunner.SERVER.records("backlog")) if (b.get("id").getAsLong() == backlogId) return b.get("isHistory").getAsInt();
        return -1;
    }

    private static HostRunner openTab(int tab) throws Exception {
        HostRunner host = AnnouncementTest.login();
        host.step("click item_todo");
        host.step("item rv_tab_list " + tab);
        host.step("wait 1");
        return host;
    }

    @Test
    public void overviewShowsPermittedTabsWithCounts() throws Exception {
        HostRunner host = AnnouncementTest.login();
        host.step("click item_todo");
        assertEquals("销售合同审核", ChatTest.text(host, "tv_tab_name"));
        // The first tab row must read 销售合同审核 with a count of 1 pending item.
        assertEquals("1", ChatTest.text(host, "tv_msg_number"));
    }

    @Test
    public void listShowsPendingContract() throws Exception {
        HostRunner host = openTab(0);
        assertEquals(TodoListActivity.class, host.top().getClass());
        assertEquals("HT0001", ChatTest.text(host, "tv_contract_no"));
    }

    @Test
    public void passingContractAuditClosesTodo() throws Exception {
        HostRunner host = openTab(0);
        host.step("item rv_data 0");
        host.step("wait 1");
        assertEquals("王先生", ChatTest.text(host, "tv_customer_name"));
        assertFalse(host.find("tv_right").isShown()); // no 作废原因/修改原因 on a contract neither voided nor modified
        host.step("click btn_audit");
        host.step("type edt_content 同意");
        host.step("click btn_pass");
        host.step("wait 1");
        // Passing the contract audit sets backlog 2 to isHistory 1, and the to-do list comes back
        // on top afterwards.
        assertEquals(1, isHistory(2));
        assertEquals(TodoListActivity.class, host.top().getClass());
    }

    @Test
    public void passingRepairAuditClosesTodo() throws Exception {
        // Tab 1 holds the repair order audit. Passing it closes backlog 1, which the contract
        // audit does not touch.
        HostRunner host = openTab(1);
        host.step("item rv_data 0");
        host.step("wait 1");
        assertEquals("未收款", ChatTest.text(host, "tv_repair_order_status"));
        host.step("click btn_audit");
        host.step("type edt_content 同意");
        host.step("click btn_pass");
        host.step("wait 1");
        assertEquals(1, isHistory(1));
    }
}
