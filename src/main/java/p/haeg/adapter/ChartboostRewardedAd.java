/*
 * Adapts a rewarded ad that carries VAST data so it can be verified. The constructor builds a
 * feature manager with a VAST player source and looks up the network's provider in the registry.
 * It then attaches the mediator data with no loaded ad. The ad reaches the adapter later through
 * updateMediatorData, which wraps it in a VAST loader and sets that loader as the ad wrapper. When
 * a display activity is attached, any SurfaceView found in it is posted as player data, and
 * web-view extraction starts with the provider's VAST value, so loadProvider must have run before
 * display.
 */
package p.haeg.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdDataType;
import com.mibefen.sdk.engine.adformat.AdFormat;

import unnamed.MainDispatcherRef;
import unnamed.DefaultDispatcherRef;

public class ChartboostRewardedAd extends AdNetworkAdapter {

    /**
     * Set by loadProvider in the constructor; reportDisplayed reads its VAST info, so it must be
     * set before an activity is attached.
     */
    public ChartboostVastAd vastAd;

    private ChartboostVastLoader loader;

    public ChartboostRewardedAd(@NonNull AdNetworkParams adNetworkParams) {
        // createMediation is static because it is evaluated as a constructor argument, before the
        // instance exists.
        super(adNetworkParams, createMediation(adNetworkParams), false);
        loadProvider();
        // No loaded ad is passed at construction; the ad arrives later through updateMediatorData.
        attachAd(
                null,
                adNetworkParams.getMediatorExtraData(),
                null
        );
    }


    /**
     * The activity class names taken from the registry here are what updateMediatorData later
     * reads back as the display activity list for the loader.
     */
    public static FeatureManager createMediation(AdNetworkParams adNetworkParams) {
        return new FeatureManager(new FeaturesParams(
                adNetworkParams.getEventBus(),
                adNetworkParams.getScope(),
                AdSdk.CHARTBOOST,
                ChartboostActivityRegistry.INSTANCE.getActivityClassNames(),
                AdFormat.REWARDED,
                adNetworkParams.getMediatorExtraData().getMediatorSdk(),
                adNetworkParams.getMediatorExtraData().getAdUnitId(),
                createVastSource(adNetworkParams),
                null
        ));
    }

    /**
     * The VAST player source is keyed by the rewarded media player reflection id and, unlike the
     * MRAID adapter's audio-track player, is given no tag string.
     */
    public static AdLifecycle createVastSource(AdNetworkParams adNetworkParams) {
        return new AdRequestWrapper(new PlayerParams(
                AdSdk.CHARTBOOST,
                AdFormat.REWARDED,
                AdDataType.VAST,
                adNetworkParams.getScope(),
                ReflectionId.CHARTBOOST_REWARDED_MEDIA_PLAYER,
                DefaultDispatcherRef.a,
                MainDispatcherRef.a,
                null,
                PlayerConfigOwner.AD,
                null
        ));
    }

    @Override
    public void onActivityAttached(@Nullable Activity activity) {
        super.onActivityAttached(activity);
        // Called before the null check, so the finder receives the activity even when it is null.
        attachSurfaceView(activity);
        // Without an activity there is nothing to extract a web view from, so display reporting
        // stops here.
        if (activity == null) return;
        reportDisplayed(activity);
    }

    public final void reportDisplayed(Activity activity) {
        // The event names this class and "onAdDisplayed" as the reported hook and carries the VAST
        // md value from the provider; no callback is given for when the web view is found.
        getWebViewExtractor().extract(
                new AdLoadedEvent(
                        getAdParams().getScope(),
                        ReflectionId.CHARTBOOST_REWARDED_VAST_WEBVIEW,
                        activity,
                        vastAd.getVastInfo().getVastMD(),
                        getWebViewHandler(),
                        ChartboostRewardedAd.class,
                        "onAdDisplayed",
                        getAdData(),
                        null
                )
        );
    }

    public final void attachSurfaceView(Activity activity) {
        // Only a found view is posted, so an activity without a video surface posts nothing.
        View view = ViewFinder.INSTANCE.findView(activity, new String[]{"android.view.SurfaceView"});
        if (view != null) {
            getEventBus().post(AdEventType.ON_AD_PLAYER_DATA_READY, view);
        }
    }

    public final void loadProvider() {
        // The registry returns a general adapter, and the cast throws ClassCastException if
        // another type is registered for this network and format.
        vastAd = (ChartboostVastAd) AdSdkRegistry.getInstance().getAdapter(AdSdk.CHARTBOOST, AdFormat.REWARDED);
    }

    @Override
    public void updateMediatorData(Object loadedAd, MediatorExtraData mediatorExtraData) {
        try {
            // The loader is kept in a field as well as installed as the ad wrapper.
            setAdWrapper(loader = new ChartboostVastLoader(
                    loadedAd,
                    getFeatureManager().getFeaturesParams().getDisplayActivityClassNameList(),
                    mediatorExtraData,
                    AdLoadType.REWARDED_AD_VAST,
                    getAdParams().getDataExtractor(),
                    getEventBus()
            ));
        } catch (Exception e) {
            // An exception while building the loader is logged rather than propagated, and any
            // earlier wrapper stays in place because setAdWrapper is never reached.
            ErrorLogger.INSTANCE.log(e);
        }
    }

    @Override
    public void onAdLoaded(@Nullable Object loadedAd) {
        // Only delegates to the base class; no adapter-specific load work is done here.
        super.onAdLoaded(loadedAd);
    }
}
