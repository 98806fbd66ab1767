/*
 * Tracks one track's position inside a fragment, as a run index, a sample within that run and an
 * overall sample index, and writes per-sample encryption data to a SampleSink ahead of the sample
 * bytes. The constructor hands the track format to the sink and then resets every counter. next
 * moves the counters forward as samples are consumed. outputEncryptionData relies on
 * getEncryptionBox, which returns a box only while inFragment is set and uses the fragment's own
 * box before the track's per-description box.
 */
package unnamed;

public final class BlockEncoder
{
    public int firstSampleToOutputIndex;
    public SampleTable sampleTable;
    public SampleDefaults defaults;
    public int currentSampleInRun;
    public final SampleSink output;
    public int currentSampleIndex;
    public int currentRunIndex;
    /**
     * While false, getEncryptionBox returns null and next only increments currentSampleIndex.
     */
    public boolean inFragment;
    public final FragmentData fragment;
    public final ParsableBuffer scratch;
    /**
     * Holds one reusable byte: the high bit marks that subsample data follows, and the low bits
     * hold the IV size.
     */
    public final ParsableBuffer signalByte;
    /**
     * Receives a copy of the box's constant IV when the box has no per-sample IV.
     */
    public final ParsableBuffer defaultInitVector;
    
    public BlockEncoder(final SampleSink output, final SampleTable sampleTable, final SampleDefaults defaults) {
        this.output = output;
        this.sampleTable = sampleTable;
        this.defaults = defaults;
        this.fragment = new FragmentData(0);
        // Starts at capacity 2 and is reset to 8 bytes, or to the subsample table length, before
        // each use.
        this.scratch = new ParsableBuffer(2, false);
        this.signalByte = new ParsableBuffer(1);
        this.defaultInitVector = new ParsableBuffer(2, false);
        this.sampleTable = sampleTable;
        this.defaults = defaults;
        // The sink receives the track format before any data is written to it.
        output.setFormat(sampleTable.track.format);
        this.reset();
    }
    
    // Returns the encryption box for the current sample, or null when the sample is not encrypted.
    public final EncryptionBox getEncryptionBox() {
        if (this.inFragment) {
            final FragmentData fragment = this.fragment;
            final SampleDefaults header = (SampleDefaults)fragment.header;
            final int sdkInt = Util2.sdkInt;
            final int descriptionIndex = header.sampleDescriptionIndex;
            EncryptionBox box = (EncryptionBox)fragment.encryptionBox;
            // A fragment-level box wins, and the track's box for the sample's description index is
            // used only when the fragment has none.
            if (box == null) {
                box = this.sampleTable.track.sampleDescriptionEncryptionBoxes[descriptionIndex];
            }
            // A box that is present but not flagged as encrypted is treated like no box.
            if (box != null && box.isEncrypted) {
                return box;
            }
        }
        return null;
    }
    
    // Advances to the next sample; returns false when the current run has been finished.
    public final boolean next() {
        // The overall index advances even outside a fragment, so it counts every call.
        ++this.currentSampleIndex;
        if (!this.inFragment) {
            return false;
        }
        final int sampleInRun = this.currentSampleInRun + 1;
        this.currentSampleInRun = sampleInRun;
        final int[] counts = this.fragment.runSampleCounts;
        final int runIndex = this.currentRunIndex;
        // Example: with runSampleCounts {3, 2}, the third call in run 0 makes sampleInRun 3, moves
        // to run 1 at sample 0 and returns false.
        if (sampleInRun == counts[runIndex]) {
            this.currentRunIndex = runIndex + 1;
            this.currentSampleInRun = 0;
            return false;
        }
        return true;
    }
    
