package unnamed;

/**
 * The four ad placements of the player, in the order they are preloaded. Their lowercase names are
 * the keys of the runtime config's placement policy.
 */
public enum AdRequestType {
    /** The rewarded ad watched before playback starts. */
    STARTUP_REWARDED,
    /** The interstitial shown during playback, paced by AdFlowController.interstitialLimiter. */
    PLAYBACK_INTERSTITIAL,
    /** One more interstitial after the policy's additional_after_seconds (AdFlowController.rewardLimiter). */
    ADDITIONAL_INTERSTITIAL,
    /** The interstitial shown when the user leaves the player. */
    EXIT_INTERSTITIAL
}
