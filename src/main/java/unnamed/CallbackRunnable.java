package unnamed;

/**
 * Ends an AdFlowController ad show, picked by kind: 3 is the exit ad, after which the controller
 * is destroyed (so nothing else is shown) and onDone runs.
 */
public final class CallbackRunnable implements ShowListener {
    public final int kind;
    public final AdFlowController controller;
    public final Runnable onDone;

    public CallbackRunnable(int kind, AdFlowController controller, Runnable onDone) {
        this.kind = kind;
        this.controller = controller;
        this.onDone = onDone;
    }

    @Override
    public void onResult(boolean rewarded) {
        AdFlowController controller = this.controller;
        controller.actionPending = false;
        controller.destroy();
        this.onDone.run();
    }
}
