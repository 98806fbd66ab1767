package p.haeg.adapter

/**
 * The mediator for a mediation whose ads need no callbacks of their own: the base handling of
 * [AdMediator], with the ad as the mediation hands it.
 */
open class BaseMediatorHandler<T>(mediationParams: MediationParams) : AdMediator<T>(mediationParams) {
    override fun createAdInfo(adObject: T, callOrigin: String?, data: Any?): MediatorExtraData =
        MediatorExtraData(adObject = adObject, adUnitId = adUnitId)
}

/** The same base handling under the name other mediators use. */
typealias BaseEventAdapter<T> = BaseMediatorHandler<T>
