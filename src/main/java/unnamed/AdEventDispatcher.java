/*
 * Adapts ten static handlers to one ResultCallback: the constructor fixes an action code, a target
 * and an argument, and accept forwards them together with the delivered result. Each branch casts
 * the target, argument and result to the types its handler declares, so a non-null value of the
 * wrong type throws ClassCastException only when accept runs, not when the object is built.
 */
package unnamed;

import android.webkit.WebView;

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import p.haeg.adapter.ResultCallback;
import p.haeg.w.MaxAdReceiver;
import p.haeg.w.MaxAdSearchRecord;
import p.haeg.w.MaxAdSearchRecord2;
import p.haeg.w.AdMobInterstitialSearchRecord;
import p.haeg.w.NetworkConfigWebViewRecord$a;
import p.haeg.w.RewardedAdSwitch$a;

/**
 * A single class serves ten callbacks. action picks the call, argument is fixed when the object is
 * built, and obj arrives when accept is invoked.
 */
public final class AdEventDispatcher implements ResultCallback<Object> {
    /**
     * Codes 0 to 8 pick explicit branches; any other value, negatives included, runs the default
     * branch.
     */
    public final int action;
    /**
     * Always passed as the first parameter to the chosen handler.
     */
    public final Object target;
    /**
     * Passed second; branches 2 and 8 hand it on uncast as a plain Object, the rest cast it to an
     * ad or config type.
     */
    public final Object argument;

    public AdEventDispatcher(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        // Only branches 2, 6 and 8 cast the delivered result, to WebView; every other branch
        // passes it on uncast.
        switch (this.action) {
            case 0:
                MaxAdReceiver.c((MaxAdReceiver) this.target, (MaxAd) this.argument, obj);
                return;
            case 1:
                MaxAdSearchRecord.c((MaxAdSearchRecord) this.target, (MaxAd) this.argument, obj);
                return;
            case 2:
                p.haeg.w.AdWebViewSearchRecord2.g((p.haeg.w.AdWebViewSearchRecord2) this.target, this.argument, (WebView) obj);
                return;
            case 3:
                MaxAdSearchRecord2.c((MaxAdSearchRecord2) this.target, (MaxAd) this.argument, obj);
                return;
            case 4:
                AdMobInterstitialSearchRecord.b((AdMobInterstitialSearchRecord) this.target, (InterstitialAd) this.argument, obj);
                return;
            case 5:
                p.haeg.w.AdManagerInterstitialTracker.L((p.haeg.w.AdManagerInterstitialTracker) this.target, (AdManagerInterstitialAd) this.argument, obj);
                return;
            case 6:
                NetworkConfigWebViewRecord$a.a((p.haeg.w.NetworkConfigWebViewRecord) this.target, (RefGenericConfigAdNetworksDetails) this.argument, (WebView) obj);
                return;
            case 7:
                RewardedAdSwitch$a.a((RewardedAdSwitch$a) this.target, (RewardedAd) this.argument, obj);
                return;
            case 8:
                p.haeg.w.AdWebViewSearchRecord8.a((p.haeg.w.AdWebViewSearchRecord8) this.target, this.argument, (WebView) obj);
                return;
            // The tenth case, reached by any code outside 0 to 8, expects a RewardedAdSearchRecord
            // target with a RewardedAd argument.
            default:
                p.haeg.w.RewardedAdSearchRecord.L((p.haeg.w.RewardedAdSearchRecord) this.target, (RewardedAd) this.argument, obj);
        }
    }
}
