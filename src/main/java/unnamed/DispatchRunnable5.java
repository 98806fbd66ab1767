/*
 * Packs many small deferred actions into one Runnable, so a single class can be handed to whatever
 * runs it later. The constructor stores a target and a kind, and run() switches on kind to call
 * one action with target cast to the type that action expects. Most cases forward to one static or
 * instance method. Kinds 12, 13, 17 and 19 do their work inline: network type delivery, a
 * bandwidth meter reset, a counter decrement and a playback resume. Each case returns straight
 * after its action, so exactly one action runs per call.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.inmobi.media.O8;
import com.inmobi.media.S5;
import com.ironsource.Mf;
import com.ironsource.Q8;
import com.ironsource.adapters.moloco.banner.MolocoBannerAdapter;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.player.zid.MainActivity;
import com.startapp.sdk.ads.interstitials.OverlayActivity;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.omsdk.OMInjector;

import io.bidmachine.NetworkRegistry;
import io.bidmachine.NetworkRegistryCallback;
import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.bidmachine.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.bidmachine.media3.ui.PlayerControlView;
import io.bidmachine.util.network.NetworkRequest;

import java.util.Locale;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the action in run(); values 0 to 28 pick their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Argument for the chosen action, cast in run() to the type that case expects; if it does not
     * match kind, a ClassCastException is thrown there.
     */
    public final Object target;

    public DispatchRunnable5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:{MaxNativeAdView.c((MaxNativeAdView) target); return;}
            case 1:{MessagingServiceImpl.d((CommunicatorMessageImpl) target); return;}
            case 2:{Mf.f((Mf) target); return;}
            case 3:{Mf.h((Q8) target); return;}
            case 4:{Mf.b.b((Mf.b) target); return;}
            case 5:{MolocoBannerAdapter.a((MolocoBannerAdapter) target); return;}
            case 6:{MoreOfferContainerView.b((MoreOfferContainerView) target); return;}
            case 7:{io.bidmachine.ads.networks.mraid.MraidBannerAd.b((io.bidmachine.ads.networks.mraid.MraidBannerAd) target); return;}
            case 8:{io.bidmachine.ads.networks.mraid.MraidFullScreenAd.b((io.bidmachine.ads.networks.mraid.MraidFullScreenAd) target); return;}
            // Unlike the other cases, kind 9 expects target to be an Object array rather than a
            // single object.
            case 9:{NativeAdDetails.a((Object[]) target); return;}
            case 10:{NetworkRegistry.b((NetworkRegistryCallback) target); return;}
            case 11:{NetworkRequest.a((NetworkRequest) target); return;}

            case 12: {
                // The holder's field a yields the listener and c supplies the current network
                // type; when a yields null, nothing is delivered.
                io.bidmachine.media3.common.util.e holder = (io.bidmachine.media3.common.util.e) target;
                NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) holder.a.get();
                if (listener != null) {
                    listener.onNetworkTypeChanged(holder.c.getNetworkType());
                }
                return;
            }
            case 13: {
                NetworkTypeDelivery holder = (NetworkTypeDelivery) target;
                // Kind 13 updates the meter for a new network type, but only if the listener taken
                // from holder.a is still non-null.
                BandwidthMeterNetworkListener networkTypeObserverApi31 = (BandwidthMeterNetworkListener) holder.a.get();
                if (networkTypeObserverApi31 != null) {
                    int networkType = holder.c.g();
                    MediaEngineBandwidthMeter bandwidthMeter = networkTypeObserverApi31.a;
                    // Every read and write of the meter's fields happens under its monitor, so the
                    // type, the counters and the percentile change as one step.
                    synchronized (bandwidthMeter) {
                        // Once a type has been recorded (n not 0), later changes are ignored
                        // unless flag e is set.
                        if (bandwidthMeter.n != 0 && !bandwidthMeter.e) {
                            return;
                        }
                        if (bandwidthMeter.n == networkType && bandwidthMeter.o != null) {
                            // Network type and country code are unchanged.
                            return;
                        }
                        bandwidthMeter.n = networkType;
                        // For types 0, 1 and 8 only the new type is stored; the estimate, the
                        // counters and the percentile stay as they were.
                        if (networkType == 1 || networkType == 0 || networkType == 8) {
                            return;
                        }
                        // The country is looked up only while o is null, then cached, so later
                        // type changes reuse it.
                        if (bandwidthMeter.o == null) {
                            // Prefer the network country, fall back to the default locale's country.
                            Context context = bandwidthMeter.a;
                            TelephonyManager telephonyManager;
                            String networkCountryIso;
                            if (context != null
                                    && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                bandwidthMeter.o = MediaEngineUtil.W(networkCountryIso);
                            } else {
                                bandwidthMeter.o = MediaEngineUtil.W(Locale.getDefault().getCountry());
                            }
                        }

                        // Before the counters are cleared, b() receives the elapsed time and the
                        // count in i gathered under the old type, together with the l just
                        // computed for the new type.
                        bandwidthMeter.l = bandwidthMeter.a(networkType);
                        long nowMs = SystemClock.elapsedRealtime();
                        // elapsedMs is 0 when g is 0 or less; otherwise it is the time since h, so
                        // h 1000 and now 4500 give 3500, cast from long to int.
                        int elapsedMs = bandwidthMeter.g > 0 ? (int) (nowMs - bandwidthMeter.h) : 0;
                        bandwidthMeter.b(elapsedMs, bandwidthMeter.i, bandwidthMeter.l);
                        // h, i, k and j restart from now, so the next interval counts only what
                        // happens under the new type.
                        bandwidthMeter.h = nowMs;
                        bandwidthMeter.i = 0;
                        bandwidthMeter.k = 0;
                        bandwidthMeter.j = 0L;
                        SlidingPercentile slidingPercentile = bandwidthMeter.f;
                        // Clears the sliding percentile's samples and resets its indices and
                        // counters, dropping the history gathered on the old network.
                        slidingPercentile.a.clear();
                        slidingPercentile.b = -1;
                        slidingPercentile.c = 0;
                        slidingPercentile.d = 0;
                    }
                }
                return;
            }

            case 14:{O8.a((S5) target); return;}
            case 15:{OMInjector.a((OMInjector) target); return;}
            case 16:{OverlayActivity.a((OverlayActivity) target); return;}

            case 17: {
                // Kind 17 only decrements counter a on the target; there is no lower bound check.
                --((MediaEngineCounter) target).a;
                return;
            }

            case 18:{PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper) target); return;}

            case 19: {
                // The activity is reached through the adapter's target field; a target of another
                // type would throw here.
                MainActivity mainActivity = (MainActivity) ((MultiTargetAdapter) target).target;
                // Playback resumes only if a player exists and the activity is marked resumed;
                // otherwise the call does nothing.
                if (mainActivity.player != null && mainActivity.resumed) {
                    mainActivity.player.setPlayWhenReady(true);
                }
                return;
            }

            case 20:{PlayerControlView.a((PlayerControlView) target); return;}
            case 21:{((MediaEngineDeferredStep) target).s(); return;}
            case 22:{((io.bidmachine.media3.ui.PlayerView) target).invalidate(); return;}
            case 23:{((androidx.media3.ui.PlayerView) target).invalidate(); return;}

            case 24: {
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) target;
                // Pause is checked first: the pause it records lets the stop check below fire in
                // the same run. Stop is only dispatched after a pause has been recorded.
                processLifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
                processLifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
                return;
            }

            case 25:{MediaEngineDeferredRelease.a((MediaEngineDeferredRelease) target); return;}
            case 26:{ScarBannerContainer.a((ScarBannerContainer) target); return;}
            case 27:{SdkProperties.e((InitializationListener) target); return;}
            case 28:{ShowOperationState.a((ShowOperationState) target); return;}
            // Any kind not matched above ends here, so an unexpected value runs this action
            // instead of failing.
            default:{SphericalGLSurfaceView.a((SphericalGLSurfaceView) target); return;}
        }
    }
}
