package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/**
 * This class represents the configuration for a loaded advertisement ad. It parses the relevant portion of the JSON object
 * and provides a structured object representation of the ad's configuration parameters.
 *
 * @property config The full set of configuration parameters for the ad.
 * @property dataConfig Configuration object for 'data' associated with the ad.
 * @property dataTargetConfig Configuration object for 'data_target' associated with the ad.
 * @property googleConfig The generic configuration for the Google object.
 * @property maxConfig The generic configuration for the MAX object.
 */
open class AdConfigParams(
    obj: JSONObject?,
    adFormat: String?
) : PlayerConfigHolder(obj, adFormat) {

    /**
     * The full set of configuration parameters for the ad.
     */
    var config: JSONObject? = JSONObject()
        /**
         * Set only during init; outside code can read it but not replace it.
         */
        private set

    /**
     * Each of these is assigned by loadAllConfigs from init. An override that skips a loader makes
     * the matching getter throw UninitializedPropertyAccessException.
     */
    private lateinit var creativeIdConfig: RefStringConfigAdNetworksDetails
    private lateinit var dataConfig: RefStringConfigAdNetworksDetails
    private lateinit var dataTargetConfig: RefStringConfigAdNetworksDetails
    private lateinit var googleConfig: RefGenericConfigAdNetworksDetails
    private lateinit var maxConfig: RefGenericConfigAdNetworksDetails

    init {
        // config stays an empty object when obj is null or lacks the key. If the key holds a
        // non-object value, optJSONObject returns null and config becomes null.
        obj?.let {
            if (it.has(adFormat)) {
                config = obj.optJSONObject(adFormat)
            }
        }
        // An override runs here, from the base constructor, before the subclass's own property
        // initializers have run.
        loadAllConfigs()
    }

    fun getCreativeId(): RefStringConfigAdNetworksDetails {
        return creativeIdConfig
    }
    /**
     * Retrieves the data configuration of the ad.
     *
     * @return The [RefStringConfigAdNetworksDetails] data configuration of the ad.
     */
    fun getData(): RefStringConfigAdNetworksDetails {
        return dataConfig
    }

    /**
     * Retrieves the data target configuration of the ad.
     *
     * @return The [RefStringConfigAdNetworksDetails] data target configuration of the ad.
     */
    fun getDataTarget(): RefStringConfigAdNetworksDetails {
        return dataTargetConfig
    }

    /**
     * Retrieves the Google configuration object of the ad.
     *
     * @return The [RefGenericConfigAdNetworksDetails] Google configuration object of the ad.
     */
    fun getGoogleObject(): RefGenericConfigAdNetworksDetails {
        return googleConfig
    }

    /**
     * Retrieves the MAX configuration of the ad.
     *
     * @return The [RefGenericConfigAdNetworksDetails] MAX configuration of the ad.
     */
    fun getMaxObject(): RefGenericConfigAdNetworksDetails {
        return maxConfig
    }

    /**
     * Loads all configuration sections of the ad.
     */
    open fun loadAllConfigs() {
        loadMaxObject()
        loadGoogleObject()
        loadData()
        loadDataTarget()
        loadCreativeId()
    }

    /**
     * Loads the configuration for 'crid'.
     */
    fun loadCreativeId() {
        // A missing or non-object "crid" entry, or a null config, passes null to the details
        // constructor; the other loaders behave the same way.
        creativeIdConfig =
            RefStringConfigAdNetworksDetails(config?.optJSONObject("crid"))
    }

    /**
     * Loads the configuration for 'data'.
     */
    fun loadData() {
        dataConfig =
            RefStringConfigAdNetworksDetails(config?.optJSONObject("data"))
    }

    /**
     * Loads the configuration for 'data_target'.
     */
    fun loadDataTarget() {
        dataTargetConfig =
            RefStringConfigAdNetworksDetails(config?.optJSONObject("data_target"))
    }

    /**
     * Loads the Google configuration object.
     */
    fun loadGoogleObject() {
        googleConfig =
            RefGenericConfigAdNetworksDetails(config?.optJSONObject("g_obj"))
    }

    /**
     * Loads the MAX configuration object.
     */
    fun loadMaxObject() {
        maxConfig =
            RefGenericConfigAdNetworksDetails(config?.optJSONObject("max_obj"))
    }
}

/** The same format config base under the name the network configs extend. */
typealias BaseAdConfig = AdConfigParams
