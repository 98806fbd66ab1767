// Stand-in for an SDK internal class (Vungle's asset downloader): a target of unnamed.TaskRunnable's call, with no SDK behind it.
package com.vungle.ads.internal.downloader;

public class AssetDownloader {
    public static void a(DownloadRequest request, AssetDownloader downloader, AssetDownloadListener listener) {
    }
}
