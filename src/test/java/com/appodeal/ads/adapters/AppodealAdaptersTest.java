/*
 * Robolectric tests that drive the MRAID and Bidon adapters the way the ad core does, recording
 * each callback as a string in events so the tests can check which callbacks arrive and in what
 * order. Loads that post work to the main thread report only once the main looper is idled, while
 * rejected ad units report at once. Each test gets a fresh instance, so events starts empty every
 * time.
 */
package com.appodeal.ads.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.bidon.banner.BidonBannerAd;
import com.appodeal.ads.adapters.bidon.banner.BidonBannerListener;
import com.appodeal.ads.adapters.bidon.mrec.BidonMrecAd;
import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdParams;
import com.appodeal.ads.adapters.iab.mraid.unified.MraidBannerAd2;
import com.appodeal.ads.adapters.iab.mraid.unified.MraidBannerListener;
import com.appodeal.ads.adapters.iab.mraid.unified.MraidFullscreenAdWrapper;
import com.appodeal.ads.adapters.iab.mraid.unified.MraidNetwork;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.network.NetworkResponse;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.networking.NetworkRequest;
import com.appodeal.ads.networking.processors.ProcessorHolder;
import com.appodeal.ads.networking.processors.RequestProcessor;
import com.appodeal.ads.networking.processors.ResponseStore;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedViewAdParams;

import java.util.ArrayList;
import java.util.List;

import org.bidon.sdk.ads.Ad;
import org.bidon.sdk.ads.AuctionInfo;
import org.bidon.sdk.ads.banner.AdSize;
import org.bidon.sdk.ads.banner.BannerView;
import org.bidon.sdk.config.BidonError;
import org.bidon.sdk.logs.analytic.AdValue;
import org.bidon.sdk.logs.analytic.Precision;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IabError;
import unnamed.MraidView;

