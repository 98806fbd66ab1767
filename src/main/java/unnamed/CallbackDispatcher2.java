/*
 * Adapts one object to many callback interfaces at once. The constructor stores a target and an
 * integer flag, and each interface method passes its arguments, together with the target, to a
 * helper chosen by that flag. Methods with a switch pick the helper and cast the target to that
 * helper's type. Methods without one ignore the flag and always cast the target to one fixed type.
 * A dispatcher therefore works only through the methods that match the flag and target it was
 * built with, and other calls fail with ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.mediation.adapter.MaxAdapter;
import com.ironsource.B;
import com.ironsource.C;
import com.ironsource.E;
import com.ironsource.I;
import com.ironsource.L2;
import com.ironsource.N2;
import com.ironsource.Zb;
import com.startapp.sdk.ads.video.vast.VASTErrorCodes;
import com.unity3d.services.core.webview.WebView;

import io.bidmachine.NetworkConfig;
import io.bidmachine.TrackEventType;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

import kotlin.Unit;

import p.haeg.w.DeferredStepCounter5;
import p.haeg.w.DeferredStepCounter11;

public final class CallbackDispatcher2 implements LazyValue, DispatchTarget, E, p.haeg.w.DeferredStepHost.a, OnApplyWindowInsetsListener, p.haeg.w.SdkEventListener, com.applovin.impl.s4.b, com.applovin.impl.sdk.c.b, com.startapp.sdk.internal.i7, MaxAdapter.OnCompletionListener, com.startapp.sdk.internal.cj, p.haeg.w.WebViewSearchKeeper17.a, p.haeg.w.WebViewSearchKeeper20.a, com.applovin.impl.u0.c, com.applovin.impl.s3.b, N2, p.haeg.w.WebViewSearchKeeper27.a {

    /**
     * Picks the branch in each switch; flags that a method does not list fall to that method's
     * default branch.
     */
    public final int flag;
    public final Object target;

    public CallbackDispatcher2(Object object, int value) {
        this.flag = value;
        this.target = object;
    }

    @Override
    public B a(C c, I i) {
        // Flag 2 forwards to Zb; any other flag treats the target as o6.
        switch (this.flag) {
            case 2:
                return Zb.l((Zb) this.target, c, i);
            default:
                return com.ironsource.o6.b((com.ironsource.o6) this.target, c, i);
        }
    }

    @Override
    public Object apply(Object object) {
        // Flag 4 treats the target as AdEntry and any other flag treats it as o7; the argument is
        // cast to h5 in both cases.
        switch (this.flag) {
            case 4:
                return com.applovin.impl.sdk.ad.b.a((AdEntry) this.target, (com.applovin.impl.h5) object);
            default:
                return com.applovin.impl.o7.e1((com.applovin.impl.o7) this.target, (com.applovin.impl.h5) object);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Ignores the flag, so the target must be a WebView from the imported package.
        return WebView.a((WebView) this.target, view, windowInsetsCompat);
    }

    @Override
    public Object get() {
        // Flag 0 asks the player activity for the value. Flag 12 builds a log line from the event
        // type's string form. Every other flag reads the network key from a NetworkConfig target.
        switch (this.flag) {
            case 0:
                return VideoPlayerActivity.e((VideoPlayerActivity) this.target);
            case 12:
                return "Dispatching event to server - " + (TrackEventType) this.target;
            default:
                return MathUtils.concat("Load network from json config completed successfully: ", ((NetworkConfig) this.target).getNetworkKey());
        }
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        // Ignores the flag, so the target must be an s4.
        com.applovin.impl.mediation.f.b((com.applovin.impl.s4) this.target, initializationStatus, str);
    }

    /**
     * Unlisted flags all reach the DefaultDeferredStepCounter branch, so a wrong flag fails on the cast rather than being
     * skipped.
     */
    @Override
    public void run() {
        switch (this.flag) {
            case 3:
                p.haeg.w.DeferredStepCounter3.c((p.haeg.w.DeferredStepCounter3) this.target);
                return;
            case 5:
                DeferredStepCounter5.a((DeferredStepCounter5) this.target);
                return;
            case 11:
                DeferredStepCounter11.a((DeferredStepCounter11) this.target);
                return;
            case 18:
                p.haeg.w.DeferredStepCounter18.b((p.haeg.w.DeferredStepCounter18) this.target);
                return;
            default:
                p.haeg.w.DefaultDeferredStepCounter.f((p.haeg.w.DefaultDeferredStepCounter) this.target);
                return;
        }
    }

    @Override
    public L2 a(boolean z) {
        // Ignores the flag, so the target must be a ua.
        return com.ironsource.ua.b((com.ironsource.ua) this.target, z);
    }

    @Override
    public Object a(Object object) {
        // Flags 9, 21 and 23 treat the argument as a Throwable. Any other flag treats both the
        // target and the argument as Long values and passes them to u3.c.
        switch (this.flag) {
            case 9:
                return com.startapp.sdk.internal.da.a((com.startapp.sdk.internal.da) this.target, (Throwable) object);
            case 21:
                return ((com.startapp.sdk.internal.t1) this.target).a((Throwable) object);
            case 23:
                return ((com.startapp.sdk.internal.u1) this.target).a((Throwable) object);
            default:
                return com.applovin.impl.u3.c((Long) this.target, (Long) object);
        }
    }

    @Override
    public void a(com.applovin.impl.sdk.c.a aVar) {
        // Ignores the flag, so the target must be a d.
        com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) this.target, aVar);
    }

    @Override
    public void a(List list, VASTErrorCodes vASTErrorCodes) {
        // Ignores the flag, so the target must be a k8.
        com.startapp.sdk.internal.k8.a((com.startapp.sdk.internal.k8) this.target, list, vASTErrorCodes);
    }

    @Override
    public Unit a(android.webkit.WebView webView) {
        // Flags 14 and 15 select keepers 17 and 20; any other flag casts the target to
        // WebViewSearchKeeper27.
        switch (this.flag) {
            case 14:
                return ((p.haeg.w.WebViewSearchKeeper17) this.target).a(webView);
            case 15:
                return ((p.haeg.w.WebViewSearchKeeper20) this.target).a(webView);
            default:
                return ((p.haeg.w.WebViewSearchKeeper27) this.target).a(webView);
        }
    }

    /**
     * Flag 6 passes target as the SdkEventListener interface. Other flags need a LastSdkEventKeeper target.
     */
    @Override
    public void a(p.haeg.w.AdEventSource abVar, String str, Object obj) {
        switch (this.flag) {
            case 6:
                p.haeg.w.AdEventForwarder.a((p.haeg.w.SdkEventListener) this.target, abVar, str, obj);
                return;
            default:
                ((p.haeg.w.LastSdkEventKeeper) this.target).a(abVar, str, obj);
                return;
        }
    }

    @Override
    public void a(com.applovin.impl.u0.b bVar) {
        // Ignores the flag, so the target must be a u0.
        com.applovin.impl.u0.f((com.applovin.impl.u0) this.target, bVar);
    }

    @Override
    public void a(boolean z, Object object, Object object2) {
        // Flags 7 and 20 forward both objects with their own casts. The default branch casts them
        // to Void, so only null values pass there.
        switch (this.flag) {
            case 7:
                com.applovin.impl.c6.f((com.applovin.impl.c6) this.target, z, (com.applovin.impl.p2) object, (Exception) object2);
                return;
            case 20:
                com.applovin.impl.s4.b((com.applovin.impl.s4.a) this.target, z, object, object2);
                return;
            default:
                com.applovin.impl.w1.g((com.applovin.impl.w1) this.target, z, (Void) object, (Void) object2);
                return;
        }
    }
}
