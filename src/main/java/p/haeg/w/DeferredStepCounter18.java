package p.haeg.w;

/**
 * A deferred step of the ad-quality SDK (unnamed.CallbackDispatcher2 flag 18): it counts its runs.
 */
public final class DeferredStepCounter18 {
    public int runs;

    public static void b(DeferredStepCounter18 target) {
        target.runs++;
    }
}
