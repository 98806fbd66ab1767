/*
 * Immutable pair of an int and a boolean that compares by value; DEFAULT holds 0 and false.
 */
package unnamed;

public final class FlagPair {
    public static final FlagPair DEFAULT = new FlagPair(0, false);
    public final boolean flag;
    public final int value;

    public FlagPair(int i, boolean z) {
        this.value = i;
        this.flag = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && FlagPair.class == obj.getClass()) {
                FlagPair flagPair = (FlagPair) obj;
                return this.value == flagPair.value && this.flag == flagPair.flag;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Shifts value left one bit and adds 1 for true, so (3, true) hashes to 7 and (3, false)
        // to 6, and equal pairs always get equal hashes.
        return (this.value << 1) + (this.flag ? 1 : 0);
    }
}
