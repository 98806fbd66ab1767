package unnamed;

import java.io.IOException;

/** Throws the error that stopped loading, if there is one. */
public interface LoadErrorThrower {
    void maybeThrowError() throws IOException;
}
