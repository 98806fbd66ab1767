package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails

/** A network config that says where, in its ad object, the ad's JSON is found. */
interface AdConfig3 {
    fun getReflectionDetails(): RefGenericConfigAdNetworksDetails
}
