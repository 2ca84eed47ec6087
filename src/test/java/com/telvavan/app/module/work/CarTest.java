/*
 * Drives the car screens from a signed-in host: one test types a plate and runs the query, the
 * other opens the stock screen, and both check the visible text against the records the host
 * serves.
 */
package com.telvavan.app.module.work;

import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.telvavan.app.module.work.WorkHost.login;
import static com.telvavan.app.module.work.WorkHost.shows;
import static org.junit.Assert.assertTrue;

/** Looking a car up by its plate, and the car stock with its counts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarTest {

    @Test
    public void plateShowsCustomer() throws Exception {
        // login signs in first and then runs these steps in order; the two-second wait gives the
        // plate query time to answer before the checks read the screen.
        HostRunner host = login("open com.telvavan.app.module.work.view.InquireCarActivity",
                "type edt_number_plate 沪A12345", "click btn_query", "wait 2");
        assertTrue(shows(host, "王先生"));
        assertTrue(shows(host, "上海浦东店"));
    }

    @Test
    public void stockListsUnitCarsWithCounts() throws Exception {
        HostRunner host = login("open com.telvavan.app.module.work.view.CarInventoryActivity", "wait 2");
        // The bracketed numbers are the tab totals the stock screen shows for the seeded cars: two
        // in all, one of them not yet assigned.
        assertTrue(shows(host, "全部(2)"));
        assertTrue(shows(host, "未分配(1)"));
        assertTrue(shows(host, "LXC000000000002"));
    }
}
