/*
 * Binds BaseMediatorHandler to Any? ad objects and adds no behaviour of its own.
 */
package p.haeg.adapter

internal class MediationParamsAdapter3(
    mediationParams: MediationParams
) : BaseMediatorHandler<Any?>(mediationParams)
