package unnamed;

/** A path to draw or clip with (PlatformPath holds the platform's). */
public interface DrawPath extends PathHolder {
}
