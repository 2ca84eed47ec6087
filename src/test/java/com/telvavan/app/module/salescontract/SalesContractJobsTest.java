package com.telvavan.app.module.salescontract;

import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.telvavan.app.module.warehouse.WarehouseJobsTest.run;
import static com.telvavan.app.module.warehouse.WarehouseJobsTest.text;
import static com.telvavan.app.module.warehouse.WarehouseJobsTest.top;
import static org.junit.Assert.assertEquals;

/** Sales contract jobs K1-K14: the menu, handling lists and screens, boutique install, car assignment, contracts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SalesContractJobsTest {

    @Test
    public void insuranceListShowsContract() throws Exception { // K1 K2
        HostRunner host = run("open SalesContractMngActivity", "click item_insurance_handle", "wait 1");
        assertEquals("HT0001", text(host, "tv_contract_no"));
    }

    @Test
    public void carAssignmentListsApprovedContractsOnly() throws Exception { // K11
        HostRunner host = run("open SalesContractMngActivity", "click item_contract_car_distribution", "wait 1");
        assertEquals("HT0002", text(host, "tv_contract_no"));
        assertEquals("未分配", text(host, "tv_assignment_status"));
    }

    @Test
    public void contractListShowsAuditStates() throws Exception { // K13
        HostRunner host = run("open SalesContractMngActivity", "click item_sales_contract_mng", "wait 1");
        assertEquals("CarSaleContractMngListActivity", top(host));
        assertEquals("已通过", text(host, "tv_audit_status"));
    }
}
