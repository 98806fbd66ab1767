package com.appodeal.ads.privacy;

/** How data is sent: encrypted with the blob key, or strictly without it. */
public enum EncryptionMode {
    ENCRYPT, STRICT
}
