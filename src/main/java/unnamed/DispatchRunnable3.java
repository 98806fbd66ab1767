/*
 * A single Runnable that does one of many unrelated jobs, chosen by the index given at
 * construction, on a target object that the chosen case casts to the type it expects. Cases 0 and
 * 1 tear down a video surface, case 2 refreshes a volume state, and cases 19 to 21 report a loaded
 * ad with its price and response details. The other cases make one call on the target or pass it
 * to a static helper. Index and target must match: a target of the wrong type fails with
 * ClassCastException when run, and any index outside 0 to 28 falls to the default branch.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.Player;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.ResponseInfo;
import com.inmobi.media.W1;
import com.inmobi.media.Xn;
import com.ironsource.W2$a;
import com.ironsource.Yb;
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter;
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.ads.networks.vast.VastFullScreenAd;
import io.bidmachine.media3.common.util.BackgroundThreadStateHandler;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.Waterfall;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Picks the case that run performs; fixed at construction.
     */
    public final int index;
    /**
     * The object the chosen case works on; its real type depends on index, so it is held as
     * Object.
     */
    public final Object target;

    public DispatchRunnable3(Object t, int index) {
        this.index = index;
        this.target = t;
    }

    @Override
    public final void run() {
        // Used only by cases 19 to 21 for the response text.
        String responseText;
        // Each case returns right after its work, so one run performs exactly one job; the default
        // branch is last and needs no return.
        switch (this.index) {
            case 0: {
                // Every listed player is detached first, so none keeps rendering into a Surface
                // that is about to be released.
                VideoSurfaceHolderAlt holder = (VideoSurfaceHolderAlt) this.target;
                Surface surface = holder.surface;
                if (surface != null) {
                    // The listeners are cast to CopyOnWriteArrayList, whose iteration works on a
                    // snapshot, so listeners can be added or removed during the loop without
                    // ConcurrentModificationException.
                    for (SurfaceListenerRef entry : (CopyOnWriteArrayList<SurfaceListenerRef>) holder.listeners) {
                        Player entry1 = entry.player;
                        entry1.setVideoSurface((Surface) null);
                    }
                }
                // The texture is released even when no surface was set, and both fields are nulled
                // at the end, so a second run finds nulls and does nothing.
                SurfaceTexture texture = holder.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            }
            case 1: {
                // The same teardown as case 0 on the same holder type; only the way the player is
                // read differs.
                VideoSurfaceHolderAlt holder = (VideoSurfaceHolderAlt) this.target;
                Surface surface = holder.surface;
                if (surface != null) {
                    for (SurfaceListenerRef entry : (CopyOnWriteArrayList<SurfaceListenerRef>) holder.listeners) {
                        entry.player.setVideoSurface((Surface) null);
                    }
                }
                SurfaceTexture texture = holder.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            }
            // Case 2 refreshes the volume state only when cachedVolume is set. The state is
            // computed from the stream type of the handler's current value and passed to setStateInBackground.
            case 2: {
                StreamVolumeManager manager = (StreamVolumeManager) ((BannerHolder) this.target).owner;
                BannerHolder bannerHolder = ((StreamVolumeManager) manager).holder;
                BackgroundThreadStateHandler backgroundThreadStateHandler = ((StreamVolumeManager) manager).volumeStateHandler;
                // The holder field acts only as a guard; the handler's current value is cast to
                // BannerAdData to read the streamType passed to getVolumeState.
                if (bannerHolder != null) {
                    backgroundThreadStateHandler.setStateInBackground(manager.getVolumeState(((BannerAdData) backgroundThreadStateHandler.get()).streamType));
                }
                return;
            }
            // Cases 3 to 18 and 22 to 28 each make one call, either an instance method on the cast
            // target or a static helper that takes the target, so the effect of each is set by
            // that target's class.
            case 3:
                ((AdTask) this.target).execute();
                return;
            case 4:
                StyleCpt.g((StyleCpt) this.target);
                return;
            case 5:
                ((AdTaskRunner) this.target).process();
                return;
            case 6:
                ((Toolbar) this.target).invalidateMenu();
                return;
            case 7:
                UnclosedAdDetector.c((UnclosedAdDetector) this.target);
                return;
            case 8:
                UnityAdsImplementation.b((InternalLoadListener) this.target);
                return;
            case 9:
                VastFullScreenAd.a((VastFullScreenAd) this.target);
                return;
            case 10:
                VideoPlayerActivity.d((VideoPlayerActivity) this.target);
                return;
            case 11:
                VungleInitializer.b((VungleInitializer) this.target);
                return;
            case 12:
                VungleInterstitialAdapter.a((InterstitialAd) this.target);
                return;
            case 13:
                VungleRewardedVideoAdapter.a((RewardedAd) this.target);
                return;
            case 14:
                W1.a((W1) this.target);
                return;
            case 15:
                W2$a.b((View) this.target);
                return;
            case 16:
                Xn.c((Xn) this.target);
                return;
            case 17:
                Yb.P((Yb) this.target);
                return;
            case 18:
                com.mbridge.msdk.config.component.info.provider.subprovider.a.a((com.mbridge.msdk.config.component.info.provider.subprovider.a) this.target);
                return;
            // Cases 19 to 21 are one wrapper and resolver. Without an ad
            // view, no load data is built.
            case 19: {
                AdListenerAdapter adapter = (AdListenerAdapter) this.target;
                BaseAdView baseAdView = ((AdWrapperA) adapter.obj).adView;
                InternalAdLoadData loadData = null;
                if (baseAdView != null) {
                    // The resolver gets the ad view and a fixed array of names, passed through as
                    // they stand. Price and response text may each be null; load data is built
                    // when at least one is present, so both null gives null load data, as a
                    // missing ad view does.
                    Waterfall.Result.EstimatedPrice estimatedPrice = GamPriceResolverA.resolveEstimatedPrice(baseAdView, new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});
                    ResponseInfo responseInfo = baseAdView.getResponseInfo();
                    if (responseInfo != null) {
                        // Response info is turned into text with toString; without response info
                        // the text stays null.
                        responseText = responseInfo.toString();
                    } else {
                        responseText = null;
                    }
                    if (estimatedPrice != null || responseText != null) {
                        loadData = new InternalAdLoadData(estimatedPrice, responseText);
                    }
                }
                // The listener is notified on every path of this case, so a load with no ad view
                // or no details still reports onAdLoaded, just with null load data.
                io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener loadListener = (io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener) adapter.parentObj;
                loadListener.onAdLoaded((AdWrapperA) adapter.obj, loadData);
                return;
            }
            case 20: {
                AdListenerAdapter adapter = (AdListenerAdapter) this.target;
                BaseAdView baseAdView = ((AdWrapperA) adapter.obj).adView;
                InternalAdLoadData loadData = null;
                if (baseAdView != null) {
                    Waterfall.Result.EstimatedPrice estimatedPrice = GamPriceResolverA.resolveEstimatedPrice(baseAdView, new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});
                    ResponseInfo responseInfo = baseAdView.getResponseInfo();
                    if (responseInfo != null) {
                        responseText = responseInfo.toString();
                    } else {
                        responseText = null;
                    }
                    if (estimatedPrice != null || responseText != null) {
                        loadData = new InternalAdLoadData(estimatedPrice, responseText);
                    }
                }
                io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener loadListener = (io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener) adapter.parentObj;
                loadListener.onAdLoaded((AdWrapperA) adapter.obj, loadData);
                return;
            }
            case 21: {
                AdListenerAdapter adapter = (AdListenerAdapter) this.target;
                BaseAdView baseAdView = ((AdWrapperA) adapter.obj).adView;
                InternalAdLoadData loadData = null;
                if (baseAdView != null) {
                    Waterfall.Result.EstimatedPrice estimatedPrice = GamPriceResolverA.resolveEstimatedPrice(baseAdView, new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});
                    ResponseInfo responseInfo = baseAdView.getResponseInfo();
                    if (responseInfo != null) {
                        responseText = responseInfo.toString();
                    } else {
                        responseText = null;
                    }
                    if (estimatedPrice != null || responseText != null) {
                        loadData = new InternalAdLoadData(estimatedPrice, responseText);
                    }
                }
                io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener loadListener = (io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener) adapter.parentObj;
                loadListener.onAdLoaded((AdWrapperA) adapter.obj, loadData);
                return;
            }
            case 22:
                ((com.applovin.impl.a) this.target).b();
                return;
            case 23:
                ((SharedPreferences.Editor) this.target).commit();
                return;
            case 24:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) this.target);
                return;
            case 25:
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) this.target);
                return;
            case 26:
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) this.target);
                return;
            case 27:
                com.mbridge.msdk.config.component.common.network.connect.socket.c.a((com.mbridge.msdk.config.component.common.network.connect.socket.c) this.target);
                return;
            case 28:
                ((com.startapp.sdk.adsbase.c) this.target).d();
                return;
            default:
                // Any index not listed above, including negatives and values from 29 up, ends
                // here, so the target must be of the type this helper takes.
                com.applovin.impl.c6.e((com.applovin.impl.c6) this.target);
        }
    }
}
