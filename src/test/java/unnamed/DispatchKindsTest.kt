package unnamed

import com.appodeal.ads.analytics.models.AdImpressionEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** The kind-switch callables hand their captures on as their kind says. */
class DispatchKindsTest {
    @Test
    fun viewRenderEventFillsMissingUnitNameAndDemandSourceWithEmptyText() {
        val request = com.appodeal.ads.g6(null, "banner", "impression-1", "main")
        val adObject = com.appodeal.ads.b1(com.appodeal.ads.b1.UnitData("network", null, 2.5), null)
        val event = MultiTaskCallable(request, adObject, com.appodeal.ads.segments.c(7), 4).invoke()
            as AdImpressionEvent.AdViewRender
        val params = event.adImpressionParams
        assertEquals(listOf("banner", "impression-1", "7", "network", "", "", 2.5),
            listOf(params.adType, params.impressionId, params.placementId, params.adNetwork, params.adUnitName, params.demandSource, params.ecpm))
    }
}
