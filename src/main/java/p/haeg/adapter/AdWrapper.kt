/*
 * Holds one ad's request and verification state: initialize sets the ad unit and enricher,
 * onDataExtracted fills the request and then enriches it, matches accumulate as they are found,
 * and display events reach the bus only until stop is called.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

/**
 * One verified ad: its request data (completed by the enricher once the ad's data is extracted)
 * and the block-list matches found in it, posted on the ad's event bus.
 */
class AdWrapper<T>(
    val request: AdDataTypeSetter,
    private var playerState: AdPlayerState?,
    private var dataEnricher: AdHolder?,
    private val adFormat: AdFormat,
    private var adObject: T?,
    private val eventBus: EventBus,
    isReported: Boolean,
    isDisplayed: Boolean,
    extraData: Any?
) {
    private var stopped = false
    val matches: MutableSet<AdMatch> = LinkedHashSet()
    var isBlocked = false
        private set

    fun initialize(adUnitId: String, playerState: AdPlayerState, adConfig: Any?, dataEnricher: AdHolder?) {
        // An empty ad unit id falls back to the player state's own, so passing "" gives
        // playerState.getAdUnitId().
        request.setAdUnitId(adUnitId.ifEmpty { playerState.getAdUnitId() })
        this.playerState = playerState
        this.dataEnricher = dataEnricher
    }

    fun setCreativeData(creativeData: String) {
        request.html = creativeData
    }

    fun onDataExtracted(adObject: T, data: JSONObject) {
        this.adObject = adObject
        request.content = data
        // Content and format are set on the request before the enricher is handed it.
        request.adFormat = adFormat
        dataEnricher?.enrichData(request) { }
    }

    fun onMatchFound(adObject: T, publisherData: JSONObject, match: AdMatch, isBlocked: Boolean, isDisplay: Boolean) {
        matches.add(match)
        // The blocked flag only latches to true, so a later unblocked match does not clear it.
        if (isBlocked) this.isBlocked = true
    }

    fun onAdBlocked() {
        isBlocked = true
    }

    fun onAdDisplayed() {
        // After stop, display events are no longer posted.
        if (!stopped) eventBus.post(AdEventType.ON_AD_DISPLAYED, adObject)
    }

    fun stop() {
        stopped = true
    }

    fun release() {
        adObject = null
        playerState = null
        dataEnricher = null
        matches.clear()
    }
}
