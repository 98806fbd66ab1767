/*
 * Reads data out of AppLovin MAX ad objects and fills in AppLovin internal state, mostly by
 * reflection. Ad objects are searched to a bounded depth for the MaxAdapterResponseParameters they
 * hold, which give the bid response and the native flag. The waterfall's network responses give
 * the adapter class and credentials. loadEnumConstant and injectEnumState share the enumConstant
 * and targetFieldName fields, and loadEnumConstant must fill them before injectEnumState can write
 * a nested enum constant into a MaxFullscreenAdImpl found under a root object.
 */
package p.haeg.adapter

import android.os.Bundle
import android.text.TextUtils
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxNetworkResponseInfo
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import p.haeg.adapter.ObjectFactory.create
import org.json.JSONObject
import java.util.Locale

internal object MaxResponseHelper {

    /**
     * Cached first constant of the nested MaxFullscreenAdImpl enum. It stays null until a config
     * lookup and class load succeed, so loadEnumConstant keeps retrying until then.
     */
    private var enumConstant: Any? = null
    /**
     * Name of the declared field in MaxFullscreenAdImpl that injectEnumState overwrites with
     * enumConstant. It is read from the same config object as the enum class name.
     */
    private var targetFieldName: String = ""

    val fullscreenActivityNames = listOf(
        "com.applovin.adview.AppLovinFullscreenActivity",
        "com.applovin.adview.AppLovinFullscreenThemedActivity",
        "com.applovin.sdk.AppLovinWebViewActivity"
    )

    /**
     * Reads a field from MaxAdView that holds a MaxAdViewImpl, then reads that object's declared
     * adListener field. Returns null for any other view type or when any reflection step throws.
     */
    fun findAdListener(adView: Any): Any? = try {
        if (adView is MaxAdView) {
            val adViewImplField =
                ReflectionUtils.findField(adView::class.java, "MaxAdViewImpl")
            val adViewImplInstance =
                ReflectionUtils.getFieldValue(adView, adViewImplField) as MaxAdViewImpl?
            adViewImplInstance?.let {
                val listenerField =
                    ReflectionUtils.findDeclaredField(it::class.java, "adListener")
                ReflectionUtils.getFieldValue(it, listenerField)
            }
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }

    fun isNativeAd(maxAd: Any?): Boolean = runSafely {
        // Bundle.getBoolean returns false when the is_native key is absent, so a missing flag
        // counts as not native.
        findResponseParams(maxAd)?.let { params ->
            castResponseParams(params)?.serverParameters?.getBoolean("is_native")
        } ?: false
    } ?: false

    fun getNetworkAdapterClass(ad: MaxAd): String {
        // Uses the first network response whose network name matches the ad's network or that
        // reports AD_LOADED. A blank adapter class name falls back to the credentials'
        // adapter_class entry, then to the APPLOVIN enum name.
        ad.waterfall?.networkResponses?.forEach {
            val credentials = it.credentials
            val mediatedNetwork = it.mediatedNetwork
            if (mediatedNetwork.name == ad.networkName ||
                it.adLoadState == MaxNetworkResponseInfo.AdLoadState.AD_LOADED
            ) {
                val adapterClassName = mediatedNetwork.adapterClassName
                return if (adapterClassName.isBlank()) {
                    credentials?.getString("adapter_class") ?: AdSdk.APPLOVIN.name
                } else {
                    adapterClassName
                }
            }
        }

        // Reached only when no response matched or the waterfall is null.
        return ad.networkName ?: AdSdk.APPLOVIN.name
    }

    fun findCredentials(ad: MaxAd): Bundle? {
        try {
            // Uses the same matching rule as getNetworkAdapterClass, so both methods pick the same
            // network response.
            ad.waterfall?.networkResponses?.forEach {
                if (it.mediatedNetwork.name == ad.networkName ||
                    it.adLoadState == MaxNetworkResponseInfo.AdLoadState.AD_LOADED
                ) {
                    return it.credentials
                }
            }
        } catch (e: Exception) {
            // Any failure while reading the waterfall means no credentials
        }
        return null
    }

    fun buildAdUnitKey(jsonAd: JSONObject): String {
        val zoneId = jsonAd.optString("zone_id")
        // Zone id wins when present. Otherwise the key is lowercase size and type, so ad_size
        // BANNER and ad_type REGULAR give banner_regular.
        return if (!TextUtils.isEmpty(zoneId)) {
            zoneId
        } else {
            "${
                jsonAd.optString("ad_size", "").lowercase(Locale.US)
            }_${
                jsonAd.optString("ad_type", "").lowercase(Locale.US)
            }"
        }
    }

