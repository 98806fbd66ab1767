package p.haeg.w;

/**
 * A deferred step of the ad-quality SDK (unnamed.CallbackDispatcher2 the default flag): it counts its runs.
 */
public final class q8 {
    public int runs;

    public static void f(q8 target) {
        target.runs++;
    }
}
