/*
 * Interstitial event adapter that adds nothing to BaseEventAdapter, typed with Any.
 */
package p.haeg.adapter

internal class InterstitialEventAdapter(mediationParams: MediationParams) : BaseEventAdapter<Any>(mediationParams)
