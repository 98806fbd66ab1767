// Stand-ins for the Appodeal SDK core's networking set-up: AppodealEndpoints keeps the base URL and
// the index provider it was given, NetworkStatus the application context it watches.
package com.appodeal.ads.network

fun interface IndexProvider {
    fun index(): Int
}

object AppodealEndpoints {
    @JvmField var baseUrl: String? = null
    @JvmField var indexProvider: IndexProvider? = null

    @JvmStatic
    fun init(baseUrl: String, indexProvider: IndexProvider) {
        this.baseUrl = baseUrl
        this.indexProvider = indexProvider
    }
}

object NetworkStatus {
    @JvmField var context: android.content.Context? = null

    @JvmStatic
    fun init(context: android.content.Context) {
        this.context = context
    }
}
