package unnamed;

/** Maps playback times to positions in a media stream. */
public interface SeekMap3 {
    SeekPoints getSeekPoints(long timeUs);
}
