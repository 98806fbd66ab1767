/*
 * Rewarded-format handler with no members of its own; all behavior is inherited.
 */
package p.haeg.adapter

class RewardedMediationAdapter(mediationParams: MediationParams) :
    BaseMediatorHandler<Any>(mediationParams) {
}
