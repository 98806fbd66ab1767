package p.haeg.w;

/**
 * A deferred step of the ad-quality SDK (unnamed.CallbackDispatcher2 flag 3): it counts its runs.
 */
public final class ao {
    public int runs;

    public static void c(ao target) {
        target.runs++;
    }
}
