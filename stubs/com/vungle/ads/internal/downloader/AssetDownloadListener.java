// Stand-in for Vungle's asset download listener: its download error (a type only).
package com.vungle.ads.internal.downloader;

public interface AssetDownloadListener {
    class DownloadError {
    }
}
