// Stand-in for BidMachine's bundled copy of media3's DecoderInputBuffer: sample data, time and
// flags (1 key frame, 4 end of stream, 0x40000000 encrypted, 0x10000000 supplemental data).
package io.bidmachine.media3.decoder;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public DecoderInputBuffer(int initialCapacity) {
        this.data = ByteBuffer.allocate(initialCapacity);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public boolean isEncrypted() {
        return (flags & 0x40000000) != 0;
    }

    public boolean hasSupplementalData() {
        return (flags & 0x10000000) != 0;
    }

    public boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    public boolean isKeyFrame() {
        return (flags & 1) != 0;
    }

    /** Grows data so that length more bytes fit after its position. */
    public void ensureSpaceForWrite(int length) {
        if (data.remaining() < length) {
            ByteBuffer larger = ByteBuffer.allocate(data.position() + length);
            data.flip();
            larger.put(data);
            data = larger;
        }
    }

    public void clear() {
        flags = 0;
        data.clear();
    }
}
