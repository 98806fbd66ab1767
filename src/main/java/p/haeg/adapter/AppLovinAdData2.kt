/*
 * Pulls the first ad entry out of an AppLovin ad object by reflection-based JSON extraction, then
 * caches that entry's JSON, its ad id and the response's event id. bindAdView fills this cache
 * once, and the getters only expose it. Extraction runs only when the AppLovin SDK class is
 * present and the extracted parameters' ad unit key matches placementId, ignoring case. reset
 * clears all three values so the next bind can extract again, and reload does nothing.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.applovin.sdk.AppLovinSdk
import java.lang.ref.WeakReference
import org.json.JSONObject

internal class AppLovinAdData2(
    private val config: AdConfig?,
    private val mediationSdk: AdSdk,
    private val adFormat: AdFormat,
    private val placementId: String?
) : AdDataExtractor<Any>() {

    private var adJson: JSONObject? = null
    private var adId: String? = null
    private var eventId: String? = null

    override fun reload() = Unit

    override fun getAdId(): String? {
        return adId
    }

    override fun getData(): JSONObject? {
        return adJson
    }

    fun getEventId(): String? {
        return eventId
    }

    override fun reset() {
        adJson = null
        adId = null
        eventId = null
    }

    override fun bindAdView(adView: WeakReference<Any>) {
        // Once an ad JSON is cached, further binds return at once until reset clears it.
        adJson?.let {
            return
        }
        if (AppHelper.isClassPresent("com.applovin.sdk.AppLovinSdk")) {
            var adViewObject = (adView.get())
            if (adView.get() is AppLovinSdk) {
                // When the view is the SDK object itself, a native object is created from it, and
                // a null result falls back to the original object.
                adViewObject = ObjectFactory.create(ReflectionId.APPLOVIN_NATIVE_OBJECT, AppLovinSdk::class.java, adView.get(), 9) ?: adViewObject
            }
            val logParams = config?.let { adConfig ->
                ReflectionUtil.extractJson(ReflectionId.F0, adViewObject, adConfig.settings.me, adConfig.settings.keys, adConfig.settings.getActualMd(mediationSdk, adFormat))
            }
            try {
                // When the built ad unit key differs from placementId, nothing is cached.
                if (logParams != null && MaxResponseHelper.buildAdUnitKey(logParams).equals(placementId, ignoreCase = true)) {
                    val adsArray = logParams.getJSONArray("ads")
                    eventId = logParams.optString("event_id")
                    // An empty ads array still sets eventId but leaves adId and adJson null.
                    if (adsArray.length() > 0) {
                        val adObj = adsArray.getJSONObject(0)
                        adId = adObj.optString("ad_id")
                        adJson = adObj
                    }
                }
            } catch (parseException: Exception) {
                // A missing "ads" key or a non-object first entry throws here and is only logged.
                parseException.logError()
            }
        }
    }
}
