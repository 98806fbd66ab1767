package p.haeg.adapter

/** The outcome of one round of fetching the SDK's remote configs. */
enum class SyncStatus {
    SUCCESS,
    SUCCESS_PERIODIC,
    FAILURE_AND_STOP
}
