package unnamed;

/**
 * AdNetworkManager's side of one load, picked by kind: 0 the load succeeded, 1 it failed. Logs the
 * outcome, then runs the caller's task.
 */
public final class AdResultCallback implements SessionState {
    public final AdNetworkManager manager;
    public final AdRequestType type;
    public final AdNetwork2 network;
    public final Runnable task;
    public final int kind;

    public AdResultCallback(AdNetworkManager manager, AdRequestType type, AdNetwork2 network, Runnable task, int kind) {
        this.manager = manager;
        this.type = type;
        this.network = network;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.manager.logger.accept("LOAD_OK " + this.type.name() + " " + this.network.name());
                break;
            default:
                this.manager.logger.accept("LOAD_FAILED " + this.type.name() + " " + this.network.name());
                break;
        }
        this.task.run();
    }
}
