package unnamed;

import java.io.IOException;

/** Writes the fields of one kind of protocol buffer message. */
public interface MessageSchema {
    void writeTo(BaseMessage message, ProtoOutput writer) throws IOException;
}
