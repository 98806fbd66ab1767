/*
 * Tracks the MediaCodecs that should get loudness updates and keeps them registered with a
 * platform LoudnessCodecController tied to an audio session. Codecs can be added before any
 * controller exists. resetController swaps in a controller for the new session and registers every
 * tracked codec with it, dropping those it refuses.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessCodecManager {
    public final ParameterUpdater config;
    public LoudnessCodecController loudnessController;
    public final HashSet codecs;

    public LoudnessCodecManager() {
        ParameterUpdater defaultUpdater = ParameterUpdater.DEFAULT;
        this.codecs = new HashSet();
        this.config = defaultUpdater;
    }

    public final void addCodec(MediaCodec mediaCodec) {
        LoudnessCodecController controller = this.loudnessController;
        // When a controller exists and refuses the codec, the codec is not tracked; with no
        // controller it is tracked and registered later by resetController.
        if (controller != null && !controller.addMediaCodec(mediaCodec)) {
            return;
        }
        // Adding a codec already in the set fails this state check.
        Checks.checkState(this.codecs.add(mediaCodec));
    }

    public final void release() {
        this.codecs.clear();
        LoudnessCodecController controller = this.loudnessController;
        if (controller != null) {
            controller.close();
        }
    }

    public final void removeCodec(MediaCodec mediaCodec) {
        // Only a codec that was tracked is removed from the controller.
        if (this.codecs.remove(mediaCodec)) {
            LoudnessCodecController controller = this.loudnessController;
            if (controller != null) {
                controller.removeMediaCodec(mediaCodec);
            }
        }
    }

    public final void resetController(int sessionId) {
        LoudnessCodecController controller = this.loudnessController;
        if (controller != null) {
            controller.close();
            // Nulled before the new controller is created, so a failed create leaves no closed
            // controller referenced.
            this.loudnessController = null;
        }
        // With the direct executor, the update listener runs on whatever thread the controller
        // calls it from, with no hand-off.
        LoudnessCodecController newController = LoudnessCodecController.create(sessionId, MoreExecutors.directExecutor(), new LoudnessUpdateListener(this));
        this.loudnessController = newController;
        Iterator iterator = this.codecs.iterator();
        while (iterator.hasNext()) {
            // Codecs the new controller refuses are dropped from tracking.
            if (!newController.addMediaCodec((MediaCodec) iterator.next())) {
                iterator.remove();
            }
        }
    }
}
