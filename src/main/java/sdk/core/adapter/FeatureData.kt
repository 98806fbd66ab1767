package sdk.core.adapter

/** What the features learn when an ad's data is prepared: the time it was (the ad's load time). */
class FeatureData(val timestamp: Long)
