package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Protocol buffer wire output: tags are written as varints of (field number << 3 | wire type).
 * A message's fields are written through {@link #fieldWriter}, this same output.
 */
public final class ProtoOutput {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public final ProtoOutput fieldWriter = this;

    public void writeTag(int fieldNumber, int wireType) {
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        bytes.write(value);
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
