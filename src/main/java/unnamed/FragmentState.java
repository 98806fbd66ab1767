/*
 * Holds per-fragment state that changes as a fragment is parsed: run counts and lengths,
 * per-sample sync and subsample-encryption flags, the next decode time and the encryption data.
 * The arrays start empty, not null, so their length can be read before the first fragment.
 */
package unnamed;

/** The state of the current track fragment (TrackSampleWriter). */
public final class FragmentState {
    public final int kind;
    public Object header;
    public int trunCount;
    public int[] trunLength = new int[0];
    public boolean[] sampleIsSyncFrameTable = new boolean[0];
    public long nextFragmentDecodeTime;
    public boolean nextFragmentDecodeTimeIncludesMoov;
    public boolean definesEncryptionData;
    public boolean[] sampleHasSubsampleEncryptionTable = new boolean[0];
    public boolean sampleEncryptionDataNeedsFill;
    public Object trackEncryptionBox;
    public Object sampleEncryptionData;

    public FragmentState(int kind) {
        this.kind = kind;
    }
}
