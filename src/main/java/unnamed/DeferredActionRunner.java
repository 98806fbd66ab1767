package unnamed;

import p.haeg.adapter.ij;

/**
 * Runs one static ij call on the target, chosen by action: values 0 to 4 each pick a fixed call,
 * and any other value runs ij.s.
 */
public final class DeferredActionRunner
      implements Runnable {

    public final int action;
    public final ij target;

    public DeferredActionRunner(ij target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ij.q(target);
                return;
            case 1:
                ij.m(target);
                return;
            case 2:
                ij.t(target);
                return;
            case 3:
                ij.u(target);
                return;
            case 4:
                ij.D(target);
                return;
            default:
                ij.s(target);
                return;
        }
    }
}
