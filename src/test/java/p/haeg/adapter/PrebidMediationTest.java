/*
 * Exercises the Prebid-facing mediators and adapters of this package. Each test builds
 * MediationParams or AdNetworkParams around a Prebid, Ad Manager, Amazon, PubMatic or exchange ad
 * object and collects events from the adapter's EventBus. It then drives callbacks or loads and
 * checks the publisher list, the busEvents map and the wrapper's getters. Nested classes give the
 * ad objects the fields the adapters read: a unit holding an Ad Manager ad, banners holding an
 * event handler, WebView or ExoPlayer, and an interstitial holding its video view. The publisher
 * list, busEvents, activity and await come from MediationCase.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties;
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol;
import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdSdk;
import com.google.android.exoplayer2.ExoPlayer;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.BannerView;
import org.prebid.mobile.api.rendering.InterstitialView;
import org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface;
import org.prebid.mobile.api.rendering.InterstitialAdUnit;
import org.prebid.mobile.api.rendering.RewardedAdUnit;
import org.prebid.mobile.api.rendering.listeners.BannerViewListener;
import org.prebid.mobile.api.rendering.listeners.InterstitialAdUnitListener;
import org.prebid.mobile.api.rendering.listeners.RewardedAdUnitListener;
import org.prebid.mobile.configuration.AdUnitConfiguration;
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse;
import org.prebid.mobile.rendering.bidding.interfaces.BannerEventHandler;
import org.prebid.mobile.rendering.interstitial.rewarded.Reward;
import org.prebid.mobile.rendering.networking.BaseNetworkTask;
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo;
import org.prebid.mobile.NativeImage;
import org.prebid.mobile.PrebidNativeAd;
import org.robolectric.RobolectricTestRunner;

/** Prebid-rendered interstitial and rewarded ads through the SDK's Prebid mediator on the Prebid stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PrebidMediationTest extends MediationCase {
    /**
     * Builds the publisher's listener, wraps it in a PrebidInterstitialAdapter and subscribes
     * busEvents to the loaded and displayed events. It then installs the mediator's load callback
     * on the unit in place of the publisher's listener and starts the load. The publisher listener
     * hears events only through the mediator, so each entry in publisher shows that the mediator
     * forwarded that event. The mediator is returned so the caller can release it.
     */
    private PrebidInterstitialAdapter load(InterstitialAdUnit unit) {
        InterstitialAdUnitListener listener = new InterstitialAdUnitListener() {
            @Override
            public void onAdLoaded(InterstitialAdUnit ad) {
                publisher.add("loaded");
            }

            @Override
            public void onAdDisplayed(InterstitialAdUnit ad) {
                publisher.add("displayed");
            }

            @Override
            public void onAdFailed(InterstitialAdUnit ad, AdException exception) {
                publisher.add("failed " + exception.getMessage());
            }

            @Override
            public void onAdClicked(InterstitialAdUnit ad) {
                publisher.add("clicked");
            }

            @Override
            public void onAdClosed(InterstitialAdUnit ad) {
                publisher.add("closed");
            }
        };
        PrebidInterstitialAdapter mediator = new PrebidInterstitialAdapter(
                new MediationParams(unit, listener, null, AdSdk.PREBID, null));
        // The loop variable is captured for each iteration, so each collector files its payload
        // under its own event type.
        for (AdEventType event : new AdEventType[] {AdEventType.ON_AD_LOADED, AdEventType.ON_AD_DISPLAYED}) {
            mediator.eventBus.collect(event, data -> {
                busEvents.put(event, data);
                return Unit.INSTANCE;
            });
        }
        // The callback is installed before loadAd so that the load's callbacks go to the mediator.
        unit.setInterstitialAdUnitListener(mediator.getLoadCallback());
        unit.loadAd();
        return mediator;
    }

    @Test
    public void prebidInterstitialReachesThePublisherAndTheEventBusAndANoBidFails() throws Exception {
        InterstitialAdUnit unit = new InterstitialAdUnit(activity, "prebid-config-1");
        PrebidInterstitialAdapter mediator = load(unit);
        await(() -> publisher.contains("loaded"));
        unit.show();
        // The wait covers both the closed entry and the displayed bus event, because the bus
        // payload is collected apart from the publisher callbacks.
        await(() -> publisher.contains("closed") && busEvents.containsKey(AdEventType.ON_AD_DISPLAYED));

        assertEquals(List.of("loaded", "displayed", "closed"), publisher);
        // The displayed event carries the ad unit itself. The loaded event carries a
        // MediatorExtraData that names PREBID and wraps the same unit.
        assertSame(unit, busEvents.get(AdEventType.ON_AD_DISPLAYED));
        MediatorExtraData loaded = (MediatorExtraData) busEvents.get(AdEventType.ON_AD_LOADED);
        assertEquals(AdSdk.PREBID, loaded.getMediatorSdk());
        assertSame(unit, loaded.getAdObject());
        mediator.release();

        // Publisher is cleared so the no-bid case's single entry can be compared on its own.
        publisher.clear();
        // A blank config id gets no bid. The mediator is released at once, yet the failure still
        // reaches the publisher with the message "Prebid: No bids".
        load(new InterstitialAdUnit(activity, " ")).release();
        await(() -> !publisher.isEmpty());
        assertEquals(List.of("failed Prebid: No bids"), publisher);
    }

    /** A Prebid unit whose Ad Manager ad won: the unit holds that ad. */
    static final class AdManagerWonUnit extends InterstitialAdUnit {
        /**
         * The loaded Ad Manager ad that the test expects the Prebid mediator to hand to the Ad
         * Manager mediator.
         */
        final AdManagerInterstitialAd gamAd;

        AdManagerWonUnit(Context context, AdManagerInterstitialAd gamAd) {
            super(context, "prebid-config-3");
            this.gamAd = gamAd;
        }
    }

    @Test
    public void aPrebidInterstitialWonByItsAdManagerAdLoadsThroughTheAdManagerMediator() throws Exception {
        AdManagerInterstitialAd[] gamAd = new AdManagerInterstitialAd[1];
        // A real Ad Manager interstitial is loaded first, so that the Prebid unit can be built
        // holding it.
        AdManagerInterstitialAd.load(activity, "ca-app-pub-3940256099942544/1033173712", new AdRequest.Builder().build(),
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd ad) {
                        gamAd[0] = ad;
                    }
                });
        await(() -> gamAd[0] != null);
        PrebidInterstitialAdapter mediator = load(new AdManagerWonUnit(activity, gamAd[0]));
        // The wait ends only once the ad's full-screen callback has been replaced by a
        // GamFullScreenCallback, whose owner is how the test reaches the Ad Manager mediator.
        await(() -> publisher.contains("loaded") && gamAd[0].getFullScreenContentCallback() instanceof GamFullScreenCallback);
        // The Ad Manager mediator verified the ad (its verifier posted ON_AD_LOADED) and stands in for the publisher's callback.
        GamInterstitialAd gam = ((GamFullScreenCallback) gamAd[0].getFullScreenContentCallback()).owner;
        // The collector goes on the Ad Manager mediator's own bus, not on the Prebid mediator's,
        // since the displayed event is checked on that bus.
        gam.eventBus.collect(AdEventType.ON_AD_DISPLAYED, data -> {
            busEvents.put(AdEventType.ON_AD_DISPLAYED, data);
            return Unit.INSTANCE;
        });
        gamAd[0].show(activity);
        // Finishing the shown ad's activity closes the ad and produces the closed entry.
        EngineJoinTest.adActivity().finish();
        await(() -> publisher.contains("closed") && busEvents.containsKey(AdEventType.ON_AD_DISPLAYED));

        assertEquals(List.of("loaded", "displayed", "closed"), publisher);
        // The displayed payload is the very MediatorExtraData the verifier holds, and it names GAM
        // as the mediator, not PREBID.
        assertSame(gam.adVerifier.getAdData(), busEvents.get(AdEventType.ON_AD_DISPLAYED));
        assertEquals(AdSdk.GAM, gam.adVerifier.getAdData().getMediatorSdk());
        mediator.release();
    }

    /** Prebid's banner event handler as the primary ad server's: its ad unit; no banner of its own won. */
    static final class AdServerHandler implements BannerEventHandler {
        /**
         * The unit id the loaded event is expected to report for a rendered banner.
         */
        final String adUnit = "/6499/example/banner";
        final Object embeddedBanner = null;
    }

    /** A banner that Prebid rendered: it holds its event handler and the bid response of its unit. */
    static final class RenderedBannerView extends BannerView {
        /**
         * The banner's handler, whose adUnit is the unit id that the loaded event ends up
         * reporting.
         */
        final BannerEventHandler handler = new AdServerHandler();

        RenderedBannerView(Context context) {
            super(context);
        }

        /**
         * Returns a new empty response, with an empty configuration, on each call.
         */
        @Override
        public BidResponse getBidResponse() {
            return new BidResponse("{}", new AdUnitConfiguration());
        }
    }

    /** The publisher's banner listener: it records each callback's name in publisher. */
    private BannerViewListener publisherListener() {
        return new BannerViewListener() {
            @Override public void onAdLoaded(BannerView view) { publisher.add("loaded"); }
            @Override public void onAdDisplayed(BannerView view) { publisher.add("displayed"); }
            @Override public void onAdFailed(BannerView view, AdException exception) { publisher.add("failed"); }
            @Override public void onAdClicked(BannerView view) { publisher.add("clicked"); }
            @Override public void onAdClosed(BannerView view) { publisher.add("closed"); }
        };
    }

    @Test
    public void prebidBannerReachesThePublisherAndTheEventBus() throws Exception {
        RenderedBannerView banner = new RenderedBannerView(activity);
        banner.setBannerListener(publisherListener());
        // No listener is passed in the params. The publisher's listener is set on the banner
        // itself, and publisher still records the forwarded calls.
        PrebidBannerAdapter mediator = new PrebidBannerAdapter(new MediationParams(banner, null, null, AdSdk.PREBID, null));
        for (AdEventType event : new AdEventType[] {AdEventType.ON_AD_LOADED, AdEventType.ON_AD_DISPLAYED}) {
            mediator.eventBus.collect(event, data -> {
                busEvents.put(event, data);
                return Unit.INSTANCE;
            });
        }
        // Calling the mediator's listener directly plays Prebid's callbacks. Clicked is sent but
        // not collected on the bus, so it shows up only in publisher.
        BannerViewListener internal = mediator.getLoadCallback();
        internal.onAdLoaded(banner);
        internal.onAdDisplayed(banner);
        internal.onAdClicked(banner);
        await(() -> busEvents.containsKey(AdEventType.ON_AD_DISPLAYED) && busEvents.containsKey(AdEventType.ON_AD_LOADED));

        assertEquals(List.of("loaded", "displayed", "clicked"), publisher);
        MediatorExtraData loaded = (MediatorExtraData) busEvents.get(AdEventType.ON_AD_LOADED);
        // The loaded event names the handler's ad unit, not a Prebid config id.
        assertEquals("/6499/example/banner", loaded.getAdUnitId());
        assertSame(banner, loaded.getAdObject());
        assertSame(banner, busEvents.get(AdEventType.ON_AD_DISPLAYED));
        mediator.release();
    }

    @Test
    public void aStandaloneBannerWithoutAnAdServersHandlerReachesThePublisherLoaded() {
        // A plain BannerView has no AdServerHandler field. The test checks that the mediator still
        // forwards loaded to the publisher.
        BannerView banner = new BannerView(activity);
        banner.setBannerListener(publisherListener());
        PrebidBannerAdapter mediator = new PrebidBannerAdapter(new MediationParams(banner, null, null, AdSdk.PREBID, null));
        // No await follows this call, so the mediator must forward loaded synchronously.
        mediator.getLoadCallback().onAdLoaded(banner);
        assertEquals(List.of("loaded"), publisher);
        mediator.release();
    }

    @Test
    public void prebidNativeAdsAssetsReachTheFeatures() throws Exception {
        // The native config for PREBID is registered before the loader handles the ad.
        AdSdkRegistry.getInstance().register(AdSdk.PREBID, AdFormat.NATIVE, PrebidConfig.parse(new JSONObject()));
        // The first string becomes the JSON title, and the single NativeImage's url is stored
        // under key "0".
        PrebidNativeAd ad = new PrebidNativeAd("Fresh bread", "Baked daily", "https://cdn.example/icon.png",
                "https://cdn.example/main.png", "Buy", "Bakery", List.of(new NativeImage("https://cdn.example/1.png")));
        PrebidNativeAdLoader loader = new PrebidNativeAdLoader(new MediationParams(null, null, null, AdSdk.PREBID, "native-unit"));
        // The in-app bidding source wraps the same ad that is later passed to onAdLoaded.
        loader.setInAppBidding(new PrebidInAppBidding(ad));
        // A future lets the test block on get, with a five-second limit, until the collector
        // completes it.
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        loader.eventBus.collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });

        loader.onAdLoaded(ad);
        AdDataTypeSetter data = ready.get(5, TimeUnit.SECONDS);
        assertEquals("native-unit", data.getAdUnitId());
        assertEquals("Fresh bread", data.getJsonData().getString("title"));
        // Images are keyed by their index in the list, so the first and only image lands under
        // "0".
        assertEquals("https://cdn.example/1.png", data.getJsonData().getString("0"));
        loader.release();
    }

    @Test
    public void prebidRewardedForwardsTheRewardAndPostsTheDisplay() throws Exception {
        RewardedAdUnit unit = new RewardedAdUnit(activity, "prebid-config-2");
        RewardedAdUnitListener listener = new RewardedAdUnitListener() {
            @Override
            public void onAdLoaded(RewardedAdUnit ad) {
                publisher.add("loaded");
            }

            @Override
            public void onAdDisplayed(RewardedAdUnit ad) {
                publisher.add("displayed");
            }

            @Override
            public void onAdFailed(RewardedAdUnit ad, AdException exception) {
                publisher.add("failed");
            }

            @Override
            public void onAdClicked(RewardedAdUnit ad) {
                publisher.add("clicked");
            }

            @Override
            public void onAdClosed(RewardedAdUnit ad) {
                publisher.add("closed");
            }

            @Override
            public void onUserEarnedReward(RewardedAdUnit ad, Reward reward) {
                publisher.add("reward " + reward.getCount() + " " + reward.getType());
            }
        };
        // The publisher listener reaches the mediator through the params, and the unit only ever
        // talks to the mediator's callback.
        PrebidRewardedAdapter mediator = new PrebidRewardedAdapter(new MediationParams(unit, listener, null, AdSdk.PREBID, null));
        mediator.eventBus.collect(AdEventType.ON_AD_DISPLAYED, data -> {
            busEvents.put(AdEventType.ON_AD_DISPLAYED, data);
            return Unit.INSTANCE;
        });
        unit.setRewardedAdUnitListener(mediator.getLoadCallback());
        unit.loadAd();
        // Waits until the mediator has set adEventListener as well as until loaded arrives, and
        // only then shows the unit.
        await(() -> publisher.contains("loaded") && mediator.adEventListener != null);
        unit.show();
        await(() -> publisher.contains("closed") && busEvents.containsKey(AdEventType.ON_AD_DISPLAYED));

        // The reward entry reads count 1 and type "reward", and it arrives between displayed and
        // closed.
        assertEquals(List.of("loaded", "displayed", "reward 1 reward", "closed"), publisher);
        assertSame(unit, busEvents.get(AdEventType.ON_AD_DISPLAYED));
        mediator.release();
    }

    /** What a Prebid ad object holds: the adapter's extras and the task of its bid request. */
    static final class PrebidAdObject {
        /**
         * Extras carry the uuid under PrebidInterstitialAdapterExtraId. In the test below, the bid
         * whose impid equals this uuid is the one chosen.
         */
        final Bundle extras = new Bundle();
        /**
         * The network task is built from the raw bid-response JSON that the adapter parses.
         */
        final BaseNetworkTask task;

        PrebidAdObject(String uuid, String response) {
            extras.putString("PrebidInterstitialAdapterExtraId", uuid);
            task = new BaseNetworkTask(response);
        }
    }

    @Test
    public void aPrebidBidIsReadFromTheResponseByItsImpressionIdWhenTheAdLoads() throws Exception {
        // The config is registered for GAM interstitials, matching the mediator and format of the
        // extra data.
        AdSdkRegistry.getInstance().register(AdSdk.GAM, AdFormat.INTERSTITIAL, PrebidConfig.parse(new JSONObject()));
        // The response holds two bids. The first impid does not match uuid-7; the second does and
        // carries VAST markup. So type, creative id and data must all come from the second bid.
        String response = "{\"seatbid\":[{\"bid\":["
                + "{\"impid\":\"other\",\"crid\":\"c0\",\"adm\":\"<div>\"},"
                + "{\"impid\":\"uuid-7\",\"crid\":\"c7\",\"adm\":\"<?xml version=\\\"1.0\\\"?><VAST/>\"}]}]}";
        PrebidAdObject ad = new PrebidAdObject("uuid-7", response);
        MediatorExtraData extra = new MediatorExtraData(AdSdk.GAM, ad, AdFormat.INTERSTITIAL, "unit-7");
        AdNetworkParams params = new AdNetworkParams(null, extra, ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        PrebidBannerData wrapper = new PrebidBannerData(new PrebidInAppBidding(ad), null,
                new PrebidDisplayAdapter(params), extra, null, params.getEventBus());

        // A load with a null view still triggers the bid lookup through the ad object's task.
        wrapper.onAdLoaded(null);

        assertEquals(AdDataType.VAST, wrapper.getExtractor().getAdDataType());
        assertEquals("<?xml version=\"1.0\"?><VAST/>", wrapper.getVastData());
        // VAST markup makes the creative type VIDEO.
        assertEquals(CreativeType2.VIDEO, wrapper.getCreativeType());
        assertEquals("c7", wrapper.getCreativeId());
        assertEquals("<?xml version=\"1.0\"?><VAST/>", wrapper.getCreativeData(null));
        wrapper.release();
    }

    @Test
    public void aGamBannerAdapterStartHandsTheBidsMarkupToTheFeaturesWithFileUrlsRewritten() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.GAM, AdFormat.BANNER, PrebidConfig.parse(new JSONObject()));
        String response = "{\"seatbid\":[{\"bid\":[{\"impid\":\"uuid-8\",\"crid\":\"c8\","
                + "\"adm\":\"<img src='file:///data/ad.png'>\"}]}]}";
        PrebidAdObject ad = new PrebidAdObject("uuid-8", response);
        MediatorExtraData extra = new MediatorExtraData(AdSdk.GAM, ad, AdFormat.BANNER, "unit-8");
        AdNetworkParams params = new AdNetworkParams(null, extra, ad,
                new EventBus(ScopeProvider.INSTANCE.getScope()), null, new PrebidInAppBidding(ad));
        PrebidDisplayAdapter bid = new PrebidDisplayAdapter(params);
        // Extraction runs before the extractor is set on the params, so the adapter built below
        // starts with its data ready.
        bid.extractAdData(new WeakReference<>(ad));
        params.setExtractor(bid);
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, data -> {
            busEvents.put(AdEventType.ON_PARAMS_READY, data);
            return Unit.INSTANCE;
        });

        // Construction alone leads to ON_PARAMS_READY; no load call is made.
        PrebidGamBannerAdapter adapter = new PrebidGamBannerAdapter(params);
        await(() -> busEvents.containsKey(AdEventType.ON_PARAMS_READY));

        AdDataTypeSetter ready = (AdDataTypeSetter) busEvents.get(AdEventType.ON_PARAMS_READY);
        assertEquals("<img src='mobile-sdk-file://data/ad.png'>", ready.getHtml());
        // An HTML img bid is reported as MRAID data.
        assertEquals(AdDataType.MRAID, ready.getAdDataType());
        assertSame(bid, adapter.getAdWrapper().getExtractor());
        adapter.release();
    }

    /** An in-app bidding banner as Amazon renders it: a view that holds its MRAID WebView. */
    static final class AmazonBanner {
        /**
         * The WebView that the adapter is expected to find in the banner and post.
         */
        final WebView webView;

        AmazonBanner(WebView webView) {
            this.webView = webView;
        }
    }

    @Test
    public void anAmazonBannerAdapterHandsTheBannersWebViewToTheFeaturesWhenTheAdLoads() throws Exception {
        // The banner config for AMAZON is registered before the adapter exists.
        AdSdkRegistry.getInstance().register(AdSdk.AMAZON, AdFormat.BANNER,
                new BannerConfig3(new JSONObject("{\"banner\":{\"wv\":{\"md\":2}}}")));
        AmazonBanner banner = new AmazonBanner(new WebView(activity));
        MediatorExtraData extra = new MediatorExtraData(AdSdk.GAM, banner, AdFormat.BANNER, "unit-9");
        // A PrebidInAppBidding with a null ad fills the bidding slot. The posted WebView is
        // asserted to be the banner's own.
        AdNetworkParams params = new AdNetworkParams(null, extra, banner,
                new EventBus(ScopeProvider.INSTANCE.getScope()), null, new PrebidInAppBidding(null));
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, data -> {
            busEvents.put(AdEventType.ON_AD_PLAYER_DATA_READY, data);
            return Unit.INSTANCE;
        });
        AmazonBannerAdapter adapter = new AmazonBannerAdapter(params);

        // The WebView is posted in response to the load, so the test awaits it only after
        // onAdLoaded.
        adapter.onAdLoaded(banner);
        await(() -> busEvents.containsKey(AdEventType.ON_AD_PLAYER_DATA_READY));

        assertSame(banner.webView, busEvents.get(AdEventType.ON_AD_PLAYER_DATA_READY));
        assertEquals(AdSdk.AMAZON, adapter.getAdWrapper().getAdSdk());
        adapter.release();
    }

    @Test
    public void theSecondAmazonBannerAdapterHandsTheBannersWebViewToTheFeaturesAtItsStart() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.AMAZON, AdFormat.BANNER,
                new BannerConfig3(new JSONObject("{\"banner\":{\"wv\":{\"md\":2}}}")));
        AmazonBanner banner = new AmazonBanner(new WebView(activity));
        MediatorExtraData extra = new MediatorExtraData(AdSdk.GAM, banner, AdFormat.BANNER, "unit-14");
        AdNetworkParams params = new AdNetworkParams(null, extra, banner, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        params.setAdView(banner);
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, data -> {
            busEvents.put(AdEventType.ON_AD_PLAYER_DATA_READY, data);
            return Unit.INSTANCE;
        });

        // Unlike the first Amazon adapter, this one posts the WebView of the ad view set on the
        // params as soon as it is constructed, with no onAdLoaded call.
        AmazonBannerAdapter2 adapter = new AmazonBannerAdapter2(params);
        await(() -> busEvents.containsKey(AdEventType.ON_AD_PLAYER_DATA_READY));

        assertSame(banner.webView, busEvents.get(AdEventType.ON_AD_PLAYER_DATA_READY));
        assertEquals("unit-14", adapter.getAdWrapper().getAdUnitId());
        adapter.release();
    }

    /** A Prebid VAST banner as it renders: a view that holds its ExoPlayer. */
    static final class VastBanner {
        /**
         * The ExoPlayer that the adapter posts and later pauses.
         */
        final ExoPlayer player;

        VastBanner(ExoPlayer player) {
            this.player = player;
        }
    }

    @Test
    public void aPrebidVastBannersPlayerIsPostedOnceAndPausedWhenTheAdIsBlocked() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.PREBID, AdFormat.BANNER, PrebidConfig.parse(new JSONObject()));
        ExoPlayer player = new ExoPlayer.Builder(activity).build();
        // Play-when-ready starts true, so when the later check finds it false, that shows the
        // block paused the player.
        player.setPlayWhenReady(true);
        VastBanner banner = new VastBanner(player);
        MediatorExtraData extra = new MediatorExtraData(AdSdk.PREBID, banner, AdFormat.BANNER, "unit-15");
        AdNetworkParams params = new AdNetworkParams(null, extra, banner, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        params.setExtractor(new PrebidDisplayAdapter(params));
        List<Object> posted = new CopyOnWriteArrayList<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, data -> {
            posted.add(data);
            return Unit.INSTANCE;
        });
        PrebidBannerAdapter3 adapter = new PrebidBannerAdapter3(params);

        // The adapter is loaded twice, the second time with an unrelated object. Posted ends up
        // holding only the banner, so the player data is posted once.
        adapter.onAdLoaded(banner);
        adapter.onAdLoaded(new Object());
        await(() -> !posted.isEmpty());
        // Posting ON_AD_BLOCKED with a reason array is what pauses the player. The cast to Object
        // passes the array to post as one argument.
        params.getEventBus().post(AdEventType.ON_AD_BLOCKED, (Object) new AdBlockReason[] {AdBlockReason.USER_DEFINED_DOMAIN});
        await(() -> !player.getPlayWhenReady());

        assertEquals(List.of(banner), posted);
        assertEquals(AdSdk.PREBID, adapter.getAdWrapper().getAdSdk());
        adapter.release();
        player.release();
    }

    @Test
    public void aPrebidBannerWonByTheHostsExchangeGetsThatNetworksAdapterOnItsWebView() {
        WebView webView = new WebView(activity);
        // The winning bid as the exchange reports it: MRAID content on the test's WebView.
        AdQualityAdNetworkProperties bid = new AdQualityAdNetworkProperties() {
            @Override public AdSdk getAdNetwork() { return AdSdk.VIBER_EXCHANGE; }
            @Override public String getMediationAdUnitId() { return "unit-10"; }
            @Override public String getAdNetworkUnitId() { return "exchange-unit"; }
            @Override public String getCreativeId() { return "c10"; }
            @Override public AdDataType getContentType() { return AdDataType.MRAID; }
            @Override public WebView getWebViewRef() { return webView; }
        };
        AdQualityAdNetworkProtocol exchange = new AdQualityAdNetworkProtocol() {
            @Override public String getAdNetworkVersion() { return "1.0"; }
            // The exchange wins only for unit-10 banners; any other unit or format gets null.
            @Override public AdQualityAdNetworkProperties getWinningBid(String unit, AdFormat format, Object mediatorAd) {
                return "unit-10".equals(unit) && format == AdFormat.BANNER ? bid : null;
            }
            @Override public void onAdBlockedCleanCache(String unit, AdFormat format, Object ad, String networkUnit, String creative) {}
        };
        // The protocol goes into SdkController's shared map, so the finally block removes it even
        // if an assertion fails.
        SdkController.INSTANCE.getAdNetworkProtocols().put(AdSdk.VIBER_EXCHANGE, exchange);
        try {
            PrebidBannerAdNetwork2 won = bannerHolder("unit-10");
            // A holder for unit-10 gets the exchange's banner adapter.
            assertTrue(won.getAdNetwork() instanceof AdQualityBannerAdapter);
            won.release();
            // unit-11 has no winning bid, so its holder has no ad network at all.
            assertNull(bannerHolder("unit-11").getAdNetwork());
        } finally {
            SdkController.INSTANCE.getAdNetworkProtocols().remove(AdSdk.VIBER_EXCHANGE);
        }
    }

    @Test
    public void theBannerFactoryGivesANativeWinningBidTheNativeBannerAdapter() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.PREBID, AdFormat.BANNER, PrebidConfig.parse(new JSONObject()));
        AdNetworkParams nativeBid = bannerWithBid("{\"native\":{\"title\":\"t\"}}");
        // Native adm JSON selects PrebidBannerAdapter3, and the call also leaves an extractor on
        // the params that reports the bid's creative id, c12. Plain HTML selects
        // PrebidBannerAdapter2.
        assertTrue(new AdapterFactory2().createAdapter(nativeBid) instanceof PrebidBannerAdapter3);
        assertEquals("c12", nativeBid.getExtractor().getCreativeId());
        assertTrue(new AdapterFactory2().createAdapter(bannerWithBid("<div>ad</div>")) instanceof PrebidBannerAdapter2);
    }

    /** The params hold their ad weakly: the test keeps it. */
    private final List<Object> kept = new CopyOnWriteArrayList<>();

    private AdNetworkParams bannerWithBid(String adm) throws Exception {
        // Builds one seat with one bid: creative c12, the given adm and price 1.0.
        String bids = new JSONObject().put("seatbid", new org.json.JSONArray().put(new JSONObject().put("bid", new org.json.JSONArray()
                .put(new JSONObject().put("crid", "c12").put("adm", adm).put("price", 1.0))))).toString();
        org.prebid.mobile.rendering.bidding.data.bid.BidResponse response = new org.prebid.mobile.rendering.bidding.data.bid.BidResponse(bids, null);
        // The anonymous subclass returns the prepared response, so the factory sees exactly this
        // bid.
        BannerView banner = new BannerView(activity) {
            @Override
            public org.prebid.mobile.rendering.bidding.data.bid.BidResponse getBidResponse() {
                return response;
            }
        };
        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.PREBID, banner, AdFormat.BANNER, "unit-12"),
                banner, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        params.setAdView(banner);
        kept.add(banner);
        return params;
    }

    /**
     * Builds a PrebidBannerAdNetwork2 for a plain banner on the given unit. The registered
     * exchange's getWinningBid then decides whether it gets an adapter.
     */
    private PrebidBannerAdNetwork2 bannerHolder(String adUnitId) {
        BannerView banner = new BannerView(activity);
        return new PrebidBannerAdNetwork2(new AdNetworkParams(null, new MediatorExtraData(AdSdk.PREBID, banner, AdFormat.BANNER, adUnitId),
                banner, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null));
    }

    /** A Prebid interstitial as it shows its video: controller, then interstitial view, then the video dialog. */
    static final class ShownInterstitial {
        /**
         * The controller is the first link of the chain from the shown ad to its video.
         */
        final PrebidMobileInterstitialControllerInterface interstitialController;

        ShownInterstitial(InterstitialVideo video) {
            InterstitialView view = new InterstitialView(video);
            interstitialController = new PrebidMobileInterstitialControllerInterface() {
                // Holds the interstitial view that wraps the video, the second link of the chain.
                final InterstitialView bidInterstitialView = view;

                // show does nothing here; the test calls onAdDisplayed itself.
                @Override
                public void show() {}
            };
        }
    }

    @Test
    public void aPrebidInterstitialsVideoDialogReachesTheFeaturesWhenTheAdShows() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.PREBID, AdFormat.INTERSTITIAL, PrebidConfig.parse(new JSONObject()));
        InterstitialVideo video = new InterstitialVideo(activity);
        ShownInterstitial ad = new ShownInterstitial(video);
        MediatorExtraData extra = new MediatorExtraData(AdSdk.PREBID, ad, AdFormat.INTERSTITIAL, "unit-12");
        AdNetworkParams params = new AdNetworkParams(null, extra, ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        params.setExtractor(new PrebidDisplayAdapter(params));
        for (AdEventType event : new AdEventType[] {AdEventType.ON_AD_DISPLAYED, AdEventType.ON_AD_DIALOG_DISPLAYED}) {
            params.getEventBus().collect(event, data -> {
                busEvents.put(event, data);
                return Unit.INSTANCE;
            });
        }
        PrebidInterstitialAdapter2 adapter = new PrebidInterstitialAdapter2(params);
        // The creative id is set on the extra data after the adapter exists, and getAdData still
        // reports c12.
        extra.setCreativeId("c12");

        // One display call yields two posts: the ad object as displayed, and the video as the
        // dialog.
        adapter.onAdDisplayed(ad);
        await(() -> busEvents.containsKey(AdEventType.ON_AD_DIALOG_DISPLAYED));

        assertSame(ad, busEvents.get(AdEventType.ON_AD_DISPLAYED));
        assertSame(video, busEvents.get(AdEventType.ON_AD_DIALOG_DISPLAYED));
        assertEquals("c12", adapter.getAdData().getCreativeId());
        adapter.release();
    }

    /**
     * Makes a processor for a MAX banner whose extractAdData does nothing, so only processSeatBids
     * fills it.
     */
    private static PrebidBidProcessor bidProcessor() {
        Object ad = new Object();
        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.MAX, ad, AdFormat.BANNER, "unit-13"),
                ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        return new PrebidBidProcessor(params) {
            @Override
            public void extractAdData(WeakReference<Object> adNetworkView) {}
        };
    }

    @Test
    public void aCachedBidIsPickedByItsCacheIdsAndWithoutAnIdByItsValidTargeting() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.MAX, AdFormat.BANNER, PrebidConfig.parse(new JSONObject()));
        // The response holds one bid with original cpm 1.5, bidder bidderA, cache id cache-1 and
        // local cache id Prebid_local-1.
        JSONObject response = new JSONObject("{\"seatbid\":[{\"bid\":[{\"crid\":\"c1\",\"adm\":\"<div>a</div>\","
                + "\"ext\":{\"origbidcpm\":1.5,\"origbidcur\":\"USD\",\"prebid\":{\"targeting\":{\"hb_pb\":\"1.00\","
                + "\"hb_bidder\":\"bidderA\",\"hb_cache_id\":\"cache-1\",\"hb_cache_id_local\":\"Prebid_local-1\"}}}}]}]}");

        PrebidBidProcessor byLocalId = bidProcessor();
        // Looking up local-1 finds the bid whose local cache id is Prebid_local-1, so creative c1
        // and its markup are taken.
        byLocalId.processSeatBids(response, "local-1");
        assertEquals("c1", byLocalId.getCreativeId());
        assertEquals("<div>a</div>", byLocalId.getMarkup());
        assertEquals(AdDataType.MRAID, byLocalId.getAdDataType());

        PrebidBidProcessor otherId = bidProcessor();
        // cache-2 matches neither cache id, so no bid is picked and the type stays UNKNOWN.
        otherId.processSeatBids(response, "cache-2");
        assertEquals(AdDataType.UNKNOWN, otherId.getAdDataType());

        PrebidBidProcessor noId = bidProcessor();
        // With an empty id the processor falls back to targeting. This bid's targeting passes, so
        // its markup, bidder and original cpm 1.5 are taken.
        noId.processSeatBids(response, "");
        assertEquals("<div>a</div>", noId.getMraidMarkupData());
        assertEquals("bidderA", noId.getHeaderBiddingProperties().getBiddingName());
        assertEquals(1.5, noId.getHeaderBiddingProperties().getCpm(), 0.0);
    }

    @Test
    public void withoutAnIdABidWhoseTargetingIsNotValidIsPassedOver() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.MAX, AdFormat.BANNER, PrebidConfig.parse(new JSONObject()));
        // The first bid's targeting has only hb_bidder. The second has hb_pb, hb_bidder and
        // hb_cache_id.
        JSONObject response = new JSONObject("{\"seatbid\":[{\"bid\":["
                + "{\"crid\":\"c0\",\"adm\":\"<div>b</div>\",\"ext\":{\"prebid\":{\"targeting\":{\"hb_bidder\":\"bidderA\"}}}},"
                + "{\"crid\":\"c1\",\"adm\":\"<div>a</div>\",\"ext\":{\"prebid\":{\"targeting\":{\"hb_pb\":\"1.00\","
                + "\"hb_bidder\":\"bidderB\",\"hb_cache_id\":\"cache-1\"}}}}]}]}");

        PrebidBidProcessor noId = bidProcessor();
        // With an empty id the first bid is passed over and c1, the second, is chosen.
        noId.processSeatBids(response, "");
        assertEquals("c1", noId.getCreativeId());
        assertEquals("<div>a</div>", noId.getMraidMarkupData());
    }

    @Test
    public void pubMaticBidGetsTheVastAdapterForVastAndTheDefaultOneElse() {
        // One VAST string and one HTML string go through the same steps.
        String[] contents = {"<VAST version=\"3.0\"></VAST>", "<div>ad</div>"};
        for (String content : contents) {
            com.pubmatic.sdk.openwrap.core.POBBidEvent event =
                    () -> new com.pubmatic.sdk.openwrap.core.POBBid("p", 1.0, "c1", false, content);
            AdNetworkParams params = new AdNetworkParams(new AdDataHolder2(),
                    new MediatorExtraData(AdSdk.NONE, new Object(), AdFormat.BANNER, null), event,
                    new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
            // The adapter is chosen from the bid's content: VastBannerAdapter for the string that
            // starts with <VAST, DefaultAdAdapter for the other.
            AdNetworkHandler adapter = new PubMaticBidAdapter(params).getAdNetwork();
            assertEquals(content.startsWith("<VAST") ? VastBannerAdapter.class : DefaultAdAdapter.class,
                    adapter.getClass());
            // In both cases the params end up with an extractor that reports the bid's creative
            // id.
            assertEquals("c1", params.getDataExtractor().getCreativeId());
            adapter.release();
        }
    }
}
