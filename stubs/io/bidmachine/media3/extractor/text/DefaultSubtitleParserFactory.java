// Stand-in for BidMachine's repackaged media3 DefaultSubtitleParserFactory: knows the text subtitle
// MIME types and makes a parser for each.
package io.bidmachine.media3.extractor.text;

import java.util.Arrays;
import java.util.List;

import io.bidmachine.media3.common.Format;

public final class DefaultSubtitleParserFactory {
    private static final List<String> MIME_TYPES = Arrays.asList(
            "text/vtt", "application/x-mp4-vtt", "application/x-subrip", "application/ttml+xml",
            "text/x-ssa", "application/x-quicktime-tx3g", "application/dvbsubs", "application/pgs");

    public boolean supportsFormat(Format format) {
        return MIME_TYPES.contains(format.sampleMimeType);
    }

    public SubtitleParser create(Format format) {
        if (!supportsFormat(format)) {
            throw new IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType);
        }
        return new MimeTypeParser(format.sampleMimeType);
    }

    /** A parser for one MIME type. */
    public static final class MimeTypeParser implements SubtitleParser {
        public final String mimeType;

        public MimeTypeParser(String mimeType) {
            this.mimeType = mimeType;
        }
    }
}
