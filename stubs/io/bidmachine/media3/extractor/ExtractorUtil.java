// Stand-in for BidMachine's bundled copy of media3's ExtractorUtil.
package io.bidmachine.media3.extractor;

import java.io.EOFException;
import java.io.IOException;

public final class ExtractorUtil {
    private ExtractorUtil() {
    }

    /** Peeks length bytes; false when the input ends first and allowEndOfInput is set. */
    public static boolean peekFullyQuietly(ExtractorInput input, byte[] output, int offset, int length,
            boolean allowEndOfInput) throws IOException {
        try {
            return input.peekFully(output, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            if (allowEndOfInput) {
                return false;
            }
            throw e;
        }
    }
}
