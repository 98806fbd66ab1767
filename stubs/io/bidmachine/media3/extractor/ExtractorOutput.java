// Stand-in for BidMachine's bundled copy of media3's ExtractorOutput (only held by the project).
package io.bidmachine.media3.extractor;

public interface ExtractorOutput {
}
