/*
 * Tests MainActivity end to end against a local HttpServer. Before each test Data.data is cleared,
 * because it is shared static state and a non-empty list would make onCreate skip the load. The
 * server answers /stories with three stories (T1/C1 to T3/C3) and /empty with an empty array.
 * start points Constants.url at one path, builds the activity and waits with Launch.await.
 * assertShows checks that textView1 and article show story n.
 */
package com.prilerel.khmerplacestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer server;

    @Before
    public void serve() throws IOException {
        Data.data.clear();
        // Port 0 lets the system pick a free port, which start reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stories", e -> reply(e, "{\"stories\":[{\"title\":\"T1\",\"content\":\"C1\"},"
                + "{\"title\":\"T2\",\"content\":\"C2\"},{\"title\":\"T3\",\"content\":\"C3\"}]}"));
        server.createContext("/empty", e -> reply(e, "{\"stories\":[]}"));
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        // The length counts characters, which equals the byte count here only because both bodies
        // are ASCII.
        exchange.sendResponseHeaders(200, body.length());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body.getBytes());
        }
    }

    private ActivityController<MainActivity> start(String path) throws InterruptedException {
        Constants.url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // setup runs the activity through create, start and resume, so LoadStories is already
        // running when await begins.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Launch.await();
        return controller;
    }

    private static void assertShows(MainActivity activity, int story) {
        assertEquals("T" + story, Launch.text(activity, R.id.textView1));
        assertEquals("C" + story, Launch.text(activity, R.id.article));
    }

    @Test
    public void listsTitlesInOrderAndShowsFirstStory() throws InterruptedException {
        MainActivity activity = start("/stories").get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        assertEquals(3, list.getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("T" + (i + 1), list.getItemAtPosition(i));
        }
        assertShows(activity, 1);
    }

    @Test
    public void tapShowsStoryOnContentPage() throws InterruptedException {
        MainActivity activity = start("/stories").get();
        Launch.tap(activity, 2);
        assertShows(activity, 3);
        // Page 1 is the content page.
        assertEquals(1, MainActivity.pager.getCurrentItem());
    }

    @Test
    public void recreatedContentPageKeepsStory() throws InterruptedException {
        ActivityController<MainActivity> controller = start("/stories");
        Launch.tap(controller.get(), 1);
        // The new activity finds the three stories still in Data.data, so it shows the pages
        // without fetching; story 2 must survive the restore.
        controller.recreate();
        Launch.await();
        assertShows(controller.get(), 2);
    }

    @Test
    public void failedLoadToastsAndOpensNoPager() throws InterruptedException {
        String said = RuntimeEnvironment.getApplication().getString(R.string.load_failed);
        // /empty parses without error but yields no stories, so it takes the same toast path as a
        // failed load.
        start("/empty");
        assertEquals(said, ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.pager.getAdapter());
        // Reset so the next assertion can only pass on a toast raised by the second start.
        ShadowToast.reset();
        // With the server gone the connection fails, and the empty Data.data makes onCreate try
        // the load again.
        server.stop(0);
        start("/stories");
        assertEquals(said, ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.pager.getAdapter());
    }
}
