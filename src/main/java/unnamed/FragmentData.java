/*
 * Holds mutable state that is filled in while a fragment is parsed. The arrays start empty rather
 * than null, so their length can be read before any fragment, and only kind is fixed.
 */
package unnamed;

/** The state of the current track fragment (BlockEncoder). */
public final class FragmentData {
    public final int kind;
    public Object header;
    public int runCount;
    public int[] runSampleCounts = new int[0];
    public long decodeTime;
    public boolean decodeTimeIncludesMoov;
    public boolean definesEncryption;
    public boolean[] subsampleFlags = new boolean[0];
    public boolean needsEncryptionFill;
    public Object encryptionBox;
    public Object encryptionData;

    public FragmentData(int kind) {
        this.kind = kind;
    }
}
