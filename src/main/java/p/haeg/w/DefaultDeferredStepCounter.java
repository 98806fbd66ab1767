package p.haeg.w;

/**
 * A deferred step of the ad-quality SDK (unnamed.CallbackDispatcher2 the default flag): it counts its runs.
 */
public final class DefaultDeferredStepCounter {
    public int runs;

    public static void f(DefaultDeferredStepCounter target) {
        target.runs++;
    }
}
