package unnamed;

import java.io.IOException;

/** A message that writes its fields to a CodedOutput. */
public interface SerializableMessage {
    void writeTo(CodedOutput output) throws IOException;
}
