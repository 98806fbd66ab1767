package com.mibefen.sdk.configuration.model.adnetworks.player

/** Whose video player a player config describes. */
enum class PlayerConfigOwner {
    AD,
    PREBID
}
