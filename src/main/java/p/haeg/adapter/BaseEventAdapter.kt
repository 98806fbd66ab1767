package p.haeg.adapter

/** A mediator of ads of type T whose events pass as the [MediationParams] hand them. */
open class BaseEventAdapter<T>(val mediationParams: MediationParams)
