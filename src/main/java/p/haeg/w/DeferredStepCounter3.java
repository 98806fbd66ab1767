package p.haeg.w;

/**
 * A deferred step of the ad-quality SDK (unnamed.CallbackDispatcher2 flag 3): it counts its runs.
 */
public final class DeferredStepCounter3 {
    public int runs;

    public static void c(DeferredStepCounter3 target) {
        target.runs++;
    }
}
