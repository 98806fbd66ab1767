package p.haeg.adapter

/** A native ad's data as its holder keeps it: the extractor of its JSON and the ad's own data. */
open class AdEventListener3(val dataExtractor: AdDataExtractor3?, val adNetworkParams: Any?)
