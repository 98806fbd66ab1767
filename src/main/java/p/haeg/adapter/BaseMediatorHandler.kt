package p.haeg.adapter

/** A mediator of ads of type T that uses what its [MediationParams] hand it as they stand. */
open class BaseMediatorHandler<T>(val mediationParams: MediationParams)
