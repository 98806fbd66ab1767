/*
 * Tests how the SDK reads AppLovin MAX and AppLovin ads. RewardInterceptor still pays a blocked
 * rewarded ad's reward to the publisher. MaxResponseHelper and NativeAdJsonConverter pull
 * credentials, revenue, bid response and native assets from a MAX ad, and MaxAdNetwork turns a bid
 * response into adapter data. MaxNativeAdapter posts that data and the revenue on its bus for the
 * verifier and the revenue tracker, and AppLovinAdData picks the response of its own unit. The
 * nested ad classes define only what each case reads, and some values sit only in private fields
 * that the SDK is expected to reach.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.impl.sdk.AppLovinAdBase;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScope;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A MAX rewarded ad that the SDK blocks while it is shown still rewards its user; a MAX ad's response as the SDK reads it. */
@RunWith(RobolectricTestRunner.class)
public class MaxRewardInterceptorTest {
    /**
     * The reward of 5 gems exists only in this private field, reached through ShownAd's adapter
     * field. The expected "AppLovin 5 gems" can only come from here.
     */
    static final class NetworkAdapter extends MediationAdapterBase {
        private final MaxReward reward = new MaxReward("gems", 5);
    }

    /**
     * A rewarded MAX ad with no adapter response parameters, so getBidResponse is expected to
     * return null for it, and MaxAdNetwork reads it as a plain ad.
     */
    static final class ShownAd implements MaxAd {
        private final NetworkAdapter adapter = new NetworkAdapter();

        @Override
        public String getNetworkName() {
            return "AppLovin";
        }

        @Override
        public MaxAdFormat getFormat() {
            return new MaxAdFormat("REWARDED");
        }
    }

