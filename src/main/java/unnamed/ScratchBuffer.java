package unnamed;

/**
 * A growable byte buffer read from the front: the container parser fills {@link #data} up to
 * {@link #limit} and reads big-endian values from {@link #position}.
 */
public final class ScratchBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ScratchBuffer() {
        this(0);
    }

    public ScratchBuffer(int capacity) {
        data = new byte[capacity];
    }

    /** Empties the buffer to {@code limit} readable bytes, growing the array when it's too small. */
    public void reset(int limit) {
        ensureCapacity(limit);
        this.limit = limit;
        this.position = 0;
    }

    /** Grows the array to at least {@code capacity} bytes, keeping what it holds. */
    public void ensureCapacity(int capacity) {
        if (data.length < capacity) {
            data = java.util.Arrays.copyOf(data, capacity);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long readUnsignedInt() {
        long value = (data[position] & 0xFFL) << 24
                | (data[position + 1] & 0xFFL) << 16
                | (data[position + 2] & 0xFFL) << 8
                | (data[position + 3] & 0xFFL);
        position += 4;
        return value;
    }
}
