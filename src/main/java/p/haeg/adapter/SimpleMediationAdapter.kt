/*
 * Binds the mediation event adapter base to untyped ad objects and adds nothing of its own.
 */
package p.haeg.adapter

class SimpleMediationAdapter(mediationParams: MediationParams) : BaseEventAdapter<Any?>(mediationParams) {
}
