/*
 * Accumulates byte ranges into a growable buffer while isWriting is set; appends made otherwise
 * are ignored.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitWriter {

    public static final byte[] START_CODE = {0, 0, 1};

    public boolean isWriting;
    public byte[] data;
    public int size;
    public int index;

    public final void append(byte[] data, int offset, int limit) {
        if (this.isWriting) {
            int readLength = limit - offset;
            if (this.data.length < size + readLength) {
                // Grows to twice the needed size: 10 bytes held plus 6 new in a 12-byte array
                // gives 32.
                this.data = Arrays.copyOf(this.data, (size + readLength) * 2);
            }
            System.arraycopy(data, offset, this.data, size, readLength);
            size += readLength;
        }
    }
}
