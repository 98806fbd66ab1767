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
     * One adapter per AdSdk; registering the same key again replaces the earlier adapter.
     */
    val adNetworks = ConcurrentHashMap<AdSdk, BaseAdapter>()

    private var mismatchListener: AdapterMismatchListener? = null

    private var supportedVersions: JSONObject? = null
    private var enabledNetworks: JSONObject? = null

    fun getNetworkVersionsArray(adSdk: AdSdk): JSONArray? = supportedVersions?.optJSONArray(adSdk.getLowerCaseName())

    fun getAdapterStatus(adSdk: AdSdk): AdapterStatus? {
        return adNetworks[adSdk]?.getAdapterStatus()
    }

    /**
     * False when no config has been set or the network key is absent.
     */
    fun isNetworkEnabled(adSdk: AdSdk): Boolean = enabledNetworks?.optBoolean(adSdk.getLowerCaseName(), false) ?: false

    /**
     * Synchronized so that clearing and re-registering adapters is not interleaved with another
     * call.
     */
    @Synchronized
    fun initializeConfigs(
        supportedAdNetworkVersionConfig: JSONObject?, enabledAdNetworksConfig: JSONObject?, needToPrint: Boolean
    ): Boolean {
        // Drops the listener, supported versions and built-in adapters; custom networks stay
        // registered across re-initialization.
        resetState()
        supportedVersions = supportedAdNetworkVersionConfig
        enabledNetworks = enabledAdNetworksConfig

        registerDefaultAdapters()
        logAdapterVersions()

        // The status table is printed only when asked, logging is on and mediation is not
        // integrated.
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
        if (adNetworks.containsKey(AdSdk.IRONSOURCE)) {
            adNetworks[AdSdk.LEVELPLAY] = IronSourceAdapter()
        }
    }

    fun clearNonCustomNetworks() {
        // Removing from the key view removes the whole entry from the map.
        adNetworks.keys.removeAll { !it.isCustomAdNetwork() }
    }

    fun registerCustomAdNetwork(customAdNetwork: BaseAdapter) {
        adNetworks[customAdNetwork.getAdSdk()] = customAdNetwork
        // Before initialization succeeds the version is left unresolved here; logAdapterVersions
        // resolves it during initializeConfigs.
        if (SdkController.getInitState() == InitState.InitializationSucceeded) {
            customAdNetwork.getResolvedSdkVersion()
        }
    }

    fun logAdapterVersions() {
        AdLogger.profile {
            for ((_, adapter) in adNetworks) {
                AdLogger.profile {
                    adapter.getResolvedSdkVersion()
                }
            }
        }
    }

    fun registerDefaultAdapters() {
        // Only adapters that report ready are registered; an adapter that is not ready leaves its
        // AdSdk without an entry.
        listOf(
            BuiltInAdapter01(),
            BuiltInAdapter02(),
            BuiltInAdapter03(),
            BuiltInAdapter04(),
            BuiltInAdapter05(),
            BuiltInAdapter06(),
            BuiltInAdapter07(),
            BuiltInAdapter08(),
            BuiltInAdapter09(),
            BuiltInAdapter10(),
            BuiltInAdapter11(),
            BuiltInAdapter12(),
            BuiltInAdapter13(),
            BuiltInAdapter14(),
            IronSourceAdapter(),
            BuiltInAdapter16(),
            BuiltInAdapter17(),
            BuiltInAdapter18(),
            BuiltInAdapter19(),
            BuiltInAdapter20(),
            BuiltInAdapter21(),
            BuiltInAdapter22(),
            BuiltInAdapter23(),
            BuiltInAdapter24(),
            BuiltInAdapter25(),
            BuiltInAdapter26(),
            BuiltInAdapter27(),
            BuiltInAdapter28(),
            BuiltInAdapter29(),
            BuiltInAdapter30(),
        ).filter { it.isReady() }.forEach {
            AdLogger.profile {
                adNetworks[it.getAdSdk()] = it
            }
        }
        registerLevelPlayAdapter()
    }

    fun getAdapterVersion(adSdk: AdSdk): String {
        // Falls back to "0.0.0" when no adapter is registered or it resolves no version.
        return adNetworks[adSdk]?.getResolvedSdkVersion() ?: "0.0.0"
    }

    fun readVersionField(clazz: Class<*>, fieldNameOfVersion: String): String {
        return ReflectionHelper.getFieldValue(clazz, fieldNameOfVersion) ?: "0.0.0"
    }

    fun notifyAdapterMismatch() {
        // Does nothing without a listener; with one, it is called even when no adapter mismatches
        // and the map is empty.
        val listener = mismatchListener ?: return
        val mismatchedAdapter = adNetworks.filter { it.value.getAdapterStatus() == AdapterStatus.VERSION_MISMATCH }
        val bundles = mismatchedAdapter.mapValues { (sdk, adapter) ->
            AdapterInfo(
                sdk,
                adapter.getResolvedSdkVersion(),
                "2.35.0",
                adapter.getSupportedVersions(),
            )
        }
        listener.onAdapterMismatchDone(bundles)
    }

    fun resetState() {
        // A listener set before initializeConfigs is cleared here and has to be set again.
        mismatchListener = null
        supportedVersions = null
        clearNonCustomNetworks()
    }

    fun setMismatchListener(adapterMismatchListener: AdapterMismatchListener) {
        mismatchListener = adapterMismatchListener
        // Setting a listener immediately reports the mismatches already known.
        notifyAdapterMismatch()
    }
}
