package p.haeg.adapter

/**
 * A mediator of ads of type T that uses what its [MediationParams] hand it as they stand: the
 * base handling of [AdMediator], with the ad as the mediation hands it.
 */
open class BaseMediatorHandler<T>(val mediationParams: MediationParams) : AdMediator<T>(mediationParams) {
    override fun createAdInfo(adObject: T, callOrigin: String?, data: Any?): MediatorExtraData =
        MediatorExtraData(mediationParams.adSdk, adObject, adUnitId = mediationParams.adUnitId)
}
