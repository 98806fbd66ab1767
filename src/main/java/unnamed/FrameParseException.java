package unnamed;

import java.io.IOException;

/** An ADTS frame that can't be read (AdtsReader). */
public class FrameParseException extends IOException {
    public FrameParseException(Throwable cause) {
        super(cause);
    }
}
