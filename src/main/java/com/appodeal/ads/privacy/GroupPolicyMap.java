/*
 * Looks up the policy for a privacy group in an insertion-ordered map, and treats a group with no
 * entry as PASS.
 */
package com.appodeal.ads.privacy;

import java.util.LinkedHashMap;

import unnamed.Intrinsics;

public final class GroupPolicyMap {

    public final LinkedHashMap policies;

    public GroupPolicyMap(LinkedHashMap policies) {
        this.policies = policies;
    }

    public final GroupPolicy policyFor(PrivacyGroup group) {
        Intrinsics.checkNotNullParameter(group, "group");
        GroupPolicy groupPolicy = (GroupPolicy) this.policies.get(group);
        // A group that is absent or mapped to null gets PASS, so an empty map gives PASS for every
        // group.
        if (groupPolicy == null) {
            return GroupPolicy.PASS;
        }
        return groupPolicy;
    }
}
