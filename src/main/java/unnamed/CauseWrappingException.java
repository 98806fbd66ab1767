package unnamed;

import java.io.IOException;

/** An IOException that carries only its cause (WrappedException). */
public class CauseWrappingException extends IOException {
    public CauseWrappingException(Throwable cause) {
        super(cause);
    }
}
