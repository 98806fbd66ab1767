package unnamed;

/** Tells an ad's listener of its events; controller is the ad's request. */
public final class AdNotifier {
    public final io.bidmachine.e controller;

    public AdNotifier(io.bidmachine.e controller) {
        this.controller = controller;
    }
}
