// Stand-in for BidMachine rendering's front: the provider of the media file cache manager, when one
// is registered.
package io.bidmachine.rendering;

import kotlin.jvm.functions.Function0;

public final class Rendering {
    private static volatile Function0<?> mediaFileCacheManagerProvider;

    private Rendering() {
    }

    public static Function0<?> getMediaFileCacheManagerProvider() {
        return mediaFileCacheManagerProvider;
    }

    public static void setMediaFileCacheManagerProvider(Function0<?> provider) {
        mediaFileCacheManagerProvider = provider;
    }
}
