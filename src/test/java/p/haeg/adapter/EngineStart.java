package p.haeg.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mibefen.sdk.engine.MibeFen;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.robolectric.RuntimeEnvironment;

/** Starts the SDK engine as a host app does, against the stand-in config server serving the shipped configs. */
final class EngineStart {
    private EngineStart() {
    }

    static AdQualityConfigServer initialized() throws Exception {
        return initialized(Paths.get("src/main/assets/ad-quality"));
    }

    /**
     * Starts the engine on the configs of this folder: they are fetched, not a copy that an earlier
     * test cached, and the network configs that earlier tests registered by hand go.
     */
    static AdQualityConfigServer initialized(Path configs) throws Exception {
        java.lang.reflect.Field registered = AdSdkRegistry.class.getDeclaredField("configs");
        registered.setAccessible(true);
        ((java.util.Map<?, ?>) registered.get(AdSdkRegistry.getInstance())).clear();
        MibeFen.initialize(RuntimeEnvironment.getApplication());
        SdkPreferences.getInstance().remove("ge_sdk_c_exist");
        AdQualityConfigServer server = new AdQualityConfigServer(configs, 0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("ad_quality_config_url", server.url());
        ConfigCoroutineSynchronizerKt.setStatus(SyncStatus.SUCCESS);
        MibeFen.initialize(app, "app-key", () -> { });
        for (int i = 0; i < 200 && MibeFenInternal.INSTANCE.getInitState() != InitState.InitializationSucceeded; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return server;
    }

    /** Stops the server and leaves the process-wide configs as a fresh process has them. */
    static void stop(AdQualityConfigServer server) {
        ConfigCoroutineSynchronizerKt.cancelSync();
        ConfigCoroutineSynchronizerKt.setStatus(SyncStatus.SUCCESS);
        AHConfig.INSTANCE.getSdkConfig().setConfig(new org.json.JSONObject());
        server.close();
    }
}
