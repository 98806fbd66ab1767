/*
 * Runnable that holds a target and an index and, when run, passes the target to one of two static
 * calls: index 0 calls d.d, and every other index calls d.c.
 */
package unnamed;

public final class DeferredSdkTask implements Runnable {

    public final int index;

    public final com.applovin.impl.sdk.d target;

    public DeferredSdkTask(com.applovin.impl.sdk.d target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (this.index) {
            case 0:
                com.applovin.impl.sdk.d.d(target);
                break;

            default:
                com.applovin.impl.sdk.d.c(target);

        }
    }
}
