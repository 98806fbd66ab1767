/*
 * Packs a kind code and four captured objects into one Function2, so a single class serves as
 * several two-argument callbacks. invoke switches on callbackKind. Kinds 0 and 1 forward a Moloco
 * creation result, the Banner or NativeAd plus an AdCreateError, to static MolocoMediationAdapter
 * handlers and return what those return. Kinds 2, 3 and any other value cast the captured objects
 * and the Composer argument, call a composable render function and return Unit. The constructor
 * used fixes what each field holds, so the kind and the field contents must match or invoke throws
 * ClassCastException.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.x;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.Composer;
import unnamed.BaseMarker;
import unnamed.Modifier;

public final class MolocoAdapterCallback implements Function2 {
    /**
     * Fixed at construction. The first constructor sets 0, the second sets 1, and the generic one
     * takes any value from its caller.
     */
    public final int callbackKind;
    public final Object adapter;
    public final Object primaryArg;
    public final Object secondaryArg;
    public final Object parameters;


    /**
     * Kind 0: invoke expects a Banner first and a MolocoAdError.AdCreateError second.
     */
    public MolocoAdapterCallback(MolocoMediationAdapter adapter, MaxAdFormat adFormat, MaxAdViewAdapterListener listener, MaxAdapterResponseParameters parameters) {
        this.callbackKind = 0;
        this.adapter = adapter;
        this.primaryArg = adFormat;
        this.secondaryArg = listener;
        this.parameters = parameters;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (callbackKind) {
            case 0:
                // Handler j receives the captured format, listener and parameters plus both invoke
                // arguments.
                return MolocoMediationAdapter.j((MolocoMediationAdapter) this.adapter, (MaxAdFormat) this.primaryArg, (MaxAdViewAdapterListener) this.secondaryArg, (MaxAdapterResponseParameters) this.parameters, (Banner) first, (MolocoAdError.AdCreateError) second);
            case 1:
                // Kind 1 keeps the listener in primaryArg and the Activity in secondaryArg, but b
                // takes parameters before the Activity. These casts must stay in step with the
                // second constructor.
                return MolocoMediationAdapter.b((MolocoMediationAdapter) this.adapter, (MaxNativeAdAdapterListener) this.primaryArg, (MaxAdapterResponseParameters) this.parameters, (Activity) this.secondaryArg, (NativeAd) first, (MolocoAdError.AdCreateError) second);
            case 2:
                Modifier modifier = (Modifier) this.adapter;
                String str = (String) this.primaryArg;
                Function0 function0 = (Function0) this.secondaryArg;
                r0 adRendererState = (r0) this.parameters;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                x.a(modifier, str, function0, adRendererState, composer, 385);
                return Unit.INSTANCE;
            case 3:
                Activity activity = (Activity) this.adapter;
                m vastAdRenderer = (m) this.primaryArg;
                Function2 function2 = (Function2) this.secondaryArg;
                s adRendererContext = (s) this.parameters;
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                // Here secondaryArg is cast to Function2, while kinds 2 and default cast it to
                // Function0.
                y.f(activity, vastAdRenderer, function2, adRendererContext, composer2, 1);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 to 3 lands here, negative values included.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s vastRenderContext = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s) this.adapter;
                Function0 function02 = (Function0) this.primaryArg;
                Function0 function03 = (Function0) this.secondaryArg;
                Modifier modifier2 = (Modifier) this.parameters;
                Composer composer3 = (Composer) first;
                ((Integer) second).intValue();
                r.a(vastRenderContext, function02, function03, modifier2, composer3, 1);
                return Unit.INSTANCE;
        }
    }

    public MolocoAdapterCallback(MolocoMediationAdapter adapter, MaxNativeAdAdapterListener nativeListener, MaxAdapterResponseParameters p, Activity activity) {
        this.callbackKind = 1;
        this.adapter = adapter;
        this.primaryArg = nativeListener;
        parameters = p;
        secondaryArg = activity;
    }

    /**
     * Used for kinds 2 and up. secondaryArg is declared as BaseMarker, but invoke casts it to
     * Function0 or Function2, so the object passed must also implement the one its kind needs.
     */
    public MolocoAdapterCallback(Object adapter, Object primaryArg, BaseMarker secondaryArg, Object parameters, int ignored, int callbackKind) {
        this.callbackKind = callbackKind;
        this.adapter = adapter;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.parameters = parameters;
    }
}
