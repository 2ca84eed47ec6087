/*
 * Drives the shared-article screens through a HostRunner that opens a screen signed in as a seeded
 * number, plays scripted steps and exposes the stub server's stored records. Each test waits with
 * until for the list or search result to load, then checks either the shown widget text or the
 * stored article records. Checking the store as well as the screen shows that an action reached
 * the server, not only the view.
 */
package com.telvavan.app.module.shareddata;

import com.google.gson.JsonObject;
import com.telvavan.app.module.shareddata.view.ArticleListActivity;
import com.telvavan.app.module.shareddata.view.WebViewArticleActivity;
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

/** The shared articles: list, search, reading and collecting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SharedDataTest {

    /**
     * Matches the serialized collectors array against a word-bounded 1, so a collector such as 11
     * or 21 does not count. An id missing from the store fails the test rather than returning
     * false.
     */
    private static boolean collected(long articleId) {
        for (JsonObject a : HostRunner.SERVER.records("article"))
            if (a.get("id").getAsLong() == articleId) return a.getAsJsonArray("collectors").toString().matches(".*\\b1\\b.*");
        throw new AssertionError(articleId);
    }

    @Test
    public void listShowsArticlesNewestFirstAndCollectTogglesFromTheReader() throws Exception {
        HostRunner host = open("13800000001", "ArticleListActivity");
        // Reading titles before the list loads would see an empty list, so the test first waits
        // for more than one row.
        until(host, () -> rows(host, "recycler_view") > 1);
        assertEquals("展厅接待五步法", text(host, "tv_title"));
        // The starting state is read, not assumed, because article 2 may already list collector 1.
        // The test then checks that the state flips and flips back.
        boolean before = collected(2);
        // Opening row 0 only reaches article 2 if the newest-first order puts it on top.
        host.step("item recycler_view 0");
        assertEquals(WebViewArticleActivity.class, host.top().getClass());
        host.step("click iv_collection");
        // The collect request completes asynchronously, so the stored state is polled until it
        // changes.
        until(host, () -> collected(2) != before);
        assertEquals(!before, collected(2));

        host.step("back"); // the list keeps the new state, so the next tap undoes it
        assertEquals(ArticleListActivity.class, host.top().getClass());
        host.step("item recycler_view 0");
        host.step("click iv_collection");
        // The second toggle must return the store to its starting value, which leaves the shared
        // record as the other tests found it.
        until(host, () -> collected(2) == before);
        assertEquals(before, collected(2));
    }

    @Test
    public void typeFilterTakesARowTappedAgainAfterTheMenuWasClosed() throws Exception {
        HostRunner host = open("13800000001", "ArticleListActivity");
        until(host, () -> rows(host, "recycler_view") > 1);
        host.step("click btn_select_type");
        // Row 0 is picked, then the menu is dismissed through the mask without confirming.
        host.step("item rv_type 0");
        host.step("click mask"); // closed without confirming
        host.step("click btn_select_type");
        // Picking the same row again after the dismissal must still select it. A stale selection
        // left over from the first pick would make this tap deselect it instead.
        host.step("item rv_type 0");
        host.step("click btn_confirm");
        // Filtering by the first type leaves exactly one article, whose type and title are read
        // from that single row.
        until(host, () -> rows(host, "recycler_view") == 1);
        assertEquals("产品知识", text(host, "tv_type"));
        assertEquals("新款SUV卖点解析", text(host, "tv_title"));
    }

    @Test
    public void searchFindsArticlesByKeyword() throws Exception {
        HostRunner host = open("13800000001", "ArticleSearchActivity");
        host.step("type edt_search 展厅");
        host.step("enter edt_search");
        // Enter starts the search and the results arrive asynchronously, so the count is taken
        // only once a row exists.
        until(host, () -> rows(host, "rv_search_result") > 0);
        assertEquals(1, rows(host, "rv_search_result"));
        host.step("item rv_search_result 0");
        assertEquals("赵敏", text(host, "tv_publisher_name"));
    }
}
