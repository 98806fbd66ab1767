package p.haeg.adapter

/** The outcome of a round of the config sync, as the engine's init callback reads it. */
typealias InitResult = SyncStatus
