/*
 * Detects and reads an ADTS audio stream. sniff skips leading ID3 headers, then scans up to 8192
 * bytes for a run of frame headers whose lengths chain from one frame to the next. read pulls raw
 * chunks into a reusable buffer and hands them to adtsReader, which holds the parsing and timing
 * state. init must run before read, because read requires output to be set. A seek clears the
 * timestamp flag, so the next read seeds the reader's time with the time passed to seek.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Extracts data from the ADTS container format.
 */
public final class AdtsExtractor implements Extractor2 {

  public final AdtsReader adtsReader;
  public final ParsableByteArray2 readBuffer;

  public boolean seekMapSent;
  /**
   * Stays -1 until sniff first runs; only that first sniff records the offset just past any ID3
   * headers.
   */
  public long firstSyncPosition;
  public ExtractorOutput2 output;

  // for parsing the header data
  public final ParsableByteArray2 headerScratch;
  /**
   * Wraps headerScratch's own array, so the bits read here are whatever the last peekFully wrote
   * into that array.
   */
  public final ParsableBitArray headerBits;

  public long basePositionUs;
  public boolean timestampInitialized;

  public AdtsExtractor(int flags) {
    adtsReader = new AdtsReader(true, null, 0, "audio/mp4a-latm");
    readBuffer = new ParsableByteArray2(2048);
    firstSyncPosition = -1;

    headerScratch = new ParsableByteArray2(10);
    headerBits = new ParsableBitArray(headerScratch.data, headerScratch.data.length, 3, (byte) 0);
  }

  @Override
  public void init(ExtractorOutput2 output) {
    this.output = output;
    TrackIdGenerator idGenerator = new TrackIdGenerator(0, 1, 1, (byte) 0);
    adtsReader.createTracks(output, idGenerator);
    output.endTracks();
  }

  @Override
  public boolean sniff(ExtractorInput3 input) {
    int startPos = 0;
    while (true) {
      // Skip any ID3 headers.
      ParsableByteArray2 scratch = headerScratch;
      input.peekFully(scratch.data, 0, 10);
      scratch.setPosition(0);
      if (scratch.readUnsignedInt24() != 4801587) {
        break;
      }
      scratch.skipBytes(3);
      // Each ID3 block is a 10-byte header plus a synchsafe length. The ten header bytes are
      // already peeked, so only the length is skipped to reach the next candidate header.
      int length = scratch.readSynchSafeInt();
      startPos += 10 + length;
      input.advancePeekPosition(length);
    }
    // Peeking restarts from the input position and jumps past every ID3 block, so the frame scan
    // begins at startPos.
    input.resetPeekPosition();
    input.advancePeekPosition(startPos);
    if (firstSyncPosition == -1) {
      firstSyncPosition = startPos;
    }

    int headerPosition = startPos;
    int validFramesCount = 0;
    int candidateFrameCount = 0;
    // Try to find four similar frames following this one.
    do {
      DefaultExtractorInput peekInput = (DefaultExtractorInput) input;
      peekInput.peekFully(headerScratch.data, 0, 2, false);
      headerScratch.setPosition(0);
      int syncBytes = headerScratch.readUnsignedShort();
      // A header is accepted when its top twelve bits are all set and the two bits under mask
      // 0x0006 are clear.
      if ((syncBytes & 0xFFF6) == 0xFFF0) {
        validFramesCount++;
        // The byte total covers only the frames before this one. For example, three 64-byte frames
        // give 192, which exceeds 188, so the fourth sync returns true.
        if (validFramesCount >= 4 && candidateFrameCount > 188) {
          return true;
        }
        // These four bytes follow the two sync bytes, so six header bytes have now been peeked.
        // The 13 bits from bit 14 give a length that includes those six bytes, so a 200-byte frame
        // advances by 194 to where the next header should start.
        peekInput.peekFully(headerScratch.data, 0, 4, false);
        headerBits.setPosition(14);
        int frameSize = headerBits.readBits(13);
        // A length of six or less cannot reach past its own header, so it is handled like a
        // missing sync.
        if (frameSize > 6) {
          peekInput.advancePeekPosition(frameSize - 6, false);
          candidateFrameCount += frameSize;
          continue;
        }
      }
      // No usable frame here: restart the search one byte further on.
      ++headerPosition;
      // Writing the field directly rewinds peeking to the input position before advancing to the
      // new candidate offset.
      peekInput.peekBufferPosition = 0;
      peekInput.advancePeekPosition(headerPosition, false);
      validFramesCount = 0;
      candidateFrameCount = 0;
    } while (headerPosition - startPos < 8192);
    // Searched too many bytes without finding a sync sequence.
    return false;
  }

  @Override
  public int read(ExtractorInput3 input, PositionHolder seekPosition) throws UnsupportedEncodingException, SampleConsumeException, InterruptedIOException, BufferStateException,
      HeaderParseException, TrackOutputException, WrappedException, StreamFormatException, InputReadException, FrameParseException, WrappedException2 {
    Checks.checkNotNull(output);
    input.getLength();
    // Fewer than 2048 bytes is a normal result; only -1 marks the end of input.
    int bytesRead = input.read(readBuffer.data, 0, 2048);
    boolean readEnded = bytesRead == -1;

    // The seek map is sent before the end check, so even an empty stream reports it exactly once.
    if (!seekMapSent) {
      // time unset
      output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
      seekMapSent = true;
    }
    if (readEnded) {
      return -1;
    }
    readBuffer.setPosition(0);
    readBuffer.setLimit(bytesRead);

    // Applies the time from the last seek, or 0 before any seek, once before the first consume
    // that follows.
    if (!timestampInitialized) {
      adtsReader.timeUs = basePositionUs;
      timestampInitialized = true;
    }
    adtsReader.consume(readBuffer);
    return 0;
  }

  @Override
  public void seek(long position, long timeUs) {
    timestampInitialized = false;
    adtsReader.seek();
    basePositionUs = timeUs;
  }

  @Override
  public void release() {
    // Do nothing.
  }
}
