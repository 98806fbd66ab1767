// Stand-in for BidMachine's bundled copy of media3's progressive media period: takes the extractor's seek map.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.extractor.SeekMap;

public class q {
    public SeekMap seekMap;

    public void i(SeekMap seekMap) {
        this.seekMap = seekMap;
    }
}
