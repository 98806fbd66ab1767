package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails

/** Where an ad response holds its ad list (data) and the VAST asset with its creative id (cidConfig). */
interface AdParseConfig {
    val cidConfig: RefStringConfigAdNetworksDetails
    val data: RefStringConfigAdNetworksDetails
}
