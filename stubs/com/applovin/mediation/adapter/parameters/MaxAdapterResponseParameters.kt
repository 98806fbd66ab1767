// Stand-in for AppLovin MAX's response parameters of an adapter: the third-party ad placement, the
// server parameters and the bid response handed to the adapter.
package com.applovin.mediation.adapter.parameters

import android.os.Bundle

class MaxAdapterResponseParameters @JvmOverloads constructor(
    val thirdPartyAdPlacementId: String,
    val serverParameters: Bundle = Bundle(),
    val bidResponse: String? = null
)
