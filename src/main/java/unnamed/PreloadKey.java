/*
 * Keys a media period by its id plus a separate window sequence number, for use in hashed lookups.
 */
package unnamed;

import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadKey {
    public final Long windowSequenceNumber;
    public final MediaSource.MediaPeriodId mediaPeriodId;

    /**
     * The primitive long is boxed into the Long field, so it is never null when equals reads it.
     */
    public PreloadKey(MediaSource.MediaPeriodId mediaPeriodId, long windowSequenceNumber) {
      this.mediaPeriodId = mediaPeriodId;
      this.windowSequenceNumber = windowSequenceNumber;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof PreloadKey)) {
        return false;
      }
      PreloadKey otherKey = (PreloadKey) o;
      // The period ids are compared with their own window sequence numbers ignored, so the stored
      // windowSequenceNumber alone decides that part.
      return PreloadMediaSource.mediaPeriodIdEqualsWithoutWindowSequenceNumber(mediaPeriodId, otherKey.mediaPeriodId)
          && windowSequenceNumber.equals(otherKey.windowSequenceNumber);
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + mediaPeriodId.periodUid.hashCode();
      result = 31 * result + mediaPeriodId.adGroupIndex;
      result = 31 * result + mediaPeriodId.adIndexInAdGroup;
      result = 31 * result + mediaPeriodId.nextAdGroupIndex;
      // intValue drops the upper 32 bits, so 1 and 4294967297 hash alike but are not equal.
      result = 31 * result + windowSequenceNumber.intValue();
      return result;
    }
}
