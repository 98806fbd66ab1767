/*
 * Pulls the creative id and the VAST or MRAID markup out of a Bigo Ad held by a weak reference,
 * using reflection lookups set by adConfig and dataRefId. onAdViewReady fills the fields once, the
 * getters return them, and reset clears them for the next ad. Banners read only MRAID; other
 * formats try VAST first and fall back to MRAID.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import sg.bigo.ads.api.Ad
import java.lang.ref.WeakReference

class BigoAdDataReader(
    private val adFormat: AdFormat,
    private val adConfig: AdFormatConfig,
    private val dataRefId: RefIdParams
) :
    AdDataExtractor<Any>() {

    private var creativeId: String = ""
    private var adDataType: AdDataType = AdDataType.UNKNOWN
    private var dataFormat: CreativeType2 = CreativeType2.UNKNOWN

    /**
     * Set by parseMraidData; it stays null for an ad that was read as VAST.
     */
    private var mraidData: String? = null

    private var vastData: String? = null

    /**
     * No payload object is exposed; the extracted strings are served through getVastData and
     * getMraidData instead.
     */
    override fun getData(): Nothing? {
        return null
    }


    override fun onAdViewReady(adView: WeakReference<Any>) {
        // Parsing is skipped once creative id, format and data type are all known. reset() clears
        // them, so the next ad is read.
        if (creativeId.isNotBlank() && dataFormat != CreativeType2.UNKNOWN && adDataType != AdDataType.UNKNOWN) return
        // A cleared reference or an object that is not an Ad leaves every field untouched.
        if (adView.get() != null) {
            ClassChecker.isClassAvailable("sg.bigo.ads.api.Ad")
            (adView.get() as? Ad)?.let { bigoAd ->
                creativeId = bigoAd.creativeId ?: ""
                // Banners never try VAST.
                if (adFormat == AdFormat.BANNER) {
                    parseMraidData(bigoAd)
                } else {
                    // MRAID is tried only when VAST came back null or blank.
                    if (!parseVastData(bigoAd)) {
                        parseMraidData(bigoAd)
                    }
                }
            }
        }
    }

    override fun getCreativeId(): String {
        return creativeId
    }

    override fun getDataFormat(): CreativeType2 {
        return dataFormat
    }

    override fun getAdDataType(): AdDataType {
        return adDataType
    }

    /**
     * Fixed value, returned for every format, banners included.
     */
    override fun getAdLoadType(): AdLoadType {
        return AdLoadType.REWARDED_AD_VAST
    }

    override fun release() {
         //nothing
    }

    override fun reset() {
        creativeId = ""
        adDataType = AdDataType.UNKNOWN
        dataFormat = CreativeType2.UNKNOWN
        vastData = null
        mraidData = null
    }

    override fun getMraidData(): String? {
        return mraidData
    }

    override fun getVastData(): String? {
        return vastData
    }

    /**
     * Sets dataFormat to VIDEO and adDataType to VAST only on a non-blank result; vastData keeps
     * whatever was found, even a blank string.
     */
    private fun parseVastData(bigoAd: Ad): Boolean {
        vastData = extractDataValue(
            dataRefId.vastRefId,
            bigoAd,
            adConfig.vastData.key,
            adConfig.vastData.md
        )
        return if (!vastData.isNullOrBlank()) {
            dataFormat = CreativeType2.VIDEO
            adDataType = AdDataType.VAST
            true
        } else {
            false
        }
    }

    private fun parseMraidData(bigoAd: Ad): Boolean {
        mraidData = extractDataValue(
            dataRefId.mraidRefId,
            bigoAd,
            adConfig.data.key,
            adConfig.data.md
        )
        // The lookup is retried with the reg pattern from the same config only when the key lookup
        // gave null or blank.
        if (mraidData.isNullOrBlank()) {
            mraidData = extractDataValue(
                dataRefId.mraidRefId,
                bigoAd,
                adConfig.data.reg,
                adConfig.data.md
            )
        }
        return if (!mraidData.isNullOrBlank()) {
            dataFormat = CreativeType2.HTML
            adDataType = AdDataType.MRAID
            true
        } else {
            false
        }
    }

    /**
     * Returns null when the finder finds nothing; otherwise it returns the found object's string.
     */
    private fun extractDataValue(
        dataRefId: ReflectionId,
        bigoAd: Ad,
        key: String?,
        md: Int?
    ): String? {
        return StringValueFinder.find(dataRefId, bigoAd, key, md)?.getObject()
    }
}
