package com.mibefen.sdk.configuration.model.adnetworks.player

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

/**
 * A config section naming an ad's video player inside its ad object, and the search for the ad's
 * AudioTrack ("at"): its depth ("md"; negative or missing: no search), first delay ("id", ms),
 * timeout ("to", seconds), how often the delay doubles ("dm") and whether to search deep ("ds").
 */
open class RefPlayerConfigBase(json: JSONObject? = null) : RefGenericConfigAdNetworksDetails(json) {
    private val audioTrack: JSONObject? = json?.optJSONObject("at")

    fun getAudioTrackMD(): Int = audioTrack?.optInt("md", -1) ?: -1

    fun getAudioTrackInitialDelay(): Long = audioTrack?.optLong("id", 100L) ?: 100L

    fun getAudioTrackTimeout(): Long = audioTrack?.optLong("to", 5L) ?: 5L

    fun getAudioTrackDelayMultiplayer(): Int = audioTrack?.optInt("dm", 2) ?: 2

    fun getDeepSearch(): Boolean = audioTrack?.optBoolean("ds", false) ?: false
}
