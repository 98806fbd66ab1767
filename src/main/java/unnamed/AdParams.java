package unnamed;

/**
 * One step of initializing a network's adapter, picked by kind: 0 starts it (run on the main
 * thread), 1 marks it initialized, 2 notes that it failed. Either end runs the tasks waiting for
 * that adapter; after a failure their loads are refused, so they take their failure path.
 */
public final class AdParams implements Runnable {
    public final AdNetworkManager manager;
    public final AdNetwork2 network;
    public final int kind;

    public AdParams(AdNetworkManager manager, AdNetwork2 network, int kind) {
        this.manager = manager;
        this.network = network;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdNetworkManager manager = this.manager;
        if (manager.destroyed) {
            return;
        }
        AdNetwork2 network = this.network;
        switch (this.kind) {
            case 0: {
                EventHandler adapter = manager.adapters.get(network);
                adapter.onTrackChanged(new AdParams(manager, network, 1), new AdParams(manager, network, 2));
                return;
            }
            case 1:
                // An adapter reports once; a late second report finds it no longer initializing.
                if (!manager.initializingAdapters.contains(network)) {
                    return;
                }
                manager.initializedAdapters.add(network);
                manager.logger.accept("INIT_OK " + network.name());
                manager.onAdapterInitialized(network);
                return;
            default:
                if (!manager.initializingAdapters.contains(network)) {
                    return;
                }
                manager.logger.accept("INIT_FAILED " + network.name());
                manager.onAdapterInitialized(network);
                return;
        }
    }
}
