package p.haeg.w;

/**
 * Hands an event of the ad-quality SDK to its receiver (unnamed.CallbackDispatcher2 flag 6).
 */
public final class AdEventForwarder {
    private AdEventForwarder() {
    }

    public static void a(SdkEventListener receiver, AdEventSource source, String name, Object value) {
        receiver.a(source, name, value);
    }
}
