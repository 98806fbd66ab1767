package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class BannerAdapterFactory: AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        // Paused params get the native JSON extractor. Otherwise, the cast throws if the GAM
        // banner config is missing or of another type.
        val extractor = if (adNetworkParams.isPaused) {
            GamNativeAdapter(
                adNetworkParams.mediatorExtraData.mediatorSdk,
                AdFormat.BANNER,
                ReflectionIdHolder(ReflectionId.GAM_NATIVE_JSON)
            )
        } else {
            AdViewTracker(
                (AdSdkRegistry.getInstance().getAdapterConfig(AdSdk.GAM, AdFormat.BANNER) as GamBannerConfig),
                adNetworkParams.mediatorExtraData.mediatorSdk,
                AdFormat.BANNER,
                ReflectionId.GAM_BANNER
            )
        }.also {
            // The creative must load before getDataType is read below, because the adapter choice
            // depends on it.
            adNetworkParams.extractor = it
            it.loadCreative(WeakReference(adNetworkParams.loadedAd))
        }
        val adUnitResolver =
            when (extractor.getDataType()) {
                // Only JSON gets the native banner adapter. Anything else is handled as MRAID.
                AdDataType.JSON -> GamBannerAdapter(adNetworkParams)
                else -> GamBannerMraidAdNetwork(adNetworkParams)
            }
        return adUnitResolver
    }
}
