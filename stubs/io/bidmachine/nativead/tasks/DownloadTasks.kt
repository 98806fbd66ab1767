// Stand-ins for BidMachine's native asset download tasks: each tells its listener of the local
// file it got (an image path, a video); a video is found only on this device.
package io.bidmachine.nativead.tasks

import android.net.Uri

class DownloadImageTask(@JvmField val listener: Listener) {
    interface Listener {
        fun onPathSuccess(task: DownloadImageTask, uri: Uri)
    }
}

class DownloadVideoTask(@JvmField val listener: Listener) {
    @JvmField var url: String? = null

    /** A download of [url]: without a network only a local file is at hand. */
    constructor(assetsHolder: Any?, repository: Any?, listener: Listener, url: String, dispatchers: Any?) : this(listener) {
        this.url = url
    }

    /** The downloaded file's Uri as a Result; it fails for a file that is not on this device. */
    fun execute_IoAF18A(continuation: kotlin.coroutines.Continuation<*>): Any? {
        val file = java.io.File(Uri.parse(url).path ?: "")
        if (!file.isFile) {
            return Result.failure<Uri>(java.io.FileNotFoundException(url))
        }
        val uri = Uri.fromFile(file)
        listener.onVideoLoaded(this, uri)
        return Result.success(uri)
    }

    interface Listener {
        fun onVideoLoaded(task: DownloadVideoTask, uri: Uri)
    }
}
