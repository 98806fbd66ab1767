// Stand-in for BidMachine's repackaged media3 Format: the media format fields callers read.
package io.bidmachine.media3.common;

import java.util.Collections;
import java.util.List;

public final class Format {
    public final String sampleMimeType;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    /**
     * Media3 builds a Format through Format.Builder; this stub takes three fields directly.
     */
    public Format(String sampleMimeType, int accessibilityChannel, List<byte[]> initializationData) {
        this.sampleMimeType = sampleMimeType;
        this.accessibilityChannel = accessibilityChannel;
        this.initializationData = initializationData == null ? Collections.<byte[]>emptyList() : initializationData;
    }
}
