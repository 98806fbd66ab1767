/*
 * Builds per-format ad network settings from a JSON object. An AdFormatConfig answers the three
 * value getters, and the sub-object named by the format feeds ten detail objects. The constructor
 * first picks configJson and then calls initAdObjects, which fills every lateinit field; reading a
 * field before that throws. Each detail object gets its own sub-object of configJson, or null when
 * that is absent, together with fixed numbers.
 */
package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import org.json.JSONObject

open class AdNetworkConfigs(obj: JSONObject?, adFormat: String?) : AdConfig4 {

    /**
     * A null format reaches AdFormatConfig as "rewarded", while configJson below is looked up with
     * the raw format.
     */
    val config: AdFormatConfig = AdFormatConfig(obj, adFormat ?: "rewarded")

    /**
     * Starts as an empty object, so when obj is null or lacks the format key every optJSONObject
     * call below gives null.
     */
    var configJson: JSONObject? = JSONObject()

    init {
        if (obj != null && obj.has(adFormat)) {
            // optJSONObject gives null when the key holds something other than an object, so
            // configJson can be null from here on.
            configJson = obj.optJSONObject(adFormat)
        }
        // Runs inside init, so an override in a subclass executes before that subclass's own
        // properties are initialized.
        initAdObjects()
    }

    override fun primaryValue(): Int {
        return config.primaryValue()
    }

    override fun secondaryValue(): Int {
        return config.secondaryValue()
    }

    override fun tertiaryValue(): Int {
        return config.tertiaryValue()
    }

    /**
     * Each init method is public and can be called again to rebuild its one field from the current
     * configJson.
     */
    open fun initAdObjects() {
        initBiddingInfoObj()
        initBiddingDataObj()
        initLowBiddingInfoObj()
        initLowBiddingDataObj()
        initBiddingTimeoutObj()
        initExpirationObj()
        initNativeDataObj()
        initSessionLimitObj()
        initWeakRefObj()
        initJsonDataObj()
    }

    fun initBiddingInfoObj() {
        biddingInfoObj =  RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("b_i_obj"), 3, 0, 0, null)
    }

    /**
     * The lateinit fields have no initializer, so the values assigned from init are not
     * overwritten even though the fields are declared later.
     */
    lateinit var biddingInfoObj: RefGenericConfigAdNetworksDetails

    fun initBiddingDataObj() {
        biddingDataObj =  RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("b_d_obj"), 7, 0, 0, null)
    }

    lateinit var biddingDataObj: RefGenericConfigAdNetworksDetails

    fun initLowBiddingInfoObj() {
        lowBiddingInfoObj =  RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("l_b_i_obj"), 5, 0, 0, null)

    }

    lateinit var lowBiddingInfoObj: RefGenericConfigAdNetworksDetails

    fun initLowBiddingDataObj() {
        lowBiddingDataObj =  RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("l_b_d_obj"), 5, 0, 0, null)
    }

    lateinit var lowBiddingDataObj: RefGenericConfigAdNetworksDetails

    fun initBiddingTimeoutObj() {
        // The only detail object built with non-zero second and third numbers.
        bidTimeoutObj =  RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("b_t_d_c"), 30, 50, 3, null)
    }

    lateinit var bidTimeoutObj: RefGenericConfigAdNetworksDetails


    fun initExpirationObj() {
        expirationObj =  RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("exp_obj"), 3, 0, 0, null)
    }

    lateinit var expirationObj: RefGenericConfigAdNetworksDetails

    fun initNativeDataObj() {
        nativeDataObj =  RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("n_d_obj"), 6, 0, 0, null)
    }

    lateinit var nativeDataObj: RefGenericConfigAdNetworksDetails

    fun initSessionLimitObj() {
        sessionLimitObj =  RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("s_l_obj"), 7, 0, 0, null)
    }

    lateinit var sessionLimitObj: RefGenericConfigAdNetworksDetails

    fun initWeakRefObj() {
        weakRefObj =  RefGenericConfigAdNetworksDetails(configJson?.optJSONObject("wr_obj"), 0, 0, 0, null)
    }

    lateinit var weakRefObj: RefGenericConfigAdNetworksDetails

    fun initJsonDataObj() {
        // The one detail object of the JSON kind; it is built from the "rv_j_d" sub-object alone.
        jsonDataObj =  RefJsonConfigAdNetworksDetails(configJson?.optJSONObject("rv_j_d"))
    }

    lateinit var jsonDataObj: RefJsonConfigAdNetworksDetails
}
