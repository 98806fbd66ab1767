// Stand-ins for the Appodeal SDK core's analytics events: value holders of the fields that the
// helpers map to event parameters.
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.revenue.RevenuePrecision

sealed interface Event

/** An outcome of an event, sent as its code. */
class EventResult(val code: String)

sealed class WaterfallType(val code: String) {
    object Main : WaterfallType("main")
    object Precache : WaterfallType("precache")
    class PostBid(val depth: Int) : WaterfallType("postbid_$depth")
}

sealed class WaterfallResult {
    class Loaded(val ecpm: Double) : WaterfallResult()
    object NoFill : WaterfallResult()
}

sealed class PublicApiEvent : Event {
    class SdkApiCache(val adType: Any) : PublicApiEvent()
    class SdkApiCanShow(val adType: Any, val result: EventResult) : PublicApiEvent()
    class SdkApiHide(val adType: Any) : PublicApiEvent()
    object SdkApiInitialized : PublicApiEvent()
    class SdkApiIsLoaded(val adType: Any, val isLoaded: Boolean) : PublicApiEvent()
    class SdkApiShow(val adType: Any, val result: EventResult) : PublicApiEvent()
}

sealed class SdkInternalEvent(val adType: Any?, val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) : Event {
    class SdkInitializationFinished(start: Long, finish: Long) : SdkInternalEvent(null, start, finish, true)
    class SdkIldReceived(adType: Any, start: Long, val impressionLevelData: ImpressionLevelData?) : SdkInternalEvent(adType, start, start, true)
    class SdkInternalCmp(start: Long, finish: Long) : SdkInternalEvent(null, start, finish, true)
    class SdkInternalConfig(start: Long, finish: Long, success: Boolean) : SdkInternalEvent(null, start, finish, success)
    class SdkInternalGet(adType: Any, start: Long, finish: Long, success: Boolean) : SdkInternalEvent(adType, start, finish, success)
    class SdkInternalInit(start: Long, finish: Long, success: Boolean) : SdkInternalEvent(null, start, finish, success)
    class SdkInternalPostBid(adType: Any, start: Long, finish: Long, success: Boolean) : SdkInternalEvent(adType, start, finish, success)
    class SdkRender(adType: Any, start: Long, val result: EventResult) : SdkInternalEvent(adType, start, start, true)
}

sealed class MediationEvent(val adType: Any, val impressionId: String, val mainId: String) : Event {
    class WaterfallStart(adType: Any, impressionId: String, mainId: String) : MediationEvent(adType, impressionId, mainId)
    class WaterfallFinish(adType: Any, impressionId: String, mainId: String, val result: WaterfallResult) : MediationEvent(adType, impressionId, mainId)
    class WaterfallCancel(adType: Any, impressionId: String, mainId: String, val result: WaterfallResult) : MediationEvent(adType, impressionId, mainId)
    class WaterfallRoundStart(val waterfallType: WaterfallType, adType: Any, impressionId: String, mainId: String) : MediationEvent(adType, impressionId, mainId)
    class WaterfallRoundFinish(val waterfallType: WaterfallType, adType: Any, impressionId: String, mainId: String, val result: WaterfallResult) : MediationEvent(adType, impressionId, mainId)
}

class AppEvent : Event

class AdUnitParams(val waterfallType: WaterfallType, val adType: Any, val impressionId: String, val adUnitName: String, val ecpm: Double, val adNetwork: String)

sealed class AdUnitsEvent(val adUnitParams: AdUnitParams) : Event {
    class AdUnitStart(params: AdUnitParams) : AdUnitsEvent(params)
    class AdUnitExpired(params: AdUnitParams) : AdUnitsEvent(params)
    class AdUnitFinish(params: AdUnitParams, val result: EventResult) : AdUnitsEvent(params)
    class AdUnitRevenue(params: AdUnitParams, val revenue: Double, val precision: RevenuePrecision?, val currency: String, val demandSource: String) : AdUnitsEvent(params)
}

class AdImpressionParams(val adType: Any, val impressionId: String, val placementId: String, val adNetwork: String, val adUnitName: String, val demandSource: String, val ecpm: Double)

sealed class AdImpressionEvent(val adImpressionParams: AdImpressionParams) : Event {
    class AdShown(params: AdImpressionParams) : AdImpressionEvent(params)
    class AdClicked(params: AdImpressionParams) : AdImpressionEvent(params)
    class AdClosed(params: AdImpressionParams) : AdImpressionEvent(params)
    class AdRewarded(params: AdImpressionParams) : AdImpressionEvent(params)
    class AdViewRender(params: AdImpressionParams) : AdImpressionEvent(params)
    class AdShowFailed(params: AdImpressionParams, val networkError: String?, val appodealSdkError: String?) : AdImpressionEvent(params)
}
