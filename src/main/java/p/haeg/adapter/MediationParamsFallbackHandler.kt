/*
 * A BaseMediatorHandler over Any built from the given params, adding nothing.
 */
package p.haeg.adapter

class MediationParamsFallbackHandler(mediationParams: MediationParams) : BaseMediatorHandler<Any>(mediationParams)
