package p.haeg.w;

/**
 * A deferred step of the ad-quality SDK (unnamed.CallbackDispatcher2 flag 5): it counts its runs.
 */
public final class DeferredStepCounter5 {
    public int runs;

    public static void a(DeferredStepCounter5 target) {
        target.runs++;
    }
}
