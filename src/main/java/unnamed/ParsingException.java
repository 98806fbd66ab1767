/*
 * An IOException for malformed media data that keeps its message and cause; createMalformed builds
 * one with both.
 */
package unnamed;

import java.io.IOException;

/** Malformed media data (HevcConfig). */
public final class ParsingException extends IOException {
    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParsingException createMalformed(String message, Throwable cause) {
        return new ParsingException(message, cause);
    }
}
