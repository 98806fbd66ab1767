package unnamed;

import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;

/** Scores decoders so that the best one sorts first. */
public interface DecoderScorer extends MediaCodecUtil.ScoreProvider {
}
