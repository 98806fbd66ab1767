// Stand-in for the Moloco SDK's loaded-ad info, made from an ad unit id (createAdInfo).
package com.moloco.sdk.publisher

data class MolocoAd(val adUnitId: String, val networkName: String?, val revenue: Float?)

fun String.createAdInfo(networkName: String?, revenue: Float?): MolocoAd = MolocoAd(this, networkName, revenue)

fun createAdInfo(adUnitId: String): MolocoAd = adUnitId.createAdInfo(null, null)
