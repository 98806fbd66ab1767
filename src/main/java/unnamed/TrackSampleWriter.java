/*
 * Tracks a read cursor over one track's fragmented samples and writes per-sample encryption data
 * to a sample output. active chooses the source of each sample's flags: the fragment's flags table
 * when false, or the per-run tables in trackState when true. advanceSample moves the cursor
 * through runs, and getEncryptionEntry and writeSampleData use the current sampleIndex. resetState
 * must run before a new sequence of samples.
 */
package unnamed;

public final class TrackSampleWriter {

  public final SampleOutput output;

  public final FragmentState trackState;
  public SampleTable fragment;
  public SampleDefaults sampleFormatHeader;
  public final androidx.media3.common.Format format;
  /**
   * sampleIndex counts samples overall, while chunkIndex picks the current run and runCount is the
   * position within it.
   */
  public int sampleIndex;
  public int chunkIndex;
  public int runCount;
  public int flags;
  /**
   * When false, encryption is never reported and the fragment's flag table is used.
   */
  public boolean active;
  public final ParsableBytes sampleBuffer;
  public final ParsableBytes signalBuffer;
  public final ParsableBytes encryptionBuffer;

  public TrackSampleWriter(
      SampleOutput output,
      SampleTable fragment,
      SampleDefaults sampleFormatHeader,
      androidx.media3.common.Format format) {
    this.output = output;
    this.fragment = fragment;
    this.sampleFormatHeader = sampleFormatHeader;
    this.format = format;
    trackState = new FragmentState(1);
    sampleBuffer = new ParsableBytes();
    // One-byte buffer that carries the signal byte written before each sample's encryption data.
    signalBuffer = new ParsableBytes(1);
    encryptionBuffer = new ParsableBytes();

    this.fragment = fragment;
    this.sampleFormatHeader = sampleFormatHeader;
    // The output receives the format once, before any sample data.
    output.format(format);

    resetState();
  }

  /**
   * Clears trackState's run and encryption settings and rewinds every cursor. active becomes
   * false, so until something sets it, samples read the fragment's flags and carry no encryption.
   */
  public void resetState() {
    this.trackState.trunCount = 0;
    this.trackState.nextFragmentDecodeTime = 0L;
    this.trackState.nextFragmentDecodeTimeIncludesMoov = false;
    this.trackState.definesEncryptionData = false;
    this.trackState.sampleEncryptionDataNeedsFill = false;
    this.trackState.trackEncryptionBox = null;
    this.sampleIndex = 0;
    this.chunkIndex = 0;
    this.runCount = 0;
    this.flags = 0;
    this.active = false;
  }

  public int getSampleFlags() {
    // In active mode a sync sample yields flag 1 and any other sample yields 0.
    int flags =
        !this.active
            ? this.fragment.flags[this.sampleIndex]
            : (this.trackState.sampleIsSyncFrameTable[this.sampleIndex] ? 1 : 0);
    if (getEncryptionEntry() != null) {
      // Marks the sample as encrypted.
      flags |= 0x40000000;
    }
    return flags;
  }

  /**
   * An entry set on trackState takes precedence. Otherwise the entry is looked up in the track's
   * per-description array by the header's description index. A result that is not encrypted is
   * returned as null.
   */
  public EncryptionBox getEncryptionEntry() {
    if (!this.active) {
      return null;
    }
    SampleDefaults header = (SampleDefaults) trackState.header;
    String info = MediaUtil.INFO;
    int index = header.sampleDescriptionIndex;
    EncryptionBox entry = (EncryptionBox) trackState.trackEncryptionBox;
    if (entry == null) {
      entry = this.fragment.track.sampleDescriptionEncryptionBoxes[index];
    }
    return (entry == null || !entry.isEncrypted) ? null : entry;
  }

  /**
   * sampleIndex always advances, even when inactive. The return value is true only while the
   * current run still has samples left. Example: with run lengths 3 and 2, the third call in the
   * first run returns false and moves chunkIndex to 1.
   */
  public boolean advanceSample() {
    this.sampleIndex++;
    if (!this.active) {
      return false;
    }
    this.runCount++;
    if (this.runCount == this.trackState.trunLength[this.chunkIndex]) {
      this.chunkIndex++;
      this.runCount = 0;
      return false;
    }
    return true;
  }

