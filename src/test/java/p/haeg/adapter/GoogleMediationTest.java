/*
 * Exercises the SDK's Google mediators and network adapters under Robolectric. AdMob and Ad
 * Manager full-screen wrappers are loaded and shown, so the publisher's own callbacks can be
 * compared with the events posted on each mediator's event bus. Banner, native,
 * rewarded-interstitial and bidder adapters are built from hand-made AdNetworkParams to see which
 * data, WebView or adapter they hand on. Each adapter test first registers a config for its SDK
 * and format in AdSdkRegistry, from which the adapters read their rules. The fields publisher,
 * busEvents and activity and the await helper come from MediationCase. watch copies bus events
 * into busEvents, and publisherCallback appends full-screen callbacks to publisher in call order.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import android.os.Bundle;
import android.webkit.WebView;

import com.adsbynimbus.request.NimbusResponse;
import com.amazon.device.ads.DTBAdResponse;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding;
import com.mibefen.sdk.engine.mediators.admob.interstitial.AHAdMobInterstitialAd;
import com.mibefen.sdk.engine.mediators.admob.rewardedinterstitial.AHAdmobRewardedInterstitialAd;
import com.mibefen.sdk.engine.mediators.gam.interstitial.AHGamInterstitialAd;
import com.mibefen.sdk.engine.mediators.gam.rewarded.AHGamRewardedAd;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AdMob and Ad Manager ads loaded and shown through the SDK's mediators on the Google Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoogleMediationTest extends MediationCase {
    /**
     * Unit id used by every load that should succeed; the failure test passes a malformed id
     * instead.
     */
    private static final String SAMPLE_UNIT = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Adds one collector per event type, and each stores the latest payload for its type in
     * busEvents, so a later event of the same type replaces an earlier one.
     */
    private void watch(EventBus bus, AdEventType... events) {
        for (AdEventType event : events) {
            bus.collect(event, data -> {
                busEvents.put(event, data);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * A new callback is built for each loaded ad; each callback adds a fixed word to publisher, so
     * tests can assert the exact order the publisher saw the events in.
     */
    private FullScreenContentCallback publisherCallback() {
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                publisher.add("showed");
            }

            @Override
            public void onAdImpression() {
                publisher.add("impression");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                publisher.add("dismissed");
            }
        };
    }

    @Test
    public void adMobInterstitialReachesThePublisherAndTheEventBus() throws Exception {
        AHAdMobInterstitialAd ad = new AHAdMobInterstitialAd();
        ad.load(activity, SAMPLE_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                publisher.add("loaded");
                interstitialAd.setFullScreenContentCallback(publisherCallback());
            }
        });
        // The await below needs both the publisher's own loaded entry and the bus's ON_AD_LOADED,
        // so the mediator must pass the load to the publisher as well as post it.
        watch(ad.getMediator().eventBus, AdEventType.ON_AD_LOADED, AdEventType.ON_AD_DISPLAYED, AdEventType.ON_AD_CLOSED);
        await(() -> publisher.contains("loaded") && busEvents.containsKey(AdEventType.ON_AD_LOADED));

        ad.show(activity);
        // Showing opens the ad's activity; finishing that activity, fetched through
        // EngineJoinTest.adActivity(), leads to the dismissed callback awaited next.
        EngineJoinTest.adActivity().finish();
        await(() -> publisher.contains("dismissed"));

        // List equality proves that each callback reached the publisher exactly once and in this
        // order, even with the mediator sitting between them.
        assertEquals(List.of("loaded", "showed", "impression", "dismissed"), publisher);
        await(() -> busEvents.containsKey(AdEventType.ON_AD_CLOSED));
        // The displayed payload must name AdMob as both mediator and network and carry the unit
        // id, and the loaded payload must equal it.
        MediatorExtraData data = (MediatorExtraData) busEvents.get(AdEventType.ON_AD_DISPLAYED);
        assertEquals(AdSdk.ADMOB, data.getMediatorSdk());
        assertEquals(SAMPLE_UNIT, data.getAdUnitId());
        assertEquals(AdSdk.ADMOB, data.getAdNetworkSdk());
        assertEquals(data, busEvents.get(AdEventType.ON_AD_LOADED));
        ad.destroy();
    }

    @Test
    public void adManagerLoadFailureReachesThePublisherAndAShownAdIsPosted() throws Exception {
        AHGamInterstitialAd ad = new AHGamInterstitialAd();
        AdManagerInterstitialAdLoadCallback callback = new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                publisher.add("loaded");
                interstitialAd.setFullScreenContentCallback(publisherCallback());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                publisher.add("failed " + error.getCode());
            }
        };
        // A malformed unit id makes the load fail; the publisher's onAdFailedToLoad must still
        // run, with code 1, and nothing else may be added.
        ad.load(activity, "not-a-unit", new AdRequest.Builder().build(), callback);
        await(() -> !publisher.isEmpty());
        assertEquals(List.of("failed 1"), publisher);

        // Cleared so the second load's entries are compared alone; the same callback object serves
        // both loads.
        publisher.clear();
        ad.load(activity, SAMPLE_UNIT, new AdRequest.Builder().build(), callback);
        watch(ad.getMediator().eventBus, AdEventType.ON_AD_DISPLAYED);
        await(() -> publisher.contains("loaded"));
        ad.show(activity);
        EngineJoinTest.adActivity().finish();
        await(() -> publisher.contains("dismissed"));

        assertEquals(List.of("loaded", "showed", "impression", "dismissed"), publisher);
        await(() -> busEvents.containsKey(AdEventType.ON_AD_DISPLAYED));
        // Ad Manager's wrapper reports GAM as the mediator, unlike AdMob's wrapper above.
        assertEquals(AdSdk.GAM, ((MediatorExtraData) busEvents.get(AdEventType.ON_AD_DISPLAYED)).getMediatorSdk());
        ad.destroy();
    }

    @Test
    public void adManagerAdLoadedWithNoHolderBoundStillReachesThePublisher() throws Exception {
        // The mediator is built directly with null as the holder in MediationParams. Its load
        // callback is handed to the Google load call by hand, and the publisher's onAdLoaded must
        // still be reached.
        GamInterstitialAd mediator = new GamInterstitialAd(new MediationParams(null, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                publisher.add("loaded");
            }
        }));
        AdManagerInterstitialAd.load(activity, SAMPLE_UNIT, new AdRequest.Builder().build(),
                (AdManagerInterstitialAdLoadCallback) mediator.getLoadCallback());
        await(() -> !publisher.isEmpty());
        assertEquals(List.of("loaded"), publisher);
        mediator.release();
    }

    @Test
    public void adManagerRewardedAdGrantsItsRewardAndIsPosted() throws Exception {
        AHGamRewardedAd ad = new AHGamRewardedAd();
        ad.load(activity, SAMPLE_UNIT, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                publisher.add("loaded");
                rewardedAd.setFullScreenContentCallback(publisherCallback());
            }
        });
        watch(ad.getMediator().eventBus, AdEventType.ON_AD_DISPLAYED, AdEventType.ON_AD_CLOSED);
        await(() -> publisher.contains("loaded"));
        // The reward listener adds the reward's amount; the expected list puts "reward 1" between
        // impression and dismissed.
        ad.show(activity, item -> publisher.add("reward " + item.getAmount()));
        EngineJoinTest.adActivity().finish();
        await(() -> publisher.contains("dismissed") && busEvents.containsKey(AdEventType.ON_AD_CLOSED));

        assertEquals(List.of("loaded", "showed", "impression", "reward 1", "dismissed"), publisher);
        MediatorExtraData data = (MediatorExtraData) busEvents.get(AdEventType.ON_AD_DISPLAYED);
        assertEquals(AdSdk.GAM, data.getMediatorSdk());
        assertEquals(SAMPLE_UNIT, data.getAdUnitId());
        ad.destroy();
    }

    @Test
    public void paidEventOfARewardedInterstitialBecomesRevenueAndStillReachesThePublisher() throws Exception {
        AHAdmobRewardedInterstitialAd ad = new AHAdmobRewardedInterstitialAd();
        // A one-element array lets the callback lambda hand the loaded ad to the test body.
        RewardedInterstitialAd[] loaded = new RewardedInterstitialAd[1];
        ad.load(activity, SAMPLE_UNIT, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                loaded[0] = rewardedInterstitialAd;
                // The publisher's own paid listener, which the SDK wraps; the test later checks
                // that it still gets the raw micros.
                rewardedInterstitialAd.setOnPaidEventListener(value -> publisher.add("paid " + value.getValueMicros()));
            }
        });
        watch(ad.getMediator().eventBus, AdEventType.ON_REVENUE_EXTRACTED);
        // Waits until the SDK's PaidEventListener has taken the place of the publisher's lambda on
        // the ad, so the event fired next goes through the SDK's listener.
        await(() -> loaded[0] != null && loaded[0].getOnPaidEventListener() instanceof PaidEventListener);

        // 1,500,000 micros of USD at PRECISE: the bus must report revenue 1.5, which is 1,500,000
        // divided by 1,000,000, currency USD and a precision string that isPrecise accepts, while
        // the publisher's lambda still gets 1500000.
        loaded[0].getOnPaidEventListener().onPaidEvent(new AdValue(AdValue.PrecisionType.PRECISE, "USD", 1_500_000L));
        await(() -> busEvents.containsKey(AdEventType.ON_REVENUE_EXTRACTED) && !publisher.isEmpty());

        JSONObject revenue = (JSONObject) busEvents.get(AdEventType.ON_REVENUE_EXTRACTED);
        assertEquals(1.5, revenue.getDouble("revenue"), 0.0);
        assertEquals("USD", revenue.getString("currency"));
        assertTrue(MediatorPrecisionUtils.PrecisionType.Companion.isPrecise(revenue.getString("precision")));
        assertEquals(List.of("paid 1500000"), publisher);
        assertNotNull(loaded[0].getOnPaidEventListener());
        ad.destroy();
    }

    @Test
    public void precisionRulesOfTheReportedRevenue() {
        // Of the tried values, isPrecise accepts only "3"; the enum name "PRECISE", "3.0", "2" and
        // null are all rejected.
        assertTrue(MediatorPrecisionUtils.PrecisionType.Companion.isPrecise("3"));
        for (String notPrecise : new String[] {"PRECISE", "3.0", "2", null}) {
            assertFalse(notPrecise, MediatorPrecisionUtils.PrecisionType.Companion.isPrecise(notPrecise));
        }
        MediatorExtraData maxData = new MediatorExtraData(AdSdk.MAX, null, com.mibefen.sdk.engine.adformat.AdFormat.REWARDED, "unit");
        maxData.setRevenuePrecision("2");
        // extractPrecision returns the stored "2" only when asked for MAX; for AdMob it gives
        // null, and a stored "0" also gives null.
        assertEquals("2", MediatorPrecisionUtils.extractPrecision(AdSdk.MAX, maxData));
        assertNull(MediatorPrecisionUtils.extractPrecision(AdSdk.ADMOB, maxData));
        maxData.setRevenuePrecision("0");
        assertNull(MediatorPrecisionUtils.extractPrecision(AdSdk.MAX, maxData));
    }

    /** An Ad Manager native-style banner whose view holds the ad's JSON. */
    static final class NativeBannerView {
        /**
         * JSON that the adapter is expected to find on the view; the registered native config
         * lists "headline" among its keys.
         */
        final JSONObject assets;

        NativeBannerView(JSONObject assets) {
            this.assets = assets;
        }
    }

    @Test
    public void anAdManagerBannerHandsItsNativeDataToTheFeatures() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.GAM, AdFormat.BANNER, new GamBannerConfig(new JSONObject()));
        // The banner config is left empty, while the native config's json section carries md 3 and
        // keys [headline], which the adapter's data reading is checked against.
        AdSdkRegistry.getInstance().register(AdSdk.GAM, AdFormat.NATIVE, new GamNativeConfig(new JSONObject()
                .put("native", new JSONObject().put("json", new JSONObject().put("md", 3).put("keys", new JSONArray().put("headline"))))));
        NativeBannerView view = new NativeBannerView(new JSONObject()
                .put("headline", "Fresh coffee").put("video", new JSONObject().put("vast_xml", "<VAST version=\"4.0\"/>")));
        MediatorExtraData extra = new MediatorExtraData(AdSdk.GAM, view, AdFormat.BANNER, "banner-unit");
        AdNetworkParams params = new AdNetworkParams(null, extra, view, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        // The extractor and the ON_PARAMS_READY collector are both set before the adapter is
        // built, since building it is the only step before the result is awaited.
        params.setDataExtractor(new GamNativeAdapter2(AdSdk.GAM, AdFormat.BANNER, new AdmobGamNativeReflectionIds(ReflectionId.UNCACHEABLE)));
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });

        GamBannerAdapter adapter = new GamBannerAdapter(params);
        // Waits at most five seconds; a timeout throws and fails the test.
        AdDataTypeSetter data = ready.get(5, TimeUnit.SECONDS);
        assertEquals("Fresh coffee", data.getJsonData().getString("headline"));
        // The view's JSON also holds a video object with VAST markup, and the expected load type
        // is the native-with-video one.
        assertEquals(AdLoadType.UNIFIED_NATIVE_AD_WITH_VIDEO, adapter.getAdLoadType());
        assertEquals("banner-unit", adapter.getAdWrapper().getAdUnitId());
    }

    /** An ad (banner or full-screen) whose creative renders in the WebView it holds. */
    static final class WebViewAd {
        /**
         * The WebView that the adapter must pass on; the test checks it by identity with
         * assertSame.
         */
        final WebView webView;

        WebViewAd(WebView webView) {
            this.webView = webView;
        }
    }

    @Test
    public void anAdManagerBannersHolderPicksItsAdapterAndTheMraidBannersWebViewReachesTheFeatures() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.GAM, AdFormat.BANNER, new GamBannerConfig(new JSONObject()
                .put("banner", new JSONObject().put("wv", new JSONObject().put("md", 2)))));
        AdSdkRegistry.getInstance().register(AdSdk.GAM, AdFormat.NATIVE, new GamNativeConfig(new JSONObject()));
        WebViewAd banner = new WebViewAd(new WebView(activity));
        AdNetworkParams paused = new AdNetworkParams(null, new MediatorExtraData(AdSdk.GAM, banner, AdFormat.BANNER, "gam-unit"),
                banner, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        // With params paused, GamNativeAdapter's network is the plain GamBannerAdapter; the
        // unpaused params below, with the banner config's wv section, must give the MRAID network.
        paused.setPaused(true);
        assertTrue(new GamNativeAdapter(paused).getAdNetwork() instanceof GamBannerAdapter);

        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.GAM, banner, AdFormat.BANNER, "gam-unit"),
                banner, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        CompletableFuture<Object> found = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
            found.complete(view);
            return Unit.INSTANCE;
        });
        AdNetworkHandler network = new GamNativeAdapter(params).getAdNetwork();
        assertTrue(network instanceof GamBannerMraidAdNetwork);
        ((GamBannerMraidAdNetwork) network).onAdLoaded(banner);
        // Waits for the MRAID network's onAdLoaded to post the banner's WebView on
        // ON_AD_PLAYER_DATA_READY.
        await(found::isDone);
        assertSame(banner.webView, found.get());
    }

    @Test
    public void anAdMobRewardedInterstitialsWebViewReachesTheFeatures() throws Exception {
        // Only the rewarded-interstitial obj section is configured; the load type must be the HTML
        // one, and onAdLoaded must post the ad's WebView.
        AdSdkRegistry.getInstance().register(AdSdk.ADMOB, AdFormat.REWARDED_INTERSTITIAL, new RewardedInterstitialConfig(new JSONObject()
                .put("rewardedinterstitial", new JSONObject().put("obj", new JSONObject().put("md", 2))), ReflectionId.UNCACHEABLE));
        WebViewAd ad = new WebViewAd(new WebView(activity));
        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.ADMOB, ad, AdFormat.REWARDED_INTERSTITIAL, "ri-unit"),
                ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        CompletableFuture<Object> found = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
            found.complete(view);
            return Unit.INSTANCE;
        });

        AdmobRewardedInterstitialAdapter adapter = new AdmobRewardedInterstitialAdapter(params);
        assertEquals("ri-unit", adapter.getAdWrapper().getAdUnitId());
        assertEquals(AdLoadType.REWARDED_INTERSTITIAL_AD_HTML, adapter.getAdLoadType());
        adapter.onAdLoaded(ad);
        await(found::isDone);
        assertSame(ad.webView, found.get());
    }

    /** An AdMob banner whose view holds the ad's JSON and its content link with the creative id. */
    static final class AdMobBannerView {
        final JSONObject assets;
        /**
         * The creative id is read from this link by the cid rule: regex cid=[a-z0-9]+ matches
         * cid=abc123, and the text after the key cid= is abc123, the id the test expects.
         */
        final String contentUrl = "https://ads.example/page?cid=abc123&x=1";

        AdMobBannerView(JSONObject assets) {
            this.assets = assets;
        }
    }

    @Test
    public void anAdMobBannerHandsItsDataAndCreativeIdToTheFeatures() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.ADMOB, AdFormat.BANNER, new AdMobConfig(new JSONObject().put("banner", new JSONObject()
                .put("data", new JSONObject().put("md", 3).put("keys", new JSONArray().put("headline")))
                .put("cid", new JSONObject().put("key", "cid=").put("reg", "cid=[a-z0-9]+").put("md", 3))), "banner"));
        AdMobBannerView view = new AdMobBannerView(new JSONObject().put("headline", "Fresh tea"));
        MediatorExtraData extra = new MediatorExtraData(AdSdk.ADMOB, view, AdFormat.BANNER, "admob-unit");
        AdNetworkParams params = new AdNetworkParams(null, extra, view, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        params.setDataExtractor(new AdMobBannerAdapter2(AdSdk.ADMOB));
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });

        // Only constructed; the ON_PARAMS_READY payload it posts is all that is checked.
        new AdMobBannerAdapter(params);
        AdDataTypeSetter data = ready.get(5, TimeUnit.SECONDS);
        assertEquals("Fresh tea", data.getJsonData().getString("headline"));
        assertEquals("abc123", data.getCreativeId());
    }

    @Test
    public void anAdManagerNativeAdKeepsOneClickActionAndGivesItsVideoTheClickThrough() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.GAM, AdFormat.NATIVE, new GamNativeConfig(new JSONObject()
                .put("native", new JSONObject().put("cat", 2))));
        AdDataTypeSetter data = new AdDataTypeSetter("native-unit", null);
        // Two click actions of types 1 and 2: the enricher must keep only the type-2 action and
        // write its URL as a CDATA ClickThrough inside the empty VideoClicks.
        data.setContent(new JSONObject()
                .put("video", new JSONObject().put("vast_xml", "<VAST><Linear><VideoClicks></VideoClicks></Linear></VAST>"))
                .put("tracking_urls_and_actions", new JSONObject().put("click_actions", new JSONArray()
                        .put(new JSONObject().put("type", 1).put("url", "https://shop.example/a"))
                        .put(new JSONObject().put("type", 2).put("url", "https://shop.example/b")))));
        CompletableFuture<AdDataTypeSetter> enriched = new CompletableFuture<>();
        // The enriched data comes back through a callback, so a future captures it for the timed
        // get.
        new GamNativeClickEnricher().enrichData(data, enriched::complete);

        JSONObject content = enriched.get(5, TimeUnit.SECONDS).getJsonData();
        JSONArray actions = content.getJSONObject("tracking_urls_and_actions").getJSONArray("click_actions");
        assertEquals(1, actions.length());
        assertEquals("https://shop.example/b", actions.getJSONObject(0).getString("url"));
        assertEquals("<VAST><Linear><VideoClicks><ClickThrough><![CDATA[https://shop.example/b]]></ClickThrough></VideoClicks></Linear></VAST>",
                content.getJSONObject("video").getString("vast_xml"));
    }

    @Test
    public void anAdManagerNativeAdsPodOfTwoVideoAdsKeepsTheSecondAdWhenTheFirstGetsTheClickThrough() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.GAM, AdFormat.NATIVE, new GamNativeConfig(new JSONObject()
                .put("native", new JSONObject().put("cat", 2))));
        // The pod's second Ad plus the closing VAST tag; it must come back unchanged, so only the
        // first Ad's VideoClicks gets the ClickThrough.
        String second = "<Ad id=\"2\"><Linear><VideoClicks></VideoClicks></Linear></Ad></VAST>";
        AdDataTypeSetter data = new AdDataTypeSetter("native-unit", null);
        data.setContent(new JSONObject()
                .put("video", new JSONObject().put("vast_xml", "<VAST><Ad id=\"1\"><Linear><VideoClicks></VideoClicks></Linear></Ad>" + second))
                .put("tracking_urls_and_actions", new JSONObject().put("click_actions", new JSONArray()
                        .put(new JSONObject().put("type", 2).put("url", "https://shop.example/b")))));
        CompletableFuture<AdDataTypeSetter> enriched = new CompletableFuture<>();
        new GamNativeClickEnricher().enrichData(data, enriched::complete);

        assertEquals("<VAST><Ad id=\"1\"><Linear><VideoClicks><ClickThrough><![CDATA[https://shop.example/b]]></ClickThrough></VideoClicks></Linear></Ad>" + second,
                enriched.get(5, TimeUnit.SECONDS).getJsonData().getJSONObject("video").getString("vast_xml"));
    }

    /**
     * Builds a Prebid-style response whose only bid carries adm, quoted through JSONObject.quote,
     * and an hb_cache_id equal to the bidder id "bidder-1". The response is wrapped in a
     * PrebidAdObject and the factory for that bidder is asked for an adapter; inAppBidding decides
     * whether the params carry a PrebidInAppBidding over the same object.
     */
    private AdNetworkHandler bidderAdapter(String adm, boolean inAppBidding) throws Exception {
        String response = "{\"seatbid\":[{\"bid\":[{\"crid\":\"c1\",\"adm\":" + JSONObject.quote(adm)
                + ",\"ext\":{\"prebid\":{\"targeting\":{\"hb_cache_id\":\"bidder-1\"}}}}]}]}";
        PrebidMediationTest.PrebidAdObject ad = new PrebidMediationTest.PrebidAdObject("bidder-1", response);
        MediatorExtraData extra = new MediatorExtraData(AdSdk.GAM, ad, AdFormat.BANNER, "unit-b");
        AdNetworkParams params = new AdNetworkParams(null, extra, ad, new EventBus(ScopeProvider.INSTANCE.getScope()),
                null, inAppBidding ? new PrebidInAppBidding(ad) : null);
        return new BidderAdNetworkFactory("bidder-1").create(params);
    }

    @Test
    public void aBiddersPrebidBidPicksTheBannerOrNativeAdapterByItsMarkup() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.GAM, AdFormat.BANNER, PrebidConfig.parse(new JSONObject()));
        // HTML markup gives the Prebid banner network, JSON markup the native banner adapter, and
        // without in-app bidding no adapter is made.
        assertTrue(bidderAdapter("<div>a</div>", true) instanceof PrebidBannerAdNetwork);
        assertTrue(bidderAdapter("{\"title\":\"t\"}", true) instanceof PrebidNativeBannerAdapter);
        assertNull(bidderAdapter("<div>a</div>", false));
    }

    /**
     * The host's in-app bidding returns only an Amazon response with the given bid identifier. The
     * Amazon adapter is asked for a bidder, with bannerData as the banner's cached data and
     * getData returning null.
     */
    private BidderFactory amazonBidder(String bidIdentifier, String bannerData) throws Exception {
        Bundle rendering = new Bundle();
        rendering.putString("bid_identifier", bidIdentifier);
        DTBAdResponse response = new DTBAdResponse(rendering);
        InAppBidding bidding = new InAppBidding() {
            @Override public Object getAmazonObject(AdFormat format, String unit) { return response; }
            @Override public Object getNimbusObject(AdFormat format, String unit) { return null; }
            @Override public Object getPrebidObject(AdFormat format, String unit) { return null; }
        };
        WebView banner = new WebView(activity);
        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.GAM, banner, AdFormat.BANNER, "unit-a"),
                banner, new EventBus(ScopeProvider.INSTANCE.getScope()), null, bidding);
        return new AmazonBidAdapter(params).getBidder(new AdDataExtractor<Object>() {
            @Override public Object getData() { return null; }
            @Override public String getCachedResult() { return bannerData; }
        });
    }

    @Test
    public void anAmazonBidFoundInTheBannersDataGivesTheAmazonBannerAdapter() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.AMAZON, AdFormat.BANNER,
                new BannerConfig3(new JSONObject("{\"banner\":{\"ds\":{\"key\":\"amzn\",\"ml\":7},\"wv\":{\"md\":2}}}")));
        // The identifier amzn-42 occurs within the data's amzn-42x, so a bidder is returned.
        // Another identifier, amzn-43, or data with no amzn text, gives null.
        BidderFactory bidder = amazonBidder("amzn-42", "{\"k\":\"amzn-42x\"}");
        WebView banner = new WebView(activity);
        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.GAM, banner, AdFormat.BANNER, "unit-a"),
                banner, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        assertTrue(bidder.create(params) instanceof AmazonBannerAdapter);
        assertNull(amazonBidder("amzn-43", "{\"k\":\"amzn-42x\"}"));
        assertNull(amazonBidder("amzn-42", "{}"));
    }

    /**
     * Builds params whose in-app bidding returns a Nimbus response with the given auction id and
     * MRAID markup, only for unit "unit-n", the unit these params carry.
     */
    private AdNetworkParams nimbusBanner(String auctionId) {
        NimbusResponse response = new NimbusResponse(auctionId, "nimbus", "<div>mraid ad</div>");
        InAppBidding bidding = new InAppBidding() {
            @Override public Object getAmazonObject(AdFormat format, String unit) { return null; }
            @Override public Object getNimbusObject(AdFormat format, String unit) { return "unit-n".equals(unit) ? response : null; }
            @Override public Object getPrebidObject(AdFormat format, String unit) { return null; }
        };
        WebView banner = new WebView(activity);
        return new AdNetworkParams(null, new MediatorExtraData(AdSdk.GAM, banner, AdFormat.BANNER, "unit-n"),
                banner, new EventBus(ScopeProvider.INSTANCE.getScope()), null, bidding);
    }

    @Test
    public void aNimbusBidWhoseAuctionIdStandsInTheBannersDataGivesTheNimbusBannerAdapter() throws Exception {
        // The ids rule's key and regex match the quoted na_id entry in the banner data, whose
        // value is auc-9.
        AdSdkRegistry.getInstance().register(AdSdk.GAM, AdFormat.BANNER, new GamBannerConfig(
                new JSONObject("{\"banner\":{\"ids\":[{\"key\":\"na_id\\\":\\\"\",\"ml\":16,\"reg\":\"na_id\\\":\\\"[^\\\"]*\"}]}}")));
        AdDataExtractor<Object> bannerData = new AdDataExtractor<Object>() {
            @Override public Object getData() { return "{\"na_id\":\"auc-9\",\"x\":1}"; }
        };
        AdNetworkParams params = nimbusBanner("auc-9");
        // Nimbus takes part only once the SDK config has its section.
        assertNull(new NimbusBannerProvider(params).getBidder(bannerData));
        // Adding an empty nimbus section to the shared SDK config is what the first null result
        // lacked.
        AHConfig.INSTANCE.getSdkConfig().getConfig().getJSONObject("adSdks").put("nimbus", new JSONObject().put("banner", new JSONObject()));
        BidderFactory bidder = new NimbusBannerProvider(params).getBidder(bannerData);
        AdNetworkHandler handler = bidder.create(params);
        // The created network holds the response's HTML markup as its ad data.
        assertTrue(handler instanceof NimbusBannerAdNetwork);
        assertEquals("<div>mraid ad</div>", ((NimbusBannerAdNetwork) handler).getAdData().getHtml());
        // A response for auction auc-8 doesn't match the data's auc-9, so no bidder is given.
        assertNull(new NimbusBannerProvider(nimbusBanner("auc-8")).getBidder(bannerData));
    }
}
