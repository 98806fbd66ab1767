/*
 * Pairs an ad event type with an optional callback that can be cleared.
 */
package p.haeg.adapter

data class EventBusParams<T>(val event: AdEventType, var callback: ((T) -> Unit)?) {
    fun clearCallback() {
        callback = null
    }
}
