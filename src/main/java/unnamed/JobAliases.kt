package unnamed

import kotlinx.coroutines.CompletableJob

/** Renamed kotlinx.coroutines.CompletableJob: a job that its owner completes. */
typealias BaseJob = CompletableJob

/** Makes one value from an item and the value paired with it. */
typealias ValueSink = suspend (Any?, Any?) -> Any?
