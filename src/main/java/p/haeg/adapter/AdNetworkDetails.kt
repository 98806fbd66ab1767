package p.haeg.adapter

import org.json.JSONObject

/** What the per-ad verification knows of the network that served an ad: its unit and its parser. */
class AdNetworkDetails(val adPlayerState: AdPlayerState?, val dataParser: DataParser?) {

    /** What turns the network's ads into their content. */
    fun content(): DataParser? = dataParser

    /** Turns a network's ad objects into the JSON that is matched against the block list. */
    interface DataParser {
        /** The data of a shown ad, read with the unit's extractor where it has one. */
        fun parseAd(adObject: Any, extractor: AdDataExtractor2<*>?): JSONObject?

        /** The data of the ad object that the mediation loaded. */
        fun parseLoadedAd(loadedAd: Any): JSONObject?
    }
}
