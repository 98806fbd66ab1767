// Stand-in for BidMachine's repackaged media3 SubtitleDecoderFactory: makes a decoder for a format.
package io.bidmachine.media3.exoplayer.text;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.extractor.text.SubtitleDecoder;

public interface SubtitleDecoderFactory {

    boolean supportsFormat(Format format);

    SubtitleDecoder createDecoder(Format format);
}
