package unnamed;

import com.google.android.ump.UserMessagingPlatform;

/**
 * A step of the startup rewarded ad for one request id, picked by kind. Every kind does nothing
 * once the id is no longer current (AdFlowController.isRequestCurrent).
 * 2: the startup network's adapter is initialized: load the ad, or start playback when the
 * placement is off. 3: consent information is up to date: show the consent form when needed.
 * 5: the AdMob retry. 6: DRATENO did not initialize in time. 7: DRATENO is initialized: load from
 * it. 8: the startup network did not initialize in time.
 */
public final class ConsentTask implements Runnable {
    public final AdFlowController controller;
    public final int requestId;
    public final int kind;

    public ConsentTask(AdFlowController controller, int requestId, int kind) {
        this.controller = controller;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdFlowController controller = this.controller;
        int id = this.requestId;
        if (!controller.isRequestCurrent(id)) {
            return;
        }
        AdNetworkManager manager = controller.adNetworkManager;
        AdRequestType type = AdRequestType.STARTUP_REWARDED;
        switch (this.kind) {
            case 2: {
                controller.preloaded = true;
                if (!manager.isEnabledFor(type)) {
                    controller.showInterstitial();
                    return;
                }
                AdNetwork2 network = manager.resolveConfig(type).network;
                // As in showStartupReward's preloaded branch, an AdMob attempt is counted first.
                if (network == AdNetwork2.ADMOB) {
                    ++controller.rewardStats.threshold;
                }
                controller.attemptStartupReward(id, network);
                return;
            }
            case 3:
                // The form, when shown, blocks error dialogs until it is dismissed.
                controller.blocked = true;
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(controller.activity, new ConsentDismissListener(controller, id));
                return;
            case 5:
                controller.attemptStartupReward(id, AdNetwork2.ADMOB);
                return;
            case 6:
                manager.logger.accept("STARTUP_REWARD_TIMEOUT network=DRATENO");
                controller.retryStartupReward(id, AdNetwork2.DRATENO);
                return;
            case 7:
                controller.attemptStartupReward(id, AdNetwork2.DRATENO);
                return;
            case 8: {
                AdNetwork2 network = manager.resolveConfig(type).network;
                manager.logger.accept("STARTUP_REWARD_TIMEOUT network=" + network.name());
                controller.retryStartupReward(id, network);
                return;
            }
            default:
                return;
        }
    }
}
