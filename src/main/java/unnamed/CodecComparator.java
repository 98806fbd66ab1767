/*
 * Computes an integer score for a MediaCodecInfo against the Format fixed at construction. It
 * delegates to MediaCodecUtil.e when mode is 0 and to MediaCodecUtil.b for any other mode, and a
 * value that is not a MediaCodecInfo throws ClassCastException.
 */
package unnamed;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;

public final class CodecComparator implements CodecScore {
   public final int mode;
   public final Format format;

   public CodecComparator(Format format, int mode) {
      this.mode = mode;
      this.format = format;
   }

   @Override
   public final int score(Object value) {
      MediaCodecInfo codecInfo = (MediaCodecInfo) value;
      switch (this.mode) {
         case 0:
            return MediaCodecUtil.e(this.format, codecInfo);
         default:
            return MediaCodecUtil.b(this.format, codecInfo);
      }
   }
}
