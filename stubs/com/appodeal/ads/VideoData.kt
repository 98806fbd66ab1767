// Stand-ins for Appodeal SDK internals: a native ad's video, remote (its URL) or a local file; the
// downloader (nativead.downloader d, its lazy local-file info c; j, the context a that files are
// kept under); d3 a config version (a its name).
package com.appodeal.ads

import android.net.Uri

sealed class VideoData {
    class Remote(@JvmField val remoteUrl: String) : VideoData()

    class LocalUri(@JvmField val uri: Uri) : VideoData()
}

class d3(@JvmField val a: String)
