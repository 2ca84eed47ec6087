/*
 * Drives the logged-in app through the scan screen on the Messages tab and through a location
 * screen, and checks where a decoded code leads and what the location screen shows. Each test
 * starts from AnnouncementTest.login and passes named steps to the returned HostRunner. It then
 * reads the top activity, view texts through ChatTest.text, the latest toast, or the records held
 * by HostRunner.SERVER.
 */
package com.telvavan.app.module.message;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.gson.JsonObject;
import com.telvavan.app.module.message.view.ScanQrCodeActivity;
import com.telvavan.app.module.warehouse.view.DrawResActivity;
import com.telvavan.stub.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Scanning a stock-out code from the Messages tab and showing a chat location. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanAndLocationTest {

    @Test
    public void scannedDrawCodeOpensDrawScreen() throws Exception {
        HostRunner host = AnnouncementTest.login();
        host.step("click btn_scan");
        // The typed text is JSON with codeType 2, a key and a data object holding an id and an
        // orderNum. That combination must lead to DrawResActivity, and the orderNum LY0001 must
        // come back in tv_order_number.
        host.step("type et_scan_code {\"codeType\":2,\"key\":\"QK9\",\"data\":{\"id\":\"1\",\"orderNum\":\"LY0001\"}}");
        host.step("click btn_scan_decode");
        host.step("wait 1");
        assertEquals(DrawResActivity.class, host.top().getClass());
        assertEquals("LY0001", ChatTest.text(host, "tv_order_number"));
        boolean stored = false;
        // The |= loop passes if any stored qrCode record has qrKey QK9, so the key of the decoded
        // code must have been saved, wherever it sits in the collection.
        for (JsonObject q : HostRunner.SERVER.records("qrCode")) stored |= "QK9".equals(q.get("qrKey").getAsString());
        assertTrue(stored);
    }

    @Test
    public void unreadableCodeIsRejected() throws Exception {
        HostRunner host = AnnouncementTest.login();
        host.step("click btn_scan");
        // The first try is plain text that is not JSON at all. The second try uses well-formed
        // JSON with codeType 1, which shows that the code type is checked as well as the format.
        host.step("type et_scan_code LY0001");
        host.step("click btn_scan_decode");
        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());
        // After a rejection the scan screen stays on top, so the next code is typed into the same
        // field.
        assertEquals(ScanQrCodeActivity.class, host.top().getClass());
        ShadowToast.reset(); // a code of another kind is rejected too, and scanning goes on
        host.step("type et_scan_code {\"codeType\":1,\"key\":\"QK1\",\"data\":{\"id\":\"1\",\"orderNum\":\"LY0001\"}}");
        host.step("click btn_scan_decode");
        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());
        assertTrue(host.find("btn_scan_decode").isEnabled()); // the next code can be scanned
    }

    @Test
    public void locationShowsPlaceNameAndAddress() throws Exception {
        HostRunner host = AnnouncementTest.login();
        // The open step passes the address as a JSON extra holding positionName and
        // positionAddress, plus numeric latitude and longitude. Both names must come back in the
        // title and address views.
        host.step("open com.hyphenate.easeui.amap.LocationShowActivity address={\"positionName\":\"浦东店\",\"positionAddress\":\"浦东店路1号\"} latitude=31.22 longitude=121.54");
        assertEquals("浦东店", ChatTest.text(host, "tv_location_title"));
        assertEquals("浦东店路1号", ChatTest.text(host, "tv_location_address"));
        // the device has no fix of its own: the shared place is still marked, at the map's centre
        View map = host.find("map_view");
        Bitmap drawn = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(drawn));
        // The map view is drawn into an ARGB_8888 bitmap, and the pixel at width/2, height/2 is
        // read. That pixel must be exactly Color.RED, which is how the marker is found by colour.
        assertEquals(Color.RED, drawn.getPixel(map.getWidth() / 2, map.getHeight() / 2));
    }
}
