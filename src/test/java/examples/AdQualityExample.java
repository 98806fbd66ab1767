/*
 * Builds a config folder from the shipped ad-quality assets and changes two of them: bl.json gains
 * one user-defined blocked domain, and sdk_c.json gains a Moloco section with a version pair and a
 * rewarded data path. It serves that folder from AdQualityConfigServer, points
 * ad_quality_config_url at it, initialises the SDK and polls until the init state leaves
 * Initializing. Then it loads one rewarded ad for an ordinary landing domain and one for the
 * blocked domain, each through the SDK's wrapper with a bid whose click-through is that landing,
 * and prints the state the SDK reports. Nothing is asserted; the output is read by hand.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import com.google.ads.mediation.moloco.MolocoMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mibefen.sdk.engine.MibeFen;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.gam.rewarded.AHGamRewardedAd;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import p.haeg.adapter.AdQualityConfigServer;
import p.haeg.adapter.InitState;
import p.haeg.adapter.MibeFenInternal;

/**
 * A host app's part with the ad-quality SDK: it starts the SDK through MibeFen against the
 * stand-in config server on loopback (the shipped configs, a block list with one user-defined
 * domain, Moloco's section), loads two Ad Manager rewarded ads that Moloco serves through the SDK's
 * wrapper, and prints what the SDK says of each.
 */
@RunWith(RobolectricTestRunner.class)
public class AdQualityExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Path shipped = Paths.get("src/main/assets/ad-quality");
        Path configs = Files.createTempDirectory("ad-quality");
        // These two files are copied unchanged; the other two are rewritten below.
        for (String name : new String[] {"adv_filter.json", "wrapper.js"}) {
            Files.copy(shipped.resolve(name), configs.resolve(name));
        }
        Files.writeString(configs.resolve("bl.json"), new JSONObject(Files.readString(shipped.resolve("bl.json")))
                .put("userDefined", new JSONArray().put(new JSONObject().put("domain", "bad-ads.example"))).toString());
        JSONObject sdk = new JSONObject(Files.readString(shipped.resolve("sdk_c.json")));
        sdk.getJSONObject("enabledNetworks").put("moloco", true);
        // ad_ver is the version name of the Moloco library on the classpath, so the pairing
        // matches whatever version is linked.
        sdk.getJSONObject("supportedVersions").put("moloco", new JSONArray().put(new JSONObject()
                .put("ad_ver", com.moloco.sdk.BuildConfig.SDK_VERSION_NAME).put("sdk_ver", "2.35.0")));
        // Tells the SDK where in a rewarded response to find the ad data, under the seatbid key.
        sdk.getJSONObject("adSdks").put("moloco", new JSONObject().put("e", true)
                .put("rewarded", new JSONObject().put("data", new JSONObject().put("key", "seatbid").put("md", 3))));
        Files.writeString(configs.resolve("sdk_c.json"), sdk.toString());
        // try-with-resources closes the config server once both ads are checked.
        try (AdQualityConfigServer server = new AdQualityConfigServer(configs, 0)) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString("ad_quality_config_url", server.url());

            MibeFen.initialize(app, "example-app-key", () -> System.out.println("listener: initialised"));
            // Polls at most 200 times 50 ms, about 10 s, idling the main looper each time so work
            // posted there can run; it stops early once the state changes.
            for (int i = 0; i < 200 && MibeFenInternal.INSTANCE.getInitState() == InitState.Initializing; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("init state: " + MibeFenInternal.INSTANCE.getInitState());

            // A set-up activity gives the ad loads a host screen.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            for (String landing : new String[] {"https://fine.example/offer", "https://bad-ads.example/offer"}) {
                // A one-element array lets the anonymous callback hand the loaded ad back to this
                // method.
                RewardedAd[] loaded = new RewardedAd[1];
                AHGamRewardedAd ad = new AHGamRewardedAd();
                ad.load(activity, "ca-app-pub-3940256099942544/1033173712", molocoServed(landing), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        loaded[0] = rewardedAd;
                    }
                });
                // Idles up to 100 times for the load callback; if it never comes, loaded[0] stays
                // null and that null is passed to getAdResult.
                for (int i = 0; i < 100 && loaded[0] == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                }
                System.out.println("an ad landing on " + landing + ": "
                        + MibeFenInternal.INSTANCE.getAdResult(loaded[0], AdFormat.REWARDED).getAdState()
                        + " (read by " + ad.getMediator().adNetwork.getClass().getSimpleName() + ")");
                // Each wrapper is destroyed before the next landing is tried.
                ad.destroy();
            }
        }
    }

    /** A request that Moloco's adapter fills with a VAST bid whose click goes to landing. */
    private static AdRequest molocoServed(String landing) throws Exception {
        // The landing is put into the XML as it is, so it must hold no characters that would break
        // the document.
        String vast = "<?xml version=\"1.0\"?><VAST version=\"3.0\"><Ad><InLine><Creatives><Creative><Linear><VideoClicks>"
                + "<ClickThrough>" + landing + "</ClickThrough></VideoClicks></Linear></Creative></Creatives></InLine></Ad></VAST>";
        Bundle extras = new Bundle();
        // crid comes from the landing's length (26 and 29 for the two landings), so each bid
        // carries its own creative id.
        extras.putString("bid_response", new JSONObject().put("seatbid", new JSONArray().put(new JSONObject()
                .put("bid", new JSONArray().put(new JSONObject().put("crid", "c-" + landing.length()).put("adm", vast))))).toString());
        // The extras are keyed by the Moloco adapter class, which is where that adapter reads its
        // network extras.
        return new AdRequest.Builder().addNetworkExtrasBundle(MolocoMediationAdapter.class, extras).build();
    }
}
