/*
 * Holds an 8-byte scratch buffer, a pending deque and a sink chosen by the constructor. It reads
 * fixed-width big-endian unsigned integers from three kinds of extractor input, using the same
 * loop for each.
 */
package unnamed;

import io.bidmachine.media3.extractor.ExtractorInput;

import java.io.IOException;
import java.util.ArrayDeque;

public final class VarIntReader implements ElementReader {
    public final byte[] scratch;
    public final ArrayDeque pending;
    public final Object sink;
    public int state;
    public Object element;
    public int depth;
    public long value;
    
    public VarIntReader(int kind) {
        // Kind 1 uses an ElementParser sink, kind 2 a ByteBufferReader built with 1, and any other
        // value one built with 0.
        switch (kind) {
            case 1:
                this.scratch = new byte[8];
                this.pending = new ArrayDeque();
                this.sink = new ElementParser();
                break;
            case 2:
                this.scratch = new byte[8];
                this.pending = new ArrayDeque();
                this.sink = new ByteBufferReader(1, false);
                break;
            default:
                this.scratch = new byte[8];
                this.pending = new ArrayDeque();
                this.sink = new ByteBufferReader(0, false);
                break;
        }
    }
    
    /**
     * Reads i bytes into scratch and folds them high byte first, so i of 0 gives 0. Example: bytes
     * 0x01 0x02 give (1 << 8) | 2 = 258. scratch holds only 8 bytes, and at i = 8 with the top bit
     * set the long comes out negative.
     */
    public long readUnsignedInt(ExtractorInput2 extractorInput, int i) {
        byte[] buffer = this.scratch;
        extractorInput.readFully(buffer, 0, i);
        long result = 0;
        for (int index = 0; index < i; index++) {
            // Masking with 0xff stops sign extension, so byte 0xFF adds 255, not -1.
            result = (result << 8) | ((long) (buffer[index] & 0xff));
        }
        return result;
    }
    
    /**
     * Same decoding as readUnsignedInt, for an ExtractorInput3 source.
     */
    public long readUnsignedIntCompat(ExtractorInput3 extractorInput, int i) {
        byte[] buffer = this.scratch;
        extractorInput.readFully(buffer, 0, i);
        long result = 0;
        for (int index = 0; index < i; index++) {
            result = (result << 8) | ((long) (buffer[index] & 0xff));
        }
        return result;
    }
    
    /**
     * Same decoding for a media3 ExtractorInput, whose readFully can throw IOException.
     */
    public long readUnsignedIntMedia3(ExtractorInput extractorInput, int i) throws IOException {
        byte[] buffer = this.scratch;
        extractorInput.readFully(buffer, 0, i);
        long result = 0;
        for (int index = 0; index < i; index++) {
            result = (result << 8) | ((long) (buffer[index] & 0xff));
        }
        return result;
    }
}
