package unnamed;

/** Maps playback times to positions in a media stream. */
public interface SeekMap3 {
    gh4 getSeekPoints(long timeUs);
}
