/*
 * Presents a window of a shared byte array as a byte sequence. The constructor validates the
 * window once, and every later read adds the stored offset to the index.
 */
package unnamed;

public final class ByteArraySlice extends ByteArrayString {
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteArrayString.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        // This is a single-branch bounds test: ORing i with length-(i+1) is negative when i<0 or
        // i>=length. For example, length 4 and i 4 give -1 | 4 = -1.
        if (((this.length - (i + 1)) | i) >= 0) {
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(StringHelpers.prefixInt(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(MathUtils.formatPair(i, this.length, "Index > length: ", ", "));
    }

    @Override
    public final byte byteAtUnchecked(int i) {
        // Skips the bounds check, so callers must keep i within 0..length-1.
        return this.bytes[this.offset + i];
    }

    @Override
    public final void copyTo(int i, byte[] target) {
        // Copies the first i bytes of the window to the start of target.
        System.arraycopy(this.bytes, this.offset, target, 0, i);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
