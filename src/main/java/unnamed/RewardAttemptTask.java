package unnamed;

/**
 * One attempt at the startup rewarded ad on one network, picked by kind: 0 the attempt timed out,
 * 1 the ad loaded, 2 the load failed, 4 show it (held while the controller is inactive), 3 the
 * show ended (as the ShowListener). Kinds 0 to 2 and 4 do nothing once the request id is stale.
 */
public final class RewardAttemptTask implements Runnable, ShowListener {
    public final AdFlowController controller;
    public final int requestId;
    public final AdNetwork2 network;
    public final int kind;

    public RewardAttemptTask(AdFlowController controller, int requestId, AdNetwork2 network, int kind) {
        this.controller = controller;
        this.requestId = requestId;
        this.network = network;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdFlowController controller = this.controller;
        int id = this.requestId;
        if (!controller.isRequestCurrent(id)) {
            return;
        }
        switch (this.kind) {
            case 0:
                controller.adNetworkManager.logger.accept("STARTUP_REWARD_TIMEOUT network=" + this.network.name());
                controller.retryStartupReward(id, this.network);
                return;
            case 1:
                controller.cancelPendingTimeout();
                controller.dispatchCallback(new RewardAttemptTask(controller, id, this.network, 4));
                return;
            case 2:
                controller.retryStartupReward(id, this.network);
                return;
            case 4:
                // Set before show, so no error dialog or other ad comes while it is on screen.
                controller.actionPending = true;
                controller.adNetworkManager.show(AdRequestType.STARTUP_REWARDED, this.network,
                        new RewardAttemptTask(controller, id, this.network, 3));
                return;
            default:
                return;
        }
    }

    /**
     * The reward starts playback; closing the ad without it (or a show that could not start)
     * shows the config's rewarded message with the try-again choice.
     */
    @Override
    public void onResult(boolean rewarded) {
        AdFlowController controller = this.controller;
        controller.actionPending = false;
        if (!controller.isRequestCurrent(this.requestId)) {
            return;
        }
        if (rewarded) {
            controller.showInterstitial();
        } else {
            controller.showRewardedError(controller.config.rewardedMessage);
        }
    }
}
