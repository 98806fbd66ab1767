package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

/**
 * A container (Matroska) that can't be read as written: a media ParserException whose content is
 * malformed.
 */
public class ContainerParseException extends ParserException {

    public ContainerParseException(String message, Throwable cause) {
        super(message, cause, true, C.DATA_TYPE_MEDIA);
    }

    /** The cause comes first, then the message. */
    public static ContainerParseException malformed(Throwable cause, String message) {
        return new ContainerParseException(message, cause);
    }
}
