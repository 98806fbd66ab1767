package unnamed;

import android.media.MediaCodec;
import android.os.Build;

/**
 * Adapter over a started codec, used synchronously. The codec is registered with the loudness
 * manager, where there is one, on API 35 and newer.
 */
public final class DefaultCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final LoudnessCodecManager loudnessManager;

    public DefaultCodecAdapter(MediaCodec codec, LoudnessCodecManager loudnessManager) {
        this.codec = codec;
        this.loudnessManager = loudnessManager;
        if (loudnessManager != null && Build.VERSION.SDK_INT >= 35) {
            loudnessManager.addCodec(codec);
        }
    }
}
