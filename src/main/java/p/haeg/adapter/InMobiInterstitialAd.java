/*
 * Adapts an interstitial so it can be verified by locating its web view through reflection events.
 * The constructor builds a feature manager that watches one fixed display activity and uses a
 * no-op player muter, then loads the provider and attaches the loaded ad. Both load and display go
 * through dispatchAdEvent, which needs a non-null event object and provider and extracts the web
 * view using the provider's md value. On load, a missing web view is reported as validated on
 * display. Verification status is always WAIT_FOR_DIAGNOSING, and release also removes this
 * format's entry from the shared global data.
 */
package p.haeg.adapter;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.adapter.VerificationStatus;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.util.Map;

import kotlin.Unit;

public class InMobiInterstitialAd extends AdNetworkBaseHandler {

    public InMobiAdProvider adProvider;

    public InMobiInterstitialAd(@NonNull AdNetworkParams params) {
        // The display activity list is a single fixed class name rather than a registry lookup.
        super(params, new FeatureManager(new FeaturesParams(
                params.getEventBus(),
                params.getScope(),
                AdSdk.INMOBI,
                java.util.Collections.singletonList("com.inmobi.ads.rendering.InMobiAdActivity"),
                AdFormat.INTERSTITIAL,
                params.getMediatorExtraData().getMediatorSdk(),
                params.getMediatorExtraData().getAdUnitId(),
                new NoOpPlayerMuter(),
                null
        )), false);
        loadProvider();
        attachAd(
                params.getLoadedAd(),
                params.getMediatorExtraData(),
                null,
                null
        );
    }

    @Override
    public void updateMediatorData(Object loadedAd, MediatorExtraData mediatorExtraData) {
        // If any of these inputs is null, the method returns and the previous wrapper stays
        // unchanged.
        if (loadedAd == null || mediatorExtraData == null || getAdNetworkParams().getDataExtractor() == null) return;
        FeatureManager features = getFeatureManager();
        // A missing feature manager or missing feature params gives a null activity list instead
        // of an exception.
        setAdWrapper(new MediatorAdWrapper(loadedAd, features != null && features.getFeaturesParams() != null ? features.getFeaturesParams().getDisplayActivityClassNameList() : null,
                AdFormat.INTERSTITIAL, mediatorExtraData, (AdDataExtractor<Object>) getAdNetworkParams().getDataExtractor(), getEventBus()));
    }

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        super.onActivityAttached(activity);
        // The activity is used as the event object, so a null activity dispatches nothing, and no
        // callback is passed at display.
        dispatchAdEvent(activity, "onAdDisplayed", null);
    }

    @Override
    public void onRefresh() {
        // A refresh only reads the provider from the registry again.
        loadProvider();
    }

    @Override
    public VerificationStatus getVerificationStatus() {
        return VerificationStatus.WAIT_FOR_DIAGNOSING;
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        // super.onAdLoaded is not called; the loaded ad is the event object, and onWebViewReady
        // receives the search result.
        dispatchAdEvent(loadedAd, "onAdLoaded", this::onWebViewReady);
    }

    @Override
    public void release() {
        super.release();
        Map<String, Object> globalData = AdHolder2.Companion.getGlobalData();
        if (globalData != null) {
            // The entry is keyed by the mediator's ad format; a null map is skipped.
            globalData.remove(getAdNetworkParams().getMediatorExtraData().getAdFormat());
        }
    }

    public final void loadProvider() {
        adProvider = (InMobiAdProvider) AdSdkRegistry.getInstance().getAdapter(AdSdk.INMOBI, AdFormat.INTERSTITIAL);
    }

    public final void dispatchAdEvent(Object adLoadedEvent, String methodName, @Nullable WebViewCallback webViewCallback) {
        if (adLoadedEvent != null && adProvider != null) {
            // A null md value from the provider is sent as 0.
            Integer actualMd = adProvider.getProviderInfo().getActualMd(getAdNetworkParams().getMediatorExtraData().getMediatorSdk(), AdFormat.INTERSTITIAL);
            getWebViewExtractor().extract(
                    new AdLoadedEvent(
                            getAdNetworkParams().getScope(),
                            ReflectionId.INMOBI_INTERSTITIAL_WEBVIEW,
                            adLoadedEvent,
                            actualMd != null ? actualMd : 0,
                            getWebViewHandler(),
                            InMobiInterstitialAd.class,
                            methodName,
                            getAdData(),
                            webViewCallback != null ? (webView) -> webViewCallback.onWebViewReady(webView) : null
                    )
            );
        }
    }

    // Reports the ad as validated on display when no web view was found
    public final Unit onWebViewReady(@Nullable WebView view) {
        // A report is made only when no view was found and an events bridge exists; a found view
        // reports nothing here.
        if (view == null && getAdNetworkParams().getEventsBridge() != null)
            getAdNetworkParams().getEventsBridge().onAdNotVerified(
                    getAdNetworkParams().getMediatorExtraData().getAdView(),
                    AdFormat.INTERSTITIAL,
                    AdSdk.INMOBI,
                    getAdNetworkParams().getMediatorExtraData().getAdUnitId(),
                    DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
                    getAdNetworkParams().getPublisherEventsBridge()
            );
        return Unit.INSTANCE;
    }

    @FunctionalInterface
    public interface WebViewCallback {
        Unit onWebViewReady(@Nullable WebView webView);
    }
}