  /**
   * Writes the signal byte, the initialization vector and, when needed, subsample data, and
   * returns the total bytes written. Without an encryption entry nothing is written and 0 is
   * returned.
   */
  public int writeSampleData(int nalUnitPrefixTagSize, int nalUnitPrefixSize) {
    EncryptionBox h = getEncryptionEntry();
    if (h == null) {
      return 0;
    }

    int encryptionSize = h.perSampleIvSize;
    ParsableBytes encryptionData;
    // A non-zero per-sample size means the vector bytes are read from trackState's sample
    // encryption data.
    if (encryptionSize != 0) {
      encryptionData = (ParsableBytes) this.trackState.sampleEncryptionData;
    } else {
      // No per-sample IV, so the default initialization vector is written instead.
      byte[] initializationVector = h.defaultInitializationVector;
      String info = MediaUtil.INFO;
      int length = initializationVector.length;
      encryptionData = this.encryptionBuffer;
      encryptionData.replaceData(initializationVector, length);
      // The vector length replaces the per-sample size, so the signal byte and the write below use
      // the default vector's length.
      encryptionSize = initializationVector.length;
    }

    boolean hasEncryptionSubsampleData =
        this.trackState.definesEncryptionData
            && this.trackState.sampleHasSubsampleEncryptionTable[this.sampleIndex];
    // A non-zero NAL prefix forces subsample data even when the track defines none, so that a
    // subsample table is still written.
    boolean writeSubsampleEncryptionData =
        hasEncryptionSubsampleData
            || nalUnitPrefixSize != 0;

    // The high bit flags that subsample data follows, and the low bits carry the vector size.
    // Example: an 8-byte vector with subsample data gives 0x88.
    int signalByte =
        (writeSubsampleEncryptionData ? 0x80 : 0x00) | encryptionSize;
    this.signalBuffer.data[0] = (byte) signalByte;
    this.signalBuffer.setPosition(0);
    this.output.sampleData(this.signalBuffer, 1, 1);
    this.output.sampleData(encryptionData, encryptionSize, 1);

    // With no subsample data the total is the signal byte plus the vector, for example 1 + 8 = 9.
    if (!writeSubsampleEncryptionData) {
      return encryptionSize + 1;
    }

    // Builds a single-entry table: count 1 in bytes 0 and 1, the prefix size as a 16-bit field in
    // bytes 2 and 3, and nalUnitPrefixTagSize as a big-endian int in bytes 4 to 7.
    if (!hasEncryptionSubsampleData) {
      this.sampleBuffer.reset(8);
      byte[] nalUnitPrefixSizeData = this.sampleBuffer.data;
      nalUnitPrefixSizeData[0] = 0;
      nalUnitPrefixSizeData[1] = 1;
      nalUnitPrefixSizeData[2] = (byte) 0;
      nalUnitPrefixSizeData[3] = (byte) (nalUnitPrefixSize & 0xFF);
      nalUnitPrefixSizeData[4] = (byte) (nalUnitPrefixTagSize >> 24 & 0xFF);
      nalUnitPrefixSizeData[5] = (byte) (nalUnitPrefixTagSize >> 16 & 0xFF);
      nalUnitPrefixSizeData[6] = (byte) (nalUnitPrefixTagSize >> 8 & 0xFF);
      nalUnitPrefixSizeData[7] = (byte) (nalUnitPrefixTagSize & 0xFF);
      this.output.sampleData(this.sampleBuffer, 8, 1);
      // 8 table bytes plus the signal byte. With an 8-byte vector this returns 17.
      encryptionSize += 9;
      return encryptionSize;
    }

    ParsableBytes data = (ParsableBytes) this.trackState.sampleEncryptionData;
    // The count is peeked and the read position is stepped back by 2, so the full table, count
    // included, is copied next.
    int subsampleCount = data.readUnsignedShort();
    data.skipBytes(-2);
    // Two bytes for the count plus six per entry. Example: 3 subsamples give 20 bytes.
    int sampleSize = subsampleCount * 6 + 2;
    if (nalUnitPrefixSize != 0) {
      this.sampleBuffer.reset(sampleSize);
      byte[] subsampleData = this.sampleBuffer.data;
      data.readBytes(subsampleData, 0, sampleSize);
      // Adds the prefix size to the first entry's 16-bit field in bytes 2 and 3, so the entry also
      // covers the prefix bytes. A sum above 65535 keeps only its low 16 bits.
      int subsample = ((subsampleData[2] & 0xFF) << 8 | subsampleData[3] & 0xFF) + nalUnitPrefixSize;
      subsampleData[2] = (byte) (subsample >> 8 & 0xFF);
      subsampleData[3] = (byte) (subsample & 0xFF);
      // The patched copy is written instead of the original data, which stays unchanged apart from
      // its read position.
      data = this.sampleBuffer;
    }
    this.output.sampleData(data, sampleSize, 1);
    return encryptionSize + 1 + sampleSize;
  }
}
