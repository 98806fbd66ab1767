// Stand-in for BidMachine's bundled copy of media3's ParserException.
package io.bidmachine.media3.common;

import java.io.IOException;

/**
 * Unlike media3's ParserException, this stub keeps no cause or dataType.
 */
public class ParserException extends IOException {
    public final boolean contentIsMalformed;

    public ParserException(String message, boolean contentIsMalformed) {
        super(message);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static ParserException createForUnsupportedContainerFeature(String message) {
        return new ParserException(message, false);
    }
}
