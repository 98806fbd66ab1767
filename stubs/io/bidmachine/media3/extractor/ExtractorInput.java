// Stand-in for BidMachine's bundled copy of media3's ExtractorInput: the members the project calls.
package io.bidmachine.media3.extractor;

import java.io.IOException;

public interface ExtractorInput {
    long getPosition();

    long getPeekPosition();

    void readFully(byte[] target, int offset, int length) throws IOException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void resetPeekPosition();

    void skipFully(int length) throws IOException;

    int skip(int length) throws IOException;
}
