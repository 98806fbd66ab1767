package p.haeg.w;

/**
 * A deferred step of the ad-quality SDK (unnamed.CallbackDispatcher2 flag 18): it counts its runs.
 */
public final class o8 {
    public int runs;

    public static void b(o8 target) {
        target.runs++;
    }
}
