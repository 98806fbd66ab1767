// Stand-in for the Yandex Mobile Ads SDK's impression data: the raw JSON its caller gives.
package com.yandex.mobile.ads.common

class ImpressionData(val rawData: String)
