package unnamed;

/**
 * A byte array read from front to back (media3's ParsableByteArray): data holds the bytes, limit
 * how many of them are valid, position the next one to read.
 */
public final class ParsableByteArray2 {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray2() {
        this.data = ArrayConstants.EMPTY_BYTES;
    }

    public ParsableByteArray2(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Starts over with limit bytes, reusing data when it is large enough. */
    public void reset(int limit) {
        if (this.data.length < limit) {
            this.data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    /** Starts over on the given bytes, of which limit are valid. */
    public void replaceData(byte[] data, int limit) {
        this.data = data;
        this.position = 0;
        this.limit = limit;
    }

    public int bytesLeft() {
        return this.limit - this.position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > this.limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }
}
