package unnamed;

import java.io.IOException;

/** A stream the Ogg page reader can't read (readPageHeader). */
public final class OggParserException extends IOException {
    public OggParserException(String message) {
        super(message);
    }

    public static OggParserException createUnsupportedFeature(String message) {
        return new OggParserException(message);
    }
}
