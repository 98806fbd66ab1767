/*
 * Uses BaseEventAdapter unchanged, over any ad type, with the given mediation params.
 */
package p.haeg.adapter

class GenericMediationAdapter(
    mediationParams: MediationParams,
) : BaseEventAdapter<Any>(mediationParams)
