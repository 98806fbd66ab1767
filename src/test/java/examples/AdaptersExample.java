/*
 * Drives two ad adapters from outside their mediation SDKs. It loads the MRAID banner from
 * MraidNetwork three times with different parameters and prints whether each loaded or failed.
 * Then it registers a placement, loads the TopOn rewarded adapter for it and shows it, printing
 * each listener call. The main looper is idled after each batch so callbacks posted there are
 * delivered. Nothing is asserted.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdParams;
import com.appodeal.ads.adapters.iab.mraid.unified.MraidBannerAd2;
import com.appodeal.ads.adapters.iab.mraid.unified.MraidNetwork;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.mediation.Yodo1MasAdapterBase;
import com.drateno.mas.mediation.topon.Yodo1MasTopOnHyperbidRewardAdapter;
import com.drateno.mas.reward.Yodo1MasRewardAd;
import com.drateno.mas.reward.Yodo1MasRewardAdListener;
import com.mcsdk.core.api.MCAdInfo;
import com.mcsdk.reward.api.MCRewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the mediation SDKs' part for the adapters: the Appodeal core takes an MRAID banner from the
 * IAB adapter's MraidNetwork and loads it, and the MAS SDK loads and shows a rewarded ad through the
 * TopOn adapter, on the stand-ins; each callback is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersExample {
    @Test
    public void mraidBannerAndTopOnRewarded() {
        // A set-up activity is the context for both ads.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MraidBannerAd2 banner = new MraidNetwork().createBanner();
        UnifiedBannerCallback callback = new UnifiedBannerCallback() {
            @Override
            public void onAdLoaded(View view, int height, ImpressionLevelData data) {
                System.out.println("MRAID banner loaded, height " + height);
            }

            @Override
            public void onAdLoadFailed(LoadingError error) {
                System.out.println("MRAID banner load failed: " + error);
            }
        };
        // ContextProvider is written as a lambda that returns the activity.
        ContextProvider contextProvider = () -> activity;
        UnifiedBannerParams params = new UnifiedBannerParams(320, 50);
        // Differs from the next call only in the second argument (null here, markup there) and in
        // 100 versus 50 after the 320.
        banner.load(contextProvider, params, new MraidAdParams(null, null, "https://ads.example/", "banner-unit", "pub", "key", 1000, false, false, 320, 100, 0), callback);
        banner.load(contextProvider, params, new MraidAdParams(null, "<div>ad</div>", "https://ads.example/", "banner-unit", "pub", "key", 1000, false, false, 320, 50, 0), callback);
        // Like the first call but with 1000 in place of its 320; comparing the three printed
        // outcomes shows how the adapter treats each.
        banner.load(contextProvider, params, new MraidAdParams(null, null, "https://ads.example/", "banner-unit", "pub", "key", 1000, false, false, 1000, 100, 0), callback);
        // Delivers the main-thread callbacks of all three loads at once.
        shadowOf(Looper.getMainLooper()).idle();

        // The placement is registered in PLACEMENTS before the adapter is built for that id.
        MCRewardedAd.PLACEMENTS.put("topon_placement", new MCAdInfo("example_network", "topon_placement", 0.015, "estimated"));
        Yodo1MasTopOnHyperbidRewardAdapter rewarded = new Yodo1MasTopOnHyperbidRewardAdapter(new Yodo1MasAdapterBase.AdId("topon_placement"));
        // The listener is assigned straight to the field; its messages read the adapter's adSource
        // and revenue fields as they stand when each callback fires.
        rewarded.listener = new Yodo1MasRewardAdListener() {
            public void onRewardAdLoaded(Yodo1MasRewardAd ad) { System.out.println("TopOn rewarded loaded from " + rewarded.adSource); }
            public void onRewardAdFailedToLoad(Yodo1MasRewardAd ad, Yodo1MasError error) { System.out.println("TopOn rewarded failed: " + error); }
            public void onRewardAdOpened(Yodo1MasRewardAd ad) { System.out.println("TopOn rewarded opened"); }
            public void onRewardAdFailedToOpen(Yodo1MasRewardAd ad, Yodo1MasError error) { System.out.println("TopOn rewarded failed to open: " + error); }
            public void onRewardAdClosed(Yodo1MasRewardAd ad) { System.out.println("TopOn rewarded closed"); }
            public void onRewardAdEarned(Yodo1MasRewardAd ad) { System.out.println("TopOn reward earned, revenue " + rewarded.revenue); }
        };
        // Idling after the load lets its callback run before show is called.
        rewarded.loadRewardAdvert(activity);
        shadowOf(Looper.getMainLooper()).idle();
        rewarded.showRewardAdvertFromActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
