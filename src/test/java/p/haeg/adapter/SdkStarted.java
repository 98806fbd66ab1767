package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mibefen.sdk.adapter.AdQualityAdapterManager;
import com.mibefen.sdk.engine.MibeFen;

import java.nio.file.Paths;

import org.robolectric.RuntimeEnvironment;

/** Starts the SDK as a host app does, on the shipped configs served on loopback, and puts it back after. */
final class SdkStarted {
    private static AdQualityConfigServer server;

    private SdkStarted() {
    }

    static void start() throws Exception {
        server = new AdQualityConfigServer(Paths.get("src/main/assets/ad-quality"), 0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("ad_quality_config_url", server.url());
        MibeFen.initialize(app, "app-key", () -> { });
        for (int i = 0; i < 200 && MibeFenInternal.INSTANCE.getInitState() == InitState.Initializing; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(InitState.InitializationSucceeded, MibeFenInternal.INSTANCE.getInitState());
    }

    static void stop() {
        ConfigCoroutineSynchronizerKt.cancelSync();
        ConfigCoroutineSynchronizerKt.setStatus(SyncStatus.SUCCESS);
        AHConfig.INSTANCE.getSdkConfig().setConfig(new org.json.JSONObject());
        SdkPreferences.getInstance().remove("ge_sdk_c_exist");
        MibeFenInternal.INSTANCE.setAdapterManager(new AdQualityAdapterManager());
        if (server != null) {
            server.close();
        }
    }
}
