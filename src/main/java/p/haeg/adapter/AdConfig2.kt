package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails

/**
 * Where a JSON ad response holds its parts: the ad list (reg: its container, key: the array, ml:
 * the index of the ad), the creative id and landing page, and the assets with their type.
 */
interface AdConfig2 {
    val dataConfig: RefStringConfigAdNetworksDetails
    val creativeConfig: RefStringConfigAdNetworksDetails
    val creativeTypeConfig: RefStringConfigAdNetworksDetails
}
