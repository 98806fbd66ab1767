// Stand-in for BidMachine's bundled copy of media3's VideoSize: width and height of decoded video.
package io.bidmachine.media3.common;

public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
