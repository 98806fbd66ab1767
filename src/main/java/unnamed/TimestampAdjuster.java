package unnamed;

import java.math.RoundingMode;

public final class TimestampAdjuster {
  public final ThreadLocal nextSampleTimestampUs = new ThreadLocal();
  public long firstSampleTimestampUs;
  public long timestampOffsetUs;
  public long lastUnadjustedTimestampUs;

  public TimestampAdjuster(long firstSampleTimestampUs) {
    reset(firstSampleTimestampUs);
  }

  public final synchronized long getFirstSampleTimestamp() {
    // Both special first-sample markers are reported as unset.
    return firstSampleTimestampUs == Long.MAX_VALUE || firstSampleTimestampUs == 0x7FFFFFFFFFFFFFFEL
        ? -9223372036854775807L
        : firstSampleTimestampUs;
  }

  public final synchronized boolean hasTimestampOffset() {
    return timestampOffsetUs != -9223372036854775807L;
  }

  public final synchronized void reset(long firstSampleTimestampUs) {
    this.firstSampleTimestampUs = firstSampleTimestampUs;
    // Long.MAX_VALUE fixes the offset at 0 so timestamps pass through unchanged; any other value
    // leaves the offset unset until the first adjustTsTimestamp call.
    timestampOffsetUs = firstSampleTimestampUs != Long.MAX_VALUE ? -9223372036854775807L : 0L;
    lastUnadjustedTimestampUs = -9223372036854775807L;
  }

  public final synchronized void waitForTimestamp(long timeUs, boolean isInterruptible) throws InterruptedException {
    // Only valid when the first sample time is to be taken from a caller's stored time; otherwise
    // checkState fails.
    Checks.checkState(firstSampleTimestampUs == 0x7FFFFFFFFFFFFFFEL);
    if (hasTimestampOffset()) {
      return;
    }
    // An interruptible caller only stores its time for this thread and returns; otherwise the call
    // blocks until adjustTsTimestamp sets the offset and calls notifyAll.
    if (isInterruptible) {
      nextSampleTimestampUs.set(timeUs);
    } else {
      while (!hasTimestampOffset()) {
        wait();
      }
    }
  }

  public final synchronized long toPtsTimestamp(long timeUs) {
    if (timeUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    // The argument is in 90 kHz ticks. Adding (lastPts + 2^32) / 2^33 * 2^33 rounds to the nearest
    // wrap: with lastPts = 2^33 - 10 and timeUs = 5, the result is 5 + 2^33, which lies 15 ticks
    // away, while 5 lies 2^33 - 15 ticks away.
    if (lastUnadjustedTimestampUs != -9223372036854775807L) {
      long lastPts = MediaUtil.scaleLargeValue(lastUnadjustedTimestampUs, 90000L, 1000000L, RoundingMode.DOWN);
      // Pick the 33-bit wraparound candidate closest to the last timestamp.
      long closestPts =
          timeUs + (lastPts + 0x100000000L) / 0x200000000L * 0x200000000L;
      long prevPts =
          timeUs + (lastPts + 0x100000000L) / 0x200000000L * 0x200000000L - 0x200000000L;
      timeUs = Math.abs(prevPts - lastPts) < Math.abs(closestPts - lastPts) ? prevPts : closestPts;
    }
    return adjustTsTimestamp(MediaUtil.scaleLargeValue(timeUs, 1000000L, 90000L, RoundingMode.DOWN));
  }

  public final synchronized long toPtsForward(long timeUs) {
    if (timeUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    if (lastUnadjustedTimestampUs != -9223372036854775807L) {
      long lastPtsUs = MediaUtil.scaleLargeValue(lastUnadjustedTimestampUs, 90000L, 1000000L, RoundingMode.DOWN);
      // Pick the earliest 33-bit wraparound candidate not before the last timestamp.
      long candidate1 =
              timeUs + (lastPtsUs / 0x200000000L) * 0x200000000L;
      long candidate2 =
              timeUs + (lastPtsUs / 0x200000000L + 1L) * 0x200000000L;
      // Takes the earlier candidate when it is not before the last timestamp, else the next wrap,
      // so results never go backwards.
      timeUs = (candidate1 >= lastPtsUs) ? candidate1 : candidate2;
    }
    return adjustTsTimestamp(MediaUtil.scaleLargeValue(timeUs, 1000000L, 90000L, RoundingMode.DOWN));
  }

  public final synchronized long adjustTsTimestamp(long j9) {
    if (j9 == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    // The first call fixes the offset so that this timestamp maps to the first sample time; in
    // deferred mode a thread that stored no time gets a NullPointerException.
    if (!hasTimestampOffset()) {
      long j10 = firstSampleTimestampUs;
      if (j10 == 0x7FFFFFFFFFFFFFFEL) {
        Long l = (Long) nextSampleTimestampUs.get();
        l.getClass();
        j10 = (long) l;
      }
      timestampOffsetUs = j10 - j9;
      notifyAll();
    }
    // Kept unadjusted so the next wrap check compares like with like.
    lastUnadjustedTimestampUs = j9;
    return j9 + timestampOffsetUs;
  }

}
