/*
 * Wraps the OnPaidEventListener already installed on an ad. It captures that listener through the
 * getter and then installs itself through the setter. Each paid event becomes a revenue JSON
 * object, which goes to the syncer if there is one and otherwise to the event bus. The event is
 * then forwarded to the captured listener on the main dispatcher. Without a syncer, the previous
 * listener is reinstalled and references are released after forwarding.
 */
package p.haeg.adapter

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class PaidEventListener(
    private var listenerGetter: (() -> OnPaidEventListener?)?,
    private var listenerSetter: ((OnPaidEventListener?) -> Unit)?,
    private val scope: CoroutineScope?,
    private var eventBus: EventBus?,
    private var syncer: RevenueSyncer? = null,
) : OnPaidEventListener {
    /**
     * Initialized before the init block, so the getter returns the earlier listener, not this one.
     */
    private var listener: OnPaidEventListener? = listenerGetter?.invoke()

    init {
        listenerSetter?.invoke(this)
    }

    override fun onPaidEvent(adValue: AdValue) {
        runSafely {
            val revenue = JSONObject().apply {
                // Micros are converted to units: 1500000 micros gives 1.5.
                put("revenue", adValue.valueMicros.toDouble() / 1000000)
                put("currency", adValue.currencyCode)
                put("precision", adValue.precisionType.toString())
            }
            // When syncer is null, the revenue is posted on the event bus instead.
            syncer?.emitRevenue(revenue) ?: eventBus?.post(AdEventType.ON_REVENUE_EXTRACTED, revenue)

            // With a null scope nothing is forwarded and the previous listener is not reinstalled.
            scope?.launch(Dispatchers.Main) {
                listener?.onPaidEvent(adValue)
            }?.invokeOnCompletion {
                // Without a syncer the original listener is restored once it has been notified
                if (syncer == null) {
                    listenerSetter?.invoke(listener)
                    release()
                }
            }
        }
    }

    fun onSyncCreated(created: Boolean) {
        syncer?.emitCreated(created)
    }

    fun release() {
        // After release, later events send revenue nowhere and forward to no one. The syncer stops
        // listening before it is dropped.
        listenerGetter = null
        listenerSetter = null
        listener = null
        eventBus = null
        syncer?.stopListening()
        syncer = null
    }
}
