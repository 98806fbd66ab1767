package unnamed;

/** Bytes held in an array, read by index; ByteArraySlice views a range of one. */
public class ByteArrayString {
    public final byte[] bytes;

    public ByteArrayString(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Throws unless 0 <= begin <= end <= size; returns the range's length. */
    public static int checkRange(int begin, int end, int size) {
        int length = end - begin;
        if ((begin | end | length | (size - end)) >= 0) {
            return length;
        }
        if (begin < 0) {
            throw new IndexOutOfBoundsException("Beginning index: " + begin + " < 0");
        }
        if (end < begin) {
            throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + begin + ", " + end);
        }
        throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
    }

    public byte byteAt(int i) {
        return bytes[i];
    }

    public byte byteAtUnchecked(int i) {
        return bytes[i];
    }

    /** Copies the first count bytes into target from its start. */
    public void copyTo(int count, byte[] target) {
        System.arraycopy(bytes, getOffset(), target, 0, count);
    }

    public int getOffset() {
        return 0;
    }

    public int size() {
        return bytes.length;
    }
}
