/*
 * Packs a call into a Runnable so it can be handed to a handler or executor and run later. The
 * constructor stores four argument slots and a kind. run switches on the kind, casts the four
 * stored objects to the types that branch expects, and forwards them. Most kinds delegate to a
 * static method on another class. Kind 4 releases an AudioTrack and updates a shared release
 * counter, and kind 17 reads pending timestamps from a database and signals a latch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.ump.FormError;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter;
import com.ironsource.adapters.inmobi.InMobiAdapter;
import com.ironsource.adapters.inmobi.InMobiInitListener;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;

import io.bidmachine.banner.BannerView;
import io.bidmachine.iab.mraid.MraidPlacementType;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.util.Executable;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.Lazy;

import org.json.JSONObject;

public final class DeferredCall implements Runnable {
    /**
     * Selects the branch in run; kinds 0 to 28 are handled explicitly and every other value goes
     * to the last branch.
     */
    public final int kind;
    /**
     * The four slots have no fixed type, because each kind casts them differently, so a non-null
     * object of the wrong type for the chosen kind only fails, with a ClassCastException, once run
     * executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The kind comes last. The caller must place the arguments in exactly the slots that the
     * matching case in run casts them from, which is not always the order the target takes them in
     * (see kinds 16 and 28).
     */
    public DeferredCall(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 0 goes through this helper, which forwards all four slots, in order and unchanged, to
     * the banner adapter.
     */
    private final void runBannerCallback() {
        BidMachineBannerAdapter.a((IronSourceBannerLayout) this.first, (BannerSmashListener) this.second, (BidMachineBannerAdapter) this.third, (BannerView) this.fourth);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                runBannerCallback();
                return;
            case 1:
                // Kinds 1 and 2 both take a DownloadRequest, a loader and its download listener,
                // but in different slots: kind 1 starts with a File and kind 2 ends with a
                // download error.
                BaseAdLoader$assetDownloadListener$1.a((File) this.first, (BaseAdLoader$assetDownloadListener$1) this.second, (DownloadRequest) this.third, (BaseAdLoader) this.fourth);
                return;
            case 2:
                BaseAdLoader$assetDownloadListener$1.c((DownloadRequest) this.first, (BaseAdLoader) this.second, (BaseAdLoader$assetDownloadListener$1) this.third, (AssetDownloadListener.DownloadError) this.fourth);
                return;
            case 3:
                DefaultAudioSink.a((AudioTrack) this.first, (AudioSink.Listener) this.second, (Handler) this.third, (AudioSink.AudioTrackConfig) this.fourth);
                return;
            case 4:
                // Kind 4 flushes and releases an AudioTrack, then reports back through the adapter
                // on the handler's thread.
                AudioTrack audioTrack = (AudioTrack) this.first;
                MultiTargetAdapter multiTargetAdapter = (MultiTargetAdapter) this.second;
                Handler handler = (Handler) this.third;
                androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig trackConfig = (androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig) this.fourth;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // Because this runs in finally, the callback and the counter update happen
                    // even if flush or release throws. The callback is posted only when an adapter
                    // was given and the handler's thread is still alive, so nothing is queued to a
                    // dead looper.
                    if (multiTargetAdapter != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new TaskDispatcher(5, multiTargetAdapter, trackConfig));
                    }
                    // The shared release executor is shut down once the last pending release has finished.
                    synchronized (AudioTrackSink.releaseExecutorLock) {
                        // The decrement and the zero check share one lock, so two releases
                        // finishing together cannot both miss zero or both shut the executor down.
                        // For example, with two pending, the first brings the count to 1 and
                        // leaves, and the second brings it to 0 and stops the executor.
                        AudioTrackSink.pendingReleaseCount--;
                        if (AudioTrackSink.pendingReleaseCount == 0) {
                            AudioTrackSink.releaseExecutor.shutdown();
                            AudioTrackSink.releaseExecutor = null;
                        }
                    }
                }
                return;
            case 5:
                EventServiceImpl.b((EventServiceImpl) this.first, (String) this.second, (Map) this.third, (Map) this.fourth);
                return;
            case 6:
                ImageViewUtils.d((String) this.first, (com.applovin.impl.sdk.k) this.second, (ImageView) this.third, (Uri) this.fourth);
                return;
            case 7:
                InMobiAdapter.e((Context) this.first, (String) this.second, (InMobiAdapter) this.third, (InMobiInitListener) this.fourth);
                return;
            case 8:
                InMobiSdk.a((Context) this.first, (SdkInitializationListener) this.second, (String) this.third, (JSONObject) this.fourth);
                return;
            case 9:
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) this.first, (JSONObject) this.second, (NativeAdSmashListener) this.third, (String) this.fourth);
                return;
            case 10:
                LevelPlayNativeAd.b((LevelPlayNativeAd) this.first, (AdapterNativeAdData) this.second, (AdapterNativeAdViewBinder) this.third, (AdInfo) this.fourth);
                return;
            case 11:
                // Kinds 11 and 12 both target the fullscreen ad implementation but with different
                // argument shapes: an activity, a context and an internal object, or two strings
                // and an activity.
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) this.first, (Activity) this.second, (Context) this.third, (com.applovin.impl.i) this.fourth);
                return;
            case 12:
                MaxFullscreenAdImpl.d((MaxFullscreenAdImpl) this.first, (String) this.second, (String) this.third, (Activity) this.fourth);
                return;
            case 13:
                MediationServiceImpl.b((MediationServiceImpl) this.first, (com.applovin.impl.c3) this.second, (Long) this.third, (MaxAdListener) this.fourth);
                return;
            case 14:
                VungleInitializer.a((VungleInitializer) this.first, (Context) this.second, (String) this.third, (Lazy) this.fourth);
                return;
            case 15:
                io.bidmachine.rendering.internal.adform.html.a.C((io.bidmachine.rendering.internal.adform.html.a) this.first, (MraidPlacementType) this.second, (String) this.third, (String) this.fourth);
                return;
            case 16:
                // Kind 16 reads its slots out of order: the third and fourth slots become the
                // first two arguments, and the first two slots come last.
                com.applovin.impl.privacy.cmp.a cmpFlow = (com.applovin.impl.privacy.cmp.a) this.first;
                FormError formError = (FormError) this.second;
                com.applovin.impl.privacy.cmp.a.d((com.applovin.impl.k0) this.third, (com.applovin.impl.privacy.cmp.a.a_2) this.fourth, cmpFlow, formError);
                return;
            case 17:
                AnrTimestampDbHelper dbHelper = (AnrTimestampDbHelper) this.first;
                String sdkName = (String) this.second;
                Set timestamps = (HashSet) this.third;
                CountDownLatch countDownLatch = (CountDownLatch) this.fourth;
                // Calling getClass on the helper throws a NullPointerException at once if it is
                // null, before any database work.
                dbHelper.getClass();
                try {
                    // Every row of the table is read, with no WHERE clause; matching against
                    // sdkName happens row by row below.
                    Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT timestamp,pending_sdks FROM anr_timestamps", null);
                    if (EncodingProcessor.debugLogging) {
                        Log.d("AnrTimestampDbHelper", "getTimestampsPendingFor: sdkName=" + sdkName);
                    }
                    while (cursor.moveToNext()) {
                        long timestamp = cursor.getLong(0);
                        String string = cursor.getString(1);
                        if (EncodingProcessor.debugLogging) {
                            Log.d("AnrTimestampDbHelper", "getTimestampsPendingFor: ts=" + timestamp + " pending=" + string);
                        }
                        // Rows with a null or empty pending list are skipped without splitting.
                        if (string != null && !string.isEmpty()) {
                            // pending_sdks holds a comma-separated list of SDK names
                            for (String entry : string.split(",")) {
                                // Each entry is trimmed before an exact, case-sensitive
                                // comparison. So a stored list "a, b" matches sdkName "b" through
                                // its second entry " b", and a null sdkName never matches.
                                if (entry.trim().equals(sdkName)) {
                                    timestamps.add(Long.valueOf(timestamp));
                                    if (EncodingProcessor.debugLogging) {
                                        Log.d("AnrTimestampDbHelper", "getTimestampsPendingFor: matched ts=" + timestamp);
                                    }
                                    // Stopping at the first match keeps one row from adding its
                                    // timestamp more than once; the set also ignores a repeated
                                    // timestamp coming from another row.
                                    break;
                                }
                            }
                        }
                    }
                    cursor.close();
                    return;
                } finally {
                    // Counting down in finally releases whoever waits on the latch even when the
                    // query or the cursor reads throw. The set then holds whatever was collected
                    // before the failure.
                    countDownLatch.countDown();
                }
            case 18:
                com.applovin.impl.sdk.c.b((com.applovin.impl.sdk.c) this.first, (File) this.second, (com.applovin.impl.sdk.c.c_2) this.third, (com.applovin.impl.sdk.c.a) this.fourth);
                return;
            case 19:
                // Kinds 19 and 20 both forward to the bridge, with the bridge first and two
                // strings last; they differ in whether the second slot holds a WebView or a
                // callback.
                com.smartdigimkt.bridge.JsBridge.handleWebViewCall((com.smartdigimkt.bridge.JsBridge) this.first, (WebView) this.second, (String) this.third, (String) this.fourth);
                return;
            case 20:
                com.smartdigimkt.bridge.JsBridge.handleCallbackCall((com.smartdigimkt.bridge.JsBridge) this.first, (com.smartdigimkt.callback.BridgeCallback) this.second, (String) this.third, (String) this.fourth);
                return;
            case 21:
                com.applovin.impl.e2.b((com.applovin.impl.e2) this.first, (String) this.second, (com.applovin.impl.d2) this.third, (JSONObject) this.fourth);
                return;
            case 22:
                com.applovin.impl.f1.c((com.applovin.impl.f1) this.first, (com.applovin.impl.adview.a) this.second, (Activity) this.third, (Uri) this.fourth);
                return;
            case 23:
                com.applovin.impl.f1.d((com.applovin.impl.f1) this.first, (AppLovinNativeAdImpl) this.second, (Activity) this.third, (Uri) this.fourth);
                return;
            case 24:
                io.bidmachine.rendering.internal.h.b((io.bidmachine.rendering.internal.h) this.first, (Context) this.second, (Uri) this.third, (Executable) this.fourth);
                return;
            case 25:
                com.applovin.impl.mediation.h.o((com.applovin.impl.mediation.h) this.first, (MaxAdapter.OnCompletionListener) this.second, (MaxAdapterInitializationParameters) this.third, (Activity) this.fourth);
                return;
            case 26:
                com.applovin.impl.mediation.h.i((com.applovin.impl.mediation.h) this.first, (MaxAdapterResponseParameters) this.second, (MaxAdFormat) this.third, (Activity) this.fourth);
                return;
            case 27:
                com.applovin.impl.j.a((com.applovin.impl.j) this.first, (com.applovin.impl.j.b) this.second, (String) this.third, (String) this.fourth);
                return;
            case 28:
                // Kind 28 passes the second slot last: after the first slot, the target takes the
                // third, fourth and second slots, in that order.
                com.applovin.impl.n2.c((com.applovin.impl.n2) this.first, (Activity) this.third, (AppLovinFullscreenAdViewObserver) this.fourth, (ViewGroup) this.second);
                return;
            default:
                // Every kind not matched above, not only 29, ends here, so the four slots must
                // then hold the types this call casts to.
                com.applovin.impl.r1.e((com.applovin.impl.r1) this.first, (String) this.second, (String) this.third, (Throwable) this.fourth);
                return;
        }
    }
}
