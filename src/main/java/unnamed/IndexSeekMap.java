package unnamed;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.media3.extractor.SeekPoint;
import io.bidmachine.media3.extractor.TrackOutput;

/**
 * Chunk index for one stream that maps indexed entries to file offsets and times for seeking.
 */
public final class IndexSeekMap {
  public final TrackOutput output;
  public int timescaleDivisor;
  public final int timescale;
  public final long durationUs;
  public final StreamHeader format;
  public final int streamTag;
  public int[] sizes;
  public long[] offsets;
  public int sampleCount;
  public int keyframeCount;
  public long lastOffset;
  public int sampleIndex;
  public int chunkCounter;
  public int frameIndex;

  public IndexSeekMap(int trackType, StreamHeader format, TrackOutput trackOutput) {
    int timescale = format.length;
    this.format = format;

    // Only track types 1 (audio) and 2 (video) are handled
    int type = format.trackType();
    Assertions.checkArgument(type == 1 || type == 2);

    // Little-endian chunk id suffix: "dc" for video, "wb" for audio
    int typeVal = type == 2 ? 1667497984 : 1651965952;

    // Two ASCII digits of the stream number form the chunk id prefix
    int typeHigh = trackType / 10;
    int typeLow = trackType % 10;
    // Example: stream 7 gives the digits '0' and '7', that is 48 | (55 << 8) = 14128.
    int typeChars = (typeHigh + 48) | (typeLow + 48 << 8);
    streamTag = typeVal | typeChars;

    // Stream duration in microseconds
    durationUs = Util.scaleLargeTimestamp(timescale, format.scale * 1_000_000L, format.rate);

    this.output = trackOutput;
    // Video also accepts the "db" chunk id; audio has no alternative
    this.timescale = type == 2 ? typeChars | 0x62640000 : -1;
    timescaleDivisor = timescale;
    // No offset known yet; room for 512 index entries
    lastOffset = -1;
    offsets = new long[256 << 1];
    sizes = new int[256 << 1];
  }

  public final SeekPoint getSeekPoint(int sample) {
    // durationUs / timescaleDivisor is divided first, in integers. Example: 10_000_000 µs over 250
    // gives 40_000 µs per unit, times the stored position.
    return new SeekPoint(durationUs * 1 / timescaleDivisor * sizes[sample], offsets[sample]);
  }

  public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
    if (sampleCount == 0) {
      // With nothing indexed, the only point is time 0 at lastOffset, which stays -1 until set.
      return new SeekMap.SeekPoints(new SeekPoint(0, lastOffset));
    }

    int seekTime = (int)(timeUs / (durationUs * 1 / timescaleDivisor));
    // Picks the last entry at or below seekTime, clamped to index 0.
    int index = Util.binarySearchFloor(sizes, seekTime, true, true);

    if (sizes[index] == seekTime) {
      return new SeekMap.SeekPoints(getSeekPoint(index));
    } else {
      SeekPoint firstPoint = getSeekPoint(index);
      if (index + 1 < offsets.length) {
        return new SeekMap.SeekPoints(firstPoint, getSeekPoint(index + 1));
      } else {
        return new SeekMap.SeekPoints(firstPoint);
      }
    }
  }
}
