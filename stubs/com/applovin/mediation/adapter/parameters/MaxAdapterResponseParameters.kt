// Stand-in for AppLovin MAX's response parameters of an adapter: the third-party ad placement.
package com.applovin.mediation.adapter.parameters

class MaxAdapterResponseParameters(val thirdPartyAdPlacementId: String)
