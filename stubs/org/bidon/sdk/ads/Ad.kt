// Stand-ins for the Bidon SDK's ad and auction descriptions: value holders.
package org.bidon.sdk.ads

class Ad(val networkName: String?, val price: Double, val currencyCode: String?, val auctionId: String = "")

class AuctionInfo(val auctionId: String)
