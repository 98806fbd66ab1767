/*
 * Runnable that passes its target to one of two static methods chosen by kind: 0 selects the
 * first, and any other value selects the second.
 */
package unnamed;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final com.ironsource.hb target;

    public DispatchRunnable4(com.ironsource.hb target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                com.ironsource.hb.e(this.target);
                return;
            default:
                com.ironsource.hb.f(this.target);
                return;
        }
    }
}
