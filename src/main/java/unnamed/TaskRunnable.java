/*
 * Runnable that carries three untyped arguments and a kind code. On run, it casts the arguments to
 * the types the selected case expects and performs that one action. Most cases forward all three
 * arguments to a static method. A few do the work inline: reporting an ad preparation error,
 * resolving a host name through a DNS JSON HTTP endpoint, loading emoji font metadata on an
 * executor, and running a pending task and then removing it from its registry. An argument of the
 * wrong type for the kind fails with ClassCastException only when run is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.A3;
import com.inmobi.media.Ao;
import com.inmobi.media.Ik;
import com.ironsource.B2;
import com.ironsource.L9;
import com.ironsource.adapters.applovin.AppLovinAdapter;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadException;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.measurer.BaseCompositeMeasurer;
import io.bidmachine.util.Executable;
import io.bidmachine.util.IntentUtilsKt;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch case; any value other than 0 to 28 falls through to the default branch.
     */
    public final int kind;

    /**
     * Typed only by position: each case fixes what arg1, arg2 and arg3 must be, and nothing checks
     * this until run casts them.
     */
    public final Object arg1, arg2, arg3;

    /**
     * The kind is the last parameter, after the three arguments it governs.
     */
    public TaskRunnable(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        // Each case ends right after its action, so exactly one action runs per call.
        switch (this.kind) {
            case 0:
                // Forwarding cases pass arg1 to arg3 as the first to third parameters of the
                // called method, except case 5.
                A3.a((A3) this.arg1, (ViewGroup) this.arg2, (Ao) this.arg3);
                return;
            case 1:
                AdRequest.n((io.bidmachine.o) this.arg1, (MaskedSignals.Builder) this.arg2, (io.bidmachine.internal.v) this.arg3);
                return;
            case 2:
                AdView.y((AdView) this.arg1, (ActionEvent) this.arg2, (io.bidmachine.util.Error) this.arg3);
                return;
            case 3: {
                io.bidmachine.media3.exoplayer.source.ads.a prepareListener = (io.bidmachine.media3.exoplayer.source.ads.a) this.arg1;
                // The id must describe an ad period, because its ad group index and its index
                // within the group are read to say which ad failed.
                MediaSource.MediaPeriodId id = (MediaSource.MediaPeriodId) this.arg2;
                IOException exception = (IOException) this.arg3;
                // The error is handed to the ads loader of the AdsMediaSource read from arg1,
                // together with that source.
                AdsMediaSource adsMediaSource = prepareListener.b;
                adsMediaSource.adsLoader.handlePrepareError(adsMediaSource, id.adGroupIndex, id.adIndexInAdGroup, exception);
                return;
            }
            case 4:
                AnalyticsClient.d((Sdk.SDKError.Reason) this.arg1, (String) this.arg2, (LogEntry) this.arg3);
                return;
            case 5:
                AppLovinAdServiceImpl impl = (AppLovinAdServiceImpl) this.arg1;
                AppLovinAdLoadListener listener = (AppLovinAdLoadListener) this.arg2;
                // The called method takes the ad second and the listener third, the reverse of
                // their order in arg2 and arg3.
                AppLovinAdServiceImpl.f(impl, (AppLovinAd) this.arg3, listener);
                return;
            case 6:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) this.arg1, (AppLovinError) this.arg2, (AppLovinAdLoadListener) this.arg3);
                return;
            case 7:
                AppLovinAdapter.h((AppLovinAdapter) this.arg1, (AppLovinAdView) this.arg2, (String) this.arg3);
                return;
            case 8:
                AssetDownloader.a((DownloadRequest) this.arg1, (AssetDownloader) this.arg2, (AssetDownloadListener) this.arg3);
                return;
            case 9:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) this.arg1, (Format) this.arg2, (DecoderReuseEvaluation) this.arg3);
                return;
            case 10:
                B2.O((B2) this.arg1, (View) this.arg2, (FrameLayout.LayoutParams) this.arg3);
                return;
            case 11:
                BaseCompositeMeasurer.a((BaseCompositeMeasurer) this.arg1, (Handler) this.arg2, (Runnable) this.arg3);
                return;
            case 12:
                BasePreloadManager.d((BasePreloadManager) this.arg1, (PreloadException) this.arg2, (MediaSource) this.arg3);
                return;
            case 13:
                BidMachine.b((BidTokenCallback) this.arg1, (Context) this.arg2, (AdPlacementConfig) this.arg3);
                return;
            case 14: {
                // arg1 is the query URL, arg2 is the lookup whose host receives the answer, and
                // arg3 is the query string passed on to failure handling.
                URL url = (URL) this.arg1;
                DnsLookup callback = (DnsLookup) this.arg2;
                String query = (String) this.arg3;
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = null;
                HttpURLConnection connection = null;
                try {
                    // openConnection only prepares the request; it is sent when getResponseCode is
                    // called.
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    // Three-second connect and read limits stop a stalled lookup from holding this
                    // thread for long.
                    connection.setConnectTimeout(3000);
                    connection.setReadTimeout(3000);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Content-Type", "charset=utf-8");
                    connection.setRequestProperty("accept", "application/dns-json");
                    // Any status other than 200 counts as a failed lookup.
                    if (200 == connection.getResponseCode()) {
                        reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                        // The whole body is joined without line breaks before parsing, which JSON
                        // does not need.
                        while (true) {
                            String line = reader.readLine();
                            if (line != null) {
                                builder.append(line);
                            } else {
                                JSONObject response = new JSONObject(builder.toString());
                                int optInt = response.optInt("Status");
                                JSONArray answer = response.optJSONArray("Answer");
                                // Success needs Status 0 and a non-empty Answer array. The data of
                                // the last answer entry is cached for the host, so with two
                                // entries the second one is kept.
                                if (optInt == 0 && answer != null && answer.length() != 0) {
                                    String optString = answer.optJSONObject(answer.length() - 1).optString("data");
                                    if (optInt == 0) {
                                        DnsCache.resolvedHosts.put(callback.host, optString);
                                    }
                                    // A successful answer resets the shared failure counter to
                                    // zero.
                                    ResultUtils.failureCount = 0;
                                } else {
                                    ResultUtils.onLookupFailed(query, callback);
                                }
                                break;
                            }
                        }
                    } else {
                        ResultUtils.onLookupFailed(query, callback);
                    }
                } catch (Exception e) {
                    ResultUtils.onLookupFailed(query, callback);
                } finally {
                    // A failed close skips the disconnect.
                    try {
                        if (reader != null) {
                            // Closing the reader also closes the connection's input stream.
                            reader.close();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 15:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) this.arg1, (Placement) this.arg2, (Response) this.arg3);
                return;
            case 16:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.arg1, (DrmSessionEventListener) this.arg2, (Exception) this.arg3);
                return;
            case 17: {
                // arg1 supplies the context, arg2 receives the result, and arg3 runs the loading.
                // On any failure, the callback gets the throwable and the executor is shut down.
                BackgroundFontLoader loader = (BackgroundFontLoader) this.arg1;
                EmojiCompat.MetadataRepoLoaderCallback loaderCallback = (EmojiCompat.MetadataRepoLoaderCallback) this.arg2;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.arg3;
                try {
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(loader.context);
                    // DefaultEmojiCompatConfig.create returns null when no emoji font provider is
                    // found; that case is turned into a failure for the catch below.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The executor is set on the config's loader (under its lock) before load is called.
                    config.setLoadingExecutor(executor);
                    // Load results reach loaderCallback through an ExecutorLoaderCallback that
                    // also holds the executor.
                    metadataLoader(config).load(new ExecutorLoaderCallback(loaderCallback, executor));
                } catch (Throwable e17) {
                    // Catching Throwable covers reflection errors from metadataLoader as well as
                    // errors thrown by load itself.
                    loaderCallback.onFailed(e17);
                    executor.shutdown();
                }
                return;
            }

            case 18:
                FullScreenAd.n((FullScreenAd) this.arg1, (ActionEvent) this.arg2, (io.bidmachine.util.Error) this.arg3);
                return;

            case 19: {
                PendingTaskRegistry registry = (PendingTaskRegistry) this.arg1;
                PendingTask task = (PendingTask) this.arg2;
                AdsFormat format = (AdsFormat) this.arg3;
                // The task runs first and is removed afterwards, so it stays listed in the
                // registry while it runs. If run throws, the removal never happens.
                task.run();
                String uuid = task.id;
                // The removal holds the registry's lock. When no map exists for the format, there
                // is nothing to remove.
                synchronized (registry.lock) {
                    Map map = (Map) registry.tasksByFormat.get(format);
                    if (map != null) {
                        map.remove(uuid);
                    }
                }
                return;
            }
            case 20:
                Ik.a((com.inmobi.media.l1) this.arg1, (Ik) this.arg2, (InMobiAdRequestStatus) this.arg3);
                return;

            case 21:

                ImageViewUtils.f((com.applovin.impl.sdk.k) this.arg1, (Bitmap) this.arg2, (ImageView) this.arg3);
                return;
            case 22:
                IntentUtilsKt.a((Context) this.arg1, (String) this.arg2, (Executable) this.arg3);
                return;

            case 23:
                InternalAd.e((InternalAd) this.arg1, (Context) this.arg2, (InternalLoadListener) this.arg3);
                return;

            case 24:
                InternalFullscreenAd.i((InternalFullscreenAd) this.arg1, (Activity) this.arg2, (InternalFullscreenAdPresentListener) this.arg3);
                return;

            case 25:
                InternalGAMAd.b((InternalGAMAd) this.arg1, (Context) this.arg2, (io.bidmachine.ads.networks.gam.InternalLoadListener) this.arg3);
                return;

            case 26:
                InternalGAMFullscreenAd.h((InternalGAMFullscreenAd) this.arg1, (Activity) this.arg2, (InternalGAMFullscreenAdPresentListener) this.arg3);
                return;

            case 27:
                L9.d((com.ironsource.ce) this.arg1, (InitListener) this.arg2, (com.ironsource.ce) this.arg3);
                return;

            case 28:
                L9.c((InitRequest) this.arg1, (Context) this.arg2, (InitListener) this.arg3);
                return;

            default:
                LoadOperationState.b((LoadOperationState) this.arg1, (UnityAds.UnityAdsLoadError) this.arg2, (String) this.arg3);
        }
    }

    /** emoji2 keeps a config's metadata loader behind a protected getter. */
    private static EmojiCompat.MetadataRepoLoader metadataLoader(EmojiCompat.Config config) throws ReflectiveOperationException {
        // getDeclaredMethod searches EmojiCompat.Config itself, where the getter is declared, so
        // the getter is found even when the config passed in is a subclass. setAccessible lifts
        // the protected access check.
        java.lang.reflect.Method getter = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
        getter.setAccessible(true);
        // invoke wraps anything thrown by the getter in InvocationTargetException, a
        // ReflectiveOperationException that the caller's catch handles.
        return (EmojiCompat.MetadataRepoLoader) getter.invoke(config);
    }
}
