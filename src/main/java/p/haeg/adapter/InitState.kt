package p.haeg.adapter

/** Where the SDK's initialisation stands. */
enum class InitState {
    NotInitialized,
    Initializing,
    InitializationSucceeded,
    InitializationFailed
}
