package unnamed;

/** Converts a time in microseconds into the time scale that a seek map interpolates over. */
public interface TargetTimeConverter {
    long timeUsToTargetTime(long timeUs);
}
