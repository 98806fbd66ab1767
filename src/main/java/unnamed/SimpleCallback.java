package unnamed;

/**
 * A task whose work is picked by kind: 6 is an ad preload's outcome, which needs nothing more
 * (AdNetworkManager logs it, and the loaded ad waits in its adapter).
 */
public final class SimpleCallback implements Runnable {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 6:
            default:
                return;
        }
    }
}
