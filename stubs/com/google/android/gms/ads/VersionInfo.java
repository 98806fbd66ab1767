// Stand-in for Google Mobile Ads' VersionInfo: a version as major.minor.micro.
package com.google.android.gms.ads;

/**
 * Unlike the SDK class, this stub has no getMajorVersion, getMinorVersion or getMicroVersion.
 */
public final class VersionInfo {
    private final int majorVersion;
    private final int minorVersion;
    private final int microVersion;

    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }

    @Override
    public String toString() {
        return majorVersion + "." + minorVersion + "." + microVersion;
    }
}
