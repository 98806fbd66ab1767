/*
 * Robolectric tests of the process-wide MibeFenInternal singleton. They start it through
 * MibeFen.initialize against a local config server, flip its publisher debug and format switches,
 * register a custom network, and look up and drop ad results with and without direct mediation.
 * Every test mutates shared singletons, so stop resets sync status, the SDK config, a stored
 * preference and the adapter manager after each one. serve points the app's manifest metadata at a
 * new server before initialize runs, and waitWhileInitializing polls the init state until it
 * leaves Initializing.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol;
import com.mibefen.sdk.adapter.AdQualityAdapterManager;
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.configuration.AHSdkConfiguration;
import com.mibefen.sdk.engine.AdResult;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.MibeFen;
import com.mibefen.sdk.engine.adformat.AdFormat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine started through MibeFen (J1), its publisher switches (J2) and its ad results (J4). */
@RunWith(RobolectricTestRunner.class)
public class MibeFenEngineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AdQualityConfigServer server;

    @After
    public void stop() {
        // The engine and its configs are process-wide: leave them as a fresh process has them.
        ConfigCoroutineSynchronizerKt.cancelSync();
        // Sync is cancelled before its status is forced to SUCCESS and the SDK config is emptied,
        // so a later test starts from a settled status rather than one left mid-sync here.
        ConfigCoroutineSynchronizerKt.setStatus(SyncStatus.SUCCESS);
        AHConfig.INSTANCE.getSdkConfig().setConfig(new org.json.JSONObject());
        SdkPreferences.getInstance().remove("ge_sdk_c_exist");
        // A plain AdQualityAdapterManager undoes any IntegratedManager a test installed, so later
        // lookups go back to the engine's own ad cache.
        MibeFenInternal.INSTANCE.setAdapterManager(new AdQualityAdapterManager());
        // server stays null in tests that never call serve, hence the check.
        if (server != null) server.close();
    }

    /** A direct-mediation adapter hands the engine its manager, which says mediation is integrated. */
    static class IntegratedManager extends AdQualityAdapterManager {
        @Override
        public boolean isMediationIntegrated() {
            return true;
        }
    }

    /**
     * The server is built over dir with port argument 0. Its url is written into this app's
     * manifest metadata under ad_quality_config_url, which is where the next initialize takes its
     * config address from.
     */
    private void serve(Path dir) throws Exception {
        server = new AdQualityConfigServer(dir, 0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("ad_quality_config_url", server.url());
    }

    /**
     * Polls at most 200 times at 50 ms intervals, about ten seconds, while the state is still
     * Initializing, idling the main looper on each pass so posted work can advance the state.
     */
    private InitState waitWhileInitializing() throws Exception {
        for (int i = 0; i < 200 && MibeFenInternal.INSTANCE.getInitState() == InitState.Initializing; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after the loop lets main-thread work queued by the final state change run
        // before the state is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return MibeFenInternal.INSTANCE.getInitState();
    }

    @Test
    public void initializeSucceedsWithTheServedConfigAndFailsWithoutIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger heard = new AtomicInteger();
        MibeFenInternal.INSTANCE.setAdapterManager(new IntegratedManager());

        // No config server answers the SDK config: the init fails, and ads aren't analysed for that reason.
        Path empty = folder.newFolder().toPath();
        serve(empty);
        MibeFen.initialize(app, "app-key", heard::incrementAndGet);
        // The state is read only after the wait, so this assertion sees the settled outcome rather
        // than Initializing.
        assertEquals(InitState.InitializationFailed, waitWhileInitializing());
        assertEquals(DirectMediationAdNotVerifyReason.NOT_ANALYZED_POLICY_UNAVAILABLE,
                MibeFenInternal.INSTANCE.getNotVerifyReason());
        assertEquals(0, heard.get());
        // Closing here means the second initialize is pointed at a new server with its own url by
        // the next serve call.
        server.close();
        // The failure drops the listener on the main thread; let that run before the next start.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // The shipped configs served: the state goes to succeeded and the listener hears it once.
        ConfigCoroutineSynchronizerKt.setStatus(SyncStatus.SUCCESS);
        // Serves the config files from the app's asset folder, taken relative to the working
        // directory of the test run.
        serve(Paths.get("src/main/assets/ad-quality"));
        MibeFen.initialize(app, "app-key", heard::incrementAndGet);
        assertEquals(InitState.InitializationSucceeded, waitWhileInitializing());
        assertNull(MibeFenInternal.INSTANCE.getNotVerifyReason());
        // The listener can be called after the state has already settled, so this waits up to
        // about five seconds for it. A final count of exactly 1 shows that the failed start above
        // added no call of its own.
        for (int i = 0; i < 100 && heard.get() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, heard.get());
        assertEquals("app-key", AppInfo.INSTANCE.getAppKey());
        // The fetched SDK config told the ad network registry which networks are on.
        assertTrue(AdNetworkRegistry.INSTANCE.isNetworkEnabled(AdSdk.ADMOB));
        assertFalse(AdNetworkRegistry.INSTANCE.isNetworkEnabled(AdSdk.PANGLE));
    }

    @Test
    public void publisherConfigFormatSwitchesAndCustomNetworks() {
        // initialize is called with only the application and its result is not awaited; the
        // switches below are read and written on the singleton right away.
        MibeFen.initialize(RuntimeEnvironment.getApplication());
        MibeFenInternal engine = MibeFenInternal.INSTANCE;

        // Debug follows the most recent publisher config: one carrying Debug(true) turns it on,
        // and a default AHSdkConfiguration turns it off again.
        engine.setPublisherConfig(new AHSdkConfiguration(false, new AHSdkConfiguration.Debug(true)));
        assertTrue(engine.isDebugEnabled());
        engine.setPublisherConfig(new AHSdkConfiguration());
        assertFalse(engine.isDebugEnabled());

        // BANNER is off before this call, so the true returned next comes from setFormatEnabled
        // alone.
        assertFalse(engine.isFormatEnabled(AdFormat.BANNER));
        engine.setFormatEnabled(AdFormat.BANNER, true);
        assertTrue(engine.isFormatEnabled(AdFormat.BANNER));

        // A custom protocol that reports version 1.2.3. Registering it under VIBER_EXCHANGE puts
        // it in the engine's protocols and makes the registry create a ViberAdNetwork whose
        // adapter name is that version.
        AdQualityAdNetworkProtocol viber = new AdQualityAdNetworkProtocol() {
            @Override public String getAdNetworkVersion() { return "1.2.3"; }
            @Override public com.mibefen.sdk.adapter.AdQualityAdNetworkProperties getWinningBid(String unit, AdFormat format, Object mediatorAd) { return null; }
            @Override public void onAdBlockedCleanCache(String unit, AdFormat format, Object ad, String networkUnit, String creative) {}
        };
        engine.registerCustomAdNetwork(AdSdk.VIBER_EXCHANGE, viber);
        assertSame(viber, engine.getAdNetworkProtocols().get(AdSdk.VIBER_EXCHANGE));
        BaseAdapter2 adapter = AdNetworkRegistry.INSTANCE.getAdNetworks().get(AdSdk.VIBER_EXCHANGE);
        assertTrue(adapter instanceof ViberAdNetwork);
        assertEquals("1.2.3", adapter.getAdapterName());
    }

    @Test
    public void adResultsAreLookedUpAndDroppedByAdAndByAdUnit() {
        // The same AdCacheEntry shape goes first into the engine's cache and later into the
        // manager's references, which shows which source getAdResult reads in each mode.
        MibeFenInternal engine = MibeFenInternal.INSTANCE;
        Object ad = new Object();
        AdResult verified = new AdResult(AdStateResult.VERIFIED);

        // A null ad gives a result whose state is UNKNOWN rather than a null result.
        assertEquals(AdStateResult.UNKNOWN, engine.getAdResult(null, AdFormat.BANNER).getAdState());

        // Without mediation the results come from the engine's ad cache; a String is an ad unit id.
        engine.getAdCache().add(new AdCacheEntry(ad, AdFormat.INTERSTITIAL, "unit-1", verified, null));
        assertSame(verified, engine.getAdResult(ad, AdFormat.INTERSTITIAL));
        assertSame(verified, engine.getAdResult("unit-1", AdFormat.INTERSTITIAL));
        // The stored ad under REWARDED is not found, because entries match on ad and format
        // together.
        assertEquals(AdStateResult.UNKNOWN, engine.getAdResult(ad, AdFormat.REWARDED).getAdState());
        // removeAd drops the entry for this ad and format, so the next lookup falls back to
        // UNKNOWN.
        engine.removeAd(ad, AdFormat.INTERSTITIAL);
        assertEquals(AdStateResult.UNKNOWN, engine.getAdResult(ad, AdFormat.INTERSTITIAL).getAdState());

        // With mediation integrated they come from the adapter manager's references, and only there.
        IntegratedManager manager = new IntegratedManager();
        engine.setAdapterManager(manager);
        // Re-adding the cache entry is what proves the "only": with the integrated manager
        // installed it still yields UNKNOWN until the manager holds a reference.
        engine.getAdCache().add(new AdCacheEntry(ad, AdFormat.INTERSTITIAL, "unit-1", verified, null));
        assertEquals(AdStateResult.UNKNOWN, engine.getAdResult(ad, AdFormat.INTERSTITIAL).getAdState());
        manager.getDirectMediationAdReferences().add(new AdCacheEntry(ad, AdFormat.INTERSTITIAL, "unit-1", verified, null));
        assertSame(verified, engine.getAdResult(ad, AdFormat.INTERSTITIAL));
        // removeAdUnit takes the unit id string and also clears the reference held by the
        // integrated manager, since the ad's lookup returns UNKNOWN afterwards.
        engine.removeAdUnit("unit-1", AdFormat.INTERSTITIAL);
        assertEquals(AdStateResult.UNKNOWN, engine.getAdResult(ad, AdFormat.INTERSTITIAL).getAdState());
    }
}
