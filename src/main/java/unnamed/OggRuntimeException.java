package unnamed;

/** A stream the Ogg page reader can't read (readPageHeaderCompat, which declares no IOException). */
public final class OggRuntimeException extends RuntimeException {
    public OggRuntimeException(String message) {
        super(message);
    }

    public static OggRuntimeException createUnsupportedFeature(String message) {
        return new OggRuntimeException(message);
    }
}
