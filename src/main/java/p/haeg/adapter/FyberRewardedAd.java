/*
 * Adapts an MRAID rewarded ad so it can be verified. The constructor builds a feature manager
 * whose player is an audio-track player, loads the network's provider, and attaches the loaded ad
 * with the MRAID rewarded load type. updateMediatorData wraps the ad in a RewardedLoader built on
 * the params' extractor, and onRefresh forwards to that loader. When the ad loads and the
 * extractor already holds a web view, the matching WebView is searched for asynchronously using
 * the provider's md value and is handed to the web-view handler. An attached activity is posted to
 * the event bus as player data.
 */
package p.haeg.adapter;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

import kotlin.Unit;
import unnamed.MainDispatcherRef;
import unnamed.DefaultDispatcherRef;

public class FyberRewardedAd extends AdNetworkBaseHandler {

    /**
     * Set by loadProvider in the constructor; onAdLoaded reads its provider info to get the md
     * value.
     */
    public FyberAdProvider adProvider;

    /**
     * Created only in updateMediatorData; onRefresh calls it directly, so a refresh must not come
     * before the mediator data has been set.
     */
    private RewardedLoader loader;

    public FyberRewardedAd(@NonNull AdNetworkParams adNetworkParams) {
        // The audio-track player's tag string is the text of its own reflection id.
        super(
                adNetworkParams,
                new FeatureManager(new FeaturesParams(
                        adNetworkParams.getEventBus(),
                        adNetworkParams.getScope(),
                        AdSdk.FYBER,
                        FyberActivityRegistry.INSTANCE.getActivityClassNames(),
                        AdFormat.REWARDED,
                        adNetworkParams.getMediatorExtraData().getMediatorSdk(),
                        adNetworkParams.getMediatorExtraData().getAdUnitId(),
                        new AudioTrackPlayer(new PlayerParams(
                                AdSdk.FYBER,
                                AdFormat.REWARDED,
                                AdDataType.MRAID,
                                adNetworkParams.getScope(),
                                ReflectionId.FYBER_REWARDED_MRAID_AUDIO_TRACK,
                                DefaultDispatcherRef.a,
                                MainDispatcherRef.a,
                                ReflectionId.FYBER_REWARDED_MRAID_AUDIO_TRACK.toString(),
                                PlayerConfigOwner.AD,
                                null
                        )),
                        null
                )),
                false
        );

        loadProvider();
        // The loaded ad and the MRAID rewarded load type are passed at construction rather than
        // being left for a later update.
        attachAd(
                adNetworkParams.getLoadedAd(),
                adNetworkParams.getMediatorExtraData(),
                AdLoadType.REWARDED_AD_MRAID,
                null
        );
    }

    @Override
    public void updateMediatorData(Object loadedAd, MediatorExtraData mediatorExtraData) {
        // The params' extractor must be of the network-specific extractor type, or the cast
        // throws.
        setAdWrapper(loader = new RewardedLoader(
                loadedAd,
                getFeatureManager().getFeaturesParams().getDisplayActivityClassNameList(),
                mediatorExtraData,
                (FyberExtractor) getAdParams().getExtractor(),
                getEventBus()
        ));
    }

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        super.onActivityAttached(activity);
        if (activity != null) {
            // The activity itself, not a view found inside it, is posted as player data.
            getEventBus().post(AdEventType.ON_AD_PLAYER_DATA_READY, activity);
        }
    }

    @Override
    public void onRefresh() {
        loader.onRefresh();
    }

    @Override
    public void onAdLoaded(@Nullable Object loadedAd) {
        // super.onAdLoaded is not called; finding the web view is the only work done at load time.
        FyberExtractor extractor = ((FyberExtractor) getAdParams().getExtractor());
        // With no extractor, or no web view held by it yet, no search starts and the load has no
        // further effect here.
        if (extractor != null && extractor.getWebView() != null) {
            // The search starts from the extractor's web view and uses the md value the provider
            // gives for the mediator SDK and the rewarded format; the callback returns Unit
            // because the API takes a Kotlin function.
            ObjectFactory.INSTANCE.findObjectAsync(
                    ReflectionId.FYBER_REWARDED_WEBVIEW,
                    WebView.class,
                    extractor.getWebView(),
                    adProvider.getProviderInfo().getActualMd(getAdParams().getMediatorExtraData().getMediatorSdk(), AdFormat.REWARDED),
                    (view) -> {
                        showWebView(view);
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    public final void loadProvider() {
        adProvider = (FyberAdProvider) AdSdkRegistry.getInstance().getAdapter(AdSdk.FYBER, AdFormat.REWARDED);
    }

    private void showWebView(WebView webView) {
        getWebViewHandler().onWebViewReady(webView);
    }

}
