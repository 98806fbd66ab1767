package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.MibeFen;
import com.mibefen.sdk.engine.adformat.AdFormat;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's remote configs, fetched by AHConfig from the stand-in config server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSdkConfigTest {
    private static final Path SHIPPED = Paths.get("src/main/assets/ad-quality");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AdQualityConfigServer server;

    @After
    public void stop() {
        if (server != null) server.close();
    }

    /** Serves the shipped config files, the SDK config replaced by sdkConfig (none: left out). */
    private Path configFolder(String sdkConfig) throws Exception {
        Path dir = folder.newFolder().toPath();
        for (String name : new String[] {"bl.json", "adv_filter.json", "wrapper.js"}) {
            Files.copy(SHIPPED.resolve(name), dir.resolve(name));
        }
        if (sdkConfig != null) Files.write(dir.resolve("sdk_c.json"), sdkConfig.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private SyncStatus sync(Path served) throws Exception {
        if (server != null) server.close();
        server = new AdQualityConfigServer(served, 0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("ad_quality_config_url", server.url());
        BlockingQueue<SyncStatus> results = new ArrayBlockingQueue<>(4);
        AHConfig.INSTANCE.initialize(Dispatchers.getIO(), Dispatchers.getDefault(), results::add);
        SyncStatus status = results.poll(20, TimeUnit.SECONDS);
        ConfigCoroutineSynchronizerKt.cancelSync();
        return status;
    }

    @Test
    public void sdkConfigIsLoadedFromTheServerOnlyWhenFetchedAndAccepted() throws Exception {
        MibeFen.initialize(RuntimeEnvironment.getApplication());
        SdkConfigProvider sdkConfig = AHConfig.INSTANCE.getSdkConfig();
        // a copy cached by an earlier test in this JVM would be applied instead of fetched
        SdkPreferences.Companion.getInstance().remove(sdkConfig.getCacheConfig().getExistencePrefKey());

        // No SDK config on the server: the round fails and nothing is loaded.
        assertEquals(SyncStatus.FAILURE_AND_STOP, sync(configFolder(null)));
        assertFalse(sdkConfig.isInitialized());
        assertNull(sdkConfig.getAdSdkConfig(AdSdk.ADMOB));

        // A config of 12 or fewer top-level keys is taken, but counts as no config: its network
        // sections reach no adapter.
        JSONObject myTarget = new JSONObject().put("interstitial", new JSONObject().put("ad", new JSONObject().put("md", 4)));
        assertEquals(SyncStatus.SUCCESS, sync(configFolder(new JSONObject().put("adSdks", new JSONObject().put("mytarget", myTarget)).toString())));
        assertFalse(sdkConfig.isInitialized());
        assertFalse(AHConfig.INSTANCE.isConfigured());
        AdSdkRegistry registry = AdSdkRegistry.getInstance();
        assertNull(registry.getConfig(AdSdk.MYTARGET, AdFormat.INTERSTITIAL));

        // The shipped config with a myTarget section: loaded, and each network's section is read
        // from it. Rounds after a successful one report SUCCESS_PERIODIC.
        String shipped = new String(Files.readAllBytes(SHIPPED.resolve("sdk_c.json")), StandardCharsets.UTF_8);
        JSONObject served = new JSONObject(shipped);
        served.getJSONObject("adSdks").put("mytarget", myTarget);
        assertEquals(SyncStatus.SUCCESS_PERIODIC, sync(configFolder(served.toString())));
        // As the myTarget interstitial adapter looks its config up: built from the served section;
        // a network with no section has none.
        MyTargetInterstitialConfig config = (MyTargetInterstitialConfig) registry.getConfig(AdSdk.MYTARGET, AdFormat.INTERSTITIAL);
        assertEquals(Integer.valueOf(4), config.getAdSettings().getMd());
        assertNull(registry.getConfig(AdSdk.LEVELPLAY, AdFormat.INTERSTITIAL));
        sdkConfig.getConfig().getJSONObject("adSdks").remove("mytarget");
        assertTrue(sdkConfig.isInitialized());
        assertTrue(AHConfig.INSTANCE.isConfigured());
        JSONObject admob = new JSONObject(shipped).getJSONObject("adSdks").getJSONObject("admob");
        assertEquals(admob.toString(), sdkConfig.getAdSdkConfig(AdSdk.ADMOB).toString());
        assertNull(sdkConfig.getAdSdkConfig(AdSdk.PANGLE));
        assertTrue(AHConfig.INSTANCE.getSessionState().getWrapperJs().startsWith("window.adQualityConfig = {"));
    }

    @Test
    public void aFirstAbTestRecordsWhenItStarted() throws Exception {
        MibeFen.initialize(RuntimeEnvironment.getApplication());
        SdkPreferences.Companion.getInstance().remove("sdkLastTimeRequest");
        Path dir = folder.newFolder().toPath();
        Files.write(dir.resolve("abt.js"), "{}".getBytes(StandardCharsets.UTF_8));
        server = new AdQualityConfigServer(dir, 0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("ad_quality_config_url", server.url());
        // the SDK config starts a test that the A/B config served has no id or group for yet
        SdkConfigProvider sdkConfig = AHConfig.INSTANCE.getSdkConfig();
        sdkConfig.setConfig(new JSONObject().put("abt", new JSONObject().put("e", true).put("sdkTestId", "test-1").put("sdkTestGroup", "b")));
        AbTestConfig abTest = AHConfig.INSTANCE.getAbTestingConfig();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> abTest.fetchConfig(status -> {}, done));
        sdkConfig.setConfig(new JSONObject());
        assertEquals(Long.valueOf(0), abTest.getTestDurationHours());
    }
}
