package p.haeg.w;

/**
 * Told an event of the ad-quality SDK: its source, name and value.
 */
public interface SdkEventListener {
    void a(AdEventSource source, String name, Object value);
}
