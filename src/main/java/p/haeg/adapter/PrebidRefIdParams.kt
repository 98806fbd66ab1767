/*
 * Holds three reflection ids for Prebid lookups, each UNCACHEABLE by default, and compares
 * instances by value across all three.
 */
package p.haeg.adapter

internal class PrebidRefIdParams (
    val webView: ReflectionId = ReflectionId.UNCACHEABLE,
    val androidDialog: ReflectionId = ReflectionId.UNCACHEABLE,
    val exoPlayer: ReflectionId = ReflectionId.UNCACHEABLE,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrebidRefIdParams) return false

        if (webView != other.webView) return false
        if (androidDialog != other.androidDialog) return false
        if (exoPlayer != other.exoPlayer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = webView.hashCode()
        // Uses the common 31-multiplier hash over the same three fields that equals compares, so
        // instances that are equal share a hash.
        result = 31 * result + androidDialog.hashCode()
        result = 31 * result + exoPlayer.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrebidMediationRefIdParams(" +
                "webView=$webView, " +
                "androidDialog=$androidDialog, " +
                "exoPlayer=$exoPlayer)"
    }
}
