package unnamed;

import android.content.DialogInterface;

/**
 * One action of an AdFlowController, picked by kind: 1 and 2 are the buttons of the rewarded ad's
 * error dialog (try again, leave), 3 ends a playback ad shown by showAdIfAvailable.
 */
public final class AdFlowAction implements DialogInterface.OnClickListener, ShowListener {
    public final AdFlowController controller;
    public final int kind;

    public AdFlowAction(AdFlowController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdFlowController controller = this.controller;
        controller.dialog = null;
        if (controller.destroyed) {
            return;
        }
        switch (this.kind) {
            case 1: {
                // A new round of the startup rewarded ad, under a new request id and with the
                // AdMob attempt count started over.
                controller.loaded = true;
                controller.rewardStats.threshold = 0;
                int id = controller.requestId + 1;
                controller.requestId = id;
                controller.showStartupReward(id);
                return;
            }
            case 2:
                // Without the rewarded ad there is no playback: the player is left.
                controller.activity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onResult(boolean rewarded) {
        AdFlowController controller = this.controller;
        controller.actionPending = false;
        if (controller.destroyed) {
            return;
        }
        // The ad that was shown is loaded again for its next turn, and playback goes on.
        controller.preloadAds();
        MultiTargetAdapter target = controller.navigator;
        controller.dispatchCallback(new DispatchRunnable5(target, 19));
    }
}
