/*
 * Checks two privacy rules: PrivacyGate's allow decision for each group, which it takes from
 * whatever map the static PrivacyGate.policyProvider returns, and EncryptionConfig's activation
 * rule. Because the provider is static and outlives a test, the instance captures it before any
 * swap and the @After method puts it back, so a replaced provider cannot leak into later tests.
 */
package com.appodeal.ads.privacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Test;

/** The privacy gate's group policies and when encryption is active. */
public class PrivacyGateTest {
    /**
     * Read when JUnit builds the test instance, before this test body replaces the provider, so it
     * holds the provider in place at that point.
     */
    private final Function0 defaultProvider = PrivacyGate.policyProvider;

    @After
    public void restore() {
        PrivacyGate.policyProvider = defaultProvider;
    }

    @Test
    public void gateAllowsAndSuppressesGroupsByPolicy() {
        // With the provider as captured, SENSITIVE_ID passes the gate.
        assertTrue(PrivacyGate.isGroupAllowed(PrivacyGroup.SENSITIVE_ID));
        LinkedHashMap<PrivacyGroup, GroupPolicy> policies = new LinkedHashMap<>();
        policies.put(PrivacyGroup.NETWORK, GroupPolicy.SUPPRESS);
        // The new map names NETWORK only, so the checks that follow show that a group missing from
        // the map (DEMOGRAPHICS) and a null group are both still allowed.
        PrivacyGate.policyProvider = () -> new GroupPolicyMap(policies);
        assertFalse(PrivacyGate.isGroupAllowed(PrivacyGroup.NETWORK));
        assertTrue(PrivacyGate.isGroupAllowed(PrivacyGroup.DEMOGRAPHICS));
        assertTrue(PrivacyGate.isGroupAllowed(null));

        // These checks read policies from a GroupPolicyMap directly instead of through the gate:
        // SENSITIVE_ID is expected to be suppressed and NETWORK to pass.
        GroupPolicyMap limited = io.sentry.config.a.j(Collections.singleton(f.values()[1]));
        assertTrue(limited.policyFor(PrivacyGroup.SENSITIVE_ID) == GroupPolicy.SUPPRESS);
        assertTrue(limited.policyFor(PrivacyGroup.NETWORK) == GroupPolicy.PASS);
    }

    @Test
    public void encryptionNeedsEncryptModeAndAKey() {
        assertTrue(new EncryptionConfig(EncryptionMode.ENCRYPT, "key").isEncryptionActive());
        // ENCRYPT with an empty key is inactive, and STRICT with a real key is inactive too, so
        // activation needs both the ENCRYPT mode and a non-empty key.
        assertFalse(new EncryptionConfig(EncryptionMode.ENCRYPT, "").isEncryptionActive());
        assertFalse(new EncryptionConfig(EncryptionMode.STRICT, "key").isEncryptionActive());
    }
}
