// Stand-in for BidMachine IAB's VAST MediaFile tag: its width and height.
package io.bidmachine.iab.vast.tags;

public class MediaFileTag {
    public final int width;
    public final int height;

    public MediaFileTag(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
