/*
 * Holds three privacy flags, with equality by field, a hash built from the same flags and a
 * readable string form.
 */
package com.appodeal.ads.privacy;

import unnamed.Formatter;
import unnamed.MediatorUtils;

public final class TcfData {

    public final boolean gdprApplies;
    public final boolean hasPurposeOneConsent;
    public final boolean ccpaOptOut;

    public TcfData(boolean gdprApplies, boolean hasPurposeOneConsent, boolean ccpaOptOut) {
        this.gdprApplies = gdprApplies;
        this.hasPurposeOneConsent = hasPurposeOneConsent;
        this.ccpaOptOut = ccpaOptOut;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TcfData)) {
            return false;
        }
        TcfData tcfData = (TcfData) obj;
        // The flags are compared in declaration order, and the first mismatch ends the check with
        // false.
        if (this.gdprApplies != tcfData.gdprApplies) {
            return false;
        }
        if (this.hasPurposeOneConsent != tcfData.hasPurposeOneConsent) {
            return false;
        }
        if (this.ccpaOptOut != tcfData.ccpaOptOut) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three flags that equals compares, with 31 as the multiplier, so equal
        // records get equal hashes.
        return Boolean.hashCode(this.ccpaOptOut) + MediatorUtils.combineHash(Boolean.hashCode(this.gdprApplies) * 31, 31, this.hasPurposeOneConsent);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("TcfData(gdprApplies=");
        sb2.append(this.gdprApplies);
        sb2.append(", hasPurposeOneConsent=");
        sb2.append(this.hasPurposeOneConsent);
        sb2.append(", ccpaOptOut=");
        // Formatter appends the last flag and the closing parenthesis, which completes the form
        // TcfData(gdprApplies=…, hasPurposeOneConsent=…, ccpaOptOut=…).
        return Formatter.appendLast(sb2, this.ccpaOptOut, ")");
    }
}
