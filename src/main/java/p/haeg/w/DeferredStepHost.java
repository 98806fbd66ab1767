package p.haeg.w;

/**
 * An ad-quality SDK part whose step type a is run later (unnamed.CallbackDispatcher2).
 */
public final class DeferredStepHost {
    public interface a {
        void run();
    }
}
