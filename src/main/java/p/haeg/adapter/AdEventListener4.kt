package p.haeg.adapter

/** The ad network adapter under the name the factories and holders give what they create. */
typealias AdEventListener4 = AdNetworkHandler
