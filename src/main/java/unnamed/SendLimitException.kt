package unnamed

/** A request was sent more times than allowed; the int that the caller passes is not read. */
class SendLimitException(message: String, @Suppress("UNUSED_PARAMETER") unused: Int) : IllegalStateException(message)
