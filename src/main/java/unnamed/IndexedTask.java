package unnamed;

import java.util.ArrayList;

/**
 * A step of AdNetworkManager's initialization pass, picked by kind: 10 runs when the adapter at
 * index is done and moves the pass on to the next one.
 */
public final class IndexedTask implements Runnable {
    public final AdNetworkManager manager;
    public final ArrayList<AdNetwork2> order;
    public final int index;
    public final int kind;

    public IndexedTask(AdNetworkManager manager, ArrayList<AdNetwork2> order, int index, int kind) {
        this.manager = manager;
        this.order = order;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.manager.initNext(this.index + 1, this.order);
    }
}
