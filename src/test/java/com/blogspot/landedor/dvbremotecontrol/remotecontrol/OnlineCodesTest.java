/*
 * Tests the screen that fetches a brand's codes over HTTP when LocalPowerActivity has none for it
 * in its own data. serve() binds a local HTTP server to the host and port of the app's database
 * URL resource and answers each path from the files under stubs/firebase-server; stop() shuts it
 * after each test. Each test reaches FragmentMyActivity through online(), then polls with waitFor
 * until tabs or a started screen appear, because the fetch finishes off the main looper. Two tests
 * never call serve(): one removes the network and one leaves nothing listening.
 */
package com.blogspot.landedor.dvbremotecontrol.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.blogspot.landedor.dvbremotecontrol.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The online codes, read from the replacement server's files in stubs/firebase-server, served
 * here as `python3 -m http.server` serves them.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineCodesTest extends Screens {

    /**
     * Set only by serve(); stays null in tests that never serve, which stop() has to allow for.
     */
    private HttpServer server;

    void serve() throws Exception {
        // The host and port come from the app's own URL resource, so the app's requests reach this
        // server with no change to the app.
        Uri url = Uri.parse(app().getString(R.string.firebase_database_url));
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/firebase-server, relative to the working
            // directory; a GET of /a/b.json reads stubs/firebase-server/a/b.json.
            File file = new File("stubs/firebase-server", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 tells HttpServer there is no body, while 0 would mean a chunked body;
            // so a missing file gives 404 with no body, and an empty file gives 200 with no body.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            // Closing the body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        if (server != null) {
            // A delay of 0 does not wait for open exchanges, and stopping frees the port for the
            // next test's server.
            server.stop(0);
        }
    }

    /** FragmentMyActivity as LocalPowerActivity opens it for a brand it doesn't hold. */
    static FragmentMyActivity online(String brand, String kind) {
        // LocalPowerActivity starts FragmentMyActivity for a brand it lacks; follow() asserts that
        // and builds it from the same intent.
        start(LocalPowerActivity.class, PowerCodesTest.codes(brand, kind));
        return follow(FragmentMyActivity.class);
    }

    static int tabCount(FragmentMyActivity activity) {
        // Zero until the fetched codes arrive.
        return ((TabLayout) activity.findViewById(R.id.pager_header)).getTabCount();
    }

    @Test
    public void childrenWithTextAndNumberFrequenciesBecomeTabsAndNotWorkingMovesOn() throws Exception {
        serve();
        FragmentMyActivity activity = online("Dreambox", "SetTopBox");
        // The fetch is asynchronous, so this pumps the looper for up to five seconds before
        // failing.
        waitFor(() -> tabCount(activity) > 0);

        assertEquals(List.of("Dreambox STB 1", "Dreambox STB 2"), PowerCodesTest.tabs(activity));
        // The frequencies are kept as strings, one per code, in tab order.
        assertEquals(List.of("38000", "38000"), activity.frequancy);
        // Pressing not-working on page 0 moves the pager to page 1.
        PowerCodesTest.press(activity, R.id.notworking);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vpPager)).getCurrentItem());
    }

    @Test
    public void aRecreatedScreenReadsTheSameCodesAndKeepsItsPage() throws Exception {
        serve();
        start(LocalPowerActivity.class, PowerCodesTest.codes("Dreambox", "SetTopBox"));
        // An ActivityController is built from the intent LocalPowerActivity started, so the screen
        // can be recreated; started() consumes that intent.
        ActivityController<FragmentMyActivity> screen = Robolectric.buildActivity(FragmentMyActivity.class, started(FragmentMyActivity.class)).setup();
        waitFor(() -> tabCount(screen.get()) > 0);
        ((ViewPager) screen.get().findViewById(R.id.vpPager)).setCurrentItem(1, false);

        // Recreation destroys and rebuilds the activity, so the codes are fetched again and page 1
        // must come back from the saved state.
        screen.recreate();
        waitFor(() -> tabCount(screen.get()) > 0);
        assertEquals(List.of("Dreambox STB 1", "Dreambox STB 2"), PowerCodesTest.tabs(screen.get()));
        assertEquals(1, ((ViewPager) screen.get().findViewById(R.id.vpPager)).getCurrentItem());
    }

    @Test
    public void nothingOnlineAsksForTheModel() throws Exception {
        serve();
        FragmentMyActivity activity = online("Nobody", "TV");
        // peekNextStartedActivity does not consume the intent, so started() below can still check
        // its type.
        waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        started(SendDeviceModelName.class);
        assertEquals(0, tabCount(activity));
    }

    @Test
    public void noNetworkShowsTheErrorWhoseCancelGoesHome() {
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app shows its error before any request, so this test needs no
        // server.
        shadowOf(network).setActiveNetworkInfo(null);
        online("Dreambox", "SetTopBox");

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network error", shadowOf(error).getTitle().toString());
        // The negative button is the cancel that leads back to MainActivity once the looper has
        // run.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        started(MainActivity.class);
    }

    @Test
    public void anUnreachableServerLeavesNoTabsAndNoCrash() throws Exception {
        // No server was started, so nothing answers at the URL's host and port.
        FragmentMyActivity activity = online("Dreambox", "SetTopBox");
        long end = System.currentTimeMillis() + 1000;
        // Pumps the looper for a full second of real time, so that a failed fetch has time to
        // report back; the condition turns true before waitFor's five-second limit.
        waitFor(() -> System.currentTimeMillis() > end);

        assertEquals(0, tabCount(activity));
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
        // No fragments were built from a failed fetch.
        assertTrue(activity.fragment.isEmpty());
    }
}
