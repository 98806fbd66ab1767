package p.haeg.adapter

/** How an ad unit's config stands; Default until a config is set. */
enum class ConfigState {
    Default
}
