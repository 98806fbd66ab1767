// Stand-in for the Yandex Mobile Ads SDK's load error: the code and text its caller gives.
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String)
