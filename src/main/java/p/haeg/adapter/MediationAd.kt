package p.haeg.adapter

/**
 * Fixes BaseMediatorHandler to Any and adds no behavior of its own.
 */
internal class MediationAd(mediationParams: MediationParams) : BaseMediatorHandler<Any>(mediationParams)
