/*
 * One-argument function that sends each invoke to one of many unrelated calls, chosen by the index
 * fixed at construction. Each case casts the stored target and the incoming argument to the types
 * it needs. It then either calls a static helper with both or calls an instance method on the
 * target, and returns that call's result unchanged. Whoever builds the dispatcher must pair the
 * index with a target of the matching type, because a mismatch only fails, with
 * ClassCastException, when invoke runs.
 */
package unnamed;

import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.mibefen.sdk.engine.AdBlockReason;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.inmobi.media.Ff;
import com.inmobi.media.I2;
import com.inmobi.media.W;

import kotlin.jvm.functions.Function1;

import p.haeg.w.AdMobInterstitialSearchRecord;

public final class InvokeDispatcher implements Function1 {

    /**
     * Selects the case in invoke: values 0 to 28 have their own case, and any other value,
     * negative ones included, takes the default case.
     */
    public final int index;

    /**
     * Receiver or first argument of the chosen call; its runtime type must match the cast in that
     * index's case.
     */
    public final Object target;

    public InvokeDispatcher(Object listener, int i) {
        this.index = i;
        this.target = listener;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.index) {
            // Cases 0, 4, 12 and 18 take an OnPaidEventListener and hand it to a helper together
            // with the stored object.
            case 0:
                return p.haeg.w.PaidEventListenerHolder.o((p.haeg.w.PaidEventListenerHolder) this.target, (OnPaidEventListener) p0);
            case 1:
                return com.inmobi.media.ee.a((com.inmobi.media.ve) this.target, (Short) p0);
            case 2:
                // Cases 2, 8 and the default pass the argument on uncast, so any value, null
                // included, reaches the receiver.
                return ((p.haeg.w.SearchResultReceiver2) this.target).d(p0);
            case 3:
                return p.haeg.w.FoundWebViewRecord3.g((p.haeg.w.FoundWebViewRecord3) this.target, (WebView) p0);
            case 4:
                return p.haeg.w.PaidEventListenerHolder2.p((p.haeg.w.PaidEventListenerHolder2) this.target, (OnPaidEventListener) p0);
            case 5:
                // Cases 5, 11, 19 and 21 unbox the argument, so a null argument throws
                // NullPointerException before the target is reached.
                return com.inmobi.media.gi.a((com.inmobi.media.gi) this.target, ((Boolean) p0).booleanValue());
            case 6:
                return com.startapp.sdk.internal.ha.a((InputMethodManager) this.target, (InputMethodInfo) p0);
            case 7:
                return com.inmobi.media.hf.a((com.inmobi.media.hf) this.target, (Throwable) p0);
            case 8:
                return ((p.haeg.w.SearchResultReceiver8) this.target).d(p0);
            case 9:
                return com.inmobi.media.jb.a((com.inmobi.media.kb) this.target, (W) p0);
            case 10:
                return ((p.haeg.w.WebViewSearchKeeper.a) this.target).a((WebView) p0);
            case 11:
                return ((p.haeg.w.TrackedAdSwitch11) this.target).a(((Boolean) p0).booleanValue());
            case 12:
                return AdMobInterstitialSearchRecord.a((InterstitialAd) this.target, (OnPaidEventListener) p0);
            case 13:
                return com.inmobi.media.kk.a((com.inmobi.media.kk) this.target, (I2) p0);
            case 14:
                return ((p.haeg.w.FoundWebViewRecord14) this.target).a((WebView) p0);
            case 15:
                return com.inmobi.media.la.a((com.inmobi.media.la) this.target, (com.inmobi.media.c6) p0);
            case 16:
                return ((p.haeg.w.FoundWebViewRecord16) this.target).a((WebView) p0);
            case 17:
                return ((p.haeg.w.WebViewSearchKeeper17.a) this.target).a((WebView) p0);
            case 18:
                return p.haeg.w.AdManagerInterstitialTracker.a((AdManagerInterstitialAd) this.target, (OnPaidEventListener) p0);
            case 19:
                return ((p.haeg.w.AdManagerInterstitialTracker) this.target).a(((Boolean) p0).booleanValue());
            case 20:
                return ((p.haeg.w.WebViewSearchKeeper20.a) this.target).a((WebView) p0);
            case 21:
                return ((p.haeg.w.RewardedAdSwitch) this.target).a(((Boolean) p0).booleanValue());
            case 22:
                return p.haeg.w.FullScreenWebViewSearch.g((p.haeg.w.FullScreenWebViewSearch) this.target, (WebView) p0);
            case 23:
                return com.inmobi.media.t5.a((com.inmobi.media.t5) this.target, (Throwable) p0);
            case 24:
                return com.inmobi.media.t7.a((Ff) this.target, (com.inmobi.media.gi) p0);
            case 25:
                return p.haeg.w.FoundWebViewRecord25.g((p.haeg.w.FoundWebViewRecord25) this.target, (WebView) p0);
            case 26:
                return com.ironsource.sdk.controller.v.c((com.ironsource.sdk.controller.v) this.target, (com.ironsource.x8) p0);
            case 27:
                return ((p.haeg.w.WebViewSearchKeeper27.a) this.target).a((WebView) p0);
            case 28:
                // Expects the argument to be an AdBlockReason array, not a single reason.
                return ((p.haeg.w.AdBlockReasonsReceiver) this.target).a((AdBlockReason[]) p0);
            default:
                return ((p.haeg.w.SearchResultReceiver29) this.target).a(p0);
        }
    }

}
