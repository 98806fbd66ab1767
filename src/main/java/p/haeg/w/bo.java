package p.haeg.w;

/**
 * Hands an event of the ad-quality SDK to its receiver (unnamed.CallbackDispatcher2 flag 6).
 */
public final class bo {
    private bo() {
    }

    public static void a(za receiver, ab source, String name, Object value) {
        receiver.a(source, name, value);
    }
}
