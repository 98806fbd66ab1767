/*
 * Robolectric tests for the adapter helpers: reward listeners routed by kind, a task measuring a
 * media view, the Moloco creation callback storing its result on the adapter, and the
 * MediationHashUtils builders. Each test builds its own adapters, so no state carries between
 * tests.
 */
package com.applovin.mediation.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.explorestack.protobuf.Struct;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AppLovin adapter helpers: reward routing, media view measuring, Moloco callbacks, hash and bundle builders. */
@RunWith(RobolectricTestRunner.class)
public class AppLovinAdapterHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a reward of the given amount with type coins; the listeners record it as
     * unit:type:amount.
     */
    private static RewardItem coins(int amount) {
        return new RewardItem() {
            public int getAmount() { return amount; }
            public String getType() { return "coins"; }
        };
    }

    @Test
    public void rewardsRouteToTheirGoogleAdapter() {
        GoogleAdManagerMediationAdapter adManager = new GoogleAdManagerMediationAdapter();
        GoogleMediationAdapter google = new GoogleMediationAdapter();
        // Kind 0 routes to GoogleAdManagerMediationAdapter and kind 1 to GoogleMediationAdapter,
        // so each adapter's list should hold only its own reward.
        new RewardEarnedListener(adManager, "gam-unit", 0).onUserEarnedReward(coins(5));
        new RewardEarnedListener(google, "admob-unit", 1).onUserEarnedReward(coins(7));
        assertEquals(List.of("gam-unit:coins:5"), adManager.rewards);
        assertEquals(List.of("admob-unit:coins:7"), google.rewards);
    }

    @Test
    public void mediaViewIsMeasuredAtItsSize() {
        GoogleMediationAdapter.AutoMeasuringMediaView view = new GoogleMediationAdapter.AutoMeasuringMediaView(context);
        // Laying out at 300 by 150 gives the view its bounds; the task with kind 1 is expected to
        // measure it to exactly those bounds.
        view.layout(0, 0, 300, 150);
        new MediaViewMeasureTask(view, 1).run();
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(150, view.getMeasuredHeight());
    }

    @Test
    public void molocoCallbacksHandTheCreatedAdToTheAdapter() {
        MolocoMediationAdapter adapter = new MolocoMediationAdapter();
        Banner banner = new Banner("unit");
        // A created banner with a null error should land in createdAd and leave createError null.
        new MolocoAdapterCallback(adapter, new MaxAdFormat("BANNER"), new MaxAdViewAdapterListener() { },
                new MaxAdapterResponseParameters("placement")).invoke(banner, null);
        assertSame(banner, adapter.createdAd);
        assertNull(adapter.createError);

        MolocoAdError.AdCreateError error = new MolocoAdError.AdCreateError("no native");
        // The native callback takes its listener first; a null ad with an error stores the error
        // and the placement id from the response parameters.
        new MolocoAdapterCallback(adapter, new MaxNativeAdAdapterListener() { }, new MaxAdapterResponseParameters("native"), null)
                .invoke((NativeAd) null, error);
        assertSame(error, adapter.createError);
        assertEquals("native", adapter.placementId);
    }

    @Test
    public void hashAndBundleBuilders() {
        assertEquals(4698, MediationHashUtils.mixHash(1, 2, 53, 3, 29));
        // The expected value follows Long.hashCode: for 5 the high word is zero, so it is (5 + 1)
        // * 31 * 7 = 1302.
        assertEquals((((int) (5L ^ (5L >>> 32))) + 1) * 31 * 7, MediationHashUtils.mixHashLong(1, 31, 0, 5L, 7));
        assertEquals("v", MediationHashUtils.createBundle(1, "k", "v").getString("k"));
        // Both structs have key b; the merge should take b from the second and keep a from the
        // first.
        Struct merged = MediationHashUtils.mergeStruct(Struct.newBuilder(Struct.getDefaultInstance()).putFields("a", 1).putFields("b", 1).buildPartial(),
                Struct.newBuilder(Struct.getDefaultInstance()).putFields("b", 2).buildPartial());
        assertEquals(2, merged.getFieldsMap().get("b"));
        assertEquals(1, merged.getFieldsMap().get("a"));
        assertEquals("v", MediationHashUtils.singletonMap("k", "v").get("k"));
    }
}
