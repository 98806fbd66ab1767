// Stand-in for BidMachine's repackaged media3 SubtitleParser: the type of a subtitle parser.
package io.bidmachine.media3.extractor.text;

public interface SubtitleParser {
}
