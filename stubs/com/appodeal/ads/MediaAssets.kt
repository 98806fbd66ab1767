// Stand-in for the Appodeal SDK's native media assets: the icon, main image and video of a native
// ad, each as the SDK hands it over.
package com.appodeal.ads

class MediaAssets {
    @JvmField var icon: Any? = null
    @JvmField var mainImage: Any? = null
    @JvmField var video: Any? = null
}
