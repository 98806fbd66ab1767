package p.haeg.adapter

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import io.bidmachine.BidMachineAd

object BidMachineAdProvider {
    
    /**
     * Reads the BidMachineAd object from the given ad with ReflectionId.BID_MACHINE_AD_OBJECT,
     * or returns null when the BidMachine SDK is not present.
     */
    fun getBidMachineAdObject(adFormat: AdFormat, ad: Any?): Any? {
        // Checked first, so BidMachineAd is never touched when the SDK class is absent.
        if (!ClassChecker.isClassAvailable("io.bidmachine.BidMachineAd")) return null
        // The BidMachine adapter's network details supply the md value
        val adapter = when (val found = AdSdkRegistry.getInstance().getAdapter(AdSdk.BID_MACHINE, adFormat)) {
            is BidMachineAdapter -> found
            else -> null
        }
        
        // With no registered BidMachineAdapter, details is null and createObject gets a null md.
        val details: RefGenericConfigAdNetworksDetails? = adapter?.getNetworkDetails()
        return ObjectFactory.create(
            ReflectionId.BID_MACHINE_AD_OBJECT,
            BidMachineAd::class.java,
            ad,
            details?.md
        )
    }
}
