// Stand-ins for Appodeal native-ad downloader internals (obfuscated names kept): d holds the
// local-file info lazily (c), j the context (a) that downloaded files are kept under; b loads an
// image asset (a local one is kept, a remote one has no download without the SDK).
package com.appodeal.ads.nativead.downloader

import android.content.Context

class d(@JvmField val c: Lazy<j>)

class j(@JvmField val a: Context)

class b(private val asset: Any?, private val downloader: d, private val isMainImage: Boolean, completion: Any?) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (asset as? com.appodeal.ads.ImageData)?.let { image ->
            if (image is com.appodeal.ads.ImageData.Local) Result.success(image)
            else Result.failure(IllegalStateException("No image download without the SDK"))
        }
}
