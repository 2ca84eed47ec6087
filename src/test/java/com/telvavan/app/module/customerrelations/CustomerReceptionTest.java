/*
 * Runs the customer reception flows through the real login screen, as the sales consultant or,
 * where a test needs it, as the manager. runAs signs in and replays text steps; the tests then
 * check the screens and the stub server's records. The helpers run, text, top and record are also
 * used by CustomerRecordsTest. A last test builds a ReceptionBarView directly and feeds it beans
 * to check its clock cap and its lock during a test drive.
 */
package com.telvavan.app.module.customerrelations;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.app.R;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;
import com.telvavan.app.module.customerrelations.widget.ReceptionBarView;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customers: the list, a temporary customer's reception with a test drive, the reception bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CustomerReceptionTest {

    /** Signs in as the sales consultant who owns the seeded customers, then runs the steps. */
    static HostRunner run(String... steps) throws Exception {
        return runAs("13800000002", steps);
    }

    static HostRunner runAs(String account, String... steps) throws Exception {
        // Clears the login helper's static instance so the sign-in below starts without an earlier
        // test's session.
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        HostRunner host = new HostRunner();
        host.launch();
        // Logs in by typing into the login screen, then waits 3 s before the test's own steps run.
        for (String s : new String[]{"type edt_account " + account, "type edt_password Abc12345", "click btn_login", "wait 3"}) host.step(s);
        for (String s : steps) host.step(s);
        return host;
    }

    static String text(HostRunner host, String id) { return ((TextView) host.find(id)).getText().toString(); }

    /**
     * Returns the top screen's simple class name, which the tests compare as a string.
     */
    static String top(HostRunner host) { return host.top().getClass().getSimpleName(); }

    /**
     * Returns the first record in the collection whose field, read as a string, equals the value;
     * records without the field are skipped. On a miss the error names the collection, field and
     * value plus the latest toast, so a save the app refused shows its message in the failure.
     */
    static JsonObject record(String collection, String field, String value) {
        for (JsonObject r : HostRunner.SERVER.records(collection))
            if (r.has(field) && r.get(field).getAsString().equals(value)) return r;
        throw new AssertionError("no " + collection + " with " + field + "=" + value + ", last toast " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerListShowsTheConsultantsCustomers() throws Exception {
        HostRunner host = run("tab 1", "click btn_customer_address_book", "wait 1", "click btn_search", "type edt_search 刘", "enter edt_search", "wait 1");
        assertEquals("CustomerListActivity", top(host));
        assertEquals("刘女士", text(host, "tv_name"));
    }

    @Test
    public void temporaryCustomerShowsOnAnEmptyList() throws Exception { // the manager's 最近 list starts empty
        HostRunner host = runAs("13800000001", "tab 1", "click btn_customer_address_book", "wait 1");
        // The manager's recent-customers tab is selected and shows the no-data view before the
        // temporary customer is added.
        assertTrue(((RadioButton) host.find("rb_recent_customer")).isChecked());
        assertTrue(host.find("view_no_data").isShown());
        for (String s : new String[]{"click btn_add_customer", "dialog positive", "wait 1"}) host.step(s);
        // The new temporary customer's number is read from its screen; back on the list it fills
        // the name field.
        String num = text(host, "tv_customer_num");
        try {
            host.step("back");
            assertTrue(host.find("rv_documented_customers").isShown());
            assertFalse(host.find("view_no_data").isShown());
            assertEquals(num, text(host, "tv_name"));
        } finally { // the manager's lists stay as seeded
            // Runs even when an assertion above fails, removing the temporary customer found by
            // its number.
            HostRunner.SERVER.records("customer").remove(record("customer", "customerTempNum", num));
        }
    }

    @Test
    public void temporaryCustomerIsReceivedAndTestDrives() throws Exception {
        HostRunner host = run("tab 1", "click btn_customer_address_book", "wait 1", "click btn_add_customer", "dialog positive", "wait 1",
                "click btn_sales_reception", "dialog positive", "wait 1");
        assertEquals("TempCustomerActivity", top(host));
        String num = text(host, "tv_customer_num");
        for (String s : new String[]{"click btn_test_drive", "click btn_take_photo", "wait 1", "click btn_next", "click tv_car_model", "wait 2",
                "dialog positive", "wait 1", "click btn_start_drive", "wait 1"}) host.step(s);
        assertTrue(host.find("tv_test_drive_duration").isShown());
        for (String s : new String[]{"click btn_test_drive", "type edt_content 试驾感受很好", "click tv_right", "wait 1"}) host.step(s);
        // The test-drive record is found by the feedback typed just before.
        JsonObject drive = record("accessCustomerRecord", "testDriveContent", "试驾感受很好");
        // A positive endDate shows the drive was ended, and the contract image is the photo taken
        // in the drive steps, saved as .jpg.
        assertTrue(drive.get("endDate").getAsLong() > 0);
        assertTrue(drive.get("testDriveContractImg").getAsString().endsWith(".jpg"));
        // Ends the reception as other type with two people and a satisfaction choice; the notes
        // include the customer number so record finds this run's entry.
        for (String s : new String[]{"click btn_sales_reception", "click rb_other", "type edt_people_num 2", "click rb_satisfaction",
                "type edt_points_content 看了" + num, "click tv_right", "dialog positive", "wait 1"}) host.step(s);
        assertEquals("TempCustomerActivity", top(host));
        assertTrue(record("accessCustomerRecord", "recordContent", "看了" + num).get("endDate").getAsLong() > 0);
        host.step("open CustomerTestDriveRecordActivity recordId=\"" + drive.get("id").getAsString() + "\"");
        host.step("wait 1");
        assertEquals("试驾感受很好", text(host, "tv_test_drive_feedback"));
    }

    @Test
    public void receptionBarOnMainOpensTheCustomer() throws Exception {
        HostRunner host = run("wait 1");
        assertEquals("王先生", text(host, "tv_customer_name"));
        host.step("click layout_reception_bar 1"); // the bar in the main screen's layout_reception_bar
        host.step("wait 1");
        assertEquals("CustomerDetailActivity", top(host));
    }

    @Test
    public void receptionBarLocksDuringATestDriveStartedInTheApp() throws Exception {
        HostRunner host = run("tab 1", "click btn_customer_address_book", "wait 1", "click btn_add_customer", "dialog positive", "wait 1",
                "click btn_sales_reception", "dialog positive", "wait 1");
        String num = text(host, "tv_customer_num");
        for (String s : new String[]{"click btn_test_drive", "click btn_take_photo", "wait 1", "click btn_next", "click tv_car_model", "wait 2",
                "dialog positive", "wait 1", "click btn_start_drive", "wait 1", "back", "back", "wait 1"}) host.step(s);
        assertEquals("MainActivity", top(host));
        // Walks the bars by index until one shows this run's customer number; the btn_reception of
        // that same bar must be disabled while its drive runs.
        int bar = 0;
        while (!((TextView) host.find("tv_customer_name", bar)).getText().toString().equals(num)) bar++;
        assertFalse(host.find("btn_reception", bar).isEnabled());
    }

    @Test
    public void finishingAReceptionNeedsTheSatisfaction() throws Exception {
        HostRunner host = run("open FinishSalesReceptionActivity customerId=\"1\" accessRecordId=\"1\"", "click rb_other",
                "type edt_people_num 2", "click tv_right");
        // Leaving out the satisfaction blocks the save with this toast.
        assertEquals("请选择客户满意度", ShadowToast.getTextOfLatestToast());
        // Only one window is open, so no confirm dialog followed the refused save.
        assertEquals(1, host.windows().size());
    }

    @Test
    public void receptionBarCapsAtFiveHoursAndLocksDuringATestDrive() throws Exception {
        long now = System.currentTimeMillis(), hour = 3600000;
        ReceptionBarView bar = new ReceptionBarView(RuntimeEnvironment.getApplication());
        CustomerAccessingBean bean = new CustomerAccessingBean();
        // Started 6 h ago, 21,600,000 ms, past the cap: the bar shows 05:00:00 instead of
        // 06:00:00, and with an empty test-drive id the button stays enabled.
        bean.setStartDate(now - 6 * hour);
        bean.setTestDriveId("");
        bar.setAccessingBean(bean);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sales_reception_duration, "05:00:00"),
                ((TextView) bar.findViewById(R.id.tv_reception_duration)).getText().toString());
        assertTrue(bar.findViewById(R.id.btn_reception).isEnabled());
        bean.setStartDate(now - hour);
        // A non-empty test-drive id disables the button; the reception started 1 h ago and the
        // drive 30 min ago.
        bean.setTestDriveId("9");
        bean.setTestDriveStartDate(now - hour / 2);
        bar.setAccessingBean(bean);
        assertTrue(((TextView) bar.findViewById(R.id.tv_reception_duration)).getText().toString().startsWith("01:00:0")); // the clock runs on
        assertFalse(bar.findViewById(R.id.btn_reception).isEnabled());
        bar.setAccessingBean(bean); // a refresh while the clock runs
        assertTrue(((TextView) bar.findViewById(R.id.tv_reception_duration)).getText().toString().startsWith("01:00:0"));
        // Sleeps 1.1 s so that a clock still running from the earlier bean would have ticked at
        // least once.
        Thread.sleep(1100);
        bean.setStartDate(now - 6 * hour); // the next bean is capped: the old clock stops
        bean.setTestDriveId("");
        bar.setAccessingBean(bean);
        // Runs any pending ticks on the main looper; the text must still read 05:00:00, so no tick
        // from the old clock overwrote it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sales_reception_duration, "05:00:00"),
                ((TextView) bar.findViewById(R.id.tv_reception_duration)).getText().toString());
    }
}
