// Stand-ins for AppLovin MAX's public types that the adapter helpers name: an ad (its network and
// format) and an ad format.
package com.applovin.mediation

class MaxAdFormat(val label: String)

interface MaxAd {
    val networkName: String
    val format: MaxAdFormat
}
