package p.haeg.w;

/**
 * A deferred step of the ad-quality SDK (unnamed.CallbackDispatcher2 flag 11): it counts its runs.
 */
public final class DeferredStepCounter11 {
    public int runs;

    public static void a(DeferredStepCounter11 target) {
        target.runs++;
    }
}
