// Stand-ins for BidMachine's native asset download tasks: each tells its listener of the local
// file it got (an image path, a video).
package io.bidmachine.nativead.tasks

import android.net.Uri

class DownloadImageTask(@JvmField val listener: Listener) {
    interface Listener {
        fun onPathSuccess(task: DownloadImageTask, uri: Uri)
    }
}

class DownloadVideoTask(@JvmField val listener: Listener) {
    interface Listener {
        fun onVideoLoaded(task: DownloadVideoTask, uri: Uri)
    }
}
