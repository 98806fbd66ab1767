/*
 * Runs one of thirty actions chosen by an integer code, so one Runnable class carries many
 * deferred calls across several ad SDKs. The constructor fixes the code, a target and an argument;
 * run casts the two objects to the types the chosen branch expects and either forwards them to an
 * existing method or does the work inline. The inline branches hide a rendered Appodeal ad view,
 * report Moloco show failures, turn Google ad load results into BidMachine load callbacks and
 * convert Google paid events. A non-null target or argument of the wrong type fails with
 * ClassCastException only when run executes.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.hardware.SensorEventListener;
import android.view.View;
import android.webkit.WebView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.appodeal.ads.AdObject;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.utils.Log;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.ad.Yodo1MasAdAdapterBase;
import com.drateno.mas.ad.Yodo1MasFullScreenAd;
import com.drateno.mas.ad.Yodo1MasFullScreenAdAdapterBase;
import com.drateno.mas.appopenad.Yodo1MasAppOpenAd;
import com.drateno.mas.appopenad.Yodo1MasBroadcastAdAction;
import com.drateno.mas.banner.Yodo1MasBannerHelper;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.helper.Yodo1MasHelper;
import com.drateno.mas.nativeads.Yodo1MasNativeAdView;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.utils.BMError;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import p.haeg.w.MaxAdReceiver;

public final class DispatchRunnable7 implements Runnable {
    /**
     * Codes 0 to 28 select explicit branches; every other value, negative ones included, runs the
     * default branch.
     */
    public final int action;
    /**
     * In branches 13 to 18 this is a LoadListenerHolder: its target is the InternalLoadListener to
     * notify and its argument is the BidMachine ad object the result is reported for.
     */
    public final Object target;
    /**
     * In branches 13, 17 and 18 a null argument is allowed and means the Google load returned no
     * ad.
     */
    public final Object argument;

    /**
     * The caller must pair action with a target and argument of the types that branch casts to.
     */
    public DispatchRunnable7(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Most branches only cast and forward; the ones with logic of their own are 3, 5 and 13 to
        // 21.
        switch (action) {
            case 0:
                ((com.startapp.sdk.internal.c8) target).b((Boolean) argument);
                return;
            case 1:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                return;
            // The loader's field a is cast to com.appodeal.ads.e and handed the loading error.
            case 2:
                ((com.appodeal.ads.e) ((com.appodeal.ads.w1) target).a).a((LoadingError) argument);
                return;
            case 3:
                // Steps run in order: drop any pending task, notify the unified ad, hide the view,
                // cancel the animator, then pass the view to d5.y with both flags true.
                com.appodeal.ads.d5 renderer = (com.appodeal.ads.d5) target;
                com.appodeal.ads.x adHolder = (com.appodeal.ads.x) argument;
                // Dereferences renderer so a null target fails inside the try and is logged
                // instead of escaping run.
                renderer.getClass();
                try {
                    // h_2.get() yields null when no ad view is current; the branch then logs and
                    // returns before changing any state.
                    View view = (View) renderer.h_2.get();
                    if (view == null) {
                        Log.debug("ViewAdRenderer", "UnRender", "skip: no current ad view");
                        return;
                    }
                    // A pending task is removed from d5.r and the field cleared, so a later call
                    // finds nothing left to cancel.
                    com.appodeal.ads.h4 pendingTask = renderer.n;
                    if (pendingTask != null) {
                        com.appodeal.ads.d5.r.removeCallbacks(pendingTask);
                        renderer.n = null;
                    }
                    // Each step from holder to ad unit to ad object to unified ad may be null;
                    // onHide is sent only when the whole chain is present.
                    com.appodeal.ads.g6 adUnit = (com.appodeal.ads.m5) adHolder.w;
                    if (adUnit != null) {
                        AdObject adObject = adUnit.r;
                        if (adObject != null) {
                            UnifiedAd unifiedAd = ((com.appodeal.ads.p3) adObject).f;
                            if (unifiedAd != null) {
                                unifiedAd.onHide();
                            }
                        }
                    }
                    // 8 is View.GONE, so the view leaves the layout as well as becoming invisible.
                    view.setVisibility(8);
                    // The animator is cancelled only when both the reference and the object it
                    // holds are still set.
                    Reference reference = renderer.m_2;
                    if (reference != null && reference.get() != null) {
                        ((Animator) reference.get()).cancel();
                    }
                    com.appodeal.ads.d5.y(view, true, true);
                    return;
                } catch (Exception e) {
                    Log.log(e);
                    return;
                }
            // The argument is the ad unit id; the message is fixed because no ad was loaded.
            case 4:
                ((MolocoUnityShowCallback) target).onAdShowFailed((String) argument, "Ad cannot be shown as it was not loaded");
                return;
            case 5:
                MolocoUnityShowCallback molocoUnityShowCallback = (MolocoUnityShowCallback) target;
                MolocoAdError molocoAdError = (MolocoAdError) argument;
                // Both the ad unit id and the message, taken from toString, come from the Moloco
                // error.
                molocoUnityShowCallback.onAdShowFailed(molocoAdError.getAdUnitId(), molocoAdError.toString());
                return;
            case 6:
                Yodo1MasFullScreenAd.e((Yodo1MasFullScreenAd) target, (Yodo1MasAdAdapterBase) argument);
                return;
            case 7:
                Yodo1MasFullScreenAdAdapterBase.b((Yodo1MasFullScreenAdAdapterBase) target, (Runnable) argument);
                return;
            case 8:
                Yodo1MasFullScreenAdAdapterBase.a((Yodo1MasFullScreenAdAdapterBase) target, (Activity) argument);
                return;
            case 9:
                Yodo1MasAppOpenAd.g((Yodo1MasBroadcastAdAction) target, (Activity) argument);
                return;
            case 10:
                Yodo1MasBannerHelper.RefreshTimerTaskImpl.a((Yodo1MasBannerHelper.RefreshTimerTaskImpl) target, (Activity) argument);
                return;
            case 11:
                Yodo1MasHelper.d((Yodo1Mas.InitListener) target, (Yodo1MasError) argument);
                return;
            case 12:
                Yodo1MasNativeAdView.a((Yodo1MasNativeAdView) target, (Yodo1MasError) argument);
                return;
            case 13:
                LoadListenerHolder loadListenerHolder = (LoadListenerHolder) target;
                RewardedAd rewardedAd = (RewardedAd) argument;
                GamNativeAd gamNativeAd = (GamNativeAd) loadListenerHolder.argument;
                InternalLoadListener loadListener = (InternalLoadListener) loadListenerHolder.target;
                // A non-null ad is success: GamPriceResolverA estimates the price from the ad
                // using the fixed name list, and the response info text goes into the load data;
                // null is reported as NoFill.
                if (rewardedAd != null) {
                    Waterfall.Result.EstimatedPrice estimatedPrice = GamPriceResolverA.resolveEstimatedPrice(rewardedAd, new String[]{"zzb", "zza", "b", "k", "ae"});
                    loadListener.onAdLoaded(gamNativeAd, new InternalAdLoadData(estimatedPrice, rewardedAd.getResponseInfo().toString()));
                } else {
                    loadListener.onAdLoadFailed(gamNativeAd, BMError.NoFill);
                }
                return;
            // Google's error code and message are wrapped in a NoFill BMError and reported against
            // the GamAdManagerAd in the holder; branches 15 and 16 do the same for GamRewardedAd
            // and GamNativeAd.
            case 14:
                ((InternalLoadListener) ((LoadListenerHolder) target).target).onAdLoadFailed((GamAdManagerAd) ((LoadListenerHolder) target).argument, new BMError(BMError.NoFill, ((LoadAdError) argument).getCode(), ((LoadAdError) argument).getMessage()));
                return;
            case 15:
                ((InternalLoadListener) ((LoadListenerHolder) target).target).onAdLoadFailed((GamRewardedAd) ((LoadListenerHolder) target).argument, new BMError(BMError.NoFill, ((LoadAdError) argument).getCode(), ((LoadAdError) argument).getMessage()));
                return;
            case 16:
                ((InternalLoadListener) ((LoadListenerHolder) target).target).onAdLoadFailed((GamNativeAd) ((LoadListenerHolder) target).argument, new BMError(BMError.NoFill, ((LoadAdError) argument).getCode(), ((LoadAdError) argument).getMessage()));
                return;
            // Same flow as branch 13, but the result is reported against a GamAdManagerAd.
            case 17:
                LoadListenerHolder loadListenerHolder2 = (LoadListenerHolder) target;
                RewardedAd rewardedAd2 = (RewardedAd) argument;
                GamAdManagerAd gamAdManagerAd = (GamAdManagerAd) loadListenerHolder2.argument;
                InternalLoadListener loadListener2 = (InternalLoadListener) loadListenerHolder2.target;
                if (rewardedAd2 != null) {
                    Waterfall.Result.EstimatedPrice estimatedPrice2 = GamPriceResolverA.resolveEstimatedPrice(rewardedAd2, new String[]{"zzb", "zza", "b", "k", "ae"});
                    loadListener2.onAdLoaded(gamAdManagerAd, new InternalAdLoadData(estimatedPrice2, rewardedAd2.getResponseInfo().toString()));
                } else {
                    loadListener2.onAdLoadFailed(gamAdManagerAd, BMError.NoFill);
                }
                return;
            // Same flow as branch 13, but the result is reported against a GamRewardedAd.
            case 18:
                LoadListenerHolder loadListenerHolder3 = (LoadListenerHolder) target;
                RewardedAd rewardedAd3 = (RewardedAd) argument;
                GamRewardedAd gamRewardedAd = (GamRewardedAd) loadListenerHolder3.argument;
                InternalLoadListener loadListener3 = (InternalLoadListener) loadListenerHolder3.target;
                if (rewardedAd3 != null) {
                    Waterfall.Result.EstimatedPrice estimatedPrice3 = GamPriceResolverA.resolveEstimatedPrice(rewardedAd3, new String[]{"zzb", "zza", "b", "k", "ae"});
                    loadListener3.onAdLoaded(gamRewardedAd, new InternalAdLoadData(estimatedPrice3, rewardedAd3.getResponseInfo().toString()));
                } else {
                    loadListener3.onAdLoadFailed(gamRewardedAd, BMError.NoFill);
                }
                return;
            // The Google AdValue is converted by GamPriceResolverA.toAdValue before reaching the
            // dispatcher's delegate; branches 20 and 21 differ only in the dispatcher type.
            case 19:
                ((PaidEventDispatcher) target).delegate.onPaidEvent(GamPriceResolverA.toAdValue((AdValue) argument));
                return;
            case 20:
                ((NativePaidEventDispatcher) target).delegate.onPaidEvent(GamPriceResolverA.toAdValue((AdValue) argument));
                return;
            case 21:
                ((BannerPaidEventDispatcher) target).delegate.onPaidEvent(GamPriceResolverA.toAdValue((AdValue) argument));
                return;
            case 22:
                MaxAdReceiver.a((MaxAdReceiver) target, (MaxAd) argument);
                return;
            case 23:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.e((com.mbridge.msdk.config.component.info.provider.subprovider.e) target,
                        (Context) argument);
                return;
            case 24:
                io.bidmachine.rendering.internal.view.f.h((io.bidmachine.rendering.internal.view.f) target,
                        (BrokenCreativeEvent) argument);
                return;
            case 25:
                com.applovin.impl.f0.b((com.applovin.impl.f0) target, (SensorEventListener) argument);
                return;
            case 26:
                com.applovin.impl.f4.b((com.applovin.impl.f4) target, (String) argument);
                return;
            case 27:
                com.applovin.impl.f4.e((com.applovin.impl.f4) target, (WebView) argument);
                return;
            case 28:
                com.applovin.impl.f6.e((com.applovin.impl.f6) target, (MaxErrorImpl) argument);
                return;
            // Catch-all for any code outside 0 to 28: the target is cast to g8 and the argument to
            // a WeakReference.
            default:
                com.applovin.impl.g8.a((com.applovin.impl.g8) target, (WeakReference) argument);
        }
    }

    /**
     * Fixes action to 2, so run passes error to the handler held in loader's field a.
     */
    public DispatchRunnable7(com.appodeal.ads.w1 loader, com.appodeal.ads.g6 adUnit, LoadingError error) {
        this.action = 2;
        this.target = loader;
        this.argument = error;
    }
}
