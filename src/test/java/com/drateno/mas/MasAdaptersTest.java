/*
 * Covers three MAS parts. The TopOn Hyperbid rewarded adapter is run against the static
 * MCRewardedAd.PLACEMENTS table. Yodo1MasNativeSize's fromValue is checked, and
 * Yodo1MasNetworkConnectivityChecker's reachability answer is checked against a local HTTP probe.
 * Every listener callback appends a string to events, and some strings embed the adapter's revenue
 * and price fields as they stand at that moment. One list comparison then checks both the order of
 * callbacks and those values.
 */
package com.drateno.mas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.mediation.topon.Yodo1MasTopOnHyperbidRewardAdapter;
import com.drateno.mas.nativeads.Yodo1MasNativeSize;
import com.drateno.mas.network.Yodo1MasNetworkConnectivityChecker;
import com.drateno.mas.reward.Yodo1MasRewardAd;
import com.drateno.mas.reward.Yodo1MasRewardAdListener;
import com.mcsdk.core.api.MCAdInfo;
import com.mcsdk.reward.api.MCRewardedAd;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The MAS pieces: the TopOn rewarded adapter, native sizes and the connectivity check. */
@RunWith(RobolectricTestRunner.class)
public class MasAdaptersTest {
    /**
     * JUnit makes a new instance per test, so the list starts empty. The rewarded test clears it
     * between its two phases.
     */
    private final List<String> events = new ArrayList<>();

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 2000 rounds of an idle plus a 5 ms sleep, so at least 10 s of wall time, for
        // answers produced on other threads. The final assertion fails the test if the condition
        // never held.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private Yodo1MasTopOnHyperbidRewardAdapter adapter(String unitId) {
        Yodo1MasTopOnHyperbidRewardAdapter adapter = new Yodo1MasTopOnHyperbidRewardAdapter(new Yodo1MasAdapterBase.AdId(unitId));
        // The anonymous listener reads the local adapter variable, so the opened and earned
        // strings capture the fields' values at callback time.
        adapter.listener = new Yodo1MasRewardAdListener() {
            public void onRewardAdLoaded(Yodo1MasRewardAd ad) { events.add("loaded"); }
            public void onRewardAdFailedToLoad(Yodo1MasRewardAd ad, Yodo1MasError error) { events.add("failed " + error.getCode()); }
            public void onRewardAdOpened(Yodo1MasRewardAd ad) { events.add("opened revenue " + adapter.revenue); }
            public void onRewardAdFailedToOpen(Yodo1MasRewardAd ad, Yodo1MasError error) { events.add("failed to open"); }
            public void onRewardAdClosed(Yodo1MasRewardAd ad) { events.add("closed"); }
            public void onRewardAdEarned(Yodo1MasRewardAd ad) { events.add("earned revenue " + adapter.revenue + " price " + adapter.price + " " + adapter.revenuePrecision); }
        };
        return adapter;
    }

    @Test
    public void topOnRewardedLoadsShowsRewardsOrFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The table entry has network_1, placement_1, 0.02 and "exact". The expected events show
        // revenue 0.0 at open and 0.02 at reward, with price 20.0, a thousand times the 0.02
        // entry.
        MCRewardedAd.PLACEMENTS.put("placement_1", new MCAdInfo("network_1", "placement_1", 0.02, "exact"));
        Yodo1MasTopOnHyperbidRewardAdapter rewarded = adapter("placement_1");
        rewarded.loadRewardAdvert(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rewarded.isRewardAdLoaded());
        rewarded.showRewardAdvertFromActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "opened revenue 0.0", "earned revenue 0.02 price 20.0 exact", "closed"), events);
        assertEquals("network_1", rewarded.adSource);
        // After the close, revenue reads 0.0 again, while adSource still holds network_1.
        assertEquals(0.0, rewarded.revenue, 0.0);

        events.clear();
        // Two loads fail here, the unknown placement and the empty id, yet the events hold a
        // single failure entry.
        adapter("bad placement").loadRewardAdvert(activity);
        Yodo1MasTopOnHyperbidRewardAdapter empty = adapter("");
        empty.loadRewardAdvert(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed -600202"), events);
        assertFalse(empty.isRewardAdLoaded());
    }

    @Test
    public void nativeSizeComesFromItsValue() {
        // "Small" and "MEDIUM" both resolve, and "large" throws IllegalArgumentException.
        assertEquals(Yodo1MasNativeSize.SMALL, Yodo1MasNativeSize.fromValue("Small"));
        assertEquals(Yodo1MasNativeSize.MEDIUM, Yodo1MasNativeSize.fromValue("MEDIUM"));
        assertThrows(IllegalArgumentException.class, () -> Yodo1MasNativeSize.fromValue("large"));
    }

    @Test
    public void connectivityIsUnreachableWithoutNetworkThenCachedThenProbed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the shadow's current network so it can be put back after it is cleared below.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Binding to port 0 takes any free loopback port. The handler answers 204 with a response
        // length of -1, which in HttpServer means no body.
        HttpServer probe = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        probe.createContext("/generate_204", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        probe.start();
        try {
            // Puts the local probe URL into the manifest metadata under
            // mas_connectivity_probe_url, using the port the server actually bound.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                    .putString("mas_connectivity_probe_url", "http://127.0.0.1:" + probe.getAddress().getPort() + "/generate_204");
            List<String> results = new ArrayList<>();
            Yodo1MasNetworkConnectivityChecker checker = Yodo1MasNetworkConnectivityChecker.getInstance();

            // The expected results show the order. With no active network the first call reports
            // unreachable. The second call still reports unreachable even though the network is
            // back. Only after the clock moves 6 s does a third call report reachable.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            // The answer can arrive after this call returns, so each call is followed by a wait on
            // the result count.
            checker.check(app, results::add);
            await(() -> results.size() == 1);
            shadowOf(connectivity).setActiveNetworkInfo(network);
            checker.check(app, results::add);
            await(() -> results.size() == 2);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
            checker.check(app, results::add);
            await(() -> results.size() == 3);
            assertEquals(List.of("unreachable", "unreachable", "reachable"), results);
        } finally {
            // Stopped in finally, so the port is released even when an assertion fails.
            probe.stop(0);
        }
    }
}
