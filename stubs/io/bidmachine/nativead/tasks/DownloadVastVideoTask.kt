// Stand-in for BidMachine's native-ad video download task: it tells its listener when the video is
// at hand; the video URL (with the value that goes with it) is what the caller set, and the
// assets holder, repository and dispatchers are handed on to the download it starts.
package io.bidmachine.nativead.tasks

import android.net.Uri
import io.bidmachine.iab.vast.VastRequest

class DownloadVastVideoTask(@JvmField val listener: Listener) {
    @JvmField var videoUrl: Pair<String, Any?>? = null
    @JvmField var assetsHolder: Any? = null
    @JvmField var repository: Any? = null
    @JvmField var dispatchers: Any? = null

    interface Listener {
        fun onVideoLoaded(task: DownloadVastVideoTask, uri: Uri, request: VastRequest)
    }

    companion object {
        @JvmStatic
        fun `_access$getVideoUrl_d1pmJ48`(task: DownloadVastVideoTask): Result<Pair<String, Any?>> =
            task.videoUrl?.let { Result.success(it) } ?: Result.failure(IllegalStateException("No video url"))
    }
}

/** The listener of a download that nobody waits for. */
class `DownloadVastVideoTask$execute$2$emptyListener$1` : DownloadVideoTask.Listener {
    override fun onVideoLoaded(task: DownloadVideoTask, uri: Uri) {
    }
}
