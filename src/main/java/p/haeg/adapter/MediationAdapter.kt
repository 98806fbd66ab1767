package p.haeg.adapter

/**
 * All behaviour comes from BaseMediatorHandler, with Any as its type argument.
 */
class MediationAdapter(mediationParams: MediationParams) : BaseMediatorHandler<Any>(mediationParams) {


}
