package unnamed;

import java.io.IOException;

/** Renamed protobuf output stream: writes a string field. */
public interface OutputWriter {
    void writeString(int fieldNumber, String value) throws IOException;
}
