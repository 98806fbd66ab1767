// Stand-in for BidMachine's bundled copy of media3's AudioAttributes: content type and usage, and
// the platform attributes they make.
package io.bidmachine.media3.common;

public final class AudioAttributes {
    public final int contentType;
    public final int usage;

    public AudioAttributes(int contentType, int usage) {
        this.contentType = contentType;
        this.usage = usage;
    }

    public android.media.AudioAttributes getPlatformAudioAttributes() {
        return new android.media.AudioAttributes.Builder().setContentType(contentType).setUsage(usage).build();
    }
}
