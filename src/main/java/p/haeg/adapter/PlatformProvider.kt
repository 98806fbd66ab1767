package p.haeg.adapter

/**
 * The activities Moloco shows its full-screen ads in (its MRAID web view and its VAST player), as
 * the Moloco helpers of the app name them; compared as strings.
 */
object PlatformProvider {
    private val activityClassNames = listOf(
        "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity",
        "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity",
    )

    fun get(): List<String> = activityClassNames
}
