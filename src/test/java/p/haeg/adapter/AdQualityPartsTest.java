/*
 * Checks, one test each, pieces the network adapters are built on, each driven directly with small
 * hand-made inputs. Bid data is typed by its configured prefixes, an ad's AudioTrack is found and
 * muted, and a custom network's banner adapter asks its protocol to clean the cache. Further tests
 * cover redirection metadata, MAX bid responses, interstitial and rewarded adapters, and the
 * holders and factory that choose an adapter. Several tests register into shared singletons such
 * as AdSdkRegistry and SdkController.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties;
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol;
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdBlockReason;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Part 1's pieces that the network adapters stand on: the Bigo bid reader, the AudioTrack muter and
 * the adapter of a custom ad network's banner, the redirection router, the MAX bid response parser,
 * BidMachine's interstitial adapter, the PubMatic rewarded player adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class AdQualityPartsTest {

    @Test
    public void aBigoBidPayloadIsReadAsTheTypeItsConfiguredPrefixesName() throws Exception {
        // The rewarded config names two data types by prefix: vast for text starting with <VAST,
        // data for text starting with <html.
        AdFormatConfig config = new AdFormatConfig(
                new JSONObject("{\"rewarded\":{\"vast\":{\"keys\":[\"<VAST\"]},\"data\":{\"keys\":[\"<html\"]}}}"), "rewarded");
        JsonAdData2 vast = new JsonAdData2(AdFormat.REWARDED, config);
        // The VAST text has a leading space; the expected getVast value has none, so the prefix is
        // matched and the markup stored after trimming.
        vast.loadAd(new WeakReference<>("{\"video\":{\"data\":\" <VAST version=\\\"3.0\\\"/>\"},\"creative_id\":\"c7\"}"));
        assertEquals(AdDataType.VAST, vast.getAdDataType());
        assertEquals("<VAST version=\"3.0\"/>", vast.getVast());
        assertEquals(AdLoadType.REWARDED_AD_VAST, vast.resolveAdType());
        assertEquals("c7", vast.getCreativeId());

        JsonAdData2 json = new JsonAdData2(AdFormat.REWARDED, config);
        // {} matches neither configured prefix and comes back as JSON.
        json.loadAd(new WeakReference<>("{\"video\":{\"data\":\"{}\"}}"));
        assertEquals(AdDataType.JSON, json.getAdDataType());
    }

    /**
     * Records the gain passed to setVolume instead of applying it, so the test can read back what
     * the muter set.
     */
    static class MutedTrack extends AudioTrack {
        float volume = 1f;

        MutedTrack() {
            super(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024, AudioTrack.MODE_STREAM);
        }

        @Override
        public int setVolume(float gain) {
            volume = gain;
            return AudioTrack.SUCCESS;
        }
    }

    /**
     * The track sits in a field of an anonymous object under player, so it can only be reached by
     * the reflection path the registered player config describes.
     */
    static class VideoAd {
        final Object player = new Object() {
            @SuppressWarnings("unused")
            final AudioTrack track = new MutedTrack();
        };
    }

    @Test
    public void theAdsAudioTrackIsFoundByTheConfiguredSearchAndMuted() throws Exception {
        // The player config must be registered for BIGO_ADS and REWARDED before AudioTrackPlayer
        // is built from those same keys.
        AdSdkRegistry.getInstance().register(AdSdk.BIGO_ADS, AdFormat.REWARDED, new PlayerConfigHolder(
                new JSONObject("{\"rewarded\":{\"player\":{\"base\":{\"at\":{\"md\":3,\"id\":1,\"to\":2}}}}}"), "rewarded"));
        AudioTrackPlayer muter = new AudioTrackPlayer(new PlayerParams(AdSdk.BIGO_ADS, AdFormat.REWARDED,
                AdDataType.JSON, ScopeProvider.INSTANCE.getNewScope(), ReflectionId.UNCACHEABLE,
                Dispatchers.getDefault(), Dispatchers.getMain(), null, PlayerConfigOwner.AD, null));
        VideoAd ad = new VideoAd();
        AtomicBoolean answered = new AtomicBoolean();
        muter.loadAd(ad, new AdCallback() {
            @Override public void onPlayerInfo(PlaybackStatus result) { answered.set(true); }
            @Override public void onPlaybackStatus(PlaybackStatus status) { onPlayerInfo(status); }
        });
        // Polls at most 100 times, 20 ms apart (about 2 s), idling the main looper each pass so
        // callbacks posted there can run.
        for (int i = 0; i < 100 && !answered.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(answered.get());
        // The field is read reflectively without setAccessible; its default access is reachable
        // because the anonymous class is in this test's package.
        MutedTrack track = (MutedTrack) ad.player.getClass().getDeclaredField("track").get(ad.player);
        assertEquals(0f, track.volume, 0f);
        muter.release();
    }

    @Test
    public void aCustomNetworksBannerAdapterTellsItsNetworkToDropTheAdFromItsCache() {
        AdQualityAdNetworkProperties properties = new AdQualityAdNetworkProperties() {
            @Override public AdSdk getAdNetwork() { return AdSdk.VIBER_EXCHANGE; }
            @Override public String getMediationAdUnitId() { return "mediation-unit"; }
            @Override public String getAdNetworkUnitId() { return "network-unit"; }
            @Override public String getCreativeId() { return "creative-1"; }
            @Override public AdDataType getContentType() { return AdDataType.MRAID; }
            @Override public WebView getWebViewRef() { return null; }
        };
        List<Object> cleaned = new ArrayList<>();
        AdQualityAdNetworkProtocol protocol = new AdQualityAdNetworkProtocol() {
            @Override public String getAdNetworkVersion() { return "1.0"; }
            @Override public AdQualityAdNetworkProperties getWinningBid(String unit, AdFormat format, Object mediatorAd) { return null; }
            // Records the five arguments in call order, so the assertion below also checks which
            // value goes in which position.
            @Override public void onAdBlockedCleanCache(String unit, AdFormat format, Object ad, String networkUnit, String creative) {
                cleaned.addAll(Arrays.asList(unit, format, ad, networkUnit, creative));
            }
        };
        Object ad = new Object();
        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.MAX, ad, AdFormat.BANNER, "unit-1"),
                ad, new EventBus(ScopeProvider.INSTANCE.getNewScope()), null, null);
        // The protocol goes into a shared map for VIBER_EXCHANGE, and the finally block removes it
        // so later tests don't find it.
        SdkController.INSTANCE.getAdNetworkProtocols().put(AdSdk.VIBER_EXCHANGE, protocol);
        try {
            AdNetworkHandler adapter = new AdQualityAdNetworkFactory(properties).createAdapter(params);
            assertTrue(params.getAdView() instanceof AdQualityMetaDataExtractor);
            ((AdQualityBannerAdapter) adapter).onActivityResumed(null);
            assertEquals(Arrays.asList("mediation-unit", AdFormat.BANNER, ad, "network-unit", "creative-1"), cleaned);
            adapter.release();
        } finally {
            SdkController.INSTANCE.getAdNetworkProtocols().remove(AdSdk.VIBER_EXCHANGE);
        }
    }

    @Test
    public void aRedirectedAdNamesItsHeaderBiddingAdapterOnlyWhenItCameFromABid() throws Exception {
        RedirectionRouter router = new RedirectionRouter();
        // hbMeta holds Base64 JSON. With isHB true, dspid becomes the adapter name, and the tag
        // name is passed through the lambda, so <tag> becomes <tag>!.
        String bid = Base64.encodeToString("{\"isHB\":true,\"dspid\":\"dsp-9\"}".getBytes("UTF-8"), Base64.NO_WRAP);
        router.setDataFromJson(new JSONObject().put("hbMeta", bid), "<tag>", content -> content + "!");
        assertEquals("dsp-9", router.getRedirectionData().getHbAdapterName());
        assertEquals("<tag>!", router.getRedirectionData().getRedirectedTagName());
        String noBid = Base64.encodeToString("{\"isHB\":false,\"dspid\":\"dsp-9\"}".getBytes("UTF-8"), Base64.NO_WRAP);
        // With isHB false, dspid is ignored and the name is the empty string.
        assertEquals("", router.extractHbAdapterName(new JSONObject().put("hbMeta", noBid)));
    }

    static class MaxLoadedAd {
        final MaxAdapterResponseParameters response;

        MaxLoadedAd(String bidResponse) {
            response = new MaxAdapterResponseParameters("placement", new android.os.Bundle(), bidResponse);
        }
    }

    @Test
    public void aMaxBidResponseHandsItsFirstAdOnAsTheRewardedAdObject() {
        // The ad object is the first entry of the first ad set's ads, a1 here.
        MaxLoadedAd loaded = new MaxLoadedAd("{\"adSets\":[{\"ads\":[{\"id\":\"a1\"},{\"id\":\"a2\"}]}]}");
        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.MAX, loaded, AdFormat.REWARDED, "unit-1"),
                loaded, new EventBus(ScopeProvider.INSTANCE.getNewScope()), null, null);
        AdRequestParser.INSTANCE.parse(params);
        assertEquals("a1", ((JSONObject) params.getAdObject()).optString("id"));
        assertTrue(params.isRewarded());

        // The extra data still holds a valid response; the expected null result shows the parse
        // goes by the ad passed as the third argument, whose bid response is null.
        AdNetworkParams none = new AdNetworkParams(null, new MediatorExtraData(AdSdk.MAX, loaded, AdFormat.REWARDED, "unit-1"),
                new MaxLoadedAd(null), new EventBus(ScopeProvider.INSTANCE.getNewScope()), null, null);
        AdRequestParser.INSTANCE.parse(none);
        assertEquals(null, none.getAdObject());
        assertEquals(false, none.isRewarded());
    }

    @Test
    public void aBidMachineInterstitialWithoutAWebViewIsReportedAsValidatedOnDisplay() throws Exception {
        // The listener may fire on another thread, so its result arrives through a future read
        // with a 5-second limit.
        CompletableFuture<Object[]> notVerified = new CompletableFuture<>();
        AdDataHolder2 bridge = new AdDataHolder2(null);
        bridge.setNotifier(new AdAnalysisNotifier(new DirectMediationListener() {
            @Override public void onAdNotVerified(Object ad, AdFormat format, DirectMediationAdNotVerifyReason reason, int id, String name, long time) {
                notVerified.complete(new Object[] {ad, format, reason, name});
            }
            @Override public void onAdVerified(Object ad, AdFormat format, int id, String name, long time) {}
            @Override public void onAdIncident(Object ad, AdFormat format, String unit, int id, String name, String creative,
                    AdBlockReason[] block, AdBlockReason[] report, long time) {}
            @Override public void release() {}
        }, null));
        Object ad = new Object();
        AdNetworkParams params = new AdNetworkParams(bridge, new MediatorExtraData(AdSdk.MAX, ad, AdFormat.INTERSTITIAL, "unit-1"),
                ad, new EventBus(ScopeProvider.INSTANCE.getNewScope()), null, null);
        // The ad view is a plain Object with no WebView. The expected reason,
        // AD_VALIDATED_ON_DISPLAY, is reported under the name BID_MACHINE even though the mediator
        // is MAX.
        params.getMediatorExtraData().setAdView(ad);
        InterstitialAdAdapter adapter = new InterstitialAdAdapter(params);
        adapter.onAdLoaded(ad);
        Object[] reported = notVerified.get(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(ad, AdFormat.INTERSTITIAL, DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY, "BID_MACHINE"),
                Arrays.asList(reported));
        adapter.release();
    }

    @Test
    public void aRewardedPlayerAdIsWrappedAtStartAndItsActivityHandedToTheMuter() throws Exception {
        Object ad = new Object();
        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.MAX, ad, AdFormat.REWARDED, "unit-1"),
                ad, new EventBus(ScopeProvider.INSTANCE.getNewScope()), null, null);
        // The data extractor is set before the adapter is built.
        params.setDataExtractor(new AdMarkupData2(AdFormat.REWARDED));
        CompletableFuture<Object> playerData = new CompletableFuture<>();
        // The collector is registered before the adapter exists so the ON_AD_PLAYER_DATA_READY
        // event can't be missed.
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, data -> {
            playerData.complete(data);
            return kotlin.Unit.INSTANCE;
        });
        RewardedPlayerAdapter adapter = new RewardedPlayerAdapter(params);
        // The wrapper is already built in the constructor, with the unit id from the extra data.
        assertEquals("unit-1", adapter.getAdWrapper().getAdUnitId());
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get();
        // Attaching the activity publishes it as the player data the future receives.
        adapter.onActivityAttached(activity);
        assertEquals(activity, playerData.get(5, TimeUnit.SECONDS));
        adapter.release();
    }

    @Test
    public void pausedParamsGetThePausedAdapterAndOthersTheDefaultOne() {
        AdNetworkParams paused = AdNetworkParams.Companion.createDefault();
        paused.setPaused(true);
        // The paused flag alone selects PausedAdAdapter; default params without it get
        // DefaultAdAdapter.
        assertTrue(new AdNetworkParamsHolder(paused).getAdNetwork() instanceof PausedAdAdapter);
        assertTrue(new AdNetworkParamsHolder(AdNetworkParams.Companion.createDefault()).getAdNetwork()
                instanceof DefaultAdAdapter);
    }

    @Test
    public void theHoldersHandTheLoadedAdToThePlainAdapter() {
        Object ad = new Object();
        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.NONE, ad, AdFormat.BANNER, "u"),
                ad, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        // With AdSdk.NONE both holders fall back to DefaultAdAdapter and leave the params' ad view
        // as the loaded ad.
        assertTrue(new NetworkAdapter(params).getAdNetwork() instanceof DefaultAdAdapter);
        assertEquals(ad, params.getAdView());
        assertTrue(new AdNetworkDataProvider(params).getAdNetwork() instanceof DefaultAdAdapter);
        assertEquals(ad, params.getAdView());
    }

    @Test
    public void anInterstitialInAWebViewGetsTheWebViewAdapterWhichHandsTheWebViewOn() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The ad is a FrameLayout holding a WebView; the factory finds that child and publishes it
        // as player data.
        android.widget.FrameLayout ad = new android.widget.FrameLayout(context);
        WebView webView = new WebView(context);
        ad.addView(webView);
        AdNetworkParams params = new AdNetworkParams(null, new MediatorExtraData(AdSdk.NONE, ad, AdFormat.INTERSTITIAL, "u"),
                ad, new EventBus(ScopeProvider.INSTANCE.getNewScope()), null, null);
        CompletableFuture<Object> playerData = new CompletableFuture<>();
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, data -> {
            playerData.complete(data);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(new InterstitialAdFactory().createAdapter(params) instanceof InterstitialWebViewAdapter);
        assertEquals(webView, playerData.get(5, TimeUnit.SECONDS));

        Object plain = new Object();
        AdNetworkParams other = new AdNetworkParams(null, new MediatorExtraData(AdSdk.NONE, plain, AdFormat.INTERSTITIAL, "u"),
                plain, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        // An interstitial with no view at all gets VungleInterstitialAdNetwork from the same
        // factory.
        assertTrue(new InterstitialAdFactory().createAdapter(other) instanceof VungleInterstitialAdNetwork);
    }
}