    fun loadEnumConstant() {
        if (enumConstant == null) {
            // The config subtree is keyed by the installed MAX adapter version. A missing level
            // returns early and leaves enumConstant null.
            val adapterVersion = AdSdkRegistry.getInstance().getAdapterVersion(AdSdk.MAX)
            val fullscreenObj = SdkConfig.sdkHolder.getJsonConfig("mm")
                .optJSONObject("v")?.optJSONObject(adapterVersion)?.optJSONObject("es") ?: return

            targetFieldName = fullscreenObj.optString("p", "")

            val enumClassName = fullscreenObj.optString("c", "")
            try {
                // Loads a class nested in MaxFullscreenAdImpl by the configured name and takes its
                // first enum constant. Failures are reported and leave enumConstant null.
                enumConstant = Class.forName("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl\$$enumClassName")
                    .enumConstants[0]
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
    }

    fun injectEnumState(rootObject: Any?, maxDepth: Int) {
        // Skips all work when the MAX fullscreen class is not on the classpath, which avoids
        // loading a class that is missing.
        if (ClassChecker.isClassAvailable("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl")) {
            loadEnumConstant()
            if (enumConstant != null) {
                try {
                    val fullscreenAdImpl =
                        create(MaxFullscreenAdImpl::class.java, rootObject, maxDepth)
                    fullscreenAdImpl?.let {
                        val field = it.javaClass.getDeclaredField(targetFieldName)
                        field.isAccessible = true
                        field.set(it, enumConstant)
                    }
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
        }
    }

    fun isVersionSupported(currentVersion: String?): Boolean {
        if (currentVersion != null) {
            var intVersion: Int
            try {
                // Drops the dots and reads the rest as one number. For example, 11.0.5 gives 1105,
                // which is supported, and 10.3.1 gives 1031, which is not. A string that fails to
                // parse is reported and counted as supported, and so is a null version.
                intVersion = currentVersion.replace(".", "").toInt()
                if (intVersion < 1105) {
                    return false
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            return true
        } else {
            return true
        }
    }

    fun getBidResponse(maxAd: Any?): String? = runSafely {
        findResponseParams(maxAd)?.let { params ->
            castResponseParams(params)?.bidResponse
        }
    }

    fun buildRevenueJson(ad: MaxAd?): JSONObject? {
        ad?.let {
            return JSONObject().apply {
                put("revenue", it.revenue)
                put("precision", it.revenuePrecision)
                put("networkName", it.networkName)
                put("networkPlacement", it.networkPlacement)
                put("dspName", it.dspName)
                put("dspId", it.dspId)
                put("creativeId", it.creativeId)
            }
        }
        return null
    }

    fun getBiddingResponse(maxAd: Any?, adFormat: AdFormat): String? = runSafely {
        // The search depth comes from the APPLOVIN config for this format and is not the default
        // of 3 that getBidResponse uses.
        val md = AdSdkRegistry.getInstance()
            .getConfig(AdSdk.APPLOVIN, adFormat) as ApplovinBaseConfig
        findResponseParams(maxAd, md.maxBiddingData.md.toInt())?.let { params ->
            castResponseParams(params)?.bidResponse
        }
    }

    private fun findResponseParams(ad: Any?, md: Int = 3): Any? {
        if (ad == null) return null
        // Reflection only runs when the parameters class exists, so the typed lookup cannot fail
        // on a missing class.
        return if (ClassChecker.isClassAvailable("com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters")) {
            create(ReflectionId.APPLOVIN_ADAPTER_RESPONSE_PARAMS, MaxAdapterResponseParameters::class.java, ad, md)
        } else {
            null
        }
    }

    private fun castResponseParams(params: Any?): MaxAdapterResponseParameters? {
        return if (params is MaxAdapterResponseParameters) {
            params
        } else {
            null
        }
    }

    fun getSdkKey(): String? = runSafely {
        if (ClassChecker.isClassAvailable("com.applovin.sdk.AppLovinSdk")) {
            // Returns the SDK key of the AppLovin instance bound to the host context, passed
            // through StringEncoder.encodeBase64.
            val sdkKey = AppLovinSdk.getInstance(MibeFen.getContext()).sdkKey
            StringEncoder.encodeBase64(sdkKey)
        } else {
            null
        }
    }
}
