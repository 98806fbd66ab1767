package p.haeg.adapter

/** A mediator of ads of type T whose events pass as the [MediationParams] hand them: [BaseMediatorHandler] under this name. */
typealias BaseEventAdapter<T> = BaseMediatorHandler<T>
