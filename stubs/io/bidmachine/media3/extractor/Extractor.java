// Stand-in for BidMachine's bundled copy of media3's Extractor (made by reflection in the project).
package io.bidmachine.media3.extractor;

public interface Extractor {
}
