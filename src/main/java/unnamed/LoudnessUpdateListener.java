package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

/** Hands each loudness update of a codec to the manager's parameter updater. */
public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final LoudnessCodecManager manager;

    public LoudnessUpdateListener(LoudnessCodecManager manager) {
        this.manager = manager;
    }

    @Override
    public Bundle onLoudnessCodecUpdate(MediaCodec codec, Bundle parameters) {
        return manager.config.onLoudnessParameterUpdate(parameters);
    }
}
