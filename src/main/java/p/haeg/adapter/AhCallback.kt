package p.haeg.adapter

/** Told the outcome of each round of fetching the SDK's remote configs. */
fun interface AhCallback {
    fun onSyncResult(result: SyncStatus)
}
