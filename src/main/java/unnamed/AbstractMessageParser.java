/*
 * Turns a byte array into one message. parseFrom wraps the bytes as input, has the subclass's
 * parsePartialFrom read it with a fresh extension registry, then checks the input ended cleanly.
 */
package unnamed;

import com.explorestack.protobuf.InvalidProtocolBufferException;
import com.explorestack.protobuf.h;
import com.explorestack.protobuf.t2;
import java.io.IOException;

/** Parses one message type from the wire format. */
public abstract class AbstractMessageParser {
    public abstract Object parsePartialFrom(h input, t2 extensionRegistry) throws IOException;

    /** The message that bytes hold. */
    public Object parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        h input = h.newInstance(bytes);
        try {
            Object message = parsePartialFrom(input, new t2());
            // Protobuf's last-tag check for 0 fails when reading stopped on an end-group tag
            // instead of at the end of the input.
            input.in.checkLastTagWas(0);
            return message;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            // Other I/O failures are wrapped, so callers only ever see
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e);
        }
    }
}
