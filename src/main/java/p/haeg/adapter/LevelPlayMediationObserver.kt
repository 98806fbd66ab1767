package p.haeg.adapter

import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hears LevelPlay's impression data while a mediator's scope lives and posts the revenue of each
 * impression of the mediator's ad unit on its event bus ([AdEventType.ON_REVENUE_EXTRACTED]).
 */
object LevelPlayMediationObserver {
    fun start(scope: CoroutineScope, eventBus: EventBus, adUnitId: String?) {
        val listener = LevelPlayImpressionDataListener { data ->
            if (data.adUnitId != adUnitId) return@LevelPlayImpressionDataListener
            val revenue = JSONObject().apply {
                put("revenue", data.revenue)
                put("precision", data.precision)
                put("adNetwork", data.adNetwork)
            }
            scope.launch { eventBus.post(AdEventType.ON_REVENUE_EXTRACTED, revenue) }
        }
        LevelPlay.addImpressionDataListener(listener)
        scope.coroutineContext[Job]?.invokeOnCompletion { LevelPlay.removeImpressionDataListener(listener) }
    }
}
