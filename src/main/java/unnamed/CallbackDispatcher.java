/*
 * Acts as one adapter object for many unrelated callback interfaces. Each instance holds a payload
 * object and a kind number, and each callback method casts the payload to the type it expects and
 * forwards to it. Which methods are usable therefore depends on which constructor built the
 * instance; calling a method whose expected payload type differs from the stored one fails with a
 * ClassCastException. Only the no-argument a() and the int constructor branch on kind; the other
 * methods ignore it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.reward.Yodo1MasRewardAd;
import com.drateno.mas.reward.Yodo1MasRewardAdListener;

import io.bidmachine.UserAgentManager;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.text.SubtitleDecoderFactory;
import io.bidmachine.media3.extractor.text.DefaultSubtitleParserFactory;
import io.bidmachine.media3.extractor.text.SubtitleDecoder;
import io.bidmachine.media3.extractor.text.SubtitleParser;
import io.bidmachine.media3.extractor.text.cea.Cea608Decoder;
import io.bidmachine.media3.extractor.text.cea.Cea708Decoder;
import io.bidmachine.rendering.utils.UserAgentProvider;
import io.bidmachine.util.ImageUtilsKt;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class CallbackDispatcher implements ProfileResultCallback, ByteSequenceView, CorruptionCallback, CancelCallback, SubtitleDecoderFactory, SpecProvider, DispatchTarget, CallbackTarget, EventCallback, Yodo1MasRewardAdListener, io.bidmachine.rendering.internal.screenshot.b, Listener, io.bidmachine.rendering.internal.controller.f, UserAgentProvider {
    /**
     * Set by the constructor. The no-argument a() treats 15 as the task-manager case and every
     * other value as the sync-manager case.
     */
    public final int kind;
    /**
     * Target object whose type must match the callback in use. It may be a task manager, byte
     * array, parser factory, receiver, view, sync manager, function, spec, context, cancellation
     * signal or ad adapter.
     */
    public Object payload;

    /**
     * Receives a captured bitmap, downscales it and submits one analysis task per algorithm to the
     * manager's executor.
     */
    @Override
    public final void a(Bitmap bitmap) {
        KotlinChecks.checkParameterNotNull(bitmap, "bitmap");
        AlgorithmTaskManager algorithmTaskManager = (AlgorithmTaskManager) this.payload;
        CopyOnWriteArrayList runningTasks = algorithmTaskManager.runningTasks;
        // Checks cancellation before any work, so a canceled run only frees the bitmap.
        if (algorithmTaskManager.isCanceled()) {
            ImageUtilsKt.recycleSafely(bitmap);
            return;
        }
        Bitmap downscaledBitmap = ImageUtilsKt.createDownscaledBitmapSafely(bitmap, algorithmTaskManager.downscaleSize);
        // The downscale may return the same object, so the source is recycled only when a distinct
        // bitmap was produced; the bitmap still in use is never freed here.
        if (!KotlinChecks.areEqual(downscaledBitmap, bitmap)) {
            ImageUtilsKt.recycleSafely(bitmap);
        }
        // Cancellation is checked again after downscaling, and the scaled bitmap is freed instead
        // of analysed.
        if (algorithmTaskManager.isCanceled()) {
            ImageUtilsKt.recycleSafely(downscaledBitmap);
            return;
        }
        ArrayList algorithms = algorithmTaskManager.algorithms;
        ArrayList tasks = new ArrayList(CollectionUtils.sizeOrDefault(algorithms, 10));
        for (io.bidmachine.rendering.internal.detector.brokencreative.algorithm.a algorithm : (ArrayList<io.bidmachine.rendering.internal.detector.brokencreative.algorithm.a>) algorithms) {
            tasks.add(new BrokenCreativeTask(algorithm, downscaledBitmap, new SwitchingLambda(algorithmTaskManager, 8)));
        }
        // Every task is registered as running before any is submitted, so the list is complete
        // while submissions happen.
        runningTasks.addAll(tasks);
        Iterator it = tasks.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            BrokenCreativeTask brokenCreativeTask = (BrokenCreativeTask) it.next();
            // A task the executor rejects is dropped from the running list. If it was the last one
            // and the run is not canceled, completion is reported here with the results gathered
            // so far.
            if (!algorithmTaskManager.executor.executeSafely(brokenCreativeTask)) {
                runningTasks.remove(brokenCreativeTask);
                if (runningTasks.isEmpty() && !algorithmTaskManager.isCanceled()) {
                    algorithmTaskManager.onComplete.invoke(algorithmTaskManager.results);
                }
            }
        }
    }

    @Override
    public final byte byteAt(int i) {
        return ((byte[]) this.payload)[i];
    }

    /**
     * CEA-608 and CEA-708 caption MIME types get dedicated decoders. Any other format goes to the
     * wrapped parser factory, and the parser is wrapped in a decoder named after its class; for
     * example, a parser class XParser yields the name XParserDecoder.
     */
    @Override
    public final SubtitleDecoder createDecoder(Format format) {
        DefaultSubtitleParserFactory defaultSubtitleParserFactory = (DefaultSubtitleParserFactory) this.payload;
        String str = format.sampleMimeType;
        // A null MIME type skips the caption check and goes straight to the factory test.
        if (str != null) {
            switch (str) {
                case "application/x-mp4-cea-608":
                case "application/cea-608":
                    return new Cea608Decoder(str, format.accessibilityChannel, 16000L);
                case "application/cea-708":
                    return new Cea708Decoder(format.accessibilityChannel, format.initializationData);
                default:
                    break;
            }
        }
        if (defaultSubtitleParserFactory.supportsFormat(format)) {
            SubtitleParser parser = defaultSubtitleParserFactory.create(format);
            return new DelegatingSubtitleDecoder(parser.getClass().getSimpleName().concat("Decoder"), parser);
        }
        // Reached when neither the caption types nor the factory accept the format.
        throw new IllegalArgumentException(MathUtils.concat("Attempted to create decoder for unsupported MIME type: ", str));
    }

    /**
     * Maps the installer result code to its label, logs it, and stores the code as the receiver's
     * result code.
     */
    @Override
    public final void onProfileInstallResult(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            // Code 9, codes below 1 and codes above 11 all get an empty label.
            default:
                switch (i) {
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
        }
        // Only codes 6, 7 and 8 cast obj to a Throwable and log at error level with it; every
        // other code logs the label at debug level.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(i);
    }

    /**
     * Logs that an ad phase loaded. If the controller's a(view, view) returns true, the controller
     * is given a holder bound to the payload view, and e() is then called on that view.
     */
    @Override
    public final void a(io.bidmachine.rendering.internal.controller.e adPhaseController) {
        KotlinChecks.checkParameterNotNull(adPhaseController, "adPhaseController");
        io.bidmachine.rendering.internal.view.f adView = (io.bidmachine.rendering.internal.view.f) this.payload;
        io.bidmachine.rendering.internal.k.b(io.bidmachine.rendering.internal.view.f.b(adView), "onAdPhaseLoaded (%s)", adPhaseController);
        if (adPhaseController.a(adView, adView)) {
            adPhaseController.a(new SharedCallbackHolder(adView));
            adView.e();
        }
    }

    /**
     * Handles a fetched config payload: it clears the loading flag, merges the current config into
     * the data, persists the data and the fetch time, and installs the parsed config in the shared
     * static field.
     */
    @Override
    public final void onEvent(Object obj) {
        ConfigSyncManager syncManager = (ConfigSyncManager) this.payload;
        // Loading is cleared first, so it resets even when obj is null.
        syncManager.loading = false;
        if (obj != null) {
            String data = obj.toString();
            ConfigData currentConfig = syncManager.getConfig();
            // When a config is already held, the new data is decoded, has the current config
            // applied and is re-encoded. Any failure keeps the incoming string unchanged.
            if (currentConfig != null) {
                try {
                    String decoded = ConfigCodec.decode(data);
                    JSONObject jSONObject = new JSONObject(decoded);
                    currentConfig.applyTo(jSONObject);
                    data = ConfigCodec.encode(jSONObject.toString());
                } catch (Throwable ignored) {
                }
            }
            Context context = (Context) syncManager.context;
            if (context != null) {
                try {
                    // Preference writes use apply(), and any Exception or Error is swallowed, so
                    // storage problems never stop the rest of the update.
                    SharedPreferences.Editor edit = context.getSharedPreferences("travola", 0).edit();
                    edit.putString("P_SY", String.valueOf(data));
                    edit.apply();
                } catch (Exception | Error ignored) {
                }
            }
            // The timestamp is kept in the manager even when there is no context and nothing is
            // persisted.
            long currentTimeMillis = System.currentTimeMillis();
            syncManager.lastUpdateTime = currentTimeMillis;
            Context context2 = (Context) syncManager.context;
            if (context2 != null) {
                try {
                    SharedPreferences.Editor edit2 = context2.getSharedPreferences("travola", 0).edit();
                    edit2.putLong("P_UD_TE", currentTimeMillis);
                    edit2.apply();
                } catch (Exception | Error ignored) {
                }
            }
            // Decodes the data in whichever form it ended up, and replaces the shared config only
            // when parsing returns non-null.
            ConfigData parsedConfig = ConfigData.parse(ConfigCodec.decode(data));
            if (parsedConfig != null) {
                ConfigSyncManager.currentConfig = parsedConfig;
                ConcurrentHashMap endpoints = parsedConfig.endpoints;
                if (endpoints != null) {
                    Iterator it = ((AbstractMap) endpoints).keySet().iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        if (!TextUtils.isEmpty(str)) {
                            EndpointEntry entry = (EndpointEntry) endpoints.get(str);
                            if (entry != null && !TextUtils.isEmpty(entry.url) && entry.url.startsWith("http")) {
                                break;
                            }
                        }
                    }
                }
                if (CodecHelper.instance == null) {
                    CodecHelper.instance = new CodecHelper(25);
                }
                CodecHelper.instance.getClass();
            }
        }
    }

    /**
     * Logs the failed phase together with its error, then destroys the controller.
     */
    @Override
    public final void a(io.bidmachine.rendering.internal.controller.e adPhaseController, io.bidmachine.rendering.model.Error error) {
        KotlinChecks.checkParameterNotNull(adPhaseController, "adPhaseController");
        KotlinChecks.checkParameterNotNull(error, "error");
        io.bidmachine.rendering.internal.k.a(io.bidmachine.rendering.internal.view.f.b((io.bidmachine.rendering.internal.view.f) this.payload), "onAdPhaseFailToLoad (%s) - %s", adPhaseController, error);
        adPhaseController.destroy();
    }

    /**
     * Hands the corruption exception to the wrapped function and returns whatever it produces.
     */
    @Override
    public final Object apply(StoreCorruptionException value) {
        return ((Function1) this.payload).invoke(value);
    }

    /**
     * Returns the same stored spec for every index.
     */
    @Override
    public final FloatSpec get(int index) {
        return (FloatSpec) this.payload;
    }

    /**
     * The payload here is the application context stored by the Context constructor.
     */
    @Override
    public final String getUserAgent() {
        return UserAgentManager.getUserAgent((Context) this.payload);
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Kind 15 reports the manager's results unless the run is canceled; any other kind marks the
     * sync manager as loading.
     */
    @Override
    public final void a() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 15:
                AlgorithmTaskManager algorithmTaskManager = (AlgorithmTaskManager) obj;
                if (algorithmTaskManager.isCanceled()) {
                    return;
                }
                algorithmTaskManager.onComplete.invoke(algorithmTaskManager.results);
                return;
            default:
                ((ConfigSyncManager) obj).loading = true;
                return;
        }
    }

    @Override
    public final void onStart() {
        // Start delegates to a(), so for a sync-manager instance it sets loading to true, and
        // onStop clears it again.
        a();
    }

    @Override
    public final void onStop() {
        ((ConfigSyncManager) this.payload).loading = false;
    }

    @Override
    public final int size() {
        return ((byte[]) this.payload).length;
    }

    /**
     * Must stay in step with createDecoder: the same three caption MIME types are accepted in
     * addition to whatever the factory supports.
     */
    @Override
    public final boolean supportsFormat(Format format) {
        String str = format.sampleMimeType;
        return ((DefaultSubtitleParserFactory) this.payload).supportsFormat(format) || Objects.equals(str, "application/cea-608") || Objects.equals(str, "application/x-mp4-cea-608") || Objects.equals(str, "application/cea-708");
    }

    /**
     * The payload must be the cancellation signal passed through the generic constructor.
     */
    @Override
    public final void onCancel() {
        ((androidx.core.os.CancellationSignal) this.payload).cancel();
    }

    /**
     * Closing ends the show flow; whether a reward was granted is recorded separately by
     * onRewardAdEarned.
     */
    @Override
    public final void onRewardAdClosed(Yodo1MasRewardAd yodo1MasRewardAd) {
        ((Yodo1Adapter) this.payload).finishShow();
    }

    @Override
    public final void onRewardAdEarned(Yodo1MasRewardAd yodo1MasRewardAd) {
        ((Yodo1Adapter) this.payload).rewardEarned = true;
    }

    /**
     * Reports the error under a load-failure label, then finishes loading with (true, false),
     * whereas a successful load passes (true, true).
     */
    @Override
    public final void onRewardAdFailedToLoad(Yodo1MasRewardAd yodo1MasRewardAd, Yodo1MasError yodo1MasError) {
        Yodo1Adapter yodo1Adapter = (Yodo1Adapter) this.payload;
        Yodo1Adapter.reportError(yodo1Adapter, "REWARDED_LOAD_FAILED", yodo1MasError);
        yodo1Adapter.onLoadFinished(true, false);
    }

    /**
     * An open failure reports the error and then ends the show the same way a close does.
     */
    @Override
    public final void onRewardAdFailedToOpen(Yodo1MasRewardAd yodo1MasRewardAd, Yodo1MasError yodo1MasError) {
        Yodo1Adapter yodo1Adapter = (Yodo1Adapter) this.payload;
        Yodo1Adapter.reportError(yodo1Adapter, "REWARDED_OPEN_FAILED", yodo1MasError);
        yodo1Adapter.finishShow();
    }

    @Override
    public final void onRewardAdLoaded(Yodo1MasRewardAd yodo1MasRewardAd) {
        ((Yodo1Adapter) this.payload).onLoadFinished(true, true);
    }

    /**
     * Opening needs no action; the adapter reacts only to load, close, reward and failure events.
     */
    @Override
    public final void onRewardAdOpened(Yodo1MasRewardAd yodo1MasRewardAd) {
    }

    /**
     * Keeps the application context instead of the one passed in, so a short-lived context such as
     * an activity is not retained.
     */
    public CallbackDispatcher(Context context) {
        this.kind = 18;
        this.payload = context.getApplicationContext();
    }

    /**
     * Kind 16 sends the no-argument a() to the branch that sets loading.
     */
    public CallbackDispatcher(ConfigSyncManager syncManager, RequestOptions options) {
        this.kind = 16;
        this.payload = syncManager;
    }

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Kind 4 leaves the payload null, kind 6 creates the subtitle parser factory used by the
     * decoder methods, and every other kind starts with an empty insertion-ordered set.
     */
    public CallbackDispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 4:
                return;
            case 6:
                this.payload = new DefaultSubtitleParserFactory();
                return;
            default:
                this.payload = new LinkedHashSet();
                return;
        }
    }

    /**
     * Kind 2 wraps a function that must not be null, and apply() forwards to it.
     */
    public CallbackDispatcher(Function1 produceNewData) {
        this.kind = 2;
        KotlinChecks.checkParameterNotNull(produceNewData, "produceNewData");
        this.payload = produceNewData;
    }
}
