// Stand-in for BidMachine's bundled copy of media3's MediaCodecInfo: a codec's name and the MIME
// type it handles.
package io.bidmachine.media3.exoplayer.mediacodec;

public final class MediaCodecInfo {
    public final String name;
    public final String mimeType;

    public MediaCodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }
}
