/*
 * Binds BaseMediatorHandler to Any and adds nothing of its own.
 */
package p.haeg.adapter

class MediationParamsAdapter(mediationParams: MediationParams) :
    BaseMediatorHandler<Any>(mediationParams)
