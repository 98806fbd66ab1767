package unnamed;

/** A function of one value (VolumeAdjustFunction). */
public interface Function4 {
    Object apply(Object value);
}
