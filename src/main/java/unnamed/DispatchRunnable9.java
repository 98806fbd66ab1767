/*
 * The type code chosen at construction selects a branch in run, and first, second and third hold
 * that branch's arguments, cast as it expects, so a mismatched type and argument set fails with
 * ClassCastException at run time. Branches sync the WorkManager constraint proxy receivers with
 * intent flags, report ad session errors to Open Measurement, turn a ListenableFuture outcome into
 * an execution callback, run a Callable and post its result to a Handler, hand this runnable to
 * queue hosts through adapters, deliver VAST load and show errors, and load character tables from
 * JSON before starting initialization.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;
import com.iab.omid.library.appodeal.adsession.ErrorType;

import io.bidmachine.ads.networks.adaptiverendering.measurer.OMMeasurer;
import io.bidmachine.core.Logger;
import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.IabError;
import io.bidmachine.iab.vast.VastActivityListener;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.iab.vast.VastRequestListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

// Runs one of several small tasks, selected by type, on the arguments it was built with.
public final class DispatchRunnable9 implements Runnable {
    public final int type;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Arguments are stored out of order: the first goes to third, the second to first and the
     * third to second.
     */
    public DispatchRunnable9(Object third, Object first, Object second, boolean flag, int type) {
        this.type = type;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves first, second and third null.
     */
    public DispatchRunnable9(int type) {
        this.type = type;
    }

    public DispatchRunnable9(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The finally block finishes the broadcast's PendingResult even if logging or a
                // component toggle throws, so the broadcast is always completed.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)this.third;
                Context context = (Context)this.second;
                Intent intent = (Intent)this.first;

                try {
                    // A missing extra reads as false, which disables the matching proxy receiver
                    // below.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    String tag = WorkLogger.createTag("ConstrntProxyUpdtRecvr");
                    StringBuilder message = new StringBuilder();
                    message.append("Updating proxies: (BatteryNotLowProxy (");
                    message.append(batteryNotLow);
                    message.append("), BatteryChargingProxy (");
                    message.append(batteryCharging);
                    message.append("), StorageNotLowProxy (");
                    message.append(storageNotLow);
                    message.append("), NetworkStateProxy (");
                    message.append(networkState);
                    message.append("), ");
                    WorkLogger.getInstance().debug(tag, message.toString());
                    // Each proxy component is enabled or disabled to match its flag, in the same
                    // order as the log message.
                    ComponentToggler.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy", batteryNotLow);
                    ComponentToggler.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy", batteryCharging);
                    ComponentToggler.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy", storageNotLow);
                    ComponentToggler.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", networkState);
                    return;
                } finally {
                    pendingResult.finish();
                }
            case 1:
                ((ViewHandler)this.third).handle((View)this.first);
                Runnable callback = (Runnable)this.second;
                if (callback != null) {
                    callback.run();
                }
                break;
            case 2:
                OMMeasurer omMeasurer = (OMMeasurer)this.third;

                try {
                    // With no ad session nothing is reported; any Throwable from the session or
                    // the logging is logged as a warning and swallowed.
                    if (omMeasurer.adSession != null) {
                        omMeasurer.adSession.error((ErrorType)this.first, (String)this.second);
                        omMeasurer.log("error");
                    }
                } catch (Throwable t) {
                    Logger.w(t);
                }
                break;
            case 3:
                ListenableFuture<Boolean> future = (ListenableFuture<Boolean>)this.third;

                boolean needsReschedule;
                try {
                    needsReschedule = future.get();
                } catch (InterruptedException | ExecutionException e) {
                    // An interrupted or failed future is treated as needing a reschedule, so the
                    // callback gets true in those cases.
                    needsReschedule = true;
                }

                ((ExecutionCallback)this.first).onExecuted((WorkId)this.second, needsReschedule);
                break;
            case 4:
                Callable task = (Callable)this.first;
                Object fallback = null;

                Object result;
                try {
                    // Any Exception from the Callable makes the result null; the result and the
                    // Consumer are then posted to the Handler wrapped in a SwitchTaskRunnable of
                    // type 19.
                    result = task.call();
                } catch (Exception e) {
                    result = fallback;
                }

                Consumer consumer = (Consumer)this.second;
                ((Handler)this.third).post(new SwitchTaskRunnable(19, consumer, result));
                break;
            case 5:
                ((PendingTaskHost)this.first).enqueue(new SharedCallbackHolder(this));
                break;
            case 6:
                ((DeferredTaskHost)this.first).enqueue(new WebViewProviderFactoryAdapter(this));
                break;
            case 7:
                ((PendingTaskHost)this.first).enqueue(new MultiTargetAdapter(this));
                break;
            case 8:
                ((DeferredTaskHost)this.first).enqueue(new DeferredTaskAdapter(this));
                break;
            case 9:
                TintTypedArray iconAttributes = (TintTypedArray)this.third;
                ComponentHost host = (ComponentHost)this.first;
                EventSource source = (EventSource) this.second;
                host.handler.handle(source, iconAttributes);
                break;
            case 10:
                VastRequestListener loadListener = (VastRequestListener)this.second;
                IabError error = (IabError)this.first;
                VastRequest request = (VastRequest)this.third;
                // The request's own listener, when set, is told of the error before loadListener.
                if (VastRequest.b(request) != null) {
                    VastRequest.b(request).onError(error);
                }

                if (loadListener != null) {
                    // A plain load failure is reported unless the cache control is PartialLoad,
                    // VastRequest.d gives true and VastRequest.e gives false; in that case the
                    // error is replaced by an expired error whose message formats the cache
                    // control and the original error into "%s load failed after display - %s".
                    if (VastRequest.c(request) != CacheControl.PartialLoad || !VastRequest.d(request).get() || VastRequest.e(request).get()) {
                        loadListener.onVastLoadFailed(request, error);
                        break;
                    }

                    loadListener.onVastLoadFailed(request, IabError.expired(String.format("%s load failed after display - %s", new Object[]{VastRequest.c(request), error})));
                }
                break;
            case 11:
                VastActivityListener listener = (VastActivityListener)this.first;

                if (listener != null) {
                    // A null show listener means the error is dropped.
                    listener.onVastShowFailed((VastRequest)this.third, (IabError)this.second);
                }

                return;
            case 12:
                String keyMapJson = (String)this.first;
                HashMap forwardMap = CharSubstitution.forward;

                try {
                    JSONObject json = new JSONObject(keyMapJson);
                    String keys = json.optString("k");
                    String values = json.optString("v");
                    // Tables are replaced only when both strings are non-empty; a reverse map from
                    // each values character to the keys character at the same index is filled,
                    // then the forward map the other way.
                    if (!TextUtils.isEmpty(keys) && !TextUtils.isEmpty(values)) {
                        CharSubstitution.keys = keys;
                        CharSubstitution.values = values;

                        // Both loops run over the keys length and read values at the same index,
                        // so a values string shorter than keys throws there, which the catch below
                        // swallows after some pairs have been added.
                        for (int i = 0; i < CharSubstitution.keys.length(); ++i) {
                            CharSubstitution.reverse.put(CharSubstitution.values.charAt(i), CharSubstitution.keys.charAt(i));
                        }

                        for (int j = 0; j < CharSubstitution.keys.length(); ++j) {
                            CharSubstitution.forward.put(CharSubstitution.keys.charAt(j), CharSubstitution.values.charAt(j));
                        }
                    }
                } catch (Throwable ignored) {
                }

                String alphabetJson = (String)this.second;
                int[] indexTable = AwaitAllHelper.charIndex;

                try {
                    JSONObject json = new JSONObject(alphabetJson);
                    String key = json.optString("k");
                    // The alphabet field is assigned before the emptiness check, so it changes
                    // even when the index table is not rebuilt.
                    String alphabet = AwaitAllHelper.alphabet = json.optString("v");
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(alphabet)) {
                        // Characters outside the alphabet map to -1; each alphabet character maps
                        // to its position, e.g. "ab" sets index 'a' to 0 and 'b' to 1.
                        Arrays.fill(indexTable, -1);

                        for (int k = 0; k < AwaitAllHelper.alphabet.length(); ++k) {
                            indexTable[AwaitAllHelper.alphabet.charAt(k)] = k;
                        }
                    }
                } catch (Throwable ignored) {
                }

                // Storage setup and the InitTask post run whatever the JSON parsing did.
                Context appContext = (Context)((ContextHolder)this.third).context;
                StorageHelper.get(appContext).init();
                InitTask initTask = new InitTask(appContext, 0);
                SharedCallbackHolder.getInstance().post(initTask);
                return;
            case 13:
                ((ServiceConnectionHandler)this.third).onConnected((ComponentName)this.first, (IBinder)this.second);
                break;
            case 14:
                final io.bidmachine.internal.q internalTask = (io.bidmachine.internal.q)this.third;
                final Runnable runnable = (Runnable)this.first;
                final Handler handler = (Handler)this.second;
                // The task runs first; the Runnable, when given, is then scheduled on the Handler
                // 1000 ms later.
                internalTask.a();
                if (runnable != null) {
                    handler.postDelayed(runnable, 1000L);
                    break;
                }
                break;
            default:
                // Type 15 and any other unlisted type reach this branch, which reports an Open
                // Measurement session error like case 2 but through a different measurer class.
                io.bidmachine.internal.r omMeasurer2 = (io.bidmachine.internal.r)this.third;
                try {
                    if (io.bidmachine.internal.r.a(omMeasurer2) != null) {
                        io.bidmachine.internal.r.a(omMeasurer2).error((ErrorType)this.first, (String)this.second);
                        omMeasurer2.b("error");
                    }
                } catch (Throwable t2) {
                    Logger.w(t2);
                }
                break;
        }
    }

}
