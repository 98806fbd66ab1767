/*
 * Holds a fixed list of six fully qualified activity class names from one SDK package and returns
 * the same list instance on every call.
 */
package p.haeg.adapter

object FyberActivityRegistry {

    private val activityClassNames: List<String> = listOf(
        "com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity",
        "com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity",
        "com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore",
        "com.fyber.inneractive.sdk.activities.InneractiveBaseActivity",
        "com.fyber.inneractive.sdk.activities.InternalStoreWebpageActivity",
        "com.fyber.inneractive.sdk.activities.FyberReportAdActivity"
    )

    fun getActivityClassNames(): List<String> {
        return activityClassNames
    }
}
