package p.haeg.adapter

/** How sending a report went: sent, failed (try again later) or refused (don't retry this one). */
enum class SendResult {
    SUCCESS,
    FAILURE,
    FAILURE_AND_STOP
}
