package unnamed;

import java.io.IOException;

/** Something bytes are read from: read returns the count read, or -1 at the end. */
public interface ConsumerTypeWrapper {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
