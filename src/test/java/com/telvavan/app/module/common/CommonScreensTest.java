/*
 * Exercises the shared screens and the picture helpers on a signed-in app. The presenters report
 * to a small recording Screen, the test polls its fields with HostRunner.await, and plain HTTP
 * status codes tell whether a picture exists on the picture host. The upload needs a token first;
 * the picture's URL, built from the token's image prefix and the returned key, is then shown big
 * and deleted.
 */
package com.telvavan.app.module.common;

import android.widget.TextView;

import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.common.view.CommonWebViewActivity;
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.stub.host.HostRunner;
import com.telvavan.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shared screens and picture upkeep: web page, big picture, upload to the picture host and deletion. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommonScreensTest {
    /**
     * Boots the host once, when the class is loaded, before any test runs.
     */
    private static final StubServer SERVER = HostRunner.boot();

    private static HostRunner signedIn() throws Exception {
        HostRunner host = new HostRunner();
        host.launch();
        // Signs in through the login screen itself by typing the account and password, with a wait
        // before for the launch and one after for the login.
        for (String s : new String[]{"wait 3", "type edt_account 13800000001", "type edt_password Abc12345", "click btn_login", "wait 3"}) host.step(s);
        return host;
    }

    @Test
    public void aboutUsOpensFromTheUserTab() throws Exception {
        HostRunner host = signedIn();
        host.step("tab 4");
        host.step("click item_about_us");
        assertEquals(CommonWebViewActivity.class, host.top().getClass());
        assertEquals("关于我们", ((TextView) host.find("tv_title")).getText().toString());
    }

    /** What the presenters hand to their screen. */
    private static class Screen implements UploadContract.UploadViewApi, DeletePicContract.DeletePicView {
        /**
         * Each field stays null until its callback fires, which is what the awaits test for; a
         * later call overwrites the earlier value.
         */
        GetUpTokenResult token;
        String uploaded, error, deleted;

        @Override public void onTokenReceived(GetUpTokenResult r) { token = r; }
        @Override public void onUploadError(String msg) { error = msg; }
        @Override public void onUploadSuccess(String key) { uploaded = key; }
        @Override public void showDeleteResult(String msg) { deleted = msg; }
    }

    /**
     * Returns the HTTP response code of a plain request to the URL: 200 while the picture is
     * served, 404 once it is gone.
     */
    private static int status(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    @Test
    public void aPictureIsUploadedShownBigAndDeleted() throws Exception {
        HostRunner host = signedIn();
        Screen screen = new Screen();
        UploadPresenter upload = new UploadPresenter(screen, host.top());
        upload.requestUploadToken(1, 1);
        // Waits for either the token or an error; the upload below uses the token's upload token
        // and key.
        HostRunner.await(() -> screen.token != null || screen.error != null);
        File picture = File.createTempFile("pic", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        upload.uploadFile(1, picture, screen.token.getToken(), screen.token.getKey(), null);
        HostRunner.await(() -> screen.uploaded != null || screen.error != null);
        // The picture's address is the token's image prefix followed by the key the upload
        // returned.
        String url = screen.token.getImagePrefix() + screen.uploaded;
        assertEquals(200, status(url));

        host.step("open com.telvavan.app.module.common.view.ShowBigImageActivity IMAGE_URL=" + url);
        assertEquals(ShowBigImageActivity.class, host.top().getClass());
        host.step("click iv_big");
        // Tapping the big picture closes that screen.
        assertTrue(host.top().getClass() != ShowBigImageActivity.class);

        new DeletePicPresenterImpl(screen, host.top()).deletePics(url);
        HostRunner.await(() -> screen.deleted != null);
        // After the delete presenter reports back, the same URL answers 404.
        assertEquals(404, status(url));
    }
}
