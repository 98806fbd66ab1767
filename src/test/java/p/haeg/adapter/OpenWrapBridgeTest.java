/*
 * Drives the OpenWrap and Nimbus wrappers of this package on the main looper and checks what
 * reaches the publisher and the event bus. The first test loads an Ad Manager interstitial, builds
 * the bridge around it and a POBInterstitial, and gives the bridge's load callback a failing load
 * and then a succeeding one. It then shows and closes the ad, so the publisher list records the
 * OpenWrap events in order. The other tests build AdNetworkParams around a bid or response,
 * collect from the params' EventBus, and check what the adapter's wrapper exposes after a load or
 * attach.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.mibefen.sdk.engine.AdSdk;
import com.adsbynimbus.request.NimbusResponse;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBBidEvent;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An OpenWrap interstitial rendered by its Ad Manager ad: the bridge turns Ad Manager's events into the publisher's OpenWrap events. */
@RunWith(RobolectricTestRunner.class)
public class OpenWrapBridgeTest {
    /**
     * Ad unit that the test loads twice and expects to succeed: once to get gamAd, and once
     * through the bridge's callback, which must then report received.
     */
    private static final String SAMPLE_UNIT = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Idles the paused main looper up to 100 times and stops as soon as done holds, so callbacks
     * that the ad SDK and the bridge post to the main thread run on the test thread. The condition
     * is checked again after the loop, so a condition that never turns true fails with "timed
     * out". A condition that is already true at entry runs no idle at all.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void adManagerEventsReachTheOpenWrapListenerInOrderAndALoadFailurePassesOn() {
        // A started activity serves as the load context and as the host that show() launches the
        // full-screen ad from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the anonymous callback hand the loaded ad back, since it can only
        // capture effectively final locals.
        AdManagerInterstitialAd[] gamAd = new AdManagerInterstitialAd[1];
        AdManagerInterstitialAd.load(activity, SAMPLE_UNIT, new AdRequest.Builder().build(), new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd ad) {
                gamAd[0] = ad;
            }
        });
        await(() -> gamAd[0] != null);

        // The list is copy-on-write because the listener appends from callbacks while await polls
        // its size and contents.
        List<String> publisher = new CopyOnWriteArrayList<>();
        POBInterstitial openWrapAd = new POBInterstitial(activity, "pub", 1, "ow-unit");
        // Each callback appends one token, and the final assertion compares the whole sequence, so
        // a duplicate, missing or out-of-order event fails the test.
        POBInterstitial.POBInterstitialListener listener = new POBInterstitial.POBInterstitialListener() {
            @Override
            public void onAdReceived(POBInterstitial ad) {
                publisher.add("received");
            }

            @Override
            public void onAdFailedToLoad(POBInterstitial ad, POBError error) {
                publisher.add("failed " + error.getErrorCode());
            }

            @Override
            public void onAdOpened(POBInterstitial ad) {
                publisher.add("opened");
            }

            @Override
            public void onAdImpression(POBInterstitial ad) {
                publisher.add("impression");
            }

            @Override
            public void onAdClosed(POBInterstitial ad) {
                publisher.add("closed");
            }
        };
        // The bridge is built from the already loaded Ad Manager ad, the OpenWrap ad and the
        // publisher's listener. The load callback it resolves is what the test then passes to Ad
        // Manager loads.
        OpenWrapInterstitialBridge bridge = new OpenWrapInterstitialBridge(openWrapAd, gamAd[0], listener);
        AdManagerInterstitialAdLoadCallback loadCallback = bridge.resolveLoadCallback();
        assertNotNull(loadCallback);

        // An invalid unit makes this load fail first, so a failure must reach the publisher before
        // any success. The test expects it to arrive as "failed 1".
        AdManagerInterstitialAd.load(activity, "not-a-unit", new AdRequest.Builder().build(), loadCallback);
        await(() -> !publisher.isEmpty());
        // The same load callback is reused for a second load that succeeds, which shows it stays
        // usable after a failure. Publisher then holds exactly two entries: the failure and
        // "received".
        AdManagerInterstitialAd.load(activity, SAMPLE_UNIT, new AdRequest.Builder().build(), loadCallback);
        await(() -> publisher.size() == 2);
        // The bridge was built around this ad, so its full-screen events, opened and impression,
        // must reach the OpenWrap listener.
        gamAd[0].show(activity);
        // Finishing the ad's activity dismisses the ad, and that produces the closed callback
        // awaited next.
        EngineJoinTest.adActivity().finish();
        await(() -> publisher.contains("closed"));

        assertEquals(List.of("failed 1", "received", "opened", "impression", "closed"), publisher);
    }

    @Test
    public void aPubMaticInterstitialAdapterWrapsTheOpenWrapBidAndPostsTheAttachedActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The bid's last argument is its creative markup, which the wrapper must later return
        // unchanged from getAdMarkup.
        POBBid bid = new POBBid("partner", 1.5, "crid-1", false, "<div>ad</div>");
        // POBBidEvent is written as a lambda that returns the bid. The content extractor and the
        // params both see this same event object.
        POBBidEvent bidEvent = () -> bid;
        OpenWrapAdContent content = new OpenWrapAdContent(AdFormat.INTERSTITIAL);
        // The extractor reads the bid through a weak reference, and the local bidEvent keeps it
        // reachable until the assertions run.
        content.collectData(new WeakReference<>(bidEvent));
        MediatorExtraData extra = new MediatorExtraData(AdSdk.GAM, bidEvent, AdFormat.INTERSTITIAL, "ow-unit");
        AdNetworkParams params = new AdNetworkParams(null, extra, bidEvent, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        params.setDataExtractor(content);
        Object[] playerData = new Object[1];
        // This collector stores the player-data payload. The test expects the adapter to post the
        // activity it was attached to.
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, data -> {
            playerData[0] = data;
            return Unit.INSTANCE;
        });

        PubmaticInterstitialAdapter adapter = new PubmaticInterstitialAdapter(params);
        // Attaching the activity is what causes the player-data post. The collector runs later, so
        // the next line waits for it.
        adapter.onActivityAttached(activity);
        MediationCase.await(() -> playerData[0] != null);

        MediatorAdWrapper wrapper = (MediatorAdWrapper) adapter.getAdWrapper();
        assertEquals("<div>ad</div>", wrapper.getAdMarkup());
        // The markup is a plain div, and the wrapper reports it as HTML.
        assertEquals(CreativeType2.HTML, wrapper.getAdInfo());
        assertEquals(activity, playerData[0]);
        adapter.release();
    }

    @Test
    public void anOpenWrapRewardedAdapterWrapsTheAdAndHandsOnTheWebViewFoundAtLoad() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The rewarded config for OPEN_WRAP_DFP is registered before the adapter is constructed,
        // and the wrapper later reports that SDK.
        AdSdkRegistry.getInstance().register(AdSdk.OPEN_WRAP_DFP, AdFormat.REWARDED, new RewardedConfig2(new JSONObject()));
        // The WebView sits inside a container, and only the container is passed to the adapter.
        // The test expects the adapter to find the WebView within it and post that WebView.
        FrameLayout container = new FrameLayout(activity);
        WebView webView = new WebView(activity);
        container.addView(webView);
        POBBid bid = new POBBid("partner", 2.0, "crid-2", false, "<div>rewarded</div>");
        POBBidEvent bidEvent = () -> bid;
        OpenWrapAdContent content = new OpenWrapAdContent(AdFormat.REWARDED);
        content.collectData(new WeakReference<>(bidEvent));
        MediatorExtraData extra = new MediatorExtraData(AdSdk.GAM, bidEvent, AdFormat.REWARDED, "ow-rewarded");
        AdNetworkParams params = new AdNetworkParams(null, extra, bidEvent, new EventBus(ScopeProvider.INSTANCE.getScope()), null, null);
        params.setAdView(container);
        params.setDataExtractor(content);
        Object[] playerData = new Object[1];
        params.getEventBus().collect(AdEventType.ON_AD_PLAYER_DATA_READY, data -> {
            playerData[0] = data;
            return Unit.INSTANCE;
        });

        OpenWrapRewardedAdapter adapter = new OpenWrapRewardedAdapter(params);
        // The load is called with the container, not with the WebView, yet the player-data event
        // must carry the WebView found inside it.
        adapter.onAdLoaded(container);
        MediationCase.await(() -> playerData[0] != null);

        assertEquals(webView, playerData[0]);
        MediatorAdWrapper wrapper = (MediatorAdWrapper) adapter.getAdWrapper();
        assertEquals(AdSdk.OPEN_WRAP_DFP, wrapper.getAdSdk());
        assertEquals("<div>rewarded</div>", wrapper.getAdMarkup());
        adapter.release();
    }

    @Test
    public void aNimbusBannerIsWrappedWithTheBidTheInAppBiddingSourceHoldsForItsUnit() {
        NimbusResponse response = new NimbusResponse("auction-1", "nimbus-net", "<div>nimbus</div>");
        // This bidding source answers only Nimbus requests for a BANNER on nb-unit. Every other
        // format, unit or source gets null.
        InAppBidding bidding = new InAppBidding() {
            @Override
            public Object getAmazonObject(AdFormat adFormat, String mediationAdUnitId) {
                return null;
            }

            @Override
            public Object getNimbusObject(AdFormat adFormat, String mediationAdUnitId) {
                return adFormat == AdFormat.BANNER && mediationAdUnitId.equals("nb-unit") ? response : null;
            }

            @Override
            public Object getPrebidObject(AdFormat adFormat, String mediationAdUnitId) {
                return null;
            }
        };
        // A plain Object is enough as the banner, because the wrapper's bid fields come from the
        // NimbusResponse and not from this object.
        Object banner = new Object();
        MediatorExtraData extra = new MediatorExtraData(AdSdk.GAM, banner, AdFormat.BANNER, "nb-unit");
        AdNetworkParams params = new AdNetworkParams(null, extra, banner, new EventBus(ScopeProvider.INSTANCE.getScope()), null, bidding);
        // The extractor is keyed by the same format and unit that the bidding source matches, so
        // it finds the response.
        params.setExtractor(new NimbusMetaDataExtractor(AdFormat.BANNER, "nb-unit"));

        NimbusBannerAdNetwork network = new NimbusBannerAdNetwork(params);
        NimbusBannerAdapter wrapper = (NimbusBannerAdapter) network.getAdWrapper();
        // onAdLoaded fills the wrapper, and the getters below then expose the response's auction
        // id, network name and markup.
        wrapper.onAdLoaded(banner);

        assertEquals(AdSdk.NIMBUS, wrapper.getAdSdk());
        assertEquals("auction-1", wrapper.getBidId());
        assertEquals("nimbus-net", wrapper.getNetworkName());
        // getBidPayload gets null as its argument and still returns the response markup.
        assertEquals("<div>nimbus</div>", wrapper.getBidPayload(null));
        assertEquals(CreativeType2.HTML, wrapper.getAdFormatSpec());
        network.release();
    }
}
