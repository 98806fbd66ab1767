/*
 * Verifies one loaded ad against match rules and reports the outcome. verifyAd first runs
 * buildVerificationData, which parses the mediator's ad object through the network's dataParser
 * and builds and initializes an AdWrapper. It then runs verifyExtractedData, which pools matches
 * from the parsed loaded ad and the publisher data, splits them by action into block and report
 * reasons, notifies the wrapper, event bus and events bridge, and merges the outcome into
 * adResult. verifyAd calls release at its end, which nulls the shared fields, so the controller is
 * meant for a single verification.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AHListener
import org.json.JSONException
import org.json.JSONObject

class AdVerificationController<T>(
    adNetworkDetails: AdNetworkDetails?,
    adNetworkParams: AdNetworkParams?,
    dataEnricher: AdHolder?,
    private val eventBus: EventBus,
    publisherListener: AHListener?,
    internalEventsBridge: InternalEventsBridge?
) {

    /**
     * Assigned only in buildVerificationData; notifyAdShown and stopAd do nothing to the wrapper
     * before that call or after release.
     */
    private var adWrapper: AdWrapper<T>? = null
    private var networkDetails: AdNetworkDetails? = adNetworkDetails
    private var networkParams: AdNetworkParams? = adNetworkParams
    private var dataEnricher: AdHolder? = dataEnricher
    private var publisherListener: AHListener? = publisherListener
    private var internalEventsBridge: InternalEventsBridge? = internalEventsBridge
    private var dataExtractor: DataExtractor? = DataExtractor()

    private var adResult = AdResult(AdStateResult.UNKNOWN)
    private var adUnit: AdPlayerState? = networkDetails?.adPlayerState
    private var adObject: T? = networkParams?.mediatorExtraData?.adObject as? T

    fun verifyAd(): AdResult {
        // Starts each run from a fresh UNKNOWN result; if building or verifying throws, the
        // exception is logged and the returned result stays UNKNOWN.
        adResult = AdResult(AdStateResult.UNKNOWN)
        var result = AdResult(AdStateResult.UNKNOWN)

        try {
            val jsonToVerify = buildVerificationData()
            result = verifyExtractedData(jsonToVerify)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
        // Runs on both success and failure, so afterwards the fields are null and getAdResult
        // returns a result whose resources were released.
        release()
        return result
    }

    fun getAdResult(): AdResult = adResult

    fun createAdRequest(): AdDataTypeSetter {
        return AdDataTypeSetter(
            networkParams?.mediatorExtraData?.networkName,
            networkParams?.mediatorExtraData?.adNetworkSdk
        ).apply {
            // The request's ad format is fixed to NATIVE, while the display format follows the
            // mediator's format and falls back to NATIVE.
            setAdFormat(AdFormat.NATIVE)
            setDisplayFormat(networkParams?.mediatorExtraData?.adFormat ?: AdFormat.NATIVE)
            setAdUnitId(adUnit?.getAdUnitId())
            setCreativeId(adUnit?.creativeId)
        }
    }

    fun reportAdEvent() {
        internalEventsBridge?.onAdVerified(
            adObject,
            AdFormat.NATIVE,
            adUnit?.adSdk,
            networkParams?.mediatorExtraData?.adUnitId.orEmpty(),
            publisherListener
        )
    }

    fun notifyAdShown() {
        adWrapper?.onAdDisplayed()
    }

    fun stopAd() {
        adUnit?.stop()
        adWrapper?.stop()
    }

    fun buildVerificationData(): JSONObject {
        val data: JSONObject
        val jsonData = networkDetails?.dataParser
        if (jsonData != null) {
            // With a null adObject the cast to Any throws, which verifyAd catches; a null parse
            // result becomes an empty JSONObject.
            data = jsonData.parseAd(adObject as Any, adUnit?.extractor) ?: JSONObject()
        } else {
            data = JSONObject()
        }
        adWrapper = AdWrapper(
            createAdRequest(),
            adUnit,
            dataEnricher,
            networkParams?.mediatorExtraData?.adFormat ?: AdFormat.NATIVE,
            adObject,
            eventBus,
            internalEventsBridge?.isActive ?: false,
            false,
            networkParams?.mediatorExtraData?.extraData
        )
        adUnit?.let {
            // adWrapper was assigned just above, so the non-null assertion holds; initialization
            // and creative data happen only when an ad unit exists.
            adWrapper!!.initialize(
                networkParams?.mediatorExtraData?.adUnitId.orEmpty(),
                it,
                it.adConfig,
                dataEnricher
            )
            it.extractor?.creativeData?.let { it1 ->
                adWrapper?.setCreativeData(it1)
            }
        }

        // The parsed data reaches the wrapper only when there is an ad object.
        adObject?.let { adWrapper?.onDataExtracted(it, data) }
        return data
    }

    fun release() {
        // Once the listener and bridge are null, reportAdEvent and reportBlockedAd become no-ops.
        publisherListener = null
        internalEventsBridge = null
        adWrapper?.release()
        adWrapper = null
        adUnit?.release()
        adUnit = null
        adObject = null
        dataExtractor = null
        dataEnricher = null
        networkDetails = null
        networkParams?.release()
        networkParams = null
        adResult.releaseResources()
    }

    fun extractMatches(publisherData: JSONObject?): Set<AdMatch> {
        // A null publisherData, a null dataExtractor or a JSONException while preparing or
        // matching all give an empty set.
        return publisherData?.let {
            try {
                dataExtractor?.findMatches(JsonUtils.prepare(publisherData))
            } catch (e: JSONException) {
                null
            }
        } ?: emptySet()
    }

    @Throws(JSONException::class)
    fun verifyExtractedData(publisherData: JSONObject): AdResult {
        val internalResult = AdResult(AdStateResult.UNKNOWN)
        // This local shadows the adObject field: it holds the parsed loaded ad, not the mediator's
        // ad object.
        val adObject = networkDetails?.dataParser
            ?.let { networkParams?.loadedAd?.let { it1 -> it.parseLoadedAd(it1) } }
        val verificationMatches = dataExtractor?.findMatches(adObject) ?: mutableSetOf()
        verificationMatches.addAll(extractMatches(publisherData))
        // With no matches at all the ad is marked VERIFIED, merged and reported as verified, with
        // no block handling.
        if (verificationMatches.isEmpty()) {
            internalResult.changeAdStateIfNeeded(AdStateResult.VERIFIED)
            adResult.merge(internalResult)
            reportAdEvent()
            return internalResult
        }
        // LinkedHashSet keeps reasons in first-seen order and drops repeated reasons.
        val blockReasons = LinkedHashSet<AdBlockReason>()

        val reportReasons = LinkedHashSet<AdBlockReason>()

        // The first non-empty app and domain among block or report matches win; later matches do
        // not overwrite them.
        var userDefineApp: String? = null
        var userDefineDomain: String? = null

        verificationMatches.forEach { match ->
            internalResult.changeAdStateIfNeeded(match.adState)
            internalResult.blockReasons.add(match.blockReason)
            when (match.getAction(false)) {
                MatchAction.BLOCK_AND_SEND -> {
                    match.blockReason?.let { blockReasons.add(it) }
                    if (userDefineApp.isNullOrEmpty()) {
                        userDefineApp = match.userDefineApp
                    }
                    if (userDefineDomain.isNullOrEmpty()) {
                        userDefineDomain = match.userDefineDomain
                    }
                    notifyMatch(publisherData, match, true)
                }
                MatchAction.REPORT_AND_SEND -> {
                    match.blockReason?.let { reportReasons.add(it) }
                    if (userDefineApp.isNullOrEmpty()) {
                        userDefineApp = match.userDefineApp
                    }
                    if (userDefineDomain.isNullOrEmpty()) {
                        userDefineDomain = match.userDefineDomain
                    }
                    notifyMatch(publisherData, match, false)
                }
                else -> return@forEach
            }
        }

        // Example: one BLOCK_AND_SEND match with reason R1 and one REPORT_AND_SEND match with R2
        // give blockReasons {R1} and reportReasons {R2}, so onAdBlocked fires and ON_AD_BLOCKED is
        // posted with R1; with report matches only, the ad is still reported through
        // reportAdEvent.
        if (blockReasons.isEmpty()) {
            reportAdEvent()
        } else {
            adWrapper?.onAdBlocked()
            eventBus.post(AdEventType.ON_AD_BLOCKED, *blockReasons.toTypedArray())
        }

        // Called in both branches, but it reaches the bridge only while an ad unit is present.
        reportBlockedAd(blockReasons, reportReasons, userDefineApp, userDefineDomain)

        internalResult.userDefineApp = userDefineApp
        internalResult.userDefineDomain = userDefineDomain
        this.adResult.merge(internalResult)
        return internalResult
    }

    private fun reportBlockedAd(
        blockReasons: Set<AdBlockReason>,
        reportReasons: Set<AdBlockReason>,
        userDefineApp: String?,
        userDefineDomain: String?
    ) {
        adUnit?.let {
            internalEventsBridge?.onAdMatched(
                adObject,
                networkParams?.mediatorExtraData?.adFormat ?: AdFormat.NATIVE,
                it.adSdk,
                it.describeAd(adObject),
                it.getAdUnitId(),
                publisherListener,
                blockReasons,
                reportReasons,
                userDefineApp,
                userDefineDomain
            )
        }
    }

    @Throws(JSONException::class)
    fun notifyMatch(
        publisherData: JSONObject, match: AdMatch, isBlocked: Boolean
    ) {
        // isBlocked is true for block matches and false for report matches; the last flag is
        // always false here.
        adObject?.let { adWrapper?.onMatchFound(it, publisherData, match, isBlocked, false) }
    }
}
