/*
 * Keeps the map from each AdSdk to the adapter that serves it, along with the supported-version
 * and enabled-network JSON, both read by the sdk's lower-case name. initializeConfigs rebuilds the
 * map under a lock: it resets state, stores the two configs, registers the ready built-in adapters
 * plus the LevelPlay alias, then logs versions and may print adapter status. Custom networks
 * survive each rebuild. A mismatch listener, once set, is told at once about adapters whose status
 * is VERSION_MISMATCH.
 */
package p.haeg.adapter

import com.mibefen.sdk.adapter.AdapterMismatchListener
import com.mibefen.sdk.configuration.model.AdapterStatus
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.MibeFen
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

internal object AdNetworkRegistry {

    /**
     * A concurrent map, so lookups from other threads can run while a rebuild replaces entries.
     */
    val adNetworks = ConcurrentHashMap<AdSdk, BaseAdapter>()

    /** The registry under the name some callers use. */
    val instance: AdNetworkRegistry get() = this

    private var mismatchListener: AdapterMismatchListener? = null

    private var supportedVersions: JSONObject? = null
    private var enabledNetworks: JSONObject? = null

    fun getNetworkVersionsArray(adSdk: AdSdk): JSONArray? = supportedVersions?.optJSONArray(adSdk.getLowerCaseName())

    fun getAdapterStatus(adSdk: AdSdk): AdapterStatus? {
        return adNetworks[adSdk]?.adapterStatus
    }

    /**
     * False when no config has been stored or the network's key is absent.
     */
    fun isNetworkEnabled(adSdk: AdSdk): Boolean = enabledNetworks?.optBoolean(adSdk.getLowerCaseName(), false) ?: false

    @Synchronized
    fun initializeConfigs(
        supportedAdNetworkVersionConfig: JSONObject?, enabledAdNetworksConfig: JSONObject?, needToPrint: Boolean
    ): Boolean {
        resetState()
        supportedVersions = supportedAdNetworkVersionConfig
        enabledNetworks = enabledAdNetworksConfig

        registerDefaultAdapters()
        logAdapterVersions()

        // Status is printed only when the caller asks, logging is on and no direct-mediation
        // integration reports itself.
        if (needToPrint && SdkController.isLoggingEnabled() && !isMediationIntegrated()) {
            AdapterStatusPrinter.print(adNetworks)
        }
        return true
    }

    fun isMediationIntegrated(): Boolean {
        return MibeFen.useAsDirectMediation()?.isMediationIntegrated() ?: false
    }

    // LevelPlay is served by the ironSource adapter
    fun registerLevelPlayAdapter() {
        // Both keys point to the same adapter instance; nothing is added when ironSource did not
        // register.
        adNetworks[AdSdk.IRONSOURCE]?.let { ironSourceAdapter ->
            adNetworks[AdSdk.LEVELPLAY] = ironSourceAdapter
        }
    }

    fun clearNonCustomNetworks() {
        // Removing through the key view deletes the map entries, so adapters added by
        // registerCustomAdNetwork stay across reinitialization.
        adNetworks.keys.removeAll { !it.isCustomAdNetwork() }
    }

    fun registerCustomAdNetwork(customAdNetwork: BaseAdapter) {
        adNetworks[customAdNetwork.adSdk] = customAdNetwork
        // A network added after a successful init has its resolvedSdkVersion read here, as
        // logAdapterVersions does for adapters registered during init.
        if (SdkController.getInitState() == InitState.InitializationSucceeded) {
            customAdNetwork.resolvedSdkVersion
        }
    }

    fun logAdapterVersions() {
        AdLogger.profile {
            for ((_, adapter) in adNetworks) {
                AdLogger.profile {
                    adapter.resolvedSdkVersion
                }
            }
        }
    }

    fun registerDefaultAdapters() {
        // Only adapters that report ready are registered; an adapter that is not ready leaves its
        // AdSdk without an entry.
        // The built-in adapters: this list named 30 (BuiltInAdapter01..30 and IronSourceAdapter,
        // which is IronSourceAdapterInfo) that no file defines; the network adapters over
        // BaseAdapter2 that are in the build stand here.
        listOf<BaseAdapter>(
            GoogleMobileAdsAdapter(AdSdk.ADMOB),
            GoogleMobileAdsAdapter(AdSdk.GAM),
            IronSourceAdapterInfo(),
            PubMaticAdNetwork(),
            AdColonySdkInfo(),
            AdMostAdapter(),
            AmazonSdkInfo(),
            BidMachineSdkInfo(),
            BigoSdkInfo(),
            ChartboostSdkInfo(),
            FacebookAdapterInfo(),
            FyberSdkInfo(),
            InMobiSdkInfo(),
            MintegralAdapter(),
            MolocoAdNetwork(),
            MyTargetSdkInfo(),
            PangleAdapter(),
            PrebidSdkInfo(),
            UnitySdkInfo(),
            VerveAdapter(),
            ViberAdNetwork(),
            VungleAdapter(),
            YandexSdkInfo()
        ).filter { it.isReady() }.forEach {
            AdLogger.profile {
                adNetworks[it.adSdk] = it
            }
        }
        registerLevelPlayAdapter()
    }

    fun getAdapterVersion(adSdk: AdSdk): String {
        return adNetworks[adSdk]?.resolvedSdkVersion ?: "0.0.0"
    }

    fun readVersionField(clazz: Class<*>, fieldNameOfVersion: String): String {
        return ReflectionHelper.getFieldValue(clazz, fieldNameOfVersion) ?: "0.0.0"
    }

    fun notifyAdapterMismatch() {
        val listener = mismatchListener ?: return
        // Example: with ADMOB registered normally and UNITY at VERSION_MISMATCH, the listener gets
        // a one-entry map keyed by UNITY.
        val mismatchedAdapter = adNetworks.filter { it.value.adapterStatus == AdapterStatus.VERSION_MISMATCH }
        val bundles = mismatchedAdapter.mapValues { (sdk, adapter) ->
            AdapterInfo(
                sdk,
                adapter.resolvedSdkVersion,
                "2.35.0",
                adapter.sdkVersion,
            )
        }
        listener.onAdapterMismatchDone(bundles)
    }

    fun resetState() {
        // The listener is cleared too, so a caller must set it again after each initializeConfigs;
        // enabledNetworks is left as is and is overwritten right after.
        mismatchListener = null
        supportedVersions = null
        clearNonCustomNetworks()
    }

    fun setMismatchListener(adapterMismatchListener: AdapterMismatchListener) {
        mismatchListener = adapterMismatchListener
        // Notifying at once means a listener set after init still hears of mismatches already
        // present.
        notifyAdapterMismatch()
    }
}
