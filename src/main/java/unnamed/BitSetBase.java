package unnamed;

import java.util.BitSet;

/** A set of event flags; equal when the same flags are set. */
public class BitSetBase {
    public final BitSet flags;

    public BitSetBase(BitSet flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BitSetBase && flags.equals(((BitSetBase) other).flags);
    }

    @Override
    public int hashCode() {
        return flags.hashCode();
    }
}
