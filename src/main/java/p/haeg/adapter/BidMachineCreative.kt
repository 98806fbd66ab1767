/*
 * Reads a BidMachine ad's creative id, render type, markup and data type into cached fields, which
 * the getters return. loadCreative fills them. For non-banner formats it also searches for markup
 * through reflection under the configured key and path. If that gives none, it decodes the ad's
 * protobuf extension and takes the source of an "mraid" rendering. Markup starting with "<?xml"
 * marks the data as VAST.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import com.explorestack.protobuf.adcom.Ad
import io.bidmachine.BidMachineAd
import io.bidmachine.CreativeFormat
import io.bidmachine.protobuf.AdExtension
import java.lang.ref.WeakReference

internal class BidMachineCreative(
    private val adFormat: AdFormat,
    private val config: BidMachineAdapter,
): AdDataExtractor<Any?>() {
    private var markup: String? = null
    /**
     * Empty until an auction result supplies an id; a non-blank value makes loadCreative return
     * early.
     */
    private var creativeId: String = ""
    /**
     * Starts as HTML and changes only to VIDEO, in applyCreativeFormat.
     */
    private var renderType: CreativeType = CreativeType.HTML
    /**
     * Starts as MRAID and becomes VAST when the markup found starts with "<?xml".
     */
    private var dataType: AdDataType = AdDataType.MRAID

    override fun loadCreative(adView: WeakReference<Any?>) {
        // Once an id is stored, later calls do nothing. If the auction gave no id, it stays empty
        // and the next call extracts again.
        if (creativeId.isNotBlank() || !ClassChecker.isClassAvailable("io.bidmachine.BidMachineAd")) {
            return
        }
        (adView.get() as? BidMachineAd<*, *, *, *, *, *>)?.let {
            applyCreativeFormat(it)
            creativeId = it.auctionResult?.creativeId ?: ""

            // Banners get only the id and render type; markup is looked up for the other formats.
            if(adFormat!= AdFormat.BANNER) {
                try {
                    val mt = AdStringFinder.find(
                        reflectionId = ReflectionId.UNCACHEABLE,
                        targetInstance = it,
                        targetKey = config.markupDetails.key,
                        journey = config.markupDetails.md
                    )
                    var markupFound = false
                    mt?.parent?.let { parent ->
                        val value = (parent as? Map<*, *>)?.get(config.markupDetails.key) as? String
                        markup = value
                        if (value != null) {
                            // Here only VAST is set; other markup keeps the current dataType,
                            // MRAID by default.
                            if (value.startsWith("<?xml")) {
                                dataType = AdDataType.VAST
                            }
                            markupFound = true
                        }
                    }
                    // No markup in the reflected map, read it from the protobuf rendering configuration
                    if (!markupFound) {
                        // Reached when no parent was found or the value was not a string.
                        extractProtobufMarkup(it)
                    }
                } catch (e: Exception) {
                    // Fields set before the exception keep their values.
                    ErrorLogger.log(e)
                }
            }
        }
    }

    private fun extractProtobufMarkup(ad: Any?) {
        try {
            if (ClassChecker.isClassAvailable("com.explorestack.protobuf.adcom.Ad") &&
                ClassChecker.isClassAvailable("io.bidmachine.protobuf.AdExtension")
            ) {
                // Reflection walks from the ad to its protobuf Ad, then from that to the
                // AdExtension, whose bytes are parsed below.
                val mediaRatingAdapterClass = createObjectByReflection(
                    ReflectionId.BID_MACHINE_PROTOBUF_AD, Ad::class.java, ad, 2
                )
                val adExtensionAdapterClass = createObjectByReflection(
                    ReflectionId.BID_MACHINE_PROTOBUF_AD_EXTENSION,
                    AdExtension::class.java,
                    mediaRatingAdapterClass,
                    1
                )
                val adExtension = AdExtension.parseFrom(adExtensionAdapterClass?.toByteArray())
                adExtension
                    ?.renderingConfiguration
                    ?.phasesList
                    ?.forEach {
                        // Only the first ad of each phase is checked. A later phase with an
                        // "mraid" rendering replaces an earlier one's source, and an empty list
                        // throws, which the catch below logs.
                        val rendering = it?.adsList?.get(0)
                        if (rendering != null && rendering.name == "mraid") {
                            markup = rendering.source
                        }
                    }
                markup?.let {
                    // Unlike the map path, this sets dataType both ways, so non-XML markup makes
                    // it MRAID.
                    dataType = if (it.startsWith("<?xml")) {
                        AdDataType.VAST
                    } else {
                        AdDataType.MRAID
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun getRenderType(): CreativeType {
        return renderType
    }

    override fun getCreativeId(): String {
        return creativeId
    }

    override fun getDataType(): AdDataType = dataType

    override fun getMarkup(): String? {
        return markup
    }

    override fun clearMarkup() {
        // Only the markup is dropped; dataType and creativeId keep their values.
        markup = null
    }

    override fun getData(): Nothing? {
        return null
    }

    override fun release() {
    }

    fun isVast(): Boolean {
        return dataType == AdDataType.VAST
    }

    /**
     * Only the Video format changes renderType; any other format leaves it as it was.
     */
    private fun applyCreativeFormat(ad: BidMachineAd<*, *, *, *, *, *>) {
        if (ClassChecker.isClassAvailable("io.bidmachine.CreativeFormat")) {
            ad.auctionResult?.let { auctionResult ->
                when (auctionResult.creativeFormat) {
                    CreativeFormat.Video -> {
                        renderType = CreativeType.VIDEO
                    }
                    else -> {}
                }
            }
        }
    }

}
