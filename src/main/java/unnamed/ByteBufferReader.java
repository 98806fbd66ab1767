package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Reads EBML variable-length integers: the count of leading zero bits in the first byte gives the
 * length (1 to 8 bytes). {@link #lastLength} keeps the length of the last one read. The media code
 * also reads it as a byte array (the members of ParsableByteArray2).
 */
public final class ByteBufferReader extends ParsableByteArray2 {
    public int lastLength;

    public ByteBufferReader() {
        super(8);
    }

    public ByteBufferReader(int limit) {
        super(limit);
    }

    /** VarIntReader's sinks: the buffer holds a varint of up to eight bytes; kind and flag are not used. */
    public ByteBufferReader(int kind, boolean unused) {
        super(8);
    }

    public ByteBufferReader(byte[] data, int limit) {
        replaceData(data, limit);
    }

    /**
     * Returns the value, or -1 when the input ended before the first byte and allowEndOfInput is
     * set. With removeLengthMask the length marker bit is cleared from the value.
     */
    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask,
            int maximumAllowedLength) throws IOException {
        if (!input.readFully(data, 0, 1, allowEndOfInput)) {
            return -1;
        }
        int firstByte = data[0] & 0xFF;
        int length = lengthOf(firstByte);
        if (length == -1) {
            throw ContainerParseException.malformed(null, "No valid varint length mask found");
        }
        if (length > maximumAllowedLength) {
            throw ContainerParseException.malformed(null, "Varint longer than " + maximumAllowedLength + " bytes");
        }
        if (length > 1) {
            input.readFully(data, 1, length - 1);
        }
        long value = removeLengthMask ? firstByte & ~(0x80 >> (length - 1)) : firstByte;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        lastLength = length;
        return value;
    }

    private static int lengthOf(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((firstByte & (0x80 >> i)) != 0) {
                return i + 1;
            }
        }
        return -1;
    }
}