    // Writes the signal byte, initialization vector and optional subsample data; returns the number of bytes written.
    public final int outputEncryptionData(final int sampleSize, final int clearHeaderSize) {
        final EncryptionBox box = this.getEncryptionBox();
        if (box == null) {
            return 0;
        }
        int ivSize = box.perSampleIvSize;
        final FragmentData fragment = this.fragment;
        ParsableBuffer ivData;
        // A nonzero per-sample IV size means the IV bytes come from the fragment's encryption
        // data. Otherwise the box's constant IV is copied into defaultInitVector, and its length
        // becomes the IV size.
        if (ivSize != 0) {
            ivData = (ParsableBuffer)fragment.encryptionData;
        }
        else {
            final byte[] defaultIv = box.defaultInitializationVector;
            final int sdkInt = Util2.sdkInt;
            final int length = defaultIv.length;
            ivData = this.defaultInitVector;
            ivData.replaceData(defaultIv, length);
            ivSize = defaultIv.length;
        }
        int hasSubsamples;
        // Subsample flags are indexed by currentSampleIndex, so that index must fall inside the
        // array whenever definesEncryption is set.
        if (fragment.definesEncryption && fragment.subsampleFlags[this.currentSampleIndex]) {
            hasSubsamples = 1;
        }
        else {
            hasSubsamples = 0;
        }
        int writeSubsamples;
        // Subsample data is written when the sample carries its own subsample list or when a clear
        // header has to be declared.
        if (hasSubsamples == 0 && clearHeaderSize == 0) {
            writeSubsamples = 0;
        }
        else {
            writeSubsamples = 1;
        }
        final byte[] signal = this.signalByte.data;
        int flag;
        if (writeSubsamples != 0) {
            flag = 128;
        }
        else {
            flag = 0;
        }
        // Example: an 8-byte IV with subsamples gives 0x80 | 8 = 0x88. The IV size shares the byte
        // with the flag, so it must stay below 128.
        signal[0] = (byte)(flag | ivSize);
        // Rewinding lets the sink read the single byte from the start on every call.
        this.signalByte.setPosition(0);
        final SampleSink output = this.output;
        output.writeData(1, this.signalByte);
        output.writeData(ivSize, ivData);
        if (writeSubsamples == 0) {
            // Without subsamples the total is the signal byte plus the IV.
            return ivSize + 1;
        }
        ParsableBuffer scratch = this.scratch;
        // This builds a single subsample of 8 bytes: a count of 1, a 16-bit clear size and a
        // 32-bit big-endian encrypted size. The clear size holds the low 16 bits of clearHeaderSize. The
        // total returned is 1 signal byte + IV + 8.
        if (hasSubsamples == 0) {
            scratch.reset(8);
            final byte[] data = scratch.data;
            data[0] = 0;
            data[1] = 1;
            data[2] = (byte)(clearHeaderSize >> 8 & 0xFF);
            data[3] = (byte)(clearHeaderSize & 0xFF);
            data[4] = (byte)(sampleSize >> 24 & 0xFF);
            data[5] = (byte)(sampleSize >> 16 & 0xFF);
            data[6] = (byte)(sampleSize >> 8 & 0xFF);
            data[7] = (byte)(sampleSize & 0xFF);
            output.writeData(8, scratch);
            return ivSize + 9;
        }
        final ParsableBuffer subsampleData = (ParsableBuffer)fragment.encryptionData;
        // The count is read and then stepped back over, so the copied table includes its own
        // 2-byte count. Example: 2 entries give 2 * 6 + 2 = 14 bytes.
        final int subsampleCount = subsampleData.readUnsignedShort();
        subsampleData.skipBytes(-2);
        final int length = subsampleCount * 6 + 2;
        // With a clear header, the table is copied into scratch, and the header size is added to
        // the first entry's clear count, truncated to 16 bits. Example: a clear count of 10 with a
        // header of 5 becomes 15.
        if (clearHeaderSize != 0) {
            scratch.reset(length);
            final byte[] data = scratch.data;
            subsampleData.readBytes(data, 0, length);
            final int clearBytes = ((data[2] & 0xFF) << 8 | (data[3] & 0xFF)) + clearHeaderSize;
            data[2] = (byte)(clearBytes >> 8 & 0xFF);
            data[3] = (byte)(clearBytes & 0xFF);
        }
        else {
            // Without a clear header, the fragment buffer is written directly, which moves its
            // position past the table.
            scratch = subsampleData;
        }
        output.writeData(length, scratch);
        return ivSize + 1 + length;
    }
    
    public final void reset() {
        final FragmentData fragment = this.fragment;
        fragment.runCount = 0;
        fragment.decodeTime = 0L;
        fragment.decodeTimeIncludesMoov = false;
        fragment.definesEncryption = false;
        fragment.needsEncryptionFill = false;
        fragment.encryptionBox = null;
        this.firstSampleToOutputIndex = 0;
        this.currentRunIndex = 0;
        this.currentSampleInRun = 0;
        this.currentSampleIndex = 0;
        this.inFragment = false;
    }
}
