package com.mibefen.sdk.adapter

/** What a custom ad network registered by the host tells the SDK about itself. */
interface AdQualityAdNetworkProtocol {
    val adNetworkVersion: String
}
