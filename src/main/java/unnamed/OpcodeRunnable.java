/*
 * Runnable that packs one deferred call into a single class: opcode picks which static helper or
 * instance method run invokes, and target, argument and extra are cast to that call's parameter
 * types. Each case returns right after its call, so nothing falls through. Opcodes outside 0 to 28
 * reach the default branch. A mismatch between the stored objects and what the opcode expects
 * shows up only when run executes, as a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;

import com.startapp.sdk.ads.banner.BannerListener;
import com.unity3d.services.core.webview.WebView;
import com.drateno.mas.network.Yodo1MasNetworkConnectivityChecker;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpcodeRunnable implements Runnable {
    /**
     * Fixed at construction and selects the branch in run.
     */
    public final int opcode;
    /**
     * Usually the receiver or the first parameter of the chosen call.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Fixes opcode 3. Note that the parameters arrive with extra before argument, while the fields
     * are filled to suit case 3's call order.
     */
    public OpcodeRunnable(com.smartdigimkt.i8.a target, android.content.SharedPreferences.OnSharedPreferenceChangeListener extra, String argument) {
        opcode = 3;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }

    /**
     * General constructor. The caller must pass objects whose types match the opcode's case,
     * because nothing is checked until run.
     */
    public OpcodeRunnable(Object target, Object argument, Object extra, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                // Opcode 0 passes the script string and value callback to a static helper on the
                // web view type.
                WebView.b((WebView) target, (String) argument, (ValueCallback) extra);
                return;
            }
            case 1: {
                // Opcode 1 hands the native ad data and its view binder to a static helper
                // together with the target.
                com.ironsource.Yb.Q(
                        (com.ironsource.Yb) target,
                        (com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData) argument,
                        (com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder) extra);
                return;
            }
            case 2: {
                // Opcode 2 passes the string argument and extra uncast, so any object is accepted
                // as extra.
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.a(
                        (com.mbridge.msdk.config.dynamic.binddata.wrapper.d) target,
                        (String) argument,
                        extra);
                return;
            }
            case 3: {
                // Opcode 3 is the one the three-argument constructor produces: the listener goes
                // second and the string key third.
                com.smartdigimkt.i8.a.b(
                        (com.smartdigimkt.i8.a) target,
                        (android.content.SharedPreferences.OnSharedPreferenceChangeListener) extra,
                        (String) argument);
                return;
            }
            case 4: {
                com.applovin.impl.adview.a.o(
                        (com.applovin.impl.adview.a) target,
                        (String) argument,
                        (String) extra);
                return;
            }
            case 5: {
                // Opcode 5 starts with the context, then passes the listener and the ad object.
                com.startapp.sdk.internal.a0.a(
                        (android.content.Context) target,
                        (com.startapp.sdk.adsbase.adlisteners.AdEventListener) argument,
                        (com.startapp.sdk.adsbase.Ad) extra);
                return;
            }
            case 6: {
                com.ironsource.a3.c(
                        (com.ironsource.a3) target,
                        (com.ironsource.H9) argument,
                        (com.ironsource.e8) extra);
                return;
            }
            case 7: {
                com.applovin.impl.sdk.network.b.e(
                        (com.applovin.impl.sdk.network.b) target,
                        (com.applovin.impl.sdk.network.d) argument,
                        (com.applovin.sdk.AppLovinPostbackListener) extra);
                return;
            }
            case 8: {
                com.applovin.impl.sdk.c.a(
                        (com.applovin.impl.sdk.c) target,
                        (com.applovin.impl.sdk.ad.b) argument,
                        (com.applovin.impl.sdk.c.b) extra);
                return;
            }
            // Opcode 9 calls an instance method on the target with two strings and null as the
            // third argument.
            case 9: {
                ((com.startapp.sdk.internal.cd) target).a((String) argument, (String) extra, null);
                return;
            }
            case 10: {
                // Opcode 10 reports an initialization outcome to every listener in the given list,
                // then removes those listeners from the adapter's pending collection.
                com.appodeal.ads.adapters.bidmachine.b adapter =
                        (com.appodeal.ads.adapters.bidmachine.b) target;
                java.util.ArrayList listeners =
                        (java.util.ArrayList) argument;
                com.appodeal.ads.networking.LoadingError error =
                        (com.appodeal.ads.networking.LoadingError) extra;
                for (com.appodeal.ads.adapters.bidmachine.c listener
                        : (java.util.ArrayList<com.appodeal.ads.adapters.bidmachine.c>) listeners) {
                    // The adapter flag is read for each listener, so every listener gets the
                    // outcome that the flag holds at that moment.
                    if (adapter.c) {
                        listener.getClass();
                        // If onInitializationFinished throws, the trace is printed and the same
                        // listener is told of failure with InternalError, so each listener ends
                        // with exactly one of these reports unless the failure call itself throws.
                        try {
                            listener.a.onInitializationFinished();
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.a.onInitializationFailed(
                                    com.appodeal.ads.networking.LoadingError.InternalError);
                        }
                    } else {
                        // When the adapter flag is false, the error passed in as extra is
                        // forwarded to each listener.
                        listener.a.onInitializationFailed(error);
                    }
                }
                // Removal locks on the adapter class, so it is serialized with any other code that
                // locks there. The loop above runs outside that lock.
                synchronized (com.appodeal.ads.adapters.bidmachine.b.class) {
                    adapter.a.removeAll(listeners);
                }
                return;
            }
            case 11: {
                com.appodeal.ads.x renderer = (com.appodeal.ads.x) target;
                com.appodeal.ads.m5 request =
                        (com.appodeal.ads.m5) argument;
                com.appodeal.ads.p3 adObject =
                        (com.appodeal.ads.p3) extra;
                // Opcode 11 takes the loader from the renderer's field and passes the request and
                // ad object along with a null third argument.
                com.appodeal.ads.k0 loader = renderer.g_2;
                loader.getClass();
                // Both values are checked for null before the loader call, so a missing request or
                // ad object fails here.
                NullChecks.checkNotNullParameter(request, "adRequest");
                NullChecks.checkNotNullParameter(adObject, "adObject");
                loader.o(request, adObject, null);
                return;
            }
            // Opcodes 12 and 13 both report a load failure with the id in argument. They differ
            // only in the declared type of the error cast, and each sends the error's toString
            // text.
            case 12: {
                ((com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback) target)
                        .onAdLoadFailed((String) argument,
                                ((com.moloco.sdk.publisher.MolocoAdError.AdCreateError) extra)
                                        .toString());
                return;
            }
            case 13: {
                ((com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback) target)
                        .onAdLoadFailed((String) argument,
                                ((com.moloco.sdk.publisher.MolocoAdError) extra).toString());
                return;
            }
            case 14: {
                // Opcode 14 passes the banner helper, its config and an error to a static helper.
                com.drateno.mas.banner.Yodo1MasBannerHelper.a(
                        (com.drateno.mas.banner.Yodo1MasBannerHelper) target,
                        (com.drateno.mas.helper.model.Yodo1MasBannerConfig) argument,
                        (com.drateno.mas.error.Yodo1MasError) extra);
                return;
            }
            // Opcode 15 runs a connectivity check with the given context and callback on the
            // checker in target.
            case 15: {
                ((Yodo1MasNetworkConnectivityChecker) target).check(
                        (Context) argument,
                        (Yodo1MasNetworkConnectivityChecker.Callback) extra);
                return;
            }
            case 16: {
                // Opcodes 16 to 22 each forward to a static helper whose first parameter is the
                // target. Lists, callbacks, views and runnables are cast to the types each helper
                // declares.
                com.applovin.impl.e2.a(
                        (com.applovin.impl.e2) target,
                        (com.applovin.impl.d2) argument,
                        (List) extra);
                return;
            }
            case 17: {
                com.applovin.impl.f1.a(
                        (com.applovin.impl.f1) target,
                        (List) argument,
                        (ResultCallback) extra);
                return;
            }
            case 18: {
                com.applovin.impl.f1.b(
                        (com.applovin.impl.f1) target,
                        (com.applovin.impl.g1) argument,
                        (ResultCallback) extra);
                return;
            }
            case 19: {
                com.applovin.impl.f4.d(
                        (com.applovin.impl.f4) target, (String) argument, (Runnable) extra);
                return;
            }
            case 20: {
                com.applovin.impl.f4.f(
                        (com.applovin.impl.f4) target,
                        (android.view.View) argument,
                        (List) extra);
                return;
            }
            case 21: {
                com.applovin.impl.mediation.h.p(
                        (com.applovin.impl.mediation.h) target,
                        (String) argument,
                        (Runnable) extra);
                return;
            }
            case 22: {
                com.applovin.impl.mediation.h.c(
                        (com.applovin.impl.mediation.h) target,
                        (com.applovin.impl.y2) argument,
                        (Runnable) extra);
                return;
            }
            case 23: {
                // Opcode 23 passes the impression data listener and a second object to the helper.
                com.ironsource.h2.b(
                        (com.ironsource.h2) target,
                        (com.ironsource.mediationsdk.impressionData.ImpressionDataListener) argument,
                        (com.ironsource.U8) extra);
                return;
            }
            case 24: {
                // Opcode 24 puts the target config first and the helper's own instance second,
                // unlike the other cases, where the helper's type comes first.
                com.inmobi.media.ho.a(
                        (com.inmobi.media.core.config.models.AdConfig.WebAssetCacheConfig) target,
                        (com.inmobi.media.ho) argument,
                        (android.content.Context) extra);
                return;
            }
            case 25: {
                // The scope observer caches the trace context, or without one a default context
                // built from the scope, under ".scope-cache" / "trace.json".
                ((io.sentry.cache.PersistingScopeObserver) target).setTrace(
                        (io.sentry.SpanContext) argument, (io.sentry.IScope) extra);
                return;
            }
            case 26: {
                // Opcode 26 takes a context, a banner listener and a view, in that order.
                com.startapp.sdk.internal.k1.a(
                        (Context) target,
                        (BannerListener) argument,
                        (View) extra);
                return;
            }
            case 27: {
                com.applovin.impl.k7.b(
                        (com.applovin.impl.sdk.k) target,
                        (String) argument,
                        (com.applovin.impl.sdk.ad.b) extra);
                return;
            }
            case 28: {
                // Opcode 28 passes two function objects, one with no arguments and one with one
                // argument.
                com.inmobi.media.l1.a(
                        (com.inmobi.media.l1) target,
                        (Function0) argument,
                        (Function1) extra);
                return;
            }
            // Opcode 29 and any other unmatched value, including negatives, land here.
            default: {
                com.applovin.impl.l8.a(
                        (com.applovin.impl.l8) target,
                        (com.applovin.impl.sdk.network.e) argument,
                        (com.applovin.sdk.AppLovinPostbackListener) extra);
                return;
            }
        }
    }
}
