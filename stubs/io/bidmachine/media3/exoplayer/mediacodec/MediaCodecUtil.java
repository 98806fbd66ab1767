// Stand-in for BidMachine's bundled copy of media3's MediaCodecUtil: the codec scores the project
// sorts decoders by (1 when the codec handles the format's MIME type, else 0).
package io.bidmachine.media3.exoplayer.mediacodec;

import io.bidmachine.media3.common.Format;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public static int e(Format format, MediaCodecInfo codecInfo) {
        return codecInfo.mimeType.equals(format.sampleMimeType) ? 1 : 0;
    }

    public static int b(Format format, MediaCodecInfo codecInfo) {
        return codecInfo.name.startsWith("OMX.google.") || codecInfo.name.startsWith("c2.android.") ? 0 : 1;
    }

    /** Orders a before b when the score provider gives it the higher score. */
    public static int c(ScoreProvider scoreProvider, Object a, Object b) {
        return scoreProvider.getScore(b) - scoreProvider.getScore(a);
    }

    /** Scores a codec. */
    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }
}
