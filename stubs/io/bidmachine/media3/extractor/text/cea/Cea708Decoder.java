// Stand-in for BidMachine's repackaged media3 Cea708Decoder: keeps the channel and the
// initialization data it is made with.
package io.bidmachine.media3.extractor.text.cea;

import java.util.List;

import io.bidmachine.media3.extractor.text.SubtitleDecoder;

public final class Cea708Decoder implements SubtitleDecoder {
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public Cea708Decoder(int accessibilityChannel, List<byte[]> initializationData) {
        this.accessibilityChannel = accessibilityChannel;
        this.initializationData = initializationData;
    }
}
