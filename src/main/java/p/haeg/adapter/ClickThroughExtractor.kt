package p.haeg.adapter

/**
 * The native-ad JSON reader a mapper falls back on: it reads nothing of its own, so the ad's JSON
 * is the empty object of [AdDataExtractor3]'s defaults.
 */
class ClickThroughExtractor : AdDataExtractor3
