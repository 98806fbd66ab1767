package p.haeg.adapter

/**
 * Looks inside a Prebid ad unit: whether Prebid rendered the creative itself or the primary ad
 * server's (Google's) ad won, and which ad unit of the primary ad server its event handler asks.
 */
object AdInspector {
    private const val GOOGLE_ADS_PACKAGE = "com.google.android.gms.ads."

    /** True when no Google Mobile Ads ad sits inside the unit. */
    fun isRenderedByPrebid(ad: Any): Boolean =
        ObjectFactory.findResult(ReflectionId.UNCACHEABLE, Any::class.java, ad, null) {
            it.javaClass.name.startsWith(GOOGLE_ADS_PACKAGE)
        } == null

    /** The Ad Manager ad unit ("/network/path") or AdMob unit ("ca-app-pub-...") the handler holds. */
    fun extractAdUnitId(eventHandler: Any): String? =
        ObjectFactory.findResult(ReflectionId.UNCACHEABLE, String::class.java, eventHandler, null) {
            it.startsWith("/") || it.startsWith("ca-app-pub-")
        }?.getObject()
}
