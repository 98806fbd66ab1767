// Stand-in for the Bigo Ads SDK's native ad: its texts and creative kind beside what every Bigo ad
// holds (creative id, the fields of its ad response); nothing is rendered.
package sg.bigo.ads.api

open class NativeAd(
    creativeId: String?,
    val title: String?,
    val description: String?,
    val callToAction: String?,
    val creativeType: CreativeType,
    response: Map<String, Any?>
) : Ad(creativeId, response) {
    enum class CreativeType { IMAGE, VIDEO }
}
