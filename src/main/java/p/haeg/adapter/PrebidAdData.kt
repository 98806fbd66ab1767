package p.haeg.adapter

/** The parsed Prebid response of one ad under the names the Prebid adapters give it. */
internal typealias PrebidAdData = BaseAdNetworkParams

internal typealias PrebidMetaDataExtractor = BaseAdNetworkParams
