/*
 * Robolectric tests that drive contactActivity through its permission request, list, search, row
 * taps and up button, plus AdManager and NetworkUtils. open() gives the content resolver a fake
 * two-row cursor and grants the permission before the activity starts, so the list fills with
 * Alice and Bob. rows() waits for the adapter to reach an expected count, lays the list out and
 * reads the first text line of each row.
 */
package com.evnolin.egyptiandalila;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static contactActivity open() {
        // Every content resolver query in the test gets this cursor, whatever its URI. getString
        // reads columns by index, so column 0 must be the name and column 1 the number.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(new BaseCursor() {
            final String[][] contacts = {{"Alice", "111"}, {"Bob", "222"}};
            // Starts at -1 so that the first moveToNext lands on row 0, as a real cursor does
            // before its first row.
            int row = -1;
            @Override public boolean moveToNext() { return ++row < contacts.length; }
            @Override public String getString(int column) { return contacts[row][column]; }
            // Overridden so that the repository's close call does nothing.
            @Override public void close() {}
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringResolver.resolve("", ""));
        return Robolectric.setupActivity(contactActivity.class);
    }

    private static String rows(contactActivity activity, int count) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls up to 100 times, 10 ms apart, so about one second. A timeout does not fail here;
        // the assertion on the returned text catches it instead.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10); // the filter runs on its own thread
            idleMainLooper();
        }
        // Forces the list to create child views for its current items, so that they can be read
        // below.
        list.layout(0, 0, 480, 800);
        String rows = "";
        // Only attached children are read, so a row that falls outside the 800-pixel height would
        // be missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += ((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText() + ";";
        }
        return rows;
    }

    @Test
    public void grantedPermissionPutsTheContactListIn() throws Exception {
        assertEquals("Alice;Bob;", rows(open(), 2));
    }

    @Test
    public void missingPermissionIsAskedAndOnlyAGrantPutsTheListIn() {
        // Started without open(), so no permission has been granted and the activity has to ask
        // for it.
        contactActivity activity = Robolectric.setupActivity(contactActivity.class);
        assertEquals(StringResolver.resolve("", ""), shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A denial must leave the list out of the screen; only the grant that follows may bring it
        // in.
        activity.onRequestPermissionsResult(activity.permissionRequestCode, null, new int[] {PackageManager.PERMISSION_DENIED});
        idleMainLooper();
        assertNull(activity.findViewById(R.id.recycler_view));
        activity.onRequestPermissionsResult(activity.permissionRequestCode, null, new int[] {PackageManager.PERMISSION_GRANTED});
        idleMainLooper();
        assertNotNull(activity.findViewById(R.id.recycler_view));
    }

    @Test
    public void upClosesTheScreen() {
        contactActivity activity = open();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersTheListAndClosingShowsTheHeader() throws Exception {
        contactActivity activity = open();
        View header = activity.findViewById(R.id.header_view);
        SearchView search = activity.findViewById(R.id.search_view);
        activity.findViewById(R.id.search_button).performClick();
        assertEquals(View.INVISIBLE, header.getVisibility());
        assertEquals(View.VISIBLE, search.getVisibility());
        // Submitting "B" leaves only Bob, because "alice\n111" has no b. rows then waits for a
        // count of 1.
        search.setQuery("B", true);
        assertEquals("Bob;", rows(activity, 1));
        // The query is cleared before the search view is iconified; after closing, the header must
        // be visible again.
        search.setQuery("", false);
        search.setIconified(true);
        assertEquals(View.VISIBLE, header.getVisibility());
    }

    @Test
    public void tappingARowReturnsItsNumber() throws Exception {
        contactActivity activity = open();
        rows(activity, 2);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals("222", shadowOf(activity).getResultIntent().getStringExtra(StringResolver.resolve("", "")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adManagerLoadsShowsAndClearsAds() {
        contactActivity activity = open();
        // interstitialAd is static, so it is reset here to keep an ad left by an earlier test out
        // of this one.
        AdManager.interstitialAd = null;
        AdManager.showAd(activity); // none loaded: loads one
        idleMainLooper();
        Object first = AdManager.interstitialAd;
        assertNotNull(first);
        AdManager.showAd(activity); // shows it; its dismissal loads the next
        idleMainLooper();
        assertNotNull(AdManager.interstitialAd);
        assertNotSame(first, AdManager.interstitialAd);
        // With no active network, the stub InterstitialAd.load reports a failure.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AdManager.loadAd(activity); // a failed load clears it
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void isOnlineFindsNoServiceUnderTheHiddenName() {
        assertFalse(NetworkUtils.isOnline(open()));
    }

    @Test
    public void fetchTextGivesTheBodyOf200Only() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/text", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("hello".getBytes());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        assertEquals("hello", NetworkUtils.fetchText(base + "/text"));
        // HttpServer answers 404 for a path that has no context, and fetchText must give null for
        // that.
        assertNull(NetworkUtils.fetchText(base + "/missing"));
        server.stop(0);
    }
}
