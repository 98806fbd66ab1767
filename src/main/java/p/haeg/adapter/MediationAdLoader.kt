/*
 * Applies the shared mediator handling to an untyped ad object.
 */
package p.haeg.adapter

internal class MediationAdLoader(mediationParams: MediationParams) :
    BaseMediatorHandler<Any?>(mediationParams)
