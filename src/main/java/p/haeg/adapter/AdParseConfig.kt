package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails

/**
 * Where an ad object holds its ad response (details), where that response holds its ad list (data)
 * and the VAST asset with its creative id (cidConfig).
 */
interface AdParseConfig {
    val details: RefStringConfigAdNetworksDetails?
    val cidConfig: RefStringConfigAdNetworksDetails
    val data: RefStringConfigAdNetworksDetails
}
