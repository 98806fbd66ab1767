package unnamed

/** A call handed to the response pipeline's error handlers. */
class ProceedWrapper(@JvmField val call: ClientCall)
