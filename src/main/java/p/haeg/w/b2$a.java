package p.haeg.w;

/**
 * A deferred step of the ad-quality SDK (unnamed.CallbackDispatcher2 flag 5): it counts its runs.
 */
public final class b2$a {
    public int runs;

    public static void a(b2$a target) {
        target.runs++;
    }
}
