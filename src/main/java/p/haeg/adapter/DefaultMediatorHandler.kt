/*
 * Supplies a mediator handler that adds nothing to BaseMediatorHandler and is typed over Any.
 */
package p.haeg.adapter

internal class DefaultMediatorHandler(mediationParams: MediationParams) :
    BaseMediatorHandler<Any>(mediationParams)
