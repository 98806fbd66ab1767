// Stand-in for BidMachine's repackaged media3 Cea608Decoder: keeps the MIME type, channel and the
// valid-data timeout it is made with.
package io.bidmachine.media3.extractor.text.cea;

import io.bidmachine.media3.extractor.text.SubtitleDecoder;

public final class Cea608Decoder implements SubtitleDecoder {
    public final String mimeType;
    public final int accessibilityChannel;
    public final long validDataChannelTimeoutMs;

    public Cea608Decoder(String mimeType, int accessibilityChannel, long validDataChannelTimeoutMs) {
        this.mimeType = mimeType;
        this.accessibilityChannel = accessibilityChannel;
        this.validDataChannelTimeoutMs = validDataChannelTimeoutMs;
    }
}
