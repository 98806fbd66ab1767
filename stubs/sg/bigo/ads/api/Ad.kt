// Stand-in for the Bigo Ads SDK's loaded ad: it holds its creative id and the fields of the ad
// response it was loaded with; nothing is rendered.
package sg.bigo.ads.api

open class Ad(val creativeId: String?, private val response: Map<String, Any?>)
