package sdk.core.adapter

/** The limits that block a rewarded ad, by the id an LTV record carries for them. */
enum class RewardedBlockingLimit(val id: String) {
    REWARDED_TIME_LIMIT("rewarded_time_limit"),
    REWARDED_CLICKS_THRESHOLD_BLOCKING("rewarded_clicks_threshold")
}
