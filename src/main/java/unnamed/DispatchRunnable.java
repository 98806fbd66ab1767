/*
 * Runs one posted call chosen by kind, casting target and argument to the types that branch
 * expects, so a single Runnable type can carry many unrelated actions across media, network, ad
 * and update code. Most branches forward straight to another method. A few do the work here:
 * mapping the active network to an integer type, re-showing an alert, closing an HTTP pool
 * together with its executor, opening a store page, applying a seek map to a progressive period,
 * and swapping a video surface. The fields are set once in the constructor, so an instance
 * performs the same action each time it runs.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.media.Oj;
import com.ironsource.Nd;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.core.properties.SdkProperties;

import io.bidmachine.SessionManager;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.media3.ui.PlayerView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run; values 0 to 28 have their own case, and any other value,
     * including negatives, goes to the default branch.
     */
    public final int kind;

    /**
     * Receiver of the call; its required type depends on kind, and a mismatch surfaces as
     * ClassCastException only when run executes.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Nd.b((Nd) this.target, (IronSourceError) this.argument);
                return;
            case 1:
                IdentityScopeMap identityScopeMap = (IdentityScopeMap) this.target;
                ((ValueConsumer) this.argument).accept(identityScopeMap.currentValue());
                return;
            case 2:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (Context) this.argument);
                return;
            case 3:
                NetworkTypeTracker tracker = (NetworkTypeTracker) this.target;
                Context context = (Context) this.argument;
                // Registers a freshly built BannerHolder, created with kind 5, for
                // connectivity-change broadcasts; each run adds another registration.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new BannerHolder(tracker, 5), intentFilter);
                return;
            case 4:
                BannerHolder holder = (BannerHolder) this.target;
                ((NetworkTypeObserver) holder.owner).handleConnectivityActionBroadcast((Context) this.argument);
                return;
            case 5:
                // Works out an integer network type from the active connection and hands it to the
                // tracker that the holder owns.
                BannerHolder holder2 = (BannerHolder) this.target;
                Context context2 = (Context) this.argument;
                NetworkTypeTracker tracker2 = (NetworkTypeTracker) holder2.owner;
                // Stays 0 when no connectivity manager is available or the lookup throws
                // SecurityException.
                int networkType = 0;
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // A missing or disconnected network maps to 1.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            // Types 0, 4 and 5 are refined by subtype: for example, subtype 13
                            // gives 5, subtypes 1 and 2 give 3, and unlisted subtypes give 6.
                            if (type == 0 || type == 4 || type == 5) {
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 maps to 9 only from API 29; on older releases
                                        // it keeps the initial 0.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                            break;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            } else if (type == 1) {
                                networkType = 2;
                            } else if (type == 6) {
                                networkType = 5;
                            } else if (type != 9) {
                                // Any type not matched above other than 9 maps to 8, while type 9
                                // maps to 7.
                                networkType = 8;
                            } else {
                                networkType = 7;
                            }
                        } else {
                            networkType = 1;
                        }
                    } catch (SecurityException unused) {
                    }
                }
                // From API 31 a result of 5 is not stored directly but handed with the context to
                // Api31NetworkHelper; every other result goes straight to the tracker.
                if (Build.VERSION.SDK_INT < 31 || networkType != 5) {
                    tracker2.updateNetworkType(networkType);
                } else {
                    Api31NetworkHelper.update(context2, tracker2);
                }
                return;
            case 6:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.target, (OfflineLicenseTask) this.argument);
                return;
            case 7:
                Oj.a((Intent) this.target, (Context) this.argument);
                return;
            case 8:
                PangleAdapter.g((PAGRewardedAd) this.target, (Activity) this.argument);
                return;
            case 9:
                PangleAdapter.k((PAGInterstitialAd) this.target, (Activity) this.argument);
                return;
            case 10:
                PangleAdapter.h((PangleAdapter) this.target, (String) this.argument);
                return;
            case 11:
                AdFlowController controller = (AdFlowController) this.target;
                String str = (String) this.argument;
                Activity activity = controller.activity;
                AdDialog dialog = controller.dialog;
                // Dismisses the dialog stored by an earlier run before a new one replaces it in
                // the field.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The message comes from the argument, and each of the two labelled actions gets
                // an AdFlowAction, with codes 1 and 2. The new dialog is kept so a later run can
                // dismiss it.
                controller.dialog = Objects2.showAlert(activity, activity.getString(2131886556), str, 2131231465, activity.getString(2131886557), new AdFlowAction(controller, 1), activity.getString(2131886555), new AdFlowAction(controller, 2), true);
                return;
            case 12:
                UpdateManager updateManager = (UpdateManager) this.target;
                ExecutorService executorService = (ExecutorService) this.argument;
                // Evicts only idle connections. Those with calls in progress stay in the pool; each
                // evicted connection takes no new exchange and its socket is closed, and pending
                // cleanup is cancelled once nothing is left in the pool.
                updateManager.httpClient.connectionPool().evictAll();
                // shutdown lets tasks already submitted finish but accepts no new ones, and it
                // does not wait for them.
                executorService.shutdown();
                return;
            case 13:
                UpdateManager updateManager2 = (UpdateManager) this.target;
                String str2 = (String) this.argument;
                // The flag is set before launching, so it reads true while the store page opens;
                // it is reset if no activity can handle the view intent.
                updateManager2.storeOpened = true;
                try {
                    updateManager2.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.player")));
                    return;
                } catch (ActivityNotFoundException unused3) {
                    // With no handler for the intent, the flag is cleared and the fallback is
                    // shown with the argument string.
                    updateManager2.storeOpened = false;
                    updateManager2.showFallback(str2);
                    return;
                }
            case 14:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 15:
                // The view shows an image output only through its private onImageAvailable.
                try {
                    Method onImageAvailable = androidx.media3.ui.PlayerView.class.getDeclaredMethod("onImageAvailable", Bitmap.class);
                    // setAccessible is needed because the method is private; without it invoke
                    // throws IllegalAccessException.
                    onImageAvailable.setAccessible(true);
                    onImageAvailable.invoke(this.target, (Bitmap) this.argument);
                } catch (ReflectiveOperationException e) {
                    // Any lookup or invocation failure is rethrown unchecked, so a missing method
                    // surfaces as IllegalStateException.
                    throw new IllegalStateException(e);
                }
                return;
            case 16:
                PreloadMediaSource.b((PreloadMediaSource) this.target, (Timeline) this.argument);
                return;
            case 17:
                ((ResultDeliveryTarget) this.target).deliver((ResultItem) this.argument, false);
                return;
            case 18:
                ((io.bidmachine.media3.exoplayer.source.q) this.target).i((SeekMap) this.argument);
                return;
            case 19:
                ProgressivePeriod period = (ProgressivePeriod) this.target;
                androidx.media3.extractor.SeekMap seekMapping = (androidx.media3.extractor.SeekMap) this.argument;
                // With header info present, the period gets an Unseekable map built from the same
                // duration constant the live check below tests for; otherwise the extracted map is
                // used.
                period.seekMap = period.headerInfo == null ? seekMapping : new androidx.media3.extractor.SeekMap.Unseekable(-9223372036854775807L);
                // The duration always comes from the extracted map, even when the stored map was
                // replaced by Unseekable.
                period.durationUs = seekMapping.getDurationUs();
                // Live means the stream length is unknown and the map reports that same constant
                // as its duration.
                period.isLive = !period.lengthKnown && seekMapping.getDurationUs() == -9223372036854775807L;
                // Data type is 1 for a non-live period and 7 for a live one.
                period.dataType = !period.isLive ? 1 : 7;
                period.listener.onSourceInfoRefreshed(period.durationUs, seekMapping.isSeekable(), period.isLive);
                // Preparation is finished only once; later seek maps just refresh the source info.
                if (!period.prepared) {
                    period.maybeFinishPrepare();
                    return;
                }
                return;
            case 20:
                ((MediaPeriodHost) this.target).handle((PeriodEvent) this.argument);
                return;
            case 21:
                ((TypefaceTarget) this.target).applyTypeface((Typeface) this.argument);
                return;
            case 22:
                SdkProperties.c((InitializationListener) this.target, (String) this.argument);
                return;
            case 23:
                SdkProperties.b((IUnityAdsInitializationListener) this.target, (String) this.argument);
                return;
            case 24:
                SessionManager.d((SessionManager) this.target, (Context) this.argument);
                return;
            case 25:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
            case 26:
                ShowOperationState.d((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
            case 27:
                SimpleBasePlayer.k((SimpleBasePlayer) this.target, (ListenableFuture) this.argument);
                return;
            case 28:
                VideoSurfaceHolderAlt surfaceHolder = (VideoSurfaceHolderAlt) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // The old texture and surface are captured before the fields are overwritten, so
                // they can be released afterwards.
                SurfaceTexture surfaceTexture2 = surfaceHolder.surfaceTexture;
                Surface surface = surfaceHolder.surface;
                // A new Surface wraps the incoming texture and is pushed to each listener's
                // player.
                Surface surface2 = new Surface(surfaceTexture);
                surfaceHolder.surfaceTexture = surfaceTexture;
                surfaceHolder.surface = surface2;
                // Iterating the copy-on-write list walks a snapshot, so listeners added or removed
                // meanwhile do not disturb the loop.
                Iterator it2 = ((CopyOnWriteArrayList) surfaceHolder.listeners).iterator();
                while (it2.hasNext()) {
                    ((SurfaceListenerRef) it2.next()).player.setVideoSurface(surface2);
                }
                // Old objects are released only after every player has been moved to the new
                // surface, so none is left rendering to a released one.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            default:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
        }
    }
}
