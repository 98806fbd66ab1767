/*
 * Pairs an encryption mode with an optional blob key, with value equality and a check for whether
 * encryption actually applies.
 */
package com.appodeal.ads.privacy;

import unnamed.Intrinsics;

public final class EncryptionConfig {

    public final EncryptionMode mode;
    public final String blobKey;

    public EncryptionConfig(EncryptionMode mode, String blobKey) {
        this.mode = mode;
        this.blobKey = blobKey;
    }

    /**
     * Returns true only when the mode is ENCRYPT and the key is non-null and non-empty. For
     * example, ENCRYPT with a null or empty key resolves to STRICT and gives false, and so does
     * any other mode.
     */
    public final boolean isEncryptionActive() {
        EncryptionMode encryptionMode = EncryptionMode.ENCRYPT;
        EncryptionMode effectiveMode;
        String blobKey;
        // Encryption only takes effect when a blob key is present
        if (this.mode == encryptionMode && (blobKey = this.blobKey) != null && blobKey.length() != 0) {
            effectiveMode = encryptionMode;
        } else {
            effectiveMode = EncryptionMode.STRICT;
        }
        return effectiveMode == encryptionMode;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptionConfig)) {
            return false;
        }
        EncryptionConfig encryptionConfig = (EncryptionConfig) obj;
        // The mode is compared by identity because enum constants are singletons, and the key is
        // compared next only when the modes match.
        if (this.mode != encryptionConfig.mode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blobKey, encryptionConfig.blobKey)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The mode must be non-null here or hashCode throws, and a null key adds 0, so hashCode
        // reads the same two fields that equals compares.
        int hashCode = this.mode.hashCode() * 31;
        String str = this.blobKey;
        int i;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public String toString() {
        // The key is printed as it stands, so toString shows the stored blob key in plain text.
        return "EncryptionConfig(mode=" + this.mode + ", blobKey=" + this.blobKey + ')';
    }
}
