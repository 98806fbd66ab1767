package unnamed;

import p.haeg.adapter.TrackedAdSteps;

/**
 * Runs one static TrackedAdSteps call on the target, chosen by action: values 0 to 4 each pick a fixed call,
 * and any other value runs TrackedAdSteps.s.
 */
public final class DeferredActionRunner
      implements Runnable {

    public final int action;
    public final TrackedAdSteps target;

    public DeferredActionRunner(TrackedAdSteps target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                TrackedAdSteps.q(target);
                return;
            case 1:
                TrackedAdSteps.m(target);
                return;
            case 2:
                TrackedAdSteps.t(target);
                return;
            case 3:
                TrackedAdSteps.u(target);
                return;
            case 4:
                TrackedAdSteps.D(target);
                return;
            default:
                TrackedAdSteps.s(target);
                return;
        }
    }
}
