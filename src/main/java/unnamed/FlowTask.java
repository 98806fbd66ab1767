package unnamed;

import android.os.SystemClock;

import com.player.zid.MainActivity;

/**
 * A step of an AdFlowController, picked by kind: 6 preloads the ads, 7 runs when the controller
 * becomes active, 8 is the once-a-second pacing tick of the playback interstitials.
 */
public final class FlowTask implements Runnable {
    public final AdFlowController controller;
    public final int kind;
    /** Kind 8: the limiters' lastTime this tick left; another value means a newer tick took over. */
    public long stamp = -1L;

    public FlowTask(AdFlowController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdFlowController controller = this.controller;
        switch (this.kind) {
            case 6:
                controller.preloadAds();
                return;
            case 7:
                if (controller.destroyed || !controller.enabled) {
                    return;
                }
                // Actions held while the controller was inactive run now, oldest first.
                while (controller.enabled && !controller.destroyed && !controller.pendingActions.isEmpty()) {
                    ((Runnable) controller.pendingActions.pollFirst()).run();
                }
                new FlowTask(controller, 8).run();
                return;
            case 8: {
                // setActive resets lastTime to -1, which stops the tick of an earlier activation.
                if (controller.destroyed || !controller.enabled || controller.interstitialLimiter.lastTime != this.stamp) {
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                tick(controller, controller.interstitialLimiter, AdRequestType.PLAYBACK_INTERSTITIAL, now);
                tick(controller, controller.rewardLimiter, AdRequestType.ADDITIONAL_INTERSTITIAL, now);
                this.stamp = controller.interstitialLimiter.lastTime;
                controller.mainHandler.postDelayed(this, 1000L);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Counts playback time (after the startup ad, no ad or dialog on screen, the player set to
     * play), shows the warning countdown while an ad is ready, and shows the ad when it is due.
     */
    public static void tick(AdFlowController controller, RateLimiter limiter, AdRequestType type, long now) {
        VideoPlayerRef player = ((MainActivity) controller.navigator.target).player;
        boolean counting = controller.interstitialRequested && !controller.actionPending && controller.dialog == null
                && player != null && player.getPlayWhenReady();
        int left = limiter.advance(now, counting);
        AdNetworkManager manager = controller.adNetworkManager;
        if (!counting || left < 0 || !manager.isEnabledFor(type) || left > limiter.delay) {
            if (limiter.triggered) {
                limiter.triggered = false;
                controller.navigator.showCountdown(0);
            }
            return;
        }
        boolean ready = manager.canShow(type, manager.resolveConfig(type).network);
        if (left > 0) {
            if (ready) {
                limiter.triggered = true;
                controller.navigator.showCountdown(left);
            } else if (limiter.triggered) {
                limiter.triggered = false;
                controller.navigator.showCountdown(0);
            }
            return;
        }
        // Due: shown only after a full countdown (when there is one); an ad that was not ready in
        // time gets a new countdown once it is.
        if (ready && (limiter.triggered || limiter.delay <= 0)) {
            limiter.onShown();
            controller.showAdIfAvailable(type);
        } else {
            limiter.triggered = false;
            limiter.postpone();
        }
    }
}