/** The Appodeal MRAID and Bidon adapters' callbacks and the request processor, as the core drives them. */
@RunWith(RobolectricTestRunner.class)
public class AppodealAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContextProvider contextProvider = () -> context;
    /**
     * Shared by the callback fields below; each entry is one callback, written as its kind
     * followed by the values the tests check.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Builds MRAID ad parameters from an ad unit id, optional markup and a width and height; the
     * other arguments are the same in every test.
     */
    private static MraidAdParams unit(String adUnitId, String markup, int width, int height) {
        return new MraidAdParams(null, markup, "https://ads.example/", adUnitId, "pub", "key", 1000, false, false, width, height, 5);
    }

    /**
     * Records load failures, extra info, revenue with eCPM, and loads with their height plus the
     * revenue when impression data is given.
     */
    private final UnifiedBannerCallback bannerCallback = new UnifiedBannerCallback() {
        @Override
        public void onAdLoadFailed(LoadingError error) {
            events.add("failed " + error);
        }

        @Override
        public void onAdditionalInfoLoaded(String info) {
            events.add("info " + info);
        }

        @Override
        public void onAdRevenueReceived(ImpressionLevelData data) {
            events.add("revenue " + data.getRevenue() + " ecpm " + data.getEcpm());
        }

        @Override
        public void onAdLoaded(View view, int height, ImpressionLevelData data) {
            events.add("loaded " + height + (data == null ? "" : " revenue " + data.getRevenue()));
        }
    };

    /**
     * Mrec loads carry no height, so only the revenue, when present, follows the label.
     */
    private final UnifiedMrecCallback mrecCallback = new UnifiedMrecCallback() {
        @Override
        public void onAdLoaded(View view, ImpressionLevelData data) {
            events.add("mrec loaded" + (data == null ? "" : " revenue " + data.getRevenue()));
        }
    };

    @Test
    public void mraidBannerLoadsThroughTheNetworkAndFitsScalesOrRejectsTheUnit() {
        MraidBannerAd2 banner = new MraidNetwork().createBanner();
        UnifiedBannerParams params = new UnifiedBannerParams(320, 90);
        // The slot is 320 by 90: a unit 80 high is expected to load at 80, a unit 100 high (taller
        // than the slot) at 50, and a markup unit 60 high at 60.
        banner.load(contextProvider, params, unit("unit", null, 320, 80), bannerCallback);
        banner.load(contextProvider, params, unit("unit", null, 320, 100), bannerCallback);
        banner.load(contextProvider, params, unit("unit", "<div>ad</div>", 320, 60), bannerCallback);
        new MraidNetwork().createMrec().load(contextProvider, new UnifiedViewAdParams(), unit("unit", null, 300, 250), mrecCallback);
        // The loads above post to the main thread; idling the looper runs them so their callbacks
        // land before the failing loads below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("<div>ad</div>", banner.view.adUnitId);

        // A unit 1000 wide and a unit with an empty id are both rejected as IncorrectAdunit; no
        // idle follows, so these failures are reported synchronously and come last.
        banner.load(contextProvider, params, unit("unit", null, 1000, 100), bannerCallback);
        banner.load(contextProvider, params, unit("", null, 320, 50), bannerCallback);
        assertEquals(List.of("loaded 80", "loaded 50", "loaded 60", "mrec loaded", "failed IncorrectAdunit", "failed IncorrectAdunit"), events);
    }

    @Test
    public void mraidBannerMarkupThatFitsOnlyScaledLoadsAtTheScaledSize() {
        MraidBannerAd2 banner = new MraidNetwork().createBanner();
        // Markup 100 high does not fit the 90-high slot, so the banner is expected to load it at
        // the scaled height of 50 rather than fail.
        banner.load(contextProvider, new UnifiedBannerParams(320, 90), unit("unit", "<div>ad</div>", 320, 100), bannerCallback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded 50"), events);
    }

    @Test
    public void mraidViewErrorsReachTheCallbackMapped() {
        MraidBannerListener listener = new MraidBannerListener(new UnifiedBannerCallback() {
            @Override
            public void printError(String message, int code) {
                events.add("error " + message + " " + code);
            }

            @Override
            public void onAdLoadFailed(LoadingError error) {
                events.add("failed " + error);
            }

            @Override
            public void onAdShowFailed(ShowError error) {
                ShowError.NetworkShowError.ErrorOnCallback onCallback = (ShowError.NetworkShowError.ErrorOnCallback) error;
                events.add("show failed " + onCallback.message + " " + onCallback.code);
            }
        }, unit("unit", null, 320, 50), 0);
        // Code 2 maps to IncorrectAdunit and code 4 to NoFill; in each case printError gets the
        // message and code before the failure is reported.
        listener.onAdLoadFailed(new IabError(2, "bad unit"));
        listener.onAdLoadFailed(new IabError(4, "nothing"));
        // A show error is printed too, then reaches onAdShowFailed as an ErrorOnCallback that
        // keeps the same message and code.
        listener.onAdShowFailed(new IabError(6, "crash"));
        assertEquals(List.of("error bad unit 2", "failed IncorrectAdunit", "error nothing 4", "failed NoFill",
                "error crash 6", "show failed crash 6"), events);
    }

    @Test
    public void mraidRewardedLoadsShowsAndFinishesBeforeClosing() {
        MraidFullscreenAdWrapper rewarded = new MraidNetwork().createRewarded();
        UnifiedRewardedCallback callback = new UnifiedRewardedCallback() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdFinished() {
                events.add("finished");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };
        rewarded.load(contextProvider, new UnifiedFullscreenAdParams(), unit("unit", null, 320, 480), callback);
        rewarded.show(Robolectric.buildActivity(Activity.class).setup().get(), callback);
        // Only the idle after show runs the queued callbacks, which must arrive as loaded, shown,
        // finished, then closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown", "finished", "closed"), events);
        // Destroying the wrapper is expected to destroy its controller as well.
        rewarded.onDestroy();
        assertTrue(rewarded.controller.destroyed);
    }

    @Test
    public void markupLoadedAdsAreShownAndDestroyedThroughTheirWrappers() {
        MraidFullscreenAdWrapper interstitial = new MraidNetwork().createInterstitial();
        // This callback overrides only shown and closed, so loading the markup ad adds no event
        // and only those two are expected.
        UnifiedFullscreenAdCallback callback = new UnifiedFullscreenAdCallback() {
            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };
        interstitial.load(contextProvider, new UnifiedFullscreenAdParams(), unit("unit", "<div>ad</div>", 320, 480), callback);
        interstitial.show(Robolectric.buildActivity(Activity.class).setup().get(), callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown", "closed"), events);

        MraidBannerAd2 banner = new MraidNetwork().createBanner();
        banner.load(contextProvider, new UnifiedBannerParams(320, 90), unit("unit", "<div>ad</div>", 320, 50), bannerCallback);
        shadowOf(Looper.getMainLooper()).idle();
        // The view is kept before destroy so it can be checked afterwards; onPrepareToShow should
        // make it visible and onDestroy should destroy it.
        MraidView view = banner.view;
        banner.onPrepareToShow(null, new UnifiedBannerParams(320, 90));
        assertEquals(View.VISIBLE, view.getVisibility());
        banner.onDestroy();
        assertTrue(view.destroyed);
    }

    @Test
    public void bidonBannerReportsRevenueAndLoadFailureWithItsInfo() throws Exception {
        BidonBannerAd viewAd = new BidonBannerAd();
        viewAd.bannerView = new BannerView(context, new AdSize(320, 50));
        BidonBannerListener listener = new BidonBannerListener(viewAd, bannerCallback, 0);
        Ad ad = new Ad("network", 2.5, "USD", "a1");

        // An AdValue of 0.002 is expected as revenue 0.002 with eCPM 2.0, that is, revenue times
        // 1000.
        listener.onRevenuePaid(ad, new AdValue(0.002, "USD", Precision.Precise));
        // A load failure first sends the auction info as JSON, then the NoFill failure it maps to.
        listener.onAdLoadFailed(new AuctionInfo("a1"), BidonError.NoFill.INSTANCE);
        listener.onAdShown(ad);
        // onAdShown adds no event, so exactly three entries remain.
        assertEquals(3, events.size());
        assertEquals("revenue 0.002 ecpm 2.0", events.get(0));
        // substring(5) cuts the "info " prefix before the JSON is parsed.
        assertEquals("a1", new JSONObject(events.get(1).substring(5)).getString("auction_id"));
        assertEquals("failed NoFill", events.get(2));
    }

    @Test
    public void bidonBannerAndMrecLoadsReachTheHostWithRevenueInfoAndHeight() throws Exception {
        BidonBannerAd banner = new BidonBannerAd();
        // The view sizes set here give the heights the loads report; kind 0 marks the banner
        // listener and kind 1 the mrec one.
        banner.bannerView = new BannerView(context, new AdSize(320, 50));
        BidonMrecAd mrec = new BidonMrecAd();
        mrec.bannerView = new BannerView(context, new AdSize(300, 250));
        Ad ad = new Ad("network", 2.5, "USD", "a1");

        // The banner load sends its auction info before loading; the mrec callback does not record
        // info, so only one info entry comes before the two loads. A price of 2.5 gives revenue
        // 0.0025, the price divided by 1000.
        new BidonBannerListener(banner, bannerCallback, 0).onAdLoaded(ad, new AuctionInfo("a1"));
        new BidonBannerListener(mrec, mrecCallback, 1).onAdLoaded(ad, new AuctionInfo("a1"));
        assertEquals("a1", new JSONObject(events.get(0).substring(5)).getString("auction_id"));
        assertEquals(List.of("loaded 50 revenue 0.0025", "mrec loaded revenue 0.0025"), events.subList(1, events.size()));
    }

    @Test
    public void requestProcessorHandsRequestsToTheProcessor() throws Exception {
        NetworkRequest request = new NetworkRequest("config");
        NetworkResponse.JsonResult answer = new NetworkResponse.JsonResult(new JSONObject().put("ok", true));
        // process should keep the answer in the shared ResponseStore under the request's name,
        // config, and leave other names unset.
        RequestProcessor.instance.process(request, answer);
        assertSame(answer, ((ResponseStore) ProcessorHolder.processor.getValue()).answers.get("config"));
        assertNull(((ResponseStore) ProcessorHolder.processor.getValue()).answers.get("other"));
    }
}
