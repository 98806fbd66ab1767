/*
 * Robolectric tests of each ad network's readers, holders, factories and mediator handlers, run
 * over ad objects built in the test whose private fields hold markup, JSON, views and nested ads,
 * which the code finds by reflection. Most tests first register a per-network, per-format config
 * in AdSdkRegistry, build AdNetworkParams through adParams, and subscribe to the params' event
 * bus. They then create the adapter and check what it read or posted. Readers receive their ad
 * through a WeakReference, so adParams keeps each loaded ad in LOADED_ADS. Several bus payloads
 * arrive as separate deliveries, so the tests compare sets or wait through MediationCase.await.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.SurfaceView;
import android.webkit.WebView;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import org.robolectric.Robolectric;
import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import net.pubnative.lite.sdk.views.HyBidAdView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import com.adcolony.sdk.AdColonyInterstitial;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.adapter.VerificationStatus;
import com.mibefen.sdk.engine.AdBlockReason;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.moloco.sdk.publisher.FullscreenAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import java.lang.ref.WeakReference;
import java.util.Base64;
import java.util.Collections;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import io.bidmachine.BidMachineAd;
import io.bidmachine.CreativeFormat;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.protobuf.AdExtension;
import sg.bigo.ads.api.Ad;

/** Each network's reader takes the creative out of a stand-in ad that holds markup made here. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCreativeTest {
    /**
     * A minimal VAST 3.0 document. Configs below match it on the prefix <VAST under their vast
     * entries.
     */
    private static final String VAST = "<?xml version=\"1.0\"?><VAST version=\"3.0\"><Ad id=\"7\"/></VAST>";
    /**
     * HTML holding the mraid.js script tag, which several configs name under reg or key to find
     * MRAID markup.
     */
    private static final String HTML = "<html><script src=\"mraid.js\"></script><div>ad</div></html>";

    /**
     * Wraps an ad in the WeakReference that the readers' collectData, extractAdData, bindAdView
     * and dispatchAdView take.
     */
    private static <T> WeakReference<T> ref(T ad) {
        return new WeakReference<>(ad);
    }

    @Test
    public void bigoReadsVastFirstAndMraidForBanners() throws Exception {
        // The rewarded config has a vast entry keyed <VAST and a data entry keyed <html with reg
        // mraid.js. The banner config has only a data entry whose key matches nothing, so the
        // banner can be found only by its mraid.js pattern.
        JSONObject json = new JSONObject()
                .put("rewarded", new JSONObject()
                        .put("vast", new JSONObject().put("key", "<VAST").put("md", 3))
                        .put("data", new JSONObject().put("key", "<html").put("reg", "mraid.js").put("md", 3)))
                .put("banner", new JSONObject()
                        .put("data", new JSONObject().put("key", "no-such-key").put("reg", "mraid.js").put("md", 3)));
        Map<String, Object> response = Collections.singletonMap("adm", VAST);

        BigoAdDataReader rewarded = new BigoAdDataReader(AdFormat.REWARDED, new AdFormatConfig(json, "rewarded"), new RefIdParams(ReflectionId.UNCACHEABLE, ReflectionId.UNCACHEABLE));
        // The Bigo Ad holds a creative id and a map whose adm value is the markup. With VAST in
        // adm the vast entry matches, giving VAST data type, VIDEO creative type and the id cr-7.
        rewarded.collectData(ref(new Ad("cr-7", response)));
        assertEquals(VAST, rewarded.getVast());
        assertEquals(AdDataType.VAST, rewarded.getAdDataType());
        assertEquals(CreativeType2.VIDEO, rewarded.getCreativeType());
        assertEquals("cr-7", rewarded.getCreativeId());

        // a banner is read only as MRAID, here found through the config's second key
        BigoAdDataReader banner = new BigoAdDataReader(AdFormat.BANNER, new AdFormatConfig(json, "banner"), new RefIdParams(ReflectionId.UNCACHEABLE, ReflectionId.UNCACHEABLE));
        banner.collectData(ref(new Ad("cr-8", Collections.singletonMap("adm", HTML))));
        assertEquals(HTML, banner.getHtml());
        assertEquals(AdDataType.MRAID, banner.getAdDataType());
        assertEquals(CreativeType2.HTML, banner.getCreativeType());

        // A null id and an empty map match no entry: both markups stay null and both types fall
        // back to UNKNOWN.
        BigoAdDataReader none = new BigoAdDataReader(AdFormat.REWARDED, new AdFormatConfig(json, "rewarded"), new RefIdParams(ReflectionId.UNCACHEABLE, ReflectionId.UNCACHEABLE));
        none.collectData(ref(new Ad(null, Collections.emptyMap())));
        assertNull(none.getVast());
        assertNull(none.getHtml());
        assertEquals(AdDataType.UNKNOWN, none.getAdDataType());
        assertEquals(CreativeType2.UNKNOWN, none.getCreativeType());
    }

    @Test
    public void molocoKeepsOnlyVastMarkupOfTheFirstBid() throws Exception {
        // The data key seatbid is the top-level key of the JSON that bidResponse builds, so the
        // handler finds the bids under it.
        JSONObject json = new JSONObject().put("rewarded", new JSONObject()
                .put("data", new JSONObject().put("key", "seatbid").put("md", 3)));
        MolocoAdConfig config = new MolocoAdConfig(json, "rewarded");

        MolocoMarkupHandler vast = new MolocoMarkupHandler(config, ReflectionId.MOLOCO_REWARDED_DATA);
        vast.collectData(ref(new FullscreenAd(bidResponse("crid-1", VAST))));
        assertEquals(VAST, vast.getData());
        assertEquals("crid-1", vast.getCreativeId());
        assertEquals(AdDataType.VAST, vast.getAdDataType());
        assertEquals(CreativeType2.VIDEO, vast.getCreativeType());

        // For HTML markup the handler keeps no data but still records the crid and classes the
        // creative as MRAID and HTML. Only VAST markup is stored as data.
        MolocoMarkupHandler html = new MolocoMarkupHandler(config, ReflectionId.MOLOCO_REWARDED_DATA);
        html.collectData(ref(new FullscreenAd(bidResponse("crid-2", HTML))));
        assertNull(html.getData());
        assertEquals("crid-2", html.getCreativeId());
        assertEquals(AdDataType.MRAID, html.getAdDataType());
        assertEquals(CreativeType2.HTML, html.getCreativeType());
    }

    /**
     * Builds {"seatbid":[{"bid":[{"crid":…,"adm":…}]}]}, one bid in one seat, as the JSON text
     * that FullscreenAd and the ad-object setters take.
     */
    private static String bidResponse(String crid, String adm) throws Exception {
        JSONObject bid = new JSONObject().put("crid", crid).put("adm", adm);
        return new JSONObject().put("seatbid", new JSONArray().put(new JSONObject().put("bid", new JSONArray().put(bid)))).toString();
    }

    @Test
    public void yandexRewardedTakesTheBase64VastOrKeepsTheJson() throws Exception {
        // The reg, key and raw values of the three entries trace the path adResponse builds:
        // native, its ads array, each ad's type array, the asset's value and its vast field.
        JSONObject json = new JSONObject().put("rewarded", new JSONObject()
                .put("response", new JSONObject().put("key", "\"native\"").put("md", 3))
                .put("data", new JSONObject().put("reg", "native").put("key", "ads").put("raw", "type"))
                .put("cid", new JSONObject().put("reg", "media:value").put("raw", "type:asset").put("key", "vast")));
        YandexRewardedConfig config = new YandexRewardedConfig(json);

        // The asset holds the VAST Base64-encoded, and the reader is expected to decode it back to
        // exactly the VAST string.
        String encoded = Base64.getEncoder().encodeToString(VAST.getBytes(StandardCharsets.UTF_8));
        YandexRewardedAdData vast = new YandexRewardedAdData(config);
        // With a media asset present, the decoded VAST becomes the data, the load type is
        // REWARDED_AD_VAST, the creative is VIDEO and the id is the ad's id ad-1.
        vast.collectData(ref(new RewardedAd(adResponse("ad-1", "media", encoded))));
        assertEquals(VAST, vast.getData());
        assertEquals(AdLoadType.REWARDED_AD_VAST, vast.getAdLoadType());
        assertEquals(CreativeType2.VIDEO, vast.getCreativeType());
        assertEquals("ad-1", vast.getCreativeId());

        // no media asset: the response itself is kept as the ad's JSON
        String text = adResponse("ad-2", "image", encoded);
        YandexRewardedAdData jsonAd = new YandexRewardedAdData(config);
        jsonAd.collectData(ref(new RewardedAd(text)));
        // The JSON kept for a non-media asset serialises back to exactly the response text it was
        // read from.
        assertEquals(text, jsonAd.getData().toString());
        assertEquals(AdLoadType.REWARDED_AD_JSON, jsonAd.getAdLoadType());

        // the holder hands the loaded ad to its factory, whose inspector picks the adapter by the data it reads
        AdSdkRegistry.getInstance().register(AdSdk.YANDEX, AdFormat.REWARDED, config);
        // NetworkFactoryHolder reads this ad through the YANDEX REWARDED config registered just
        // above.
        RewardedAd videoAd = new RewardedAd(adResponse("ad-3", "media", encoded));
        AdNetworkParams videoParams = adParams(AdSdk.YANDEX, AdFormat.REWARDED, videoAd);
        // The VAST ad gets YandexRewardedAdapter and leaves the decoded VAST on the params' data
        // extractor.
        assertTrue(new NetworkFactoryHolder(videoParams, new AdNetworkFactory2()).getAdNetwork() instanceof YandexRewardedAdapter);
        assertEquals(VAST, videoParams.getDataExtractor().getData());
        RewardedAd nativeAd = new RewardedAd(text);
        AdNetworkParams nativeParams = adParams(AdSdk.YANDEX, AdFormat.REWARDED, nativeAd);
        // The image-asset ad gets YandexRewardedHandler instead, and the params' ad view is the
        // RewardedAd itself.
        assertTrue(new NetworkFactoryHolder(nativeParams, new AdNetworkFactory2()).getAdNetwork() instanceof YandexRewardedHandler);
        assertSame(nativeAd, nativeParams.getAdView());
    }

    /**
     * Builds {"native":{"ads":[{"id":…,"type":[{"type":…,"asset":{"value":{"vast":…}}}]}]}}. The
     * type argument decides whether the reader treats the asset as the media one.
     */
    private static String adResponse(String id, String type, String encodedVast) throws Exception {
        JSONObject asset = new JSONObject().put("type", type)
                .put("asset", new JSONObject().put("value", new JSONObject().put("vast", encodedVast)));
        JSONObject ad = new JSONObject().put("id", id).put("type", new JSONArray().put(asset));
        return new JSONObject().put("native", new JSONObject().put("ads", new JSONArray().put(ad))).toString();
    }

    @Test
    public void pangleReadsTheResponseJsonAndItsVideoMode() throws Exception {
        JSONObject json = new JSONObject().put("rewarded", new JSONObject()
                .put("data", new JSONObject().put("key", "creatives").put("md", 3))
                .put("crid", new JSONObject().put("key", "ext").put("reg", "cid").put("md", 3)));
        // target_url is empty while app.download_url is set. The returned JSON carries the
        // download URL as target_url, so the resolver fills it in on the copy it hands back.
        JSONObject creative = new JSONObject().put("image_mode", 15).put("target_url", "")
                .put("app", new JSONObject().put("download_url", "https://store.example/app"))
                .put("session_params", new JSONObject().put("parent_aid", "aid-9"));
        String response = new JSONObject().put("creatives", new JSONArray().put(creative)).toString();

        PangleAdResolver resolver = new PangleAdResolver(new AdConfigParams(json, "rewarded"), ReflectionId.UNCACHEABLE, ReflectionId.UNCACHEABLE, AdFormat.REWARDED);
        resolver.collectData(ref(new PAGRewardedAd(response) { }));
        JSONObject data = resolver.getData();
        assertEquals("https://store.example/app", data.getJSONArray("creatives").getJSONObject(0).getString("target_url"));
        // The creative has no ext field, yet the id comes out as session_params.parent_aid, aid-9.
        assertEquals("aid-9", resolver.getCreativeId());
        assertEquals(CreativeType2.VIDEO, resolver.getCreativeType());
        assertEquals(AdLoadType.REWARDED_AD_VAST, resolver.getAdLoadType());
    }

    @Test
    public void pangleRewardedMediatorHandsTheLoadedAdsJsonToItsAdapterAndTheAdsEventsToTheFeatures() throws Exception {
        // The data entry keyed creatives, registered for PANGLE REWARDED, is how the handler's
        // adapter reads the response JSON.
        AdSdkRegistry.getInstance().register(AdSdk.PANGLE, AdFormat.REWARDED, new RewardedUrlsConfig(new JSONObject().put("rewarded", new JSONObject()
                .put("data", new JSONObject().put("key", "creatives").put("md", 3)))));
        JSONObject creative = new JSONObject().put("image_mode", 3).put("target_url", "https://landing.example/p")
                .put("session_params", new JSONObject().put("parent_aid", "aid-3"));
        String response = new JSONObject().put("creatives", new JSONArray().put(creative)).toString();
        // The second argument is the ad's extra map; its tag_id value, slot-3, arrives as the ad
        // unit id on ON_PARAMS_READY.
        PAGRewardedAd ad = new PAGRewardedAd(response, Collections.singletonMap("tag_id", "slot-3")) { };
        // Completed by the publisher's load listener. onError completes it exceptionally, so
        // heard.get rethrows a load error and fails the test.
        CompletableFuture<PAGRewardedAd> heard = new CompletableFuture<>();
        PangleRewardedMediatorHandler handler = new PangleRewardedMediatorHandler(new MediationParams(null, new PAGRewardedAdLoadListener() {
            @Override public void onAdLoaded(PAGRewardedAd loaded) { heard.complete(loaded); }
            @Override public void onError(int code, String message) { heard.completeExceptionally(new AssertionError(message)); }
        }, null, AdSdk.PANGLE, null));
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        // ON_PARAMS_READY carries the AdDataTypeSetter built once the adapter has read the ad: ad
        // unit id and response JSON.
        handler.eventBus.collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });
        List<AdEventType> events = new CopyOnWriteArrayList<>();
        for (AdEventType type : new AdEventType[]{AdEventType.ON_AD_DISPLAYED, AdEventType.ON_AD_CLICKED, AdEventType.ON_AD_CLOSED}) {
            handler.eventBus.collect(type, (Object data) -> {
                events.add(type);
                return Unit.INSTANCE;
            });
        }

        // A single call drives the whole path: the handler forwards the ad to the publisher's
        // listener, builds a PangleRewardedAdapter over it, and posts its parameters. The await
        // idles the main looper until the listener has run.
        handler.getLoadCallback().onAdLoaded(ad);
        MediationCase.await(heard::isDone);
        assertSame(ad, heard.get());
        AdDataTypeSetter data = ready.get(5, TimeUnit.SECONDS);
        assertEquals("slot-3", data.getAdUnitId());
        assertEquals("https://landing.example/p", data.getJsonData().getJSONArray("creatives").getJSONObject(0).getString("target_url"));
        AdNetworkBaseHandler adapter = handler.adNetwork;
        assertTrue(adapter instanceof PangleRewardedAdapter);
        assertEquals("aid-3", adapter.getAdWrapper().getCreativeId());
        // The adapter's features watch the rewarded activity names kept in TtActivityRegistry.
        assertEquals(TtActivityRegistry.INSTANCE.getRewardActivityNames(), adapter.getFeatureManager().getFeaturesParams().getDisplayActivityClassNameList());

        // Showed, clicked and dismissed are posted as ON_AD_DISPLAYED, ON_AD_CLICKED and
        // ON_AD_CLOSED, as the set compared below shows.
        handler.getInteractionListener().onAdShowed();
        handler.getInteractionListener().onAdClicked();
        handler.getInteractionListener().onAdDismissed();
        MediationCase.await(() -> events.size() == 3);
        // each type is delivered on its own, so only the set is sure
        assertEquals(java.util.Set.of(AdEventType.ON_AD_DISPLAYED, AdEventType.ON_AD_CLICKED, AdEventType.ON_AD_CLOSED), new java.util.HashSet<>(events));
    }

    /** A Pangle banner's view that holds the ad's response. */
    static class PangleBannerView extends android.widget.FrameLayout {
        /**
         * The banner adapter finds the ad's JSON in this field; its title Banner is what arrives
         * on ON_PARAMS_READY.
         */
        private final String response;

        PangleBannerView(String response) {
            super(RuntimeEnvironment.getApplication());
            this.response = response;
        }
    }

    @Test
    public void pangleBannerReadsTheJsonItsViewHoldsAndHandsOnItsWebView() throws Exception {
        // An empty config is registered, yet the adapter still reads the JSON held by the view.
        AdSdkRegistry.getInstance().register(AdSdk.PANGLE, AdFormat.BANNER, new PangleBannerConfig(new JSONObject()));
        PangleBannerView view = new PangleBannerView(new JSONObject().put("image_mode", 15).put("title", "Banner").toString());
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The WebView inside the banner's view is the second player view posted after onAdLoaded,
        // next to the banner itself.
        view.addView(webView);
        com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd banner = new com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd(view);
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.BANNER, banner);
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });
        List<Object> players = new CopyOnWriteArrayList<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object player) -> {
            players.add(player);
            return Unit.INSTANCE;
        });

        // Construction alone triggers the read and the ON_PARAMS_READY post; no further call is
        // made before ready is awaited.
        PangleBannerAdapter adapter = new PangleBannerAdapter(params);
        assertEquals("Banner", ready.get(5, TimeUnit.SECONDS).getJsonData().getString("title"));
        assertEquals(AdLoadType.UNIFIED_NATIVE_AD_WITH_VIDEO, adapter.getAdLoadType());
        // a video banner hands itself on as the player's place, and its WebView once shown
        adapter.onAdLoaded(banner);
        // For a banner, the ad content the adapter returns is the banner object it was given.
        assertSame(banner, adapter.getAdContent(banner, null));
        MediationCase.await(() -> players.size() == 2);
        assertEquals(Set.of(banner, webView), new HashSet<>(players)); // each post is its own coroutine: no order
    }

    @Test
    public void pangleInterstitialIsFoundInsideTheMediatedAdOrTakenFromItsMediatorAndItsJsonRead() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.PANGLE, AdFormat.INTERSTITIAL, new InterstitialAdConfig(new JSONObject().put("interstitial", new JSONObject()
                .put("data", new JSONObject().put("key", "creatives").put("md", 3)))));
        // The creative's session_params.parent_aid, aid-i, is the creative id the adapter's
        // wrapper reports.
        JSONObject creative = new JSONObject().put("title", "Inter").put("session_params", new JSONObject().put("parent_aid", "aid-i"));
        PAGInterstitialAd pangle = new PAGInterstitialAd(new JSONObject().put("creatives", new JSONArray().put(creative)).toString(), null) { };
        // The Pangle ad sits two private fields down, at mediated.adapter.ad, and the data
        // provider has to reach it from the mediated object.
        Object mediated = new Object() {
            private final Object adapter = new Object() {
                private final PAGInterstitialAd ad = pangle;
            };
        };
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.INTERSTITIAL, mediated);
        // getAdNetwork finds the inner Pangle ad, stores it as the params' ad view and returns an
        // InterstitialAdCallback.
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) new PangleInterstitialDataProvider(params).getAdNetwork();
        assertTrue(adapter instanceof InterstitialAdCallback);
        assertSame(pangle, params.getAdView());
        assertEquals("aid-i", adapter.getAdWrapper().getCreativeId());
        // extractJsonData parses the response text the Pangle ad was built with, so the creative's
        // title Inter comes back.
        assertEquals("Inter", adapter.extractJsonData(pangle).getJSONArray("creatives").getJSONObject(0).getString("title"));
        assertEquals(TtActivityRegistry.INSTANCE.getInterstitialActivityNames(), adapter.getFeatureManager().getFeaturesParams().getDisplayActivityClassNameList());

        // loaded through its own mediator, the publisher hears of the ad once its adapter is made
        CompletableFuture<PAGInterstitialAd> heard = new CompletableFuture<>();
        // The publisher's listener completes heard, and onError fails it with the error message.
        PangleInterstitialAdapter mediator = new PangleInterstitialAdapter(new MediationParams(null, new PAGInterstitialAdLoadListener() {
            @Override public void onAdLoaded(PAGInterstitialAd loaded) { heard.complete(loaded); }
            @Override public void onError(int code, String message) { heard.completeExceptionally(new AssertionError(message)); }
        }, null, AdSdk.PANGLE, null));
        mediator.getLoadCallback().onAdLoaded(pangle);
        MediationCase.await(heard::isDone);
        assertSame(pangle, heard.get());
        // Once heard completes, the mediator's adNetwork is already set and wraps the same
        // creative id aid-i.
        assertEquals("aid-i", mediator.adNetwork.getAdWrapper().getCreativeId());
    }

    @Test
    public void chartboostBannerTakesTheCridAndTheDecodedTemplateMarkup() throws Exception {
        // The data entry's reg pattern matches a "crid":"…" pair in the ad's text {"crid":"cb-1"};
        // raw post_video names one of the template's placeholder keys.
        JSONObject json = new JSONObject().put("banner", new JSONObject()
                .put("ad_obj", new JSONObject().put("md", 2))
                .put("data", new JSONObject().put("key", "crid").put("reg", "\"crid\":\"[^\"]*\"").put("raw", "post_video").put("md", 2)));
        // The template's adm holds the HTML Base64-encoded and encoding says base64, so the reader
        // decodes it back to HTML.
        Map<String, Object> template = new HashMap<>();
        template.put("{% adm %}", Base64.getEncoder().encodeToString(HTML.getBytes(StandardCharsets.UTF_8)));
        template.put("{% encoding %}", "base64");
        template.put("{% post_video %}", "post_video_end_card");
        // The Chartboost Ad lies in a private field of the banner object that the reader is given.
        Object banner = new Object() {
            private final com.chartboost.sdk.ads.Ad ad = new com.chartboost.sdk.ads.Ad("default", "{\"crid\":\"cb-1\"}", template);
        };

        ChartboostBannerData reader = new ChartboostBannerData(new ChartboostBannerConfig(json));
        reader.collectData(ref(banner));
        assertEquals("cb-1", reader.getCreativeId());
        assertEquals(HTML, reader.getHtml());

        ChartboostBannerData none = new ChartboostBannerData(new ChartboostBannerConfig(json));
        // A plain Object holds no Chartboost ad: the creative id comes back empty and the HTML
        // null, with no exception.
        none.collectData(ref(new Object()));
        assertEquals("", none.getCreativeId());
        assertNull(none.getHtml());
    }

    @Test
    public void adColonyReadsTheRawCreativeIdOfTheAdSession() throws Exception {
        // The cid entry's keys list names metadata, the JSON object that holds raw_ad_creative_id
        // in the session below.
        JSONObject json = new JSONObject().put("rewarded", new JSONObject()
                .put("cid", new JSONObject().put("me", 3).put("md", 3).put("keys", new JSONArray().put("metadata"))));
        // Session JSON {"info":{"metadata":{"raw_ad_creative_id":"ac-5"}}}; the extractor returns
        // ac-5.
        String session = new JSONObject().put("info", new JSONObject()
                .put("metadata", new JSONObject().put("raw_ad_creative_id", "ac-5"))).toString();

        AdColonyCreativeIdExtractor extractor = new AdColonyCreativeIdExtractor(AdFormat.REWARDED, new AdNetworkConfig(json, "rewarded"), ReflectionId.UNCACHEABLE);
        extractor.collectData(ref(new AdColonyInterstitial("zone-1", session)));
        assertEquals("ac-5", extractor.getCreativeId());
    }

    @Test
    public void nativeAdsOfMyTargetAndVungleBecomeJson() throws Exception {
        // The image's URL is a single space; the resulting JSON leaves out the image key for it,
        // while the icon URL is kept.
        com.my.target.nativeads.NativeAd myTarget = new com.my.target.nativeads.NativeAd(new com.my.target.nativeads.banners.NativePromoBanner(
                "Title", "Body", "Games", "example.com", "Install", true,
                new com.my.target.common.models.ImageData("https://cdn.example/icon.png"), new com.my.target.common.models.ImageData(" ")));
        // createEmptyJson maps the promo banner to title, action_text, has_video and icon keys.
        JSONObject fromMyTarget = new NativeAdJsonExtractor().createEmptyJson(myTarget);
        assertEquals("Title", fromMyTarget.getString("title"));
        assertEquals("Install", fromMyTarget.getString("action_text"));
        assertEquals(true, fromMyTarget.getBoolean("has_video"));
        assertEquals("https://cdn.example/icon.png", fromMyTarget.getString("icon"));
        assertEquals(false, fromMyTarget.has("image"));

        // The body B lands under description and the rating 4.5 under ad_start_rating.
        JSONObject fromVungle = new VungleNativeJsonExtractor().createEmptyJson(new com.vungle.ads.NativeAd("T", "B", "Play", 4.5, "Sponsor"));
        assertEquals("B", fromVungle.getString("description"));
        assertEquals(4.5, fromVungle.getDouble("ad_start_rating"), 0.0);
        // Anything but a Vungle native ad gives an empty JSON object rather than an error.
        assertEquals(0, new VungleNativeJsonExtractor().createEmptyJson("not an ad").length());
        // the native holder finds the Vungle ad inside AdMob's and reads it with the same reader
        AdSdkRegistry.getInstance().register(AdSdk.VUNGLE, AdFormat.NATIVE, new AdNetworkConfig(
                new JSONObject().put("native", new JSONObject().put("obj", new JSONObject().put("md", 2))), "native"));
        // The Vungle native ad lies in the private field ad of the mediated AdMob object.
        com.vungle.ads.NativeAd vungle = new com.vungle.ads.NativeAd("V", "Body", "Play", 3.0, "S");
        Object mediated = new Object() { private final Object ad = vungle; };
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.NATIVE, mediated);
        // NativeAdAdapter looks inside the mediated ad, makes the Vungle ad the params' ad view
        // and returns ad data whose params are a MediatorAdWrapper naming VUNGLE.
        AdEventListener3 nativeData = new NativeAdAdapter(params).getAdData();
        assertSame(vungle, params.getAdView());
        assertEquals("V", nativeData.getDataExtractor().buildJson(params.getAdView()).getString("title"));
        assertEquals(AdSdk.VUNGLE, ((MediatorAdWrapper) nativeData.getAdNetworkParams()).getAdSdk());

        // The icon is null and the image is a Uri: the JSON gets imageUri and has no iconUri key.
        JSONObject fromMoloco = new NativeAdJsonMapper().createEmptyJson(new com.moloco.sdk.publisher.NativeAd("unit",
                new com.moloco.sdk.publisher.NativeAd.Assets("T", "B", "Sponsor", "Go", 4f, null, android.net.Uri.parse("https://cdn.example/m.png"))));
        assertEquals("Sponsor", fromMoloco.getString("sponsor"));
        assertEquals("https://cdn.example/m.png", fromMoloco.getString("imageUri"));
        assertEquals(false, fromMoloco.has("iconUri"));
    }

    /** Runs the click-through enricher over a native ad and gives the VAST tag of its asset at assetIndex. */
    private static String clickThroughEnriched(JSONObject nativeAd, int assetIndex) throws Exception {
        // The native ad goes under ah_meta_data.native, where the enricher looks for link.url and
        // the assets array.
        AdDataTypeSetter params = new AdDataTypeSetter("unit-1", null);
        params.setContent(new JSONObject().put("ah_meta_data", new JSONObject().put("native", nativeAd)));

        // The enricher reports completion through its callback, so the latch waits up to five
        // seconds and the assertion fails if no call comes.
        CountDownLatch enriched = new CountDownLatch(1);
        new VastClickThroughEnricher(unnamed.DefaultDispatcherRef.a).enrichData(params, p -> enriched.countDown());
        assertTrue(enriched.await(5, TimeUnit.SECONDS));
        // Reads back assets[assetIndex].video.vasttag from the same nested path in the params'
        // JSON, which the enricher rewrites in place.
        return params.getJsonData().getJSONObject("ah_meta_data").getJSONObject("native")
                .getJSONArray("assets").getJSONObject(assetIndex).getJSONObject("video").getString("vasttag");
    }

    @Test
    public void vastOfANativeVideoGetsTheAdLinkAsClickThrough() throws Exception {
        // The Linear has MediaFiles but no VideoClicks element.
        String vastTag = "<VAST><Ad><InLine><Creatives><Creative><Linear><MediaFiles><MediaFile>https://cdn.example/v.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
        // link.url is the landing page used as ClickThrough. Asset 0 is a title, so the video
        // asset is at index 1.
        JSONObject nativeAd = new JSONObject()
                .put("link", new JSONObject().put("url", "https://landing.example/p"))
                .put("assets", new JSONArray().put(new JSONObject().put("title", "T"))
                        .put(new JSONObject().put("video", new JSONObject().put("vasttag", vastTag))));
        String updated = clickThroughEnriched(nativeAd, 1);
        // A VideoClicks holding the CDATA-wrapped ClickThrough is inserted right after <Linear>
        // and before MediaFiles.
        assertTrue(updated.contains("<Linear><VideoClicks><ClickThrough><![CDATA[https://landing.example/p]]></ClickThrough></VideoClicks><MediaFiles>"));
    }

    @Test
    public void theClickThroughGoesIntoTheFirstVideoClicksAndTheRestOfTheVastIsKept() throws Exception {
        // Each Linear already has VideoClicks with a ClickTracking, so the ClickThrough joins an
        // existing element.
        String linear = "<Linear><VideoClicks><ClickTracking>https://track.example/c</ClickTracking></VideoClicks></Linear>";
        String vastTag = "<VAST><Ad><InLine><Creatives><Creative>" + linear + "</Creative><Creative>" + linear
                + "</Creative></Creatives></InLine></Ad></VAST>";
        JSONObject nativeAd = new JSONObject()
                .put("link", new JSONObject().put("url", "https://landing.example/p"))
                .put("assets", new JSONArray().put(new JSONObject().put("video", new JSONObject().put("vasttag", vastTag))));
        String updated = clickThroughEnriched(nativeAd, 0);
        // Expected text is the input with only the first </VideoClicks> preceded by the
        // ClickThrough; the second Creative stays exactly as given.
        assertEquals(vastTag.replaceFirst("</VideoClicks>",
                "<ClickThrough><![CDATA[https://landing.example/p]]></ClickThrough></VideoClicks>"), updated);
    }

    @Test
    public void bidMachineTakesTheMarkupFromTheResponseOrElseFromTheRenderingPhases() throws Exception {
        // The markup entry's key adm is the key the reader looks up in the ad's response map.
        JSONObject json = new JSONObject().put("rewarded", new JSONObject()
                .put("markup", new JSONObject().put("key", "adm").put("md", 3)));
        BidMachineAdapter config = new BidMachineAdapter(json, "rewarded");

        BidMachineCreative vast = new BidMachineCreative(AdFormat.REWARDED, config);
        // A Video auction with VAST under adm: the markup is the VAST, isVast is true, the
        // creative is VIDEO and the id is bm-1.
        vast.collectData(ref(new BidMachineAd<Object, Object, Object, Object, Object, Object>(
                new AuctionResult("bm-1", CreativeFormat.Video), Collections.singletonMap("adm", VAST))));
        assertEquals(VAST, vast.getMarkup());
        assertTrue(vast.isVast());
        assertEquals("bm-1", vast.getCreativeId());
        assertEquals(CreativeType2.VIDEO, vast.getCreativeType());

        // No adm map this time. Of the two rendering phases, the first holds a static ad and the
        // second an mraid one, and the MRAID HTML is the markup taken.
        AdExtension extension = new AdExtension(new AdExtension.RenderingConfiguration(Arrays.asList(
                new AdExtension.Phase(Collections.singletonList(new AdExtension.RenderingAd("static", "<img>"))),
                new AdExtension.Phase(Collections.singletonList(new AdExtension.RenderingAd("mraid", HTML))))));
        BidMachineCreative mraid = new BidMachineCreative(AdFormat.REWARDED, config);
        mraid.collectData(ref(new BidMachineAd<Object, Object, Object, Object, Object, Object>(
                new AuctionResult("bm-2", CreativeFormat.Banner), new com.explorestack.protobuf.adcom.Ad(extension))));
        // isVast is false and the type is HTML, so the rendering-phase path yields no VAST.
        assertEquals(HTML, mraid.getMarkup());
        assertEquals(false, mraid.isVast());
        assertEquals(CreativeType2.HTML, mraid.getCreativeType());

        // banners keep only their id and render type
        BidMachineCreative banner = new BidMachineCreative(AdFormat.BANNER, config);
        // Even with VAST under adm, a BANNER read keeps no markup; only the auction id bm-3 is
        // kept.
        banner.collectData(ref(new BidMachineAd<Object, Object, Object, Object, Object, Object>(
                new AuctionResult("bm-3", CreativeFormat.Video), Collections.singletonMap("adm", VAST))));
        assertNull(banner.getMarkup());
        assertEquals("bm-3", banner.getCreativeId());
    }

    @Test
    public void bidMachineAdIsFoundInsideTheMediatedAdWithinTheConfiguredDepth() throws Exception {
        // A Banner auction with no response map; only where the ad sits matters here.
        BidMachineAd<Object, Object, Object, Object, Object, Object> ad = new BidMachineAd<>(new AuctionResult("bm-4", CreativeFormat.Banner), null);
        // The BidMachine ad sits two fields below the mediated object, at
        // mediated.adapter.bidMachineAd.
        Object inner = new Object() {
            private final Object bidMachineAd = ad;
        };
        Object mediated = new Object() {
            private final Object adapter = inner;
        };
        // With md 1 in the obj entry, the provider returns null for this two-level nesting.
        AdSdkRegistry.getInstance().register(AdSdk.BID_MACHINE, AdFormat.REWARDED,
                new BidMachineAdapter(new JSONObject().put("rewarded", new JSONObject().put("obj", new JSONObject().put("md", 1))), "rewarded"));
        assertNull(BidMachineAdProvider.INSTANCE.getBidMachineAdObject(AdFormat.REWARDED, mediated));

        // Registering again replaces the config. With md 2 the same lookup returns the ad.
        AdSdkRegistry.getInstance().register(AdSdk.BID_MACHINE, AdFormat.REWARDED,
                new BidMachineAdapter(new JSONObject().put("rewarded", new JSONObject().put("obj", new JSONObject().put("md", 2))), "rewarded"));
        assertSame(ad, BidMachineAdProvider.INSTANCE.getBidMachineAdObject(AdFormat.REWARDED, mediated));
    }

    @Test
    public void holdersFindTheNetworksAdInsideTheMediatedAd() throws Exception {
        // LevelPlay: the BidMachine ad is in ironSource's adapter loaded for this ad's id and network
        BidMachineAd<Object, Object, Object, Object, Object, Object> ad = new BidMachineAd<>(new AuctionResult("bm-11", CreativeFormat.Video), null);
        // ironSource's loaded adapter for BidMachine, holding the ad in its field loaded.
        Object bidMachineAdapter = new Object() {
            private final Object loaded = ad;
        };
        Object levelPlayAd = new Object() {
            // LevelPlay ad info with ad unit unit-11, network BidMachine and ad id ad-11. The
            // matching key in LOADED is ad-11:rewardedVideo-BidMachine.
            private final Object info = new LevelPlayAdInfo("unit-11", "BidMachine", "", "", 0, "", "ad-11");
        };
        Object fyberAdapter = new Object();
        // LOADED is a static map. Of the three keys, one differs by network and one by ad id, and
        // only ad-11 with BidMachine matches.
        AdapterBaseWrapper.LOADED.put("ad-11:rewardedVideo-Fyber", new AdapterBaseWrapper(fyberAdapter));
        AdapterBaseWrapper.LOADED.put("ad-12:rewardedVideo-BidMachine", new AdapterBaseWrapper(new Object()));
        AdapterBaseWrapper.LOADED.put("ad-11:rewardedVideo-BidMachine", new AdapterBaseWrapper(bidMachineAdapter));
        AdNetworkParams levelPlay = adParams(AdSdk.LEVELPLAY, AdFormat.REWARDED, levelPlayAd);
        BidMachineRewardedAdHolder bidMachine = new BidMachineRewardedAdHolder(levelPlay);
        // the found ad replaces the loaded one in the params
        assertSame(ad, bidMachine.getAdObject());
        // getAdObject also replaces the params' loaded ad with the BidMachine ad it found.
        assertSame(ad, levelPlay.getLoadedAd());
        assertTrue(bidMachine.getAdNetwork() instanceof BidMachineRewardedAdapter);
        AdNetworkParams fyberParams = adParams(AdSdk.LEVELPLAY, AdFormat.REWARDED, levelPlayAd);
        // Given the same ad info, the Fyber holder finds the entry under Fyber, so its own network
        // name picks the key; the adapter it found becomes the ad view.
        new FyberRewardedAdapter(fyberParams).getAdObject();
        assertSame(fyberAdapter, fyberParams.getAdView());
        // LOADED is static, so the three keys are removed before the rest of the run.
        for (String key : Arrays.asList("ad-11:rewardedVideo-Fyber", "ad-12:rewardedVideo-BidMachine", "ad-11:rewardedVideo-BidMachine")) {
            AdapterBaseWrapper.LOADED.remove(key);
        }

        // AdMob: the Chartboost interstitial lies within the configured depth of the mediated ad
        com.chartboost.sdk.ads.Ad chartboostAd = new com.chartboost.sdk.ads.Ad("default", "", Collections.emptyMap());
        // The Chartboost ad sits two fields down, at mediated.adapter.interstitial, matching the
        // ad entry's md 2 registered below.
        Object mediated = new Object() {
            private final Object adapter = new Object() {
                private final Object interstitial = chartboostAd;
            };
        };
        AdSdkRegistry.getInstance().register(AdSdk.CHARTBOOST, AdFormat.INTERSTITIAL,
                new ChartboostConfig(new JSONObject().put("interstitial", new JSONObject().put("ad", new JSONObject().put("md", 2)))));
        AdNetworkParams admob = adParams(AdSdk.ADMOB, AdFormat.INTERSTITIAL, mediated);
        ChartboostAdNetworkAdapter chartboost = new ChartboostAdNetworkAdapter(admob);
        chartboost.getAdObject();
        assertSame(chartboostAd, admob.getAdView());
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) chartboost.getAdNetwork();
        // The adapter's feature params name CHARTBOOST, the serving network, rather than the
        // mediator ADMOB.
        assertEquals(AdSdk.CHARTBOOST, adapter.getFeatureManager().getFeaturesParams().getAdSdk());

        // MAX: the Meta interstitial lies within the configured depth of the mediator's ad object
        com.facebook.ads.InterstitialAd metaAd = new com.facebook.ads.InterstitialAd(RuntimeEnvironment.getApplication(), "placement-1");
        // The Meta interstitial sits two fields below MAX's ad object, at
        // maxAd.adapter.interstitial.
        Object maxAd = new Object() {
            private final Object adapter = new Object() {
                private final Object interstitial = metaAd;
            };
        };
        AdSdkRegistry.getInstance().register(AdSdk.FACEBOOK, AdFormat.INTERSTITIAL,
                new FacebookInterstitialConfig(new JSONObject().put("interstitial", new JSONObject().put("ad", new JSONObject().put("md", 2)))));
        AdNetworkParams max = adParams(AdSdk.MAX, AdFormat.INTERSTITIAL, maxAd);
        max.setAdObject(maxAd);
        InterstitialAdNetworkLoader meta = new InterstitialAdNetworkLoader(max);
        meta.getAdObject();
        // The holder stores the Meta ad as the ad view, and its adapter's features report
        // FACEBOOK.
        assertSame(metaAd, max.getAdView());
        assertEquals(AdSdk.FACEBOOK, ((AdNetworkBaseHandler) meta.getAdNetwork()).getFeatureManager().getFeaturesParams().getAdSdk());
    }

    @Test
    public void vungleBannerHandsTheJsonOfItsAdToTheFeatures() throws Exception {
        // The same JSONObject instance is expected all the way through; the checks use assertSame
        // on it.
        JSONObject json = new JSONObject().put("title", "Play now");
        // The JSON lies two fields down, at banner.ad.response.
        Object banner = new Object() {
            private final Object ad = new Object() {
                private final JSONObject response = json;
            };
        };
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.BANNER, banner);
        params.setAdView(banner);
        // The reader is built with a null config and still finds the response field.
        VungleBannerAdData reader = new VungleBannerAdData(null);
        reader.extractAdData(ref(banner));
        // The extractor set here is what HyBidAdapter reads: its content and its JSON turn out to
        // be the very object built above.
        params.setExtractor(reader);
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });

        HyBidAdapter adapter = new HyBidAdapter(params);
        // ON_PARAMS_READY is posted from construction with data type JSON.
        assertEquals(AdDataType.JSON, ready.get(5, TimeUnit.SECONDS).getAdDataType());
        assertSame(json, adapter.getAdContent(null, null));
        // Runs main-thread work queued by the adapter before extractJsonData is called.
        ShadowLooper.idleMainLooper();
        assertSame(json, adapter.extractJsonData(banner));
        // the banner holder finds the Vungle ad in AdMob's and its factory makes the adapter over its JSON
        AdSdkRegistry.getInstance().register(AdSdk.VUNGLE, AdFormat.BANNER, new AdNetworkConfig(
                new JSONObject().put("banner", new JSONObject().put("obj", new JSONObject().put("md", 1))), "banner"));
        // A BaseAd subclass holding the JSON one field down, itself one field below the AdMob
        // object, matching obj md 1 registered above.
        com.vungle.ads.BaseAd vungleBanner = new com.vungle.ads.BaseAd() { private final JSONObject response = json; };
        AdNetworkParams held = adParams(AdSdk.ADMOB, AdFormat.BANNER, new Object() { private final Object ad = vungleBanner; });
        // AdObjectSource finds the Vungle ad, makes it the ad view, and its factory builds a
        // HyBidAdapter over the ad's JSON.
        HyBidAdapter fromHolder = (HyBidAdapter) new AdObjectSource(held).getAdNetwork();
        assertSame(vungleBanner, held.getAdView());
        assertSame(json, fromHolder.getAdContent(null, null));

        // An Object with no response field gives null data.
        VungleBannerAdData none = new VungleBannerAdData(null);
        none.extractAdData(ref(new Object()));
        assertNull(none.getData());
    }

    @Test
    public void fyberRewardedReadsItsMraidMarkupAndHandsTheWebViewOfItsUnitControllerToTheFeatures() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.FYBER, AdFormat.REWARDED, new FyberAdProvider(new JSONObject().put("rewarded", new JSONObject()
                .put("data", new JSONObject().put("key", "mraid.js").put("md", 2))
                .put("uc", new JSONObject().put("md", 3))
                .put("wv", new JSONObject().put("md", 2)))));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The ad spot holds one fullscreen unit controller, whose private view field is the
        // WebView.
        InneractiveAdSpot spot = new InneractiveAdSpot();
        spot.addUnitController(new InneractiveFullscreenUnitController() {
            private final Object view = webView;
        });
        // The ad holds the spot and the HTML response in two separate fields; the extractor reads
        // both.
        Object ad = new Object() {
            private final InneractiveAdSpot adSpot = spot;
            private final String response = HTML;
        };
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.REWARDED, ad);
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });
        CompletableFuture<Object> found = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
            found.complete(view);
            return Unit.INSTANCE;
        });

        // getAdNetwork builds a FyberRewardedAd, and ON_PARAMS_READY carries MRAID with the
        // response HTML.
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) new FyberRewardedAdapter(params).getAdNetwork();
        assertTrue(adapter instanceof FyberRewardedAd);
        AdDataTypeSetter data = ready.get(5, TimeUnit.SECONDS);
        assertEquals(AdDataType.MRAID, data.getAdDataType());
        assertEquals(HTML, data.getHtml());
        // After onAdLoaded the adapter follows ad, adSpot, unit controller and view, and posts the
        // WebView it reaches.
        adapter.onAdLoaded(ad);
        MediationCase.await(found::isDone);
        assertSame(webView, found.get(0, TimeUnit.SECONDS));

        // an ad without markup or unit controller gives no data and no WebView to look in
        FyberExtractor none = new FyberExtractor(null);
        none.extractAdData(ref(new Object()));
        assertNull(none.getData());
        assertNull(none.getWebView());
    }

    @Test
    public void chartboostRewardedBidOfMaxHandsTheSurfaceAndWebViewOfItsShownActivityToTheFeatures() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.CHARTBOOST, AdFormat.REWARDED,
                new ChartboostVastAd(new JSONObject().put("rewarded", new JSONObject().put("wv", new JSONObject().put("md", 3)))));
        // MAX's response parameters hold the bid markup, here the VAST.
        Object loaded = new Object() {
            private final MaxAdapterResponseParameters response = new MaxAdapterResponseParameters("placement", new android.os.Bundle(), VAST);
        };
        AdNetworkParams params = adParams(AdSdk.MAX, AdFormat.REWARDED, loaded);
        List<Object> found = new CopyOnWriteArrayList<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
            found.add(view);
            return Unit.INSTANCE;
        });
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) new ChartboostAdNetworkAdapter(params).getAdNetwork();
        assertTrue(adapter instanceof ChartboostRewardedAd);
        // The VAST text from the response parameters becomes the params' ad object.
        assertEquals(VAST, params.getAdObject());

        // A real activity whose content holds a SurfaceView and a WebView. onActivityAttached
        // searches its view tree and posts both.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        SurfaceView surface = new SurfaceView(activity);
        WebView webView = new WebView(activity);
        root.addView(surface);
        root.addView(webView);
        activity.setContentView(root);
        adapter.onActivityAttached(activity);
        // Two posts, one per view; their order is not fixed.
        MediationCase.await(() -> found.size() == 2);
        assertEquals(Set.of(surface, webView), new HashSet<>(found)); // each post is its own coroutine: no order
    }

    @Test
    public void metaBannerFactoryPicksTheNativeAdapterForJsonAndThePlainOneElse() throws Exception {
        // Bid markup that parses as JSON leads the factory to the native banner adapter.
        Object maxAd = new Object() {
            private final MaxAdapterResponseParameters response = new MaxAdapterResponseParameters("placement", new android.os.Bundle(), "{\"title\":\"Meta ad\"}");
        };
        AdNetworkParams params = adParams(AdSdk.MAX, AdFormat.BANNER, maxAd);
        params.setAdObject(maxAd);
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });
        // With JSON markup, createAdapter gives FacebookNativeBannerAdapter, and the params are
        // posted with type JSON.
        AdNetworkAdapter3 nativeBanner = (AdNetworkAdapter3) new FacebookAdapterFactory().createAdapter(params);
        assertTrue(nativeBanner instanceof FacebookNativeBannerAdapter);
        assertEquals(AdDataType.JSON, ready.get(5, TimeUnit.SECONDS).getAdDataType());
        assertEquals("Meta ad", nativeBanner.extractJsonData(maxAd).getString("title"));
        assertEquals("Meta ad", ((JSONObject) nativeBanner.getAdContent(null, null)).getString("title"));

        // an HTML bid gets the plain adapter, its markup on the ad's data
        Object htmlAd = new Object() {
            private final MaxAdapterResponseParameters response = new MaxAdapterResponseParameters("placement", new android.os.Bundle(), HTML);
        };
        // HTML markup gives the plain FacebookAdNetwork, whose ad data carries the HTML.
        AdNetworkBaseHandler plain = (AdNetworkBaseHandler) new FacebookAdapterFactory().createAdapter(adParams(AdSdk.MAX, AdFormat.BANNER, htmlAd));
        assertTrue(plain instanceof FacebookAdNetwork);
        assertEquals(HTML, plain.getAdData().getHtml());

        // a paused ad is read for the JSON it holds
        JSONObject json = new JSONObject().put("title", "Paused");
        Object pausedAd = new Object() {
            private final JSONObject nativeData = json;
        };
        AdNetworkParams paused = adParams(AdSdk.ADMOB, AdFormat.BANNER, pausedAd);
        // For a paused ad under ADMOB, the factory reads the nativeData field, and the adapter's
        // content is that same JSON object.
        paused.setPaused(true);
        assertSame(json, ((AdNetworkAdapter3) new FacebookAdapterFactory().createAdapter(paused)).getAdContent(null, null));
    }

    @Test
    public void myTargetInterstitialAndBannerMediatorsForwardThePublishersCallbacksAndPostTheAdsEvents() throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        // The publisher's listener is installed first; the mediator captures it and then replaces
        // it on the ad.
        com.my.target.ads.InterstitialAd ad = new com.my.target.ads.InterstitialAd("slot-7");
        ad.setListener(new com.my.target.ads.InterstitialAd.InterstitialAdListener() {
            @Override public void onLoad(com.my.target.ads.InterstitialAd a) { heard.add("load"); }
            @Override public void onNoAd(com.my.target.common.models.IAdLoadingError e, com.my.target.ads.InterstitialAd a) { heard.add("no ad"); }
            @Override public void onClick(com.my.target.ads.InterstitialAd a) { heard.add("click"); }
            @Override public void onDisplay(com.my.target.ads.InterstitialAd a) { heard.add("display"); }
            @Override public void onDismiss(com.my.target.ads.InterstitialAd a) { heard.add("dismiss"); }
            @Override public void onVideoCompleted(com.my.target.ads.InterstitialAd a) { heard.add("video"); }
        });
        // Built while the publisher's listener is still on the ad. The publisher keeps hearing
        // calls after the swap below, so the mediator keeps a reference to it.
        InterstitialAdapter interstitial = new InterstitialAdapter(new MediationParams(ad, null, null, AdSdk.MYTARGET, null));
        List<AdEventType> posted = new CopyOnWriteArrayList<>();
        for (AdEventType type : Arrays.asList(AdEventType.ON_AD_DISPLAYED, AdEventType.ON_AD_CLICKED, AdEventType.ON_AD_CLOSED)) {
            interstitial.eventBus.collect(type, (Object data) -> { posted.add(type); return Unit.INSTANCE; });
        }
        // From here each call to the ad's listener goes through the mediator's callback, which
        // forwards it to the publisher.
        ad.setListener((com.my.target.ads.InterstitialAd.InterstitialAdListener) interstitial.getLoadCallback());
        ad.getListener().onLoad(ad);
        MediationCase.await(() -> heard.contains("load"));
        // The load sets the mediator's ad unit id to the ad's slot id, slot-7.
        assertEquals("slot-7", interstitial.adUnitId);
        ad.getListener().onDisplay(ad);
        ad.getListener().onClick(ad);
        ad.getListener().onDismiss(ad);
        // Forwarding keeps the publisher's order exactly. The bus events are checked only by
        // count, since each arrives as its own delivery.
        assertEquals(Arrays.asList("load", "display", "click", "dismiss"), heard);
        MediationCase.await(() -> posted.size() == 3);

        // the banner's mediator puts its listener on the publisher's view and forwards to the publisher's own
        heard.clear();
        posted.clear();
        com.my.target.ads.MyTargetView view = new com.my.target.ads.MyTargetView(RuntimeEnvironment.getApplication());
        view.setListener(new com.my.target.ads.MyTargetView.MyTargetViewListener() {
            @Override public void onLoad(com.my.target.ads.MyTargetView v) { heard.add("load"); }
            @Override public void onNoAd(com.my.target.common.models.IAdLoadingError e, com.my.target.ads.MyTargetView v) { heard.add("no ad"); }
            @Override public void onShow(com.my.target.ads.MyTargetView v) { heard.add("show"); }
            @Override public void onClick(com.my.target.ads.MyTargetView v) { heard.add("click"); }
        });
        // Unlike the interstitial, the banner mediator sets its callback on the view in its
        // constructor, as the assertSame right after shows.
        MyTargetBannerHandler banner = new MyTargetBannerHandler(new MediationParams(view, null, null, AdSdk.MYTARGET, null));
        assertSame(banner.getLoadCallback(), view.getListener());
        for (AdEventType type : Arrays.asList(AdEventType.ON_AD_DISPLAYED, AdEventType.ON_AD_CLICKED)) {
            banner.eventBus.collect(type, (Object data) -> { posted.add(type); return Unit.INSTANCE; });
        }
        view.getListener().onLoad(view);
        MediationCase.await(() -> heard.contains("load"));
        view.getListener().onShow(view);
        view.getListener().onClick(view);
        assertEquals(Arrays.asList("load", "show", "click"), heard);
        MediationCase.await(() -> posted.size() == 2);
    }

    @Test
    public void bidMachineNativeTakesTheMapHoldingItsTitleAndItsVideoType() throws Exception {
        // An empty native config is enough for this reader.
        AdSdkRegistry.getInstance().register(AdSdk.BID_MACHINE, AdFormat.NATIVE, new NativeAdConfig(new JSONObject().put("native", new JSONObject())));
        Map<String, Object> assets = new HashMap<>();
        // The headline carries the title as "title: Hello"; cta is copied into the JSON as is.
        assets.put("headline", "title: Hello");
        assets.put("cta", "Go");
        BidMachineNativeAd reader = new BidMachineNativeAd();
        // With a Video auction format the creative comes out VIDEO, and the id is the auction id
        // bm-n.
        reader.collectData(ref(new io.bidmachine.nativead.NativeAd(new AuctionResult("bm-n", CreativeFormat.Video), assets, true)));
        assertEquals("bm-n", reader.getCreativeId());
        assertEquals(CreativeType2.VIDEO, reader.getCreativeType());
        assertEquals("Go", ((JSONObject) reader.getData()).getString("cta"));
    }

    static class ImageInfo {
        /**
         * Read from the images array; this url becomes image_url in the JSON.
         */
        private final String url;
        private final int width;

        ImageInfo(String url, int width) {
            this.url = url;
            this.width = width;
        }
    }

    @Test
    public void bigoNativeTurnsItsVastOrItsImageIntoJson() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.BIGO_ADS, AdFormat.NATIVE, new NativeAdConfig(new JSONObject().put("native", new JSONObject()
                .put("vast", new JSONObject().put("key", "<VAST").put("md", 3))
                .put("data", new JSONObject().put("md", 3).put("ml", 2)))));
        // The VAST's ClickThrough becomes landing_url and its MediaFile becomes video_link.
        String vast = "<VAST version=\"3.0\"><Ad><InLine><Creatives><Creative><Linear>"
                + "<VideoClicks><ClickThrough>https://landing.example/v</ClickThrough></VideoClicks>"
                + "<MediaFiles><MediaFile>https://cdn.example/v.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";

        BigoNativeAd video = new BigoNativeAd();
        // Arguments: id, title, description, call to action, creative type VIDEO and a map holding
        // the VAST under vast.
        video.collectData(ref(new sg.bigo.ads.api.NativeAd("bn-1", "Title", "Desc", "Install",
                sg.bigo.ads.api.NativeAd.CreativeType.VIDEO, Collections.singletonMap("vast", vast))));
        JSONObject data = video.getData();
        assertEquals("Title", data.getString("title"));
        assertEquals("https://cdn.example/v.mp4", data.getString("video_link"));
        assertEquals("https://landing.example/v", data.getString("landing_url"));
        assertEquals(AdLoadType.NATIVE_VAST, video.getAdLoadType());
        assertEquals(CreativeType2.VIDEO, video.getCreativeType());
        assertEquals("bn-1", video.getCreativeId());

        BigoNativeAd image = new BigoNativeAd();
        // An IMAGE creative with one ImageInfo: image_url is set, there is no video_link, the load
        // type is NATIVE_AD and the creative type NORMAL.
        image.collectData(ref(new sg.bigo.ads.api.NativeAd("bn-2", "T2", "D2", "Open", sg.bigo.ads.api.NativeAd.CreativeType.IMAGE,
                Collections.singletonMap("images", new Object[]{new ImageInfo("https://cdn.example/i.png", 320)}))));
        assertEquals("https://cdn.example/i.png", image.getData().getString("image_url"));
        assertEquals(false, image.getData().has("video_link"));
        assertEquals(AdLoadType.NATIVE_AD, image.getAdLoadType());
        assertEquals(CreativeType2.NORMAL, image.getCreativeType());
    }

    /** The params hold the loaded ad weakly: the tests keep theirs here, so that no GC takes it mid-test. */
    private static final List<Object> LOADED_ADS = new CopyOnWriteArrayList<>();

    /**
     * Builds params for a loaded ad under the given mediator and format, with ad unit unit-9, a
     * fresh Object as the mediator's ad object and a new EventBus on the shared scope. No data
     * holder is passed. The ad is first added to LOADED_ADS so the params' weak reference stays
     * reachable.
     */
    private static AdNetworkParams adParams(AdSdk mediator, AdFormat format, Object loadedAd) {
        LOADED_ADS.add(loadedAd == null ? "" : loadedAd);
        MediatorExtraData extra = new MediatorExtraData(mediator, new Object(), format, "unit-9");
        return new AdNetworkParams(null, extra, loadedAd, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
    }

    @Test
    public void bidMachineRewardedFactoryPicksTheAdapterByTheCreativeAndHandsItToTheFeatures() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.BID_MACHINE, AdFormat.REWARDED, new BidMachineAdapter(new JSONObject()
                .put("rewarded", new JSONObject().put("markup", new JSONObject().put("key", "adm").put("md", 3))), "rewarded"));
        // the params hold the ad weakly: the test keeps it
        BidMachineAd<Object, Object, Object, Object, Object, Object> ad = new BidMachineAd<>(new AuctionResult("bm-9", CreativeFormat.Video), Collections.singletonMap("adm", VAST));
        AdNetworkParams params = adParams(AdSdk.MAX, AdFormat.REWARDED, ad);
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });

        // For a VAST creative the factory picks RewardedBidMachineAdapter, which watches
        // BidMachine's VastActivity, mutes through an AdRequestWrapper and wraps the ad as
        // BID_MACHINE.
        AdNetworkBaseHandler vast = (AdNetworkBaseHandler) new BidMachineRewardedFactory().createAdapter(params);
        assertTrue(vast instanceof RewardedBidMachineAdapter);
        assertTrue(vast.getFeatureManager().getFeaturesParams().getDisplayActivityClassNameList().contains("io.bidmachine.iab.vast.activity.VastActivity"));
        assertTrue(vast.getFeatureManager().getFeaturesParams().getPlayerMuter() instanceof AdRequestWrapper);
        assertEquals(AdSdk.BID_MACHINE, vast.getAdWrapper().getAdSdk());
        // The posted parameters carry the VAST as tag, type VAST and the auction id bm-9.
        AdDataTypeSetter data = ready.get(5, TimeUnit.SECONDS);
        assertEquals(VAST, data.getTag());
        assertEquals(AdDataType.VAST, data.getAdDataType());
        assertEquals("bm-9", data.getCreativeId());

        // an MRAID creative gets the other adapter, which watches the MRAID activities
        AdExtension extension = new AdExtension(new AdExtension.RenderingConfiguration(Collections.singletonList(
                new AdExtension.Phase(Collections.singletonList(new AdExtension.RenderingAd("mraid", HTML))))));
        // A Banner auction with no adm, whose single rendering phase is mraid, so the factory
        // reads the markup from the phases.
        BidMachineAd<Object, Object, Object, Object, Object, Object> mraidAd = new BidMachineAd<>(new AuctionResult("bm-10", CreativeFormat.Banner), new com.explorestack.protobuf.adcom.Ad(extension));
        AdNetworkBaseHandler mraid = (AdNetworkBaseHandler) new BidMachineRewardedFactory().createAdapter(adParams(AdSdk.MAX, AdFormat.REWARDED, mraidAd));
        assertTrue(mraid instanceof BidMachineRewardedAdapter);
        assertTrue(mraid.getFeatureManager().getFeaturesParams().getDisplayActivityClassNameList().contains("com.explorestack.iab.mraid.MraidActivity"));
        assertEquals(HTML, mraid.getAdData().getHtml());
        // Each params keeps its own loaded ad; the second factory call leaves the first params
        // untouched.
        assertSame(ad, params.getLoadedAd());
        assertSame(mraidAd, mraid.getAdParams().getLoadedAd());
    }

    @Test
    public void hyBidBannerFindsTheWebViewInItsAdViewAndHandsItToTheFeatures() throws Exception {
        HyBidAdView banner = new HyBidAdView(RuntimeEnvironment.getApplication());
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        banner.addView(webView);
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.BANNER, banner);
        CompletableFuture<Object> found = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
            found.complete(view);
            return Unit.INSTANCE;
        });

        // The second constructor argument is null; the ad unit id comes from the params' unit-9.
        HyBidBannerAdapter adapter = new HyBidBannerAdapter(params, null);
        assertEquals("unit-9", adapter.getAdWrapper().getAdUnitId());
        // onAdLoaded searches the HyBidAdView's children and posts the WebView it finds.
        adapter.onAdLoaded(banner);
        MediationCase.await(found::isDone);
        assertSame(webView, found.get(0, TimeUnit.SECONDS));
        // The banner's ad data is classed MRAID.
        assertEquals(AdDataType.MRAID, adapter.getAdData().getAdDataType());
    }

    @Test
    public void inMobiInterstitialsWithoutAWebViewAreReportedValidatedOnDisplay() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.INMOBI, AdFormat.INTERSTITIAL, new InMobiAdProvider(
                new JSONObject().put("interstitial", new JSONObject().put("wv", new JSONObject().put("md", 1))), "interstitial"));
        Object ad = new Object();
        List<DirectMediationAdNotVerifyReason> heard = new CopyOnWriteArrayList<>();
        // A data holder over the ad, whose notifier's listener records only not-verified reasons.
        AdDataHolder2 bridge = new AdDataHolder2(ad);
        bridge.setNotifier(new AdAnalysisNotifier(new DirectMediationListener() {
            @Override public void onAdNotVerified(Object a, AdFormat f, DirectMediationAdNotVerifyReason reason, int id, String name, long ts) { heard.add(reason); }
            @Override public void onAdVerified(Object a, AdFormat f, int id, String name, long ts) {}
            @Override public void onAdIncident(Object a, AdFormat f, String unit, int id, String name, String crid, AdBlockReason[] block, AdBlockReason[] report, long ts) {}
            @Override public void release() {}
        }, null));
        InMobiInterstitialAd interstitial = new InMobiInterstitialAd(new AdNetworkParams(bridge,
                new MediatorExtraData(AdSdk.MAX, ad, AdFormat.INTERSTITIAL, "unit-4"), ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null));
        // An InMobi interstitial starts out waiting for diagnosis.
        assertEquals(VerificationStatus.WAIT_FOR_DIAGNOSING, interstitial.getVerificationStatus());
        // The ad has no WebView at the configured depth, and the notifier then reports
        // AD_VALIDATED_ON_DISPLAY exactly once.
        interstitial.onAdLoaded(ad);

        // Up to 100 passes of idling the main looper and sleeping 50 ms, about five seconds, until
        // a reason arrives.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        assertEquals(List.of(DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY), heard);
    }

    @Test
    public void molocoAdsWithoutAWebViewWaitForTheirDiagnosisAndAreReportedValidatedOnDisplay() throws Exception {
        JSONObject wv = new JSONObject().put("wv", new JSONObject().put("md", 1));
        AdSdkRegistry.getInstance().register(AdSdk.MOLOCO, AdFormat.INTERSTITIAL, new MolocoAdConfig(new JSONObject().put("interstitial", wv), "interstitial"));
        AdSdkRegistry.getInstance().register(AdSdk.MOLOCO, AdFormat.REWARDED, new MolocoAdConfig(new JSONObject().put("rewarded", wv), "rewarded"));
        Object ad = new Object();
        // The interstitial gets plain adParams with no data holder, so nothing it does reaches
        // heard.
        MolocoInterstitialAdapter interstitial = new MolocoInterstitialAdapter(adParams(AdSdk.MAX, AdFormat.INTERSTITIAL, ad));
        assertTrue(interstitial.getFeatureManager().getFeaturesParams().getDisplayActivityClassNameList()
                .contains("com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity"));
        // Moloco starts at DO_NOT_WAIT, unlike InMobi, and moves to WAIT_FOR_DIAGNOSING once
        // onAdLoaded finds no WebView.
        assertEquals(VerificationStatus.DO_NOT_WAIT, interstitial.getVerificationStatus());
        interstitial.onAdLoaded(ad);

        List<DirectMediationAdNotVerifyReason> heard = new CopyOnWriteArrayList<>();
        AdDataHolder2 bridge = new AdDataHolder2(ad);
        bridge.setNotifier(new AdAnalysisNotifier(new DirectMediationListener() {
            @Override public void onAdNotVerified(Object a, AdFormat f, DirectMediationAdNotVerifyReason reason, int id, String name, long ts) { heard.add(reason); }
            @Override public void onAdVerified(Object a, AdFormat f, int id, String name, long ts) {}
            @Override public void onAdIncident(Object a, AdFormat f, String unit, int id, String name, String crid, AdBlockReason[] block, AdBlockReason[] report, long ts) {}
            @Override public void release() {}
        }, null));
        MolocoRewardedAdapter2 rewarded = new MolocoRewardedAdapter2(new AdNetworkParams(bridge,
                new MediatorExtraData(AdSdk.MAX, ad, AdFormat.REWARDED, "unit-9"), ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null));
        rewarded.onAdLoaded(ad);

        // Waits, without idling the looper, until the rewarded ad has reported and the
        // interstitial has left DO_NOT_WAIT, for about five seconds at most.
        for (int i = 0; i < 100 && (heard.isEmpty() || interstitial.getVerificationStatus() == VerificationStatus.DO_NOT_WAIT); i++) Thread.sleep(50);
        assertEquals(VerificationStatus.WAIT_FOR_DIAGNOSING, interstitial.getVerificationStatus());
        assertEquals(VerificationStatus.WAIT_FOR_DIAGNOSING, rewarded.getVerificationStatus());
        // Exactly one reason arrives, because only the rewarded ad's data holder has a listener.
        assertEquals(List.of(DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY), heard);
    }

    @Test
    public void adColonyRewardedIsWrappedWithTheCreativeIdOfItsAdSession() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.ADCOLONY, AdFormat.REWARDED, new AdNetworkConfig(new JSONObject().put("rewarded", new JSONObject()
                .put("cid", new JSONObject().put("me", 3).put("md", 3).put("keys", new JSONArray().put("metadata")))), "rewarded"));
        String session = new JSONObject().put("info", new JSONObject()
                .put("metadata", new JSONObject().put("raw_ad_creative_id", "ac-9"))).toString();
        AdColonyInterstitial ad = new AdColonyInterstitial("zone-2", session);
        // The adapter reads the session's creative id when built and wraps the ad as ADCOLONY even
        // though the mediator is ADMOB.
        AdColonyRewardedAdNetwork adapter = new AdColonyRewardedAdNetwork(adParams(AdSdk.ADMOB, AdFormat.REWARDED, ad));
        assertEquals(AdSdk.ADCOLONY, adapter.getAdWrapper().getAdSdk());
        assertEquals("ac-9", adapter.getAdWrapper().getCreativeId());
        assertTrue(adapter.getFeatureManager().getFeaturesParams().getDisplayActivityClassNameList().contains("com.adcolony.sdk.AdColonyInterstitialActivity"));
    }

    @Test
    public void molocoRewardedVideoIsWrappedAsMolocosAndItsVastReachesTheFeatures() throws Exception {
        MolocoAdConfig config = new MolocoAdConfig(new JSONObject().put("rewarded", new JSONObject()
                .put("data", new JSONObject().put("key", "seatbid").put("md", 3))), "rewarded");
        AdSdkRegistry.getInstance().register(AdSdk.MOLOCO, AdFormat.REWARDED, config);
        FullscreenAd ad = new FullscreenAd(bidResponse("crid-3", VAST));
        AdNetworkParams params = adParams(AdSdk.MAX, AdFormat.REWARDED, ad);
        CompletableFuture<AdDataTypeSetter> ready = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.complete(data);
            return Unit.INSTANCE;
        });

        // The factory reads the FullscreenAd's bid, finds VAST and builds MolocoRewardedAdapter,
        // which mutes through an AdRequestWrapper and wraps the ad as MOLOCO.
        MolocoRewardedAdapter adapter = (MolocoRewardedAdapter) new MolocoRewardedAdapterFactory().createAdapter(params);
        assertEquals(AdSdk.MOLOCO, adapter.getAdWrapper().getAdSdk());
        assertTrue(adapter.getFeatureManager().getFeaturesParams().getPlayerMuter() instanceof AdRequestWrapper);
        AdDataTypeSetter data = ready.get(5, TimeUnit.SECONDS);
        assertEquals(VAST, data.getTag());
        assertEquals("crid-3", data.getCreativeId());
        assertSame(ad, params.getLoadedAd());

        // a bid handed over as the ad object is read for its VAST; a bid without VAST gets the MRAID adapter
        AdNetworkParams bid = adParams(AdSdk.LEVELPLAY, AdFormat.REWARDED, ad);
        // With the rewarded flag set and a bid string as ad object, the factory reads that string:
        // the id is crid-4, not the loaded ad's crid-3.
        bid.setIsRewarded(true);
        bid.setAdObject(bidResponse("crid-4", VAST));
        assertTrue(new MolocoRewardedAdapterFactory().createAdapter(bid) instanceof MolocoRewardedAdapter);
        assertEquals("crid-4", bid.getDataExtractor().getCreativeId());
        AdNetworkParams htmlBid = adParams(AdSdk.LEVELPLAY, AdFormat.REWARDED, ad);
        htmlBid.setIsRewarded(true);
        htmlBid.setAdObject(bidResponse("crid-5", HTML));
        // HTML markup in the bid gives MolocoRewardedAdapter2.
        assertTrue(new MolocoRewardedAdapterFactory().createAdapter(htmlBid) instanceof MolocoRewardedAdapter2);
    }

    /** A LevelPlay rewarded ad: its ad info and the ad data of the network adapter that served it. */
    static class LevelPlayLoaded {
        /**
         * Ad id ad-1 and network Moloco match the adapter key ad-1-rewardedVideo-Moloco in the map
         * below.
         */
        final LevelPlayAdInfo info = new LevelPlayAdInfo("unit-9", "Moloco", "m-0", "", 0, "BID", "ad-1");
        final Map<String, Object> adapters;

        LevelPlayLoaded(String bid, String adUnitId) {
            // One adapter entry whose AdData holds the bid and an adUnitId. The bid is read only
            // when that id equals the mediation's unit-9.
            adapters = Map.of("ad-1-rewardedVideo-Moloco", new AdData(bid, Map.of("adUnitId", adUnitId)));
        }
    }

    @Test
    public void molocoRewardedHolderReadsTheMolocoAdOrTheLevelPlayBidForItsAdapter() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.MOLOCO, AdFormat.REWARDED, new MolocoAdConfig(new JSONObject().put("rewarded",
                new JSONObject().put("data", new JSONObject().put("key", "seatbid").put("md", 3))), "rewarded"));
        FullscreenAd moloco = new FullscreenAd(bidResponse("crid-6", VAST));
        // Under GAM the loaded FullscreenAd itself is the Moloco ad and becomes the ad view.
        AdNetworkParams params = adParams(AdSdk.GAM, AdFormat.REWARDED, moloco);
        assertTrue(new LevelPlayRewardedAdapter(params).getAdNetwork() instanceof MolocoRewardedAdapter);
        assertSame(moloco, params.getAdView());
        assertEquals("crid-6", params.getDataExtractor().getCreativeId());

        // Under LevelPlay the bid of the ad data whose ad unit is the mediation's is read
        AdNetworkParams levelPlay = adParams(AdSdk.LEVELPLAY, AdFormat.REWARDED, new LevelPlayLoaded(bidResponse("crid-7", VAST), "unit-9"));
        assertTrue(new LevelPlayRewardedAdapter(levelPlay).getAdNetwork() instanceof MolocoRewardedAdapter);
        // Reading the LevelPlay bid also marks the params as rewarded.
        assertTrue(levelPlay.getRewarded());
        assertEquals("crid-7", levelPlay.getDataExtractor().getCreativeId());
        // Ad unit unit-x does not match unit-9, so no bid is taken: the ad object stays null and
        // the MRAID adapter is picked.
        AdNetworkParams otherUnit = adParams(AdSdk.LEVELPLAY, AdFormat.REWARDED, new LevelPlayLoaded(bidResponse("crid-8", VAST), "unit-x"));
        assertTrue(new LevelPlayRewardedAdapter(otherUnit).getAdNetwork() instanceof MolocoRewardedAdapter2);
        assertNull(otherUnit.getAdObject());
    }

    @Test
    public void bigoBannerIsWrappedAsBigosAndHandsOnTheWebViewItFindsInTheAd() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.BIGO_ADS, AdFormat.BANNER, new BigoBannerConfig(new JSONObject()
                .put("banner", new JSONObject().put("wv", new JSONObject().put("md", 2))), "banner"));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The object passed at onAdLoaded, holding the WebView in a private field.
        Object shown = new Object() {
            private final WebView content = webView;
        };
        Ad ad = new Ad("cr-9", Collections.singletonMap("adm", HTML));
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.BANNER, ad);
        CompletableFuture<Object> found = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
            found.complete(view);
            return Unit.INSTANCE;
        });

        // The adapter wraps the ad as BIGO_ADS while the mediator is ADMOB.
        BigoBannerAdapter adapter = new BigoBannerAdapter(params);
        assertEquals(AdSdk.BIGO_ADS, adapter.getAdWrapper().getAdSdk());
        adapter.onAdLoaded(shown);
        // onAdLoaded posts the WebView found in the shown object, while the params' loaded ad
        // stays the Bigo Ad.
        assertSame(webView, found.get(5, TimeUnit.SECONDS));
        assertSame(ad, params.getLoadedAd());
    }
    @Test
    public void yandexLoadersReadTheRewardedAdsJsonResponseAndFindTheBannersWebView() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.YANDEX, AdFormat.INTERSTITIAL, new JsonAdConfig(new JSONObject()
                .put("data", new JSONObject().put("reg", "native").put("key", "ads").put("raw", "type").put("md", 2))
                .put("cid", new JSONObject().put("key", "url").put("reg", "link").put("raw", "media:value"))
                .put("ctype", new JSONObject().put("key", "title").put("reg", "body").put("raw", "type:asset"))));
        // The reader maps the title asset to title, link.url to landing_page and the ad's id y-1
        // to the creative id.
        JSONObject ad = new JSONObject().put("id", "y-1").put("link", new JSONObject().put("url", "https://ad.test/"))
                .put("type", new JSONArray().put(new JSONObject().put("type", "title").put("asset", "Hello")));
        String response = new JSONObject().put("native", new JSONObject().put("ads", new JSONArray().put(ad))).toString();
        // The loaded ad is null; the rewarded flag and the ad object carry the RewardedAd instead.
        AdNetworkParams rewarded = adParams(AdSdk.ADMOB, AdFormat.REWARDED, null);
        rewarded.setIsRewarded(true);
        rewarded.setAdObject(new RewardedAd(response));
        // the factory's loader reads the response; a ready ad gets the adapter of JSON ads
        assertTrue(new WebViewAdFactory().createAdapter(rewarded) instanceof YandexInterstitialAdapter);
        AdDataExtractor<?> reader = rewarded.getDataExtractor();
        JSONObject data = (JSONObject) reader.getData();
        assertEquals("Hello", data.getString("title"));
        assertEquals("https://ad.test/", data.getString("landing_page"));
        assertEquals("y-1", reader.getCreativeId());
        assertEquals(AdLoadType.REWARDED_AD_JSON, reader.getAdLoadType());
        // an interstitial without a response is not ready
        assertTrue(new WebViewAdFactory().createAdapter(adParams(AdSdk.ADMOB, AdFormat.INTERSTITIAL, null)) instanceof YandexInterstitialAdapter3);

        AdSdkRegistry.getInstance().register(AdSdk.YANDEX, AdFormat.BANNER, new YandexBannerConfig(new JSONObject()
                .put("banner", new JSONObject().put("webView", new JSONObject().put("md", 2)))));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        Object banner = new Object() {
            private final WebView content = webView;
        };
        YandexBannerAdNetwork2 bannerLoader = new YandexBannerAdNetwork2(adParams(AdSdk.ADMOB, AdFormat.BANNER, banner));
        // bindAdView finds the WebView inside the banner object and marks the ad ready; the
        // fallback extractor's data is that same WebView.
        bannerLoader.bindAdView(ref(banner));
        assertTrue(bannerLoader.isAdReady());
        assertSame(webView, bannerLoader.createFallbackExtractor().getData());
        // the banner holder finds the Yandex view in AdMob's ad and picks the WebView banner's adapter
        com.yandex.mobile.ads.banner.BannerAdView bannerView = new com.yandex.mobile.ads.banner.BannerAdView(RuntimeEnvironment.getApplication()) {
            // The WebView sits in a private field of a BannerAdView subclass, itself one field
            // inside the mediated object.
            private final WebView content = webView;
        };
        Object mediated = new Object() {
            private final Object view = bannerView;
        };
        AdNetworkParams holderParams = adParams(AdSdk.ADMOB, AdFormat.BANNER, mediated);
        // The holder follows mediated.view.content, stores the WebView as ad view and picks
        // YandexBannerAdapter.
        assertTrue(new YandexBannerAdNetwork(holderParams).getAdNetwork() instanceof YandexBannerAdapter);
        assertSame(webView, holderParams.getAdView());
        // A plain Object gives no WebView, so YandexBannerAdapter2 is picked instead.
        AdNetworkParams noWebView = adParams(AdSdk.ADMOB, AdFormat.BANNER, new Object());
        assertTrue(new YandexBannerAdNetwork(noWebView).getAdNetwork() instanceof YandexBannerAdapter2);
    }

    @Test
    public void inMobiReadersTakeTheMarkupOfEachFormatForItsAdapter() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.INMOBI, AdFormat.INTERSTITIAL, new InMobiAdProvider(
                new JSONObject().put("interstitial", new JSONObject().put("wv", new JSONObject().put("md", 2))), "interstitial"));
        // The ad's page map holds the HTML under content.
        Object ad = new Object() {
            private final Object page = Collections.singletonMap("content", HTML);
        };
        AdNetworkParams params = adParams(AdSdk.MAX, AdFormat.INTERSTITIAL, ad);
        // WeakRefAdapterFactory reads the page content as markup and builds an
        // InMobiInterstitialAd with MRAID data and a MediatorAdWrapper.
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) new WeakRefAdapterFactory().createAdapter(params);
        assertTrue(adapter instanceof InMobiInterstitialAd);
        assertEquals(HTML, params.getDataExtractor().getMarkup());
        assertEquals(AdDataType.MRAID, adapter.getAdData().getAdDataType());
        assertEquals(HTML, adapter.getAdData().getHtml());
        assertTrue(adapter.getAdWrapper() instanceof MediatorAdWrapper);
        // a rewarded ad is read from the params' ad object; VAST comes first
        AdNetworkParams rewarded = adParams(AdSdk.MAX, AdFormat.INTERSTITIAL, ad);
        rewarded.setIsRewarded(true);
        // The ad object holds a vast field. With the rewarded flag the reader takes the markup
        // from there and classes it VAST and VIDEO.
        rewarded.setAdObject(new Object() { private final String vast = VAST; });
        new WeakRefAdapterFactory().createAdapter(rewarded);
        assertEquals(AdDataType.VAST, rewarded.getDataExtractor().getAdDataType());
        assertEquals(CreativeType2.VIDEO, rewarded.getDataExtractor().getCreativeType());
        assertEquals(VAST, rewarded.getDataExtractor().getMarkup());
        // the banner adapter wraps the banner as InMobi's and hands the same reader's markup on
        AdSdkRegistry.getInstance().register(AdSdk.INMOBI, AdFormat.BANNER, new InMobiAdProvider(
                new JSONObject().put("banner", new JSONObject().put("wv", new JSONObject().put("md", 2))), "banner"));
        AdNetworkParams banner = adParams(AdSdk.MAX, AdFormat.BANNER, ad);
        // dispatchAdView makes the selector read the ad; its chosen extractor is handed to the
        // banner adapter through the params.
        AdRendererSelector selector = new AdRendererSelector(banner);
        selector.dispatchAdView(ref(ad));
        banner.setDataExtractor(selector.getAppropriateExtractor());
        InMobiBannerAdapter2 bannerAdapter = new InMobiBannerAdapter2(banner);
        assertEquals(HTML, bannerAdapter.getAdData().getHtml());
        assertEquals(AdSdk.INMOBI, bannerAdapter.getAdWrapper().getAdSdk());
        // the native holder finds the InMobi ad inside AdMob's; its reader takes the VAST, its JSON the ad's content
        AdSdkRegistry.getInstance().register(AdSdk.INMOBI, AdFormat.NATIVE, new InMobiNativeConfig(new JSONObject().put("native",
                new JSONObject().put("obj", new JSONObject().put("md", 1)).put("wv", new JSONObject().put("md", 3)))));
        JSONObject content = new JSONObject().put("title", "Native");
        // An InMobiNative subclass holding a VAST string and the publisher content JSON.
        com.inmobi.ads.InMobiNative inMobiNative = new com.inmobi.ads.InMobiNative() {
            private final String video = VAST;
            private final JSONObject pubContent = content;
        };
        // The InMobi native ad sits one field inside the AdMob object, matching obj md 1.
        Object admobNative = new Object() { private final Object ad = inMobiNative; };
        AdNetworkParams nativeParams = adParams(AdSdk.ADMOB, AdFormat.NATIVE, admobNative);
        nativeParams.setAdObject(admobNative);
        // InMobiNativeHandler finds the native ad, sets it as ad view and wraps its VAST in an
        // InMobiBannerContent.
        AdEventListener3 nativeData = new InMobiNativeHandler(nativeParams).getAdData();
        assertSame(inMobiNative, nativeParams.getAdView());
        InMobiBannerContent wrapped = (InMobiBannerContent) nativeData.getAdNetworkParams();
        assertEquals(AdDataType.VAST, wrapped.getDataType());
        assertEquals(VAST, wrapped.getDataHolder().getMarkup());
        // buildJson returns the pubContent object itself.
        assertSame(content, nativeData.getDataExtractor().buildJson(inMobiNative));
        // an ad without markup gives no type
        AdNetworkParams empty = adParams(AdSdk.MAX, AdFormat.INTERSTITIAL, new Object());
        new WeakRefAdapterFactory().createAdapter(empty);
        assertEquals(AdDataType.UNKNOWN, empty.getDataExtractor().getAdDataType());
    }

    @Test
    public void vungleInterstitialHolderFindsTheVungleAdInsideTheMediatedAdAndStartsItsAdapter() {
        com.vungle.ads.InterstitialAd vungle = new com.vungle.ads.InterstitialAd();
        // The Vungle ad sits at mediated.adapter.ad, and no config is registered for this lookup.
        Object mediated = new Object() {
            final Object adapter = new Object() {
                final com.vungle.ads.InterstitialAd ad = vungle;
            };
        };
        AdNetworkParams params = adParams(AdSdk.MAX, AdFormat.INTERSTITIAL, mediated);
        // ReflectionAdResolver finds the Vungle ad, sets it as ad view and builds
        // VungleInterstitialAdNetwork.
        assertTrue(new ReflectionAdResolver(params).getAdNetwork() instanceof VungleInterstitialAdNetwork);
        assertSame(vungle, params.getAdView());
    }

    /** LevelPlay's BidMachine mediation as the interstitial holder searches it: its ad units by format. */
    static final class BidMachineMediation {
        /**
         * Keyed by LevelPlay's AdFormat; the holder takes the INTERSTITIAL entry.
         */
        final Map<Object, Object> mAdUnitAdapters = new HashMap<>();
    }

    static final class LevelPlayInterstitial {
        /**
         * The mediation object the holder searches from the loaded ad.
         */
        final Object manager;

        LevelPlayInterstitial(Object manager) {
            this.manager = manager;
        }
    }

    static final class InterstitialUnit {
        /**
         * The field of the ad unit where the BidMachine ad is found.
         */
        final Object mInterstitialAd;

        InterstitialUnit(Object ad) {
            mInterstitialAd = ad;
        }
    }

    @Test
    public void bidMachineInterstitialHolderFindsTheAdInLevelPlaysAdUnitsAndKeepsItUnderItsPlacement() {
        BidMachineAd<Object, Object, Object, Object, Object, Object> ad = new BidMachineAd<>(new AuctionResult("bm-11", CreativeFormat.Banner), Collections.singletonMap("adm", HTML));
        BidMachineMediation mediation = new BidMachineMediation();
        mediation.mAdUnitAdapters.put(com.unity3d.mediation.LevelPlay.AdFormat.INTERSTITIAL, new InterstitialUnit(ad));
        AdNetworkParams params = adParams(AdSdk.LEVELPLAY, AdFormat.INTERSTITIAL, new LevelPlayInterstitial(mediation));
        // The placement id is the key under which the holder stores the found ad in AdHolder2's
        // global data.
        params.getMediatorExtraData().setPlacementId("pl-1");
        InterstitialAdapter2 holder = new InterstitialAdapter2(params);
        holder.getAdObject();
        assertSame(ad, params.getAdView());
        // The ad found through manager, the INTERSTITIAL unit and mInterstitialAd is kept under
        // pl-1.
        assertSame(ad, AdHolder2.getGlobalData().get("pl-1"));
    }

    /**
     * Reports the adapter class name for the loaded ad, sets it as the format name as well, and
     * returns the class of the holder that AdapterDataFactory picks.
     */
    private static Class<?> holderOf(AdSdk mediator, AdFormat format, String adapterName) {
        AdNetworkParams params = adParams(mediator, format, new Object());
        AdResponseReporter.reportAdapterName(params.getLoadedAd(), params.getMediatorExtraData(), adapterName);
        params.setAdFormatName(adapterName);
        return AdapterDataFactory.INSTANCE.create(params).getHolder().getClass();
    }

    @Test
    public void adapterDataFactoryPicksTheHolderOfTheServingNetworkAndFormat() {
        // Moloco's AdMob mediation adapter, under ADMOB rewarded, gets the
        // LevelPlayRewardedAdapter holder.
        assertEquals(LevelPlayRewardedAdapter.class, holderOf(AdSdk.ADMOB, AdFormat.REWARDED, "com.google.ads.mediation.moloco.MolocoMediationAdapter"));
        // Mintegral's own AdMob adapter names AdMob; the adapter name picks its holder
        assertEquals(RewardedAdNetwork.class, holderOf(AdSdk.ADMOB, AdFormat.REWARDED, "com.mbrg.adapter.custom.rewardbetaadapter.AdmobNewRewardVideoAdapter"));
        // AdMob's own adapter, and an unknown name under LEVELPLAY, both fall back to
        // AdNetworkParamsHolder.
        assertEquals(AdNetworkParamsHolder.class, holderOf(AdSdk.ADMOB, AdFormat.REWARDED, "com.google.ads.mediation.admob.AdMobAdapter"));
        assertEquals(AdNetworkParamsHolder.class, holderOf(AdSdk.LEVELPLAY, AdFormat.BANNER, "SomeUnknownNetwork"));
    }

    @Test
    public void yandexBannerEventsReachThePublisherAndTheEventBus() throws Exception {
        com.yandex.mobile.ads.banner.BannerAdView view = new com.yandex.mobile.ads.banner.BannerAdView(RuntimeEnvironment.getApplication());
        List<String> heard = new CopyOnWriteArrayList<>();
        com.yandex.mobile.ads.banner.BannerAdEventListener publisher = new com.yandex.mobile.ads.banner.BannerAdEventListener() {
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdFailedToLoad(com.yandex.mobile.ads.common.AdRequestError error) {}
            @Override public void onAdClicked() { heard.add("clicked"); }
            @Override public void onLeftApplication() {}
            @Override public void onReturnedToApplication() {}
            @Override public void onImpression(com.yandex.mobile.ads.common.ImpressionData data) {}
        };
        // The handler's load callback forwards to the publisher's listener and posts the matching
        // bus events.
        YandexBannerHandler handler = new YandexBannerHandler(new MediationParams(view, publisher, null, AdSdk.YANDEX, null));
        Map<AdEventType, Object> bus = new java.util.concurrent.ConcurrentHashMap<>();
        for (AdEventType event : new AdEventType[] {AdEventType.ON_AD_LOADED, AdEventType.ON_AD_CLICKED}) {
            handler.eventBus.collect(event, data -> {
                bus.put(event, data);
                return Unit.INSTANCE;
            });
        }
        handler.getLoadCallback().onAdLoaded();
        MediationCase.await(() -> heard.contains("loaded") && bus.containsKey(AdEventType.ON_AD_LOADED));
        // ON_AD_LOADED carries MediatorExtraData with the view as ad object and
        // YandexMediationAdapter as the network name.
        MediatorExtraData data = (MediatorExtraData) bus.get(AdEventType.ON_AD_LOADED);
        assertSame(view, data.getAdObject());
        assertEquals("YandexMediationAdapter", data.getAdNetworkName());
        handler.getLoadCallback().onAdClicked();
        MediationCase.await(() -> bus.containsKey(AdEventType.ON_AD_CLICKED));
        // The publisher hears loaded, then clicked, in call order.
        assertEquals(Arrays.asList("loaded", "clicked"), heard);
    }

    /** A mediator's rewarded ad that holds the Meta ad a level down. */
    static class MediatedMetaRewarded {
        /**
         * The Meta ad sits one level down, at inner.ad, with placement p-1.
         */
        final Object inner = new Object() {
            final com.facebook.ads.RewardedVideoAd ad = new com.facebook.ads.RewardedVideoAd(RuntimeEnvironment.getApplication(), "p-1");
        };
    }

    @Test
    public void metaRewardedHolderFindsTheMetaAdUnderMesonAndStartsItsAdapter() {
        MediatedMetaRewarded mediated = new MediatedMetaRewarded();
        AdNetworkParams params = adParams(AdSdk.MESON, AdFormat.REWARDED, mediated);
        // Under MESON the holder finds the Meta ad, makes it the ad view and builds a
        // FacebookAdNetwork whose features report FACEBOOK and whose wrapper keeps unit-9.
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) new FacebookRewardedAdapter(params).getAdNetwork();
        assertTrue(adapter instanceof FacebookAdNetwork);
        assertEquals("p-1", ((com.facebook.ads.RewardedVideoAd) params.getAdView()).getPlacementId());
        assertEquals(AdSdk.FACEBOOK, adapter.getFeatureManager().getFeaturesParams().getAdSdk());
        assertEquals("unit-9", adapter.getAdWrapper().getAdUnitId());

        // Under ADMOB the same object is not searched, and the mediated object itself stays the ad
        // view.
        AdNetworkParams other = adParams(AdSdk.ADMOB, AdFormat.REWARDED, mediated);
        new FacebookRewardedAdapter(other).getAdNetwork();
        assertSame(mediated, other.getAdView());
    }

    @Test
    public void bigoRewardedJsonAdIsWrappedAsBigosAndHandsOnItsJson() throws Exception {
        // The vast and data entries list their markers under keys, and the JSON loaded below
        // matches neither.
        AdFormatConfig config = new AdFormatConfig(
                new JSONObject("{\"rewarded\":{\"vast\":{\"keys\":[\"<VAST\"]},\"data\":{\"keys\":[\"<html\"]}}}"), "rewarded");
        JsonAdData2 reader = new JsonAdData2(AdFormat.REWARDED, config);
        // The reader is loaded with a JSON string carrying creative_id b-4, which becomes its
        // data.
        reader.loadAd(new WeakReference<>("{\"video\":{\"data\":\"{}\"},\"creative_id\":\"b-4\"}"));
        Object ad = new Object();
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.REWARDED, ad);
        params.setDataExtractor(reader);

        BigoRewardedAdNetwork adapter = new BigoRewardedAdNetwork(params);
        assertEquals(AdSdk.BIGO_ADS, adapter.getAdWrapper().getAdSdk());
        // extractJsonData returns the reader's data object itself.
        assertSame(reader.getData(), adapter.extractJsonData(ad));
        assertEquals("b-4", adapter.extractJsonData(ad).getString("creative_id"));
        assertTrue(adapter.getFeatureManager().getFeaturesParams().getPlayerMuter() instanceof BigoVideoMuteHandler);
        // without the factory's reader there is nothing to wrap
        assertNull(new BigoRewardedAdNetwork(adParams(AdSdk.ADMOB, AdFormat.REWARDED, ad)).getAdWrapper());
    }

    @Test
    public void bigoRewardedMraidAdIsWrappedAsBigosAndHandsOnTheWebViewItFinds() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.BIGO_ADS, AdFormat.REWARDED, new BigoRewardedConfig(new JSONObject()
                .put("rewarded", new JSONObject().put("wv", new JSONObject().put("md", 2))), "rewarded"));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        Object shown = new Object() {
            private final WebView content = webView;
        };
        Ad ad = new Ad("cr-5", Collections.singletonMap("adm", HTML));
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.REWARDED, ad);
        // A reader with an empty config, set on the params so the adapter uses it.
        params.setDataExtractor(new BigoAdDataReader(AdFormat.REWARDED, new AdFormatConfig(new JSONObject(), "rewarded"),
                new RefIdParams(ReflectionId.UNCACHEABLE, ReflectionId.UNCACHEABLE)));
        CompletableFuture<Object> found = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
            found.complete(view);
            return Unit.INSTANCE;
        });

        BigoRewardedAdapter adapter = new BigoRewardedAdapter(params);
        assertEquals(AdSdk.BIGO_ADS, adapter.getAdWrapper().getAdSdk());
        assertTrue(adapter.getFeatureManager().getFeaturesParams().getPlayerMuter() instanceof BigoVideoMuteHandler);
        // onAdLoaded finds the WebView in the shown object and posts it; the ad data is classed
        // MRAID.
        adapter.onAdLoaded(shown);
        MediationCase.await(found::isDone);
        assertSame(webView, found.get(0, TimeUnit.SECONDS));
        assertEquals(AdDataType.MRAID, adapter.getAdData().getAdDataType());
    }

    @Test
    public void bigoRewardedVastAdIsWrappedAsBigosAndFindsTheWebViewOfTheResumedActivity() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.BIGO_ADS, AdFormat.REWARDED, new BigoRewardedConfig(new JSONObject(), "rewarded"));
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebView webView = new WebView(activity);
        // The activity's content is the WebView, where onActivityResumed looks.
        activity.setContentView(webView);
        Ad ad = new Ad("cr-6", Collections.singletonMap("adm", VAST));
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.REWARDED, ad);
        params.setDataExtractor(new BigoAdDataReader(AdFormat.REWARDED, new AdFormatConfig(new JSONObject(), "rewarded"),
                new RefIdParams(ReflectionId.UNCACHEABLE, ReflectionId.UNCACHEABLE)));
        CompletableFuture<Object> found = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
            // Other player payloads may be posted as well; only a WebView completes the future.
            if (view instanceof WebView) found.complete(view);
            return Unit.INSTANCE;
        });

        RewardedBigoAdapter adapter = new RewardedBigoAdapter(params);
        assertEquals(AdSdk.BIGO_ADS, adapter.getAdWrapper().getAdSdk());
        adapter.onActivityResumed(activity);
        MediationCase.await(found::isDone);
        assertSame(webView, found.get(0, TimeUnit.SECONDS));
        assertEquals(AdDataType.VAST, adapter.getAdData().getAdDataType());
    }

    @Test
    public void bigoRewardedFactoryPicksTheAdapterByTheTypeItsReaderFinds() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.BIGO_ADS, AdFormat.REWARDED, new BigoRewardedConfig(new JSONObject()
                .put("rewarded", new JSONObject()
                        .put("vast", new JSONObject().put("key", "<VAST").put("keys", new JSONArray().put("<VAST")).put("md", 3))
                        .put("data", new JSONObject().put("key", "<html").put("keys", new JSONArray().put("<html")).put("reg", "mraid.js").put("md", 3))), "rewarded"));
        Ad vast = new Ad("cr-1", Collections.singletonMap("adm", VAST));
        AdNetworkParams vastParams = adParams(AdSdk.ADMOB, AdFormat.REWARDED, vast);
        // VAST under adm gives RewardedBigoAdapter, with the extractor's type VAST.
        assertTrue(new BigoAdFactory().createAdapter(vastParams) instanceof RewardedBigoAdapter);
        assertEquals(AdDataType.VAST, vastParams.getDataExtractor().getAdDataType());

        Ad html = new Ad("cr-2", Collections.singletonMap("adm", HTML));
        // HTML under adm gives BigoRewardedAdapter.
        assertTrue(new BigoAdFactory().createAdapter(adParams(AdSdk.ADMOB, AdFormat.REWARDED, html)) instanceof BigoRewardedAdapter);

        AdNetworkParams bid = adParams(AdSdk.ADMOB, AdFormat.REWARDED, new Object());
        // A rewarded bid string as ad object gives BigoRewardedAdNetwork, which reads creative_id
        // b-8 from it.
        bid.setIsRewarded(true);
        bid.setAdObject("{\"video\":{\"data\":\"{}\"},\"creative_id\":\"b-8\"}");
        assertTrue(new BigoAdFactory().createAdapter(bid) instanceof BigoRewardedAdNetwork);
        assertEquals("b-8", bid.getDataExtractor().getCreativeId());
    }

    @Test
    public void bigoInterstitialFactoryHandsItsAdsToBigosAdaptersInTheInterstitialFormat() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.BIGO_ADS, AdFormat.INTERSTITIAL, new BigoRewardedConfig(new JSONObject()
                .put("interstitial", new JSONObject()
                        .put("vast", new JSONObject().put("key", "<VAST").put("md", 3))
                        .put("data", new JSONObject().put("key", "<html").put("md", 3))), "interstitial"));
        Ad vast = new Ad("cr-3", Collections.singletonMap("adm", VAST));
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.INTERSTITIAL, vast);
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) new BigoInterstitialAdNetworkFactory().createAdapter(params);
        assertTrue(adapter instanceof RewardedBigoAdapter);
        // The VAST adapter class is reused for interstitials, with INTERSTITIAL as its
        // presentation format.
        assertEquals(AdFormat.INTERSTITIAL, adapter.getFeatureManager().getFeaturesParams().getPresentationAdFormat());
        assertEquals(AdSdk.BIGO_ADS, adapter.getAdWrapper().getAdSdk());
        assertEquals(VAST, params.getDataExtractor().getVastData());

        Ad html = new Ad("cr-4", Collections.singletonMap("adm", HTML));
        AdNetworkBaseHandler mraid = (AdNetworkBaseHandler) new BigoInterstitialAdNetworkFactory().createAdapter(adParams(AdSdk.ADMOB, AdFormat.INTERSTITIAL, html));
        assertTrue(mraid instanceof BigoRewardedAdapter);
        assertEquals(HTML, mraid.getAdData().getHtml());
    }

    @Test
    public void vungleRewardedFactoryReadsTheTemplateInTheLoadedAdAndPicksTheAdapterByIt() throws Exception {
        // A native template whose APP_NAME replacement Game becomes the title of the adapter's
        // content; creative_id v-1 becomes its creative id.
        JSONObject nativeMarkup = new JSONObject().put("template_type", "native").put("creative_id", "v-1")
                .put("template_settings", new JSONObject().put("normal_replacements", new JSONObject().put("APP_NAME", "Game")));
        Object nativeAd = new Object() {
            private final String response = new JSONObject().put("ad_markup", nativeMarkup).toString();
        };
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.REWARDED, nativeAd);
        // The ad view is set to the same object here; the MRAID case below works without setting
        // it.
        params.setAdView(nativeAd);
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) new RewardedAdapterFactory2().createAdapter(params);
        assertTrue(adapter instanceof VungleRewardedAdNetwork);
        assertEquals(AdSdk.VUNGLE, adapter.getAdWrapper().getAdSdk());
        assertEquals("v-1", adapter.getAdData().getCreativeId());
        assertEquals("Game", adapter.getAdData().getContent().getString("title"));

        // No template_type but a vm_url, so the factory picks DefaultRewardedAdNetwork and the
        // extractor keeps the vm_url.
        Object mraidAd = new Object() {
            private final String response = new JSONObject().put("ad_markup", new JSONObject()
                    .put("creative_id", "v-2").put("vm_url", "https://cdn.example/ad.html")).toString();
        };
        AdNetworkParams mraidParams = adParams(AdSdk.ADMOB, AdFormat.REWARDED, mraidAd);
        AdNetworkBaseHandler mraid = (AdNetworkBaseHandler) new RewardedAdapterFactory2().createAdapter(mraidParams);
        assertTrue(mraid instanceof DefaultRewardedAdNetwork);
        assertEquals(AdSdk.VUNGLE, mraid.getAdWrapper().getAdSdk());
        assertEquals("https://cdn.example/ad.html", mraidParams.getDataExtractor().getVmUrl());
    }

    @Test
    public void adMobInterstitialFactoryReadsTheHtmlInTheLoadedAdAndHandsOnTheWebViewOfItsActivity() throws Exception {
        // The state loaded and the HTML markup sit in two private fields.
        Object ad = new Object() {
            private final String state = "loaded";
            private final String markup = HTML;
        };
        AdNetworkParams params = adParams(AdSdk.ADMOB, AdFormat.INTERSTITIAL, ad);
        CompletableFuture<Object> found = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
            found.complete(view);
            return Unit.INSTANCE;
        });
        // InterstitialAdNetworkFactory builds an AdNetworkResultImpl with the HTML as MRAID data
        // and ADMOB as SDK.
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) new InterstitialAdNetworkFactory().createAdapter(params);
        assertTrue(adapter instanceof AdNetworkResultImpl);
        assertEquals(AdSdk.ADMOB, adapter.getAdWrapper().getAdSdk());
        assertEquals(HTML, adapter.getAdData().getHtml());
        assertEquals(AdDataType.MRAID, adapter.getAdData().getAdDataType());

        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        // onActivityAttached finds the activity's WebView and posts it.
        adapter.onActivityAttached(activity);
        assertSame(webView, found.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void unityBannerFactoryReadsTheMarkupInTheBannerViewAndHandsOnItsWebView() throws Exception {
        // The data key mraid.js picks out the HTML field of the banner.
        AdSdkRegistry.getInstance().register(AdSdk.UNITY, AdFormat.BANNER, new AdFormatConfig(new JSONObject()
                .put("banner", new JSONObject().put("data", new JSONObject().put("key", "mraid.js").put("md", 2))), "banner"));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        Object banner = new Object() {
            private final String markup = HTML;
            private final WebView view = webView;
        };
        AdNetworkParams params = adParams(AdSdk.LEVELPLAY, AdFormat.BANNER, banner);
        CompletableFuture<Object> found = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, (Object view) -> {
            found.complete(view);
            return Unit.INSTANCE;
        });
        // Under LEVELPLAY the default factory builds a UnityBannerAdapter whose features report
        // UNITY.
        AdNetworkBaseHandler adapter = (AdNetworkBaseHandler) new DefaultAdNetworkFactory().createAdapter(params);
        assertTrue(adapter instanceof UnityBannerAdapter);
        assertEquals(AdSdk.UNITY, adapter.getFeatureManager().getFeaturesParams().getAdSdk());
        assertEquals(HTML, adapter.getAdData().getHtml());
        // onAdLoaded finds the view field and posts the WebView.
        adapter.onAdLoaded(banner);
        MediationCase.await(found::isDone);
        assertSame(webView, found.get(0, TimeUnit.SECONDS));
    }

    /** A myTarget banner as the mediated ad's field holds it. */
    static class MyTargetBanner {
        /**
         * banner gives JSON with the video URL, while HTML gives MRAID taken from source.
         */
        final String type;
        final String id;
        final String source = HTML;
        final String title = "Coffee";
        final String trackingLink = "https://shop.example";
        /**
         * Holds a VideoData one field down, whose URL becomes the JSON's video.
         */
        final Object videoBanner;

        MyTargetBanner(String type, String id, Object videoBanner) {
            this.type = type;
            this.id = id;
            this.videoBanner = videoBanner;
        }
    }

    /**
     * Puts the banner in a BaseAd's nativeBanner field, the key named by the registered ref entry,
     * and returns the mediated ad data the holder reads from it.
     */
    private static MediatedAdData myTargetNativeRead(MyTargetBanner banner) {
        com.my.target.common.BaseAd ad = new com.my.target.common.BaseAd() {
            private final Object nativeBanner = banner;
        };
        return ((NativeExtractorParams) new MyTargetNativeAdHolder(adParams(AdSdk.MYTARGET, AdFormat.NATIVE, ad))
                .getAdData().getAdNetworkParams()).getMediatedAdData();
    }

    @Test
    public void myTargetNativeHolderReadsTheBannerAsJsonWithItsVideoOrAsMraid() throws Exception {
        AdSdkRegistry.getInstance().register(AdSdk.MYTARGET, AdFormat.NATIVE, new MyTargetNativeConfig(new JSONObject().put("native",
                new JSONObject().put("ref", new JSONObject().put("key", "nativeBanner").put("md", 2).put("ml", 2)))));
        Object video = new Object() {
            private final com.my.target.common.models.VideoData data = new com.my.target.common.models.VideoData("https://cdn.example/v.mp4");
        };
        // A banner with video gives JSON with title and video URL, VIDEO type, the with-video load
        // type and the id b-1.
        MediatedAdData json = myTargetNativeRead(new MyTargetBanner("banner", "b-1", video));
        assertEquals("Coffee", ((JSONObject) json.getData()).getString("title"));
        assertEquals("https://cdn.example/v.mp4", ((JSONObject) json.getData()).getString("video"));
        assertEquals(AdDataType.JSON, json.getAdDataType());
        assertEquals(CreativeType2.VIDEO, json.getCreativeType());
        assertEquals(AdLoadType.UNIFIED_NATIVE_AD_WITH_VIDEO, json.getAdLoadType());
        assertEquals("b-1", json.getCreativeId());

        // HTML without video gives MRAID with the source HTML and no JSON data.
        MediatedAdData mraid = myTargetNativeRead(new MyTargetBanner("HTML", "b-2", null));
        assertEquals(AdDataType.MRAID, mraid.getAdDataType());
        assertEquals(CreativeType2.HTML, mraid.getCreativeType());
        assertEquals(HTML, mraid.getHtml());
        assertNull(mraid.getData());
    }

    @Test
    public void myTargetRewardedMediatorForwardsThePublishersCallbacksAndPostsTheAdsEvents() throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        com.my.target.ads.RewardedAd ad = new com.my.target.ads.RewardedAd("slot-5");
        ad.setListener(new com.my.target.ads.RewardedAd.RewardedAdListener() {
            @Override public void onLoad(com.my.target.ads.RewardedAd a) { heard.add("load"); }
            @Override public void onNoAd(com.my.target.common.models.IAdLoadingError e, com.my.target.ads.RewardedAd a) { heard.add("noAd"); }
            @Override public void onClick(com.my.target.ads.RewardedAd a) { heard.add("click"); }
            @Override public void onDisplay(com.my.target.ads.RewardedAd a) { heard.add("display"); }
            @Override public void onDismiss(com.my.target.ads.RewardedAd a) { heard.add("dismiss"); }
            // Appending the reward's type shows the Reward object reaches the publisher as passed.
            @Override public void onReward(com.my.target.ads.Reward r, com.my.target.ads.RewardedAd a) { heard.add("reward " + r.type); }
        });
        MyTargetRewardedMediatorHandler mediator = new MyTargetRewardedMediatorHandler(new MediationParams(ad, null, null, AdSdk.MYTARGET, null));
        List<AdEventType> posted = new CopyOnWriteArrayList<>();
        mediator.eventBus.collect(AdEventType.ON_AD_DISPLAYED, (Object data) -> { posted.add(AdEventType.ON_AD_DISPLAYED); return Unit.INSTANCE; });
        mediator.eventBus.collect(AdEventType.ON_AD_CLOSED, (Object data) -> { posted.add(AdEventType.ON_AD_CLOSED); return Unit.INSTANCE; });
        // From here the ad's listener is the mediator's callback, which forwards to the
        // publisher's captured listener.
        ad.setListener((com.my.target.ads.RewardedAd.RewardedAdListener) mediator.getLoadCallback());

        ad.getListener().onLoad(ad);
        MediationCase.await(() -> heard.contains("load"));
        assertEquals("slot-5", mediator.adUnitId);
        ad.getListener().onDisplay(ad);
        ad.getListener().onReward(new com.my.target.ads.Reward("gems"), ad);
        ad.getListener().onDismiss(ad);
        // The publisher hears load, display, reward and dismiss in call order.
        assertEquals(Arrays.asList("load", "display", "reward gems", "dismiss"), heard);
        MediationCase.await(() -> posted.contains(AdEventType.ON_AD_DISPLAYED) && posted.contains(AdEventType.ON_AD_CLOSED));
    }

    @Test
    public void mediatedInterstitialAndRewardedHoldersFindTheNetworksAdInsideTheMediatorsAd() throws Exception {
        // LevelPlay: the ironSource ad data whose zone is the ad unit, or whose server data holds the auction, becomes the ad object
        com.ironsource.mediationsdk.adunit.adapter.utility.AdData other = new com.ironsource.mediationsdk.adunit.adapter.utility.AdData(
                "bid-x", Collections.singletonMap("zoneId", "zone-x"));
        // won's server data holds the auction auc-7. Neither zone equals the ad unit unit-9, so
        // only the auction can pick it.
        com.ironsource.mediationsdk.adunit.adapter.utility.AdData won = new com.ironsource.mediationsdk.adunit.adapter.utility.AdData(
                "{\"auction\":\"auc-7\"}", Collections.singletonMap("zoneId", "zone-y"));
        Object levelPlayAd = new Object() {
            private final List<Object> loaded = Arrays.asList(other, won);
        };
        AdNetworkParams params = adParams(AdSdk.LEVELPLAY, AdFormat.INTERSTITIAL, levelPlayAd);
        // The extra data's auctionId auc-7 matches won's server data.
        params.getMediatorExtraData().setExtraData(new JSONObject().put("auctionId", "auc-7"));
        params.setRenderer(new RedirectionData("ironSource", "tag"));
        NetworkInterstitialAdapter interstitial = new NetworkInterstitialAdapter(params);
        // getAdObjectRef makes won the ad object and marks the params rewarded.
        interstitial.getAdObjectRef();
        assertSame(won, params.getAdObject());
        assertTrue(params.getRewarded());

        // MAX: Mintegral's rewarded handler inside the mediated ad, as deep as the config says
        AdSdkRegistry.getInstance().register(AdSdk.MINTEGRAL, AdFormat.REWARDED, new MintegralRewardedConfig(
                new JSONObject().put("rewarded", new JSONObject().put("ad", new JSONObject().put("md", 2)))));
        com.mbridge.msdk.out.MBBidRewardVideoHandler handler = new com.mbridge.msdk.out.MBBidRewardVideoHandler("unit-mb");
        Object maxAd = new Object() {
            private final Object adapter = new Object() {
                private final Object rewardedHandler = handler;
            };
        };
        AdNetworkParams rewarded = adParams(AdSdk.MAX, AdFormat.REWARDED, maxAd);
        // resolveAdObject returns the handler two fields below the MAX object, with md 2
        // registered above.
        assertSame(handler, new RewardedAdNetwork(rewarded).resolveAdObject());
    }
}
