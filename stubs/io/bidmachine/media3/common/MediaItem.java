// Stand-in for BidMachine's bundled copy of media3's MediaItem.
package io.bidmachine.media3.common;

public final class MediaItem {
    public final String mediaId;

    public MediaItem(String mediaId) {
        this.mediaId = mediaId;
    }
}
