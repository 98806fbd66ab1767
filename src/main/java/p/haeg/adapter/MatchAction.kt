package p.haeg.adapter

/** What the SDK does with an ad that matched the block list. */
enum class MatchAction {
    BLOCK_AND_SEND,
    REPORT_AND_SEND,
    NONE
}