    @Test
    public void blockedRewardedAdGivesTheAdaptersRewardToThePublisher() throws Exception {
        List<String> rewards = new CopyOnWriteArrayList<>();
        MaxRewardedAdListener listener = (ad, reward) -> rewards.add(ad.getNetworkName() + " " + reward.getAmount() + " " + reward.getLabel());
        ShownAd ad = new ShownAd();
        // The bus and the interceptor's params share this one new scope.
        CoroutineScope scope = ScopeProvider.INSTANCE.getNewScope();
        EventBus bus = new EventBus(scope);
        // create's result is checked for null before use. The ad and the publisher listener are
        // both held only through weak references.
        RewardInterceptor interceptor = RewardInterceptor.Companion.create(new MediationRewardInterceptorParams<>(
                new WeakReference<>(ad), bus, scope, new AdConfig(new JSONObject()), new WeakReference<>(listener)));
        assertNotNull(interceptor);

        // A block post on the bus is what makes the interceptor pay the adapter's reward to the
        // publisher listener.
        bus.post(AdEventType.ON_AD_BLOCKED, new Object[0]);
        // Polls up to 300 rounds of 10 ms, about 3 seconds, draining the main looper each round in
        // case the reward is delivered through it.
        for (int i = 0; i < 300 && rewards.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of("AppLovin 5 gems"), rewards);

        // After release, a second block must not pay again, and the weak ad reference is expected
        // to be cleared. The sleep and idle give any late delivery time to show before the count
        // is checked.
        interceptor.release();
        bus.post(AdEventType.ON_AD_BLOCKED, new Object[0]);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rewards.size());
        assertTrue(interceptor.getParams().getWeakRefOfAd().get() == null);
    }

    /**
     * A native MAX ad with revenue 0.25, precision exact and a 320 by 50 size. Its waterfall holds
     * a failed entry and then a loaded one whose adapter class is blank and whose credentials
     * carry the adapter class the tests expect.
     */
    static class WonAd implements MaxAd {
        /**
         * Held only in this field. The helper's getBidResponse is expected to find the bid
         * response string here, and ShownAd has no such field.
         */
        private final MaxAdapterResponseParameters adapterParams;

        WonAd(MaxAdapterResponseParameters adapterParams) {
            this.adapterParams = adapterParams;
        }

        @Override
        public String getNetworkName() {
            return "Bigo";
        }

        @Override
        public MaxAdFormat getFormat() {
            return new MaxAdFormat("NATIVE");
        }

        @Override
        public double getRevenue() {
            return 0.25;
        }

        @Override
        public String getRevenuePrecision() {
            return "exact";
        }

        @Override
        public AppLovinSdkUtils.Size getSize() {
            return new AppLovinSdkUtils.Size(320, 50);
        }

        @Override
        public MaxNativeAd getNativeAd() {
            // Its first and fourth strings are read back as title and callToActionText.
            return new MaxNativeAd("Fresh coffee", "Roastery", "Every morning", "Order", null, 1.5f);
        }

        @Override
        public MaxAdWaterfallInfo getWaterfall() {
            Bundle credentials = new Bundle();
            credentials.putString("adapter_class", "com.example.BigoAdapter");
            // The failed entry comes first, so the loaded entry has to be chosen by its load
            // state, not by its position.
            return new MaxAdWaterfallInfo(List.of(
                    new MaxNetworkResponseInfo(new MaxMediatedNetworkInfo("Moloco", "com.example.MolocoAdapter"), new Bundle(),
                            MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD),
                    new MaxNetworkResponseInfo(new MaxMediatedNetworkInfo("Bigo", ""), credentials,
                            MaxNetworkResponseInfo.AdLoadState.AD_LOADED)));
        }
    }

    @Test
    public void maxAdResponseIsReadFromItsWaterfallAndAdapterParameters() throws Exception {
        WonAd ad = new WonAd(new MaxAdapterResponseParameters("placement", new Bundle(), "{\"seatbid\":[]}"));
        // The winning network's entry: a blank adapter class falls back to its credentials.
        assertEquals("com.example.BigoAdapter", MaxResponseHelper.INSTANCE.getNetworkAdapterClass(ad));
        assertEquals("com.example.BigoAdapter", MaxResponseHelper.INSTANCE.findCredentials(ad).getString("adapter_class"));
        JSONObject revenue = MaxResponseHelper.INSTANCE.buildRevenueJson(ad);
        assertEquals(0.25, revenue.getDouble("revenue"), 0.0);
        assertEquals("exact", revenue.getString("precision"));
        // The bid response is found inside the ad, in its adapter's response parameters.
        assertEquals("{\"seatbid\":[]}", MaxResponseHelper.INSTANCE.getBidResponse(ad));
        // ShownAd has no adapter response parameters, so no bid response is found.
        assertEquals(null, MaxResponseHelper.INSTANCE.getBidResponse(new ShownAd()));
        // A native MAX ad's assets and size as the SDK's JSON.
        JSONObject assets = new NativeAdJsonConverter().createEmptyJson(ad);
        assertEquals("Fresh coffee", assets.getString("title"));
        assertEquals("Order", assets.getString("callToActionText"));
        assertEquals("320x50", assets.getString("size"));
    }

    /**
     * Wraps a MAX ad as a rewarded MAX result for unit-m. Each call makes a fresh EventBus on the
     * shared scope rather than a new one.
     */
    private static AdNetworkParams maxParams(MaxAd ad) {
        return new AdNetworkParams(null, new MediatorExtraData(AdSdk.MAX, ad, AdFormat.REWARDED, "unit-m"), ad,
                new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
    }

    @Test
    public void aMaxAdsBidResponseIsReadIntoTheDataOfItsNetworksAdapter() throws Exception {
        // The markup is URL-encoded JSON with a creative id and a video source. Reading it is
        // expected to yield creative id cr-7, JSON data and a video creative type.
        String markup = URLEncoder.encode("{\"creativeId\":\"cr-7\",\"videoSource\":{\"v\":\"https://cdn.example/a.mp4\"}}", "utf-8");
        AdNetworkParams params = maxParams(new WonAd(new MaxAdapterResponseParameters("placement", new Bundle(),
                "{\"adMarkup\":\"" + markup + "\"}")));
        // getAdNetwork also fills in params: the rewarded flag and the data extractor are read
        // from params afterwards.
        AdNetworkHandler handler = new MaxAdNetwork(params).getAdNetwork();
        assertTrue(handler instanceof DefaultAdAdapter);
        assertTrue(params.getRewarded());
        AdDataTypeSetter data = ((DefaultAdAdapter) handler).getAdData();
        assertEquals("cr-7", data.getCreativeId());
        assertEquals(AdDataType.JSON, data.getAdDataType());
        assertEquals(CreativeType2.VIDEO, params.getDataExtractor().getCreativeType());

        // Without a bid response the loaded ad itself is read, as an HTML payload: none here.
        AdSdkRegistry.getInstance().register(AdSdk.ADMOB, AdFormat.INTERSTITIAL, new AdMobInterstitialConfig(new JSONObject()));
        AdNetworkParams noBid = maxParams(new ShownAd());
        AdNetworkHandler plain = new MaxAdNetwork(noBid).getAdNetwork();
        // With no bid response, the rewarded flag stays false and no ad object is set on params.
        assertTrue(!noBid.getRewarded() && noBid.getAdObject() == null);
        assertEquals(AdDataType.MRAID, ((DefaultAdAdapter) plain).getAdData().getAdDataType());
        assertEquals(null, ((DefaultAdAdapter) plain).getAdData().getHtml());
    }

    @Test
    public void aMaxNativeAdsAssetsReachTheFeaturesWithTheNetworkThatServedIt() throws Exception {
        // The adapter has no ad, listener or extra object. onAdLoaded is called directly with a
        // WonAd, so only the load path runs.
        MaxNativeAdapter adapter = new MaxNativeAdapter(new MediationParams(null, null, null, AdSdk.MAX, "unit-n"));
        List<AdDataTypeSetter> ready = new CopyOnWriteArrayList<>();
        // The collector is attached before onAdLoaded so both posts of ready data are captured.
        adapter.eventBus.collect(AdEventType.ON_PARAMS_READY, (AdDataTypeSetter data) -> {
            ready.add(data);
            return kotlin.Unit.INSTANCE;
        });
        adapter.onAdLoaded(new WonAd(new MaxAdapterResponseParameters("placement", new Bundle(), null)));
        // the plain adapter of the served ad posts its data too, without the native JSON
        MediationCase.await(() -> ready.stream().anyMatch(data -> data.getContent() != null));
        assertEquals("Fresh coffee", ready.stream().filter(data -> data.getContent() != null).findFirst().get().getContent().getString("title"));
        // The verifier names the served network by the adapter class from the loaded waterfall
        // entry, not by getNetworkName's "Bigo", and keeps the 0.25 revenue.
        MediatorExtraData served = adapter.adVerifier.getAdData();
        assertEquals("com.example.BigoAdapter", served.getAdNetworkName());
        assertEquals(0.25, served.getRevenueJson().getDouble("revenue"), 0.0);
    }

    @Test
    public void aMaxAdsExactRevenueReachesTheHighCpmTrackerAndAnEstimatedOneCountsAsUnknown() throws Exception {
        MaxNativeAdapter adapter = new MaxNativeAdapter(new MediationParams(null, null, null, AdSdk.MAX, "unit-r"));
        // The tracker listens on the adapter's own bus, so each load's revenue reaches it without
        // any further wiring.
        HighCpmRevenueTracker tracker = new HighCpmRevenueTracker(adapter.eventBus, AdFormat.NATIVE, AdSdk.MAX, AdSdk.NONE, null);
        MaxAdapterResponseParameters response = new MaxAdapterResponseParameters("placement", new Bundle(), null);
        adapter.onAdLoaded(new WonAd(response));
        // Exact equality works because 0.25 is expected to pass through unchanged when the
        // precision is exact.
        MediationCase.await(() -> tracker.getRevenue() == 0.25);
        // Same ad and response, with only the precision changed to estimated. The tracker is then
        // expected to report 1000.0.
        adapter.onAdLoaded(new WonAd(response) {
            @Override
            public String getRevenuePrecision() {
                return "estimated";
            }
        });
        MediationCase.await(() -> tracker.getRevenue() == 1000.0);
        adapter.release();
    }

    @Test
    public void anAppLovinAdIsReadFromTheResponseOfItsExpectedAdUnit() throws Exception {
        JSONObject other = new JSONObject().put("zone_id", "unit-a")
                .put("ads", new JSONArray().put(new JSONObject().put("ad_id", "a-1").put("html", "<div>a</div>")));
        JSONObject expected = new JSONObject().put("zone_id", "unit-b")
                .put("ads", new JSONArray().put(new JSONObject().put("ad_id", "b-1").put("video", "https://cdn.example/b.mp4")));
        // The ad holds the unit-b response as its constructor argument and the unit-a response in
        // a private field. With two candidates, the reader has to choose by zone_id.
        AppLovinAdBase ad = new AppLovinAdBase(expected) {
            private final JSONObject first = other;
        };
        AdConfig config = new AdConfig(new JSONObject().put("settings", new JSONObject().put("keys", new JSONArray().put("ads")).put("md", 2)));
        AdTemplate template = new AdTemplate(ReflectionId.UNCACHEABLE, ReflectionId.UNCACHEABLE, ReflectionId.UNCACHEABLE);
        // Expects unit-b, so the b-1 entry is chosen: a video creative whose URL is copied into
        // video_real_url.
        AppLovinAdData data = new AppLovinAdData(config, AdSdk.APPLOVIN, AdFormat.INTERSTITIAL, template, "unit-b");
        data.collectData(new WeakReference<>(ad));
        assertEquals("b-1", data.getCreativeId());
        assertEquals(CreativeType2.VIDEO, data.getCreativeType());
        assertEquals("https://cdn.example/b.mp4", ((JSONObject) data.getData()).getString("video_real_url"));

        // For a unit id matching neither response, no ad JSON is found.
        AppLovinAdData missing = new AppLovinAdData(config, AdSdk.APPLOVIN, AdFormat.INTERSTITIAL, template, "unit-c");
        missing.collectData(new WeakReference<>(ad));
        assertEquals(null, missing.getAdJson());
    }
}
