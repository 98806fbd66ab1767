/*
 * Starts the SDK against a test config server and, for each mediation path, checks which network
 * adapter reads a loaded ad and whether the ad's state becomes BLOCKED or VERIFIED. setUp builds
 * the config with extra prebid and yandex network entries and opens an activity, and tearDown
 * stops the server after each test. Each test loads through a public wrapper or a mediator built
 * from MediationParams, waits on MibeFenInternal's state for the ad object, and then checks the
 * type of the mediator's adNetwork. Creatives that link to the blocked domain are expected to end
 * BLOCKED, and others VERIFIED.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.AdStateResult;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd;
import com.mibefen.sdk.engine.mediators.admob.rewardedinterstitial.AHAdmobRewardedInterstitialAd;
import com.mibefen.sdk.engine.mediators.gam.interstitial.AHGamInterstitialAd;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.MobileAds;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.api.rendering.InterstitialAdUnit;
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse;
import org.prebid.mobile.rendering.bidding.interfaces.InterstitialEventHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Mediated ads read by their network's adapter: from the SDK's start on a block list with a
 * user-defined domain, ads through the public wrappers and the host-made LevelPlay, Prebid and
 * Yandex mediators on the stand-in SDKs, each verified or blocked from its own creative.
 */
@RunWith(RobolectricTestRunner.class)
public class MediatedNetworksTest {
    /**
     * Kept from setUp so tearDown can stop it after every test.
     */
    private AdQualityConfigServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Nested withNetwork calls add a prebid entry and a yandex entry over the base network
        // setup. The yandex entry carries a banner webView setting, and each entry passes its
        // library's version constant.
        server = EngineStart.initialized(EngineJoinTest.configs(sdk -> EngineJoinTest.withNetwork(
                EngineJoinTest.withNetwork(EngineJoinTest.withMoloco(sdk), "prebid", PrebidMobile.SDK_VERSION, new JSONObject()),
                "yandex", MobileAds.getLibraryVersion(), new JSONObject().put("banner", new JSONObject().put("webView", new JSONObject().put("md", 2))))));
        // A fully set-up Robolectric activity, used as the context for loads and views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EngineStart.stop(server);
    }

    /** A request for Google's own ad with this creative. */
    private static AdRequest adMobCreative(String link) {
        // The HTML goes in the AdMob adapter's network extras under ad_html. Its single link is
        // what the tests expect the SDK to judge.
        Bundle extras = new Bundle();
        extras.putString("ad_html", "<html><body><a href=\"" + link + "\">Play</a></body></html>");
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * Looks up the SDK's current verdict for a loaded ad object in the given format. The tests
     * poll it until it reaches the expected value.
     */
    private static AdStateResult state(Object ad, AdFormat format) {
        return MibeFenInternal.INSTANCE.getAdResult(ad, format).getAdState();
    }

    /**
     * Loads through the public wrapper and waits until onAdLoaded has stored the ad. The
     * one-element array lets the anonymous callback hand its result to the polling lambda.
     */
    private InterstitialAd loadAdMob(AHAdMobInterstitialAd wrapper, AdRequest request) throws Exception {
        InterstitialAd[] loaded = new InterstitialAd[1];
        wrapper.load(activity, EngineJoinTest.UNIT, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                loaded[0] = interstitialAd;
            }
        });
        MediationCase.await(() -> loaded[0] != null);
        return loaded[0];
    }

    @Test
    public void adMobsOwnInterstitialIsReadByTheAdMobInterstitialAdapter() throws Exception {
        AHAdMobInterstitialAd bad = new AHAdMobInterstitialAd();
        // The blocked link should drive the state to BLOCKED, and the wrapper's mediator reads the
        // ad with AdNetworkResultImpl.
        InterstitialAd blocked = loadAdMob(bad, adMobCreative("https://bad-ads.example/offer"));
        MediationCase.await(() -> state(blocked, AdFormat.INTERSTITIAL) == AdStateResult.BLOCKED);
        assertTrue(bad.getMediator().adNetwork instanceof AdNetworkResultImpl);
        bad.destroy();

        AHAdMobInterstitialAd good = new AHAdMobInterstitialAd();
        InterstitialAd clean = loadAdMob(good, adMobCreative("https://fine.example/offer"));
        assertTrue(good.getMediator().adNetwork instanceof AdNetworkResultImpl);
        // Read right after the load without waiting, so VERIFIED is expected to be set by the time
        // the load callback has fired.
        assertEquals(AdStateResult.VERIFIED, state(clean, AdFormat.INTERSTITIAL));
        good.destroy();
    }

    @Test
    public void anAdManagerInterstitialServedByMolocoIsReadByMolocosInterstitialAdapter() throws Exception {
        AHGamInterstitialAd ad = new AHGamInterstitialAd();
        AdManagerInterstitialAd[] loaded = new AdManagerInterstitialAd[1];
        // The request marks the response as served by the network behind
        // MolocoInterstitialAdapter, with a VAST creative linking to the blocked domain.
        ad.load(activity, EngineJoinTest.UNIT, EngineJoinTest.servedByMoloco(EngineJoinTest.vast("https://bad-ads.example/offer"), "m-i"),
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        loaded[0] = interstitialAd;
                    }
                });
        MediationCase.await(() -> loaded[0] != null && state(loaded[0], AdFormat.INTERSTITIAL) == AdStateResult.BLOCKED);
        assertTrue(ad.getMediator().adNetwork instanceof MolocoInterstitialAdapter);
        ad.destroy();
    }

    @Test
    public void anAdMobRewardedInterstitialIsReadByItsAdapter() throws Exception {
        AHAdmobRewardedInterstitialAd ad = new AHAdmobRewardedInterstitialAd();
        RewardedInterstitialAd[] loaded = new RewardedInterstitialAd[1];
        ad.load(activity, EngineJoinTest.UNIT, adMobCreative("https://bad-ads.example/offer"), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                loaded[0] = rewardedInterstitialAd;
            }
        });
        MediationCase.await(() -> loaded[0] != null && state(loaded[0], AdFormat.REWARDED_INTERSTITIAL) == AdStateResult.BLOCKED);
        assertTrue(ad.getMediator().adNetwork instanceof AdmobRewardedInterstitialAdapter);
        // The mediator's own blocked flag is awaited on its own, apart from the state already
        // seen.
        MediationCase.await(() -> ad.getMediator().isAdBlocked());
        ad.destroy();
    }

    @Test
    public void aLevelPlayRewardedAdWonByMolocoIsReadByMolocosAdapter() throws Exception {
        // Sets the network data that the LevelPlay ad reports for the named network: a bid
        // response wrapping the blocked VAST. It is set back to an empty object at the end.
        LevelPlay.setNetworkData("Moloco", new JSONObject().put("bid_response",
                EngineJoinTest.bidResponse(EngineJoinTest.vast("https://bad-ads.example/offer"), "m-lp")));
        LevelPlayRewardedAd ad = new LevelPlayRewardedAd("unit-7:Moloco");
        // The publisher listener ignores every callback, so only the state and the adapter choice
        // are checked.
        LevelPlayRewardedHandler mediator = new LevelPlayRewardedHandler(new MediationParams(ad, new LevelPlayRewardedAdListener() {
            @Override public void onAdLoaded(LevelPlayAdInfo adInfo) {}
            @Override public void onAdLoadFailed(LevelPlayAdError error) {}
            @Override public void onAdDisplayed(LevelPlayAdInfo adInfo) {}
            @Override public void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo) {}
            @Override public void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {}
            @Override public void onAdClicked(LevelPlayAdInfo adInfo) {}
            @Override public void onAdClosed(LevelPlayAdInfo adInfo) {}
            @Override public void onAdInfoChanged(LevelPlayAdInfo adInfo) {}
        }, null, AdSdk.LEVELPLAY, ad.getAdUnitId()));
        ad.setListener(mediator.getLoadCallback());
        ad.loadAd();
        MediationCase.await(() -> state(ad, AdFormat.REWARDED) == AdStateResult.BLOCKED);
        assertTrue(mediator.adNetwork instanceof MolocoRewardedAdapter);
        mediator.release();
        LevelPlay.setNetworkData("Moloco", new JSONObject());
    }

    /** Ad Manager's interstitial handler as a Prebid unit holds it: its ad unit. */
    static final class AdServerHandler implements InterstitialEventHandler {
        /**
         * The handler holds only this ad unit string.
         */
        final String adUnit = "/6499/example/interstitial";
    }

    /** A Prebid unit whose own bid won and that Prebid rendered: its ad server's handler and its bid response. */
    static final class RenderedUnit extends InterstitialAdUnit {
        final InterstitialEventHandler handler = new AdServerHandler();
        private final BidResponse response;

        RenderedUnit(Context context, String markup) throws Exception {
            super(context, "prebid-config-4");
            // A single seat with a single bid: creative id p-1, the given markup as adm, and price
            // 1.0. getBidResponse returns it, so the SDK reads the bid this unit rendered.
            response = new BidResponse(new JSONObject().put("seatbid", new JSONArray().put(new JSONObject().put("bid", new JSONArray()
                    .put(new JSONObject().put("crid", "p-1").put("adm", markup).put("price", 1.0))))).toString(), null);
        }

        @Override
        public BidResponse getBidResponse() {
            return response;
        }
    }

    @Test
    public void aPrebidRenderedInterstitialIsReadByThePrebidFactorysAdapter() throws Exception {
        RenderedUnit unit = new RenderedUnit(activity, EngineJoinTest.vast("https://bad-ads.example/offer"));
        // The mediator gets the unit with no listener or unit id. Its load callback is set as the
        // unit's listener before loadAd.
        PrebidInterstitialAdapter mediator = new PrebidInterstitialAdapter(new MediationParams(unit, null, null, AdSdk.PREBID, null));
        unit.setInterstitialAdUnitListener(mediator.getLoadCallback());
        unit.loadAd();
        MediationCase.await(() -> state(unit, AdFormat.INTERSTITIAL) == AdStateResult.BLOCKED);
        // A rendered Prebid bid is expected to be read by PrebidInterstitialAdapter2, a different
        // class from the mediator itself.
        assertTrue(mediator.adNetwork instanceof PrebidInterstitialAdapter2);
        mediator.release();
    }

    @Test
    public void aYandexBannerIsReadByItsAdapter() throws Exception {
        WebView webView = new WebView(activity);
        // The banner holds the WebView only in this private field, the one place its content can
        // be found.
        BannerAdView banner = new BannerAdView(activity) {
            private final WebView content = webView;
        };
        YandexBannerHandler mediator = new YandexBannerHandler(new MediationParams(banner, null, null, AdSdk.YANDEX, null));
        // onAdLoaded is called straight on the mediator's callback with no real load. adNetwork is
        // filled in later, so the test waits for it.
        mediator.getLoadCallback().onAdLoaded();
        MediationCase.await(() -> mediator.adNetwork != null);
        assertTrue(mediator.adNetwork instanceof YandexBannerAdapter);
        mediator.release();
    }
}
