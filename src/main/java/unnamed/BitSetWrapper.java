/*
 * Wraps a BitSetBase to test whether any given index is set in its flags, with equality and
 * hashing handed to the wrapped value, so two wrappers over equal bit sets compare equal.
 */
package unnamed;

public final class BitSetWrapper {
    public final BitSetBase bits;

    public BitSetWrapper(BitSetBase bitSet) {
        this.bits = bitSet;
    }

    /**
     * Stops at the first set index; with no arguments the loop never runs and the result is false.
     */
    public final boolean containsAny(int... values) {
        for (int value : values) {
            if (this.bits.flags.get(value)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof BitSetWrapper) && this.bits.equals(((BitSetWrapper) other).bits);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.bits.hashCode();
    }
}
