package com.mibefen.sdk.configuration.model.adnetworks.player

/** Whose video player a player config describes. */
enum class PlayerConfigOwner {
    AD,
    PREBID;

    /** The key of this owner's section in a player config. */
    val configName: String get() = name.lowercase()
}
