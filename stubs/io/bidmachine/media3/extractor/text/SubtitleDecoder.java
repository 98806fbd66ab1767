// Stand-in for BidMachine's repackaged media3 SubtitleDecoder: the type of a subtitle decoder.
package io.bidmachine.media3.extractor.text;

public interface SubtitleDecoder {
}
