package unnamed;

/** The volume state of an audio stream: type, current, minimum and maximum volume, and mute. */
public final class BannerAdData {
    public final int streamType;
    public final int currentVolume;
    public final int minVolume;
    public final int maxVolume;
    public final boolean muted;

    public BannerAdData(int streamType, int currentVolume, int minVolume, int maxVolume, boolean muted) {
        this.streamType = streamType;
        this.currentVolume = currentVolume;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
        this.muted = muted;
    }
}
