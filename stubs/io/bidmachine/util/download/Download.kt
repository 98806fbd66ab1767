// Stand-ins for BidMachine's download manager: the downloads in progress by key, and a content
// fetcher that copies a file on this device (nothing is fetched from a network) into the target file.
package io.bidmachine.util.download

import java.io.File

interface DownloadManager {
    class DownloadData(@JvmField val file: File)
}

class DownloadManagerImpl : DownloadManager {
    @JvmField val activeDownloadsLock = Any()
    @JvmField val activeDownloads = HashMap<Any?, Any?>()

    fun `ensureCleanupCompleted$bidmachine_android_sdk_bd_3_7_1`(continuation: kotlin.coroutines.Continuation<*>): Any? = Unit

    fun getContentFetcher(): ContentFetcher = ContentFetcher()

    class ContentFetcher {
        /** The data of url copied into file, or a failure (as a raw result) when url is no file here. */
        fun get_WS52aQU(url: String, file: File, options: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? = try {
            File(android.net.Uri.parse(url).path ?: url).copyTo(file, overwrite = true)
            DownloadManager.DownloadData(file)
        } catch (e: Exception) {
            unnamed.Results.createFailure(e)
        }
    }
}
