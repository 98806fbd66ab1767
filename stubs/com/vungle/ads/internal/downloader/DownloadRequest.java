// Stand-in for Vungle's asset download request (a type only).
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
}
