/*
 * Immutable value holding a ConsentStatus, a CmpType, a boolean flag and a
 * PrivacyOptionsRequirementStatus; ConsentUpdateContinuation keeps one in its info field.
 */
package com.appodeal.consent.networking;

import com.appodeal.consent.CmpType;
import com.appodeal.consent.ConsentStatus;
import com.appodeal.consent.PrivacyOptionsRequirementStatus;

import unnamed.Intrinsics;

public final class InfoUpdateResponse {
    public final ConsentStatus status;
    public final CmpType type;
    public final boolean hasConsentUpdate;
    public final PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus;

    public InfoUpdateResponse(ConsentStatus consentStatus, CmpType cmpType, boolean hasConsentUpdate, PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus) {
        // Only the three reference arguments are checked, each by its field name; the boolean is a
        // primitive and cannot be null.
        Intrinsics.checkNotNullParameter(consentStatus, "status");
        Intrinsics.checkNotNullParameter(cmpType, "type");
        Intrinsics.checkNotNullParameter(privacyOptionsRequirementStatus, "privacyOptionsRequirementStatus");
        this.status = consentStatus;
        this.type = cmpType;
        this.hasConsentUpdate = hasConsentUpdate;
        this.privacyOptionsRequirementStatus = privacyOptionsRequirementStatus;
    }

    @Override
    public final String toString() {
        // Yields, for example, InfoUpdateResponse(status=X, type=Y, hasConsentUpdate=true,
        // privacyOptionsRequirementStatus=Z), using each field's own toString. equals and hashCode
        // are not overridden, so two instances with equal fields still compare by identity.
        return "InfoUpdateResponse(status=" + this.status + ", type=" + this.type + ", hasConsentUpdate=" + this.hasConsentUpdate + ", privacyOptionsRequirementStatus=" + this.privacyOptionsRequirementStatus + ')';
    }
}
