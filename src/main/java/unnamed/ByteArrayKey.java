/*
 * Value key whose equality and hash cover type, flags, extra and the contents of the byte array
 * rather than the array's identity.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int type;
    public final byte[] bytes;
    public final int flags;
    public final int extra;

    public ByteArrayKey(int type, byte[] bytes, int flags, int extra) {
        this.type = type;
        // The array is held by reference, so changing it after the key is stored in a hash map
        // also changes the key's hash.
        this.bytes = bytes;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ByteArrayKey other = (ByteArrayKey) obj;
        return this.type == other.type &&
            this.flags == other.flags &&
            this.extra == other.extra &&
            Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        // Example with null bytes (hash 0), type 1, flags 2 and extra 3: (0 + 31) * 31 = 961, plus
        // 2 is 963, times 31 is 29853, plus 3 gives 29856.
        return this.extra +
            ((((Arrays.hashCode(this.bytes) +
                (this.type * 31)) * 31) +
                this.flags) * 31);
    }
}
