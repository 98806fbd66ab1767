/*
 * Decides whether a privacy group may go ahead by asking the current policy provider for a
 * GroupPolicyMap and checking that the group's policy is PASS.
 */
package com.appodeal.ads.privacy;

import kotlin.jvm.functions.Function0;

import com.appodeal.ads.adapters.bidon.interstitial.AdCallbackDelegate;
import com.appodeal.ads.network.httpclients.ValueProvider;

public final class PrivacyGate {

    public static final PrivacyGate INSTANCE = new PrivacyGate();

    /**
     * volatile, so every thread sees a replaced provider, and each check invokes the provider
     * again instead of caching the map.
     */
    public static volatile Function0 policyProvider = new ValueProvider(5);

    public static final AdCallbackDelegate fallbackDelegate = new AdCallbackDelegate(9);

    public static boolean isGroupAllowed(PrivacyGroup group) {
        // A null group is allowed without asking the provider at all.
        if (group != null) {
            GroupPolicyMap policy = (GroupPolicyMap) policyProvider.invoke();
            // getClass throws if the provider returned null, so the check stops before the lookup
            // is made.
            policy.getClass();
            if (policy.policyFor(group) != GroupPolicy.PASS) {
                return false;
            }
        }
        return true;
    }
}
