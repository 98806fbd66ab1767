/*
 * Exposes BaseMediatorHandler unchanged as a concrete class built from mediation parameters.
 */
package p.haeg.adapter

class BasicAdapter(mediationParams: MediationParams) : BaseMediatorHandler<Any>(mediationParams)
