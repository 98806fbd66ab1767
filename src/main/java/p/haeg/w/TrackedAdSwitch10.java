package p.haeg.w;

/** The ad-quality SDK's switch of one tracked ad (unnamed.DispatchRunnable6 kind 10): B sets it. */
public final class TrackedAdSwitch10 {
    public boolean enabled;

    public static void B(TrackedAdSwitch10 target, boolean enabled) {
        target.enabled = enabled;
    }
}
