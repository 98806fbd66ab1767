package unnamed;

/**
 * One placement: whether it is shown, by which network, and the network's placement (unit) id.
 */
public final class PlacementConfig {
    public final boolean enabled;
    public final AdNetwork2 network;
    public final String placementId;

    public PlacementConfig(boolean enabled, AdNetwork2 network, String placementId) {
        this.enabled = enabled;
        this.network = network;
        this.placementId = placementId;
    }
}
