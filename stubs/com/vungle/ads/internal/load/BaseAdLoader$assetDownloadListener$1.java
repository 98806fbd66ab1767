// Stand-in for the asset download listener of Vungle's base ad loader: a target of unnamed.DeferredCall's deferred calls, with no SDK behind it.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import java.io.File;

public class BaseAdLoader$assetDownloadListener$1 {
    public static void a(File file, BaseAdLoader$assetDownloadListener$1 listener, DownloadRequest request, BaseAdLoader loader) {
    }

    public static void b(BaseAdLoader loader, com.vungle.ads.internal.model.AdAsset asset) {
    }

    public static void c(DownloadRequest request, BaseAdLoader loader, BaseAdLoader$assetDownloadListener$1 listener, AssetDownloadListener.DownloadError error) {
    }
}
