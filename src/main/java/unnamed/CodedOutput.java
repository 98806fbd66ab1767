/*
 * Forwards each value to the matching CodedOutputStream call. writeTag is the only method that
 * emits a field tag, so a caller writes the tag first and then the untagged value.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Writes protobuf values without their tags, through protobuf-javalite's CodedOutputStream. */
public class CodedOutput {
    public final CodedOutputStream out;

    public CodedOutput(CodedOutputStream out) {
        this.out = out;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        out.writeTag(fieldNumber, wireType);
    }

    /**
     * Written as an unsigned varint, so a negative int takes five bytes.
     */
    public void writeVarint32(int value) throws IOException {
        out.writeUInt32NoTag(value);
    }

    public void writeVarint64(long value) throws IOException {
        out.writeUInt64NoTag(value);
    }

    /**
     * Unlike writeVarint32, a negative value is sign-extended to 64 bits, so -1 takes ten bytes.
     */
    public void writeInt32(int value) throws IOException {
        out.writeInt32NoTag(value);
    }

    /**
     * Always four little-endian bytes, whatever the value.
     */
    public void writeFixed32(int value) throws IOException {
        out.writeFixed32NoTag(value);
    }

    public void writeFixed64(long value) throws IOException {
        out.writeFixed64NoTag(value);
    }

    public void writeRawByte(byte value) throws IOException {
        out.writeRawByte(value);
    }

    /**
     * Copies only the bytes, with no length prefix.
     */
    public void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        out.writeRawBytes(value, offset, length);
    }

    /**
     * Preceded by its length as a varint, unlike writeRawBytes.
     */
    public void writeByteString(ByteString value) throws IOException {
        out.writeBytesNoTag(value);
    }

    /**
     * Encoded as UTF-8 behind a varint byte-length prefix.
     */
    public void writeString(String value) throws IOException {
        out.writeStringNoTag(value);
    }
}
