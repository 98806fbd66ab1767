package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.ConcurrentHashMap

/**
 * The configs of the ad networks, one per network and ad format (built from the SDK config's
 * section of that network). The network parts look their config up here.
 */
class AdSdkRegistry private constructor() {
    private val configs = ConcurrentHashMap<Pair<AdSdk, AdFormat>, Any>()

    fun register(adSdk: AdSdk, adFormat: AdFormat, config: Any) {
        configs[adSdk to adFormat] = config
    }

    /** The config of the network for the format; null when none is registered. */
    fun getConfig(adSdk: AdSdk, adFormat: AdFormat): Any? = configs[adSdk to adFormat]

    /** The version of the network's adapter, as the ad network registry resolves it. */
    fun getAdapterVersion(adSdk: AdSdk): String = AdNetworkRegistry.getAdapterVersion(adSdk)

    /** The pattern a native ad's click URL must match (SDK config "urlPattern"); null when none is set. */
    fun getUrlPattern(): java.util.regex.Pattern? =
        AHConfig.sdkHolder.getStringOrDefault("urlPattern", "").takeIf { it.isNotEmpty() }?.let { java.util.regex.Pattern.compile(it) }

    fun getAdNetworkHandler(adSdk: AdSdk, adFormat: AdFormat): Any? = getConfig(adSdk, adFormat)

    fun getAdapter(adSdk: AdSdk, adFormat: AdFormat): Any? = getConfig(adSdk, adFormat)

    fun getAdInstance(adSdk: AdSdk, adFormat: AdFormat): Any? = getConfig(adSdk, adFormat)

    /** Whether the SDK has an adapter for the network. */
    fun isSupported(adSdk: AdSdk): Boolean = AdNetworkRegistry.adNetworks.containsKey(adSdk)

    /** A network takes part in a format while a config for it is registered. */
    fun isAdNetworkEnabled(adSdk: AdSdk, adFormat: AdFormat): Boolean = getConfig(adSdk, adFormat) != null

    companion object {
        private val instance = AdSdkRegistry()

        @JvmStatic
        fun getInstance(): AdSdkRegistry = instance
    }
}
