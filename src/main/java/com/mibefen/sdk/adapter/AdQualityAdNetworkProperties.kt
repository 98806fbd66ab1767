package com.mibefen.sdk.adapter

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType

/** One ad of a custom ad network registered by the host, as its protocol hands it to the SDK. */
interface AdQualityAdNetworkProperties {
    val adNetwork: AdSdk
    val mediationAdUnitId: String?
    val adNetworkUnitId: String?
    val creativeId: String?
    val contentType: AdDataType
    val webViewRef: WebView?
}
