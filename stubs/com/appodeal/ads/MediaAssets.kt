// Stand-in for the Appodeal SDK's native media assets: the icon, main image and video of a native
// ad, each as the SDK hands it over (ImageData or VideoData); isLoaded tells whether an asset is
// there locally.
package com.appodeal.ads

class MediaAssets(
    @JvmField var icon: Any? = null,
    @JvmField var mainImage: Any? = null,
    @JvmField var video: Any? = null,
)

sealed class ImageData {
    class Remote(@JvmField val remoteUrl: String) : ImageData()

    class Local(@JvmField val uri: android.net.Uri) : ImageData()
}

fun Any?.isLoaded(): Boolean = this != null && this !is ImageData.Remote && this !is VideoData.Remote
