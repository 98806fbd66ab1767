/*
 * Ten int slots with a bitmask in which bit i marks slot i as set.
 */
package unnamed;

public final class FlagIntArray {

    public int mask;

    public final int[] values;

    public FlagIntArray() {
        this.values = new int[10];
    }

    public final int getMaxSize() {
        // Bit 7 set means slot 7 was stored and is returned; otherwise 65535.
        if ((this.mask & 0x80) != 0) {
            return this.values[7];
        } else {
            return 65535;
        }
    }

    public final void putAll(FlagIntArray flagIntArray) {
        for (int i = 0; i < 10; i++) {
            // Only slots set in the source are copied, overwriting ours.
            if ((flagIntArray.mask & (1 << i)) != 0) {
                put(i, flagIntArray.values[i]);
            }
        }
    }

    public final void put(int index, int value) {
        // Indexes outside 0 to 9 are ignored.
        if (index >= 0) {
            int[] values = this.values;
            if (index < values.length) {
                mask |= 1 << index;
                values[index] = value;
            }
        }
    }
}
