/*
 * Moves one audio stream to a requested volume and returns the resulting volume state. The input
 * state comes back unchanged when the target already equals the current volume or lies outside the
 * stream's min-to-max range.
 */
package unnamed;

import io.bidmachine.media3.common.util.Assertions;

public final class VolumeAdjustFunction implements Function4 {
    public final int flags;
    public final StreamVolumeManager volumeManager;
    public final int volumeSteps;

    public VolumeAdjustFunction(StreamVolumeManager streamVolumeManager, int i, int i2) {
        this.volumeManager = streamVolumeManager;
        this.volumeSteps = i;
        this.flags = i2;
    }

    @Override
    public final Object apply(Object obj) {
        BannerAdData bannerAdData = (BannerAdData)obj;
        StreamVolumeManager streamVolumeManager = this.volumeManager;
        int i = bannerAdData.currentVolume;
        int i2 = bannerAdData.streamType;
        int i3 = this.volumeSteps;
        // Example: with current volume 5 and range 0 to 15, a target of 7 calls setStreamVolume
        // and re-reads the state, while a target of 5 or 20 returns the input as is.
        if (i3 != i) {
            if (i3 >= bannerAdData.minVolume) {
                if (i3 <= bannerAdData.maxVolume) {
                    Assertions.checkNotNull(streamVolumeManager.audioManager).setStreamVolume(i2, i3, this.flags);
                    // After a change, the state is read back from the manager rather than built
                    // from the target.
                    bannerAdData = streamVolumeManager.getVolumeState(i2);
                }
            }
        }
        return bannerAdData;
    }
}
