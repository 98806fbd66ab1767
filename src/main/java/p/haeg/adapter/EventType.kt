package p.haeg.adapter

/** The kinds of reports and log events the SDK sends. */
enum class EventType {
    PIMP,
    SDK_ANR,
    APP_ANR,
    SDK_CRASH
}
