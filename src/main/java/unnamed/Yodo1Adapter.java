/*
 * Connects AdapterBase's shared ad interface to the ad SDK's singleton rewarded and interstitial
 * ads. initialize must run first: it sets SDK options, registers listeners for both formats and
 * starts the SDK with the activity and appId. After that, cache loads one format, canShow checks
 * that it has loaded, and show presents it while storing the caller's callback for the listeners
 * to use. reportError turns SDK errors into text for the callback, and close detaches the
 * listeners before the base cleanup.
 */
package unnamed;

import android.app.Activity;

import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.error.Yodo1MasError;
import com.drateno.mas.helper.model.Yodo1MasAdBuildConfig;
import com.drateno.mas.interstitial.Yodo1MasInterstitialAd;
import com.drateno.mas.reward.Yodo1MasRewardAd;

import java.util.function.Consumer;

public final class Yodo1Adapter extends AdapterBase {
    public final String appId;
    public final Consumer callback;

    public Yodo1Adapter(Activity activity, final String appId, final Consumer callback) {
        super(activity);
        this.appId = appId;
        this.callback = callback;
    }

    /**
     * fmt is appended as plain text, not used as a format string. A null error gives code -1,
     * which maps to UNKNOWN like any unlisted code. Example: -600200 gives "DRATENO_<fmt>
     * code=-600200 category=ADVERT_NO_LOADED".
     */
    public static void reportError(final Yodo1Adapter adapter, final String fmt, final Yodo1MasError err) {
        final int code = err == null ? -1 : err.getCode();
        // Codes are checked in order and the first match wins; the finished string goes to the
        // callback given at construction.
        adapter.callback.accept("DRATENO_" + fmt +
                " code=" + code +
                " category=" + (
                code == -100000 ? "CONFIG_NETWORK" :
                        code == -100501 ? "CONFIG_GET" :
                                code == -400000 ? "APP_ID_ILLEGAL" :
                                        code == -400001 ? "APP_ID_UNVERIFIED" :
                                                code == -400002 ? "NECESSARY_ID_UNVERIFIED" :
                                                        code == -400003 ? "ACTIVITY_UNAVAILABLE" :
                                                                code == -400004 ? "LOW_RUNTIME_MEMORY" :
                                                                        code == -500000 ? "SDK_UNINITIALIZED" :
                                                                                code == -600000 ? "ADVERT_CONFIG_NULL" :
                                                                                        code == -600001 ? "ADVERT_UNINITIALIZED" :
                                                                                                code == -600200 ? "ADVERT_NO_LOADED" :
                                                                                                        code == -600201 ? "ADVERT_SHOW_FAIL" :
                                                                                                                code == -600202 ? "ADVERT_LOAD_FAIL" :
                                                                                                                        code == -600205 ? "CAPPING_PACING_NOT_MET" :
                                                                                                                                code == -600206 ? "AD_SERVING_LIMITED" :
                                                                                                                                        code == -700000 ? "UMP_DISABLED" :
                                                                                                                                                code == -700001 ? "UMP_NOT_EU_GEOGRAPHY" :
                                                                                                                                                        code == -700002 ? "UMP_ADMOB_ID_MISSING" :
                                                                                                                                                                code == -700003 ? "UMP_CONSENT_FORM_ERROR" :
                                                                                                                                                                        "UNKNOWN"));
    }

    @Override
    public boolean canShow(final AdRequestType t, final String n) {
        // Without an activity nothing can be shown, and the placement name n plays no part in the
        // check.
        return this.activity != null &&
                (AdapterBase.isRewarded(t) ? Yodo1MasRewardAd.getInstance().isLoaded() :
                        Yodo1MasInterstitialAd.getInstance().isLoaded());
    }

    @Override
    public void initialize(final AdParams p1, final AdParams p2) {
        // The flag is set on both singletons before the SDK starts, so it is in place from the
        // first load.
        Yodo1MasRewardAd.getInstance().autoDelayIfLoadFail = true;
        Yodo1MasInterstitialAd.getInstance().autoDelayIfLoadFail = true;

        // The build config that enables the privacy dialog is applied before initMas, so it is set
        // when the SDK starts.
        Yodo1MasAdBuildConfig adconfig = new Yodo1MasAdBuildConfig.Builder().enableUserPrivacyDialog(true).build();
        Yodo1Mas.getInstance().setAdBuildConfig(adconfig);

        // 注册广告状态回调
        Yodo1MasRewardAd.getInstance().setAdListener(new CallbackDispatcher(this, 14));
        // Interstitial events go to a different listener type from rewarded ones, which use
        // dispatcher kind 14; both listeners receive this adapter.
        Yodo1MasInterstitialAd.getInstance().setAdListener(new SharedCallbackHolder(this));

        // Both parameter sets are handed to the result handler together with this adapter.
        Yodo1Mas.getInstance().initMas(this.activity, this.appId, new InitResultHandler(this, p1, p2));
    }

    @Override
    public void close() {
        // Listeners are cleared on the singletons before the base close, so the SDK stops calling
        // into this adapter.
        Yodo1MasRewardAd.getInstance().setAdListener(null);
        Yodo1MasInterstitialAd.getInstance().setAdListener(null);
        super.close();
    }

    @Override
    public void show(final AdRequestType t, final String k, final AdShowCallback ad) {
        // If the ad is not ready, the callback gets false at once and no show state changes.
        if (canShow(t, k)) {
            // A stored callback with completed reset marks a show as in progress.
            this.showCallback = ad;
            this.completed = false;
            if (AdapterBase.isRewarded(t)) {
                // An empty key uses the one-argument showAd, and any other key is passed to the
                // two-argument form; a null k throws here.
                if (k.isEmpty()) {
                    Yodo1MasRewardAd.getInstance().showAd(this.activity);
                } else {
                    Yodo1MasRewardAd.getInstance().showAd(this.activity, k);
                }
            } else if (k.isEmpty()) {
                Yodo1MasInterstitialAd.getInstance().showAd(this.activity);
            } else {
                Yodo1MasInterstitialAd.getInstance().showAd(this.activity, k);
            }
        } else
            ad.onResult(false);
    }

    @Override
    public void cache(final boolean m) {
        // true loads the rewarded ad and false the interstitial; both use the stored activity.
        if (m) {
            Yodo1MasRewardAd.getInstance().loadAd(this.activity);
        } else {
            Yodo1MasInterstitialAd.getInstance().loadAd(this.activity);
        }
    }
}
