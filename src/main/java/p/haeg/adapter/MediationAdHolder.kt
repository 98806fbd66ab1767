package p.haeg.adapter

/** Ad Unit Holder For Mediation */
class MediationAdHolder(mediationParams: MediationParams) : BaseMediatorHandler<Any?>(mediationParams)
