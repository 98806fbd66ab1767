package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.mibefen.sdk.engine.AdResult;
import com.mibefen.sdk.engine.MibeFen;
import com.mibefen.sdk.engine.adformat.AdFormat;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import p.haeg.adapter.AdQualityConfigServer;
import p.haeg.adapter.InitState;
import p.haeg.adapter.MibeFenInternal;

/**
 * A host app's part with the ad-quality SDK: it starts the SDK through MibeFen against the
 * stand-in config server on loopback, hands it one ad and prints what the SDK says.
 */
@RunWith(RobolectricTestRunner.class)
public class AdQualityExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (AdQualityConfigServer server = new AdQualityConfigServer(Paths.get("src/main/assets/ad-quality"), 0)) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString("ad_quality_config_url", server.url());

            MibeFen.initialize(app, "example-app-key", () -> System.out.println("listener: initialised"));
            System.out.println("init state: " + MibeFenInternal.INSTANCE.getInitState());
            for (int i = 0; i < 200 && MibeFenInternal.INSTANCE.getInitState() == InitState.Initializing; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("init state: " + MibeFenInternal.INSTANCE.getInitState()
                    + ", not verified because: " + MibeFenInternal.INSTANCE.getNotVerifyReason());

            Object interstitial = new Object();
            AdResult result = MibeFenInternal.INSTANCE.getAdResult(interstitial, AdFormat.INTERSTITIAL);
            System.out.println("the ad's result: " + result);
            MibeFenInternal.INSTANCE.removeAd(interstitial, AdFormat.INTERSTITIAL);
        }
    }
}
