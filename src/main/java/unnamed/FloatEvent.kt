package unnamed

/** A float value emitted as one flow event (FloatSuspendLambda). */
class FloatEvent(@JvmField val value: Float)
