package com.telvavan.app.module.warehouse;

import android.widget.TextView;

import com.telvavan.app.session.LoginHelper;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/** Warehouse jobs H1-H12: purchase entry by code, new items, inventory, stock check, drawing by QR. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WarehouseJobsTest {

    /** Signs in as the seeded manager, then runs the steps. */
    public static HostRunner run(String... steps) throws Exception {
        ReflectionHelpers.setStaticField(LoginHelper.class, "instance", null);
        HostRunner host = new HostRunner();
        host.launch();
        for (String s : new String[]{"type edt_account 13800000001", "type edt_password Abc12345", "click btn_login", "wait 3"}) host.step(s);
        for (String s : steps) host.step(s);
        return host;
    }

    public static String text(HostRunner host, String id) { return ((TextView) host.find(id)).getText().toString(); }

    public static String top(HostRunner host) { return host.top().getClass().getSimpleName(); }

    static final String MANUAL = "open ManualInputBoutiquesCodeActivity purchaseOrderId=\"1\" supplierId=\"1\" supplierName=星辰配套 data_type=";

    @Test
    public void purchaseEntryScansKnownCodeAndSavesCount() throws Exception { // H1 H2 H3 H4 H5 H8
        HostRunner host = run("open WarehouseManageActivity data_type=1", "click item_purchase_warehousing", "wait 1");
        assertEquals("JPRK0001", text(host, "tv_purchase_order_num"));
        host.step("item rv_data 0");
        host.step("wait 1");
        host.step("click btn_start_entry");
        host.step("click btn_scan_manual_input");
        host.step("type edt_code JP001");
        host.step("click btn_query");
        host.step("wait 1");
        assertEquals("脚垫", text(host, "tv_boutiques_name"));
        host.step("type edt_purchase_quantity 3");
        host.step("click tv_right");
        host.step("wait 1");
        assertEquals(3.0, HostRunner.SERVER.records("boutiqueInOrder").get(0).get("purchaseCount").getAsDouble(), 0);
    }
}
