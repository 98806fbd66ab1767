/*
 * Tests that ad-network adapters built on the AdNetworkBaseHandler base wrap the loaded ad when
 * they are built, publish the ad's data to the features over the params' event bus, and drop their
 * wrapper and feature manager on release. Each test builds its AdNetworkParams through params(),
 * which pins the ad in a static list because the params hold it only weakly. Futures are
 * subscribed to the bus before the adapter is built, so the collector is in place when the adapter
 * emits. Every wait is bounded, so an event that never comes fails the test instead of hanging it.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import android.webkit.WebView;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An adapter on the AdNetworkBaseHandler base: the loaded ad is wrapped at start and let go on release. */
@RunWith(RobolectricTestRunner.class)
public class AdapterBaseTest {
    /** The params hold the loaded ad weakly: the test keeps it alive. */
    private static final java.util.List<Object> LOADED_ADS = new java.util.ArrayList<>();

    /**
     * Builds params around the given ad with a fixed mediator, the interstitial format and the
     * unit id "unit-1", which the assertions read back later, plus a fresh EventBus on the shared
     * scope.
     */
    private static AdNetworkParams params(Object ad) {
        // The list is never cleared, so every ad added here stays strongly reachable for as long
        // as the class is loaded, including a null entry from params(null).
        LOADED_ADS.add(ad);
        MediatorExtraData extra = new MediatorExtraData(AdSdk.ADMOB, new Object(), AdFormat.INTERSTITIAL, "unit-1");
        return new AdNetworkParams(null, extra, ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
    }

    @Test
    public void aBidderAdIsWrappedAtStartAndReleasedWithItsFeatures() {
        Object ad = new Object(); // the params hold it weakly: the test keeps it
        InterstitialBidderAdapter adapter = new InterstitialBidderAdapter(params(ad));
        assertEquals("unit-1", adapter.getAdWrapper().getAdUnitId());
        // Keeps the ad strongly reachable until after the wrapper check, so the weak reference in
        // the params cannot be cleared while the wrapper is still being read.
        java.lang.ref.Reference.reachabilityFence(ad);
        // After release, both the wrapper and the feature manager must be null; the two asserts
        // below check each one separately.
        adapter.release();
        assertNull(adapter.getAdWrapper());
        assertNull(adapter.getFeatureManager());
    }

    @Test
    public void theStartHandsTheAdsDataToTheFeatures() throws Exception {
        AdNetworkParams params = params(new Object());
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        // The collector is registered before the adapter exists, so an emission made while the
        // adapter is being built still reaches it.
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });
        new InterstitialBidderAdapter(params);
        // Collection may complete on another thread, so this waits up to five seconds; a
        // TimeoutException fails the test if no ON_PARAMS_READY event arrives.
        AdDataTypeSetter data = ready.get(5, TimeUnit.SECONDS);
        assertEquals("unit-1", data.getAdUnitId());
        assertEquals(AdFormat.INTERSTITIAL, data.getAdFormat());
        assertEquals(AdSdk.ADMOB, data.getMediationSdk());
    }

    @Test
    public void withoutALoadedAdNothingIsWrapped() {
        // A null loaded ad still builds an adapter, but with no wrapper.
        assertNull(new InterstitialBidderAdapter(params(null)).getAdWrapper());
    }

    /** A network's banner view as the adapters meet it: the WebView it renders in lies in a field. */
    static class Banner {
        final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aYandexBannerHandsItsCreativeAndItsWebViewToTheFeatures() throws Exception {
        String html = "<html><div>yandex ad</div></html>";
        Banner banner = new Banner();
        AdNetworkParams params = params(banner);
        // The extractor is filled from the markup, so the ON_PARAMS_READY data is expected to
        // carry exactly that HTML string.
        params.setExtractor(extractorOf(html));
        CompletableFuture<AdDataTypeSetter> ready = next(params, AdEventType.ON_PARAMS_READY);
        // The two events come at different moments: the params data while the adapter is built,
        // the player data only after onAdLoaded below.
        CompletableFuture<Object> player = next(params, AdEventType.ON_AD_PLAYER_DATA_READY);

        YandexBannerAdapter adapter = new YandexBannerAdapter(params);
        assertEquals(AdSdk.YANDEX, ((YandexAdWrapper) adapter.getAdWrapper()).getAdSdk());
        assertEquals(html, ready.get(5, TimeUnit.SECONDS).getHtml());
        adapter.onAdLoaded(banner);
        // The player event must carry the same WebView instance that the banner holds in its
        // field, not a copy.
        assertSame(banner.webView, player.get(5, TimeUnit.SECONDS));
    }

    private static BidPayloadExtractor extractorOf(String markup) throws Exception {
        // Builds the bid JSON {"renderables":[{"adm":markup}]}; for "<html>vungle</html>", the
        // extractor should later report that same string as the ad's HTML.
        String bid = new JSONObject().put("renderables", new org.json.JSONArray().put(new JSONObject().put("adm", markup))).toString();
        BidPayloadExtractor extractor = new BidPayloadExtractor();
        // The bid is UTF-8 encoded and then Base64 encoded with java.util.Base64 before it is
        // handed to extractAdData inside a WeakReference.
        extractor.extractAdData(new WeakReference<>(Base64.getEncoder().encodeToString(bid.getBytes(StandardCharsets.UTF_8))));
        return extractor;
    }

    /**
     * Returns a future completed by the first event of the given type; later events are ignored
     * because complete() has no effect once the future is done. T is an unchecked type that the
     * caller chooses.
     */
    private static <T> CompletableFuture<T> next(AdNetworkParams params, AdEventType type) {
        CompletableFuture<T> future = new CompletableFuture<>();
        params.getEventBus().collect(type, (T data) -> {
            future.complete(data);
            return Unit.INSTANCE;
        });
        return future;
    }

    /** A network's extractor that read the ad's JSON. */
    static class JsonExtractor extends AdDataExtractor2<Object> {
        private final JSONObject json;
        private String creativeId = "";

        JsonExtractor(JSONObject json) {
            this.json = json;
        }

        @Override public com.mibefen.sdk.engine.adformat.AdDataType getAdDataType() { return com.mibefen.sdk.engine.adformat.AdDataType.JSON; }
        @Override public CreativeType2 getRendererType() { return CreativeType2.UNKNOWN; }
        @Override public Object getData() { return json; }
        @Override public String getVastMarkupData() { return null; }
        @Override public String getMraidMarkupData() { return null; }
        @Override public String getCreativeId() { return creativeId; }
        @Override public void setCreativeId(String id) { creativeId = id; }
        @Override public AdLoadType getAdLoadType() { return null; }
        @Override public void extractAdData(WeakReference<Object> adNetworkView) {}
        @Override public void onAdDisplayed() {}
        @Override public void clearData() {}
    }

    @Test
    public void aYandexRewardedAdHandsItsJsonAndItsActivityToTheFeatures() throws Exception {
        AdNetworkParams params = params(new Object());
        // The ad object is set separately from the loaded ad that params() stored.
        params.setAdObject(new Object());
        params.setExtractor(new JsonExtractor(new JSONObject().put("title", "play now")));
        CompletableFuture<AdDataTypeSetter> ready = next(params, AdEventType.ON_PARAMS_READY);
        CompletableFuture<Object> player = next(params, AdEventType.ON_AD_PLAYER_DATA_READY);

        YandexRewardedHandler handler = new YandexRewardedHandler(params);
        // The content of the params data is the extractor's JSONObject, so "title" reads back
        // "play now".
        assertEquals("play now", ready.get(5, TimeUnit.SECONDS).getContent().getString("title"));
        // The activity is created but not driven through its lifecycle; the handler only receives
        // the reference.
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get();
        handler.onActivityAttached(activity);
        // Attaching the activity emits player data whose payload is the activity itself.
        assertSame(activity, player.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aVungleInterstitialPollsItsActivityForTheWebViewOfTheAd() throws Exception {
        // The engine is initialized before the network config is registered in the registry.
        com.mibefen.sdk.engine.MibeFen.initialize(RuntimeEnvironment.getApplication());
        AdSdkRegistry.getInstance().register(AdSdk.VUNGLE, AdFormat.INTERSTITIAL, new AdNetworkConfig(
                new JSONObject().put("interstitial", new JSONObject().put("dpc", new JSONObject().put("id", 10).put("to", 2000))), "interstitial"));
        // the Vungle adapters share the config read when the first one was made (another test may have made it)
        VungleInterstitialAdNetwork.Companion.loadSharedPoller();
        AdNetworkParams params = params(new Object());
        params.setExtractor(extractorOf("<html>vungle</html>"));
        CompletableFuture<Object> player = next(params, AdEventType.ON_AD_PLAYER_DATA_READY);
        // setup() drives the activity to resumed, and the WebView becomes its content, so it sits
        // in the view hierarchy that the adapter polls.
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);

        VungleInterstitialAdNetwork adapter = new VungleInterstitialAdNetwork(params);
        assertEquals(AdSdk.VUNGLE, adapter.getAdWrapper().getAdSdk());
        adapter.onActivityAttached(activity);
        // Runs at most 100 rounds, each advancing the main looper clock by 50 ms and sleeping 10
        // ms of real time, which is up to 5 s of looper time; the loop stops as soon as the player
        // event has arrived.
        for (int i = 0; i < 100 && !player.isDone(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertSame(webView, player.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void aViberExchangeBannerIsWrappedWithTheIdsTheHostGaveForIt() throws Exception {
        // The host's description of the ad: mediation unit "viber-unit", creative "crid-9", MRAID
        // content and no WebView.
        com.mibefen.sdk.adapter.AdQualityAdNetworkProperties properties = new com.mibefen.sdk.adapter.AdQualityAdNetworkProperties() {
            @Override public AdSdk getAdNetwork() { return AdSdk.VIBER_EXCHANGE; }
            @Override public String getMediationAdUnitId() { return "viber-unit"; }
            @Override public String getAdNetworkUnitId() { return "network-unit"; }
            @Override public String getCreativeId() { return "crid-9"; }
            @Override public com.mibefen.sdk.engine.adformat.AdDataType getContentType() { return com.mibefen.sdk.engine.adformat.AdDataType.MRAID; }
            @Override public WebView getWebViewRef() { return null; }
        };
        AdNetworkParams params = params(new Object());
        params.setExtractor(extractorOf("<html>viber</html>"));

        // The ids come from the properties, not from the params: the params' extra data says
        // "unit-1", but the wrapper must report "viber-unit".
        ViberExchangeAdapter adapter = new ViberExchangeAdapter(properties, params);
        assertEquals(AdSdk.VIBER_EXCHANGE, adapter.getAdWrapper().getAdSdk());
        assertEquals("crid-9", adapter.getAdWrapper().getCreativeId());
        assertEquals("viber-unit", adapter.getAdWrapper().getAdUnitId());
        // The HTML is still the one that the params' extractor read from the bid.
        assertEquals("<html>viber</html>", adapter.getAdData().getHtml());
    }

    @Test
    public void aCustomNetworksAdHandedToItsMediatorReachesTheFeaturesWithTheHostsIds() throws Exception {
        com.mibefen.sdk.adapter.AdQualityAdNetworkProperties ad = new com.mibefen.sdk.adapter.AdQualityAdNetworkProperties() {
            @Override public AdSdk getAdNetwork() { return AdSdk.VIBER_EXCHANGE; }
            @Override public String getMediationAdUnitId() { return "inter-unit"; }
            @Override public String getAdNetworkUnitId() { return "exchange-unit"; }
            @Override public String getCreativeId() { return "crid-i"; }
            @Override public com.mibefen.sdk.engine.adformat.AdDataType getContentType() { return com.mibefen.sdk.engine.adformat.AdDataType.MRAID; }
            @Override public WebView getWebViewRef() { return null; }
        };
        // This adapter has no AdNetworkParams; it gets null components plus the network and the
        // unit id, and it exposes its own eventBus field.
        AdQualityInterstitialAdapter adapter = new AdQualityInterstitialAdapter(new MediationParams(null, null, null, AdSdk.VIBER_EXCHANGE, "inter-unit"));
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        adapter.eventBus.collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });
        // Handing over the loaded properties starts the flow, and ON_PARAMS_READY follows; the
        // MRAID content is reported with the HTML data kind.
        adapter.onAdLoaded(ad);
        AdDataTypeSetter data = ready.get(5, TimeUnit.SECONDS);
        assertEquals("inter-unit", data.getAdUnitId());
        assertEquals(CreativeType2.HTML, data.getDataKind());
        assertEquals("crid-i", adapter.getNativeAdWrapper().getCreativeId());
    }

    @Test
    public void aViberNativeAdIsTheWinningBidsWebViewWithTheIdsTheHostGaveForIt() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        com.mibefen.sdk.adapter.AdQualityAdNetworkProperties bid = new com.mibefen.sdk.adapter.AdQualityAdNetworkProperties() {
            @Override public AdSdk getAdNetwork() { return AdSdk.VIBER_EXCHANGE; }
            @Override public String getMediationAdUnitId() { return "native-unit"; }
            @Override public String getAdNetworkUnitId() { return "exchange-unit"; }
            @Override public String getCreativeId() { return "crid-n"; }
            @Override public com.mibefen.sdk.engine.adformat.AdDataType getContentType() { return com.mibefen.sdk.engine.adformat.AdDataType.JSON; }
            @Override public WebView getWebViewRef() { return webView; }
        };
        // Registers a protocol in the controller's process-wide map; getWinningBid returns the bid
        // only for unit "native-unit" in the NATIVE format and null for any other pair, and the
        // finally block removes the entry again.
        SdkController.INSTANCE.getAdNetworkProtocols().put(AdSdk.VIBER_EXCHANGE, new com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol() {
            @Override public String getAdNetworkVersion() { return "1.0"; }
            @Override public com.mibefen.sdk.adapter.AdQualityAdNetworkProperties getWinningBid(String unit, AdFormat format, Object mediatorAd) {
                return "native-unit".equals(unit) && format == AdFormat.NATIVE ? bid : null;
            }
            @Override public void onAdBlockedCleanCache(String unit, AdFormat format, Object ad, String networkUnit, String creative) {}
        });
        try {
            AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.ADMOB, new Object(), AdFormat.NATIVE, "native-unit"),
                    new Object(), new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
            // Building the holder looks up the winning bid with the unit and format from the extra
            // data, which match the bid, so the params' ad view becomes the bid's WebView.
            ViberNativeAdAdapter holder = new ViberNativeAdAdapter(params);
            AdEventListener3 data = holder.getAdData();
            assertSame(webView, params.getAdView());
            // Because the bid's content type is JSON, the holder's data uses a
            // NativeAdJsonExtractor2.
            assertTrue(data.getDataExtractor() instanceof NativeAdJsonExtractor2);
            assertEquals("crid-n", ((AdPlayerState) data.getAdNetworkParams()).getCreativeId());
            holder.release();
            // Once released, the holder resolves no ad object.
            assertNull(holder.resolveAdObject());
        } finally {
            SdkController.INSTANCE.getAdNetworkProtocols().remove(AdSdk.VIBER_EXCHANGE);
        }
    }

    /** A mediator's rewarded ad that holds the myTarget ad a level down. */
    static class MediatedRewarded {
        /**
         * The BaseAd sits in a field of an anonymous object one level below the mediator's ad, so
         * the holder must search nested fields to reach it.
         */
        final Object inner = new Object() { final com.my.target.common.BaseAd ad = new com.my.target.common.BaseAd(); };
    }

    @Test
    public void aMyTargetRewardedHolderFindsTheMyTargetAdAndStartsItsAdapter() throws Exception {
        // The network's rewarded config is registered before the holder is built, because the
        // holder is built on it.
        AdSdkRegistry.getInstance().register(AdSdk.MYTARGET, AdFormat.REWARDED,
                new MyTargetRewardedConfig(new JSONObject().put("rewarded", new JSONObject().put("ad", new JSONObject().put("md", 3)))));
        AdNetworkParams params = params(new MediatedRewarded());
        MyTargetRewardedAdapter holder = new MyTargetRewardedAdapter(params);

        // The holder exposes the adapter it started, which is cast to the shared base so that its
        // wrapper and feature manager can be read.
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) holder.getAdNetwork();
        assertTrue(adapter instanceof MyTargetAdNetwork);
        // The params' ad view is replaced by the BaseAd found one level down.
        assertTrue(params.getAdView() instanceof com.my.target.common.BaseAd);
        assertEquals("unit-1", adapter.getAdWrapper().getAdUnitId());
        // The feature params carry the network's SDK constant, not that of the mediator set in
        // params().
        assertEquals(AdSdk.MYTARGET, adapter.getFeatureManager().getFeaturesParams().getAdSdk());
    }
}
